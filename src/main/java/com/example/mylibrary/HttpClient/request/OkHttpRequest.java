/*
 * Collects the url, tag and parameters of a request under construction. Each chained setter
 * returns the subclass type T, so a chain keeps its GET or POST type. build passes this state to
 * the subclass's generateRequest and wraps the result in a RequestCall.
 */
package com.example.mylibrary.HttpClient.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * The chained part of a request: url, tag and parameters, in the order they are added.
 */
public abstract class OkHttpRequest<T extends OkHttpRequest<T>> {

    protected String url;
    protected Object tag;
    protected Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String val) {
        // A repeated key replaces the earlier value but keeps its first position, because
        // LinkedHashMap keeps the order of first insertion.
        params.put(key, val);
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(generateRequest());
    }

    protected abstract Request generateRequest();
}
