/*
 * Drives the cart tab of MainActivity under Robolectric against StandInServer, which logs each
 * request with its path and parameters. Each test builds the activity and checks rb4. It then
 * idles the main looper so the fragment tagged "tab3" has a view, and waits for two shops. After
 * that it clicks inside the nested lists, where shop rows hold item rows, and reads the shop row's
 * totals or the intent that checkout starts.
 */
package com.example.jxky.myapplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.Supplier;

import standin.StandInServer;

/** The cart tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCarFragmentTest {

    @Before
    public void setUp() throws Exception {
        // dataDir is set before start() on every run, because VipCardFragmentTest points it at a
        // temporary folder.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
        Debounce.reset();
    }

    @Test
    public void theTabListsTheCartAndChecksOutTheCheckedItems() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb4)).setChecked(true);
        // Switching tabs runs as pending main-thread work, so without this idle the fragment found
        // below could still have no view.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("tab3");
        View root = tab.getView();
        RecyclerView shops = root.findViewById(R.id.recy_gwc);
        // Shops arrive from the cart response off the main thread, so the list is polled.
        Waits.until(() -> shops.getChildCount() == 2);
        // This takes the first logged request whose m parameter is car_lists, and get() throws if
        // none was sent.
        assertEquals("7", StandInServer.log().stream().filter(e -> "car_lists".equals(e.params.get("m")))
                .findFirst().get().params.get("userid"));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_actionbar_back).getVisibility());
        View shop = shops.getLayoutManager().findViewByPosition(0);
        RecyclerView items = shop.findViewById(R.id.recy_gwc_inner);
        items.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_shopping_car).performClick();
        // One item is checked, row 0 of shop 0, at 12.5 with number 2, so the total is 12.5 × 2 =
        // 25.0.
        assertEquals("合计¥25.0", ((TextView) shop.findViewById(R.id.tv_bigshopcar_pice)).getText().toString());

        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the other tabs started on the way
        }
        shop.findViewById(R.id.tv_bigshopcar_tellment).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.uis_1.OrderDetails.PtOrderDetailsActivity", order.getComponent().getClassName());
        // car_id and num are comma-terminated lists with one entry per checked item, so one
        // checked item gives "301," and "2,".
        assertEquals("301,", order.getStringExtra("car_id"));
        assertEquals("2,", order.getStringExtra("num"));
    }

    /** Checks row 0, then in edit mode taps its plus: the box stays checked and the totals follow. */
    @Test
    public void aCheckedItemStaysCheckedAndCountedWhenItsNumberChanges() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb4)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        RecyclerView shops = root.findViewById(R.id.recy_gwc);
        Waits.until(() -> shops.getChildCount() == 2);
        // The Supplier looks the row up again on each get(), because edit mode redraws the rows
        // and a view held from before could be stale.
        Supplier<View> row = () -> ((RecyclerView) shops.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.recy_gwc_inner)).getLayoutManager().findViewByPosition(0); // shop 0, row 0
        row.get().findViewById(R.id.cb_shopping_car).performClick(); // 12.5 x 2
        Debounce.click(root.findViewById(R.id.tv_actionbar_right)); // 编辑, which redraws the rows
        row.get().findViewById(R.id.ib_add).performClick(); // number 3
        shadowOf(Looper.getMainLooper()).idle();

        View shop = shops.getLayoutManager().findViewByPosition(0);
        // The number is now 3, so the total is 12.5 × 3 = 37.5.
        assertEquals("合计¥37.5", ((TextView) shop.findViewById(R.id.tv_bigshopcar_pice)).getText().toString());
        // The count stays at 1 because it counts checked items, not their numbers.
        assertEquals("共 1 件,", ((TextView) shop.findViewById(R.id.tv_count2)).getText().toString());
        assertTrue("row 0 checked", ((CheckBox) row.get().findViewById(R.id.cb_shopping_car)).isChecked());
    }
}
