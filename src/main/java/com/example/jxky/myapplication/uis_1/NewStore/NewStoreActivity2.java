/*
 * Shows a list and a map of shops near the device, loaded page by page from the shop-list
 * endpoint. doBusiness sets the default query fields, starts location tracking and builds the
 * list, in that order. The first location fix stores the coordinates and province and calls
 * getShopData. getShopData resets paging, replaces the list contents and redraws the map markers.
 * The radio groups, the two popup wheels and the search box each change the shared query fields
 * and call getShopData again, while pull-up load-more calls Loadmore to append the next page. The
 * lifecycle overrides pass resume, pause and destroy on to the MapView.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.jxky.myapplication.uis_1.LoginActivity;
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
 * One listener instance serves both radio groups, so onCheckedChanged tells them apart by the
 * checked id and, for the default case, by the group reference.
 */
public class NewStoreActivity2 extends MyBaseAcitivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ll_Second_fragment)
    LinearLayout parent;
    @BindView(R.id.rg_sort)
    RadioGroup rg1;
    @BindView(R.id.rg_shop_type)
    RadioGroup rg2;
    @BindView(R.id.recy_md2)
    PullToRefreshRecyclerView recyclerView;

    @BindDrawable(R.drawable.store_img_empty)
    Drawable emptyDrawable;

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.rb_sort1)
    TextView rb_sort1;
    @BindView(R.id.rb_sort2)
    TextView rb_sort2;
    @BindView(R.id.rb_sort3)
    TextView rb_sort3;
    @BindView(R.id.rb_filtrat)
    TextView rb_filtrat;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.mapview)
    MapView mMapView;
    private LocationClient mLocationClient;

    /**
     * Holds the shops behind the current list rows and map markers. getShopData replaces it and
     * Loadmore appends to it, and both the item-click handler and storeMapLocation index into it.
     */
    private List<NewShopBean.DataBean.ShopListBean> shopListBeanList = new ArrayList<>();

    private CommonAdapter<NewShopBean.DataBean.ShopListBean> adapter;
    /**
     * Each query field from here to shop_name starts with the value set in initShopListParams and
     * is later changed by the filter, sort and search handlers.
     */
    private String sort_type; //排序方式
    private String shop_type; // 门店类型
    private String longitude_latitude;
    private String scope;
    private String address;
    private String page;
    private String pagesize;
    private String category;
    private String entrance;
    private String category_id;
    private String skill;
    private String shop_name;

    /**
     * Zero-based index of the next page to request. getShopData resets it to 0, and it advances
     * only after a full page arrives.
     */
    private int mCurrentPageIndex = 0;
    /**
     * Filled only from the first location fix. Until then they are 0.0 and province is null, so a
     * filter change made before that fix sends "0.0,0.0" as the position.
     */
    private double Longitude, Latitude;
    private String province;
    /**
     * Each popup is created again on every tap of its label, and the field keeps only the most
     * recent one.
     */
    private StorePopWindow sort, filtrat;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_second;
    }

    /**
     * Runs initShopListParams before initLocation so the query fields already hold their defaults
     * when the first location callback triggers a request.
     */
    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("门店");
        tv_back.setText("返回");
        initShopListParams();
        initLocation();
        initRecy();
        rg1.setOnCheckedChangeListener(this);
        rg2.setOnCheckedChangeListener(this);
    }

    /**
     * Limits the shop request and the camera move to the first location callback. Later periodic
     * fixes only move the location dot.
     */
    boolean isFristLocation = true;
    private BaiduMap mBaiduMap = null;

    /**
     * The location layer must be enabled before MyLocationData is set, or the dot does not show.
     */
    private void initLocation() {
        // 初始化地图
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //定位
        mLocationClient = new LocationClient(MyApp.context);
        //声明LocationClient类

        mLocationClient.registerLocationListener(new MyLocationListener());
        // With a scan span of 100000 ms the client reports again about every 100 seconds until
        // onDestroy stops it.
        LocationClientOption option = new LocationClientOption();

        option.setScanSpan(100000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        mLocationClient.setLocOption(option);
        // Results arrive asynchronously through MyLocationListener.onReceiveLocation, not from
        // this call.
        mLocationClient.start();

        // 不显示地图缩放控件（按钮控制栏）
        mMapView.showZoomControls(false);


    }

    //实现BDLocationListener接口,BDLocationListener为结果监听接口，异步获取定位结果
    public class MyLocationListener implements BDLocationListener {
        /**
         * Runs on every location report. It always updates the dot on the map, but only the first
         * report stores the coordinates, loads shops and recentres the map.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // The builder collects the location description but is never read after this.
            StringBuilder currenPosition = new StringBuilder();
            currenPosition.append(bdLocation.getLocationDescribe());//获取当前位置

            //地图上绘制定位点
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    // 设置定位数据的精度信息，单位：米
                    .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();

            // 设置定位数据, 只有先允许定位图层后设置数据才会生效
            mBaiduMap.setMyLocationData(locData);


            if (isFristLocation) {
                Latitude = bdLocation.getLatitude();//获取纬度信息
                Longitude = bdLocation.getLongitude();//获取经度信息
                province = bdLocation.getProvince();

                // The shop request starts before the camera animation, so the markers may appear
                // while the map is still moving.
                getShopData(Longitude, Latitude, province);

                LatLng ll = new LatLng(Latitude, Longitude);
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(update);
                // The zoom to level 16 is issued as a second animation after the move to the new
                // centre.
                update = MapStatusUpdateFactory.zoomTo(16f);
                mBaiduMap.animateMapStatus(update);
                isFristLocation = false;
            }
        }
    }

    /**
     * A sort button maps to a sort_type and a shop-type button maps to a shop_type, then the first
     * page is reloaded. For example, checking rb_shop_type3 sets shop_type to "league_shop" and
     * leaves sort_type as it was.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_sort2:
                sort_type = "distance";
                break;
            case R.id.rb_sort3:
                sort_type = "order";
                break;
            case R.id.rb_shop_type2:
                shop_type = "city_center_shop";  //市中心
                break;
            case R.id.rb_shop_type3:
                shop_type = "league_shop";
                break;
            case R.id.rb_shop_type4:
                shop_type = "community_shop";
                break;
            // Any id not listed, such as rb_sort1 or the first shop-type button, falls through
            // here. Only the shop-type group clears its field, so choosing rb_sort1 keeps the
            // previous sort_type.
            default:
                if (group == rg2) {
                    shop_type = "";
                }
                break;
        }
        // Runs for every checked change, including the "all" options, so each tap refetches page
        // 0.
        getShopData(Longitude, Latitude, province);
    }

    /**
     * scope is a radius in metres, so "50000" means 50 km. pagesize "10" must agree with the
     * greater-than-9 checks that decide whether another page exists.
     */
    private void initShopListParams() {
        sort_type = "";
        shop_type = "";
        longitude_latitude = "";
        //m为单位
        scope = "50000";
        address = "";
        page = "0";
        pagesize = "10";
        category = "";
        entrance = "nav";
        category_id = "236,239";
        skill = "";
        shop_name = "";

    }

    /**
     * Requests page 0 with the current filter fields and the given coordinates and province. On
     * status "10000" it replaces the list, sets load-more and redraws the markers. Any other
     * status is only logged.
     */
    private void getShopData(double Longitude, double Latitude, String province) {
        // Resetting the index here means every filter, sort or search change starts again from the
        // first page.
        mCurrentPageIndex = 0;
        OkHttpUtils.get()// 获取当前位置周边门店
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop/Shop_Lists/?shop_name=")
                .addParams("sort_type", sort_type)
                .addParams("shop_type", shop_type)
                .addParams("longitude_latitude", Longitude + "," + Latitude)
                .addParams("scope", scope)
                .addParams("address", province)
                .addParams("page", "" + mCurrentPageIndex)
                .addParams("pagesize", pagesize)
                .addParams("category", category)
                .addParams("entrance", entrance)
                .addParams("category_id", category_id)
                .addParams("skill", skill)
                .addParams("shop_name", shop_name)
                .build()
                .execute(new GenericsCallback<NewShopBean>(new JsonGenericsSerializator()) {

                    // A failed request leaves the current list and markers unchanged and shows
                    // nothing to the user.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(NewShopBean response, int id) {
                        String status = response.getStatus();
                        if ("10000".equals(status)) {

                            // The field now points to the response list. Later taps and marker
                            // drawing read this new list.
                            shopListBeanList = response.getData().getShop_list();
                            // The second argument is true here and false in Loadmore, where new
                            // rows are appended.
                            adapter.add(shopListBeanList, true);
                            // A full page means more may follow. For example, 10 shops at page 0
                            // move the index to 1 and turn load-more on, while 7 shops leave it at
                            // 0 and turn load-more off.
                            if (shopListBeanList.size() > 9) {
                                mCurrentPageIndex++;
                                recyclerView.setLoadingMoreEnabled(true);
                            } else {
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                            //地图标注
                            storeMapLocation();
                        } else {
                            Log.i(TAG, "onResponse: 请求失败" + status);
                        }

                    }
                });
        Log.i("fragment门店第一页", GetRequest.Path);

    }

    /**
     * Requests the page at mCurrentPageIndex with the same fields as getShopData. It reads the
     * stored coordinates and province instead of taking them as parameters, and it appends the
     * result instead of replacing it.
     */
    private void Loadmore() {

        OkHttpUtils.get()// 获取当前位置周边门店
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop/Shop_Lists/?shop_name=")
                .addParams("sort_type", sort_type)
                .addParams("shop_type", shop_type)
                .addParams("longitude_latitude", Longitude + "," + Latitude)
                .addParams("scope", scope)
                .addParams("address", province)
                .addParams("page", "" + mCurrentPageIndex)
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
                        // The load-more indicator is completed on error and on a bad status as
                        // well as on success, so the footer never stays spinning.
                        recyclerView.setLoadMoreComplete();
                        ToastUtils.showShortToast(MyApp.getInstance(), "加载失败");
                    }

                    @Override
                    public void onResponse(NewShopBean response, int id) {
                        String status = response.getStatus();
                        // Unlike getShopData, this checks for missing data before reading the shop
                        // list.
                        if ("10000".equals(status) && response.getData() != null) {
                            List<NewShopBean.DataBean.ShopListBean> list = response.getData().getShop_list();
                            // Adds the page to the backing list as well as to the adapter, so the
                            // position-based lookups in the click handler still find rows from
                            // later pages.
                            shopListBeanList.addAll(list);
                            adapter.add(list, false);
                            recyclerView.setLoadMoreComplete();
                            // Same page rule as the first page. For example, loading page 1 with
                            // 10 shops sets the index to 2, while 4 shops end paging and show the
                            // "all loaded" toast.
                            if (list.size() > 9) {
                                mCurrentPageIndex++;
                                recyclerView.setLoadingMoreEnabled(true);
                            } else {
                                recyclerView.setLoadingMoreEnabled(false);
                                ToastUtils.showShortToast(MyApp.getInstance(), "全部加载完毕......");
                            }
                        } else {
                            recyclerView.setLoadMoreComplete();
                            Log.i(TAG, "onResponse: 请求失败" + status);
                        }
                    }
                });
        Log.i("加载更多门店", GetRequest.Path);
    }

    /**
     * Clears every overlay and info window, then adds one marker per shop in shopListBeanList and
     * shows a name bubble at each marker position.
     */
    public void storeMapLocation(){
        mBaiduMap.clear();
        //定义Maker坐标点
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.shop_img_map);
        //定义气泡
        Button button = new Button(this);
        button.setBackgroundResource(R.drawable.ding_bg_jl);
        button.setTextSize(10);
        button.setTextColor(Color.parseColor("#2e2e2e"));
        button.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < shopListBeanList.size(); i++) {
            // 加载点图标
            LatLng point = new LatLng(Double.parseDouble(shopListBeanList.get(i).getCoordinate_Latitude()), Double.parseDouble(shopListBeanList.get(i).getCoordinate_Longitude()));
            OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
            options.add(option);

            //气泡位置
            button.setText(shopListBeanList.get(i).getShop_name());
            // -50 is the vertical offset of the bubble relative to the marker point.
            InfoWindow mInfoWindow = new InfoWindow(button, point, -50);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }

        // 在图层上加载点图标
        mBaiduMap.addOverlays(options);
    }


    /**
     * Sets up the layout manager, the empty-state view, the row adapter with a nested product
     * list, the item-click navigation and the load-more hook.
     */
    private void initRecy() {
        // 创建布局管理
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.context));


        //生成一个空View
        TextView tv_empty = new TextView(MyApp.getInstance());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_empty.setLayoutParams(lp2);
        tv_empty.setText("没有找到符合的门店,请换个搜索条件试试");
        tv_empty.setCompoundDrawablesRelativeWithIntrinsicBounds(null, emptyDrawable, null, null);
        tv_empty.setCompoundDrawablePadding(20);
        tv_empty.setGravity(Gravity.CENTER);
        tv_empty.setPadding(0, 240, 0, 0);
        recyclerView.setEmptyView(tv_empty);

        //创建适配器
        adapter = new CommonAdapter<NewShopBean.DataBean.ShopListBean>(MyApp.context, R.layout.near_shop_item, shopListBeanList) {
            // Binds one shop row: its image, text fields, formatted distance and a horizontal list
            // of its products.
            @Override
            protected void convert(ViewHolder holder, NewShopBean.DataBean.ShopListBean shopListBean, int position) {

                // Loads the image at 102×82 dp in pixels, centre-cropped and then given corners of
                // radius 5.
                int w1 = DpPXUtil.dip2px(mContext, 102f);
                int h1 = DpPXUtil.dip2px(mContext, 82f);
                ImageView iv_shop = holder.getView(R.id.iv_shop);
                Glide.with(mContext)
                        .load(shopListBean.getShop_img())
                        .override(w1, h1)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                        .into(iv_shop);


                holder.setText(R.id.tv_shop_company, shopListBean.getShop_name());
                holder.setText(R.id.tv_shop_time, "营业时间: " + shopListBean.getStart_time() + "-" + shopListBean.getEnd_time());
                holder.setText(R.id.tv_shop_score, shopListBean.getShop_pf());
                holder.setText(R.id.tv_shop_deal_amount, "已成交" + shopListBean.getOrder_number() + "单");
                holder.setText(R.id.tv_shop_address, shopListBean.getShop_address());
                holder.setText(R.id.tv_shop_type, shopListBean.getShop_type());
                // Distances are treated as metres. At 1000 or more they are shown in km to one
                // decimal: 2345 gives rint(23.45)=23, then 2.3, so "2.3km". Below 1000 the raw
                // value is shown with "m".
                if (shopListBean.getDistance() >= 1000) {
                    double distance = Math.rint(shopListBean.getDistance() / 100) / 10;
                    holder.setText(R.id.tv_distance, distance + "km");
                    Log.i(TAG, "distance: " + distance);
                } else {
                    holder.setText(R.id.tv_distance, shopListBean.getDistance() + "m");
                }
                //-----------   嵌套一次                                       --------------------------

                RecyclerView recy = holder.getView(R.id.hp_recy5);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recy.setLayoutManager(manager);

                // A new horizontal layout manager and inner adapter are created every time a row
                // is bound, so recycled rows always show the current shop's products.
                List<NewShopBean.DataBean.ShopListBean.ProductListBean> productListBeen = shopListBean.getProduct_list();
                CommonAdapter<NewShopBean.DataBean.ShopListBean.ProductListBean> InnerAdapter = new CommonAdapter<NewShopBean.DataBean.ShopListBean.ProductListBean>(mContext,
                        R.layout.near_shop_goods_item, productListBeen) {
                    @Override
                    protected void convert(ViewHolder holder, NewShopBean.DataBean.ShopListBean.ProductListBean productListBean, int position) {

                        // Product thumbnails are 70×70 dp, with the same crop and rounding as the
                        // shop image.
                        int w2 = DpPXUtil.dip2px(mContext, 70f);
                        int h2 = DpPXUtil.dip2px(mContext, 70f);
                        ImageView iv_goods = holder.getView(R.id.iv_shop_display_goods);
                        Glide.with(mContext)
                                .load(productListBean.getProduct_img())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .override(w2, h2)
                                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                                .into(iv_goods);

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
                // Users without a stored user id are sent to LoginActivity with a scene transition
                // instead of the shop page.
                if (SPUtils.getUserID() == null) {
                    Intent intent = new Intent(MyApp.context, LoginActivity.class);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(NewStoreActivity2.this).toBundle());
                } else {
                    Intent intent = new Intent(MyApp.context, NewStoreActivity.class);

                    // The reported position is reduced by one before indexing, so a click reported
                    // at position 1 opens the first shop.
                    intent.putExtra("shop_id", shopListBeanList.get(position - 1).getShop_id());
                    // Passes the first-fix coordinates, not the newest location report.
                    intent.putExtra("longitude_latitude", Longitude + "," + Latitude);
                    intent.putExtra("shop_name", shopListBeanList.get(position - 1).getShop_name());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        recyclerView.setAdapter(adapter);


        // Only load-more does work here. A pull-to-refresh gesture does not fetch data.
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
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
     * Each tap builds a new wheel popup. The chosen index sets the label and sort_type: 0 clears
     * it, 1 gives "graded" and 2 gives "order". Then the first page is reloaded.
     */
    @OnClick(R.id.rb_sort1)
    public void popSortWindow() {
        String[] data = {"综合排序", "评价排序", "订单排序"};
        sort = new StorePopWindow(MyApp.context, data);
        sort.show(parent);
        sort.setListener(new StorePopWindow.OnWheelListener() {
            @Override
            public void onWheelPosition(int position) {
                rb_sort1.setText(data[position]);
                // getShopData also resets this index, so this line has no extra effect.
                mCurrentPageIndex = 0;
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
                getShopData(Longitude, Latitude, province);
            }
        });

    }

    /**
     * Maps each wheel position to a fixed skill code string sent as the skill parameter. Position
     * 0, "不限", clears the filter. The first page is then reloaded.
     */
    @OnClick(R.id.rb_filtrat)
    public void popFiltratWindowns() {
        String[] data = {"不限", "代客审车", "车辆救援", "汽车养护", "清洗美容", "划痕补漆"};
        filtrat = new StorePopWindow(MyApp.context, data);
        filtrat.show(parent);
        filtrat.setListener(new StorePopWindow.OnWheelListener() {
            @Override
            public void onWheelPosition(int position) {
                mCurrentPageIndex = 0;
                // Both branches give the same label, because data[0] is also "不限".
                if (position == 0) {
                    rb_filtrat.setText("不限");

                } else {
                    rb_filtrat.setText(data[position]);
                }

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
                getShopData(Longitude, Latitude, province);
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void search() {
        String content = et_search.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Anmiation.Sharke(et_search);
            Snackbar.make(tv_title, "搜索内容不能为空", Snackbar.LENGTH_SHORT).show();
        } else {
            shop_name = content;
            mCurrentPageIndex = 0;
            // The radio buttons and popup labels are not reset, so they can still show a filter
            // that no longer applies to the results.
            sort_type = "";  //排序方式
            shop_type = "";
            skill = "";
            getShopData(Longitude, Latitude, province);
        }
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时must调用mMapView. onResume ()
        mMapView.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时must调用mMapView. onPause ()
        mMapView.onPause();

    }

    /**
     * Stops location updates before the map is destroyed. mBaiduMap is still used after stopping
     * because it is a separate object from the map view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();//退出时销毁定位
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);

        //在activity执行onDestroy时must调用mMapView.onDestroy()
        mMapView.onDestroy();
        // The map view field is cleared after destroy, so any later call that uses mMapView would
        // throw NullPointerException.
        mMapView = null;
    }

}
