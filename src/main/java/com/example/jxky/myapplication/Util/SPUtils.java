/*
 * Static read-only getters over the shared preferences in MyApp.sp, each returning the string
 * stored under one fixed key. Most of them return null when the key is absent. getLocatingCity,
 * getLocation and getMsgId fall back to a fixed default instead. MyApp.sp must be set up before
 * any of these is called.
 */
package com.example.jxky.myapplication.Util;

import com.example.jxky.myapplication.MyApp;

public class SPUtils {

    /**
     * 从sharedprefeence里面获取用户坐标
     * @return  "30.2673,120.2181"
     */
    public static String getLongitude_Latitude(){
        // Latitude and longitude are stored as one comma-separated string under a single key, not
        // as two entries, so callers must split it themselves.
        return MyApp.sp.getString("longitude_latitude",null);
    }

    /**
     * 从sharedprefeence里面获取手机号
     * @return "186xxxxxxxx"
     */
    public static String getMobile(){
        return MyApp.sp.getString("phoneNo",null);
    }

    /**
     * 从sharedprefeence里面获取登陆的用户用户名
     * @return "评估师"
     */
    public static String getUserName(){
        return MyApp.sp.getString("Username",null);
    }

    /**
     * 从sharedPreferences里面获取默认的收货人
     * @return
     */
    public static String getDefaultUserName(){
        return MyApp.sp.getString("defaultUserName",null);
    }
    /**
     * 从sharedPreferences里面获取默认收货人的电话
     * @return
     */
    public static String getDefaultPhone(){
        return MyApp.sp.getString("defaultPhone",null);
    }
    public static String getDefaultAdress(){
        return MyApp.sp.getString("defaultAdress",null);
    }
    public static String getDefaultArea(){
        return MyApp.sp.getString("defaultArea",null);
    }
    public static String getDefaultCity(){
        return MyApp.sp.getString("defaultCity",null);
    }
    public static String getDefaultProvince(){
        return MyApp.sp.getString("defaultProvince",null);
    }

    public static String getUserID(){
        return MyApp.sp.getString("UserID",null);
    }
    public static String getDeviceToken(){
        return MyApp.sp.getString("deviceToken",null);
    }
    /**
     * 获取定位城市
     * @return
     */
    public static String getLocatingCity(){
        return MyApp.sp.getString("city","昆明市");
    }

    public static String getLocation(){
        return MyApp.sp.getString("Location","");
    }

    public static String getHeaderImg(){
        return MyApp.sp.getString("HeaderImg",null);
    }

    public static String getMsgId(){
        // When no message id has been saved, this gives "0" rather than null.
        return MyApp.sp.getString("MsgId","0");

    }
}
