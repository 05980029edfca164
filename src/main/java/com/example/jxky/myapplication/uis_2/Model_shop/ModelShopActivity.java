/*
 * Shows a shop's money and order totals above a list of its products, with tap-through to product
 * and store detail pages. doBusiness styles the action bar and creates the RecyclerView adapter
 * over beanlist. Each onResume then sends two GET requests with the saved user id and shop_id
 * "838". One fills the two total TextViews and the other hands its foot list to the adapter.
 * getData's callbacks use the adapter, so initRecy must have run before the first response
 * arrives.
 */
package com.example.jxky.myapplication.uis_2.Model_shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.SpaceItemDecoration;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.jxky.myapplication.uis_1.Store.StoreXqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataClass;
import com.example.mylibrary.HttpClient.Bean.MdBeanPackage.SotreXqBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ModelShopActivity extends MyBaseAcitivity {
    @BindView(R.id.modeshop_actionbar)
    View actionbar;
    @BindView(R.id.tv_modeshop_price)
    TextView tv_price;
    @BindView(R.id.tv_modeshop_order)
    TextView tv_order;
    @BindView(R.id.recy_modeshop)
    RecyclerView recyclerview;
    @BindView(R.id.iv_modeshop_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    /**
     * Renders one mode_shop_item row per FootBean; it is created in initRecy and receives the list
     * from the second request in getData.
     */
    private CommonAdapter<SotreXqBean.DataBeanX.FootBean> adapter;
    /**
     * Starts as the empty list handed to the adapter; getData replaces it with the response list,
     * and the item click handler reads it by row position.
     */
    private List<SotreXqBean.DataBeanX.FootBean> beanlist;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_model_shop;
    }

    @Override
    public void doBusiness(Context mContext) {

        initActionbar();
        initRecy();

    }

    /**
     * Sets up a vertical list with spacing decoration, binds each product row, and routes row taps
     * to the goods detail page.
     */
    private void initRecy() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new SpaceItemDecoration(20, 1));
        beanlist = new ArrayList<>();
        adapter = new CommonAdapter<SotreXqBean.DataBeanX.FootBean>(this, R.layout.mode_shop_item, beanlist) {
            @Override
            protected void convert(ViewHolder holder, SotreXqBean.DataBeanX.FootBean footBean, int position) {
                // The picture is requested only when the item has one; title, sales and both
                // prices are always set.
                if (footBean.getPic() != null) {
                    Glide.with(mContext).load(footBean.getPic()).into((ImageView) holder.getView(R.id.iv_modeshop));
                }
                holder.setText(R.id.tv_modeshop_name, footBean.getTitle());
                // For example, sales of 12 shows as "销量: 12件".
                holder.setText(R.id.tv_modeshop_sales, "销量: " + footBean.getSales() + "件");

                TextView tv_price1 = (TextView) holder.getView(R.id.tv_modeshop_price1);
                // The market price is prefixed and drawn with a strike-through flag, while the
                // sale price below is shown plain.
                tv_price1.setText("原价:" + footBean.getMarket_price());
                tv_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                holder.setText(R.id.tv_modeshop_price2, footBean.getSeal_price());
            }
        };
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 点击后跳转到商品详情页
                String godxId = beanlist.get(position).getGoods_id();
                Intent intent = new Intent(ModelShopActivity.this, GodsXqActivity.class);
                intent.putExtra("godsId", godxId);
                // The goods page also gets type "0" alongside the goods id under the key "godsId".
                intent.putExtra("type", "0");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initActionbar() {

        // The header background comes from a fixed remote image rather than from the shop
        // response.
        Glide.with(this).load("https://img.shop.example/default/b2c/ybd_bg@2x-min.png").into(iv_bg);

        // The bar is made transparent with a white title, and the back control shows only the
        // return icon because its text is cleared.
        actionbar.setBackgroundColor(Color.TRANSPARENT);
        tv_title.setText("样板店");
        tv_title.setTextColor(Color.WHITE);
        tv_back.setText("");
        // Context.getDrawable(int) needs API level 21 or higher.
        Drawable mdrable = getDrawable(R.mipmap.tab_icon_return);
        tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(mdrable, null, null, null);

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Opens the store detail page for the same shop id "838" that getData queries.
     */
    @OnClick(R.id.iv_go_modeshop)
    public void go() {
        Intent intent = new Intent(this, StoreXqActivity.class);
        intent.putExtra("id", "838");
        startActivity(intent);
    }

    /**
     * Data is reloaded each time the activity returns to the foreground, not only on first
     * creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();

    }

    /**
     * The two requests are independent and their responses may arrive in either order. Errors are
     * ignored in both, leaving whatever the views already show.
     */
    private void getData() {
        OkHttpUtils
                .get().addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", "838")
                .url(ConstantUrl.baseUrl + "mindex/action_orders.php?m=index")
                .build()
                .execute(new GenericsCallback<BaseDataClass>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataClass response, int id) {
                        if (response.getData() != null) {
                            // For example, a money_total of 150 shows "¥" followed by 150 in
                            // black, larger text; a null data object leaves both totals unchanged.
                            tv_price.setText(Html.fromHtml("¥<font color='#000000'>" + "<big>" + response.getData().getMoney_total() + "</font>" + "</big>"));
                            tv_order.setText(Html.fromHtml(response.getData().getOrder_total()));
                        }
                    }
                });
        // Logs the static GetRequest.Path right after the first request is sent.
        Log.i("样板店", GetRequest.Path);

        OkHttpUtils
                .get().addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", "838")
                .url(ConstantUrl.baseUrl + "mindex/action_index.php?m=shop_shows")
                .build()
                .execute(new GenericsCallback<SotreXqBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(SotreXqBean response, int id) {
                        if (response.getData() != null) {
                            if (response.getData().getFoot() != null) {
                                // When data or its foot list is null the current list stays as it
                                // is; otherwise the new list replaces beanlist and is passed to
                                // the adapter.
                                beanlist = response.getData().getFoot();
                                adapter.add(beanlist, true);
                            }
                        }
                    }
                });
    }


}
