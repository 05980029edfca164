/*
 * Each page lists the "ems" assets afresh, drops the delete key, sorts the rest and takes the
 * slice from page*20 to page*20+20; for 45 emoticons, page 2 gets from=40 and to=min(60,45)=45, so
 * five emoticons plus the delete key, while a page past the end or a failed listing shows the
 * delete key alone.
 */
package com.xk2318.emotionkeyboard.viewpager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Part of the com.xk2318 stand-in (not served here): one page of the emoticon panel, a grid of
 * PAGE_SIZE emoticons from the app's assets folder "ems" (sorted by name) followed by the delete
 * key, the one file there named "delete.png". A tap goes to GlobalOnItemClickManager.
 */
public class EmotionFragment extends Fragment {
    static final int PAGE_SIZE = 20;
    static final String FOLDER = "ems";
    static final String DELETE = "delete.png";

    public static EmotionFragment newInstance(int page) {
        EmotionFragment fragment = new EmotionFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<String> names = new ArrayList<>();
        try {
            List<String> all = new ArrayList<>(Arrays.asList(getContext().getAssets().list(FOLDER)));
            all.remove(DELETE);
            Collections.sort(all);
            int from = getArguments().getInt("page") * PAGE_SIZE;
            names.addAll(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
        } catch (IOException e) {
            e.printStackTrace();
        }
        names.add(DELETE);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public Object getItem(int position) {
                return names.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = new ImageView(parent.getContext());
                view.setPadding(12, 12, 12, 12);
                view.setAdjustViewBounds(true);
                view.setImageDrawable(load(names.get(position)));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = names.get(position);
                GlobalOnItemClickManager.getInstance().onEmotionClick(name, load(name));
            }
        });
        return grid;
    }

    private Drawable load(String name) {
        try (InputStream in = getContext().getAssets().open(FOLDER + "/" + name)) {
            return Drawable.createFromStream(in, name);
        } catch (IOException e) {
            return null;
        }
    }
}
