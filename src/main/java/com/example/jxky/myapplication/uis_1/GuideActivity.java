/*
 * Splash screen that fades in its image, obtains a location and saves it, then shows an ad image
 * before moving on to MainActivity. Each resume starts a 1.5 s fade. When the fade ends, API 23+
 * devices go through the coarse-location permission check with request code 101, while older ones
 * start locating at once. The location callback stores coordinates and city (or fixed fallback
 * values) in MyApp.sp and only then fetches the ad image. The ad request, the jump button and the
 * 3 s timer each lead to starting MainActivity and finishing; doBusiness also prepares the city
 * picker and city list data.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.PermissionUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.HomePagerBean;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.List;

import okhttp3.Call;

public class GuideActivity extends MyBaseAcitivity implements BDLocationListener,PermissionUtil.OnRequestPermissionsResultCallbacks{


    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    @BindView(R.id.tv_jump)
    TextView tv_jump;

    /**
     * Created on demand by showMyLocation, whose null check uses it to block a second start;
     * onDestroy stops it and sets it back to null.
     */
    public LocationClient mLocationClient = null;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_guide;

    }

    @Override
    public void doBusiness(Context mContext) {

        // Kept out of onResume, so returning to the screen does not reload the city data.
        CityPickerView.getInstance().init(this);
        CityListLoader.getInstance().loadCityData(this);
        CityListLoader.getInstance().loadProData(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen plays the fade again; the location is
        // requested only once (see showMyLocation).
        initUi();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this activity as the target for the granted and denied callbacks below.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        // 101 is the request code that getAppLocation passes to PermissionUtil, so only that
        // request starts locating here.
        if (requestCode == 101) {
            showMyLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
        if (requestCode == 101) {
            // Locating starts here only when isAllDenied is true, and a partial denial starts
            // nothing.
            if(isAllDenied){
                showMyLocation();
            }
        }
    }


    /**
     * 初始化启动页广告图
     *
     */
    private void initUi() {
        // Alpha goes from 0 to 1 over 1500 ms, and the listener's onAnimationEnd (not a timer)
        // moves on, so locating begins only after the fade completes.
        AlphaAnimation alphaAnimation=new AlphaAnimation(0.0f,1.0f);
        alphaAnimation.setDuration(1500);
        iv_guide.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }


            @Override
            public void onAnimationEnd(Animation animation) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
                    //先检查是否有定位权限
                    getAppLocation();
                } else{
                    // Below API 23, location permission is granted at install, so locating starts
                    // without a runtime check.
                    showMyLocation();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * 检测定位权限
     */
    public void getAppLocation() {
        // If coarse location is already held, locating starts at once; otherwise a request with
        // code 101 is raised, and the result comes back through onRequestPermissionsResult.
        boolean b = PermissionUtil.hasPermissons(GuideActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (b) {
            showMyLocation();
            Log.i("直接定位","aaaaaa");
        } else {
            PermissionUtil.getLocationPermissions(GuideActivity.this,101);
            Log.i("获取定位权限","aaaaaa");
        }
    }


    //获取广告图
    private void getGuide() {

        // Only reached from onReceiveLocation, so the location has already been saved when the ad
        // is requested.
        OkHttpUtils
                .get()
                .tag(this)
                .url("https://app-host.example/mobile_api/ios/ios_sypic.php?m=list")
                .build()
                .execute(new GenericsCallback<HomePagerBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request skips the ad and goes straight to MainActivity.
                        startActivity(MainActivity.class);
                        finish();
                    }
                    @Override
                    public void onResponse(HomePagerBean response, int id) {
                        //刷新活动图片
                        List<HomePagerBean.ContentBean.WopicBean> w = response.getContent().getWopic();
                        // An empty list, or one whose first url is null, goes straight on.
                        if(w.size()>0){
                            String url = w.get(0).getImg_url();
                            if(url!=null){
                                // On a load error the no-picture drawable is shown instead; the
                                // jump text becomes visible only on this path, where there is a
                                // wait to skip.
                                Glide.with(MyApp.getInstance()).load(url).error(R.drawable.bucket_no_picture).into(iv_guide);
                                tv_jump.setVisibility(View.VISIBLE);
                                // The screen closes after 3000 ms unless the user already tapped
                                // jump (or left), which finished it.
                                new Handler().postDelayed(new Runnable(){
                                    @Override
                                    public void run() {
                                        if (isFinishing()) return;
                                        startActivity(MainActivity.class);
                                        finish();
                                    }}, 3000); //3秒

                            }else {
                                startActivity(MainActivity.class);
                                finish();
                            }

                        }else if(w.size()==0){
                            startActivity(MainActivity.class);
                            finish();
                        }

                    }
                });

        Log.i("引导页广告图", GetRequest.Path);
    }





    /**
     * Finishing here makes the pending 3 s runnable return early through its isFinishing check.
     */
    @OnClick({R.id.tv_jump})
    public void jump() {
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * 实现实位回调监听
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
        int errorCode = bdLocation.getLocType();
        double latitude;
        double longitude;
        String city;
        // Only GPS, cache, offline and network results count as a fix; any other type falls back
        // to the fixed coordinates and city below.
        if(errorCode==BDLocation.TypeGpsLocation||errorCode==BDLocation.TypeCacheLocation||errorCode==BDLocation.TypeOffLineLocation||errorCode==BDLocation.TypeNetWorkLocation){
            //获取纬度信息
             latitude = bdLocation.getLatitude();
            //获取经度信息
             longitude = bdLocation.getLongitude();
            // 获取城市
             city = bdLocation.getCity();
            Log.i("定位成功","aaaa");
        }else {
            //默认昆明
             latitude = 24.8859360126;
             longitude = 102.8396611228;
             city = "昆明市";
            Log.i("定位失败","ccc");
        }
        try {
            // The pair is stored as one string under Location, so the fallback becomes
            // "24.8859360126,102.8396611228". commit writes synchronously before the log reads the
            // values back through SPUtils. A NullPointerException is only logged, and the ad
            // request still follows.
            SharedPreferences.Editor edit = MyApp.sp.edit();
            edit.putString("Location",latitude+","+longitude);
            edit.putString("city",city);
            edit.commit();
            Log.i("保存的定位信息",SPUtils.getLocation()+"___"+ SPUtils.getLocatingCity());
        }catch (NullPointerException e){
            Log.i("保存定位失败",e.toString());
        }

        //调用获取引导图
        getGuide();


    }


    /**
     * 开始定位
     */
    private void showMyLocation() {
        // One client per screen: a second one (after a resume) would repeat the guide and MainActivity.
        if (mLocationClient != null) return;
        //创建定位客户端
        mLocationClient = new LocationClient(this);
        //注册一个监听器
        mLocationClient.registerLocationListener(this);
        //声明定位的配置项对象
        LocationClientOption option = new LocationClientOption();
        //设置定位模式（高精度/低功耗/仅用设备）
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置坐标系
        option.setCoorType("bd09ll");
        //设置扫描间隔，0为仅定位一次
            option.setScanSpan(0);
        //设置是否返回地址信息（需要反地理编码）
        option.setIsNeedAddress(true);
        //设置是否使用GPS
        option.setOpenGps(true);
        //设置是否当GPS有效时输出GPS结果
        option.setLocationNotify(true);
        //设置是否需要返回位置语义化信息，提前调用getLocationDescribe某法获取
        option.setIsNeedLocationDescribe(true);
        //设置是否需要返回POI信息，提前调用getPoiList方法获取POI列表
        option.setIsNeedLocationPoiList(true);
        //设置定位SDK是否需要忽略杀死进程行为
        option.setIgnoreKillProcess(false);
        //设置是否忽略缓存异常
        option.SetIgnoreCacheException(false);
        //设置是否支持Gps仿真
        option.setEnableSimulateGps(false);
        //将参数设置到客户端
        mLocationClient.setLocOption(option);
        //开始定位,异步方式设置回    调函数
        mLocationClient.start();

    }

    /**
     * Stops and unregisters the client only if locating was started; setting the field to null
     * again matches the null check in showMyLocation.
     */
    @Override
    protected void onDestroy() {
        //销毁百度定位
        super.onDestroy();
        if (mLocationClient != null) {
            //获取定位客户端，停止定位
            mLocationClient.stop();
            //反注册定位监听器
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient = null;
        }

    }








}
