package com.example.jxky.myapplication.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ccb.ccbnetpay.platform.Platform;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.NewStore.Order.OrderSuccessActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Set by openCashier or openOrderPayment; tap and text read from it, so each test must open a
     * page first.
     */
    private WXPayEntryActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        Debounce.reset();
    }

    @After
    public void unpaidAgain() {
        // The test hooks are static and would outlive a test, so after each one the CCB answer is
        // cleared and Alipay is put back to CANCELLED, the unpaid answer the other tests rely on.
        Platform.setTestAnswer(null);
        PayTask.setTestResultStatus(PayTask.CANCELLED);
    }

    /** The cashier as the store order page opens it (version 2). */
    private void openCashier() {
        // shop_id is an int extra while goods_price is a string, and the success-screen test reads
        // them back the same way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("order_seqno", "JX20261213000001").putExtra("version", 2)
                .putExtra("goods_price", "188.0").putExtra("order_id", "66001")
                .putExtra("shop_id", 12).putExtra("is_balance", "0");
        activity = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    /** The older page as the goods order page opens it for online payment. */
    private void openOrderPayment(String shopid) {
        // carid, proid and num each hold one item ending in a comma; shopid is the extra the tests
        // vary, with "" for an order without a store.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("from", "Order").putExtra("iscar", "0").putExtra("msg", "")
                .putExtra("pice", "95.0").putExtra("carid", "301,").putExtra("proid", "5001,")
                .putExtra("num", "2,").putExtra("shopid", shopid).putExtra("yhqId", "601")
                .putExtra("amount_coupon", "5.0").putExtra("mdId", "33");
        activity = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted to the main thread, so the
        // assertions that follow see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first logged request whose path ends in "/" + last or whose m parameter equals
     * last, or null if none. Because it takes the first match, an older matching entry hides a
     * newer one unless the log is cleared.
     */
    private StandInServer.Entry request(String last) {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (e.path.endsWith("/" + last) || last.equals(e.params.get("m"))) {
                return e;
            }
        }
        return null;
    }

    private void settle() throws Exception {
        // Gives work off the main thread 300 ms to post its results back, then runs whatever it
        // posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cashierShowsTheAmountRunsTheCountdownAndEachChannelAsksForItsPayParameters() throws Exception {
        openCashier();
        assertEquals("收银台", text(R.id.tv_actionbar_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_pay2).getVisibility());
        assertEquals("¥188.0", text(R.id.tv_price));
        assertEquals("支付宝支付¥ 188.0", text(R.id.tv_pay));
        // The seconds field is the timer's seventh child; it starts at "00", and three seconds of
        // looper time turn it to "57", so the countdown runs down from a whole minute.
        TextView seconds = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.timer)).getChildAt(6);
        assertEquals("00", seconds.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("57", seconds.getText().toString());

        // Alipay (through CCB) answers unpaid: the cashier stays.
        tap(R.id.tv_pay);
        // The request appears before its answer is handled, so settle() follows to let the payment
        // answer play out before the screen is checked.
        Waits.until(() -> request("JhOrderPayApi") != null);
        settle();
        assertEquals("ZfbPay", request("JhOrderPayApi").params.get("pay_type"));
        assertEquals("JX20261213000001", request("JhOrderPayApi").params.get("order_seqno"));
        // An unpaid answer starts nothing and leaves the cashier open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        ((RadioButton) activity.findViewById(R.id.rb_ylzf)).setChecked(true);
        assertEquals("银联支付¥ 188.0", text(R.id.tv_pay));
        // Without this clear, request("JhOrderPayApi") would still return the Alipay entry logged
        // first, and the pay_type check would read ZfbPay.
        StandInServer.clearLog();
        tap(R.id.tv_pay);
        Waits.until(() -> request("JhOrderPayApi") != null);
        settle();
        assertEquals("UnionPay", request("JhOrderPayApi").params.get("pay_type"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((RadioButton) activity.findViewById(R.id.rb_wechat_pay)).setChecked(true);
        assertEquals("微信支付¥ 188.0", text(R.id.tv_pay));
        tap(R.id.tv_pay);
        // No clear is needed before this lookup: "/JhOrderPayApi" does not end with
        // "/OrderPayApi", and m is not OrderPayApi, so the older entries do not match.
        Waits.until(() -> request("OrderPayApi") != null);
        assertEquals("WxPay", request("OrderPayApi").params.get("pay_type"));
        assertEquals("0", request("OrderPayApi").params.get("is_balance"));
        // No WeChat app pays here; its cancel answer leads to the order list.
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // onResp is called directly with a cancel code in place of an answer from the WeChat app.
        activity.onResp(cancelled);
        assertEquals("微信支付已取消", ShadowToast.getTextOfLatestToast());
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.uis_1.LookOrderctivity", orders.getComponent().getClassName());
        assertEquals(0, orders.getIntExtra("index", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPaidAnswerSetByTheTestEndsOnTheSuccessScreen() throws Exception {
        // Set before the page opens, so the first tap on the Alipay button already gets the paid
        // answer.
        Platform.setTestAnswer(Collections.singletonMap("SUCCESS", "Y"));
        openCashier();
        tap(R.id.tv_pay);
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The success screen receives the channel's display name, not the pay_type code sent to
        // the server.
        assertEquals("支付宝支付", done.getStringExtra("pay_type"));
        assertEquals("188.0", done.getStringExtra("goods_price"));
        assertEquals("66001", done.getStringExtra("order_id"));
        // shop_id arrives as the same int 12 that openCashier put in.
        assertEquals(12, done.getIntExtra("shop_id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOrderPaidOnlineIsCreatedAndTheUnpaidAlipayAnswerLeadsToTheOrders() throws Exception {
        openOrderPayment("12");
        assertEquals("¥95.0", text(R.id.tv_total_cash));
        // The older page pays with btn_pay, and Alipay is its starting channel, so the order is
        // created with pay_type "zfb".
        tap(R.id.btn_pay);
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        StandInServer.Entry order = request("order_add");
        assertEquals("zfb", order.params.get("pay_type"));
        assertEquals("5001,", order.params.get("goods_id"));
        assertEquals("5.0", order.params.get("amount_coupon"));
        // The mdId extra is sent as the mdID form field.
        assertEquals("33", order.params.get("mdID"));
        // The Alipay hook still holds CANCELLED from the @After reset, so the order is created and
        // then reported as cancelled.
        assertEquals("支付宝支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("com.example.jxky.myapplication.uis_1.LookOrderctivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unionPayOfAnOrderStartsThePayScreenWithTheTransactionNumber() throws Exception {
        openOrderPayment("12");
        ((RadioButton) activity.findViewById(R.id.rb_upay)).setChecked(true);
        tap(R.id.btn_pay);
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("UnionPay", request("order_add").params.get("pay_type"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        // The UnionPay screen gets the transaction number tn returned by the stub order_add
        // answer.
        assertEquals("815134120010000000001", pay.getStringExtra("tn"));
        // A "cancel" pay_result coming back shows a toast, starts nothing and leaves the page
        // open.
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPaidOrderWithoutStoreOffersTheRedPacketThenTheStoreChoice() throws Exception {
        // "9000" is set as the Alipay result before the page opens; together with an empty shopid
        // it leads to the red-packet dialog.
        PayTask.setTestResultStatus("9000");
        openOrderPayment("");
        tap(R.id.btn_pay);
        // The dialog tagged "Aaa" appears only after the order and payment answers, so the test
        // polls for it.
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Aaa") != null);
        DialogFragment packet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Aaa");
        // Drains the looper so the dialog's view is created before its buttons are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        packet.getView().findViewById(R.id.iv_open_red_packer).performClick();
        packet.getView().findViewById(R.id.iv_ok).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // 55001 is not among the extras passed to the page, so the red-packet request takes its
        // order id from a server answer.
        assertEquals("55001", request("get_redpocket").params.get("order_id"));
        assertEquals(PaySucceedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
