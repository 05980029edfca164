/*
 * Supplies a four-cell row of account figures for a vlayout DelegateAdapter, each cell a centered
 * white TextView with a number over a label. The BaseDataClass passed to the constructor or to add
 * drives the text: when its status is "1" the figures come from its data bean, and otherwise every
 * cell shows 0. Binding also attaches a click handler that sends a user with no stored ID to login
 * and otherwise opens the screen for that cell. getItemViewType always returns 4, so
 * onCreateViewHolder always builds a cell.
 */
package com.example.jxky.myapplication.Adapter.MyFragmentAdapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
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
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.QueryBalanceActivity;
import com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall.JfscEntranceActivity;
import com.example.jxky.myapplication.uis_2.Me.RedPacket.RedPacketActivity;
import com.example.jxky.myapplication.uis_2.Me.yhq.YhqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataClass;

public class GridJkAdapter extends DelegateAdapter.Adapter<GridJkAdapter.RecyclerViewItemHolder> {

    private LayoutHelper mHelper;

    /**
     * Read on every bind, so it must be non-null before the first bind; onBindViewHolder calls
     * getStatus on it directly.
     */
    public BaseDataClass dataClass;

    private Activity mContext;

    /**
     * Supplying the data here gives the cells their figures on the first bind.
     */
    public GridJkAdapter(Activity context, LayoutHelper helper,BaseDataClass dataClass) {
        this.dataClass=dataClass;
        mContext = context;
        mHelper = helper;
    }

    /**
     * Stores the new data and rebinds all four cells; the field ends up holding dataClass whatever
     * clear is.
     */
    public void add(BaseDataClass dataClass,boolean clear){
        if (clear)
            this.dataClass = null;
        this.dataClass = dataClass;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public RecyclerViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewItemHolder recyclerViewItemHolder = null;
        if (viewType == 4) {
            TextView tv=new TextView(mContext);
            tv.setBackgroundColor(Color.WHITE);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setId(R.id.tv1);
            tv.setLineSpacing(10,1);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0,10,0,10);
            recyclerViewItemHolder=new RecyclerViewItemHolder(tv);
        }
        return recyclerViewItemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewItemHolder holder, int position) {
        // Any status other than "1", including null, shows zeros; calling equals on the literal
        // "1" keeps a null status from throwing.
        if (!"1".equals(dataClass.getStatus())){
            if (position==3){
                holder.tv_title.setText("0\n红包");
            }else if (position==2){
                holder.tv_title.setText("0\n积分");
            }else if (position==1){
                holder.tv_title.setText("0\n优惠券");
            }else if (position==0){
                holder.tv_title.setText("0\n保养卡");
            }
        }else {
            // Each cell's text is the value, a newline, then its label. Positions 0 to 3 show
            // getBalance, getUseract, getB2c_point and getRedpocket; a balance of 50, for example,
            // shows as 50 over 保养卡.
            BaseDataClass.DataBean dataBean = dataClass.getData();
            if (position==3){
                holder.tv_title.setText(dataBean.getRedpocket()+"\n红包");
            }else if (position==2){
                holder.tv_title.setText(dataBean.getB2c_point()+"\n积分");
            }else if (position==1){
                holder.tv_title.setText(dataBean.getUseract()+"\n优惠券");
            }else if (position==0){
                holder.tv_title.setText(dataBean.getBalance()+"\n保养卡");
            }
        }
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored user ID every cell opens LoginActivity. Otherwise positions 0 to
                // 3 open QueryBalanceActivity, YhqActivity, JfscEntranceActivity and
                // RedPacketActivity, in the same order as the figures above.
                if (SPUtils.getUserID()==null){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
                }else {
                    Intent intent=new Intent();
                    // Each case starts its own activity, so a position outside 0 to 3 starts
                    // nothing.
                    switch (position){
                        case 0:
                            intent.setClass(mContext, QueryBalanceActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case 1:
                            intent.setClass(mContext, YhqActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case 2:
                            intent.setClass(mContext, JfscEntranceActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case 3:
                            intent.setClass(mContext, RedPacketActivity.class);
                            mContext.startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Same constant that onCreateViewHolder checks before building a cell.
        return 4;
    }

    @Override
    public int getItemCount() {
        // Four cells, matching the four positions handled in both binding and clicks.
        return 4;
    }

    /**
     * itemView is the TextView itself, so findViewById(R.id.tv1) returns it.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv1);
        }
    }

}
