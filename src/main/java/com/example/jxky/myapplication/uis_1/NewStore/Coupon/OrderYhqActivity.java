/*
 * Lists the coupons of a store order and returns the user's choice to the activity that opened it.
 * initParms takes the coupon list from the "bean" extra before doBusiness builds the list over
 * that same list. There are three ways out: a row tap, the "不使用优惠券" view, or back, and each leaves
 * a different result code.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.New.StoreOrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单可用的优惠券: the coupons of the store order page ("bean", its def list). A tap hands the
 * coupon back as RESULT_OK with "price" (its reduction) and "coupon_id"; "不使用优惠券" answers
 * result code 101, which clears the order's coupon.
 */
public class OrderYhqActivity extends MyBaseAcitivity {

    /**
     * Starts as an empty list so the adapter always has a list, even without a "bean" extra. Both
     * the adapter and the click handler read this one reference, so a row's position always
     * matches its coupon here.
     */
    private List<StoreOrderListBean.DataBean.DefBean> defBeanList = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {
        // The extra must be a StoreOrderListBean.DataBean; any other Serializable type makes this
        // cast throw ClassCastException.
        StoreOrderListBean.DataBean bean = (StoreOrderListBean.DataBean) getIntent().getSerializableExtra("bean");
        // If there is no bean or its def list is null, the empty default stays and the page shows
        // no rows.
        if (bean != null && bean.getDef() != null) {
            defBeanList = bean.getDef();
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_yhq;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText("优惠券");
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_no_use_yhq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 101 differs from RESULT_OK (-1) and from the RESULT_CANCELED (0) that a plain
                // back press leaves. This lets the caller tell "no coupon" apart from "left
                // without choosing".
                setResult(101);
                finish();
            }
        });
        initRecy();
    }

    private void initRecy() {
        RecyclerView recy = findViewById(R.id.recy_order_yhq);
        recy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over defBeanList itself, which is why onItemClick can index that
        // list by the row position.
        CommonAdapter<StoreOrderListBean.DataBean.DefBean> adapter = new CommonAdapter<StoreOrderListBean.DataBean.DefBean>(this, R.layout.order_yhq_item, defBeanList) {
            @Override
            protected void convert(ViewHolder holder, StoreOrderListBean.DataBean.DefBean defBean, int position) {
                TextView tv_yhq_price = holder.getView(R.id.tv_yhq_price);
                // Html.fromHtml shows the reduction enlarged after the yuan sign. For example, a
                // reduction of "20" shows as ¥ followed by a big 20.
                tv_yhq_price.setText(Html.fromHtml("¥<big>" + defBean.getFull_reduction() + "</big>"));
                holder.setText(R.id.tv_limit_price, defBean.getFull_moneys());
                holder.setText(R.id.tv_coupon_type, defBean.getType_title());
                holder.setText(R.id.tv_coupon_name, defBean.getCoupon_name());
                // Joins the two dates with a dash, for example "start-end".
                holder.setText(R.id.tv_coupon_time, defBean.getStart_time() + "-" + defBean.getEnd_time());
                // The per-coupon state label is hidden in every row of this list.
                holder.getView(R.id.tv_coupon_state).setVisibility(View.GONE);
            }
        };
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                StoreOrderListBean.DataBean.DefBean defBean = defBeanList.get(position);
                Intent intent = new Intent();
                // Both values are read by the caller only alongside RESULT_OK.
                intent.putExtra("price", defBean.getFull_reduction());
                intent.putExtra("coupon_id", defBean.getId());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they do nothing here.
                return false;
            }
        });
    }
}
