/*
 * Shows the details of one order's refund. doBusiness triggers a single request with the order id
 * from the Intent and the stored user id. The reply fills in the reason, amount, request time and
 * refund number, builds the item list, maps the refund status to a progress text, and starts a
 * countdown that ends four days after the request time. The status string is kept in refundStatus
 * so that tapping the progress text can pass it to InitiateProgressActivity.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.CustomView.CountDownTimerView;
import com.my.views.library.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class RefundXq2Activity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_refund_status)
    RecyclerView recyclerView;
    @BindView(R.id.tv_refund_xq_reason)
    TextView tv_reason;
    @BindView(R.id.tv_refund_xq_price)
    TextView tv_price;
    @BindView(R.id.tv_refund_xq_time)
    TextView tv_time;
    @BindView(R.id.tv_refund_xq_no)
    TextView tv_no;
    /**
     * Order id from the Intent extra "order_ids", sent to the server under the same name.
     */
    private String orderid;
    @BindView(R.id.tv_refund_date)
    TextView tv_time2;
    @BindView(R.id.count_time2)
    CountDownTimerView count_time2;
    @BindView(R.id.tv_refund_progress)
    TextView tvRefundProgress;
    /**
     * Null until a reply arrives; step() forwards whatever value it holds at tap time.
     */
    private String refundStatus;

    @Override
    public void initParms(Bundle parms) {
        orderid = getIntent().getStringExtra("order_ids");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_refund_xq2;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("退款详情");
        getData();
    }

    private void getData() {
        Log.i("退款详情",ConstantUrl.baseUrl + "orders/orders.php?m=order_deta&order_ids=" + orderid);
        // onError is empty, so a failed request leaves every field as laid out.
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=order_deta")
                .addParams("order_ids", orderid)
                .addParams("userid", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<RefundXqBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(RefundXqBean response, int id) {
                        // A response without data is ignored here, and the status is not checked.
                        if (response.getData() == null) {
                            return;
                        }
                        // initRecy runs on each reply and installs a new adapter for this list.
                        List<RefundXqBean.DataBean.ChildDataBean> beanList = response.getData().getChild_data();
                        initRecy(beanList);
                        RefundXqBean.DataBean dataBean = response.getData();
                        tv_reason.setText("退款原因: " + dataBean.getReturn_reason());
                        tv_price.setText("退款金额: ￥" + dataBean.getZje());
                        tv_time.setText("申请时间: " + dataBean.getRefund_start_time());
                        tv_no.setText("退款编号: " + dataBean.getOrder_seqno());
                        // Any value other than "0" to "3", or a null value, leaves the progress
                        // text as it was.
                        refundStatus = dataBean.getRefund_status();
                        if ("0".equals(refundStatus)) {
                            tvRefundProgress.setText("发起退款");
                        } else if ("1".equals(refundStatus)) {
                            tvRefundProgress.setText("平台退款到账");
                        } else if ("2".equals(refundStatus)) {
                            tvRefundProgress.setText("您已成功发起退款,商家正在处理中,请耐心等待");
                        } else if ("3".equals(refundStatus)) {
                            tvRefundProgress.setText("撤销退款");
                        }
                        // The same request time is shown again and used as the countdown base, so
                        // it must be in the yyyy-MM-dd HH:mm:ss form that time() parses.
                        String start_time = dataBean.getRefund_start_time();
                        tv_time2.setText(start_time);
                        time(start_time);
                    }
                });
        Log.i("退款详情",GetRequest.Path);
    }

    private void initRecy(List<RefundXqBean.DataBean.ChildDataBean> beanList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.context));
        // Stops the list from taking part in nested scrolling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Rows reuse the shared item layout with its sales label hidden.
        CommonAdapter<RefundXqBean.DataBean.ChildDataBean> adapter = new CommonAdapter<RefundXqBean.DataBean.ChildDataBean>(MyApp.context, R.layout.commn_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, RefundXqBean.DataBean.ChildDataBean childDataBean, int position) {
                Glide.with(MyApp.context).load(childDataBean.getImg_url()).into((ImageView) holder.getView(R.id.iv_category));
                holder.getView(R.id.tv_saleas).setVisibility(View.GONE);
                holder.setText(R.id.tv_catagroy_name, childDataBean.getProduct_title());
                holder.setText(R.id.tv_category_pice, "￥" + childDataBean.getReal_price());
                holder.setText(R.id.tv_goods_count, "X" + childDataBean.getQuantity());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /***
     * 退款流程
     */
    @OnClick(R.id.tv_refund_progress)
    public void step() {
        // Opens the progress screen with the current status, which may still be null.
        Intent intent = new Intent(this, InitiateProgressActivity.class);
        intent.putExtra("refund_status", refundStatus);
        startActivity(intent);
    }
    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Parses the request time, adds four calendar days, formats the result back to the same
     * pattern, and hands it with count_time2 to DateUtil.initTime. Adding to DAY_OF_MONTH rolls
     * into the next month, so day 30 of a 30-day month plus 4 ends on day 4 of the next month. A
     * time that does not parse is only printed, and no countdown is set.
     */
    public void time(String start_time) {

        // The pattern uses the device's default time zone and locale for both parsing and
        // formatting.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        Date currdate = null;
        try {
            currdate = sdf.parse(start_time);
            Calendar c = Calendar.getInstance();
            c.setTime(currdate);
            c.add(Calendar.DAY_OF_MONTH, 4);
            Date endDate = c.getTime();
            System.out.println("4天后是:" + sdf.format(endDate));//得到4天后的时间

            new DateUtil().initTime(count_time2, sdf.format(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
