/*
 * Shows nearby stores both as a paged pull-to-refresh list and as markers on a Baidu map, based on
 * the device location. The first location fix stores the coordinates and province, then calls
 * getShopData. getShopData fetches page 0 using the current filter fields; on success it fills the
 * list adapter and redraws the map markers. The radio groups, the two wheel pop-ups and the search
 * box each change sort_type, shop_type, skill or shop_name, then call getShopData again, while
 * pulling up at the list end calls Loadmore to append the next page. The map view follows the
 * fragment's resume, pause and destroy calls.
 */
package com.example.jxky.myapplication.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.PopWindow.StorePopWindow;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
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
 * The fragment is also the checked-change listener for both radio groups, so a single handler
 * covers sort choices and shop-type choices.
 */
public class SecondFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.rb_sort1)
    TextView rb_sort1;
    @BindView(R.id.rb_sort2)
    TextView rb_sort2;
    @BindView(R.id.rb_sort3)
    TextView rb_sort3;
    @BindView(R.id.rb_filtrat)
    TextView rb_filtrat;
    @BindView(R.id.ll_Second_fragment)
    LinearLayout parent;
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rg_sort)
    RadioGroup rg1;
    @BindView(R.id.rg_shop_type)
    RadioGroup rg2;
    @BindView(R.id.mapview)
    MapView mMapView;

    @BindView(R.id.recy_md2)
    PullToRefreshRecyclerView recyclerView;
    @BindDrawable(R.drawable.store_img_empty)
    Drawable emptyImage;


    /**
     * Created in initRecy over shopListBeanList. getShopData and Loadmore feed it new pages
     * through add(list, flag): true for a first page, false for an appended page.
     */
    private CommonAdapter<NewShopBean.DataBean.ShopListBean> adapter;
    /**
     * Backs the item clicks and the map markers. getShopData replaces the reference with the first
     * page's list, and Loadmore appends later pages to it.
     */
    private List<NewShopBean.DataBean.ShopListBean> shopListBeanList = new ArrayList<>();

    private String sort_type;
    private String shop_type;
    /**
     * Both stay 0.0, and province stays null, until the first location fix; any request sent
     * before that carries "0.0,0.0" as its coordinates.
     */
    private double Longitude, Latitude;
    private String longitude_latitude;
    private String scope;
    private String address;
    private String page;
    /**
     * Set to "10", which matches the "more than 9" checks that decide whether another page may
     * exist.
     */
    private String pagesize;
    private String category;
    private String entrance;
    private String category_id;
    private String skill;
    private String shop_name;
    /**
     * Number of the next page to request. getShopData resets it to 0 and it only advances after a
     * page returns more than 9 shops, so after a full first page Loadmore asks for page 1.
     */
    private int mCurrentPageIndex = 0;
    private StorePopWindow sort;
    private StorePopWindow filtrat;
    private String province;

    //---------------------地图相关
    boolean isFristLocation = true;
    /**
     * Created and started in initLocation and stopped in onDestroy; its listener drives the first
     * shop request.
     */
    private LocationClient mLocationClient;
    private BaiduMap mBaiduMap =null;

    @Override
    public int getLayoutResId(){
        return R.layout.fragment_second;
    }
    @Override
    public void initData() {
        tv_title.setText("门店");
        tv_back.setVisibility(View.GONE);
        initShopListParams();
        initLocation();
        initRecy();
        rg1.setOnCheckedChangeListener(this);
        rg2.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
    }

    /**
     * Enables the my-location layer on the map, then starts a location client whose listener
     * updates the blue dot on every fix and triggers the first shop search.
     */
    private void initLocation() {
        mBaiduMap = mMapView.getMap ();
        mBaiduMap.setMyLocationEnabled (true);
            //定位图层初始化
        mLocationClient = new LocationClient (MyApp.context);
            // 声明locationClent类实例并配置参数
        //注册监听函数
        mLocationClient.registerLocationListener (new MyLocationListener ());
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption ();
        // Asks for repeated fixes at this interval instead of a single fix, so the listener keeps
        // moving the location marker.
        option.setScanSpan(100000);
        // Address data is requested because the listener reads getProvince() and the requests send
        // that province as the address parameter.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocationClient.setLocOption (option);//给定位客户端对象设置定位参数
        // 开始定位
        mLocationClient.start();
        // 不显示缩放按钮
        mMapView.showZoomControls(false);
    }


    //-----------------网络请求数据
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId){
        // The first sort option has no case, so choosing it does not clear an earlier sort
        // picked here.
        switch (checkedId){
            case R.id.rb_sort2:
                sort_type = "distance";
                break;
            case R.id.rb_sort3:
                sort_type = "order";
                break;
            case R.id.rb_shop_type1:
                shop_type="";
                break;
            case R.id.rb_shop_type2:
                shop_type="city_center_shop";
                break;
            case R.id.rb_shop_type3:
                shop_type="league_shop";
                break;
            case R.id.rb_shop_type4:
                shop_type="community_shop";
                break;
            default:
                break;
        }
        // Runs for every checked change, including ids that fall to default, so each change
        // restarts the list from page 0 with the current filters.
        getShopData (Longitude,Latitude,province);
    }
    /**
     * The request builders send the live coordinates, the province and mCurrentPageIndex, not
     * longitude_latitude, address and page; only the other values set here reach the server.
     */
    private void initShopListParams() {
        sort_type="";
        shop_type="";
        longitude_latitude="";
        scope="50000";
        address="";
        page = "0";
        pagesize="10";
        category="";
        entrance = "nav";
        category_id = "236,239";
        skill = "";
        shop_name = "";
    }
    /**
     * Starts a fresh search from page 0. The parameters mirror Loadmore, so a filter field changed
     * here also affects later pages.
     */
    private void getShopData(double Longitude, double Latitude,String province) {
        // Resetting before the request makes sure the first page is asked for, even after earlier
        // load-more calls advanced the index.
        mCurrentPageIndex=0;
        OkHttpUtils.
                get().
                tag(this).
                url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop/Shop_Lists/?shop_name=").
                addParams("sort_type", sort_type).
                addParams("shop_type", shop_type).
                addParams("longitude_latitude", Longitude + "," + Latitude).
                addParams("scope", scope).
                addParams("address", province).
                addParams("page", ""+mCurrentPageIndex).
                addParams("pagesize", pagesize).
                addParams("category", category).
                addParams("entrance", entrance).
                addParams("category_id", category_id).
                addParams("skill", skill).
                addParams("shop_name", shop_name).
                build().
                execute(new GenericsCallback<NewShopBean>(new JsonGenericsSerializator()) {
                    // A failed request leaves the list, the paging state and the map as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(NewShopBean response, int id) {
                        String status = response.getStatus();
                        // Only this status string counts as success; any other status is only
                        // logged.
                        if ("10000".equals(status)) {
                            // The field now points at the new page's list, so later clicks and
                            // appends work on these shops and not on the earlier results.
                            shopListBeanList = response.getData().getShop_list();
                            adapter.add (shopListBeanList, true);
                            // A page of more than 9 shops (a full page of 10) suggests more may
                            // exist, so the index moves to 1 and pulling up is enabled; 9 or fewer
                            // turns load-more off.
                            if (shopListBeanList.size()>9) {
                                mCurrentPageIndex++;
                                recyclerView.setLoadingMoreEnabled (true);//是否可以加载更多
                            }else{
                                recyclerView.setLoadingMoreEnabled (false);//是否可以加载更多
                            }

                            // Markers are redrawn only for the first page; shops appended by
                            // Loadmore get no map markers.
                            storeMapLocation();
                        } else {
                            Log.i(TAG, "onResponse: 请求失败"+status);
                        }
                    }
                });
        Log.i ("fragment门店第一页", GetRequest.Path);
    }
    /**
     * Requests page mCurrentPageIndex with the same filters as getShopData, and appends the result
     * to both the list and the adapter.
     */
    private void Loadmore() {
        OkHttpUtils.
                get().
                tag(this).
                url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop/Shop_Lists/?shop_name=").
                addParams("sort_type", sort_type).
                addParams("shop_type", shop_type).
                addParams("longitude_latitude", Longitude + "," + Latitude).
                addParams("scope", scope).
                addParams("address", province).
                addParams("page", ""+mCurrentPageIndex).
                addParams("pagesize", pagesize).
                addParams("category", category).
                addParams("entrance", entrance).
                addParams("category_id", category_id).
                addParams("skill", skill).
                addParams("shop_name", shop_name).
                build().
                execute(new GenericsCallback<NewShopBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The load-more state is finished even on failure, so the list does not
                        // stay in its loading footer.
                        recyclerView.setLoadMoreComplete();
                    }
                    @Override
                    public void onResponse(NewShopBean response, int id) {
                        String status = response.getStatus();
                        // Unlike getShopData, this also checks that data is non-null before it
                        // reads the shop list.
                        if ("10000".equals(status) && response.getData() != null) {
                            List<NewShopBean.DataBean.ShopListBean> list = response.getData().getShop_list();
                            shopListBeanList.addAll(list);
                            adapter.add (list,false);
                            recyclerView. setLoadMoreComplete();
                            // Example: after page 1 returns 10 shops the index becomes 2; if page
                            // 2 then returns 4, load-more is switched off and the all-loaded toast
                            // is shown.
                            if (list.size() > 9) {
                                mCurrentPageIndex++;
                                recyclerView.setLoadingMoreEnabled(true);//是否可以加载更多
                            }else{
                                recyclerView.setLoadingMoreEnabled(false);//是否可以加载更多
                                ToastUtils.showShortToast (MyApp.getInstance (),"全部加载完毕......");
                            }
                        } else {
                            // A non-success status also ends the loading state, leaving the index
                            // unchanged so the same page can be requested again.
                            recyclerView.setLoadMoreComplete();
                            Log.i(TAG, "onResponse: 请求失败"+status);
                        }
                    }
                });
        Log.i ("加载更多门店", GetRequest.Path);
    }

    //--------------百度地图代码
    public void storeMapLocation(){
        // Clearing first removes the markers and info windows of the previous search, so results
        // from old filters do not stay on the map.
        mBaiduMap.clear();
        List<OverlayOptions> options=new ArrayList<>();
        // One icon descriptor is shared by every marker.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource (R.drawable.shop_img_map);
        // A single Button is created once and reused as the view for each info window, with only
        // its text changed per shop.
        Button button = new Button (getActivity ());
        button.setBackgroundResource (R.drawable.ding_bg_jl);
        button.setTextSize (10);
        button.setTextColor (Color.parseColor("#2e2e2e"));
        button.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i <shopListBeanList.size(); i++) {
            // LatLng takes latitude first. Coordinates arrive as strings, so a value that is not a
            // number makes parseDouble throw NumberFormatException.
            LatLng point =new LatLng(
                    Double.parseDouble(shopListBeanList.get(i).getCoordinate_Latitude ()),
                    Double.parseDouble(shopListBeanList.get(i).getCoordinate_Longitude ())
            );
            OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
            // 百度地图打点，图层添加
            options.add(option);
            button.setText (shopListBeanList.get(i).getShop_name ());
            // The negative y offset moves the window up from the marker's point.
            final InfoWindow mInfoWindow = new InfoWindow (button,point,-50);
           mBaiduMap.showInfoWindow (mInfoWindow);
        }
        // All markers are added in one addOverlays call after the loop.
        mBaiduMap.addOverlays(options);
    }
    //--------------------------定位监听
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation){


            StringBuilder currenPosition = new StringBuilder();
            currenPosition.append(bdLocation.getLocationDescribe());
            //获取定位图标方向数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy (bdLocation.getRadius ())//数据精度
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction (bdLocation.getDirection ()).latitude (bdLocation.getLatitude ())
                    .longitude (bdLocation.getLongitude ()).build ();
            //设置定位数据
            mBaiduMap.setMyLocationData (locData);
            // The flag makes sure that periodic fixes do not re-run the search or pull the camera
            // back after the user has panned.
            if (isFristLocation){//首次定位数据
                //位置数据
                Latitude = bdLocation.getLatitude ();
                Longitude = bdLocation.getLongitude ();
                //省份
                province = bdLocation.getProvince ();
                // The request uses the fields just set, so the coordinates and the province are
                // stored before this call.
                getShopData (Longitude,Latitude,province);
                //移动到当前位置
                LatLng ll = new LatLng (Latitude,Longitude);
                // Centers on the fix first, then zooms to level 16 as a separate animation.
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(update);
                //缩放级别
                update = MapStatusUpdateFactory.zoomTo(16f);
                mBaiduMap.animateMapStatus(update);
                // Cleared only after the search and camera moves have been issued, so only the
                // first fix goes through this branch.
                isFristLocation = false;
            }
        }
    }

    /**
     * Sets up the empty-state view, the shop adapter with its nested product lists, the item click
     * routing and the load-more hook.
     */
    private void initRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.context));
        // This view is shown while the list has no shops: centered text with the empty image above
        // it, pushed down by 240 px of top padding.
        TextView tv_empty=new TextView (MyApp.getInstance ());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        tv_empty.setLayoutParams (lp2);
        tv_empty.setText ("没有找到符合的门店,请换个搜索条件试试");
        tv_empty.setCompoundDrawablesRelativeWithIntrinsicBounds (null,emptyImage,null,null);
        tv_empty.setCompoundDrawablePadding (20);
        tv_empty.setGravity (Gravity.CENTER);
        tv_empty.setPadding (0,240,0,0);
        recyclerView.setEmptyView (tv_empty);
        // Binds one row per shop: the image, the texts, a formatted distance and a horizontal list
        // of that shop's products.
        adapter = new CommonAdapter<NewShopBean.DataBean.ShopListBean>(mContext, R.layout.near_shop_item,shopListBeanList) {
            @Override
            protected void convert(com.example.baserecyclerview.base.ViewHolder holder, NewShopBean.DataBean.ShopListBean shopListBean, int position) {
                //图片设置
                int w1= DpPXUtil.dip2px (mContext,102);
                int h1= DpPXUtil.dip2px (mContext,82);
                ImageView iv_shop=holder.getView (R.id.iv_shop);
                Glide.
                        with(getContext()).
                        load(shopListBean.
                                getShop_img()).
                        override(w1, h1).
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).
                        transform (new CenterCrop(mContext), new GlideRoundTransform (mContext,5)).
                        into(iv_shop);
                //文字设置

                holder.setText (R.id.tv_shop_company, shopListBean.getShop_name ());
                holder.setText( R.id.tv_shop_time, "营业时间: " + shopListBean.getStart_time () +"-"+shopListBean.getEnd_time ());
                holder.setText(R.id.tv_shop_score,shopListBean.getShop_pf ());
                holder.setText (R.id.tv_shop_deal_amount,"已成交"+shopListBean.getOrder_number ()+"单");
                holder.setText (R.id.tv_shop_address, shopListBean.getShop_address());
                holder.setText (R.id.tv_shop_type, shopListBean.getShop_type());
                //超过1000米时以公里显示，保留一位小数
                if (shopListBean.getDistance()>=1000){
                    double distance = Math.rint (shopListBean.getDistance ()/100);
                    distance=distance/10.0;
                    holder.setText( R.id.tv_distance, distance+"km");

                    Log.i(TAG, "distance: "+distance);
                }else {
                    // Below 1000 the raw value is shown with an "m" suffix.
                    holder.setText( R.id.tv_distance, shopListBean.getDistance ()+"m");
                }

                //内层recy设置
                RecyclerView recy = (RecyclerView) holder.getView (R.id.hp_recy5);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recy.setLayoutManager(manager);
                //数据源
                List<NewShopBean.DataBean.ShopListBean.ProductListBean> productListBeen = shopListBean.getProduct_list ();
                //adapter
                CommonAdapter<NewShopBean.DataBean.ShopListBean.ProductListBean> InnerAdapter =
                        new CommonAdapter<NewShopBean.DataBean.ShopListBean.ProductListBean>(mContext,
                                R.layout.near_shop_goods_item, productListBeen) {
                            @Override
                            protected void convert(com.example.baserecyclerview.base.ViewHolder holder,
                                                   NewShopBean.DataBean.ShopListBean.ProductListBean productListBean, int position) {
                                //图片设置
                                int w2= DpPXUtil.dip2px (mContext,70);
                                // Product thumbnails are decoded at 70x70 dp, converted to pixels,
                                // with the same crop and rounded corners as the shop image.
                                int h2= DpPXUtil.dip2px (mContext,70);
                                ImageView iv_goods=holder.getView (R.id.iv_shop_display_goods);
                                Glide.
                                        with(mContext).
                                        load(productListBean.getProduct_img()).
                                        diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                        override(w2,h2).
                                        transform (new CenterCrop(mContext), new GlideRoundTransform (mContext,5)).
                                        into(iv_goods);

                                //文字设置
                                holder.setText (R.id.tv_shop_goods, productListBean.getTitle());
                                // The price is shown as given, with only a currency prefix added.
                                holder.setText( R.id.tv_price, "¥ "+productListBean.getSeal_price());
                            }
                        };
                recy.setAdapter(InnerAdapter);
            }
        };

        // Clicking a row opens the login screen when no user id is stored; otherwise it opens the
        // store screen for that shop.
        adapter.setOnItemClickListener (new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (SPUtils.getUserID ()==null){
                    Intent intent =new Intent (MyApp.context, LoginActivity.class);
                    // Starts the login screen with a scene-transition bundle built from the host
                    // activity.
                    startActivity (intent, ActivityOptions.makeSceneTransitionAnimation(getActivity ()).toBundle());
                }else {
                    Intent intent = new Intent (MyApp.context, NewStoreActivity.class);
                    // The click position is one higher than the list index, so position 1 reads
                    // the first shop.
                    intent.putExtra ("shop_id",
                            shopListBeanList.get (position-1).getShop_id ());
                    // Coordinates are passed as "longitude,latitude", the same order the shop
                    // requests use.
                    intent.putExtra ("longitude_latitude", Longitude + "," + Latitude);
                    intent.putExtra ("shop_name",
                            shopListBeanList.get (position-1).getShop_name ());
                    startActivity (intent);
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerView.setAdapter (adapter);

        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {

            }
            // Pulling past the end loads the next page; load-more is enabled only while the last
            // page was full.
            @Override
            public void onLoadMore() {
                Loadmore();
            }
        });
    }

    /**
     * Each click builds a new wheel pop-up over the root layout; the chosen label replaces the
     * first sort button's text.
     */
    @OnClick(R.id.bt_sort)
    public void popSortWindow(){
        String[] data={"综合排序","评价排序","订单排序"};
        sort = new StorePopWindow(MyApp.context,data);
        sort.show(parent);
        sort.setListener (new StorePopWindow.OnWheelListener() {
            @Override
            public void onWheelPosition(int position) {
                rb_sort1.setText(data[position]);
                mCurrentPageIndex=0;
                // Wheel position 0 clears the sort, 1 sorts by "graded" and 2 by "order"; the list
                // is then fetched again from page 0.
                switch(position){
                    case 0:
                        sort_type="";
                        break;
                    case 1:
                        sort_type="graded";
                        break;
                    case 2:
                        sort_type="order";
                        break;
                }
                getShopData (Longitude,Latitude,province);
            }
        });
    }
    /**
     * Each click builds a new wheel pop-up of service categories; the choice sets skill and
     * restarts the search from page 0.
     */
    @OnClick(R.id.bt_filtr)
    public void popFiltratWindowns(){
        String[] data={"不限","代客审车","车辆救援","汽车养护","清洗美容","划痕补漆"};
        filtrat = new StorePopWindow(MyApp.context,data);
        filtrat.show(parent);
        filtrat.setListener (new StorePopWindow.OnWheelListener() {
            @Override
            public void onWheelPosition(int position) {
                mCurrentPageIndex=0;
                if(position==0)rb_filtrat.setText("不限");
                else rb_filtrat.setText(data[position]);
                // Position 0 clears the filter; each other position sends its own fixed skill code
                // from this table.
                switch(position){
                    case 0:
                        skill="";
                        break;
                    case 1:
                        skill="20";
                        break;
                    case 2:
                        skill="8";
                        break;
                    case 3:
                        skill="9";
                        break;
                    case 4:
                        skill="15";
                        break;
                    case 5:
                        skill="16";
                        break;
                }
                getShopData (Longitude,Latitude,province);
            }
        });
    }

    /**
     * Searches by shop name, combined with the current location and scope.
     */
    @OnClick({R.id.tv_search})
    public void search(){//搜索
        String content = et_search.getText().toString();
        // Empty input shakes the field and shows a snackbar, and sends no request.
        if (TextUtils.isEmpty(content)) {
            Anmiation.Sharke(et_search);
            Snackbar.make(tv_title, "搜索内容不能为空", Snackbar.LENGTH_SHORT).show();
        }else {
            // A name search clears sort, shop-type and skill filters, so results match the name
            // alone within the scope.
            shop_name = content;
            mCurrentPageIndex=0;
            sort_type="";
            shop_type="";
            skill="";
            getShopData (Longitude,Latitude,province);
        }
    }




    //---------------------------地图监听周期
    @Override
    public void onResume() {
        // The map view is resumed after the fragment, as the map SDK expects its lifecycle calls
        // to follow the host's.
        super.onResume();
        //执行mMapView. onResume (),实现地图生命周期管理
        mMapView.onResume ();
    }
    @Override
    public void onPause() {
        // Pauses map rendering together with the fragment.
        super.onPause();
        //执行mMapView. onPause (),实现地图生命周期管理
        mMapView.onPause ();
    }
    @Override
    public void  onDestroy() {
        // Location is stopped before the map is destroyed, so no further fix tries to update a
        // destroyed map. The view reference is then set to null.
        super.onDestroy();
        //退出时停止定位
        mLocationClient.stop();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled (false);
        //执行mMapView. onDestroy (),实现地图生命周期管理
        mMapView.onDestroy();
        mMapView= null;
    }




}
