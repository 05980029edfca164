package com.example.jxky.myapplication.uis_2.YunNingExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.LookOrderctivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class YunNingActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from the same stub directory and an empty log, so requests made by an
        // earlier test cannot be read as this one's.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    /** Starts the list (with the extras given), waits for its rows and taps the go-shop image of the first. */
    private Intent orderFirstItem(Intent start) throws Exception {
        YunNingActivity activity = Robolectric.buildActivity(YunNingActivity.class, start).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.yn_rc);
        // Polls only until an adapter is attached; the count of three is then asserted once, so
        // the adapter is expected to hold all rows as soon as it is set.
        Waits.until(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // Measuring and laying out the list itself is enough for findViewHolderForAdapterPosition
        // to return a holder for row 0; without it the lookup would give null and itemView would
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("攸宁保养套餐", ((TextView) row.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("工时", ((TextView) row.findViewById(R.id.tv_4)).getText().toString());
        row.findViewById(R.id.img_goshop).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YnOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // pro_id 601 is the value that the later order_add request sends as goods_id.
        assertEquals("601", next.getStringExtra("pro_id"));
        return next;
    }

    @Test
    public void anItemIsOrderedForItsOwnUserAndTheOrderIsPlaced() throws Exception {
        // With no shop extras the intent carries user_id 2048 and no shop_name.
        Intent order = orderFirstItem(new Intent());
        assertEquals("2048", order.getStringExtra("user_id"));
        assertNull(order.getStringExtra("shop_name"));

        YnOrderDetailsActivity details = Robolectric.buildActivity(YnOrderDetailsActivity.class, order).setup().get();
        // With no shop name the shop line is GONE, not merely empty.
        assertEquals(View.GONE, details.findViewById(R.id.tv_yn_shop).getVisibility());
        // Clearing the log here leaves only the requests made from the submit tap onward.
        StandInServer.clearLog();
        details.findViewById(R.id.tv_yn_submit).performClick();
        // Submission ends by starting another activity, so once one is queued the order request
        // has been sent and logged.
        Waits.until(() -> shadowOf(details).peekNextStartedActivity() != null);
        StandInServer.Entry sent = null;
        // Keeps the last order_add entry in the log; if there is none, sent stays null and the
        // next assert throws NullPointerException.
        for (StandInServer.Entry e : StandInServer.log()) {
            if ("order_add".equals(e.params.get("m"))) {
                sent = e;
            }
        }
        // The order is placed for the user id taken from the intent, 2048, sent as userid.
        assertEquals("2048", sent.params.get("userid"));
        assertEquals("601", sent.params.get("goods_id"));
        assertEquals("0", sent.params.get("is_point_product"));
        assertEquals(LookOrderctivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // The details screen finishes itself after opening the order list.
        assertTrue(details.isFinishing());
    }

    @Test
    public void withAShopGivenTheItemIsOrderedOnTheShopsBehalf() throws Exception {
        // shop_id is put as the int 12 but comes back as the string user_id "12", so the shop
        // replaces the user as the one ordering; shop_name passes through unchanged.
        Intent order = orderFirstItem(new Intent().putExtra("shop_id", 12).putExtra("shop_name", "五华汽修"));
        assertEquals("12", order.getStringExtra("user_id"));
        assertEquals("五华汽修", order.getStringExtra("shop_name"));

        YnOrderDetailsActivity details = Robolectric.buildActivity(YnOrderDetailsActivity.class, order).setup().get();
        // The shop label puts the prefix 代下单门店： before the passed name.
        assertEquals("代下单门店：五华汽修", ((TextView) details.findViewById(R.id.tv_yn_shop)).getText().toString());
    }
}
