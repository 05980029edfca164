/*
 * Carries one built Request plus optional per-call timeouts; execute sends it asynchronously
 * through the shared client. On OkHttp's callback thread the body is parsed by
 * Callback.parseNetworkResponse. Then onResponse, or onError for a failed connection, a non-2xx
 * code or a parse exception, is posted to the main looper. Timeouts must be set before execute.
 */
package com.example.mylibrary.HttpClient.request;

import android.os.Handler;
import android.os.Looper;

import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request: optional timeouts (milliseconds), then execute, which sends it in the
 * background and hands the result to the callback on the main thread.
 */
public class RequestCall {

    private final Request request;
    /**
     * Zero, the default, keeps the shared client's timeout for that phase.
     */
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        // A derived client is built only when some timeout is set. newBuilder shares the
        // connection pool and dispatcher, so for example readTimeOut(5000) gives only this call a
        // 5-second read timeout and leaves the shared client unchanged.
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // isSuccessful covers codes 200 to 299, so a 404 ends here as an IOException
                    // naming the code, and the body is never parsed.
                    if (!response.isSuccessful()) {
                        sendError(call, new IOException("request failed, response code " + response.code()), callback);
                        return;
                    }
                    // Parsing runs here, off the main thread, so reading the body does not block
                    // the UI; the id passed is always 0.
                    final T result = callback.parseNetworkResponse(response, 0);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    sendError(call, e, callback);
                } finally {
                    // Runs on every path, including the early return for a failed code, so the
                    // response is released whatever happens.
                    response.close();
                }
            }
        });
    }

    private static void sendError(final Call call, final Exception e, final Callback<?> callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, 0);
            }
        });
    }

    private static void onMain(Runnable runnable) {
        // Creates a new Handler on the main looper for each call; posting queues the runnable
        // behind the main thread's current work.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
