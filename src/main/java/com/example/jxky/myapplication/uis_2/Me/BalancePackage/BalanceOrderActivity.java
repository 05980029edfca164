/*
 * Builds the confirmation screen as a chain of steps. doBusiness sets up the views and resolves
 * the shop id, and getData then fetches the lines and total. Only when that succeeds does
 * getBalance fetch the card balance for the shop, after which showPrice splits the total into the
 * covered part and the remainder. pay() copies the intent's order fields and those two figures
 * into the payment screen's intent. total and deduction are the state these steps share.
 */
package com.example.jxky.myapplication.uis_2.Me.BalancePackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DoubleUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.VipCardBalanceXlcBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Confirmation of an order of goods payable from a member-card balance (cart lines or a goods
 * bought at once: shopid, car_id, num, pro_id, iscar, with shop_id and shop_name when known). It
 * shows the lines and their total, the shop's balance and what is left to pay, and hands the order
 * to the payment screen as a "Balance" order paid by balance.
 */
public class BalanceOrderActivity extends MyBaseAcitivity {

    /**
     * All of these come from the intent; shopid is a comma-separated id list sent as it is to the
     * order request.
     */
    private String shopid, car_id, num, pro_id, iscar, shop_name;
    /**
     * 0 when the intent has no shop_id, in which case doBusiness derives it from shopid.
     */
    private int shop_id;
    /** The lines' total, and the part of it the balance covers. */
    private double total, deduction;
    /**
     * Backing list of the adapter; pay() does nothing while it is empty.
     */
    private List<BaseDataListBean.DataBean> lines = new ArrayList<>();
    private CommonAdapter<BaseDataListBean.DataBean> adapter;
    private TextView tv_vip_balance, tv_pay_price;

    @Override
    public void initParms(Bundle parms) {
        Intent data = getIntent();
        shopid = data.getStringExtra("shopid");
        car_id = data.getStringExtra("car_id");
        num = data.getStringExtra("num");
        pro_id = data.getStringExtra("pro_id");
        iscar = data.getStringExtra("iscar");
        shop_name = data.getStringExtra("shop_name");
        shop_id = data.getIntExtra("shop_id", 0);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_balance_order;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText("确认订单");
        ((TextView) findViewById(R.id.tv_balance_order_shop)).setText(shop_name);
        tv_vip_balance = findViewById(R.id.tv_vip_balance);
        tv_pay_price = findViewById(R.id.tv_balance_pay_price);
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_balance_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Cart orders name the shop only in shopid ("12,"): its first id is the balance's shop.
        if (shop_id == 0 && !TextUtils.isEmpty(shopid)) {
            // For example, "12,34," splits into 12 and 34 and gives 12. shopid must begin with
            // digits, or parseInt throws NumberFormatException.
            shop_id = Integer.parseInt(shopid.split(",")[0]);
        }
        // The adapter is built before the request is sent, so it exists when the reply arrives.
        initRecy();
        getData();
    }

    private void initRecy() {
        RecyclerView recyclerView = findViewById(R.id.recy_balance_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<BaseDataListBean.DataBean>(MyApp.context, R.layout.commn_item, lines) {
            @Override
            protected void convert(ViewHolder holder, BaseDataListBean.DataBean dataBean, int position) {
                // Rows without an image URL skip the Glide load, and a failed load shows
                // bucket_no_picture.
                if (dataBean.getImg_url() != null) {
                    Glide.with(MyApp.context).load(dataBean.getImg_url()).error(R.drawable.bucket_no_picture)
                            .into((ImageView) holder.getView(R.id.iv_category));
                }
                holder.setText(R.id.tv_catagroy_name, dataBean.getTitle());
                holder.setText(R.id.tv_goods_count, "x" + dataBean.getNumber());
                holder.setText(R.id.tv_category_pice, "¥" + dataBean.getSeal_price());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /** The order's lines and total; then the shop's balance. */
    private void getData() {
        // The shop_id parameter here is the raw shopid string, not the resolved int; the int goes
        // only to the balance request.
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "orders/action_orders_shoppingcars.php?m=go_car")
                .tag(this)
                .addParams("car_id", car_id)
                .addParams("shop_id", shopid)
                .addParams("num", num)
                .addParams("pro_id", pro_id)
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    // A failed order request is ignored, so no lines and no prices are shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        // With any status other than "1", total stays 0, nothing is shown and the
                        // balance is never requested.
                        if ("1".equals(response.getStatus())) {
                            total = response.getAmount_pay();
                            adapter.add(response.getData(), true);
                            // Called only after total is set, because showPrice caps the deduction
                            // at total.
                            getBalance();
                        }
                    }
                });
        Log.i("余额商品下订单", GetRequest.Path);
    }

    private void getBalance() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/balance_item/Balance_Combo/Balance_Users/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", shop_id + "")
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<VipCardBalanceXlcBean>(new JsonGenericsSerializator()) {
                    // Without a balance the deduction is 0, and the whole total is left to pay.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showPrice(0);
                    }

                    @Override
                    public void onResponse(VipCardBalanceXlcBean response, int id) {
                        // Only status "10000" with data counts; an empty or missing balance
                        // becomes 0, and a non-numeric balance makes parseDouble throw.
                        String balance = "10000".equals(response.getStatus()) && response.getData() != null
                                ? response.getData().getBalance() : null;
                        showPrice(TextUtils.isEmpty(balance) ? 0 : Double.parseDouble(balance));
                    }
                });
        Log.i("余额还有多少", GetRequest.Path);
    }

    /** The balance covers the total, or as much of it as it holds; the rest is to be paid. */
    private void showPrice(double balance) {
        // With total 120 and balance 50 the deduction is 50; with balance 200 it is 120, never
        // more than the total. The deduction is printed as a raw double, for example 50.0.
        deduction = Math.min(total, balance);
        tv_vip_balance.setText(Html.fromHtml("可用会员卡抵扣<font color='#F23A3A'>" + deduction + "</font>元"));
        tv_pay_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥" + DoubleUtil.sub(total, deduction) + "</big></font>"));
    }

    private void pay() {
        if (lines.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, WXPayEntryActivity.class);
        intent.putExtra("from", "Balance");
        intent.putExtra("isBalance", true);
        // pice carries DoubleUtil.sub of total and deduction, and balance carries the deduction.
        // If the balance reply has not arrived yet, deduction is still 0 and the full total goes
        // as pice.
        intent.putExtra("pice", "" + DoubleUtil.sub(total, deduction));
        intent.putExtra("balance", "" + deduction);
        intent.putExtra("iscar", iscar);
        // The note is read from its field when pay is tapped.
        intent.putExtra("msg", ((EditText) findViewById(R.id.et_balance_msg)).getText().toString());
        intent.putExtra("mobile", SPUtils.getMobile());
        // names is also filled with the mobile.
        intent.putExtra("names", SPUtils.getMobile());
        intent.putExtra("carid", car_id);
        intent.putExtra("proid", pro_id);
        intent.putExtra("num", num);
        intent.putExtra("shopid", shopid);
        intent.putExtra("shop_name", shop_name);
        startActivity(intent);
    }
}
