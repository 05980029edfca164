/*
 * Opens the points mall entrance for UserID "7" and waits for two store tabs and two goods. It
 * then checks the shown total, the second tab's custom view text, the store ID sent with the goods
 * request and one goods' points text. A click on the first goods must start JfscXqActivity with
 * that goods' ID in the "goodsId" extra.
 */
package com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Points mall: the total, a tab per store, the store's goods, and a goods opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class JfscEntranceActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    @Test
    public void theStoresTabsAndGoodsShowAndAGoodsOpensItsDetail() throws Exception {
        JfscEntranceActivity activity = Robolectric.buildActivity(JfscEntranceActivity.class).setup().get();
        final TabLayout tabs = activity.findViewById(R.id.jfsc_tablayout);
        final RecyclerView grid = activity.findViewById(R.id.recy_jfsc);
        // Both counts are waited on together, so no later assertion runs before the tabs and the
        // goods are both on screen.
        Waits.until(() -> tabs.getTabCount() == 2 && grid.getChildCount() == 2);

        assertEquals("860", ((TextView) activity.findViewById(R.id.tv_my_jf)).getText().toString());
        assertEquals("生活馆", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        // the first store's goods are asked for by its ID
        StandInServer.Entry list = null;
        // The loop keeps the last matching entry, so the latest goods request is the one checked.
        // If none was logged, list stays null and the assertion below throws.
        for (StandInServer.Entry e : StandInServer.log()) {
            if ("jfgoods_list".equals(e.params.get("m"))) {
                list = e;
            }
        }
        assertEquals("3", list.params.get("id"));
        assertEquals("所需积分: 1200", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_history_goods_name)).getText().toString());

        // The click goes to the row's R.id.parent view, and the Intent it started is read from the
        // Robolectric shadow.
        grid.getChildAt(0).findViewById(R.id.parent).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JfscXqActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("701", next.getStringExtra("goodsId"));
    }
}
