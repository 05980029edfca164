package com.example.jxky.myapplication;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mapapi.SDKInitializer;
import com.example.jxky.myapplication.Util.Constants;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The Application named in the manifest. Screens reach the app through its statics: the
 * application context, the preferences that SPUtils reads and the screen width. At start it
 * registers the app with WeChat, which the share and mini-program requests rely on, and starts
 * the map SDK for the map tab, whose screen doesn't start it itself.
 */
public class MyApp extends Application {
    public static Context context;
    public static SharedPreferences sp;
    public static int screenWidth;
    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set first; they are null until this runs, so nothing may read them
        // before onCreate.
        instance = this;
        context = getApplicationContext();
        // "config" is the preferences file that SPUtils reads through sp; MODE_PRIVATE keeps it to
        // this app.
        sp = getSharedPreferences("config", MODE_PRIVATE);
        // Read once at start, so this is the width in the orientation the app started in.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        SDKInitializer.initialize(this);
        WXAPIFactory.createWXAPI(this, Constants.APP_ID, true).registerApp(Constants.APP_ID);
    }
}
