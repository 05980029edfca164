/*
 * Opens the refund detail for order 4002 the way the order list does. It checks the reason,
 * amount, time and progress text filled from the server. It then checks that tapping the progress
 * line starts the progress screen with status 2, which that screen shows as its matching step.
 * setUp stores UserID 2048 and clears the log, so the detail request is entry 0.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RefundXq2ActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Debounce.reset();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    /**
     * Returns a view's text as a String; the cast fails if the id does not belong to a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset();
    }

    @Test
    public void theRefundDetailAndItsProgressShowTheStandInsStep() throws Exception {
        // as the order list's refund button starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundXq2Activity.class).putExtra("order_ids", "4002");
        RefundXq2Activity activity = Robolectric.buildActivity(RefundXq2Activity.class, intent).setup().get();
        // The labels are filled only after the request returns, so the wait keys on the reason
        // being non-empty before any text is compared.
        Waits.until(() -> text(activity, R.id.tv_refund_xq_reason).length() > 0);

        assertEquals("4002", StandInServer.log().get(0).params.get("order_ids"));
        assertEquals("退款原因: 门店无法提供服务", text(activity, R.id.tv_refund_xq_reason));
        assertEquals("退款金额: ￥238.00", text(activity, R.id.tv_refund_xq_price));
        assertEquals("申请时间: 2026-12-12 12:00:00", text(activity, R.id.tv_refund_xq_time));
        assertEquals("您已成功发起退款,商家正在处理中,请耐心等待", text(activity, R.id.tv_refund_progress));

        // The progress screen is built from the very intent the detail started, so its step text
        // depends on the refund_status passed along.
        activity.findViewById(R.id.tv_refund_progress).performClick();
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(InitiateProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("2", progress.getStringExtra("refund_status"));
        InitiateProgressActivity steps = Robolectric.buildActivity(InitiateProgressActivity.class, progress).setup().get();
        assertEquals("商家处理", text(steps, R.id.tv_refund_step));
    }
}
