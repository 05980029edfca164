/*
 * Turns the collected parameters into a form-encoded POST body, adding them in insertion order.
 */
package com.example.mylibrary.HttpClient.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A POST: the parameters are sent as a form body.
 */
public class PostFormRequest extends OkHttpRequest<PostFormRequest> {

    @Override
    protected Request generateRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value becomes an empty field instead of reaching the builder, so the key is
            // still sent.
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        return new Request.Builder().url(url).tag(tag).post(form.build()).build();
    }
}
