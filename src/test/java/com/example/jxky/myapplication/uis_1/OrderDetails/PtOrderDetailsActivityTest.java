/*
 * Drives the regular-order confirmation screen under Robolectric against StandInServer. Each test
 * opens it through open with the same two-line cart extras, clicks submit and then reads the
 * started intent or the server log. A zero shop id brings up the store dialog. With shop 12,
 * submit goes to online payment; once the pay-type popup is switched to paying at the store,
 * submit posts order_add and opens the success screen. Coupons returned by the picker replace each
 * other rather than stack.
 */
package com.example.jxky.myapplication.uis_1.OrderDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.wxapi.PaySucceedActivity;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PtOrderDetailsActivityTest {

    /**
     * The tests expect the server to be running with an empty log, so that entry 0 is the screen's
     * first request. They also expect UserID 2048 to be stored before the activity is built;
     * commit writes it synchronously.
     */
    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        Debounce.reset();
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    /**
     * Debounce is reset after each test as well as before, so no test inherits its state.
     */
    @After
    public void tearDown() throws Exception {
        Debounce.reset();
    }

    /** Opens the confirmation as the cart's checkout does; shopId 0 means no store chosen yet. */
    private PtOrderDetailsActivity open(int shopId) throws Exception {
        // Each extra is a comma-terminated list with one entry per cart line: cart rows 31 and 32,
        // one of each product, both in shop 12.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PtOrderDetailsActivity.class)
                .putExtra("shop_name", "健行快养官方旗舰店").putExtra("shopid", "12,12,").putExtra("car_id", "31,32,")
                .putExtra("num", "1,1,").putExtra("pro_id", "5201,5202,").putExtra("iscar", "0").putExtra("shop_id", shopId);
        PtOrderDetailsActivity activity = Robolectric.buildActivity(PtOrderDetailsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_pt_order);
        // The adapter is set only once the order data arrives, so this wait keeps the layout below
        // from running on an empty list.
        Waits.until(() -> list.getAdapter() != null);
        View root = activity.getWindow().getDecorView();
        // An exact 1080 by 4000 measure makes the list tall enough to bind every row. Idling the
        // main looper then runs anything posted during layout, so the totals are in place before
        // they are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheCartLinesAndAsksForAStore() throws Exception {
        PtOrderDetailsActivity activity = open(0);

        // The first logged request is the order load, and it must carry the cart ids unchanged
        // from the intent.
        assertEquals("31,32,", StandInServer.log().get(0).params.get("car_id"));
        RecyclerView list = activity.findViewById(R.id.recy_pt_order);
        // header, two lines, footer
        assertEquals(4, list.getAdapter().getItemCount());
        // With no coupon taken off, the paid amount is the full 150.0 that the coupon test later
        // subtracts from.
        assertEquals("实付: ¥150.0", ((TextView) activity.findViewById(R.id.tv_pt_hj)).getText().toString());

        Debounce.click(activity.findViewById(R.id.tv_order_submit));
        // With shop id 0, submit opens the store dialog (the one holding tv_commit) and starts no
        // activity.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void payOnlineOrAtTheStore() throws Exception {
        PtOrderDetailsActivity activity = open(12);

        Debounce.click(activity.findViewById(R.id.tv_order_submit));
        // Online payment is the default: submit starts the payment screen with the amount and the
        // shop id as strings.
        Intent online = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("150.0", online.getStringExtra("pice"));
        assertEquals("12", online.getStringExtra("mdId"));

        activity.tv_pay_type.performClick();
        // The pay-type chooser is a popup window, not a dialog, so it is found as the newest view
        // held by the shadow window manager.
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        List<View> windows = wm.getViews();
        windows.get(windows.size() - 1).findViewById(R.id.tv_chose_pop2).performClick();
        assertEquals("到店支付", activity.tv_pay_type.getText().toString());
        // Resetting Debounce lets the second submit go through, and clearing the log puts its
        // order_add request at index 0.
        Debounce.reset();
        StandInServer.clearLog();
        Debounce.click(activity.findViewById(R.id.tv_order_submit));
        // The store-payment order waits on a server reply, so the test waits for the started
        // activity before reading the log.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Map<String, String> p = StandInServer.log().get(0).params;
        assertEquals("order_add", p.get("m"));
        assertEquals("offlinepayment", p.get("pay_type"));
        // sids carries the cart ids from the intent.
        assertEquals("31,32,", p.get("sids"));
        Intent paid = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySucceedActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("55001", paid.getStringExtra("order_id"));
    }

    /** Picks a coupon of 30, then one of 20 instead: only the last one comes off the total. */
    @Test
    public void aSecondCouponReplacesTheFirst() throws Exception {
        PtOrderDetailsActivity activity = open(12);
        // Each JSON string is parsed into the bean the coupon picker returns; only id and total
        // are set.
        String[] coupons = {"{\"id\":\"7\",\"total\":\"30\"}", "{\"id\":\"8\",\"total\":\"20\"}"};
        for (String coupon : coupons) {
            // Each tap starts the picker, and receiveResult answers that same request, as picking
            // a coupon on screen would.
            activity.tv_yhq.performClick();
            Intent pick = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra("bean", new Gson().fromJson(coupon, BaseDataBean.DataBean.class)));
        }
        // 150.0 minus the last coupon's 20 gives 130.0; if the 30 had been kept as well, it would
        // read 100.0.
        assertEquals("实付: ¥130.0", ((TextView) activity.findViewById(R.id.tv_pt_hj)).getText().toString());

        Debounce.click(activity.findViewById(R.id.tv_order_submit));
        Intent online = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("130.0", online.getStringExtra("pice"));
        // The payment screen gets only the second coupon's id, with its amount as a float string.
        assertEquals("8", online.getStringExtra("yhqId"));
        assertEquals("20.0", online.getStringExtra("amount_coupon"));
    }
}
