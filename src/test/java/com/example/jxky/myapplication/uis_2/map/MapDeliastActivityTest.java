/*
 * Reads a shop list straight from a stub data file and passes it as a Serializable extra to the
 * multi-shop map screen, then checks the overlays that the screen adds. It then calls the map's
 * stored marker-click listener directly with the second shop's marker. Finally it checks the shop
 * card that appears and that the card's detail button opens the store page with that shop's id.
 */
package com.example.jxky.myapplication.uis_2.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.Store.StoreXqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapDeliastActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets the shared debounce state so that the card's button tap is not affected by clicks
        // from earlier tests.
        Debounce.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Looks the field up on the object's runtime class, so it finds only fields declared by that
     * exact class and not inherited ones.
     */
    private static Object field(Object of, String name) throws Exception {
        Field f = of.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    @Test
    public void marksEachShopAndATappedOneShowsItsCard() throws Exception {
        // As the YunNing exchange hands over its stores.
        List<BaseDataListBean.DataBean> shops = new Gson().fromJson(
                new FileReader("stubs/server/data/mindex/action_index.php__quick.json"), BaseDataListBean.class).getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapDeliastActivity.class).putExtra("bean", (Serializable) shops);
        MapDeliastActivity activity = Robolectric.buildActivity(MapDeliastActivity.class, intent).setup().get();
        // Drains work posted during setup so that every overlay has been added before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        BaiduMap map = ((MapView) activity.findViewById(R.id.baiduMap)).getMap();
        List<?> overlays = (List<?>) field(map, "overlays");
        // A marker and a name label for each of the two shops.
        assertEquals(4, overlays.size());
        // Overlays come in marker-then-label pairs, so shop 0 sits at indexes 0 and 1 and shop 1
        // at 2 and 3; index 2 is therefore the second shop's marker.
        Marker second = (Marker) overlays.get(2);
        ((BaiduMap.OnMarkerClickListener) field(map, "markerClickListener")).onMarkerClick(second);
        View card = activity.findViewById(R.id.rl_marker);
        // The card starts hidden and is expected to become VISIBLE only after a marker tap.
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("滇池路养护店", ((TextView) card.findViewById(R.id.shop_name)).getText().toString());
        // The distance label reads "2KM" for this shop, with the unit written straight after the
        // number.
        assertEquals("2KM", ((TextView) card.findViewById(R.id.tv_jl)).getText().toString());

        card.findViewById(R.id.shop_deia).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreXqActivity.class.getName(), store.getComponent().getClassName());
        // The store page receives the shop id as the string "15".
        assertEquals("15", store.getStringExtra("id"));
    }
}
