package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK's Overlay (not served here): something placed on the map, with the app's extra data. */
public class Overlay {
    LatLng position;
    int zIndex;
    private Bundle extraInfo;

    public void setExtraInfo(Bundle info) {
        extraInfo = info;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
