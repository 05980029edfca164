package com.example.mylibrary.HttpClient.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET: the parameters are added to the url's query.
 */
public class GetRequest extends OkHttpRequest<GetRequest> {

    /** The full url of the GET built last, which the screens log. */
    public static String Path;

    @Override
    protected Request generateRequest() {
        // HttpUrl.get throws IllegalArgumentException on a malformed url, and this runs inside
        // build().
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        HttpUrl httpUrl = builder.build();
        // Static and overwritten by every GET, so with concurrent builds it holds whichever ran
        // last.
        Path = httpUrl.toString();
        return new Request.Builder().url(httpUrl).tag(tag).get().build();
    }
}
