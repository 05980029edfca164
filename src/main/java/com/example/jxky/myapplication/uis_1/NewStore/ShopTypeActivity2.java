/*
 * Shows nearby shops as a paged list, filtered and sorted through query parameters, and tracks the
 * device on a Baidu map. initParms reads the stored longitude,latitude pair and the intent extras,
 * then doBusiness resets the query fields, fetches page 0 and starts location updates. Each
 * successful first-page response rebuilds the list adapter over the returned shops and, on the
 * first such response only, builds one radio button per shop type. Sort, filter, search and type
 * changes reset page to 0, clear the extra-page list and refetch, while pulling up raises page and
 * appends results. Tapping a shop either opens the map screen or returns that shop's id and name
 * as the activity result.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.PopWindow.StorePopWindow;
import com.example.jxky.myapplication.uis_2.map.MapActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewShopBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.CircleImageView.GlideRoundTransform;
import com.my.views.library.DpPXUtil;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;
import com.my.views.library.PulltorefreshRecyclerView.callback.PullToRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Keeps the whole query in string fields that getData and Loadmore both read. A change to any of
 * them therefore applies to the next request of either kind.
 */
public class ShopTypeActivity2 extends MyBaseAcitivity implements View.OnClickListener {
    @BindDrawable(R.drawable.store_img_empty)
    Drawable emptyDrawable;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.rg_sort)
    RadioGroup rg_sort;
    @BindView(R.id.rb_sort1)
    RadioButton rb_sort1;
    @BindView(R.id.rb_sort2)
    RadioButton rb_sort2;
    @BindView(R.id.rb_sort3)
    RadioButton rb_sort3;
    @BindView(R.id.rb_filtrat)
    RadioButton rb_filtrat;
    @BindView(R.id.recy_md2)
    PullToRefreshRecyclerView recy_md;
    @BindView(R.id.rg_shop_type)
    RadioGroup rg_shop_type;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.ll_shop_type)
    LinearLayout ll_shop_type;
    @BindView(R.id.et_search)
    EditText et_search;
    private CommonAdapter<NewShopBean.DataBean.ShopListBean> adapter;
    // 经 度 : Longitude
    //纬 度 : Latitude
    private String longitude_latitude;
    /**
     * Parsed in initParms from the stored pair and sent back joined with a comma as the
     * longitude_latitude query parameter.
     */
    private String longitude;
    private String latitude;
    private String shop_name;
    private String sort_type;
    private String shop_type;
    private String address;
    private String category;
    private String category_id;
    private String entrance;
    /**
     * Sent as text with every request. initParams sets it to "10".
     */
    private String pagesize;
    private String scope;
    private String skill;
    private String from;//非空时点击门店打开地图，否则返回所选门店
    private String type;
    /**
     * Cleared after the first successful response builds the type buttons. Later refetches then
     * reuse those buttons instead of adding another set to rg_shop_type.
     */
    private boolean isFristShopType = true;
    private List<NewShopBean.DataBean.ShopListBean> shopListBeanList = new ArrayList<>();
    /**
     * Collects the load-more pages fetched since the last clear. Every filter, sort, search or
     * type change clears it before refetching.
     */
    private List<NewShopBean.DataBean.ShopListBean> shopListBeanList2 = new ArrayList<>();
    private List<NewShopBean.DataBean.ShopTypeBean> shopTypeBeanList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request. It is reset to 0 on every criteria change and
     * incremented just before each load-more request.
     */
    private int page = 0;
    private StorePopWindow sort;
    private StorePopWindow filtrat;
    private int selectorIndex = -1;

    @Override
    public void initParms(Bundle parms) {
        // The stored value is expected to be "longitude,latitude".
        longitude_latitude = SPUtils.getLongitude_Latitude();
        // Example: "116.4,39.9" gives longitude "116.4". If there is no comma, indexOf returns -1
        // and substring(0, -1) throws StringIndexOutOfBoundsException.
        longitude = longitude_latitude.substring(0, longitude_latitude.indexOf(","));
        // lastIndexOf("") returns the string's length, so this takes everything after the first
        // comma, giving "39.9" in the example above.
        latitude = longitude_latitude.substring(longitude_latitude.indexOf(",") + 1, longitude_latitude.lastIndexOf(""));

        from = getIntent().getStringExtra("from");
        type = getIntent().getStringExtra("usercard");
        // A missing or empty "usercard" extra falls back to "card".
        if (TextUtils.isEmpty(type)) {
            type = "card";
        }


    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_type;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("门店");
        // Must run before getData, because getData reads these fields as query parameters.
        initParams();
        getData();
        // Location runs independently of the shop request. The map centres on the device's own
        // fix, not on the stored coordinates.
        initLocation();
    }

    /**
     * Null until initLocation runs. MyLocationListener, storeMapLocation and onDestroy all
     * dereference it.
     */
    private BaiduMap mBaiduMap = null;

    /**
     * 定位
     */
    private void initLocation() {
        // The listener registered below writes to mBaiduMap, so mBaiduMap is assigned before the
        // client starts.
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocationClient = new LocationClient(MyApp.context);
        // 注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        // The scan span is in milliseconds, so the client requests a fresh fix roughly every 100
        // seconds after the first one.
        option.setScanSpan(100000);
        // 设置需要地址信息
        option.setIsNeedAddress(true);
        // 设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
        // 开始定位
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        // Hides the map's built-in zoom buttons. Zoom is set from code on the first fix instead.
        mMapView.showZoomControls(false);
    }

    /**
     * 添加扎点
     */
    public void storeMapLocation() {
        //定义Maker坐标点
        List<OverlayOptions> options = new ArrayList<>();
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.shop_img_map);
        //构建MarkerOption，用于在地图上添加Marker
        Button button = new Button(this);
        // A single Button is styled once and reused for every shop. Only its text changes inside
        // the loop.
        button.setBackgroundResource(R.drawable.ding_bg_jl);
        button.setTextSize(10);
        button.setTextColor(Color.parseColor("#2e2e2e"));
        button.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < shopListBeanList.size(); i++) {
            // Coordinates arrive as strings. A value that does not parse as a double throws
            // NumberFormatException and stops the loop, so no markers from this call reach
            // addOverlays.
            LatLng point = new LatLng(Double.parseDouble(shopListBeanList.get(i).getCoordinate_Latitude()), Double.parseDouble(shopListBeanList.get(i).getCoordinate_Longitude()));
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);

            /**
             * 添加扎点图标
             */
            options.add(option);
            button.setText(shopListBeanList.get(i).getShop_name());
            // The -50 y offset draws the shop name above the marker's anchor point.
            InfoWindow mInfoWindow = new InfoWindow(button, point, -50);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
        //在地图上批量添加
        mBaiduMap.addOverlays(options);
    }

    /**
     * Restores default criteria: no name, type, sort, address, category or skill filter, a 50000
     * scope, page 0 and pages of 10.
     */
    private void initParams() {
        shop_name = "";
        sort_type = "";
        shop_type = "";
        // Kept as text and sent unchanged as the scope parameter.
        scope = "50000";
        page = 0;
        pagesize = "10";
        entrance = "small_nav";
        address = "";
        category = "";
        skill = "";
    }

    private void getData() {
        // The query is built from the current fields. The skill value goes out under the key
        // "skil", while category_id, m and type are fixed.
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "/mobile_index.php/shop/Shop_Bcar/Shop_Lists/?").addParams("shop_name", shop_name).addParams("shop_type", shop_type).addParams("sort_type", sort_type)
                .addParams("longitude_latitude", longitude + "," + latitude).addParams("scope", scope).addParams("address", address)
                .addParams("page", page + "").addParams("pagesize", pagesize).addParams("category", category)
                .addParams("entrance", entrance).addParams("skil", skill).addParams("category_id", "")
                .addParams("m", "quick").addParams("type", "card").build().execute(new GenericsCallback<NewShopBean>(new JsonGenericsSerializator()) {
            // A failed first-page request is ignored, so the list keeps whatever was shown before.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(NewShopBean response, int id) {
                // "10000" marks success. A null status here throws NullPointerException inside the
                // callback.
                if (response.getStatus().equals("10000") && response.getData() != null) {
                    // Replaces the list reference outright. initRecy then builds a new adapter
                    // over it, which discards any appended pages.
                    shopListBeanList = response.getData().getShop_list();
                    shopTypeBeanList = response.getData().getShop_type();
                    // Runs on every successful response, so the empty view, adapter and load-more
                    // listener are recreated each time and load-more is switched back on.
                    initRecy();
                    if (isFristShopType) {
                        initShopType(shopTypeBeanList);
                        isFristShopType = false;
                    }

                }
            }
        });
        // Logs the path last recorded in GetRequest's static field.
        Log.i("首页图标跳转门店数据", GetRequest.Path);

    }

    /**
     * Position of the most recently checked type button. It doubles as the index into
     * shopTypeBeanList.
     */
    private int index;

    private void initShopType(final List<NewShopBean.DataBean.ShopTypeBean> shopTypeBeanList) {
        // Zero width with weight 1 makes the type buttons share the row equally. The 10 px right
        // margin separates them.
        LinearLayout.LayoutParams lp = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(0, 0, 10, 0);
        for (int i = 0; i < shopTypeBeanList.size(); i++) {
            RadioButton rb = new RadioButton(this);
            // The id equals the list index, which lets the change listener map the checked button
            // back to its entry in shopTypeBeanList.
            rb.setId(i);
            rb.setText(shopTypeBeanList.get(i).getTitle());
            rb.setTextColor(getResources().getColorStateList(R.color.rb_shop_type_textcolor));
            // Removing the radio circle makes each option look like a plain tab styled by the
            // selector background.
            rb.setButtonDrawable(null);
            rb.setBackground(getResources().getDrawable(R.drawable.hp_bg_selelctor));
            rb.setGravity(Gravity.CENTER);
            rb.setLayoutParams(lp);
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // RadioGroup also fires this with false for the button being unchecked. Only
                    // the newly checked one triggers a refetch.
                    if (isChecked) {
                        page = 0;
                        shopListBeanList2.clear();
                        index = buttonView.getId();
                        // call_index from the chosen type becomes the shop_type query value. Sort,
                        // skill and name are left as they were.
                        shop_type = shopTypeBeanList.get(index).getCall_index();
                        getData();
                    }
                }
            });
            rg_shop_type.addView(rb);
        }
    }

    /**
     * 排序
     */
    @OnClick(R.id.rb_sort2)
    public void popSortWindow() {
        // Clears extra pages as soon as the popup opens, even if no position is then chosen.
        shopListBeanList2.clear();
        final String[] data = {"综合排序", "评价排序", "订单排序"};
        // A new popup is built on every tap and anchored to ll_shop_type.
        sort = new StorePopWindow(MyApp.context, data);
        sort.show(ll_shop_type);
        sort.setListener(new StorePopWindow.OnWheelListener() {
            @Override
            public void onWheelPosition(int position) {
                // The chosen label is written on rb_sort1, not on the rb_sort2 button that opened
                // the popup.
                rb_sort1.setText(data[position]);
                page = 0;
                // Each position maps to a sort_type value: 0 gives an empty string, 1 gives
                // "graded" and 2 gives "order".
                switch (position) {
                    case 0:
                        sort_type = "";
                        break;
                    case 1:
                        sort_type = "graded";
                        break;
                    case 2:
                        sort_type = "order";
                        break;
                }
                // Filters are cumulative: the new sort is combined with the current shop_type,
                // skill and shop_name.
                getData();
            }
        });
    }

    /**
     * 筛选
     */
    @OnClick(R.id.rb_filtrat)

    public void popFiltratWindowns() {
        shopListBeanList2.clear();
        final String[] data = {"不限", "代客审车", "车辆救援", "汽车养护", "清洗美容", "划痕补漆"};
        filtrat = new StorePopWindow(MyApp.context, data);
        filtrat.show(ll_shop_type);
        filtrat.setListener(new StorePopWindow.OnWheelListener() {
            @Override
            public void onWheelPosition(int position) {
                page = 0;
                // Both branches show data[position], because data[0] is the same text set here.
                if (position == 0) {
                    rb_filtrat.setText("不限");
                } else {
                    rb_filtrat.setText(data[position]);
                }
                // Each position maps to a fixed skill id string, with 0 clearing the filter. The
                // result is sent as the "skil" parameter.
                switch (position) {
                    case 0:
                        skill = "";
                        break;
                    case 1:
                        skill = "20";
                        break;
                    case 2:
                        skill = "8";
                        break;
                    case 3:
                        skill = "9";
                        break;
                    case 4:
                        skill = "15";
                        break;
                    case 5:
                        skill = "16";
                        break;
                }
                getData();
            }
        });
    }

    @OnClick(R.id.rb_sort3)
    public void search() {
        shopListBeanList2.clear();
        String content = et_search.getText().toString();
        // isEmpty only checks for null or zero length, so a query of spaces is still sent.
        if (TextUtils.isEmpty(content)) {
            Anmiation.Sharke(et_search);
            Snackbar.make(tv_title, "搜索内容不能为空", Snackbar.LENGTH_SHORT).show();
        } else {
            // A new search keeps address and scope but drops sort, type and skill. Their button
            // labels are left unchanged.
            shop_name = content;
            page = 0;
            sort_type = "";
            shop_type = "";
            skill = "";
            getData();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void initRecy() {
        // The list uses the application context rather than the activity for its layout manager.
        recy_md.setLayoutManager(new LinearLayoutManager(MyApp.context));
        TextView tv_empty = new TextView(MyApp.getInstance());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_empty.setLayoutParams(lp2);
        tv_empty.setText("没有找到符合的门店,请换个搜索条件试试");
        // The empty-state image sits above the message text, 20 px away, with 240 px of top
        // padding.
        tv_empty.setCompoundDrawablesRelativeWithIntrinsicBounds(null, emptyDrawable, null, null);
        tv_empty.setCompoundDrawablePadding(20);
        tv_empty.setGravity(Gravity.CENTER);
        tv_empty.setPadding(0, 240, 0, 0);
        recy_md.setEmptyView(tv_empty);
        // The adapter wraps the shopListBeanList reference held at this moment. Later replacement
        // of that field does not reach an existing adapter.
        adapter = new CommonAdapter<NewShopBean.DataBean.ShopListBean>(this, R.layout.near_shop_item, shopListBeanList) {
            @Override
            protected void convert(ViewHolder holder, final NewShopBean.DataBean.ShopListBean shopListBean, int position) {
                // The 102 by 82 dp thumbnail size is converted to pixels so Glide decodes at
                // display size before cropping and rounding the corners by 5.
                int w1 = DpPXUtil.dip2px(mContext, 102);
                int h1 = DpPXUtil.dip2px(mContext, 82);
                ImageView iv_shop = (ImageView) holder.getView(R.id.iv_shop);
                Glide.with(mContext).load(shopListBean.getShop_img()).override(w1, h1).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5)).into(iv_shop);

                holder.setText(R.id.tv_shop_company, shopListBean.getShop_name());//店名
                holder.setText(R.id.tv_shop_time, "营业时间: " + shopListBean.getStart_time() + "-" + shopListBean.getEnd_time());//营业时间
                holder.setText(R.id.tv_shop_score, shopListBean.getShop_pf());//评分
                holder.setText(R.id.tv_shop_deal_amount, "已成交" + shopListBean.getOrder_number() + "单");//成交量
                holder.setText(R.id.tv_shop_address, shopListBean.getShop_address());//地址
                holder.setText(R.id.tv_shop_type, shopListBean.getShop_type());//门店类型

                // Example: a distance of 2345 gives 2345 / 100 = 23, rint gives 23 and dividing by
                // 10 shows "2.3km". Values below 1000 are shown as raw metres.
                if (shopListBean.getDistance() >= 1000) {
                    double distance = Math.rint(shopListBean.getDistance() / 100) / 10;
                    holder.setText(R.id.tv_distance, distance + "km");//距离
                    Log.i(TAG, "distance: " + distance);
                } else {
                    holder.setText(R.id.tv_distance, shopListBean.getDistance() + "m");//距离
                }
                // 门店内商品
                RecyclerView recy = holder.getView(R.id.hp_recy5);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recy.setLayoutManager(manager);
                // Each shop row gets its own horizontal product strip, with a new manager and
                // adapter on every bind.
                final List<NewShopBean.DataBean.ShopListBean.ProductListBean> productListBeen = shopListBean.getProduct_list();
                CommonAdapter<NewShopBean.DataBean.ShopListBean.ProductListBean> InnerAdapter = new CommonAdapter<NewShopBean.DataBean.ShopListBean.ProductListBean>(mContext, R.layout.near_shop_goods_item, productListBeen) {
                    @Override
                    protected void convert(ViewHolder holder, final NewShopBean.DataBean.ShopListBean.ProductListBean productListBean, int position) {
                        // Product images are decoded at 70 by 70 dp in pixels and then rounded the
                        // same way as the shop thumbnail.
                        int w2 = DpPXUtil.dip2px(mContext, 70);
                        int h2 = DpPXUtil.dip2px(mContext, 70);
                        ImageView iv_goods = holder.getView(R.id.iv_shop_display_goods);
                        Glide.with(mContext).load(productListBean.getProduct_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(w2, h2)
                                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5)).into(iv_goods);//商品图片
                        holder.setText(R.id.tv_shop_goods, productListBean.getTitle());//商品名
                        holder.setText(R.id.tv_price, "¥ " + productListBean.getSeal_price());//商品价格
                    }
                };

                recy.setAdapter(InnerAdapter);

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // A non-empty "from" extra opens the map screen for the tapped shop. Otherwise the
                // shop is returned to the caller.
                if (!TextUtils.isEmpty(from)) {
                    intent.setClass(MyApp.context, MapActivity.class);
                    // The click position is treated as one ahead of the list index, so position 1
                    // selects the first shop.
                    intent.putExtra("shopAddress", shopListBeanList.get(position - 1).getShop_name());
                    intent.putExtra("lon", shopListBeanList.get(position - 1).getCoordinate_Longitude());
                    intent.putExtra("lat", shopListBeanList.get(position - 1).getCoordinate_Latitude());
                    startActivity(intent);
                } else {
                    // The shop id is converted to a string and returned with RESULT_OK under
                    // "mdID", alongside "name". finish then closes the screen.
                    intent.putExtra("mdID", String.valueOf(shopListBeanList.get(position - 1).getShop_id()));
                    intent.putExtra("name", shopListBeanList.get(position - 1).getShop_name());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy_md.setAdapter(adapter);
        // Re-enabled on every rebuild, which undoes a previous end-of-list state.
        recy_md.setLoadingMoreEnabled(true);// 上拉加载
        recy_md.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                Loadmore();
            }
        });
    }

    private void Loadmore() {
        // Incremented before the request, so the first load-more after a reset asks for page 1.
        page++;
        // Same query as getData except for the incremented page.
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "/mobile_index.php/shop/Shop_Bcar/Shop_Lists/?").addParams("shop_name", shop_name).addParams("shop_type", shop_type).addParams("sort_type", sort_type)
                .addParams("longitude_latitude", longitude + "," + latitude).addParams("scope", scope).addParams("address", address)
                .addParams("page", page + "").addParams("pagesize", pagesize).addParams("category", category)
                .addParams("entrance", entrance).addParams("skil", skill).addParams("category_id", "")
                .addParams("m", "quick").addParams("type", "card").build().execute(new GenericsCallback<NewShopBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends the loading indicator so the list can request again.
                recy_md.setLoadMoreComplete();
            }

            @Override
            public void onResponse(NewShopBean response, int id) {
                String status = response.getStatus();
                if ("10000".equals(status)) {
                    // A null data block is treated like an empty page and ends loading.
                    List<NewShopBean.DataBean.ShopListBean> list = response.getData() != null ? response.getData().getShop_list() : null;
                    // The loading state ends before the list is updated, whichever branch follows.
                    recy_md.setLoadMoreComplete();
                    if (list != null && list.size() > 0) {
                        // The page was already raised before the request was sent.
                        // shopListBeanList2 holds every extra page since the last clear, and
                        // adapter.add is handed that whole collection.
                        shopListBeanList2.addAll(list);
                        adapter.add(shopListBeanList2, true);
                        recy_md.setLoadingMoreEnabled(true);
                    } else {
                        // Stops further load-more until initRecy re-enables it after the next
                        // successful first-page fetch.
                        recy_md.setLoadingMoreEnabled(false);
                        ToastUtils.showShortToast(MyApp.getInstance(), "全部加载完毕......");
                    }
                } else {
                    // A non-success status ends loading but keeps load-more enabled and leaves
                    // page at its raised value.
                    recy_md.setLoadMoreComplete();
                    Log.i(TAG, "onResponse: 请求失败" + status);
                }
            }
        });
        Log.i("加载更多门店", com.example.mylibrary.HttpClient.request.GetRequest.Path);

    }


    @OnClick(R.id.iv_back)//返回上一页
    public void back() {
        onBackPressed();
    }

    private LocationClient mLocationClient;

    /**
     * Receives each fix from LocationClient and moves the my-location marker. Only the first fix
     * also moves the camera.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The location description is collected here but not used further in this method.
            StringBuilder currenPosition = new StringBuilder();
            String locationDescribe = bdLocation.getLocationDescribe();
            currenPosition.append(locationDescribe);
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            // Centres on the fix and then zooms to 16. Clearing the flag keeps later fixes from
            // pulling the camera back while the user pans.
            if (isFristLocation) {
                double Latitude = bdLocation.getLatitude(); // 获取纬度信息
                double Longitude = bdLocation.getLongitude(); // 获取经度信息
                LatLng ll = new LatLng(Latitude, Longitude);
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(update);
                update = MapStatusUpdateFactory.zoomTo(16f);
                mBaiduMap.animateMapStatus(update); // 地图定位和放大倍数
                isFristLocation = false;
            }
        }
    }

    /**
     * Starts true, so the first fix received recentres the map.
     */
    boolean isFristLocation = true;

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the host's lifecycle calls forwarded. These keep rendering in step with
        // the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Stops location updates before the map is destroyed, so the listener does not write to a
     * torn-down map. mMapView is nulled afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭服务
        mLocationClient.stop();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }


}
