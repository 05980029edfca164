/*
 * A full-screen popup for OrderSuccessActivity that lists gift coupons in a RecyclerView over a
 * lightly dimmed background. The constructor stores the activity and list, then initPop inflates
 * the layout, wires the close icon and the bottom button, and builds the adapter through initRecy.
 * Lifting a finger above the top edge of the rl_top panel dismisses the popup, as do the close
 * icon and the button. showPopWindow anchors the popup to the bottom of the screen, above the
 * navigation bar when the device has one.
 */
package com.example.jxky.myapplication.View.PopWindow;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.jxky.myapplication.uis_1.NewStore.Order.OrderSuccessActivity;
import com.example.mylibrary.HttpClient.Bean.New.PayGiftCouponBean;

import java.util.ArrayList;
import java.util.List;

public class PayGiftPopWindow extends PopupWindow implements View.OnClickListener {

    private View view;
    private OrderSuccessActivity mActivity;
    private RecyclerView recy_yhq;
    private CommonAdapter<PayGiftCouponBean.DataBeanX.DataBean> adapter;

    /**
     * The constructor replaces this empty initial list, and the passed-in list is the one given to
     * the adapter.
     */
    private List<PayGiftCouponBean.DataBeanX.DataBean> payGiftCouponBeanList = new ArrayList<>();

    public PayGiftPopWindow(OrderSuccessActivity mActivity,
                            List<PayGiftCouponBean.DataBeanX.DataBean> payGiftCouponBeanList) {
        this.mActivity = mActivity;
        this.payGiftCouponBeanList = payGiftCouponBeanList;
        initPop();
    }

    private void initPop() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.pay_gift_layout, null);
        View top = view.findViewById(R.id.rl_top);
        ImageView iv_gift_del = view.findViewById(R.id.iv_gift_del);
        TextView tv_button = view.findViewById(R.id.tv_button);
        recy_yhq = view.findViewById(R.id.recy_yhq);
        iv_gift_del.setOnClickListener(this);
        tv_button.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        //设置可点击
        setFocusable(true);

        // An alpha of 0x3f (63 of 255) gives roughly quarter-opaque black.
        ColorDrawable dw = new ColorDrawable(0x3f000000);
        setBackgroundDrawable (dw);

        //设置弹出窗体的动画效果
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setOutsideTouchable(true);

        // On ACTION_UP, the touch y in the content view is compared with top.getTop(). For
        // example, with the top at 600 px, a release at y=400 dismisses the popup and one at y=700
        // does not. Returning true consumes every touch that reaches the root view.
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

        // Runs after recy_yhq has been looked up, because initRecy sets its layout manager and
        // adapter.
        initRecy();
    }

    private void initRecy() {
        recy_yhq.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommonAdapter<PayGiftCouponBean.DataBeanX.DataBean>(mActivity,R.layout.pay_gift_yhq_item,payGiftCouponBeanList) {
            // Binds one coupon per row. The validity range keeps only the text before the first
            // space of each time: "2019-05-01 00:00:00" and "2019-05-31 23:59:59" become
            // "2019-05-01-2019-05-31". A time with no space makes indexOf return -1, and substring
            // then throws.
            @Override
            protected void convert(ViewHolder holder, PayGiftCouponBean.DataBeanX.DataBean dataBean, int position) {

                //优惠券价格
                TextView tv_yhq_price = (TextView)holder.getView(R.id.tv_yhq_price);
                // The big tag makes the amount larger than the ¥ sign; a full_reduction of 20
                // shows as ¥ followed by a larger 20.
                tv_yhq_price.setText(Html.fromHtml("¥<big>"+dataBean.getFull_reduction()+"</big>"));
                //优惠券使用条件
                TextView tv_limit_price = (TextView)holder.getView(R.id.tv_limit_price);
                tv_limit_price.setText(dataBean.getFull_moneys());
                //优惠券类型
                holder.setText(R.id.tv_coupon_type,dataBean.getType_title());
                //优惠券名字
                holder.setText(R.id.tv_coupon_name,dataBean.getCoupon_name());
                //优惠券时间
                holder.setText(R.id.tv_coupon_time,dataBean.getGet_start_time().substring(0,dataBean.getGet_start_time().indexOf(" "))
                + "-"
                +dataBean.getGet_end_time().substring(0,dataBean.getGet_end_time().indexOf(" ")));
            }
        };
        recy_yhq.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Both the close icon and the bottom button only dismiss the popup.
        switch (v.getId()){
            case R.id.iv_gift_del:
                dismiss();
                break;
            case R.id.tv_button:
                dismiss();
                break;
        }
    }

    public void showPopWindow(View parent) {

        // The navigation bar height is requested only when a bar is present; otherwise the y
        // offset is 0.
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
