/*
 * Shows the user's assets (member balance, coupons, red packets and points) as one row of four
 * text cells inside a vlayout DelegateAdapter. onBindViewHolder reads the held data object: when
 * its status is "10000", each cell shows the matching number from getData(); otherwise each shows
 * 0. Each cell opens its own detail screen on click, or the login screen when no user ID is
 * stored. add swaps in a new data object and redraws the row.
 */
package com.example.jxky.myapplication.Adapter.NewMyFragmentVllayout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Coupon.MyYhqActivity;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.VipBalanceActivity;
import com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall.JfscEntranceActivity;
import com.example.jxky.myapplication.uis_2.Me.RedPacket.RedPacketActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewMyBaseDataClass;

/**
 * 用于加载个人资产
 */
public class SingNewTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    private LayoutHelper mlayoutHelper;
    /**
     * Must be non-null by the time onBindViewHolder runs, because its status is read there without
     * a check.
     */
    private NewMyBaseDataClass dataClass;

    public SingNewTitleAdapter(Activity mActivity, LayoutHelper mlayoutHelper, NewMyBaseDataClass dataClass) {
        this.mActivity = mActivity;
        this.mlayoutHelper = mlayoutHelper;
        this.dataClass = dataClass;
    }
    /**
     * Replaces the data and calls notifyDataSetChanged so the single row rebinds; the isClean step
     * is overwritten on the next line and has no lasting effect.
     */
    public void add(NewMyBaseDataClass baseDataClass, boolean isClean){
        if (isClean){
            this.dataClass = null;
        }
        this.dataClass = baseDataClass;
        notifyDataSetChanged();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mlayoutHelper;
    }

    @Override
    public RecyclerViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only ever returns 1, so this builds the one holder the row needs.
        if (viewType == 1){
            View view = LayoutInflater.from(mActivity).inflate(R.layout.my_assets_item,parent,false);
            return new RecyclerViewItemHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        RecyclerViewItemHolder holder1 = (RecyclerViewItemHolder) holder;
        // getData() is read only under status "10000"; any other status shows zeros without
        // touching it.
        if ("10000".equals(dataClass.getStatus())){
            // Each cell is HTML: the number in a dark colour, the unit in small text, a line
            // break, then the label. For example, a balance of 12.5 renders as 12.5元 above 会员余额.
            holder1.tv1.setText(Html.fromHtml("<font color='#2e2e2e'>" + dataClass.getData().getBalance() + "</font><small>元</small><br/>会员余额"));
            holder1.tv2.setText(Html.fromHtml("<font color='#2e2e2e'>" + dataClass.getData().getUseract() + "</font><small>张</small><br/>优惠券"));
            holder1.tv3.setText(Html.fromHtml("<font color='#2e2e2e'>" + dataClass.getData().getRedpocket() + "</font><small>个</small><br/>红包"));
            // Points carry no unit, so only the number and the label are shown.
            holder1.tv4.setText(Html.fromHtml("<font color='#2e2e2e'>" + dataClass.getData().getB2c_point() + "</font><br/>积分"));
        }else {
            holder1.tv1.setText(Html.fromHtml("<font color='#2e2e2'>" + "0" + "</font><small>元</small><br/>会员余额"));
            holder1.tv2.setText(Html.fromHtml("<font color='#2e2e2'>" + "0" + "</font><small>张</small><br/>优惠券"));
            holder1.tv3.setText(Html.fromHtml("<font color='#2e2e2'>" + "0" + "</font><small>个</small><br/>红包"));
            holder1.tv4.setText(Html.fromHtml("<font color='#2e2e2'>" + "0" + "</font><br/>积分"));
        }
        // Each listener checks login at click time, not bind time, so a login made after binding
        // takes effect without a rebind.
        holder1.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getUserID() == null){
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                }else {
                    Intent i = new Intent();
                    i.setClass(mActivity, VipBalanceActivity.class);//余额管理
                    mActivity.startActivity(i);
                }
            }
        });
        holder1.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getUserID() == null){
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                }else {
                    Intent i = new Intent();
                    i.setClass(mActivity, MyYhqActivity.class);//我的优惠券
                    mActivity.startActivity(i);
                }
            }
        });
        holder1.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getUserID() == null){
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                }else {
                    Intent i = new Intent();
                    i.setClass(mActivity, RedPacketActivity.class);//红包管理
                    mActivity.startActivity(i);
                }
            }
        });
        // The points cell opens the same JfscEntranceActivity that the tool grid's third cell
        // opens.
        holder1.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getUserID() == null){
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                }else {
                    Intent i = new Intent();
                    i.setClass(mActivity, JfscEntranceActivity.class);
                    mActivity.startActivity(i);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Single type 1, matching onCreateViewHolder.
        return 1;
    }

    @Override
    public int getItemCount() {
        // Always one row holding all four cells.
        return 1;
    }
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // In order, the four ids in my_assets_item take balance, coupons, red packets and
            // points, as bound above.
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
        }
    }
}
