/*
 * Renders one white, 40dp-high title row in a vlayout DelegateAdapter, with text and behaviour
 * picked by the index given to the constructor. The row is a TextView built in code rather than
 * inflated, and gets the id tv1 so the holder can find it. Index 1 adds an end-side arrow and a
 * click that opens the order list, or the login screen when no user id is stored. Indexes 2 and 3
 * set only a title, and other values leave the view as created.
 */
package com.example.jxky.myapplication.Adapter.MyFragmentAdapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.LookOrderctivity;
import com.my.views.library.DpPXUtil;

public class SingleTitleAdapter extends DelegateAdapter.Adapter<SingleTitleAdapter.RecyclerViewItemHolder> {

    public Activity mContext;
    private LayoutHelper mHelper;
    /**
     * Selects the title in onBindViewHolder (1, 2 or 3); it is read at bind time, so changing it
     * needs a rebind to show.
     */
    public int indexs;


    public SingleTitleAdapter(Activity mContext, LayoutHelper helper,int index) {
        this.mContext = mContext;
        this.indexs=index;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        TextView tv;
        private RecyclerViewItemHolder(View itemView) {
            super(itemView);
             // The view passed in is itself the TextView with id tv1, and findViewById matches a
             // view's own id, so tv is the root view.
             tv=  (TextView) itemView.findViewById(R.id.tv1);
        }

    }

    @Override
    public RecyclerViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewItemHolder holder = null;
        // getItemViewType returns 2 for every position, so this branch always builds the row.
        if (viewType==2){
            int h = DpPXUtil.dip2px(mContext, 40);

            TextView tv = new TextView(mContext) ;
            tv.setBackgroundColor(Color.WHITE);
            // LinearLayout params set here are replaced by the RecyclerView's own params when the
            // row is attached, keeping the width and height values.
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)) ;
            tv.setId(R.id.tv1) ;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16) ;
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // Padding is in raw pixels, 20 on each side, so unlike the 40dp height it does not
            // scale with screen density.
            tv.setPadding(20,0,20,0);
            holder=new RecyclerViewItemHolder(tv);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewItemHolder holder, int position) {
        if (indexs==1){
            holder.tv.setText("我的订单");
            Drawable d=mContext.getResources().getDrawable(R.drawable.store_icon_right);
            // Relative placement puts the arrow on the end side, which is the right edge in
            // left-to-right layouts.
            holder.tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,d,null);
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    // The user id is checked at click time, so logging in later changes the
                    // destination without a rebind.
                    if (SPUtils.getUserID()==null){
                        intent.setClass(mContext,LoginActivity.class);
                        mContext.startActivity(intent,
                                ActivityOptions.makeSceneTransitionAnimation (mContext).toBundle());
                    }else {
                        intent.setClass(mContext,LookOrderctivity.class);
                        intent.putExtra("index",0);
                        mContext.startActivity(intent);
                    }
                }
            });

        }else if (indexs==2){
            holder.tv.setText("我的金库");
        }else if (indexs==3){
            holder.tv.setText("常用工具");
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
