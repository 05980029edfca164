/*
 * Checks the coupon screen under Robolectric. setUp commits UserID 7 and empties the StandInServer
 * log. The test then builds MyYhqActivity and waits until the unused list has two rows and two
 * requests are logged. It reads the request parameters, the tab titles and the row texts. Finally
 * it clicks each row and checks which one starts NewStoreActivity and with which shop_id.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The Me tab's coupons: unused and expired tabs with their counts; a shop's coupon opens the shop. */
@RunWith(RobolectricTestRunner.class)
public class MyYhqActivityTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        // Clearing the log after start lets get(0) and get(1) below be the first two requests this
        // activity makes.
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    @Test
    public void theTabsCountTheCouponsAndAShopCouponOpensItsShop() throws Exception {
        MyYhqActivity activity = Robolectric.buildActivity(MyYhqActivity.class).setup().get();
        final RecyclerView unused = activity.findViewById(R.id.recy_yhq1);
        final TabLayout tabs = activity.findViewById(R.id.tab_yhq);
        // Waiting on the row count and the log size together means both the unused list and the
        // second request are in place before the asserts read them.
        Waits.until(() -> unused.getChildCount() == 2 && StandInServer.log().size() == 2);
        assertEquals("unused", StandInServer.log().get(0).params.get("find_type"));
        assertEquals("stale", StandInServer.log().get(1).params.get("find_type"));
        // Each tab title carries its count in brackets: two unused coupons and one expired.
        assertEquals("未使用(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("已过期(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("全平台可使用", ((TextView) unused.getChildAt(0).findViewById(R.id.tv_store_coupon_type)).getText().toString());
        assertEquals("示例汽修店使用", ((TextView) unused.getChildAt(1).findViewById(R.id.tv_store_coupon_type)).getText().toString());
        assertEquals("2026-12-01-2027-01-31", ((TextView) unused.getChildAt(0).findViewById(R.id.tv_coupon_time)).getText().toString());

        // the platform's coupon (shop 12) opens nothing, a shop's coupon opens the shop
        unused.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off the started queue. So null here means the
        // first click started nothing, and the intent read after the second click belongs to that
        // click.
        assertNull(shadowOf(activity).getNextStartedActivity());
        unused.getChildAt(1).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewStoreActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(35, shop.getIntExtra("shop_id", 0));
    }
}
