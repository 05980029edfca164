/*
 * Supplies one footer line for a vlayout DelegateAdapter: a single TextView with blue 12 sp text
 * and an icon at its start, showing a fixed line of text. getItemViewType returns 4 for the only
 * position, so onCreateViewHolder always builds the view and onBindViewHolder just sets the text.
 */
package com.example.jxky.myapplication.Adapter.MyFragmentAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.example.jxky.myapplication.R;

public class SingleMyBottomAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private LayoutHelper mLayoutHelper;

    public SingleMyBottomAdapter(Activity activity, LayoutHelper layoutHelper) {
        mActivity = activity;
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewItemHolder recyclerViewItemHolder = null;
        if (viewType==4){
            TextView tv_bottom=new TextView(mActivity);
            Drawable drawable= mActivity.getDrawable(R.drawable.my_icon_jsd);
            tv_bottom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            // The icon goes in the start slot, so it comes before the text in left-to-right
            // layouts.
            tv_bottom.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null,null,null);
            tv_bottom.setGravity(Gravity.CENTER);
            tv_bottom.setId(0);
            tv_bottom.setPadding(0,20,0,20);
            tv_bottom.setTextColor(Color.parseColor("#2d94d7"));
            tv_bottom.setTextSize(12);
            recyclerViewItemHolder = new SingleMyBottomAdapter.RecyclerViewItemHolder(tv_bottom);
        }
        return recyclerViewItemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder here comes from onCreateViewHolder above.
        RecyclerViewItemHolder itemHolder=(RecyclerViewItemHolder)holder;
        // The text is fixed and does not vary by position.
        itemHolder.tv_bottom.setText("示例汽修 | 嘉实多云南唯一授权经销商");
    }

    @Override
    public int getItemCount() {
        // A single footer row.
        return 1;
    }

    /**
     * Matches the value onCreateViewHolder checks before building the view.
     */
    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    /**
     * itemView is the TextView given id 0, so findViewById(0) matches the view itself.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public TextView tv_bottom;

        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
            tv_bottom=(TextView)itemView.findViewById(0);
        }
    }

}
