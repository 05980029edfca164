package com.example.mylibrary.HttpClient;

import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.request.PostFormRequest;

import okhttp3.OkHttpClient;

/**
 * Entry of the HTTP library: OkHttpUtils.get() or post(), then url, tag and addParams, then
 * build().execute(callback). All requests share one OkHttpClient.
 */
public class OkHttpUtils {

    /**
     * Built with OkHttp's defaults. Each request reads this field when it executes, so a client
     * set by initClient applies only to calls executed after it.
     */
    private static OkHttpClient client = new OkHttpClient();

    /**
     * Each call returns a fresh builder, so builders are never shared between requests.
     */
    public static GetRequest get() {
        return new GetRequest();
    }

    public static PostFormRequest post() {
        return new PostFormRequest();
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Replaces the shared client (the stand-in server routes requests to itself this way). */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }
}
