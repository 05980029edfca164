package com.example.mylibrary.HttpClient.callback;

import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * Parses the body into T, the type argument given where the callback is created; a body that
 * doesn't parse, or parses to nothing, ends in onError.
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    private final JsonGenericsSerializator serializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // T is read from the direct superclass's type argument, so create the callback as a
        // concrete anonymous subclass, e.g. new GenericsCallback<Foo>(s) {}. If T is itself
        // generic or a type variable, this cast throws, and the error reaches onError.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        // string() reads the whole body into memory, and it can be called only once.
        T bean = serializator.transform(response.body().string(), entityClass);
        // Gson returns null for an empty body; this turns that into an error instead of a null
        // result.
        if (bean == null) {
            throw new IOException("empty body");
        }
        return bean;
    }
}
