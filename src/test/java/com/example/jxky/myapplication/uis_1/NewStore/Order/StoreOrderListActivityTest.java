/*
 * Drives StoreOrderListActivity under Robolectric against StandInServer, which setUp points at the
 * stubs data directory, starts, and clears the request log of, so each test reads only its own
 * requests. open builds the activity with the store extras and an origin in "from", then waits
 * until the goods list has two rows and a Balance_Users request has been answered. tap, text,
 * pickTime and the recursive view searches let each test fill in technician, coupon, time and note
 * through the screen and through the activity results it feeds back. The assertions read the
 * toasts, the OrderCreateApi parameters and the payment or success screen started last.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.mylibrary.HttpClient.Bean.New.StoreOrderListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreOrderListActivityTest {

    /**
     * Set by open; every test must call open before tap, text or pickTime, which all read this
     * field.
     */
    private StoreOrderListActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        // Clears Debounce state left by an earlier test, so that the first tap of this test is not
        // dropped.
        Debounce.reset();
    }

    /** Opened as the store page opens it (from "1"), the goods pages (from "2") or the balance mall ("3"). */
    private void open(String from, int shopId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreOrderListActivity.class)
                .putExtra("shop_id", shopId)
                .putExtra("shop_address", "")
                .putExtra("phone", "0871-66000000")
                .putExtra("shop_name", "健行快养（五华店）")
                .putExtra("storeLatitude", "25.04")
                .putExtra("storeLongitude", "102.71")
                .putExtra("car_id", "5101,5102,")
                .putExtra("from", from);
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when this returns.
        activity = Robolectric.buildActivity(StoreOrderListActivity.class, intent).setup().get();
        RecyclerView goods = activity.findViewById(R.id.recy_goods);
        // Both conditions are needed: the goods rows alone can bind before the balance reply is
        // handled, and the balance figures that later tests assert come from that reply.
        Waits.until(() -> goods.getAdapter().getItemCount() == 2 && answered("Balance_Users"));
    }

    /**
     * Scans the whole log for a path ending in "/" plus the name; on a match it waits 200 ms and
     * idles the main looper, so that work the reply posted to the main thread has run before true
     * is returned.
     */
    private boolean answered(String last) throws Exception {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (e.path.endsWith("/" + last)) {
                Thread.sleep(200);
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first logged entry whose path ends with "/" plus the name, or null when none
     * does; first means first since the last clearLog.
     */
    private StandInServer.Entry request(String last) {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (e.path.endsWith("/" + last)) {
                return e;
            }
        }
        return null;
    }

    /** Taps a view; the looper runs after it so that the next debounced tap counts. */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the time picker, checks its year range, confirms the preset value and checks that the
     * choice was written back.
     */
    private void pickTime() {
        tap(R.id.tv_order_time2);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Times can be picked from today to the end of next year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + 1, yearWheel(picker.getWindow().getDecorView()).getMaxValue());
        click(picker.getWindow().getDecorView(), "确定");
        // The placeholder hint must be gone, which shows the confirm button set a time on the
        // screen.
        assertTrue(!text(R.id.tv_order_time2).equals("轻触选择到点时间"));
    }

    /** The picker's first wheel, the year's. */
    private static NumberPicker yearWheel(View view) {
        // Depth-first in child order, so the first NumberPicker in layout order is returned; null
        // when the tree holds none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view that is not a picker ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker wheel = yearWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /**
     * Clicks the first TextView whose whole text equals the label; if its performClick returns
     * false (no listener), the search goes on to later views, and false means no match was
     * clicked.
     */
    private static boolean click(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void submittingSendsTheChosenTechnicianTimeCouponAndNoteAndOpensThePayment() throws Exception {
        open("1", 12);
        assertEquals("健行快养（五华店）", text(R.id.tv_store_name));
        assertEquals("地址:昆明市五华区人民中路 88 号", text(R.id.tv_order_address));
        assertEquals("¥218.0", activity.tv_goods_price.getText().toString());
        // The best coupon (30 of 10 and 30) is taken by default.
        assertEquals("-¥30.0", text(R.id.tv_yhq2));

        // Submitting before a time is picked only shows the toast; no OrderCreateApi request is
        // logged.
        tap(R.id.tv_submit_order);
        assertEquals("您需要确定到店时间,以便商家为您准备好服务!", ShadowToast.getTextOfLatestToast());
        assertNull(request("OrderCreateApi"));

        tap(R.id.tv_order_technician2);
        Intent technician = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreOrderTechnicianActivity.class.getName(), technician.getComponent().getClassName());
        assertEquals(12, technician.getIntExtra("shop_id", 0));
        // receiveResult hands the activity the result as if the technician screen had returned it,
        // with the id and name that the order later sends.
        shadowOf(activity).receiveResult(technician, Activity.RESULT_OK,
                new Intent().putExtra("technician_id", 41).putExtra("technician_username", "李师傅"));
        assertEquals("李师傅", text(R.id.tv_order_technician2));

        tap(R.id.tv_yhq);
        Intent coupon = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.uis_1.NewStore.Coupon.OrderYhqActivity", coupon.getComponent().getClassName());
        assertEquals(2, ((StoreOrderListBean.DataBean) coupon.getSerializableExtra("bean")).getDef().size());
        shadowOf(activity).receiveResult(coupon, Activity.RESULT_OK,
                new Intent().putExtra("price", "10").putExtra("coupon_id", 901));
        // 218.0 less the picked coupon's price of 10 gives 208.0, which replaces the default
        // coupon's 30.
        assertEquals("应支付:¥208.0", text(R.id.tv_jzf_price));

        pickTime();
        ((TextView) activity.findViewById(R.id.et_message)).setText("请提前备好机油");
        // Cleared so that request() finds this submission and not anything sent earlier.
        StandInServer.clearLog();
        tap(R.id.tv_submit_order);
        // The started payment activity marks the end of the order request and its reply.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        StandInServer.Entry order = request("OrderCreateApi");
        // car_ids is not the car_id extra that open passes.
        assertEquals("701,702,", order.params.get("car_ids"));
        assertEquals("12", order.params.get("shop_id"));
        assertEquals("41", order.params.get("technician_id"));
        assertEquals("901", order.params.get("discticket_id"));
        assertEquals("请提前备好机油", order.params.get("remark"));
        assertEquals("0", order.params.get("is_balance"));
        // appoint_time has the form yyyy-MM-dd HH:mm:ss.
        assertTrue(order.params.get("appoint_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.wxapi.WXPayEntryActivity", pay.getComponent().getClassName());
        assertEquals("JX20261213000001", pay.getStringExtra("order_seqno"));
        assertEquals(2, pay.getIntExtra("version", 0));
        assertEquals("188.0", pay.getStringExtra("goods_price"));
        assertEquals("66001", pay.getStringExtra("order_id"));
        assertEquals(12, pay.getIntExtra("shop_id", 0));
    }

    @Test
    public void anOrderFromTheGoodsPagesNeedsAStoreAndKeepsItsShopWhenOneIsPicked() throws Exception {
        // From "2" the store is not yet chosen, so the address row shows a hint, and both
        // submitting and picking a technician ask for a store first.
        open("2", 12);
        assertEquals("请在此选择为您服务的修理厂", text(R.id.tv_order_address));
        tap(R.id.tv_submit_order);
        assertEquals("您需要选择服务的门店,为您服务", ShadowToast.getTextOfLatestToast());
        tap(R.id.tv_order_technician2);
        assertEquals("请先选择服务门店", ShadowToast.getTextOfLatestToast());

        tap(R.id.tv_order_address);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.uis_1.BaseStoreActivity", store.getComponent().getClassName());
        // The store screen's result gives the store id as mdID, and its name replaces the hint on
        // the address row.
        shadowOf(activity).receiveResult(store, Activity.RESULT_OK, new Intent().putExtra("mdID", "33")
                .putExtra("name", "健行快养（盘龙店）").putExtra("Longitude", "102.72").putExtra("Latitude", "25.05"));
        assertEquals("健行快养（盘龙店）", text(R.id.tv_order_address));

        pickTime();
        StandInServer.clearLog();
        tap(R.id.tv_submit_order);
        // Waits for the request itself, since only its parameters are checked here.
        Waits.until(() -> request("OrderCreateApi") != null);
        // The cart is the one of shop 12; the picked store serves it.
        assertEquals("12", request("OrderCreateApi").params.get("shop_id"));
        // franchisee_id carries the mdID of the picked store.
        assertEquals("33", request("OrderCreateApi").params.get("franchisee_id"));
    }

    /** From the goods pages of a shop other than 12, a technician tap before a store is picked asks for the store. */
    @Test
    public void anyShopFromTheGoodsPagesAsksForAStoreBeforeATechnician() throws Exception {
        open("2", 5);
        tap(R.id.tv_order_technician2);
        assertEquals("请先选择服务门店", ShadowToast.getTextOfLatestToast());
        // Nothing is started, so the toast stands in place of the technician screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aBalanceOrderTheCardCoversIsConfirmedAndEndsOnTheSuccessScreen() throws Exception {
        open("3", 5);
        // 150 of goods less the best coupon (30) is 120, which the card balance of 500 covers.
        assertEquals("应支付:¥0", text(R.id.tv_jzf_price));
        // The card deduction shown equals the whole 120.0 to pay.
        assertEquals("¥120.0", text(R.id.tv_jf_dk));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_jf1).getVisibility());

        pickTime();
        tap(R.id.tv_submit_order);
        // Idles again so that the confirm dialog's fragment transaction is committed before it is
        // looked up by its "balance" tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("balance");
        assertEquals("本次会员卡余额充足,成功抵扣120.0元,实际支付0元,确认购买?",
                ((TextView) confirm.getView().findViewById(R.id.tv_alter_title)).getText().toString());
        // Only the dialog's confirm button sends the order, which goes with is_balance "1" and
        // leads to the success screen, not to a payment screen.
        confirm.getView().findViewById(R.id.tv_alter_sure).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("1", request("OrderCreateApi").params.get("is_balance"));
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("余额支付", done.getStringExtra("pay_type"));
        assertEquals("66001", done.getStringExtra("order_id"));
        assertEquals(5, done.getIntExtra("shop_id", 0));
    }

    @Test
    public void switchingTheBalanceOffShowsTheFullAmountToPay() throws Exception {
        open("3", 5);
        // Each tap idles the looper, so the figures are updated when read: off shows the full
        // 120.0 and hides ll_jf2, and on again brings back 0.
        tap(R.id.balance_swich_button);
        assertEquals("应支付:¥120.0", text(R.id.tv_jzf_price));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_jf2).getVisibility());
        tap(R.id.balance_swich_button);
        assertEquals("应支付:¥0", text(R.id.tv_jzf_price));
    }
}
