package com.example.jxky.myapplication;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Application named in the manifest. Screens reach the app through its statics: the
 * application context, the preferences that SPUtils reads and the screen width.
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
        instance = this;
        context = getApplicationContext();
        sp = getSharedPreferences("config", MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }
}
