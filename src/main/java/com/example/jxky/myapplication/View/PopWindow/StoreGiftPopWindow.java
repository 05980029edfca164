/*
 * A full-screen popup for NewStoreActivity that lists store coupons in a RecyclerView over a
 * lightly dimmed background. initPop inflates the layout, wires the delete icon and the claim
 * button, and builds the adapter through initRecy. Lifting a finger above the ll_top panel
 * dismisses the popup, and so does the delete icon. The claim button passes the first coupon's id
 * to the listener given through setStoreGiftListener, so a listener must be set and the list must
 * not be empty before that button is tapped. showPopWindow anchors the popup to the bottom of the
 * screen.
 */
package com.example.jxky.myapplication.View.PopWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewStoreDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class StoreGiftPopWindow extends PopupWindow implements View.OnClickListener {

    private View view;
    private RecyclerView recy_goods;
    private NewStoreActivity mActivity;
    private List<NewStoreDetailsBean.DataBean.LayerBean> layerBeanList = new ArrayList<>();
    private CommonAdapter<NewStoreDetailsBean.DataBean.LayerBean> adapter;
    /**
     * Stays null until setStoreGiftListener is called; onClick calls it without a null check, so
     * tapping the claim button before a listener is set throws.
     */
    private StoreGiftListener storeGiftListener;

    public StoreGiftPopWindow(List<NewStoreDetailsBean.DataBean.LayerBean> layerBeanList,NewStoreActivity mActivity) {
        this.layerBeanList = layerBeanList;
        this.mActivity = mActivity;
        initPop(mActivity);


    }

    private void initPop(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.store_gift_layout, null);
        View top = view.findViewById(R.id.ll_top);
        ImageView iv_button = view.findViewById(R.id.iv_button);
        ImageView iv_del = view.findViewById(R.id.iv_del);
        iv_del.setOnClickListener(this);
        iv_button.setOnClickListener(this);
        recy_goods = view.findViewById(R.id.recy_goods);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        //设置可点击
        setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0x3f000000);
        setBackgroundDrawable(dw);

        //设置弹出窗体的动画效果
        setAnimationStyle(R.style.mypopwindow_anim_style);

        setOutsideTouchable(true);

        // A release (ACTION_UP) with y above ll_top's top edge dismisses the popup; returning true
        // consumes every touch that reaches the root view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = top.getTop();
                int y= (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y<height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        initRecy();

    }

    private void initRecy() {
        recy_goods.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommonAdapter<NewStoreDetailsBean.DataBean.LayerBean>(mActivity,R.layout.store_gift_item,layerBeanList) {
            @Override
            protected void convert(ViewHolder holder, NewStoreDetailsBean.DataBean.LayerBean layerBean, int position) {

                holder.setText(R.id.tv_coupon_name,layerBean.getCoupon_name());
                // Keeps the date before the first space and appends "过期", so "2019-06-30 23:59:59"
                // becomes "2019-06-30过期". A time with no space makes substring throw.
                holder.setText(R.id.tv_coupon_time,layerBean.getGet_end_time().substring(0,layerBean.getGet_end_time().indexOf(" ")) + "过期");
                // full_money fills the price view and full_moneys fills the usage-limit view.
                holder.setText(R.id.tv_coupon_price,layerBean.getFull_money());
                holder.setText(R.id.tv_limit_price,layerBean.getFull_moneys());
            }
        };
        recy_goods.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_button:
                // Always sends the id of the first coupon, whichever rows are shown; an empty list
                // throws here. This branch does not dismiss the popup.
                storeGiftListener.click(layerBeanList.get(0).getId());
                break;
            case R.id.iv_del:
                dismiss();
                break;
        }
    }

    public void setStoreGiftListener(StoreGiftListener GiftListener) {
        this.storeGiftListener = GiftListener;
    }

    /**
     * Receives the coupon id chosen by the claim button.
     */
    public interface StoreGiftListener{
        void click(int id);
    }

    public void showPopWindow(View parent) {

        // The navigation bar height is requested only when a bar exists, and it lifts the popup
        // above the bar.
        boolean b = DeviceUtil.checkDeviceHasNavigationBar(mActivity);
        //如果有虚拟按键
        if (b){
            int navigationBarHeight = DeviceUtil.getNavigationBarHeight(mActivity);
            showAtLocation(parent, Gravity.BOTTOM, 0, navigationBarHeight);
        }else {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }

    }
}
