/*
 * Opens the browse history for UserID "7" and waits until both day groups and their goods are
 * expanded on screen. The test checks a day header and a goods name, and that a goods row opens
 * GodsXqActivity. It then checks that in edit mode a delete sends the checked IDs or all the IDs,
 * after which the list is fetched again. deleted() pairs each delete with that fetch, so each
 * deletion step reads one delete request.
 */
package com.example.jxky.myapplication.uis_2.Me.LookHistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Browse history by day: the goods, and in edit mode the checked ones or all of them deleted. */
// tall enough for every row at once
@Config(qualifiers = "w360dp-h1200dp")
@RunWith(RobolectricTestRunner.class)
public class BrowHistroActivityTest {

    private BrowHistroActivity activity;
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
        activity = Robolectric.buildActivity(BrowHistroActivity.class).setup().get();
        list = activity.findViewById(R.id.explv);
        // two days of two goods each, all expanded
        Waits.until(() -> list.getChildCount() == 6);
    }

    /**
     * The flat index counts headers too: 0 and 3 are day headers, and 1, 2, 4 and 5 are goods
     * rows. It matches the child index only while every row is on screen.
     */
    private View child(int flat) {
        return list.getChildAt(flat);
    }

    /**
     * Returns the "id" parameter of the delete request, which is a comma-terminated list. It
     * expects two requests since the last clearLog, the delete and the list fetched after it, and
     * no OkHttp call still running.
     */
    private String deleted() throws Exception {
        // the list asked again, and its answer has reached the screen
        Waits.until(() -> StandInServer.log().size() == 2 && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        String ids = StandInServer.log().get(0).params.get("id");
        StandInServer.clearLog();
        // Waiting for six rows again ensures the fetched list is on screen before the next step
        // clicks into it.
        Waits.until(() -> list.getChildCount() == 6);
        return ids;
    }

    @Test
    public void inEditModeTheCheckedGoodsOrAllGoodsAreDeleted() throws Exception {
        assertEquals("7", StandInServer.log().get(0).params.get("user_id"));
        assertEquals("2026-12-13", ((TextView) child(0).findViewById(R.id.tv_tag_item)).getText().toString());
        assertEquals("博世雨刮器", ((TextView) child(4).findViewById(R.id.tv_catagroy_name)).getText().toString());
        // Clearing here leaves the log empty, so deleted() counts only a delete and its reload.
        StandInServer.clearLog();

        child(1).findViewById(R.id.commn_item_parent).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GodsXqActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("501", goods.getStringExtra("godsId"));

        Debounce.click(activity.findViewById(R.id.tv_actionbar_right));
        Waits.until(() -> child(1).findViewById(R.id.cb_refund).getVisibility() == View.VISIBLE);
        Debounce.click(activity.findViewById(R.id.tv_all_dele));
        // With nothing checked, the delete only shows a toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        child(2).findViewById(R.id.cb_refund).performClick();
        child(4).findViewById(R.id.cb_refund).performClick();
        Debounce.click(activity.findViewById(R.id.tv_all_dele));
        // Checking flat rows 2 and 4 selects the second goods of the first day and the first goods
        // of the second day, and sends "902,903,", with each ID followed by a comma.
        assertEquals("902,903,", deleted());

        CheckBox all = activity.findViewById(R.id.cb_all);
        Debounce.click(all);
        // Waiting on the last row's box shows that select-all reached every row; all four IDs are
        // then sent in list order.
        Waits.until(() -> ((CheckBox) child(5).findViewById(R.id.cb_refund)).isChecked());
        assertEquals("取消全选", all.getText().toString());
        Debounce.click(activity.findViewById(R.id.tv_all_dele));
        assertEquals("901,902,903,904,", deleted());
    }
}
