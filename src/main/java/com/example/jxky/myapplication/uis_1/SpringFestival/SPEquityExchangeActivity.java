/*
 * Shows the exchange screen for one benefit entry, identified by the "id" extra. One GET request
 * loads the redeemable products and a shop with its coin count, then fills the list, the shop
 * texts and a marker on the Baidu map. In parallel the device location is tracked on the same map.
 * Tapping a product asks the server to redeem it: a service code opens the QR screen, while a
 * non-zero fee opens a confirm dialog that creates a pay order and starts the payment activity.
 * order_id and the shop coordinates are shared state set by initUi; until the data arrives they
 * stay 0 or null for the click handlers. Map lifecycle calls are forwarded to MapView.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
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
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.jxky.myapplication.uis_2.map.MapActivity;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
import com.example.mylibrary.HttpClient.Bean.New.SubmitOrderBean;
import com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage.SPEquityExchangeUseBean;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.QRCodeBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 权益兑换
 */

public class SPEquityExchangeActivity extends MyBaseAcitivity {
    /**
     * Benefit entry id from the Intent, 0 when the extra is missing.
     */
    private int id;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_product)
    RecyclerView recy_product;
    @BindView(R.id.tv_xlc_name)
    TextView tv_xlc_name;
    @BindView(R.id.tv_xlc_address)
    TextView tv_xlc_address;
    @BindView(R.id.tv_xlc_mobile)
    TextView tv_xlc_mobile;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.tv_jb_num)
    TextView tv_jb_num;
    @BindView(R.id.tv_map)
    TextView tv_map;
    private CommonAdapter<SPEquityExchangeUseBean.DataBean.GoodsListBean> adapter;
    private List<SPEquityExchangeUseBean.DataBean.GoodsListBean> goodsListBeen = new ArrayList<>();
    private LocationClient mLocationClient;
    /**
     * True until the first location fix has centred the map.
     */
    boolean isFristLocation = true;
    private BaiduMap mBaiduMap = null;
    /**
     * Set from gold.belong_to in initUi. It is 0 until a response with a shop arrives, so an
     * earlier redeem tap sends "0".
     */
    private int order_id;
    private String shop_address;
    private String lat;
    private String lon;

    @Override
    public void initParms(Bundle parms) {
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        // The map SDK is initialised here, before the layout containing the MapView is returned.
        // Coordinates are treated as GCJ02 from then on.
        SDKInitializer.initialize(MyApp.context);
        SDKInitializer.setCoordType(CoordType.GCJ02);
        return R.layout.activity_spequity_exchange;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("权益兑换");
        // The adapter has to exist before getData, because the response handler adds items to it.
        initRecy();
        initLocation();
        getData();
    }

    private void initLocation() {
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //定位初始化
        mLocationClient = new LocationClient(MyApp.context);
        mLocationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        // The scan span is in milliseconds, so the location is requested again every 100 seconds.
        option.setScanSpan(100000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocationClient.setLocOption(option);
        // Fixes arrive in MyLocationListener and keep running until onDestroy stops the client.
        mLocationClient.start();
        mMapView.showZoomControls(false);
    }

    /**
     * Places one shop marker and a button-styled info window showing the shop name, offset by -50
     * on y from the marker point. Double.parseDouble throws NumberFormatException if a coordinate
     * string is empty or not numeric.
     */
    public void storeMapLocation(SPEquityExchangeUseBean.DataBean bean) {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.shop_img_map);
        Button button = new Button(MyApp.context);
        button.setBackgroundResource(R.drawable.ding_bg_jl);
        button.setTextSize(10);
        button.setTextColor(Color.parseColor("#2e2e2e"));
        button.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        LatLng point = new LatLng(Double.parseDouble(bean.getShop_list().getCoordinate_Latitude()), Double.parseDouble(bean.getShop_list().getCoordinate_Longitude()));
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        options.add(option);
        button.setText(bean.getShop_list().getShop_name());
        InfoWindow mInfoWindow = new InfoWindow(button, point, -50);
        mBaiduMap.showInfoWindow(mInfoWindow);
        mBaiduMap.addOverlays(options);


    }

    private void getData() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/spring_festival/Springfestival/exchange_list?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("id", id + "")
                .addParams("longitude_latitude", SPUtils.getLongitude_Latitude())
                .build()
                .execute(new GenericsCallback<SPEquityExchangeUseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(SPEquityExchangeUseBean response, int id) {
                        // Only status "10000" is handled. Other statuses and request errors leave
                        // the screen empty without a message.
                        if ("10000".equals(response.getStatus())) {
                            // goods_list must be non-null here. An empty list leaves the adapter
                            // untouched.
                            if (response.getData().getGoods_list().size() > 0) {
                                goodsListBeen = response.getData().getGoods_list();
                                adapter.add(goodsListBeen, true);
                            }
                            // Without a shop, the texts, order_id, the coordinates and the marker
                            // are all left unset, so the map button later sends null lat and lon.
                            if (response.getData().getShop_list() != null) {
                                initUi(response.getData());
                                 storeMapLocation(response.getData());
                            }
                        }
                    }
                });
        Log.i("权益使用", GetRequest.Path);
    }

    private void initUi(SPEquityExchangeUseBean.DataBean bean) {
        shop_address = bean.getShop_list().getShop_address();
        tv_xlc_name.setText(bean.getShop_list().getShop_name());
        tv_xlc_mobile.setText(bean.getShop_list().getMobile());
        tv_xlc_address.setText(bean.getShop_list().getShop_address());
        tv_jb_num.setText(bean.getGold().getGold_coins() + "");
        // This is the order id that later redeem requests and the payment intent use.
        order_id = bean.getGold().getBelong_to();
        lat = bean.getShop_list().getCoordinate_Latitude();
        lon = bean.getShop_list().getCoordinate_Longitude();
    }

    private void initRecy() {
        recy_product.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with the empty list; items are added only when the response arrives.
        adapter = new CommonAdapter<SPEquityExchangeUseBean.DataBean.GoodsListBean>(this, R.layout.spring_festival_product_item, goodsListBeen) {
            @Override
            protected void convert(ViewHolder holder, final SPEquityExchangeUseBean.DataBean.GoodsListBean goodsListBean, int position) {
                holder.setText(R.id.tv_product_name, goodsListBean.getTitle());
                ImageView iv_product = holder.getView(R.id.iv_product);
                Glide.with(mContext).load(goodsListBean.getGoods_img()).into(iv_product);
                holder.setText(R.id.tv_product_price, "价值:" + goodsListBean.getAmount_pay_able() + "元");
                RelativeLayout rl_pro_use = holder.getView(R.id.rl_pro_use);
                // A fresh listener is set on every bind, replacing the one from a recycled row.
                rl_pro_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Redeem request: user, shared order_id, product id and type "tny".
                        OkHttpUtils.get()
                                .tag(this)
                                .url(ConstantUrl.newbaseUrl + "mobile_index.php/order/Activityorder/OrderService?")
                                .addParams("user_id", SPUtils.getUserID())
                                .addParams("order_id", order_id + "")
                                .addParams("product_id", goodsListBean.getId() + "")
                                .addParams("type", "tny")
                                .build()

                                .execute(new GenericsCallback<QRCodeBean>(new JsonGenericsSerializator()) {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // Every failure, including network and parse errors, is
                                        // reported as insufficient exchange count or coins.
                                        ToastUtils.showShortToast(MyApp.context, "兑换次数或金币不足");
                                    }

                                    @Override
                                    public void onResponse(QRCodeBean response, int id) {
                                        // A non-empty service code wins and opens the QR screen.
                                        // Otherwise a non-zero fee asks for payment. A zero fee
                                        // with no code does nothing.
                                        if ("10000".equals(response.getStatus())) {
                                            if (!TextUtils.isEmpty(response.getData().getService_code())) {
                                                String service_code = response.getData().getService_code();
                                                Intent intent = new Intent(MyApp.context, SPQRCodeActivity.class);
                                                intent.putExtra("service_code", service_code);
                                                startActivity(intent);
                                            } else if (response.getData().getTotal_fee() != 0) {
                                                showAlertDialog(response);
                                            }
                                        }
                                    }
                                });
                        Log.i("春节活动二维码", GetRequest.Path);
                    }
                });
            }
        };
        recy_product.setAdapter(adapter);
    }

    /**
     * The dialog title is the server message from the redeem response. Callbacks are attached
     * right after show, before any tap can occur.
     */
    private void showAlertDialog(final QRCodeBean bean) {
        final AlterDialogFragment dialogFragment = new AlterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", bean.getMsg());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "notice");
        dialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void cancle() {
                dialogFragment.dismiss();
            }

            @Override
            public void sure() {
                // Creates the pay order with the order id and fee taken from the redeem response,
                // not from the shared field.
                OkHttpUtils.get()
                        .tag(this)
                        .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Activityorder/TnyOrder?")
                        .addParams("user_id", SPUtils.getUserID())
                        .addParams("order_id", bean.getData().getOrder_id())
                        .addParams("total_fee", bean.getData().getTotal_fee() + "")
                        .addParams("order_from", "1")

                        .build()

                        .execute(new GenericsCallback<SubmitOrderBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(SubmitOrderBean response, int id) {
                                // On success the payment screen gets the sequence number and
                                // amount from this response, but the order_id extra comes from the
                                // field set in initUi.
                                if ("10000".equals(response.getStatus())) {
                                    Intent intent = new Intent(MyApp.context, WXPayEntryActivity.class);
                                    intent.putExtra("order_seqno", response.getData().getOrder_seqno());
                                    intent.putExtra("version", 2);
                                    intent.putExtra("goods_price", response.getData().getAmount_pay_able() + "");
                                    intent.putExtra("order_id", String.valueOf(order_id));
                                    intent.putExtra("shop_id", 12);
                                    intent.putExtra("is_balance", "0");
                                    startActivity(intent);
                                }
                            }
                        });
            }
        });
    }

    @OnClick(R.id.tv_map)
    public void map(){
        Intent intent = new Intent(MyApp.getInstance(), MapActivity.class);
        intent.putExtra("lat",lat);
        intent.putExtra("lon",lon);
        intent.putExtra("shopAddress",shop_address);
        startActivity(intent);
    }
    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onResume() {
        // The activity's onResume is forwarded to the map view.
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The activity's onPause is forwarded to the map view.
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Location updates are stopped and the layer disabled before the map is destroyed. The
        // field is then nulled so the view is not used again.
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mLocationClient.stop();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }

    /**
     * Handles each location fix: it always updates the my-location layer, and only on the first
     * fix it also moves the camera.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            StringBuilder currenPosition = new StringBuilder();
            currenPosition.append(bdLocation.getLocationDescribe());

            //设置位置数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();

            // Refreshes the location dot with accuracy and direction on every fix, every 100
            // seconds per the scan span.
            mBaiduMap.setMyLocationData(locData);

            // Runs only once, so later fixes do not pull the camera away from a map the user has
            // moved.
            if (isFristLocation) {

                Double Latitude = bdLocation.getLatitude();
                Double Longitude = bdLocation.getLongitude();
                String ds = bdLocation.getProvince();
                LatLng ll = new LatLng(Latitude, Longitude);
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(update);
                // The pan and the zoom to level 16 are issued as two separate animations one after
                // the other.
                update = MapStatusUpdateFactory.zoomTo(16f);
                mBaiduMap.animateMapStatus(update);

                isFristLocation = false;
            }


        }
    }
}
