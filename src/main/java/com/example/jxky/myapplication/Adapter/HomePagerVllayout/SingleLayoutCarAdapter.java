/*
 * Supplies the home-page car card for a vlayout DelegateAdapter, inflating single_bar_item and
 * filling it from the first entry of a car list shared with the caller. With an empty list it
 * shows fixed prompt texts and a default icon; otherwise it shows that car's picture and fields.
 * add lets the caller replace or extend the list and then redraws the card. The tv_addCar view
 * sends users with no stored user id to LoginActivity and everyone else to CarMangerActivity.
 */
package com.example.jxky.myapplication.Adapter.HomePagerVllayout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_2.CarPackage.CarMangerActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;

import java.util.List;

/**
 * 首页爱车控件的适配器
 */

public class SingleLayoutCarAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as an Activity rather than a plain Context because makeSceneTransitionAnimation
     * requires one.
     */
    private Activity mContext;//这个需要使用在多个地方
    private LayoutHelper mHelper;
    /**
     * The constructor stores the caller's list without copying it, so add's clear and addAll
     * change that same list, and it must not be null.
     */
    private List<BaseDataListBean.DataBean> lists;


    public SingleLayoutCarAdapter(Activity context, LayoutHelper helper, List<BaseDataListBean.DataBean> carList) {
        this.mHelper = helper;
        this.lists = carList;
        this.mContext = context;
    }

    //刷新数据
    public void add(List<BaseDataListBean.DataBean> carList, boolean isClean) {
        // true replaces the contents and false appends, but only the first entry is ever displayed
        // because getItemCount is 1.
        if (isClean) {
            lists.clear();
        }

        lists.addAll(carList);
        // Redraws the whole section, even when it only appends.
        this.notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewItemHolder vh = null;
        // Matches the constant returned by getItemViewType; any other type would return a null
        // holder.
        if (viewType == 1) {
            //获取layout层
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_bar_item, parent, false);
            vh = new RecyclerViewItemHolder(view);
        }
        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        RecyclerViewItemHolder holder = (RecyclerViewItemHolder) holder1;
        // Styling is applied again on every bind; getDrawable(int) on the context, setElevation
        // and scene transitions need API 21 or later.
        holder.tv_addCar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        //获取图标Drawable
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.home_icon_qw);
        //自定义图标给文字
        holder.tv_addCar.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        //自定义背景
        holder.tv_addCar.setBackground(mContext.getDrawable(R.drawable.car_bg));
        //添加阴影
        holder.tv_addCar.setElevation(3f);//api21

        //获取列表中写入的车辆信息
        if (lists.size() == 0) {
            // Empty list: show placeholder prompts and the default icon.
            holder.tv_carName.setText("添加爱车");
            holder.tv_addCar.setText("完善爱车信息,您将享受定制服务");
            holder.tv_carMoudle.setText("商品推荐、养护....");
            holder.iv_car.setImageResource(R.drawable.home_icon_tj);
        } else {
            // Only the first car is shown, whatever the list size.
            BaseDataListBean.DataBean data = lists.get(0);
            holder.tv_addCar.setText("点击更换车型");
            // The picture is then loaded by Glide and decoded at 120 by 120 pixels.
            holder.tv_carName.setText(data.getQ());
            //动态获取图像
            Glide.with(mContext).load(data.getS()).override(120, 120).into(holder.iv_car);
            //设置车型
            String C = data.getW() + "-" + data.getE() + "-" + data.getR();
            // Joins three fields with hyphens, so values A, B and C give "A-B-C"; a null field
            // appears as the text null.
            holder.tv_carMoudle.setText(C);
        }

        holder.tv_addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a null user id counts as logged out; any non-null value goes straight to
                // car management.
                if (SPUtils.getUserID() == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // The scene-transition bundle animates the switch to the login screen.
                    mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());//转场动画
                } else {
                    Intent intent = new Intent(mContext, CarMangerActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }


    @Override
    public int getItemCount() {
        return 1;
    }


    /**
     * Holds the four views of single_bar_item; the field names differ from the ids they read, for
     * example tv_addCar comes from R.id.tv_group_pice.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        //添加车辆模块
        TextView tv_carName;
        TextView tv_carMoudle;
        TextView tv_addCar;
        ImageView iv_car;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            tv_carName = (TextView) itemView.findViewById(R.id.tv_tc_name);
            tv_carMoudle = (TextView) itemView.findViewById(R.id.tv_jftc_ms);
            tv_addCar = (TextView) itemView.findViewById(R.id.tv_group_pice);
            iv_car = (ImageView) itemView.findViewById(R.id.iv_explv_icon);
        }

    }
}
