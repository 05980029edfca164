/*
 * Opens the member-card balances screen and checks the total, the shop count and a shop row. It
 * then scrolls so the list asks for its next page and taps a row from that page. pagesAsked()
 * collects the page parameter of every Balance_Statement request in log order, so index 0 is the
 * first load.
 */
package com.example.jxky.myapplication.uis_2.Me.BalancePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Member-card balances: the total, the shops (paged on scroll), and a shop opening its balance. */
@RunWith(RobolectricTestRunner.class)
public class VipBalanceActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    private static List<String> pagesAsked() {
        List<String> pages = new ArrayList<>();
        for (StandInServer.Entry e : StandInServer.log()) {
            if (e.path.endsWith("Balance_Statement")) {
                pages.add(e.params.get("page"));
            }
        }
        return pages;
    }

    @Test
    public void theShopsShowPageOnScrollAndOpenTheirBalance() throws Exception {
        VipBalanceActivity activity = Robolectric.buildActivity(VipBalanceActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recy_xlc);
        Waits.until(() -> list.getChildCount() >= 2);
        assertEquals("820.00", ((TextView) activity.findViewById(R.id.tv_all_balance1)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_xlc_num1)).getText().toString());
        assertEquals("剩余:320.00元", ((TextView) list.getChildAt(1).findViewById(R.id.tv_balance)).getText().toString());
        // The first load asks for page 0.
        assertEquals("0", pagesAsked().get(0));

        // the last row is in sight: a scroll asks for the next page, whose rows are added
        list.scrollBy(0, 1);
        // At least four items means the next page's rows were appended after the first two.
        Waits.until(() -> list.getAdapter().getItemCount() >= 4);
        assertTrue(pagesAsked().contains("1"));

        // a row of an earlier page still opens its own shop once more pages came
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QueryBalanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(15, next.getIntExtra("shop_id", 0));
    }
}
