package com.example.jxky.myapplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.MainActivity;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
// the window has the size the test lays it out at, so a late reply that lays it out again keeps the rows
@Config(qualifiers = "w1080dp-h4000dp")
public class SecondFragmentTest {

    private MainActivity activity;
    private View tab;

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "2048").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb2)).setChecked(true);
        // Runs the queued main-thread work so the tab switch has created SecondFragment before the
        // lookup. Otherwise findFirst() could be empty and get() would throw.
        shadowOf(Looper.getMainLooper()).idle();
        tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SecondFragment).findFirst().get().getView();
        // The test reads adapter positions 1 and 2, so at least three items must exist before it
        // goes on.
        Waits.until(() -> list().getAdapter() != null && list().getAdapter().getItemCount() >= 3);
        View root = activity.getWindow().getDecorView();
        // Without an exact measure and layout, the RecyclerView has no child views and
        // findViewByPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return tab.findViewById(R.id.recy_md2);
    }

    private Map<String, String> lastShopRequest() {
        List<StandInServer.Entry> log = StandInServer.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            // Walks the log from the end so the newest store request wins. Trailing slashes are
            // stripped before the path ending is matched.
            if (log.get(i).path.replaceAll("/+$", "").endsWith("Shop_Lists")) return log.get(i).params;
        }
        throw new AssertionError("no store request");
    }

    /** Checks the radio button and waits for the store request that it sends. */
    private Map<String, String> check(int id) throws Exception {
        // The log size is taken before the check, so the wait ends only on a request sent after
        // it.
        int before = StandInServer.log().size();
        ((RadioButton) tab.findViewById(id)).setChecked(true);
        Waits.until(() -> StandInServer.log().size() > before);
        return lastShopRequest();
    }

    @Test
    public void listsNearbyStoresOnTheMapAndOpensOne() throws Exception {
        // The first fix of the location stand-in (Kunming) asks for the stores around it.
        assertTrue(lastShopRequest().get("longitude_latitude").contains(","));
        View first = list().getLayoutManager().findViewByPosition(1);
        assertEquals("城北汽车服务中心", ((TextView) first.findViewById(R.id.tv_shop_company)).getText().toString());
        // Expects "850m" and "2.3km": metres below one kilometre, and kilometres with one decimal
        // above it.
        assertEquals("850m", ((TextView) first.findViewById(R.id.tv_distance)).getText().toString());
        View second = list().getLayoutManager().findViewByPosition(2);
        assertEquals("2.3km", ((TextView) second.findViewById(R.id.tv_distance)).getText().toString());

        MapView map = tab.findViewById(R.id.mapview);
        // The overlays are read by reflection through a field named overlays on the map object.
        // Two are expected for the stored stores.
        Field overlays = map.getMap().getClass().getDeclaredField("overlays");
        overlays.setAccessible(true);
        assertEquals(2, ((List<?>) overlays.get(map.getMap())).size());

        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewStoreActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 makes a missing shop_id fail this assert instead of passing by chance.
        assertEquals(12, opened.getIntExtra("shop_id", 0));
        assertEquals("城北汽车服务中心", opened.getStringExtra("shop_name"));
    }

    @Test
    public void sortAndTypeTabsAskAgainFromTheFirstPage() throws Exception {
        Map<String, String> sent = check(R.id.rb_sort2);
        assertEquals("distance", sent.get("sort_type"));
        // Page "0" shows that a change of sort restarts the list at the first page.
        assertEquals("0", sent.get("page"));

        sent = check(R.id.rb_shop_type3);
        assertEquals("league_shop", sent.get("shop_type"));
        assertEquals("distance", sent.get("sort_type"));
    }

    @Test
    public void anEmptySearchSendsNothing() throws Exception {
        int before = StandInServer.log().size();
        Debounce.click(tab.findViewById(R.id.tv_search));
        // Sleeps 200 ms and then idles the main looper, so any request sent late would already be
        // logged when the counts are compared.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, StandInServer.log().size());
    }
}
