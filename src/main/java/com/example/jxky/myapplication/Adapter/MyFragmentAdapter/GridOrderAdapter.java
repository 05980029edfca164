/*
 * Supplies a five-cell row of order shortcuts for a vlayout DelegateAdapter, each a centered white
 * TextView with an icon above its label. Every position has view type 3, so onCreateViewHolder
 * always builds the cell, and onBindViewHolder picks the label and icon from parallel arrays by
 * position. Clicking sends a user with no stored ID to login; otherwise it opens an order list at
 * a given tab index, or the batch service screen.
 */
package com.example.jxky.myapplication.Adapter.MyFragmentAdapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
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
import com.example.jxky.myapplication.uis_1.Store.BatchServeActivity;

public class GridOrderAdapter extends DelegateAdapter.Adapter<GridOrderAdapter.RecyclerViewItemHolder> {

    /**
     * Returned unchanged from onCreateLayoutHelper so the DelegateAdapter can place these five
     * cells.
     */
    private LayoutHelper mHelper;

    private Activity mContext;

    public GridOrderAdapter(Activity context, LayoutHelper helper) {
        mHelper = helper;
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public RecyclerViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 3 yields a holder, and getItemViewType always returns 3. The id R.id.tv1 lets
        // the holder find the view, and the compound padding keeps the top icon 10 px from the
        // text.
        RecyclerViewItemHolder recyclerViewItemHolder = null;
        if (viewType == 3) {
            TextView tv=new TextView(mContext);
            tv.setBackgroundColor(Color.WHITE);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setId(R.id.tv1);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setCompoundDrawablePadding(10);
            tv.setPadding(0,10,0,10);
            recyclerViewItemHolder=new RecyclerViewItemHolder(tv);
        }
        return recyclerViewItemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewItemHolder holder, int position) {
        // Labels and icons run in parallel by position and must stay in the same order as the
        // switch below and the count of five. For example, position 3 shows 分批服务 with
        // my_icon_whole.
        String ITEM[] = {"待付款", "待服务", "待评价", "分批服务", "退款/售后"};
        Drawable drawable1=mContext.getDrawable(R.drawable.my_icon_payment);
        Drawable drawable2=mContext.getDrawable(R.drawable.my_icon_install);
        Drawable drawable3=mContext.getDrawable(R.drawable.my_icon_evaluate);
        Drawable drawable4=mContext.getDrawable(R.drawable.my_icon_whole);
        Drawable drawable5=mContext.getDrawable(R.drawable.my_icon_service);
        Drawable [] drawables={drawable1,drawable2,drawable3,drawable4,drawable5};
        holder.tv_title.setText(ITEM[position]);
        // The icon goes in the top relative slot, above the label.
        holder.tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(null,drawables[position],null,null);
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null user ID from SPUtils means the tap opens LoginActivity with a scene
                // transition instead of the order screens.
                if (SPUtils.getUserID()==null){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
                }else {
                    Intent intent = new Intent();
                    // Positions 0, 1, 2 and 4 all open LookOrderctivity and differ only in the
                    // index extra: 1, 2, 3 and 4. Position 3 opens BatchServeActivity with no
                    // extra, so the tile at position 4 passes index 4, not 5.
                    switch (position) {
                        case 0:
                            intent.setClass(mContext, LookOrderctivity.class);
                            intent.putExtra("index", 1);
                            break;
                        case 1:
                            intent.setClass(mContext, LookOrderctivity.class);
                            intent.putExtra("index", 2);
                            break;
                        case 2:
                            intent.setClass(mContext, LookOrderctivity.class);
                            intent.putExtra("index", 3);
                            break;
                        case 3:
                            intent.setClass(mContext, BatchServeActivity.class);
                            break;
                        case 4:
                            intent.setClass(mContext, LookOrderctivity.class);
                            intent.putExtra("index", 4);
                            break;
                    }
                    // One startActivity after the switch serves every case.
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Must equal the value onCreateViewHolder checks, or no cell would be built.
        return 3;
    }

    @Override
    public int getItemCount() {
        // Five cells, matching both arrays and the switch cases.
        return 5;
    }

    /**
     * itemView is the TextView itself, so the lookup by R.id.tv1 returns it.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv1);
        }
    }

}
