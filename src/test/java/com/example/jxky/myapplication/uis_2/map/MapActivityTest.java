/*
 * Opens the single-shop map with a shop's address and string coordinates and checks what appears:
 * one map overlay and an info window. The window's first child shows the address, and its second
 * is the 导航 button. Setup grants coarse location, marks external storage as mounted and stores a
 * saved location in MyApp's preferences before the activity is built. The test also checks the
 * toast reporting the failed navigation start. It then checks that tapping 导航 neither adds the
 * LoadingDialog fragment nor starts an activity.
 */
package com.example.jxky.myapplication.uis_2.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Before
    public void setUp() throws Exception {
        // Debounce.reset() runs before each test so that click state left by an earlier test does
        // not affect this one's tap.
        Debounce.reset();
        // Grants the permission on the shadow application before the activity exists, so the
        // screen's location code finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // commit() writes synchronously, unlike apply(), so the saved "lat,lon" string is in place
        // before the activity reads preferences.
        MyApp.sp.edit().putString("Location", "25.04,102.71").commit();
    }

    @Test
    public void showsTheShopAndAnswersTheRefusedNavigation() throws Exception {
        // As the store picker opens a store on the map.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("shopAddress", "城北汽车服务中心").putExtra("lat", "24.8901").putExtra("lon", "102.8420");
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // Drains work the activity posted during setup so that the marker and info window exist
        // before the map is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        MapView map = activity.findViewById(R.id.baiduMap);
        // The overlay list is read from a private field of the map object; exactly one entry is
        // expected, the shop's marker.
        Field overlays = map.getMap().getClass().getDeclaredField("overlays");
        overlays.setAccessible(true);
        assertEquals(1, ((List<?>) overlays.get(map.getMap())).size());
        // The info window is taken as the map view's last child: its first child holds the shop
        // name and its second the navigation button.
        ViewGroup window = (ViewGroup) map.getChildAt(map.getChildCount() - 1);
        assertEquals("城北汽车服务中心", ((TextView) window.getChildAt(0)).getText().toString());

        // The navigation stand-in refuses its key: the screen says so, and a tap on 导航 plans nothing.
        assertEquals("百度导航引擎初始化失败", ShadowToast.getTextOfLatestToast());
        TextView navigate = (TextView) window.getChildAt(1);
        assertEquals("导航", navigate.getText().toString());
        navigate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A missing LoadingDialog and no started activity together show that the tap led nowhere.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
