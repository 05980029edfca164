/*
 * Opens the coupon list for UserID "7", which has three tabs, each showing the coupons of one
 * use_type fetched for it. The first test walks the tabs and checks each tab's rows, the used mark
 * and the buy button. It then checks that buying from an unused coupon opens GodsXqActivity with
 * its goods ID. The second test checks that pausing and resuming on the used tab fetches once more
 * and still shows only used coupons.
 */
package com.example.jxky.myapplication.uis_2.Me.yhq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** My coupons split by use_type into the unused, used and expired tabs. */
@RunWith(RobolectricTestRunner.class)
public class YhqActivityTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    /**
     * Returns the text of the view with the given id in the first row on screen.
     */
    private static String first(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabShowsTheCouponsOfItsUseTypeAndAnUnusedOneOpensItsGoods() throws Exception {
        YhqActivity activity = Robolectric.buildActivity(YhqActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recy_yhq1);
        TabLayout tabs = activity.findViewById(R.id.tab_yhq);
        Waits.until(() -> list.getChildCount() == 2);
        // The user ID parameter of this request is named "userid".
        assertEquals("7", StandInServer.log().get(0).params.get("userid"));
        assertEquals("¥20", first(list, R.id.tv_yhq_pcie));
        assertEquals("有效期至:2027-01-31", first(list, R.id.tv_yhq_title3));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_yhp_buy).getVisibility());

        tabs.getTabAt(1).select();
        // The used tab has one coupon, shown with iv_already visible.
        Waits.until(() -> list.getChildCount() == 1);
        assertEquals("保养券", first(list, R.id.tv_yhq_title));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_already).getVisibility());

        tabs.getTabAt(2).select();
        // The title is waited on as well, because the used tab also had one row, so a count of one
        // alone could pass before the expired list is bound.
        Waits.until(() -> list.getChildCount() == 1 && "轮胎券".equals(first(list, R.id.tv_yhq_title)));
        // An expired coupon hides iv_already as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.iv_already).getVisibility());

        tabs.getTabAt(0).select();
        Waits.until(() -> list.getChildCount() == 2);
        // The second unused coupon's buy button opens goods "502".
        list.getChildAt(1).findViewById(R.id.tv_yhp_buy).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GodsXqActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("502", goods.getStringExtra("godsId"));
    }

    /** On the used tab, a refresh (leaving and coming back) still lists the used coupons, with no buy button. */
    @Test
    public void theUsedTabKeepsItsCouponsAfterARefresh() throws Exception {
        ActivityController<YhqActivity> controller = Robolectric.buildActivity(YhqActivity.class).setup();
        final RecyclerView list = controller.get().findViewById(R.id.recy_yhq1);
        TabLayout tabs = controller.get().findViewById(R.id.tab_yhq);
        Waits.until(() -> list.getChildCount() == 2);
        tabs.getTabAt(1).select();
        Waits.until(() -> list.getChildCount() == 1);

        StandInServer.clearLog();
        // Pausing and then resuming is the refresh. The wait needs one request in the log and no
        // OkHttp call running, so the new answer has arrived before the checks.
        controller.pause().resume();
        Waits.until(() -> StandInServer.log().size() == 1
                && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // One item and a hidden buy button show that the refresh kept the used tab's use_type.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("保养券", first(list, R.id.tv_yhq_title));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.tv_yhp_buy).getVisibility());
    }
}
