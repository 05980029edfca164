package com.example.jxky.myapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;

import java.util.ArrayList;

/**
 * Grid of the picked photos of one item, with an add cell after them while fewer than MAX are
 * picked. The list is the caller's own: a tap on a photo's delete mark is reported through remove
 * (the caller takes it out of the list), a tap on a photo through select with its path, a tap on
 * the add cell through select with a null path.
 */
public class GridViewAdapter extends BaseAdapter {

    private static final int MAX = 6;
    private Context mContext;
    private ArrayList<String> list;
    private OnClickInterface clickInterface;

    public interface OnClickInterface {
        void remove(int position);

        void select(String s, ArrayList<String> imgList, int position);
    }

    public GridViewAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setClickInterface(OnClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    @Override
    public int getCount() {
        // The add cell shows only below MAX. Example: 3 photos give 4 cells, while 6 photos give 6
        // cells and no add cell.
        return list.size() < MAX ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // A null item marks the add cell; getView relies on this.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.iv_item, parent, false);
        ImageView iv = view.findViewById(R.id.iv_item);
        ImageView iv_delet = view.findViewById(R.id.iv_delet_photo);
        // Listeners capture this position and path. The view is inflated fresh every time, so a
        // convertView is never reused.
        final String path = (String) getItem(position);
        if (path == null) {
            iv.setImageResource(R.drawable.ic_add_photo);
            iv_delet.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(path).error(R.drawable.bucket_no_picture).into(iv);
            iv_delet.setVisibility(View.VISIBLE);
            iv_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickInterface != null) {
                        // The caller must take the photo out of the list here, before the redraw
                        // below; the count then shrinks by one, or the add cell returns.
                        clickInterface.remove(position);
                    }
                    notifyDataSetChanged();
                }
            });
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface != null) {
                    // Hands over the caller's own list, not a copy.
                    clickInterface.select(path, list, position);
                }
            }
        });
        return view;
    }
}
