/*
 * Opens the home-tab map screen with latitude 25.0406 and longitude 102.7122 as double extras. It
 * then reads two private fields of the Baidu map object by reflection to check that the location
 * dot and the map centre were both set to that point, within 1e-9.
 */
package com.example.jxky.myapplication.uis_2.map;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.example.jxky.myapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The home tab's location opened on the map, with the extras that the home tab passes. */
@RunWith(RobolectricTestRunner.class)
public class HomepageMapLocationActivityTest {

    /**
     * Reads a private BaiduMap field by name, which ties the test to the field names myLocation
     * and center; if either name changes, getDeclaredField throws NoSuchFieldException.
     */
    private static Object field(BaiduMap map, String name) throws Exception {
        Field f = BaiduMap.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(map);
    }

    @Test
    public void showsTheUsersLocationAtTheCentre() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomepageMapLocationActivity.class);
        // Both coordinates are put as doubles, so they match the double fields compared below.
        intent.putExtra("Latitude", 25.0406);
        intent.putExtra("Longitude", 102.7122);
        HomepageMapLocationActivity activity = Robolectric.buildActivity(HomepageMapLocationActivity.class, intent).setup().get();

        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        // The location dot and the centre are checked separately, because one could be set without
        // the other.
        MyLocationData dot = (MyLocationData) field(map, "myLocation");
        assertEquals(25.0406, dot.latitude, 1e-9);
        assertEquals(102.7122, dot.longitude, 1e-9);
        LatLng centre = (LatLng) field(map, "center");
        assertEquals(25.0406, centre.latitude, 1e-9);
        assertEquals(102.7122, centre.longitude, 1e-9);
    }
}
