/*
 * Shows the refund status screen reached after a refund is submitted. It reads the refunded items,
 * amount and order number from the launching Intent, closes the two earlier refund screens, and
 * fills the header texts and an item list. Tapping the revoke button sends a GET request with the
 * first item's order id and leaves the screen if the server reports success. The date shown is the
 * device clock at display time, not a time from the server.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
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
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 退款详情
 */

public class RefundXqActivity extends MyBaseAcitivity {
    private List<InitiateRfundEntranceBean.DataBean> lists;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_refund_xq)
    RecyclerView recyclerView;
    @BindView(R.id.tv_refund_date)
   TextView tv_date;
    @BindView(R.id.tv_refund_price)
    TextView tv_price;
    @BindView(R.id.tv_refund_no)
    TextView tv_no;
    @BindView(R.id.tv_revocation_refund)
    TextView tv_revocation_refund;
    private String price;
    private String order_no;
    private String order_ids;
    @Override
    public void initParms(Bundle parms) {
        lists = (List<InitiateRfundEntranceBean.DataBean>) getIntent().getSerializableExtra("list");
        price = getIntent().getStringExtra("price");
        order_no = getIntent().getStringExtra("order_no");
        // Only the first item's order id is kept. Revocation sends just this one id.
        order_ids = lists.get(0).getOrder_id();
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_refund_xq;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Both static instance fields are dereferenced directly, so this throws
        // NullPointerException if either screen never set its instance.
        InitiateRefundActivity.instance.finish();
        InitiateRefund2Activity.instance.finish();
        initUi();
        initRecy(lists);
    }

    private void initUi() {
        GradientDrawable gd1 = new GradientDrawable();
        gd1.setCornerRadius(3);

        gd1.setStroke(1, Color.WHITE);
        tv_revocation_refund.setBackground(gd1);
        tv_title.setText("退款状态");
        tv_price.setText("退款金额: ￥"+price);
        // Minute precision with no seconds or zone, formatted from the current device time each
        // time the screen is built.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

       String time =  df.format(new Date());
        tv_date.setText(time);
        tv_no.setText(order_no);

    }

    private void initRecy(List<InitiateRfundEntranceBean.DataBean> beanList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.context));
        recyclerView.addItemDecoration(new DividerItemDecoration(MyApp.context,DividerItemDecoration.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        // Binds each item into commn_item. The image is loaded by Glide, the sale label is hidden,
        // the price gets a ￥ prefix and the quantity an X prefix, so a quantity of 2 shows as X2.
        CommonAdapter<InitiateRfundEntranceBean.DataBean> adapter = new CommonAdapter<InitiateRfundEntranceBean.DataBean>(MyApp.context, R.layout.commn_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, InitiateRfundEntranceBean.DataBean childDataBean, int position) {
                Glide.with(MyApp.context).load(childDataBean.getImg_url()).into((ImageView)holder.getView(R.id.iv_category));
                holder.getView(R.id.tv_saleas).setVisibility(View.GONE);
                holder.setText(R.id.tv_catagroy_name,childDataBean.getProduct_title());
                holder.setText(R.id.tv_category_pice,"￥"+childDataBean.getReal_price());
                holder.setText(R.id.tv_goods_count,"X"+childDataBean.getQuantity());
            }
        };
        recyclerView.setAdapter(adapter);
    }
    @OnClick(R.id.tv_revocation_refund)
    public void revocation(){
        // Logs the full URL by hand because the request below adds its parameters separately.
        Log.i("撤销退款",ConstantUrl.baseUrl+"orders/orders.php?m=revoke_order" + "&order_id=" + order_ids+ "&source=Android");
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl+"orders/orders.php?m=revoke_order")
                .addParams("order_id", order_ids)
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    // Network or parse failures are dropped silently; the button simply does
                    // nothing visible.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {

                        Log.i("撤销退款",response.getStatus()+"");
                        // Only the string status "1" counts as revoked. Any other status shows the
                        // server message and keeps the screen open.
                        if ("1".equals(response.getStatus())){
                            onBackPressed();
                        }else{
                            ToastUtils.showShortToast(MyApp.context,response.getMsg());
                        }
                    }
                });
    }
    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }
    @OnClick(R.id.tv_refund_progress)
    public void progress(){
        // Opens the progress screen without extras, so it gets no order number from here.
        Intent intent = new Intent(RefundXqActivity.this, InitiateProgressActivity.class);
        startActivity(intent);
    }

}
