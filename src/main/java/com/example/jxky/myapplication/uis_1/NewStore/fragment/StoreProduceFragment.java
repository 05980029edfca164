/*
 * Shows a store's product catalogue as a category list beside a paged product list, both loaded
 * from the backend for the shop id of the host NewStoreActivity. initData builds both RecyclerView
 * adapters before issuing the two requests, because the responses feed those adapters. Picking a
 * category stores its id, resets page to 0 and reloads products, while setPage lets other code
 * request another page for the current category. Product rows forward additions to the host
 * activity and open a goods detail screen when the image is tapped. Failed requests, and responses
 * whose status is not "10000", leave the lists as they were.
 */
package com.example.jxky.myapplication.uis_1.NewStore.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.jxky.myapplication.uis_1.NewStore.Adapter.StoreDpGoodsAdapter;
import com.example.jxky.myapplication.uis_1.NewStore.Adapter.StoreDpTypeAdapter;
import com.example.jxky.myapplication.uis_1.NewStore.GoodsDetails.GoodsDetailsActivity;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewStoreDetailsBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreDpBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreDpTypeBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StoreProduceFragment extends BaseFragment {
    private StoreDpTypeAdapter typeAdapter;
    private StoreDpGoodsAdapter goodsAdapter;
    @BindView(R.id.recy_dp_type)
    RecyclerView recy_dp_type;
    @BindView(R.id.recy_dp_goods)
    RecyclerView recy_dp_goods;
    /**
     * Backing list of the category adapter. It is reassigned on each successful category response,
     * and the row click handlers index into it by adapter position, so it is expected to line up
     * with the adapter's rows.
     */
    private List<StoreDpTypeBean.DataBean.CategoryDataBean> storeDpTypeBeanList = new ArrayList<>();
    private List<StoreDpBean.DataBean.ProductBean> storeDpGoodsBeanList = new ArrayList<>();
    private StoreProduceFragment storeProduceFragment;
    /**
     * Page number sent with each product request. It starts at 0 and is reset to 0 on every
     * category change; each request asks for pagesize 10.
     */
    private int page =0;
    private CommonAdapter<StoreDpTypeBean.DataBean.CategoryDataBean> categoryAdapter;
    private CommonAdapter<StoreDpBean.DataBean.ProductBean> productBeanCommonAdapter;
    private NewStoreActivity newStoreActivity;
    @BindView(R.id.tv_category)
    TextView tv_category;
    private List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> productBeanList = new ArrayList<>();
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_store_produce;
    }
    private NewStoreActivity activity1;
    /**
     * Comma-separated category filter for product requests. initData seeds it with several ids, so
     * the first load sends all of them together, and a category tap replaces it with that
     * category's single id.
     */
    private String category_id;
    @Override
    public void initData() {
        category_id = "195,199,201,202,266,277";
        // The order matters: both adapters must exist before getDataType and getDataGoods run,
        // because their callbacks call categoryAdapter.add and productBeanCommonAdapter.add.
        initGoodsType();
        initStoreType();
        getDataType();
        getDataGoods();
    }
    private void getDataType() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/product/Product/Shop_Product_Nav/?shop_id=" + activity1.getShopid())
                .build()
                .execute(new GenericsCallback<StoreDpTypeBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(StoreDpTypeBean response, int id) {
                        // Only a non-null response with status "10000" updates anything; other
                        // responses, like onError, change nothing.
                        if(response != null &&response.getStatus().equals("10000")) {
                            storeDpTypeBeanList =response.getData().getCategory_data();
                            // When at least one category exists, the first one's title becomes the
                            // initial tv_category label; an empty list leaves the label untouched.
                            if (!storeDpTypeBeanList.isEmpty()) {
                                tv_category.setText(storeDpTypeBeanList.get(0).getTitle());
                            }
                            categoryAdapter.add(storeDpTypeBeanList,true);
                        }
                    }
                });
        Log.i("门店单品类型",GetRequest.Path);
    }
    private void initStoreType() {
        recy_dp_goods.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // Rows use goods_item with the minus button and count view hidden, so each row offers only
        // the add action through the plus button.
        productBeanCommonAdapter = new CommonAdapter<StoreDpBean.DataBean.ProductBean>(getContext(),R.layout.goods_item,storeDpGoodsBeanList) {
            @Override
            protected void convert(ViewHolder holder, final StoreDpBean.DataBean.ProductBean productBean, int position) {
                final ImageView iv_goods = holder.getView(R.id.iv_goods);
                Glide.with(mContext).load(productBean.getProduct_img()).into(iv_goods);
                holder.setText(R.id.tv_goods_name, productBean.getTitle());
                holder.setText(R.id.tv_goods_describe, productBean.getMiaoshu());
                holder.setText(R.id.tv_goods_price, "¥ " + productBean.getSeal_price());
                holder.getView(R.id.iv_goods_jian).setVisibility(View.GONE);
                holder.getView(R.id.tv_num).setVisibility(View.GONE);
                final ImageView iv_jia = holder.getView(R.id.iv_goods_jia);
                iv_jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // Passes the product together with its own count field to the host
                            // activity's adds; the fragment itself keeps no cart state.
                            activity1.adds(productBean,productBean.count);
                        }
                    });
                iv_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                        intent.putExtra("shop_id",activity1.getShopid());
                        intent.putExtra("pro_id",productBean.getProduct_id());
                        intent.putExtra("goods_id",productBean.getGoods_id());
                        intent.putExtra("from","1");
                        startActivity(intent);
                    }
                });

            }
        };
        recy_dp_goods.setAdapter(productBeanCommonAdapter);
    }
    private void initGoodsType() {
        recy_dp_type.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        categoryAdapter = new CommonAdapter<StoreDpTypeBean.DataBean.CategoryDataBean>(getContext(),R.layout.store_type_item, storeDpTypeBeanList) {
            @Override
            protected void convert(ViewHolder holder, StoreDpTypeBean.DataBean.CategoryDataBean categoryDataBean, final int position) {
                holder.setText(R.id.tv_store_type,categoryDataBean.getTitle());
                RelativeLayout rl_main = holder.getView(R.id.ll_dp_type);
                rl_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a category swaps category_id and reloads products from the
                        // first page.
                        category_id = storeDpTypeBeanList.get(position).getCategory_id();
                        page = 0;
                        tv_category.setText(storeDpTypeBeanList.get(position).getTitle());
                        getDataGoods();
                    }
                });
            }
        };
        recy_dp_type.setAdapter(categoryAdapter);
    }
    private void getDataGoods() {
        // Requests one page of products for the current shop, category_id and page, with pagesize
        // 10, all sent as query parameters.
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/product/Product/Shop_ProductItem_List/?")
                .addParams("shop_id", activity1.getShopid() + "")
                .addParams("category_id", category_id)
                .addParams("page",page+"")
                .addParams("pagesize","10")
                .build()
                .connTimeOut(2000000)
                .readTimeOut(2000000)
                .writeTimeOut(2000000)
                .execute(new GenericsCallback<StoreDpBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(StoreDpBean response, int id) {
                        if(response != null &&response.getStatus().equals("10000")) {
                            // The field is replaced with the response's product list rather than
                            // appended to, then handed to the adapter.
                            storeDpGoodsBeanList=response.getData().getProduct();
                            productBeanCommonAdapter.add(storeDpGoodsBeanList,true);
                        }
                    }
                });
        Log.i("门店单品商品",GetRequest.Path);
    }
    private void initStore() {
    }
    /**
     * activity1 is read by the request and click code, so those calls depend on onAttach having
     * run. A host that is not a NewStoreActivity throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity1 = (NewStoreActivity) activity;
        newStoreActivity = activity1.getStoreActivity();
    }
    /**
     * Sets the page and immediately loads it for the current category_id. The caller chooses the
     * page number, and nothing here checks its range.
     */
    public void setPage(int position) {
        page = position;
        getDataGoods();
    }
    public int getPage(){
        return page;
    }
    private void initRecy() {
    }
}
