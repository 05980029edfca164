/*
 * Shows one fixed-height image for each path in a single sublist of a nested path list, picked by
 * the index given to the constructor. Count and items both read pathList.get(idex), so that index
 * must be valid in the outer list before any call. getView builds a new ImageView 90dp tall and
 * lets Glide load the path into it, falling back to bucket_no_picture when loading fails.
 */
package com.example.jxky.myapplication.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.my.views.library.DpPXUtil;

import java.util.List;

public class GrildInnerBaseAdapter extends BaseAdapter {
    private Context mContext;
    private int idex;
    private List<List<String>> pathList;

    public GrildInnerBaseAdapter(Context context,int idex,List<List<String>> pathList){
        this.mContext=context;
        this.idex=idex;
        this.pathList=pathList;
    }

    @Override
    public int getCount() {
        return pathList.get(idex).size();
    }

    @Override
    public Object getItem(int position) {
        return pathList.get(idex).get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {

            // contentView is never reused: each call builds a new image view, and the 90dp height
            // is converted to pixels for the current screen density.
            int height= DpPXUtil.dip2px(mContext,90);
            ImageView mPhoto=new ImageView(mContext);
            mPhoto.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height));
            String path= (String) getItem(position);
            // A null or empty path leaves the new image view blank, because no load is started.
            if(path!=null&&!TextUtils.isEmpty(path)) {
                Glide.with(mContext).load(path).fitCenter().error(R.drawable.bucket_no_picture) .into(mPhoto);
            }
            contentView=mPhoto;
            return contentView;
    }
    static class ViewHolder {
        ImageView iv;


    }
}
