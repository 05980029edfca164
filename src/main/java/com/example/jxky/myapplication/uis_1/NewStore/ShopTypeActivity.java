/*
 * Shows nearby shops of one category in a paged list with a row of shop-type tabs, sort and skill
 * pop-ups, a name search and a Baidu map. The base activity calls initParms first to read the
 * intent extras, then doBusiness, which sets default query fields and starts the first request.
 * Every query built by getData, and every Loadmore page, reads the same shared fields (sort_type,
 * shop_type, skill, shop_name, page and the coordinates). Each UI choice changes one of those
 * fields, resets page to 0, clears the load-more buffer and calls getData again. The map runs
 * alongside the list and only follows the device location.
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.View.PopWindow.StorePopWindow;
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
 * 首页图标跳转的门店列表，按类型展示
 */
public class ShopTypeActivity extends MyBaseAcitivity implements View.OnClickListener {
    private String pagesize;
    private String category;
    private String category_id;
    private String shop_name;
    private String entrance;
    private String shop_type;
    private String sort_type;
    private String skill;
    private String longitude;
    private String latitude;
    private String longitude_latitude;
    /**
     * Search radius, sent as a string; initParams sets it to 50000 (50 km per its comment) and
     * nothing shown changes it afterwards.
     */
    private String scope;
    private String address;
    /**
     * Cleared after the first successful response builds the type buttons, so later getData
     * reloads do not add a second row of RadioButtons.
     */
    private boolean isFristShopType = true;
    /**
     * Shops from the latest first-page response; getData replaces the whole list, and the list
     * adapter and item clicks read from it.
     */
    private List<NewShopBean.DataBean.ShopListBean> shopListBeanList = new ArrayList<>();
    /**
     * Collects the shops returned by Loadmore; each new sort, skill filter, type choice or search
     * clears it so pages from an earlier query are not mixed in.
     */
    private List<NewShopBean.DataBean.ShopListBean> shopListBeanList2 = new ArrayList<>();
    private List<NewShopBean.DataBean.ShopTypeBean> shopTypeBeanList = new ArrayList<>();
    /**
     * Page index sent with each request; every new query resets it to 0, and Loadmore advances it
     * only after a non-empty page arrives.
     */
    private int page = 0;
    private CommonAdapter<NewShopBean.DataBean.ShopListBean> adapter;
    private StorePopWindow sort;
    private LocationClient mLocationClient;
    boolean isFristLocation = true;//是否是第一次定位
    private BaiduMap mBaiduMap = null;
    private int selectorIndex = -1;
    private StorePopWindow filtrat;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Index of the checked type button, which equals the button's view id as set in initShopType.
     */
    private int index;
    @BindDrawable(R.drawable.store_img_empty)
    Drawable emptyDrawable;
    @BindView(R.id.rg_shop_type)
    RadioGroup rg_shop_type;
    @BindView(R.id.rg_sort)
    RadioGroup rg_sort;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_md2)
    PullToRefreshRecyclerView recy_md;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.ll_shop_type)
    LinearLayout ll_shop_type;
    @BindView(R.id.rb_sort1)
    RadioButton rb_sort1;
    @BindView(R.id.rb_sort2)
    RadioButton rb_sort2;
    @BindView(R.id.rb_sort3)
    RadioButton rb_sort3;
    @BindView(R.id.rb_filtrat)
    RadioButton rb_filtrat;
    @Override
    public void initParms(Bundle parms) {
        longitude_latitude = getIntent().getStringExtra("longitude_latitude");
        // The extra must hold "longitude,latitude" and must not be null: a null extra throws here,
        // and a missing comma makes indexOf return -1 so substring(0, -1) throws. lastIndexOf("")
        // returns the string length, so latitude is everything after the first comma;
        // "116.40,39.91" gives longitude "116.40" and latitude "39.91".
        longitude = longitude_latitude.substring(0, longitude_latitude.indexOf(","));
        latitude = longitude_latitude.substring(longitude_latitude.indexOf(",") + 1, longitude_latitude.lastIndexOf(""));
        skill = getIntent().getStringExtra("skill");
        category = getIntent().getStringExtra("category");
        category_id = getIntent().getStringExtra("category_id");
        shop_name = getIntent().getStringExtra("shop_name");
        entrance = getIntent().getStringExtra("entrance");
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
        // initParams must run before getData so the first query sends the defaults for sort, type,
        // radius, page and page size rather than unset fields.
        initParams();
        getData();
        // Location starts after the request is sent; the list does not wait for a location fix,
        // because the query uses the coordinates passed in with the intent.
        initLocation();
    }

    private void initLocation() {
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The listener is registered before start() so the first fix already reaches
        // MyLocationListener.
        mLocationClient = new LocationClient(MyApp.context);

        mLocationClient.registerLocationListener(new MyLocationListener());

        LocationClientOption option = new LocationClientOption();
        // 100 * 1000 ms asks for a new fix every 100 seconds after the first.
        option.setScanSpan(100 * 1000);//多少毫秒扫描一次
        option.setIsNeedAddress(true);//设置位置信息
        option.setIsNeedLocationDescribe(true);//设置位置文本描述
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        //隐藏地图上的缩放按钮
        mMapView.showZoomControls(false);

    }

    /**
     * Places one marker for each shop in shopListBeanList and shows an info window with the shop
     * name at the same point. Coordinates are parsed with Double.parseDouble, so a null or
     * non-numeric coordinate string throws before any overlay is added.
     */
    public void storeMapLocation() { //按门店定位
        List<OverlayOptions> options = new ArrayList<>();//标注覆盖图层 集合
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.shop_img_map);
        // One Button serves every info window; its text is rewritten on each pass of the loop.
        Button button = new Button(this);
        button.setBackgroundResource(R.drawable.ding_bg_jl);
        button.setTextSize(10);
        button.setTextColor(Color.parseColor("#2e2e2e"));
        button.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < shopListBeanList.size(); i++) {
            // LatLng takes latitude first, so the shop's latitude string is parsed before its
            // longitude.
            LatLng point = new LatLng(Double.parseDouble(shopListBeanList.get(i).getCoordinate_Latitude()), Double.parseDouble(shopListBeanList.get(i).getCoordinate_Longitude()));
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            options.add(option);
            button.setText(shopListBeanList.get(i).getShop_name());

            // The info window is anchored to the marker point with a y offset of -50.
            InfoWindow mInfoWindow = new InfoWindow(button, point, -50);

            mBaiduMap.showInfoWindow(mInfoWindow);

        }
        // 将所有的覆盖物添加到地图上
        mBaiduMap.addOverlays(options);

    }

    /**
     * Resets the query to its defaults: no sort, no type, a 50000 radius, page 0, 10 shops per
     * page and no address.
     */
    private void initParams() {
        sort_type = "";//排序类型
        shop_type = "";
        scope = "50000";//50公里内
        page = 0;//页
        pagesize = "10";//数量
        address = "";
    }

    /**
     * Fetches page `page` for the current fields and, on success, rebuilds the whole list from the
     * reply; initShopType runs only for the first successful reply.
     */
    private void getData() {
        // The first page query sends the pair in the incoming "longitude,latitude" order. It also
        // sends the technique filter under the key "skill" and the chosen sort_type.
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "/mobile_index.php/shop/Shop/Shop_Lists/?")
                .addParams("shop_name", shop_name)
                .addParams("sort_type", sort_type)
                .addParams("shop_type", shop_type)
                .addParams("longitude_latitude", longitude + "," + latitude)
                .addParams("scope", scope)
                .addParams("address", address)
                .addParams("page", page + "")
                .addParams("pagesize", pagesize)
                .addParams("category", category)
                .addParams("entrance", entrance)
                .addParams("skill", skill)//搜索条件
                .addParams("category_id", category_id)
                .build()
                .execute(new GenericsCallback<NewShopBean>(new JsonGenericsSerializator()) {

                    // A failed request leaves the current list, page and buttons as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(NewShopBean response, int id) {
                        // Only status "10000" counts as success; any other status, or a reply
                        // without data, leaves the screen unchanged.
                        if (response.getStatus().equals("10000")) {
                            if (response.getData() != null) {
                                // The reply's list replaces the field, and initRecy then builds a
                                // new adapter around it.
                                shopListBeanList = response.getData().getShop_list();
                                shopTypeBeanList = response.getData().getShop_type();
                                initRecy();
                                if (isFristShopType) {
                                    initShopType(shopTypeBeanList);
                                    isFristShopType = false;
                                }
                            }
                        }

                    }
                });
        // execute is asynchronous, so this logs the request path right after it is sent, before
        // any response.
        Log.i("首页图标跳转门店数据", GetRequest.Path);

    }

    /**
     * Adds one equal-width RadioButton to rg_shop_type for each type in the list. Checking a
     * button reloads the first page filtered by that type's call index.
     */
    private void initShopType(final List<NewShopBean.DataBean.ShopTypeBean> shopTypeBeanList) {
        // Width 0 with weight 1 splits the row evenly among the buttons, with a 10 px right margin
        // on each.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(0, 0, 10, 0);
        for (int i = 0; i < shopTypeBeanList.size(); i++) {
            RadioButton rb = new RadioButton(this);
            // The view id is set to the list index, which lets the listener recover the type from
            // buttonView.getId().
            rb.setId(i);
            rb.setText(shopTypeBeanList.get(i).getTitle());
            rb.setTextColor(getResources().getColorStateList(R.color.rb_shop_type_textcolor));
            rb.setButtonDrawable(null);
            rb.setBackground(getResources().getDrawable(R.drawable.hp_bg_selelctor));
            rb.setGravity(Gravity.CENTER);
            rb.setLayoutParams(lp);
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A RadioGroup also reports the button that becomes unchecked; only the newly
                    // checked one starts a request.
                    if (isChecked) {
                        page = 0;
                        shopListBeanList2.clear();
                        index = buttonView.getId();
                        // Reads from the list passed to this method, which is the type list of the
                        // first successful response.
                        shop_type = shopTypeBeanList.get(index).getCall_index();
                        getData();
                    }
                }
            });
            rg_shop_type.addView(rb);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Rebuilds the layout manager, empty view, adapter and load-more listener; getData calls it
     * after every successful first-page reply.
     */
    private void initRecy() {
        LinearLayoutManager manager = new LinearLayoutManager(MyApp.context);
        recy_md.setLayoutManager(manager);
        // Shown by the pull-to-refresh list when the adapter holds no shops: a centred message
        // under the empty-store image, pushed down by 240 px of top padding.
        TextView tv_empty = new TextView(MyApp.getInstance());//当数据为空时
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tv_empty.setLayoutParams(emptyParams);
        tv_empty.setText("没有找到符合的门店,请换个搜索条件试试");
        tv_empty.setCompoundDrawablesRelativeWithIntrinsicBounds(null, emptyDrawable, null, null);
        tv_empty.setCompoundDrawablePadding(20);
        tv_empty.setGravity(Gravity.CENTER);
        tv_empty.setPadding(0, 240, 0, 0);
        recy_md.setEmptyView(tv_empty);
        // The adapter is built on the shopListBeanList reference current at this moment, which is
        // the list just received.
        adapter = new CommonAdapter<NewShopBean.DataBean.ShopListBean>(this, R.layout.near_shop_item, shopListBeanList) {
            @Override
            protected void convert(ViewHolder holder, NewShopBean.DataBean.ShopListBean shopListBean, int position) {
                int w1 = DpPXUtil.dip2px(mContext, 102);
                int h1 = DpPXUtil.dip2px(mContext, 82);
                ImageView iv_shop = holder.getView(R.id.iv_shop);
                Glide.with(mContext).load(shopListBean.getShop_img()).
                        override(w1, h1).
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).
                        transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 5)}).
                        into(iv_shop);
                holder.setText(R.id.tv_shop_company, shopListBean.getShop_name());
                holder.setText(R.id.tv_shop_time, "营业时间: " + shopListBean.getStart_time() + "-" + shopListBean.getEnd_time());
                holder.setText(R.id.tv_shop_score, shopListBean.getShop_pf());
                holder.setText(R.id.tv_shop_deal_amount, "已成交" + shopListBean.getOrder_number() + "单");
                holder.setText(R.id.tv_shop_address, shopListBean.getShop_address());
                holder.setText(R.id.tv_shop_type, shopListBean.getShop_type());
                // Distances of 1000 and above are shown in km with one decimal: 2345 becomes 23
                // after dividing by 100, rint keeps 23, and dividing by 10.0 gives "2.3km". 999
                // stays "999m".
                if (shopListBean.getDistance() >= 1000) {
                    //距离不小于1000米时换算为km
                    double distance = Math.rint(shopListBean.getDistance() / 100) / 10.0;
                    holder.setText(R.id.tv_distance, distance + "km");
                    Log.i(TAG, "distance: " + distance);
                } else {
                    holder.setText(R.id.tv_distance, shopListBean.getDistance() + "m");
                }
                // Each shop row holds its own horizontal list of products, and a new inner adapter
                // is built every time the row is bound.
                RecyclerView recy = holder.getView(R.id.hp_recy5);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recy.setLayoutManager(manager);
                List<NewShopBean.DataBean.ShopListBean.ProductListBean> productListBeen = shopListBean.getProduct_list();
                CommonAdapter<NewShopBean.DataBean.ShopListBean.ProductListBean> InnerAdapter = new CommonAdapter<NewShopBean.DataBean.ShopListBean.ProductListBean>(mContext, R.layout.near_shop_goods_item, productListBeen) {
                    @Override
                    protected void convert(ViewHolder holder, NewShopBean.DataBean.ShopListBean.ProductListBean productListBean, int position) {
                        int w2 = DpPXUtil.dip2px(mContext, 70);
                        int h2 = DpPXUtil.dip2px(mContext, 70);
                        ImageView iv_goods = holder.getView(R.id.iv_shop_display_goods);
                        Glide.with(mContext).
                                load(productListBean.getProduct_img()).
                                diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                override(w2, h2).transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 5)}).
                                into(iv_goods);
                        holder.setText(R.id.tv_shop_goods, productListBean.getTitle());
                        holder.setText(R.id.tv_price, "¥ " + productListBean.getSeal_price());
                    }
                };
                recy.setAdapter(InnerAdapter);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MyApp.context, NewStoreActivity.class);
                // The click position is shifted down by one before indexing shopListBeanList, so
                // position 1 opens the first shop.
                intent.putExtra("shop_id", shopListBeanList.get(position - 1).getShop_id());
                // The raw coordinate extra received by this activity is passed on unchanged.
                intent.putExtra("longitude_latitude", longitude_latitude);
                intent.putExtra("shop_name", shopListBeanList.get(position - 1).getShop_name());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy_md.setAdapter(adapter);
        // Load more is re-enabled on every rebuild, so a new query can page again after an earlier
        // one reached its end.
        recy_md.setLoadingMoreEnabled(true);
        recy_md.setPullToRefreshListener(new PullToRefreshListener() {
            // Pull-to-refresh is accepted but starts no request.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                Loadmore();
            }
        });
    }

    /**
     * Requests the next page for the current fields and appends it through the adapter. The
     * pull-to-refresh list calls it from onLoadMore.
     */
    private void Loadmore() {
        // Unlike getData, this request sends the coordinate extra exactly as it arrived.
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop/Shop_Lists/?shop_name=")
                .addParams("sort_type", sort_type)
                .addParams("shop_type", shop_type)
                .addParams("longitude_latitude", longitude_latitude)
                .addParams("scope", scope)
                .addParams("address", address)
                .addParams("page", page + "")
                .addParams("pagesize", pagesize)
                .addParams("category", category)
                .addParams("entrance", entrance)
                .addParams("category_id", category_id)
                .addParams("skill", skill)
                .addParams("shop_name", shop_name)
                .build()
                .execute(new GenericsCallback<NewShopBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Completing load-more on error stops the loading indicator, so the user
                        // can try again.
                        recy_md.setLoadMoreComplete();
                    }

                    @Override
                    public void onResponse(NewShopBean response, int id) {
                        String status = response.getStatus();
                        if ("10000".equals(status)) {
                            // A "10000" reply without data counts as the end of the results.
                            List<NewShopBean.DataBean.ShopListBean> list = response.getData() != null ? response.getData().getShop_list() : null;

                            // Load-more is marked complete before either branch, so the footer is
                            // released whether or not shops arrived.
                            recy_md.setLoadMoreComplete();
                            if (list != null && list.size() > 0) {
                                // page advances only after a non-empty page, so an empty or failed
                                // reply leaves it in place for the next attempt.
                                page++;
                                shopListBeanList2.addAll(list);
                                // The whole accumulated buffer is passed, not only the page just
                                // received.
                                adapter.add(shopListBeanList2, true);
                                recy_md.setLoadingMoreEnabled(true);
                            } else {
                                // An empty page turns off further load-more until initRecy runs
                                // again for a new query.
                                recy_md.setLoadingMoreEnabled(false);
                                ToastUtils.showShortToast(MyApp.getInstance(), "全部加载完毕......");
                            }
                        } else {
                            // A non-"10000" status only releases the footer and logs the status;
                            // page and the list stay unchanged.
                            recy_md.setLoadMoreComplete();
                            Log.i(TAG, "onResponse: 请求失败" + status);
                        }
                    }
                });
        Log.i("加载更多门店", GetRequest.Path);
    }

    @OnClick(R.id.rb_sort)
    public void popSortWindow() {
        // The buffer is cleared as soon as the pop-up opens, before a choice is made.
        shopListBeanList2.clear();
        final String[] data = {"综合排序", "评价排序", "订单排序"};
        // A new pop-up is built on every tap, and its listener captures this call's data array.
        sort = new StorePopWindow(MyApp.context, data);
        sort.show(ll_shop_type);
        sort.setListener(new StorePopWindow.OnWheelListener() {
            @Override
            public void onWheelPosition(int position) {
                // The sort tab shows the chosen label, so data and the switch below must stay in
                // the same order.
                rb_sort1.setText(data[position]);
                page = 0;
                // Position maps to sort_type in the order of data. getData sends sort_type, so the
                // choice reaches the server with the first page.
                switch (position) {
                    case 0:
                        sort_type = "";//综合排序
                        break;
                    case 1:
                        sort_type = "graded";//评价排序
                        break;
                    case 2:
                        sort_type = "order";//订单排序
                        break;
                }
                getData();
            }
        });
    }
    @OnClick(R.id.rb_filtrat)
    public void popFiltratWindowns(){
        // As with sorting, the load-more buffer is cleared when the pop-up opens.
        shopListBeanList2.clear();
        final String[] data = {"不限","代客审车","车辆救援","汽车养护","清洗美容","划痕补漆"};
        filtrat = new StorePopWindow(MyApp.context,data);
        filtrat.show(ll_shop_type);
        filtrat.setListener(new StorePopWindow.OnWheelListener() {
            @Override
            public void onWheelPosition(int position) {
                page = 0;
                // Position 0 shows "不限"; any other position shows its own entry from data.
                if (position == 0){
                    rb_filtrat.setText("不限");
                }else {
                    rb_filtrat.setText(data[position]);
                }
                // Each position maps to the skill code sent by getData; position 0 clears the
                // filter with an empty code, and the codes follow the order of data.
                switch (position){
                    case 0:
                        skill = "";
                        break;
                    case 1:
                        skill = "20";//代客审车
                        break;
                    case 2:
                        skill = "8";//车辆救援
                        break;
                    case 3:
                        skill = "9";//汽车养护
                        break;
                    case 4:
                        skill = "15";//清洗美容
                        break;
                    case 5:
                        skill = "16";//划痕补漆
                        break;
                }
                getData();
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void search() {
        // The buffer is cleared even when the search text is empty and no request is sent.
        shopListBeanList2.clear();
        String content = et_search.getText().toString();
        // Empty input only shakes the field and shows a Snackbar; shop_name and the other filters
        // stay as they were.
        if (TextUtils.isEmpty(content)) {
            Anmiation.Sharke(et_search);
            Snackbar.make(tv_title, "搜索内容不能为空", Snackbar.LENGTH_SHORT).show();
        } else {
            // A search replaces shop_name and resets sort, type and skill to "any", so the new
            // name is queried without the earlier filters.
            shop_name = content;
            page=0;
            sort_type="";//综合排序
            shop_type="";//类型不限
            skill="";//不限
            getData();
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu's MapView must receive the activity's resume and pause calls to keep its rendering
        // in step.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped and the location layer turned off before the map is
        // destroyed, because the listener writes to mBaiduMap.
        super.onDestroy();
        //停止定位服务
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // The MapView is destroyed last, and then the field is set to null.
        mMapView = null;
    }

    /**
     * Receives each location fix: every fix moves the my-location marker, and only the first one
     * also moves the camera.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            StringBuilder currenPosition = new StringBuilder();
            currenPosition.append(bdLocation.getLocationDescribe());
            //构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            // Accuracy radius, direction and position from each fix update the blue location
            // marker on the map.
            mBaiduMap.setMyLocationData(locData);

            // isFristLocation makes the centring run once, so later fixes every 100 seconds do not
            // pull the camera away from where the user has panned.
            if (isFristLocation) {

                double Latitude = bdLocation.getLatitude();
                double Longitude = bdLocation.getLongitude();
                LatLng ll = new LatLng(Latitude, Longitude);
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(update);
                // After centring on the fix, the map animates to zoom level 16.
                update = MapStatusUpdateFactory.zoomTo(16f);
                mBaiduMap.animateMapStatus(update);
                isFristLocation = false;
            }
        }


    }


}
