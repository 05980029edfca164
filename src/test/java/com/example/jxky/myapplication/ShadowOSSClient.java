package com.example.jxky.myapplication;

import android.os.Looper;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

/**
 * Test helper: the host reaches no OSS bucket, so an upload that should succeed is taken as stored
 * at once. Use with @Config(shadows = ShadowOSSClient.class, instrumentedPackages = PACKAGE);
 * without it the real client fails an empty file before it sends anything.
 */
@Implements(OSSClient.class)
public class ShadowOSSClient {
    public static final String PACKAGE = "com.alibaba.sdk.android.oss";
    /** Whether the last upload was started (and so awaited) on the main thread. */
    public static volatile boolean onMainThread;

    @Implementation
    protected OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
        PutObjectResult result = new PutObjectResult();
        result.setStatusCode(200);
        result.setResponseHeader(new HashMap<String, String>());
        callback.onSuccess(request, result);
        return OSSAsyncTask.wrapRequestTask(CompletableFuture.completedFuture(result), null);
    }
}
