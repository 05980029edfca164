/*
 * Confirms a points order. initParms reads five extras, and doBusiness sets up the buttons and
 * calls getData. That request fills the line list and the points total only when a status "1"
 * reply arrives. The submit button sends the same cart, shop, count and goods values, plus iscar,
 * as a points order. On success it replaces this page with the order list.
 */
package com.example.jxky.myapplication.uis_1.OrderDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LookOrderctivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.List;

import okhttp3.Call;

/**
 * Points order confirmation: the cart lines (or the one goods) of the extras car_id, shopid, num
 * and pro_id with their points, then the order placed as a points order; on status "1" the order
 * list opens at its first tab.
 */
public class JfOrderDetailsActivity extends MyBaseAcitivity {

    /**
     * car_id, shopid, num and pro_id go into both requests. iscar is sent only by submit.
     */
    private String car_id, shopid, num, pro_id, iscar;
    private TextView tv_total;

    @Override
    public void initParms(Bundle parms) {
        Intent data = getIntent();
        car_id = data.getStringExtra("car_id");
        shopid = data.getStringExtra("shopid");
        num = data.getStringExtra("num");
        pro_id = data.getStringExtra("pro_id");
        iscar = data.getStringExtra("iscar");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pt_order;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText("积分订单确认");
        // Kept in a field because initRecy sets the total on it later, when the list response
        // arrives.
        tv_total = findViewById(R.id.tv_pt_hj);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_order_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Only starts the request. The list and the total stay empty until onResponse runs.
        getData();
    }

    private void getData() {
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "orders/action_orders_shoppingcars.php?m=go_car")
                .tag(this)
                .addParams("car_id", car_id)
                .addParams("shop_id", shopid)
                .addParams("num", num)
                .addParams("pro_id", pro_id)
                .build().execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
            // A failed request shows nothing, so the list and the total stay empty with no
            // message.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseDataListBean response, int id) {
                // Status is compared as the string "1". Any other value, including null, shows the
                // server's message instead.
                if ("1".equals(response.getStatus())) {
                    initRecy(response.getData());
                } else {
                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                }
            }
        });
    }

    /**
     * Builds a new adapter over the response's own list on each call, then sets the total from
     * that same list.
     */
    private void initRecy(List<BaseDataListBean.DataBean> beanList) {
        RecyclerView recyclerView = findViewById(R.id.recy_pt_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<BaseDataListBean.DataBean>(this, R.layout.commn_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, BaseDataListBean.DataBean dataBean, int position) {
                Glide.with(MyApp.context).load(dataBean.getImg_url()).error(R.drawable.bucket_no_picture)
                        .into((ImageView) holder.getView(R.id.iv_category));
                holder.setText(R.id.tv_catagroy_name, dataBean.getTitle());
                // Shows the line count with a leading x, for example "x2".
                holder.setText(R.id.tv_goods_count, "x" + dataBean.getNumber());
                holder.setText(R.id.tv_category_pice, dataBean.getPoint() + "积分");
                holder.getView(R.id.tv_saleas).setVisibility(View.GONE);
            }
        });
        tv_total.setText("合计: " + totalPoints(beanList) + "积分");
    }

    /** Points of the lines, each line's points times its number. */
    static int totalPoints(List<BaseDataListBean.DataBean> beanList) {
        int total = 0;
        for (BaseDataListBean.DataBean bean : beanList) {
            // Each line adds points times number. For example, lines of "100" points x "2" and
            // "50" points x "1" give 250. A null or non-integer string makes parseInt throw
            // NumberFormatException, and a total above the int range wraps around without error.
            total += Integer.parseInt(bean.getPoint()) * Integer.parseInt(bean.getNumber());
        }
        return total;
    }

    private void submit() {
        // The cart ids are sent as sids. is_point_product "1" marks the order as paid in points,
        // and is_car comes from the iscar extra.
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "orders/orders.php?m=order_add")
                .tag(this)
                .addParams("sids", car_id)
                .addParams("userid", SPUtils.getUserID())
                .addParams("username", SPUtils.getMobile())
                .addParams("goods_id", pro_id)
                .addParams("shop_id", shopid)
                .addParams("number", num)
                .addParams("is_car", iscar)
                .addParams("is_point_product", "1")
                .addParams("pay_device", "Android")
                .build().execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Tells the user the order submission failed and asks them to confirm in the order
                // list before retrying.
                ToastUtils.showShortToast(MyApp.context, "订单提交失败，请在订单列表中确认后重试");
            }

            @Override
            public void onResponse(BaseStringBean response, int id) {
                if ("1".equals(response.getStatus())) {
                    Intent intent = new Intent(JfOrderDetailsActivity.this, LookOrderctivity.class);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                    // Finishing removes this confirmation page, so back from the order list does
                    // not return here.
                    finish();
                } else {
                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                }
            }
        });
    }
}
