package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer (not served here): the map stand-in has no
 * engine to start and keeps points as the app gives them, so both calls do nothing.
 */
public class SDKInitializer {
    public static void initialize(Context appContext) {
    }

    public static void setCoordType(CoordType type) {
    }
}
