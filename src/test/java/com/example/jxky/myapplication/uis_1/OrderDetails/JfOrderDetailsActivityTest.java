/*
 * Checks the points-shop checkout screen, started with comma-joined extras for two cart lines,
 * each list ending in a comma. Once the adapter is set, the two lines and their points total show.
 * Submitting sends order_add with is_point_product 1 and the cart ids as sids, then opens the
 * order list at index 0.
 */
package com.example.jxky.myapplication.uis_1.OrderDetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.LookOrderctivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class JfOrderDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    @Test
    public void thePointsOfTheLinesAreTotalledAndTheOrderIsPlaced() throws Exception {
        // as the cart's checkout of a points shop starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JfOrderDetailsActivity.class)
                .putExtra("shop_name", "积分商城").putExtra("shopid", "12,12,").putExtra("car_id", "31,32,")
                .putExtra("num", "1,1,").putExtra("pro_id", "5201,5202,").putExtra("iscar", "0");
        JfOrderDetailsActivity activity = Robolectric.buildActivity(JfOrderDetailsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_pt_order);
        // The appearance of the adapter is the load signal here; the item count and the total are
        // read only after it.
        Waits.until(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("合计: 1500积分", ((TextView) activity.findViewById(R.id.tv_pt_hj)).getText().toString());

        // Cleared so that entry 0 below is the submit request, not the load.
        StandInServer.clearLog();
        activity.findViewById(R.id.tv_order_submit).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Map<String, String> p = StandInServer.log().get(0).params;
        assertEquals("order_add", p.get("m"));
        assertEquals("1", p.get("is_point_product"));
        // sids is the car_id extra passed through unchanged, trailing comma included.
        assertEquals("31,32,", p.get("sids"));
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookOrderctivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(0, orders.getIntExtra("index", -1));
    }
}
