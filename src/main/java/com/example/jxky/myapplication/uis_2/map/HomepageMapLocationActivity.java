/*
 * Shows a single point on a Baidu map. initParms reads the coordinates, and bindLayout initialises
 * the map SDK as it hands over the layout id. doBusiness sets the location dot, the zoom and the
 * centre. The lifecycle overrides pass resume, pause and destroy on to the MapView.
 */
package com.example.jxky.myapplication.uis_2.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;

/**
 * The home tab's location on the map: the user's position that the home tab hands over as the
 * "Latitude" and "Longitude" extras, shown as the location dot at the map's centre.
 */
public class HomepageMapLocationActivity extends MyBaseAcitivity {

    @BindView(R.id.bmapView)
    MapView mMapView;
    private double latitude, longitude;

    @Override
    public void initParms(Bundle parms) {
        // A missing extra defaults to 0; with both missing, the dot sits at latitude 0, longitude
        // 0.
        latitude = getIntent().getDoubleExtra("Latitude", 0);
        longitude = getIntent().getDoubleExtra("Longitude", 0);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_homepage_map_location;
    }

    @Override
    public void doBusiness(Context mContext) {
        BaiduMap baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationData(new MyLocationData.Builder().latitude(latitude).longitude(longitude).build());
        // The zoom is set at once, and the animation then moves the centre to the point at that
        // zoom level.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17.0f));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is released before the base class's onDestroy runs.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
