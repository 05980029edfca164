/*
 * Tests the recommendation list and its sort and filter controls. setUp turns ButterKnife's click
 * gate back on, builds the activity and waits for three recommended goods and three buttons in
 * rg1. loadAfter idles the looper, clears the StandInServer log, taps a view and returns the
 * parameters of the first request that follows. With it, the tests check that sales and price
 * sorts toggle and that drawer choices are sent together with the current sort.
 */
package com.example.jxky.myapplication.uis_2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    /**
     * Built fresh in setUp for each test and used by list() and loadAfter.
     */
    private RecommendActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        // ButterKnife drops a tap until the looper has run after the previous one; a tap that ended
        // an earlier test leaves it off
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        // Waiting on both counts means both the goods reply and the rg1 filter reply have been
        // applied.
        Waits.until(() -> list().getAdapter().getItemCount() == 3
                && ((FlexRadioGroup) activity.findViewById(R.id.rg1)).getChildCount() == 3);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyview_recommend);
    }

    /**
     * Idling first lets ButterKnife accept this tap after the previous one. Clearing the log
     * before the tap makes entry 0 the request this tap causes, and the wait covers a reply that
     * is logged later.
     */
    private Map<String, String> loadAfter(int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        StandInServer.clearLog();
        activity.findViewById(id).performClick();
        Waits.until(() -> !StandInServer.log().isEmpty());
        return StandInServer.log().get(0).params;
    }

    @Test
    public void showsRecommendationsAndOpensOne() throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the third row, laid out by the decor-view measure and layout above.
        list().getLayoutManager().findViewByPosition(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GodsXqActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3403", intent.getStringExtra("godsId"));
    }

    @Test
    public void sortsAndDrawerFiltersAreSentTogether() throws Exception {
        // the column labelled sales sorts by sales, the one labelled price by price
        Map<String, String> p = loadAfter(R.id.tv_gods_xq2_jg);
        // The first tap on this column sorts ascending and sends price as an empty string.
        assertEquals("asc", p.get("sales"));
        assertEquals("", p.get("price"));
        // A second tap on the same column flips it to descending.
        assertEquals("desc", loadAfter(R.id.tv_gods_xq2_jg).get("sales"));
        // Switching to the other column sorts price ascending while sales keeps its last
        // direction, desc.
        p = loadAfter(R.id.tv_gods_xq2_xl);
        assertEquals("asc", p.get("price"));
        assertEquals("desc", p.get("sales"));

        // This tap is not followed by loadAfter; any request it sends is cleared by the next
        // loadAfter.
        activity.findViewById(R.id.tv_gods_xq2_zx).performClick();
        ((RadioButton) ((FlexRadioGroup) activity.findViewById(R.id.rg1)).getChildAt(1)).setChecked(true);
        ((RadioButton) ((FlexRadioGroup) activity.findViewById(R.id.rg2)).getChildAt(0)).setChecked(true);
        // Confirming sends rg1's second choice as brand, rg2's first as category, and the price
        // sort still ascending, all in one request.
        p = loadAfter(R.id.tv_sure);
        assertEquals("72", p.get("brand"));
        assertEquals("81", p.get("category"));
        assertEquals("asc", p.get("price"));

        // Idles so ButterKnife accepts the reset tap after the confirm tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_reset).performClick();
        p = loadAfter(R.id.tv_sure);
        // After reset, confirming sends brand and category as empty strings.
        assertEquals("", p.get("brand"));
        assertEquals("", p.get("category"));
    }
}
