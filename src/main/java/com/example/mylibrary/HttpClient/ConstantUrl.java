/*
 * Keeps the request base addresses in static mutable strings and lets getUrl replace baseUrl with
 * a host fetched from a config endpoint. The fetch is asynchronous, so code that reads baseUrl
 * before the reply arrives gets the default value.
 */
package com.example.mylibrary.HttpClient;

import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import okhttp3.Call;

public class ConstantUrl {
    public static String baseUrl="https://wx.carapp.example/mobile_api/"; //请求的基础路径
    public static String newbaseUrl="https://new.carapp.example/";


    //动态基础域名
    public static void getUrl() {
        OkHttpUtils
                .get()
                .url("https://config.carapp.example/mobile_api/url/url.php?m=url&source=Android")
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        if (response.getData() != null){
                            String host = response.getData();
                            // A returned host h gives h/mobile_api/, the same suffix the default
                            // address carries.
                            baseUrl = host + "/mobile_api/";
                        }else {
                            baseUrl = "https://wx.carapp.example/mobile_api/";
                        }
                    }
                });
    }


}
