/*
 * Shows the shops passed in the launching Intent as markers with name labels on a Baidu map, and
 * opens a detail card when a marker is tapped. doBusiness reads the list and sets the zoom. Once
 * location permission is held, or after it has been requested, it calls addInfoOverlay, which
 * draws the overlays, starts the navigation engine and installs the marker listener. On the card,
 * one button opens the shop detail screen and the other shows a loading dialog and plans a route
 * from the stored current location; DemoRoutePlanListener closes that dialog and opens the
 * guidance screen. The map view follows the activity's resume, pause and destroy.
 */
package com.example.jxky.myapplication.uis_2.map;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.baidu.navisdk.adapter.PackageUtil;
import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DensityUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.Store.StoreXqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.my.views.library.DialogFragment.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
* 我的地图
* */
public class MapDeliastActivity extends MyBaseAcitivity {

    @BindView(R.id.baiduMap)
    MapView mapView;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    /**
     * Card panel filled from the tapped marker's shop data; any plain map tap hides it and the
     * marker listener shows it again.
     */
    @BindView(R.id.rl_marker)
    LinearLayout rl_marker;
    private LinearLayout parent;
    /**
     * Overwritten for every placed shop in addInfoOverlay, so after the loop lat and lon hold the
     * last placed shop's coordinates.
     */
    private Double lat;// 获取传过来的纬度
    private Double lon;// 获取传过来的经度
    /**
     * Raw coordinate strings reused as scratch by addInfoOverlay and showAddress; a null in either
     * one means the shop has no position and is skipped.
     */
    private String Strlat;//纬度
    private String Strlon;//经度
    private String shopAddress;//商铺名称
    // 定位相关
    private LatLng cenpt = null;// 中心点坐标
    private MapStatusUpdate msu;// 设置中心点,地图状态将更新
    private BaiduMap baiduMap; // 地图实例
    /**
     * Static; set by initDirs and handed to the navigation engine in initNavi, so initDirs must
     * succeed before initNavi runs.
     */
    private static String mSDCardPath = null;
    /**
     * Folder name under the SD card root that initDirs creates and the navigation engine is
     * pointed at.
     */
    private static final String APP_FOLDER_NAME = "BNSDKDemo";
    /**
     * Bundle key under which the start node is passed to BNDemoGuideActivity.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    /**
     * Holds the outcome of the navigation key check reported to initNavi's listener.
     */
    public String authinfo = null;
    private OverlayOptions mTextOptions;// 文字
    private Overlay mText;// 文字
    private TextView tv1;
    private TextView tv_navigation;
    private InfoWindow infoWindow;
    private List<BaseDataListBean.DataBean> beanList;
    private MarkerOptions option;
    /**
     * Created and shown by the navigate button on the card, and dismissed in onJumpToNavigator
     * once the navigator is ready.
     */
    private LoadingDialog dialog;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        // The Baidu map SDK has to be initialized before any MapView is built, and this layout
        // holds one.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_map_two;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Extra "bean" must hold a serializable list of shop DataBean; a missing extra leaves
        // beanList null.
        beanList = (List<BaseDataListBean.DataBean>) getIntent().getSerializableExtra("bean");
        Log.e(TAG, "doBusiness: " + beanList);
        tv_title.setText("我的地图");
        baiduMap = mapView.getMap();
        // Zoom level 17 is applied before any markers are placed; addInfoOverlay later only moves
        // the center, so this zoom is kept.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17f);
        baiduMap.animateMapStatus(msu);
        // Below Android 6.0 permissions are granted at install, so overlays are drawn at once.
        // From 6.0 only coarse location is checked; if it is not granted, all five permissions are
        // requested with code 100 and drawing waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 申请权限
            if (this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 100);
            } else {
                addInfoOverlay(beanList);
            }
        } else {
            addInfoOverlay(beanList);
        }

        // Tapping empty map closes the shop card; returning false from the POI callback leaves
        // that tap unconsumed.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                rl_marker.setVisibility(View.GONE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    /**
     * Resolves the SD card root through the navigation SDK's PackageUtil and makes sure
     * APP_FOLDER_NAME exists under it. Returns false when no SD card path is found or mkdir
     * throws; a mkdir that returns false without throwing still yields true.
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
     * Installs a marker listener that shows a bottom dialog inflated from baidu_map_item, 16dp
     * narrower than the screen and 8dp above its bottom edge; the list and index arguments are not
     * read. A later setOnMarkerClickListener call replaces this listener.
     */
    private void initListener(List<BaseDataListBean.DataBean> beanList, int i) {
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Dialog bottomDialog = new Dialog(MapDeliastActivity.this, R.style.BottomDialog);
                View contentView = LayoutInflater.from(MapDeliastActivity.this).inflate(R.layout.baidu_map_item, null);
                bottomDialog.setContentView(contentView);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(MapDeliastActivity.this, 16f);
                layoutParams.bottomMargin = DensityUtil.dp2px(MapDeliastActivity.this, 8f);
                contentView.setLayoutParams(layoutParams);
                bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                bottomDialog.show();
                // Returning true marks the marker tap as handled.
                return true;
            }
        });
    }

    /**
     * Plans a route from the current location stored in SPUtils to the given point, both taken as
     * GCJ02 coordinates, and launches the navigator with a listener that keeps the start node.
     */
    private void routeplanToNavi(double lat, double lon) {
        BNRoutePlanNode.CoordinateType coType = BNRoutePlanNode.CoordinateType.GCJ02;
        // The stored location is read as "lat,lon": for "30.5,114.3" Strlat becomes 30.5 and
        // Strlon 114.3. A string without a comma makes the [1] lookup throw
        // ArrayIndexOutOfBoundsException.
        String location = SPUtils.getLocation();
        String Strlat = location.split(",")[0];
        String Strlon = location.split(",")[1];
        // Both nodes are built with longitude as the first argument and latitude as the second.
        BNRoutePlanNode sNode = new BNRoutePlanNode
                (Double.valueOf(Strlon), Double.valueOf(Strlat), "起点", null, coType);
        BNRoutePlanNode eNode = new BNRoutePlanNode(lon, lat, "终点", null, coType);
        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true,
                    new DemoRoutePlanListener(sNode));
        }
    }

    /**
     * For each shop with both coordinates, places a marker and a label, attaches the bottom dialog
     * listener from initListener, passes a settings bundle to the navigation SDK and starts
     * navigation init when initDirs succeeds.
     */
    private void showAddress() {
        if (beanList != null) {
            for (int i = 0; i < beanList.size(); i++) {
                Strlat = beanList.get(i).getCoordinate_Latitude();
                Strlon = beanList.get(i).getCoordinate_Longitude();
                shopAddress = beanList.get(i).getShop_name();
                if (Strlat != null && Strlon != null) {
                    Double lat = Double.parseDouble(Strlat);
                    Double lon = Double.parseDouble(Strlon);
                    cenpt = new LatLng(lat, lon);
                    option = new MarkerOptions();
                    option.position(cenpt);//标点的经纬度
                    option.icon(BitmapDescriptorFactory.fromResource(R.drawable.shop_img_map));//设置标点图标
                    baiduMap.addOverlay(option);// 在baiduMap添加覆盖物
                    // Each shop animates the center to itself, so the map ends centered on the
                    // last shop with coordinates.
                    msu = MapStatusUpdateFactory.newLatLng(cenpt);// 设置中心点
                    baiduMap.animateMapStatus(msu);// 设置中心点
                    //3、添加文字
                    LatLng llText = new LatLng(lat + 0.0015, lon);
                    mTextOptions = new TextOptions()
                            .text(shopAddress)
                            .bgColor(Color.WHITE)//文字背景
                            .fontSize(32)
                            .fontColor(Color.BLACK)
                            .rotate(0)
                            .position(llText);
                    mText = baiduMap.addOverlay(mTextOptions);
                    initListener(beanList, i);
                    Bundle bundle = new Bundle();
                    bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
                    BNaviSettingManager.setNaviSdkParam(bundle);
                    if (initDirs()) {//调用导航
                        initNavi();
                    }
                }
            }
        }
    }

    /**
     * For request code 100 the overlays are drawn whatever the grant results are, so a refusal
     * still reaches addInfoOverlay.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            addInfoOverlay(beanList);
        }
    }

    /**
     * MapView must receive the activity's resume, pause and destroy calls to manage its rendering
     * and release its resources; each override forwards one of them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 监听mapView的Pause生命周期
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Keeps the start node from routeplanToNavi and hands it to the guidance screen once the
     * navigator is ready to show.
     */
    private class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        private DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // This is the loading dialog the navigate button showed just before calling
            // routeplanToNavi.
            dialog.dismiss();
            Intent intent = new Intent(MapDeliastActivity.this, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void onRoutePlanFailed() {

        }
    }

    /**
     * Initializes the navigation engine with mSDCardPath and APP_FOLDER_NAME, so it depends on
     * initDirs having set the path. The listener stores the key check result in authinfo, treating
     * status 0 as success, and shows a toast when init starts, succeeds or fails.
     */
    private void initNavi() {
        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME,
                new BaiduNaviManager.NaviInitListener() {
                    @Override
                    public void onAuthResult(int status, String msg) {
                        if (0 == status) {
                            authinfo = "key校验成功!";
                        } else {
                            authinfo = "key校验失败, " + msg;
                        }
                    }
                    public void initSuccess() {
                        Toast.makeText(MapDeliastActivity.this, "百度导航引擎初始化成功",
                                Toast.LENGTH_SHORT).show();
                    }
                    public void initStart() {
                        Toast.makeText(MapDeliastActivity.this, "百度导航引擎初始化开始",
                                Toast.LENGTH_SHORT).show();
                    }
                    public void initFailed() {
                        Toast.makeText(MapDeliastActivity.this, "百度导航引擎初始化失败",
                                Toast.LENGTH_SHORT).show();
                    }
                }, null);
    }

    /**
     * Wired to the action bar back view by MapDeliastActivity_ViewBinding.
     */
    @OnClick(R.id.tv_actionbar_back)
    public void bcak() {
        onBackPressed();
    }

    /**
     * This clears every overlay, then adds one marker and one label per shop, each marker carrying
     * its DataBean under "info" for the click listener. An empty list skips the final recenter.
     * A shop with a null coordinate is skipped; an unparsable coordinate throws.
     */
    public void addInfoOverlay(List<BaseDataListBean.DataBean> infos) {
        // Clearing first means a repeated call replaces the markers and labels instead of stacking
        // duplicates.
        baiduMap.clear();
        // A single bitmap descriptor is shared by every marker placed in the loop.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.shop_img_map);
        LatLng latLng = null;
        OverlayOptions options;
        Marker marker;
        // infos must not be null; the for-each throws NullPointerException when the "bean" extra
        // was missing.
        for (BaseDataListBean.DataBean info : infos) {
            Strlat = info.getCoordinate_Latitude();
            Strlon = info.getCoordinate_Longitude();
            if (Strlat == null || Strlon == null) {
                continue;
            }
            lat = Double.parseDouble(Strlat);
            lon = Double.parseDouble(Strlon);
            latLng = new LatLng(lat, lon);
            options = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap)
                    .zIndex(9)
                    .draggable(true);
            //生成Marker图层
            marker = (Marker) baiduMap.addOverlay(options);
            //3、添加文字
            LatLng llText = new LatLng(lat + 0.0015, lon);
            // The label sits 0.0015 degrees of latitude north of its marker: a shop at 30.5000
            // gets its name drawn at 30.5015, above the icon.
            mTextOptions = new TextOptions()
                    .text(info.getShop_name())
                    .bgColor(Color.WHITE)//文字背景
                    .fontSize(32)
                    .fontColor(Color.BLACK)
                    .rotate(0)
                    .position(llText);
            mText = baiduMap.addOverlay(mTextOptions);
            // The DataBean travels inside its marker under "info", so the click listener reads it
            // back from the tapped marker instead of indexing the list.
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            marker.setExtraInfo(bundle);//在Marker中设置信息
            // Navigation setup sits inside the loop, so it runs once for every placed shop.
            if (initDirs()) {//调用导航
                initNavi();
            }
        }
        //将地图移到到最后一个经纬度位置
        if (latLng != null) {
            // Only the last placed shop's position is used, and it is applied without animation.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.setMapStatus(msu);
        }
        //添加点击覆盖物事件
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Every marker added by this method carries a bundle with a DataBean under "info",
                // which this cast reads back.
                final BaseDataListBean.DataBean infoUtil = (BaseDataListBean.DataBean) marker.getExtraInfo().getSerializable("info");
                ImageView iv_img = rl_marker.findViewById(R.id.iv_img);
                Glide.with(MapDeliastActivity.this).load(infoUtil.getImg()).into(iv_img);
                TextView tv_name = rl_marker.findViewById(R.id.shop_name);
                tv_name.setText(infoUtil.getShop_name());
                TextView tv_address = rl_marker.findViewById(R.id.tv_address);
                tv_address.setText(infoUtil.getShop_address());
                TextView tv_jl = rl_marker.findViewById(R.id.tv_jl);
                // The distance is divided by 1000 and truncated toward zero: 2500 shows "2KM" and
                // 999 shows "0KM".
                int juli = (int) (infoUtil.getDistance() / 1000.0);
                tv_jl.setText(juli + "KM");
                TextView tv_pf = rl_marker.findViewById(R.id.tv_pf);
                tv_pf.setText(infoUtil.getShop_pf() + "分");
                TextView tv_xl = rl_marker.findViewById(R.id.tv_xl);
                tv_xl.setText(infoUtil.getSales_count() + "人已购买");
                LinearLayout shop_deia = rl_marker.findViewById(R.id.shop_deia);
                LinearLayout daohang = rl_marker.findViewById(R.id.daohang);
                // Listeners are set again on each tap and replace those from the previously tapped
                // shop, so both buttons act on the current infoUtil.
                if (daohang != null) {
                    daohang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog cannot be cancelled and stays until onJumpToNavigator
                            // dismisses it.
                            dialog = new LoadingDialog();
                            dialog.setCancelable(false);
                            dialog.show(getSupportFragmentManager(), "LoadingDialog");
                            // 导航到被点击的商铺
                            routeplanToNavi(Double.parseDouble(infoUtil.getCoordinate_Latitude()),
                                    Double.parseDouble(infoUtil.getCoordinate_Longitude()));
                        }
                    });
                }
                shop_deia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the shop ID under "id" and its name under
                        // "name".
                        Intent intent = new Intent(MapDeliastActivity.this, StoreXqActivity.class);
                        intent.putExtra("id", infoUtil.getID());
                        intent.putExtra("name", infoUtil.getShop_name());
                        startActivity(intent);
                    }
                });

                // The card becomes visible only after all its fields and buttons are filled for
                // this shop.
                rl_marker.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }
}
