/*
 * Shows one shop on a Baidu map, using the lat, lon and shopAddress extras. It draws a marker,
 * centres the camera and opens an info window with the address and a 导航 button. Once the
 * navigation engine reports it is ready, tapping that button plans a route from the saved user
 * location to the shop and opens BNDemoGuideActivity. On Android M and later, setup waits for the
 * permission request when coarse location is missing. The engine is initialised only when a folder
 * on the SD card can be prepared. addInfoOverlay can instead draw one marker per store, each
 * carrying its store bean.
 */
package com.example.jxky.myapplication.uis_2.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.baidu.navisdk.adapter.PackageUtil;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.my.views.library.DialogFragment.LoadingDialog;
import com.my.views.library.DpPXUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends MyBaseAcitivity {
    @BindView(R.id.baiduMap)
    MapView mapView;
    private BaiduMap baiduMap;
    private String Strlat;
    private String Strlon;
    private MarkerOptions option;
    private MapStatusUpdate msu;
    private LoadingDialog dialog;
    private List<BaseDataListBean.DataBean> beanList;
    private InfoWindow infoWindow;
    private LatLng cenpt;
    private LinearLayout parent;
    private TextView tv1, tv_navigation;
    private String shopAddress;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    private static final String APP_FOLDER_NAME = "BNSDKDemo";
    public String authinfo = null;//百度地图认证
    private static String mSDCardPath = null;//百度地图认证的sd卡路径

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        // The Baidu map SDK has to be initialised before a MapView is created, so it is done here,
        // ahead of returning the layout that holds one.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_map;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The bean extra may be null. In this class it is only logged.
        beanList = (List<BaseDataListBean.DataBean>) getIntent().getSerializableExtra("bean");
        Log.e(TAG, "doBusiness: " + beanList);
        tv_title.setText("我的地图");
        baiduMap = mapView.getMap();
        // 设置默认缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);
        baiduMap.animateMapStatus(msu);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Only coarse location is checked, but the whole group is requested under code 100.
            // When the permission is missing, showAddress runs from onRequestPermissionsResult
            // instead of in this call.
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                showAddress();
            }
        } else {
            showAddress();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // showAddress runs for request code 100 whatever the grant results are.
        if (requestCode == 100) {
            showAddress();
        }
    }

    /**
     * Returns false when there is no SD card directory or mkdir throws. Otherwise it returns true
     * and leaves mSDCardPath set for initNavi.
     */
    private boolean initDirs() {
        mSDCardPath = PackageUtil.getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }


    /**
     * Both views are null until showAddress builds the info window, so without coordinates no
     * listener is attached. Only the navigation button's listener does any work.
     */
    private void initListener(final double lat, final double lon) {
        if (tv_navigation != null) {
            tv_navigation.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Taps are ignored until the engine reports it is ready. The dialog shown here
                    // is dismissed in onJumpToNavigator.
                    if (BaiduNaviManager.isNaviInited()) {
                        dialog = new LoadingDialog();
                        dialog.setCancelable(false);
                        dialog.show(getSupportFragmentManager(), "LoadingDialog");
                        routeplanToNavi(lat, lon);
                    }
                }
            });
        }
        if (tv1 != null) {
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }


    /**
     * 发起导航
     */
    private void routeplanToNavi(double shopLat, double shopLon) {
        //坐标系
        BNRoutePlanNode.CoordinateType coType = BNRoutePlanNode.CoordinateType.GCJ02;
        final BNRoutePlanNode sNode;
        final BNRoutePlanNode eNode;


        // The saved location is read as "latitude,longitude". A string without a comma makes index
        // 1 throw.
        String location = SPUtils.getLocation();

        String lat = location.split(",")[0];
        String lon = location.split(",")[1];

        // BNRoutePlanNode takes longitude first. For example, a saved "30.5,120.1" makes a start
        // node of (120.1, 30.5).
        sNode = new BNRoutePlanNode(Double.valueOf(lon), Double.valueOf(lat), "起点", null, coType);
        //目的地坐标
        eNode = new BNRoutePlanNode(shopLon, shopLat, "终点", null, coType);


        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            // The list order is start then end. The listener keeps the start node for the guide
            // screen.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }

    /**
     * 起点终点页面跳转
     */
    private class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        /**
         * The start node, passed on to BNDemoGuideActivity under ROUTE_PLAN_NODE.
         */
        private BNRoutePlanNode mBNRoutePlanNode = null;

        /**
         * @param node 传递的参数对象
         */
        private DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        /**
         * 跳转导航页面
         */
        @Override
        public void onJumpToNavigator() {
            // This is the dialog created in the navigation tap handler, which is the only path
            // that starts route planning.
            dialog.dismiss();
            //跳转起点与终点
            Intent intent = new Intent(MapActivity.this, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * 算路失败
         */
        @Override
        public void onRoutePlanFailed() {

        }
    }

    private void showAddress() {
        // Nothing is drawn or wired unless both lat and lon extras are present. A value that is
        // not a number makes parseDouble throw.
        Strlat = getIntent().getStringExtra("lat");
        Strlon = getIntent().getStringExtra("lon");
        shopAddress = getIntent().getStringExtra("shopAddress");
        if (Strlat != null && Strlon != null) {
            Double lat = Double.parseDouble(Strlat);
            Double lon = Double.parseDouble(Strlon);
            LatLng cenpt = new LatLng(lat, lon);
            MarkerOptions option = new MarkerOptions();
            option.position(cenpt);
            option.icon(BitmapDescriptorFactory.fromResource(R.mipmap.shop_icon_coordinate));
            baiduMap.addOverlay(option);
            //设置新中心点
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(cenpt);
            baiduMap.animateMapStatus(msu);


            // The address box is 200dp wide, and the button is a 50dp square matching the row
            // height. At density 2 that is a 400 by 100 px box and a 100 px button.
            int w = DpPXUtil.dip2px(MyApp.context, 200);
            int h = DpPXUtil.dip2px(MyApp.context, 50);
            parent = new LinearLayout(this);
            parent.setOrientation(LinearLayout.HORIZONTAL);
            parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, h));

            tv1 = new TextView(this);
            tv1.setText(shopAddress);
            tv1.setTextColor(Color.BLACK);
            tv1.setBackgroundColor(Color.WHITE);
            // The address is held to three lines and cut off with an ellipsis at the end.
            tv1.setLines(3);
            tv1.setEllipsize(TextUtils.TruncateAt.END);
            tv1.setGravity(Gravity.CENTER);
            tv1.setLayoutParams(new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.MATCH_PARENT));

            tv_navigation = new TextView(this);
            tv_navigation.setText("导航");
            tv_navigation.setBackgroundColor(Color.parseColor("#FA3314"));
            tv_navigation.setTextColor(Color.WHITE);
            tv_navigation.setGravity(Gravity.CENTER);
            tv_navigation.setLayoutParams(new LinearLayout.LayoutParams(h, LinearLayout.LayoutParams.MATCH_PARENT));

            parent.addView(tv1);
            parent.addView(tv_navigation);
            // The negative offset lifts the window above the marker's point.
            infoWindow = new InfoWindow(parent, cenpt, -70);//Y轴负方向拉升
            baiduMap.showInfoWindow(infoWindow);

            // The TTS parameter is set before initNavi runs.
            Bundle bundle = new Bundle();
            //导航语音的APPID
            bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
            BNaviSettingManager.setNaviSdkParam(bundle);

            initListener(lat, lon);

            // If the folder cannot be prepared, the engine is not initialised here, and navigation
            // taps stay ignored unless it reports ready.
            if (initDirs()) {
                initNavi();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView's lifecycle follows the activity, as the Baidu map SDK requires.
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    private void initNavi() {
        // onAuthResult stores a text in authinfo, treating status 0 as success. The other
        // callbacks only show toasts.
        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            public void onAuthResult(int status, String msg) {
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败, " + msg;
                }

            }

            public void initSuccess() {
                Toast.makeText(MapActivity.this, "百度导航引擎初始化成功", Toast.LENGTH_SHORT).show();

            }

            public void initStart() {
                Toast.makeText(MapActivity.this, "百度导航引擎初始化开始", Toast.LENGTH_SHORT).show();

            }

            public void initFailed() {
                Toast.makeText(MapActivity.this, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
            }
        }, null);
    }

    @OnClick(R.id.tv_actionbar_back)
    public void bcak() {
        onBackPressed();
    }

    /**
     * Clears all overlays, then adds a marker per store at zIndex 5, with the store bean stored
     * under "info" in the marker's extra bundle. It reuses the Strlat and Strlon fields, so
     * afterwards they hold the last store's strings.
     */
    public void addInfoOverlay(List<BaseDataListBean.DataBean> infos) {
        baiduMap.clear();
        LatLng latLng = null;
        Marker marker;
        OverlayOptions options;
        for (BaseDataListBean.DataBean info : infos) {
            // 经纬度
            Strlat = info.getCoordinate_Latitude();
            Strlon = info.getCoordinate_Longitude();
            Double lat = Double.parseDouble(Strlat);
            Double lon = Double.parseDouble(Strlon);
            latLng = new LatLng(lat, lon);

            // 图标
            options = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.shop_icon_coordinate)).zIndex(5);

            // The cast holds because the options are MarkerOptions.
            marker = (Marker) (baiduMap.addOverlay(options));
            Bundle arg0 = new Bundle();
            arg0.putSerializable("info", info);
            marker.setExtraInfo(arg0);
        }
        // Centres the map on the last store in the list.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.setMapStatus(u);

    }


}
