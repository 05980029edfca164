package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Projection (not served here): between points of the map and
 * pixels of the MapView, with the map's centre in the middle of the view and 256 * 2^zoom pixels
 * for 360 degrees (a flat projection: no base map is drawn).
 */
class Projection {
    private final BaiduMap map;
    private final View view;

    Projection(BaiduMap map, View view) {
        this.map = map;
        this.view = view;
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.zoom) / 360;
    }

    Point toScreenLocation(LatLng point) {
        double scale = pixelsPerDegree();
        return new Point(
                (int) Math.round(view.getWidth() / 2.0 + (point.longitude - map.center.longitude) * scale),
                (int) Math.round(view.getHeight() / 2.0 - (point.latitude - map.center.latitude) * scale));
    }

    LatLng fromScreenLocation(Point point) {
        double scale = pixelsPerDegree();
        return new LatLng(map.center.latitude - (point.y - view.getHeight() / 2.0) / scale,
                map.center.longitude + (point.x - view.getWidth() / 2.0) / scale);
    }
}
