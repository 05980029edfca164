/*
 * Reads the shop's id and name from the intent, shows the name as the title and lays the goods out
 * two per row with picture, name, price and monthly sales. The grid starts empty, and getData()
 * asks the category endpoint for this shop's goods and hands the reply to the adapter. Taps look
 * the product up by row position in beanList, so beanList must always be the list whose rows are
 * on screen.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Direct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The goods of one factory-direct shop, opened from DirectShopActivity with the shop's "shopId" and
 * "shopname"; a product opens its detail like the shop list's own products (type "0").
 */
public class DirectGoodsActivity extends MyBaseAcitivity {
    private TextView tv_title;
    private RecyclerView recyclerView;
    private String shopId;
    private String shopname;
    /**
     * Starts empty and is replaced by the server's list when a reply arrives; the click handler
     * reads products from it by position.
     */
    private List<BaseDataListBean.DataBean> beanList = new ArrayList<>();
    private CommonAdapter<BaseDataListBean.DataBean> adapter;

    @Override
    public void initParms(Bundle parms) {
        shopId = getIntent().getStringExtra("shopId");
        shopname = getIntent().getStringExtra("shopname");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_direct_goods;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title = (TextView) findViewById(R.id.tv_actionbar_title);
        recyclerView = (RecyclerView) findViewById(R.id.recy_direct_goods);
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_title.setText(shopname);
        // Two columns, so products fill left then right on each row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with the same empty list object held in beanList.
        adapter = new CommonAdapter<BaseDataListBean.DataBean>(this, R.layout.gridview_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, BaseDataListBean.DataBean bean, int position) {
                ImageView iv = holder.getView(R.id.iv_history_goods);
                // A failed image load shows bucket_no_picture instead.
                Glide.with(mContext).load(bean.getImg_url()).error(R.drawable.bucket_no_picture).into(iv);
                holder.setText(R.id.tv_history_goods_name, bean.getGoods_name());
                // A seal price of 128.00 shows as "¥128.00".
                holder.setText(R.id.tv_history_goods_pice, "¥" + bean.getSeal_price());
                // Sales of 35 show as "月销量35件".
                holder.setText(R.id.tv_history_goods_sales, "月销量" + bean.getSales() + "件");
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(DirectGoodsActivity.this, GodsXqActivity.class);
                // The row's position indexes beanList, which holds only because beanList is
                // reassigned to the list handed to the adapter.
                intent.putExtra("godsId", beanList.get(position).getId());
                intent.putExtra("type", "0");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves a long press unconsumed.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // Called after the adapter is attached, so a reply always has an adapter to fill.
        getData();
    }

    private void getData() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.baseUrl + "mindex/action_index.php?m=category&shop_goods=1&tyre=3&only=1")
                .addParams("shop_id", shopId)
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        // A reply without data, like an error, leaves the grid as it was.
                        if (response.getData() != null) {
                            // Reassigned before add() so that later taps index the new list, not
                            // the empty one.
                            beanList = response.getData();
                            adapter.add(beanList, true);
                        }
                    }
                });
    }
}
