/*
 * Shows the home tab. It starts a location client, and on the first location result it loads three
 * things: the home layout data, a floating activity icon and a nearby-shop list. If the fix type
 * is not one of four accepted types, it uses a fixed fallback position instead, and all three
 * requests are keyed by the same "longitude,latitude" string. Latitude, Longitude and province are
 * shared by every request and by the pull-to-refresh, tab, radio and popup handlers, which change
 * the shop filter fields and then reload the shop list. The recommended-shop and selected-item
 * lists are built at most once, guarded by total, while the banner/nav list and nearby-shop list
 * are rebuilt on each successful response. Opening a shop needs a stored user id; otherwise the
 * login screen opens.
 */
package com.example.jxky.myapplication.fragments;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.SpaceItemDecoration;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.Adapter.NewHomePagerVllayout.GridHelper4Adapter;
import com.example.jxky.myapplication.Adapter.NewHomePagerVllayout.GridHelper5Adapter;
import com.example.jxky.myapplication.Adapter.NewHomePagerVllayout.SingleBannerLayout1Adapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.PopWindow.StorePopWindow;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.MainActivity;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.jxky.myapplication.uis_2.CarPackage.CarMangerActivity;
import com.example.jxky.myapplication.uis_2.IM.ChatActivity;
import com.example.jxky.myapplication.uis_2.SeachGods.SechActivity;
import com.example.jxky.myapplication.uis_2.map.HomepageMapLocationActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.New.NewHomePagerBean;
import com.example.mylibrary.HttpClient.Bean.New.NewHomePagerBean2;
import com.example.mylibrary.HttpClient.Bean.New.NewShopBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.BageView.BadgeView;
import com.my.views.library.CircleImageView.GlideRoundTransform;
import com.my.views.library.DpPXUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.Call;

/**
 * Implements RadioGroup.OnCheckedChangeListener so the shop-type radio group, registered in
 * initData, calls back into onCheckedChanged.
 */
