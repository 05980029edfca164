/*
 * Checks the screen shown after payment. The amount and method from the extras appear after their
 * labels. A request for the coupons the order earned goes out with order_ids, shop_id and
 * from=OrderTicket, and its reply fills a pop-up with two coupons. Closing the pop-up and tapping
 * the order button starts the main activity with from=100.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderSuccessActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        Debounce.reset();
    }

    @Test
    public void paidOrderShowsHowMuchWasPaidAndTheCouponsItEarned() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSuccessActivity.class)
                .putExtra("goods_price", "188.0").putExtra("pay_type", "支付宝支付")
                .putExtra("order_id", "66001").putExtra("shop_id", 12);
        OrderSuccessActivity activity = Robolectric.buildActivity(OrderSuccessActivity.class, intent).setup().get();
        assertEquals("支付方式:支付宝支付", ((TextView) activity.findViewById(R.id.tv_pay_type)).getText().toString());
        // The price extra appears exactly as given, "188.0", after the label and currency sign,
        // with no reformatting.
        assertEquals("支付金额:¥188.0", ((TextView) activity.findViewById(R.id.tv_pay_price)).getText().toString());

        // Waiting for the pop-up also gives the coupon request time to be logged before get(0)
        // reads it.
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        StandInServer.Entry ask = StandInServer.log().get(0);
        assertEquals("66001", ask.params.get("order_ids"));
        assertEquals("12", ask.params.get("shop_id"));
        assertEquals("OrderTicket", ask.params.get("from"));
        PopupWindow gift = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView coupons = gift.getContentView().findViewById(R.id.recy_yhq);
        assertEquals(2, coupons.getAdapter().getItemCount());
        gift.getContentView().findViewById(R.id.tv_button).performClick();
        // Tapping tv_button in the pop-up's content must dismiss it.
        assertFalse(gift.isShowing());

        activity.findViewById(R.id.tv_check_order).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.uis_1.MainActivity", home.getComponent().getClassName());
        assertEquals(100, home.getIntExtra("from", 0));
    }
}
