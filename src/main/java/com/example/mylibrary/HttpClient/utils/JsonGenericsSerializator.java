package com.example.mylibrary.HttpClient.utils;

import com.google.gson.Gson;

/**
 * Turns a JSON body into a bean with Gson; field names are the JSON keys.
 */
public class JsonGenericsSerializator {

    private final Gson gson = new Gson();

    public <T> T transform(String response, Class<T> classOfT) {
        // Throws JsonSyntaxException on malformed JSON and returns null for an empty string.
        return gson.fromJson(response, classOfT);
    }
}
