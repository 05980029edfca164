/*
 * Tests the store picker BaseStoreActivity for user "2048" with a stored location. open() starts
 * it with skill "" and an optional "from", waits for two stores and lays the window out. The other
 * helpers walk the paint_drop_menu tree and read the newest logged request. In that tree, child 0
 * holds the tabs and child 1 the content area, which has the store list at index 0 and the
 * drop-down menus at index 2. Tests check row text, what a pick returns or opens, and the
 * parameters each drop-down choice sends.
 */
package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_2.map.MapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BaseStoreActivityTest {

    /**
     * open() sets this field and every helper reads it, so open() must run first.
     */
    private BaseStoreActivity activity;

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "2048").putString("Location", "25.04,102.71").commit();
    }

    /** Opens the picker as the paid-order screen does (skill ""), with the given "from". */
    private void open(String from) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseStoreActivity.class).putExtra("skill", "");
        if (from != null) intent.putExtra("from", from);
        activity = Robolectric.buildActivity(BaseStoreActivity.class, intent).setup().get();
        // The adapter is checked for null first, because it is only set once the store response
        // arrives.
        Waits.until(() -> content().getAdapter() != null && content().getAdapter().getItemCount() == 2);
        layout();
    }

    private ViewGroup menuParts() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.paint_drop_menu)).getChildAt(1);
    }

    private RecyclerView content() {
        return (RecyclerView) menuParts().getChildAt(0);
    }

    /**
     * This lays the whole window out at 1080×4000 and idles, so rows are bound and
     * findViewByPosition finds them. It runs again after a menu opens so that the menu's rows
     * exist.
     */
    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int i) {
        return content().getLayoutManager().findViewByPosition(i);
    }

    private Map<String, String> lastQuick() {
        List<StandInServer.Entry> log = StandInServer.log();
        // This returns the newest entry and throws if the log is empty.
        return log.get(log.size() - 1).params;
    }

    /** Taps view and waits for the request that the tap sends. */
    private Map<String, String> tapAndSend(View view) throws Exception {
        // Taking the size before the tap means the wait ends only on a new request, which
        // lastQuick then reads as the last entry.
        int before = StandInServer.log().size();
        view.performClick();
        Waits.until(() -> StandInServer.log().size() > before);
        return lastQuick();
    }

    @Test
    public void aPickedStoreGoesBackToTheCaller() throws Exception {
        open(null);
        assertEquals("昆明市", lastQuick().get("address"));
        // The store query that open() sends carries the stored Location as "current".
        assertEquals("25.04,102.71", lastQuick().get("current"));
        assertEquals("城北汽车服务中心", ((TextView) row(0).findViewById(R.id.tv_md_name)).getText().toString());
        assertEquals("4.8分", ((TextView) row(0).findViewById(R.id.tv_md_pf)).getText().toString());
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_chose_map).getVisibility());

        // Without a "from", the choose button returns row 1's store: the activity finishes with
        // RESULT_OK and string extras mdID, name and Latitude.
        row(1).findViewById(R.id.tv_chose_md).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("15", result.getStringExtra("mdID"));
        assertEquals("滇池路养护店", result.getStringExtra("name"));
        assertEquals("24.8702", result.getStringExtra("Latitude"));
    }

    @Test
    public void fromVipCarOpensTheStoreOnTheMap() throws Exception {
        // With "from" set to "vipCar", the choose button is hidden and the map button opens
        // MapActivity with the store name and its lat and lon as strings.
        open("vipCar");
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_chose_md).getVisibility());
        row(0).findViewById(R.id.tv_chose_map).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("城北汽车服务中心", map.getStringExtra("shopAddress"));
        assertEquals("24.8901", map.getStringExtra("lat"));
        assertEquals("102.8420", map.getStringExtra("lon"));
    }

    @Test
    public void theDropDownsFilterByTypeAndSort() throws Exception {
        open(null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.paint_drop_menu)).getChildAt(0);
        ViewGroup menus = (ViewGroup) menuParts().getChildAt(2);

        tabs.getChildAt(1).performClick();
        layout();
        RecyclerView types = (RecyclerView) menus.getChildAt(1);
        // Type row 3 sends skill 15, and the type tab takes that row's label.
        assertEquals("15", tapAndSend(types.getLayoutManager().findViewByPosition(3)).get("skill"));
        assertEquals("清洗美容", ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(2).performClick();
        layout();
        RecyclerView sorts = (RecyclerView) menus.getChildAt(2);
        // The sort choice keeps the skill 15 chosen before, sends pf "desc", restarts at page 0
        // and hides the menus.
        Map<String, String> sent = tapAndSend(sorts.getLayoutManager().findViewByPosition(1));
        assertEquals("desc", sent.get("pf"));
        assertEquals("15", sent.get("skill"));
        assertEquals("0", sent.get("page"));
        assertEquals(View.GONE, menus.getVisibility());
    }
}
