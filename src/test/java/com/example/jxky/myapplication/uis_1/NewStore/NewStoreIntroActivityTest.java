/*
 * Builds the store intro and store map activities with the extras NewStoreActivity passes them.
 * The intro test waits for two technician rows, then checks the shop_id that was sent and the
 * phone, hours and introduction shown. The map test reads the map object's private overlays and
 * center fields by reflection. It expects one overlay and the center on the store's latitude.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import standin.StandInServer;

/** The store page's intro and map screens, opened as NewStoreActivity opens them. */
@RunWith(RobolectricTestRunner.class)
public class NewStoreIntroActivityTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
    }

    @Test
    public void showsTheStoreIntroductionAndTechnicians() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStoreIntroActivity.class).putExtra("shop_id", 12);
        NewStoreIntroActivity activity = Robolectric.buildActivity(NewStoreIntroActivity.class, intent).setup().get();
        RecyclerView technicians = activity.findViewById(R.id.recy_technician);
        // The adapter is checked for null first, because the wait may poll before it is set and
        // getItemCount would then throw.
        Waits.until(() -> technicians.getAdapter() != null && technicians.getAdapter().getItemCount() == 2);
        assertEquals("12", StandInServer.log().get(0).params.get("shop_id"));
        assertEquals("0871-65550100", ((TextView) activity.findViewById(R.id.tv_shop_phone)).getText().toString());
        assertEquals("08:30~18:30", ((TextView) activity.findViewById(R.id.tv_shop_time)).getText().toString());
        // Only a fragment of the introduction is checked, so longer text around it still passes.
        assertTrue(((TextView) activity.findViewById(R.id.tv_shop_intro)).getText().toString().contains("专业汽车保养"));
    }

    @Test
    public void theMapShowsTheStoreAndTheUser() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStoreMapActivity.class)
                .putExtra("storeLatitude", "24.8901").putExtra("storeLongitude", "102.8420")
                .putExtra("longitude_latitude", "25.04,102.71");
        NewStoreMapActivity activity = Robolectric.buildActivity(NewStoreMapActivity.class, intent).setup().get();
        MapView map = activity.findViewById(R.id.baiduMap);
        // getDeclaredField looks only at the map object's own class, so renaming or moving these
        // fields there breaks the test.
        Field overlays = map.getMap().getClass().getDeclaredField("overlays");
        overlays.setAccessible(true);
        assertEquals(1, ((List<?>) overlays.get(map.getMap())).size());
        Field center = map.getMap().getClass().getDeclaredField("center");
        center.setAccessible(true);
        // The 1e-9 tolerance absorbs double rounding but still requires the store's latitude,
        // 24.8901, rather than the user's 25.04.
        assertEquals(24.8901, ((com.baidu.mapapi.model.LatLng) center.get(map.getMap())).latitude, 1e-9);
    }
}
