package com.example.mylibrary.HttpClient.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * What a request hands its result to: parseNetworkResponse runs in the background on a
 * successful response; onResponse or onError then run on the main thread.
 */
public abstract class Callback<T> {

    /**
     * Runs on an OkHttp background thread. Anything it throws ends in onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    /**
     * The id is always 0 when called from RequestCall.
     */
    public abstract void onResponse(T response, int id);
}