public class HomePagerFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ll_home_pager)
    LinearLayout parent;
    @BindView(R.id.iv_activity_icon)
    ImageView iv_activity_icon;
    @BindView(R.id.hp_recy1)
    RecyclerView recy1;
    @BindView(R.id.tv_hp_location)
    TextView tv_location;
    @BindView(R.id.tv_hp_notice) TextView tv_notice;
    @BindView(R.id.tv_sort1) TextView tv_sort1;
    @BindView(R.id.tv_sort2) TextView tv_sort2;
    @BindView(R.id.tv_sort3) TextView tv_sort3;
    @BindView(R.id.tv_filtrat)TextView tv_filtrat;
    @BindView(R.id.rg_shop_type) RadioGroup rg;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.hp_recy2) RecyclerView recy2;
    @BindView(R.id.ll_jx_best_selector) LinearLayout ll_bs;
    @BindView(R.id.rl_best_selector_store) RelativeLayout rl_store;
    @BindView(R.id.tv_near_store) TextView tv_near_store;
    @BindView(R.id.hp_recy3) RecyclerView recy3;
    @BindView(R.id.hp_recy4) RecyclerView recy4;
    /**
     * Badge whose text getMesg sets to the number of message entries returned.
     */
    @BindView(R.id.bg_mesg) BadgeView bv;
    /**
     * A new popup is built on every tap of its header, so these fields only hold the latest
     * instance of each.
     */
    private StorePopWindow sort,filtrat;
    /**
     * Created in initLocation and stopped in onDestroy; both ends assume initData has run first.
     */
    private LocationClient mLocationClient;
    /**
     * These stay 0.0 until the first location callback sets them, so anything that reads them
     * before that sends or passes 0.0,0.0.
     */
    private double Latitude, Longitude;
    /**
     * Adapters for the recommended-shop grid, the horizontal selected-item list and the
     * nearby-shop list; adapter3 is replaced on every non-empty shop response.
     */
    private CommonAdapter<NewHomePagerBean.DataBean.SiftShopBean> adapter1;
    private CommonAdapter<NewHomePagerBean.DataBean.SiftMealBean> adapter2;
    private CommonAdapter<NewShopBean.DataBean.ShopListBean> adapter3;
    //附近门店参数
    private String sort_type,shop_type,longitude_latitude,scope,address,page,pagesize,province,category,entrance,category_id,skill;
    /**
     * Counts how often the recommended sections were built; getData builds them only while this is
     * 0, so later refreshes leave those two lists as first loaded.
     */
    private int total=0;
    /**
     * Touch-down point inside the floating icon, which the drag handler uses to turn each move
     * event into an offset.
     */
    private float downX,downY;
    /**
     * Lets the location listener act only on its first result; later periodic results are ignored.
     */
    private boolean isFristLocation = true;
    /**
     * Editor taken from the app-wide preferences when the fragment is constructed; the location
     * listener writes the coordinates through it.
     */
    private SharedPreferences.Editor editor = MyApp.sp.edit();
    /**
     * Icon X at touch-down, compared with its X at release to tell a tap from a drag.
     */
    private float downViewX = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_pager;
    }

    @Override
    public void initData() {
        initLocation();
        initShopListParams();
        rg.setOnCheckedChangeListener(this);
        tv_sort1.setTextColor(Color.RED);
        refresh();
    }

    @Override
    protected void onVisible() {
        // Reloads the message badge each time this visibility hook runs, so the count follows the
        // user back to the tab.
        super.onVisible();
        getMesg();
    }

    private void initLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(MyApp.context);
        //注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        // Requests a location every 100000 ms and asks for address and location description, which
        // the listener reads through getProvince and getLocationDescribe.
        option.setScanSpan(100000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocationClient.setLocOption(option);
        //开始定位
        mLocationClient.start();
    }

    private void refresh() {
        // Only registers the pull-to-refresh handler; the initial data load is started by the
        // location listener, not here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //获取数据
                getData();
                // Both requests run asynchronously and reuse the last known coordinates and
                // province; neither re-reads the location.
                getShopData(Longitude,Latitude,province);
                // Closes the refresh indicator after a fixed 2000 ms delay, whether or not the two
                // requests have finished.
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the checked button to the shop_type sent to the server. Any other checked id leaves
        // shop_type at its previous value, yet the list is still reloaded below.
        switch (checkedId){
            case R.id.rb_shop_type2:
                shop_type = "city_center_shop";
                break;
            case R.id.rb_shop_type3:
                shop_type = "community_shop";
                break;
            case R.id.rb_shop_type4:
                shop_type = "4S_shop";
                break;
        }
        // Reloads at once with the new shop_type and the last known position.
        getShopData(Longitude,Latitude,province);
    }

    /**
     * Receives every periodic location result, but only the first one sets the shared coordinates
     * and starts the initial loads.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

            //获取经纬度
               StringBuilder currenPosition = new StringBuilder();
               currenPosition.append(bdLocation.getLocationDescribe()); //获取位置描述信息
               // The four listed types count as a usable fix; any other type switches to a fixed
               // fallback latitude, longitude, province and location label, so the loads below
               // always get a position.
               int type = bdLocation.getLocType();
               if (isFristLocation) {
                   switch (type) {

                       case BDLocation.TypeCacheLocation://缓存定位
                       case BDLocation.TypeGpsLocation://Gps定位
                       case BDLocation.TypeNetWorkLocation://网络定位
                       case BDLocation.TypeOffLineLocation://离线定位
                           tv_location.setText(currenPosition);
                           Latitude = bdLocation.getLatitude();
                           Longitude = bdLocation.getLongitude();
                           province = bdLocation.getProvince();
                           break;
                       default:
                           Latitude = 24.8859360126;
                           Longitude = 102.8396611228;
                           province = "昆明市";
                           tv_location.setText("昆明站");
                           break;
                   }
                   // The three initial loads start only after the coordinates are settled, so they
                   // never send the 0.0 values the fields hold before this.
                   getData();
                   getDataIcon();
                   getShopData(Longitude, Latitude, province);

                   //关闭第一次刷新
                   isFristLocation = false;

                   // Stores the position longitude first, e.g. 102.5 and 24.8 become "102.5,24.8",
                   // the same order the requests use; commit writes synchronously.
                   editor.putString("longitude_latitude", String.valueOf(Longitude)+","+String.valueOf(Latitude));
                   editor.commit();
               }
           }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the periodic location requests started in initLocation when the fragment is
        // destroyed.
        mLocationClient.stop();
    }

    /**
     * Requests the user's chat messages using the stored user and message ids and shows how many
     * came back on the badge. Errors are ignored, so the badge keeps its previous text.
     */
    private void getMesg() {
        OkHttpUtils.get().tag(this)
                .url("https://www.carservice.example/mobile_api/chat/chat_news.php?m=ings")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("msg_id", SPUtils.getMsgId())
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        List<BaseDataListBean.DataBean> list = response.getData();
                        // The badge shows the list size as text, e.g. three entries show "3".
                        bv.setText(list.size()+"");
                    }
                });
        Log.i("消息数量",GetRequest.Path);
    }

    @OnClick(R.id.search_et)
    public void seach(){
        startActivity(new Intent(getActivity(), SechActivity.class));
    }

    @OnClick(R.id.rl_find)
    public void right(){
        // A null stored user id means nobody is logged in, so the chat screen opens only for a
        // logged-in user; otherwise login is started with a scene-transition animation.
        if (SPUtils.getUserID() == null) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        }else{
            startActivity(new Intent(getActivity(), ChatActivity.class));
        }
    }

    @OnClick(R.id.ll_location)
    public void location(){
        // Passes the current coordinates to the map screen; before the first fix these are 0.0.
        Intent i = new Intent(getActivity(), HomepageMapLocationActivity.class);
        i.putExtra("Latitude",Latitude);
        i.putExtra("Longitude",Longitude);
        startActivity(i);
    }

    @OnClick(R.id.iv_mycar)
    public void car(){
        Intent intent = new Intent(getActivity(), CarMangerActivity.class);
        startActivity(intent);
    }

    /**
     * Loads the home layout data for the current position. On status "10000" it rebuilds the
     * banner/nav list every time, builds the two recommended sections only on the first response
     * where both lists are non-empty, and hides any section whose list is empty. Other statuses
     * are only logged, and request errors are ignored.
     */
    private void getData() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/index/Index/Index_List?")
                .addParams("longitude_latitude", Longitude + "," + Latitude)
                .build()
                .execute(new GenericsCallback<NewHomePagerBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(NewHomePagerBean response, int id) {
                        String status = response.getStatus();
                        NewHomePagerBean.DataBean dataBean = response.getData();
                        if ("10000".equals(status)){

                            List<NewHomePagerBean.DataBean.BannerListBean> bannerListBeen = dataBean.getBanner_list();
                            List<NewHomePagerBean.DataBean.BigNavBean> bigNavBeanList = dataBean.getBig_nav();
                            List<NewHomePagerBean.DataBean.SmallNavBean> smallNavBeenList = dataBean.getSmall_nav();
                            List<NewHomePagerBean.DataBean.BulletinBean> bulletinBeenList = dataBean.getBulletin();
                            List<NewHomePagerBean.DataBean.SiftShopBean> siftShopBeanList = dataBean.getSift_shop();
                            List<NewHomePagerBean.DataBean.SiftMealBean> siftMealBeanList = dataBean.getSift_meal();
                            initUi(bannerListBeen,bigNavBeanList,smallNavBeenList,bulletinBeenList);
                            // Both lists must be non-empty together; if either is empty, nothing
                            // is built and total stays 0, so a later refresh can still build them.
                            if (total == 0 && siftMealBeanList.size() > 0 && siftShopBeanList.size() > 0){
                                initRecy2(siftShopBeanList);
                                initRecy3(siftMealBeanList);
                                total++;
                            }
                            // Hiding is one-way: nothing in this class makes these sections
                            // visible again.
                            if(siftMealBeanList.size() == 0){
                                ll_bs.setVisibility(View.GONE);
                            }
                            if(siftShopBeanList.size() == 0){
                                rl_store.setVisibility(View.GONE);
                            }
                        }else {
                            Log.i(TAG, "onResponse: 请求失败"+status);
                        }
                    }
                });
        Log.i("首页获取数据", GetRequest.Path);
    }

    /**
     * Calls the same endpoint as getData but parses the reply as NewHomePagerBean2 to read its
     * floating entry. The first floating item's image becomes a draggable on-screen icon, and
     * tapping it opens the activity class named by that item's android_url.
     */
    private void getDataIcon() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/index/Index/Index_List?")
                .addParams("longitude_latitude", Longitude + "," + Latitude)
                .build()
                .execute(new GenericsCallback<NewHomePagerBean2>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(NewHomePagerBean2 response, int id) {
                        final String status = response.getStatus();
                        if("10000".equals(status)) {
                            // Only the first floating item is used; a null or empty list, or a
                            // null image url, leaves the icon untouched.
                            if (response.getData().getFloating() != null && !response.getData().getFloating().isEmpty()) {
                                final String icon_url = response.getData().getFloating().get(0).getImg_url();
                                final String android_url = response.getData().getFloating().get(0).getAndroid_url();

                                if (icon_url != null) {
                                    // The screen width and height in pixels become the drag
                                    // bounds; they are captured once, when the response arrives.
                                    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                                    DisplayMetrics outMetrics = new DisplayMetrics();
                                    wm.getDefaultDisplay().getMetrics(outMetrics);
                                    final int with = outMetrics.widthPixels;
                                    final int height = outMetrics.heightPixels;


                                    iv_activity_icon.setVisibility(View.VISIBLE);
                                    Glide.with(MyApp.context).load(icon_url).into(iv_activity_icon);
                                    iv_activity_icon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // android_url is loaded as a fully qualified class
                                            // name and started as an activity. An unknown name is
                                            // printed, and a null name makes Class.forName throw
                                            // NullPointerException, which is logged; the tap does
                                            // nothing in either case.
                                            try {
                                                Class clazz = Class.forName(android_url);
                                                Intent intent = new Intent(getActivity(), clazz);
                                                startActivity(intent);
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                            }catch (NullPointerException n){
                                                Log.i("AA",""+n);
                                            }
                                        }
                                    });
                                    // Implements dragging: touch-down records the start, each move
                                    // follows the finger within the screen, and release snaps the
                                    // icon to the nearer side edge. Because ACTION_DOWN returns
                                    // true, the click listener is reached only through
                                    // performClick on release.
                                    iv_activity_icon.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            switch (event.getAction()) {
                                                case MotionEvent.ACTION_DOWN://按下
                                                    // event.getX and getY are relative to the icon,
                                                    // which moves with the finger, so this stored point
                                                    // yields an offset per move event rather than from
                                                    // the gesture start.
                                                    downX = event.getX();
                                                    downY = event.getY();
                                                    downViewX = iv_activity_icon.getX();
                                                    return true;
                                                case MotionEvent.ACTION_MOVE://移动
                                                    float moveX = event.getX() - downX;
                                                    float moveY = event.getY() - downY;
                                                    float viewX  = iv_activity_icon.getX();
                                                    float viewY = iv_activity_icon.getY();
                                                    int viewHeigth  = iv_activity_icon.getWidth();
                                                    int viewWidth = iv_activity_icon.getHeight();
                                                    // Horizontal clamp: with a screen width of 1080 and
                                                    // viewWidth 150, an X of 1000 plus a move of +20
                                                    // gives 1170, which is over 1080, so X becomes 930.
                                                    // A result at or below 0 is set to 0.
                                                    if (viewX + moveX + viewWidth > with) {
                                                        iv_activity_icon.setX(with - viewWidth);
                                                    } else if (viewX + moveX <= 0) {
                                                        iv_activity_icon.setX(0);
                                                    } else {
                                                        iv_activity_icon.setX(viewX + moveX);
                                                    }
                                                    // Same clamp vertically against the screen height,
                                                    // using viewHeigth as the icon's extent.
                                                    if (viewY + moveY + viewHeigth > height) {
                                                        iv_activity_icon.setY(height - viewHeigth);
                                                    } else if (viewY + moveY <= 0) {
                                                        iv_activity_icon.setY(0);
                                                    } else {
                                                        iv_activity_icon.setY(viewY + moveY);
                                                    }
                                                    return true;
                                                case MotionEvent.ACTION_UP://弹起
                                                    // upX is read before the snap below, so the tap test
                                                    // compares the icon's X at touch-down with its X
                                                    // after the last move.
                                                    float upX  = iv_activity_icon.getX();
                                                    // Integer half of the screen width, e.g. 1080 gives
                                                    // 540. An icon whose X is above 540 snaps to the
                                                    // right edge (1080 minus its width); otherwise it
                                                    // snaps to X 0.
                                                    float center = with / 2;
                                                    boolean flag = true;
                                                    if(iv_activity_icon.getX()> center){
                                                        iv_activity_icon.setX(with - iv_activity_icon.getWidth());
                                                    }else{
                                                        iv_activity_icon.setX(0);
                                                    }
                                                    // An unchanged X between down and up counts as a
                                                    // tap: the click listener runs and false is
                                                    // returned, while a drag returns true to consume the
                                                    // release. Only X is compared, so a purely vertical
                                                    // drag also counts as a tap.
                                                    if(downViewX == upX){
                                                        v.performClick();
                                                        flag = false;
                                                    }
                                                    return flag;
                                            }
                                            return false;
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
        Log.i("首页获取数据", GetRequest.Path);
    }

    /**
     * Default filters for the nearby-shop request: no sort, shop type or skill, scope "50000",
     * page "0" with 10 per page, entrance "nav" and a fixed category_id list.
     */
    private void initShopListParams(){
        sort_type = "";
        shop_type = "";
        longitude_latitude = "";
        scope = "50000";
        address = "";
        page = "0";
        pagesize = "10";
        category = "";
        entrance = "nav";
        category_id = "236,239";
        skill = "";
    }

    /**
     * Loads the nearby-shop list with the current filter fields. The position is sent as
     * "longitude,latitude", and the province argument goes out as the address parameter.
     * Non-success statuses are only logged, and request errors are ignored.
     */
    private void getShopData(double Longitude, double Latitude ,String province){
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop/Shop_Lists/?shop_name=")
                .addParams("sort_type", sort_type)
                .addParams("shop_type", shop_type)
                .addParams("longitude_latitude", Longitude + "," + Latitude)
                .addParams("scope", scope)
                .addParams("address", province)
                .addParams("page", page)
                .addParams("pagesize", pagesize)
                .addParams("category", category)
                .addParams("entrance", entrance)
                .addParams("category_id", category_id)
                .addParams("skill", skill)
                .build()
                .execute(new GenericsCallback<NewShopBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(NewShopBean response, int id) {
                        String status = response.getStatus();
                        if ("10000".equals(status)){
                            List<NewShopBean.DataBean.ShopListBean>shopListBeanList = response.getData().getShop_list();
                            // A non-empty list rebuilds recy4 with a fresh adapter; an empty list
                            // leaves the previous results on screen.
                            if (shopListBeanList.size() > 0) {
                                initRecy4(shopListBeanList);
                            }else if(shopListBeanList.size() != 0){
                                adapter3.add(shopListBeanList,true);
                            }
                        } else {
                            Log.i(TAG, "onResponse: 请求失败" + status);
                        }
                    }
                });
        Log.i("首页附近门店",GetRequest.Path);
    }

    /**
     * Builds recy1 as a vlayout DelegateAdapter with three stacked sections: a single-cell banner,
     * then two five-column nav grids with a white background and bottom padding 12, the second
     * also padded 10 on each side. It runs on every successful getData, creating a new view pool,
     * layout manager and adapter each time.
     */
    private void initUi(List<NewHomePagerBean.DataBean.BannerListBean> bannerListBeen,
                        List<NewHomePagerBean.DataBean.BigNavBean>bigNavBeanList,
                        List<NewHomePagerBean.DataBean.SmallNavBean>smallNavBeen,
                        List<NewHomePagerBean.DataBean.BulletinBean>bulletinBeen) {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recy1.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in this pool, which is given to recy1 only.
        viewPool.setMaxRecycledViews(0, 10);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recy1.setLayoutManager(layoutManager);
        //初始化适配器
        DelegateAdapter adapter1 = new DelegateAdapter(layoutManager, true);
        //banner
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        List<NewHomePagerBean.DataBean.BannerListBean> bannerListBeanList = bannerListBeen;
        SingleBannerLayout1Adapter singleBannerLayout1Adapter = new SingleBannerLayout1Adapter(getActivity(), singleLayoutHelper, bannerListBeanList);
        adapter1.addAdapter(singleBannerLayout1Adapter);
        //navBig
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
        gridLayoutHelper.setBgColor(Color.WHITE);
        gridLayoutHelper.setPaddingBottom(12);
        GridHelper4Adapter gridHelper4Adapter = new GridHelper4Adapter(getActivity(), gridLayoutHelper, bigNavBeanList);
        adapter1.addAdapter(gridHelper4Adapter);
        //navSmall
        GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(5);
        gridLayoutHelper1.setBgColor(Color.WHITE);
        gridLayoutHelper1.setPaddingBottom(12);
        gridLayoutHelper1.setPaddingLeft(10);
        gridLayoutHelper1.setPaddingRight(10);
        GridHelper5Adapter gridHelper5Adapter = new GridHelper5Adapter(getActivity(), gridLayoutHelper1, smallNavBeen);
        adapter1.addAdapter(gridHelper5Adapter);
        //设置适配器
        recy1.setAdapter(adapter1);
        // Only the first bulletin's content is shown; an empty list leaves the notice text as it
        // was.
        if (bulletinBeen.size() != 0){
            tv_notice.setText(bulletinBeen.get(0).getContent()); //设置公告
        }
    }

    /**
     * Reached only from getData's first qualifying response. Calling it again would stack another
     * spacing decoration on recy2, which the total guard prevents.
     */
    public void initRecy2(List<NewHomePagerBean.DataBean.SiftShopBean> siftShopBeanList) {   //商圈推荐
        recy2.addItemDecoration(new SpaceItemDecoration(5, 2));
        recy2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter1 = new CommonAdapter<NewHomePagerBean.DataBean.SiftShopBean>(MyApp.context, R.layout.best_shop_item, siftShopBeanList) {
            @Override
            protected void convert(ViewHolder holder, NewHomePagerBean.DataBean.SiftShopBean siftShopBean, int position) {
                ImageView iv_shop = holder.getView(R.id.iv_shop);
                // Images are requested at 168x90 dp converted to pixels, with the source image
                // cached on disk.
                int w = DpPXUtil.dip2px(mContext,168);
                int h = DpPXUtil.dip2px(mContext,90);
                Glide.with(mContext).load(siftShopBean.getShop_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(w,h).into(iv_shop);
                // Distances of up to three characters are shown in meters. Longer ones are shown
                // in km with one decimal digit; for example
                // 1234 is shown as "1.2km".
                if(String.valueOf(siftShopBean.getDistance()).length() <= 3){
                    holder.setText(R.id.tv_distance, "距您: " + siftShopBean.getDistance() + "m");
                }else{
                    String d = String.valueOf(siftShopBean.getDistance());
                    holder.setText(R.id.tv_distance, "距您: " + d.substring(0,d.length()-3)+"."+d.substring(d.length()-3,d.length()-2) + "km");
                }
                holder.setText(R.id.tv_shop_name,siftShopBean.getShop_name());
            }
        };
        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opening a shop needs a logged-in user. The intent carries the shop id, the
                // current "longitude,latitude" and the shop name, all taken from the list by
                // position.
                if (SPUtils.getUserID() == null) {
                    Intent intent = new Intent(MyApp.context, LoginActivity.class);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                } else {
                    Intent intent = new Intent(MyApp.context, NewStoreActivity.class);
                    intent.putExtra("shop_id", siftShopBeanList.get(position).getShop_id());
                    intent.putExtra("longitude_latitude", Longitude + "," + Latitude);
                    intent.putExtra("shop_name", siftShopBeanList.get(position).getShop_name());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy2.setAdapter(adapter1);
    }

    /**
     * Builds the horizontal selected-item list, also once. Each row shows a 75x75 dp rounded,
     * center-cropped image, the title, shop name, price and distance.
     */
    private void initRecy3(List<NewHomePagerBean.DataBean.SiftMealBean> siftMealBeanList) {    //精选推荐
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy3.setLayoutManager(manager);
        adapter2 = new CommonAdapter<NewHomePagerBean.DataBean.SiftMealBean>(getContext(),R.layout.jx_selector_item,siftMealBeanList) {
            @Override
            protected void convert(ViewHolder holder, NewHomePagerBean.DataBean.SiftMealBean siftMealBean, int position) {
                int w = DpPXUtil.dip2px(mContext,75);
                int h = DpPXUtil.dip2px(mContext,75);
                ImageView iv_goods = holder.getView(R.id.iv_goods);
                Glide.with(mContext).load(siftMealBean.getProduct_img())
                        .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext,5))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(w,h)
                        .into(iv_goods);
                holder.setText(R.id.tv_produce_name,siftMealBean.getProduct_title());
                holder.setText(R.id.tv_shop_name,siftMealBean.getShop_name());
                holder.setText(R.id.tv_price,"¥ "+siftMealBean.getSeal_price());
                // Same meters/km rule as the shop grid. For example, the distance string "15678"
                // becomes "15.6km": the digits before the last three, a dot, then only the next
                // digit, so the value is truncated rather than rounded; "987" stays "987m".
                if(String.valueOf(siftMealBean.getDistance()).length() <= 3){
                    holder.setText(R.id.tv_distance, "距离:" + siftMealBean.getDistance() + "m");
                }else{
                    String d = String.valueOf(siftMealBean.getDistance());
                    holder.setText(R.id.tv_distance, "距离:" + d.substring(0,d.length()-3)+"."+d.substring(d.length()-3,d.length()-2) + "km");
                }
            }
        };
        recy3.setAdapter(adapter2);
    }

    /**
     * Rebuilt on every non-empty shop response. Each row shows shop details and a nested
     * horizontal list of that shop's products.
     */
    private void initRecy4(final List<NewShopBean.DataBean.ShopListBean> shopListBeanList) {
        recy4.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter3 = new CommonAdapter<NewShopBean.DataBean.ShopListBean>(getContext(),R.layout.near_shop_item,shopListBeanList) {
            @Override
            protected void convert(ViewHolder holder, NewShopBean.DataBean.ShopListBean shopListBean, int position) {
                int w1 = DpPXUtil.dip2px(mContext,102);
                int h1 = DpPXUtil.dip2px(mContext,82);
                ImageView iv_shop = holder.getView(R.id.iv_shop);
                Glide.with(getContext()).load(shopListBean.getShop_img())
                        .override(w1,h1)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext,5))
                        .into(iv_shop);
                holder.setText(R.id.tv_shop_company,shopListBean.getShop_name());

                holder.setText(R.id.tv_shop_time,"营业时间: " + shopListBean.getStart_time() + "-" + shopListBean.getEnd_time());
                holder.setText(R.id.tv_shop_score,shopListBean.getShop_pf());
                holder.setText(R.id.tv_shop_deal_amount,"已成交" + shopListBean.getOrder_number() + "单");
                holder.setText(R.id.tv_shop_address,shopListBean.getShop_address());
                holder.setText(R.id.tv_shop_type,shopListBean.getShop_type());
                // Meters for up to three characters, otherwise truncated km with one decimal; e.g.
                // "1050" shows "1.0km".
                if(String.valueOf(shopListBean.getDistance()).length() <= 3){
                    holder.setText(R.id.tv_distance, shopListBean.getDistance()+"m");
                }else{
                    String d = String.valueOf(shopListBean.getDistance());
                    holder.setText(R.id.tv_distance, d.substring(0,d.length()-3)+"."+d.substring(d.length()-3,d.length()-2) + "km");
                }

                // Each bind gives the row's inner RecyclerView a new layout manager and product
                // adapter, so a recycled row always lists the products of the shop now bound to
                // it.
                RecyclerView recy = holder.getView(R.id.hp_recy5);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recy.setLayoutManager(manager);
                List<NewShopBean.DataBean.ShopListBean.ProductListBean> productListBeen = shopListBean.getProduct_list();
                CommonAdapter<NewShopBean.DataBean.ShopListBean.ProductListBean> InnerAdapter = new CommonAdapter<NewShopBean.DataBean.ShopListBean.ProductListBean>(mContext,R.layout.near_shop_goods_item,productListBeen) {
                    @Override
                    protected void convert(ViewHolder holder, NewShopBean.DataBean.ShopListBean.ProductListBean productListBean, int position) {
                        int w2 = DpPXUtil.dip2px(mContext,70);
                        int h2 = DpPXUtil.dip2px(mContext,70);
                        ImageView iv_goods = holder.getView(R.id.iv_shop_display_goods);
                        Glide.with(mContext).load(productListBean.getProduct_img())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .override(w2,h2)
                                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext,5))
                                .into(iv_goods);
                        holder.setText(R.id.tv_shop_goods,productListBean.getTitle());
                        holder.setText(R.id.tv_price,"¥ "+productListBean.getSeal_price());
                    }
                };
                recy.setAdapter(InnerAdapter);
            }
        };
        adapter3.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // As in the grid, a logged-out user goes to login. Otherwise the store screen gets
                // the shop id and position, but no shop name.
                if (SPUtils.getUserID() == null) {
                    Intent intent = new Intent(MyApp.context, LoginActivity.class);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                } else {
                    Intent intent = new Intent(getActivity(), NewStoreActivity.class);
                    intent.putExtra("shop_id", shopListBeanList.get(position).getShop_id());
                    intent.putExtra("longitude_latitude", Longitude + "," + Latitude);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy4.setAdapter(adapter3);
    }

    /**
     * Highlights the first sort tab and shows a three-option popup anchored on the page root. The
     * picked index sets the tab text and sort_type (0 to "", 1 to "graded", 2 to "order"), then
     * reloads the shop list.
     */
    @OnClick(R.id.rl_score)
    public void popSortWindow() {
        tv_sort1.setTextColor(Color.RED);
        tv_sort2.setTextColor(Color.BLACK);
        tv_sort3.setTextColor(Color.BLACK);
        final String[] data = {"综合排序","评价排序","订单排序"};
        sort = new StorePopWindow(MyApp.context, data);
        sort.show(parent);
        sort.setListener(new StorePopWindow.OnWheelListener() {
            @Override
            public void onWheelPosition(int position) {
                tv_sort1.setText(data[position]);
                switch (position){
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
                getShopData(Longitude,Latitude,province);
            }
        });
    }

    /**
     * Shows the service filter popup. Index 0 clears skill, and indexes 1 to 5 send the skill ids
     * "20", "8", "9", "15" and "16"; the shop list then reloads with the new value.
     */
    @OnClick(R.id.rl_filtrat)
    public void popFiltratWindowns(){
        final String[] data = {"不限","代客审车","车辆救援","汽车养护","清洗美容","划痕补漆"};
        filtrat = new StorePopWindow(MyApp.context, data);
        filtrat.show(parent);
        filtrat.setListener(new StorePopWindow.OnWheelListener() {
            @Override
            public void onWheelPosition(int position) {
                if(position == 0) {
                    tv_filtrat.setText("不限");
                }else {
                    tv_filtrat.setText(data[position]);
                }
                switch (position){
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
                }
                getShopData(Longitude,Latitude,province);
            }
        });
    }

    /**
     * Highlights the second tab and sorts by distance; the first tab keeps the label of the sort
     * option picked last.
     */
    @OnClick(R.id.rl_distance)
    public void distance() {
        tv_sort1.setTextColor(Color.BLACK);
        tv_sort2.setTextColor(Color.RED);
        tv_sort3.setTextColor(Color.BLACK);
        sort_type = "distance";
        getShopData(Longitude,Latitude,province);
    }

    /**
     * Highlights the third tab and sends sort_type "order", the same value as the sort popup's
     * third option.
     */
    @OnClick(R.id.rl_sales)
    public void sales() {
        tv_sort1.setTextColor(Color.BLACK);
        tv_sort2.setTextColor(Color.BLACK);
        tv_sort3.setTextColor(Color.RED);
        sort_type = "order";
        getShopData(Longitude,Latitude,province);
    }

    /**
     * Asks the host to select its item at index 1; the cast requires this fragment to be hosted by
     * MainActivity.
     */
    @OnClick(R.id.tv_best_selector_more)
    public void bestStoreMore(){
        ((MainActivity) getActivity()).select(1);
    }

    /**
     * Same navigation as bestStoreMore, bound to the selected-items section's "more" link.
     */
    @OnClick(R.id.tv_jx_best_selector_more)
    public void jxkyBestSelectoreMore(){
        ((MainActivity)getActivity()).select(1);
    }
}
