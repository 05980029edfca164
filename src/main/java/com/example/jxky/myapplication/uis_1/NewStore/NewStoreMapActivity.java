/*
 * Shows the store's position and the user's own position on a Baidu map. The three coordinate
 * strings are read from the intent in initParms. doBusiness then sets the zoom, shows the user's
 * location dot if "longitude_latitude" holds a comma, and places and centres the store marker if
 * both store values are present. The activity's resume, pause and destroy calls are passed on to
 * the MapView.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;

/**
 * The store page's map: the store's marker at "storeLatitude"/"storeLongitude" in the map's centre
 * and the user's own position ("longitude_latitude", the saved "lat,lon") as the location dot.
 */
public class NewStoreMapActivity extends MyBaseAcitivity {

    @BindView(R.id.baiduMap)
    MapView mMapView;
    private String storeLatitude;
    private String storeLongitude;
    /**
     * Holds "latitude,longitude" with latitude first, despite the field's name. doBusiness parses
     * it in that order.
     */
    private String longitude_latitude;

    @Override
    public void initParms(Bundle parms) {
        storeLatitude = getIntent().getStringExtra("storeLatitude");
        storeLongitude = getIntent().getStringExtra("storeLongitude");
        longitude_latitude = getIntent().getStringExtra("longitude_latitude");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        // Initialises the Baidu SDK before the layout id holding the MapView is handed back,
        // because the SDK must be initialised before a MapView is created.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_new_store_map;
    }

    @Override
    public void doBusiness(Context mContext) {
        BaiduMap baiduMap = mMapView.getMap();
        // Sets the zoom level to 17 before any centring, so the later animation only moves the map
        // and keeps this zoom.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17.0f));
        if (!TextUtils.isEmpty(longitude_latitude) && longitude_latitude.contains(",")) {
            // For example, "30.5,114.3" splits into latitude 30.5 and longitude 114.3. A part that
            // is not a number makes parseDouble throw NumberFormatException. A string with nothing
            // after the comma leaves only one part, and then location[1] is out of range.
            String[] location = longitude_latitude.split(",");
            baiduMap.setMyLocationEnabled(true);
            // Location data is accepted only after setMyLocationEnabled(true) has been called on
            // the line above.
            baiduMap.setMyLocationData(new MyLocationData.Builder()
                    .latitude(Double.parseDouble(location[0])).longitude(Double.parseDouble(location[1])).build());
        }
        // The store's coordinates are empty when the store page had not loaded its detail yet.
        if (!TextUtils.isEmpty(storeLatitude) && !TextUtils.isEmpty(storeLongitude)) {
            // LatLng takes latitude first, matching the order of the two extras.
            LatLng store = new LatLng(Double.parseDouble(storeLatitude), Double.parseDouble(storeLongitude));
            baiduMap.addOverlay(new MarkerOptions().position(store)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.shop_icon_coordinate)));
            // Animates the map's centre to the store, so the store marker ends up in the middle of
            // the screen.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(store));
        }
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
        // The MapView is destroyed before the activity's own teardown runs in super.onDestroy.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
