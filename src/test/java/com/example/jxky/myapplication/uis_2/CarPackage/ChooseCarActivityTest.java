/*
 * Checks the car brand picker against StandInServer. Its list shows a hot-brand grid at position 0
 * followed by seven brands, with a letter bar on the first brand of each letter. Tapping a brand
 * asks "menulists" for its series and shows them in a drawer, and tapping a series opens
 * Car2Activity and finishes the picker. The brands fetched by "menulist" are saved through
 * ChatDBManager, and a later opening reads them back without that request. setUp clears the
 * database helper's singleton so each test starts with an empty store.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.DB.ChatDBHelper;
import com.example.jxky.myapplication.DB.ChatDBManager;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.mylibrary.HttpClient.Bean.Carbean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import standin.StandInServer;

/** The brand picker: brands by letter or from the hot grid, then a series from the drawer. */
// tall enough for the hot-brand grid and every brand row at once
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class ChooseCarActivityTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        // the helper is a process-wide singleton: each test gets its own database
        Field instance = ChatDBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null means the next use builds a new helper.
        instance.set(null, null);
    }

    /**
     * "keep" is an optional one-slot out-parameter that hands the controller back, so a test can
     * run the rest of the lifecycle itself.
     */
    private static ChooseCarActivity open(ActivityController<ChooseCarActivity>[] keep) throws Exception {
        ActivityController<ChooseCarActivity> controller = Robolectric.buildActivity(ChooseCarActivity.class).setup();
        if (keep != null) {
            keep[0] = controller;
        }
        final RecyclerView list = controller.get().findViewById(R.id.reclview_car);
        // Eight rows are the hot-brand header plus seven brands; the tall screen from @Config lets
        // all eight be attached at once.
        Waits.until(() -> list.getAdapter().getItemCount() == 8 && list.getChildCount() == 8);
        return controller.get();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the params of the first logged request whose "m" equals the given value, or null.
     * The match is exact, so "menulist" does not match "menulists".
     */
    private static String request(String m) {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (m.equals(e.params.get("m"))) {
                return e.params.toString();
            }
        }
        return null;
    }

    @Test
    public void brandsAreGroupedByLetterAndABrandAndSeriesOpenTheNextSteps() throws Exception {
        ChooseCarActivity activity = open(null);
        RecyclerView list = activity.findViewById(R.id.reclview_car);
        // below the hot-brand header, every brand shows, the last one too; a letter bar heads
        // the first brand of each letter only
        String[] letters = {"A", null, "B", null, "D", "F", "X"};
        String[] names = {"奥迪", "阿尔法·罗密欧", "宝马", "本田", "大众", "福特", "现代"};
        // Brand i sits at adapter position i + 1 because position 0 holds the hot-brand grid.
        for (int i = 0; i < names.length; i++) {
            TextView letter = row(list, i + 1).findViewById(R.id.tv1);
            assertEquals(names[i], ((TextView) row(list, i + 1).findViewById(R.id.tv2)).getText().toString());
            assertEquals(letters[i] != null, letter.getVisibility() == View.VISIBLE);
            if (letters[i] != null) {
                assertEquals(letters[i], letter.getText().toString());
            }
        }

        // Position 3 is the third brand, 宝马, whose letter is B and id 115172.
        row(list, 3).performClick();
        Waits.until(() -> request("menulists") != null);
        // The series request is the newest entry in the log once the wait above ends.
        assertEquals("B", StandInServer.log().get(StandInServer.log().size() - 1).params.get("mz"));
        assertEquals("115172", StandInServer.log().get(StandInServer.log().size() - 1).params.get("jmz"));
        assertEquals("宝马", ((TextView) activity.findViewById(R.id.tv_header_carName)).getText().toString());
        final RecyclerView series = activity.findViewById(R.id.recy_car);
        // The drawer's list fills after the series reply is handled, so its two children are
        // awaited.
        Waits.until(() -> series.getChildCount() == 2);

        series.getChildAt(0).findViewById(R.id.tv_tag_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Car2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("宝马", next.getStringExtra("carName"));
        assertEquals("B", next.getStringExtra("mz"));
        // The brand id goes on as "cxId" and the tapped series as "plId".
        assertEquals("115172", next.getStringExtra("cxId"));
        assertEquals("2301", next.getStringExtra("plId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aHotBrandAsksForItsSeries() throws Exception {
        ChooseCarActivity activity = open(null);
        // The header row is itself a RecyclerView holding the hot brands.
        RecyclerView hot = (RecyclerView) row((RecyclerView) activity.findViewById(R.id.reclview_car), 0);
        assertEquals(10, hot.getAdapter().getItemCount());
        StandInServer.clearLog();
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        Waits.until(() -> request("menulists") != null);
        // The log was cleared just before the tap, so entry 0 is this tap's request: 大众, with
        // letter D and id 133629.
        assertEquals("D", StandInServer.log().get(0).params.get("mz"));
        assertEquals("133629", StandInServer.log().get(0).params.get("jmz"));
        assertEquals("大众", ((TextView) activity.findViewById(R.id.tv_header_carName)).getText().toString());
    }

    @Test
    public void theBrandsFetchedOnceAreKeptLocallyAndReadFromThereNextTime() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<ChooseCarActivity>[] first = new ActivityController[1];
        open(first);
        assertTrue(request("menulist") != null);
        final ChatDBManager db = new ChatDBManager(RuntimeEnvironment.getApplication());
        // Saving to the database happens after the list has shown, so the row count is awaited.
        Waits.until(() -> db.queryCar().size() == 7);
        List<Carbean.ResultBean> rows = db.queryCar();
        // Rows come back in list order: index 2 is the third brand, matching position 3 in the
        // list.
        assertEquals("宝马", rows.get(2).getTitle());
        assertEquals("115172", rows.get(2).getId());
        assertEquals("B", rows.get(2).getLettter_first());
        // The first activity is torn down before the second one opens; setUp has run only once, so
        // both openings share one database.
        first[0].pause().stop().destroy();

        StandInServer.clearLog();
        open(null);
        assertEquals(null, request("menulist"));
        // Checking the whole log text also rules out "menulists" and any other request naming
        // "menulist".
        assertFalse(StandInServer.log().toString().contains("menulist"));
    }
}
