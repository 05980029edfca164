/*
 * Exercises the Spring Festival screen's goods, equity-card, lucky-draw and ranking tabs, and the
 * screens they open, against StandInServer with user 1024 and a saved location. Most tests open
 * the screen with an optional from extra and a tab clicked, wait for the server's replies, and lay
 * out a RecyclerView to reach its rows. They then build the next activity by hand from the intent
 * that was started. Requests are checked through the server log, with helpers that return the
 * params of the last matching entry, or null when none matches.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.SpringFestival.LuckPrize.LuckyMonkeyPanelView2;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SpringFestivalActivityTest {

    @Before
    public void setUp() throws Exception {
        // This class has no tearDown, so dataDir is set back to the shared folder before each
        // test.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        // commit() writes synchronously, so the user id and location are stored before the
        // activity reads them.
        MyApp.sp.edit().putString("UserID", "1024").putString("longitude_latitude", "102.71,25.04").commit();
    }

    /**
     * A RecyclerView creates row views only once it is laid out, so the list is measured and laid
     * out at 1080 by 3000 pixels first; a position that still has no holder makes
     * findViewHolderForAdapterPosition return null and the itemView access throw.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last ranking request for this page. */
    /** The last ranking request for page, with add_time period where it is given. */
    private static Map<String, String> ranking(String page, String period) {
        // The loop keeps overwriting found, so the last matching request wins; for example, page 1
        // sent twice returns the second one.
        Map<String, String> found = null;
        for (StandInServer.Entry e : StandInServer.log()) {
            // A null period matches any add_time, including none.
            if (e.path.endsWith("Festival_Ranking") && page.equals(e.params.get("page"))
                    && (period == null || period.equals(e.params.get("add_time")))) {
                found = e.params;
            }
        }
        return found;
    }

    private static Map<String, String> sent(String path) {
        Map<String, String> found = null;
        for (StandInServer.Entry e : StandInServer.log()) {
            if (e.path.endsWith(path)) {
                found = e.params;
            }
        }
        return found;
    }

    /** A tap through ButterKnife's click listener, which takes one tap per turn of the main looper. */
    private static void tap(Activity activity, int id) {
        // ButterKnife's click listener accepts only one tap per turn of the main looper, so the
        // tap is followed by an idle to let the next tap through.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SpringFestivalActivity open(String from, int tab) {
        SpringFestivalActivity activity = Robolectric.buildActivity(SpringFestivalActivity.class,
                new Intent().putExtra("from", from)).setup().get();
        // The tab click posts its work to the main looper, and idling runs it before the test
        // looks at the tab.
        activity.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void goodsAreBoughtOrGivenThenPaidThroughThePaymentPage() throws Exception {
        SpringFestivalActivity activity = open(null, R.id.rb_sp_goods);
        final RecyclerView goods = (RecyclerView) activity.findViewById(R.id.recy_goods);
        Waits.until(() -> goods.getAdapter().getItemCount() == 2);
        // The second goods row's give button opens the send screen with from friend and goods id
        // 42.
        row(goods, 1).findViewById(R.id.tv_send_friend).performClick();
        Intent give = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPSendFriendActivity.class.getName(), give.getComponent().getClassName());
        assertEquals("friend", give.getStringExtra("from"));
        assertEquals(42, give.getIntExtra("id", 0));

        SPSendFriendActivity send = Robolectric.buildActivity(SPSendFriendActivity.class, give).setup().get();
        ((EditText) send.findViewById(R.id.et_friend_mobile)).setText("1390000");
        tap(send, R.id.tv_next);
        assertEquals(null, sent("Add_Order"));

        ((EditText) send.findViewById(R.id.et_friend_mobile)).setText("13900000000");
        tap(send, R.id.tv_sele_xlc2);
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        // receiveResult delivers the shop picker's result, shop 12, to the send screen.
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("mdID", "12").putExtra("name", "五华汽修"));
        // Clearing the started activities makes the next one checked the payment page, not the
        // shop picker.
        shadowOf(send).clearNextStartedActivities();
        tap(send, R.id.tv_next);
        Waits.until(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals("13900000000", sent("Add_Order").get("giving_mobile"));
        assertEquals("12", sent("Add_Order").get("franchisee_id"));
        // is_giving 1 marks the order as a gift to the mobile number given.
        assertEquals("1", sent("Add_Order").get("is_giving"));
        Intent pay = shadowOf(send).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // The payment page gets the order id from the Add_Order reply, and the from value is
        // passed on.
        assertEquals("9001", pay.getStringExtra("order_id"));
        assertEquals("friend", pay.getStringExtra("from"));
    }

    /** Buying, the user picks a shop, its technician, then another shop: the first shop's technician is not sent. */
    @Test
    public void anotherShopDropsTheTechnicianOfTheFirst() throws Exception {
        // from gopay opens the send screen for buying rather than giving.
        SPSendFriendActivity send = Robolectric.buildActivity(SPSendFriendActivity.class,
                new Intent().putExtra("from", "gopay").putExtra("id", 42)).setup().get();
        tap(send, R.id.tv_sele_xlc2);
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("mdID", "12").putExtra("name", "五华汽修"));
        tap(send, R.id.tv_sele_technician2);
        Intent technician = shadowOf(send).getNextStartedActivityForResult().intent;
        shadowOf(send).receiveResult(technician, Activity.RESULT_OK,
                new Intent().putExtra("technician_id", 41).putExtra("technician_username", "李师傅"));
        tap(send, R.id.tv_sele_xlc2);
        pick = shadowOf(send).getNextStartedActivityForResult().intent;
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("mdID", "13").putExtra("name", "盘龙汽修"));

        tap(send, R.id.tv_next);
        Waits.until(() -> sent("Add_Order") != null);
        assertEquals("13", sent("Add_Order").get("franchisee_id"));
        // The technician chosen at shop 12 is sent as an empty franchisee_tech_id after the switch
        // to shop 13.
        assertEquals("", sent("Add_Order").get("franchisee_tech_id"));
    }

    @Test
    public void anEquityCardIsUsedAtItsShopAndShowsItsServiceCode() throws Exception {
        // from qydh must select the equity tab, which the test checks before reading the cards.
        SpringFestivalActivity activity = open("qydh", R.id.rb_sp_equity);
        final RecyclerView cards = (RecyclerView) activity.findViewById(R.id.recy_goods);
        Waits.until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.rb_sp_equity)).isChecked());
        assertEquals("赠送人:13900000000", ((TextView) row(cards, 1).findViewById(R.id.tv_send_moblie)).getText().toString());
        // The first card's use button opens the exchange screen with card id 51.
        row(cards, 0).findViewById(R.id.tv_go_pay).performClick();
        Intent use = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPEquityExchangeActivity.class.getName(), use.getComponent().getClassName());
        assertEquals(51, use.getIntExtra("id", 0));

        SPEquityExchangeActivity exchange = Robolectric.buildActivity(SPEquityExchangeActivity.class, use).setup().get();
        final RecyclerView products = (RecyclerView) exchange.findViewById(R.id.recy_product);
        Waits.until(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        assertEquals("五华汽修", ((TextView) exchange.findViewById(R.id.tv_xlc_name)).getText().toString());
        // Using a product sends OrderService and then opens the service-code screen, so the test
        // waits for the started activity.
        row(products, 0).findViewById(R.id.rl_pro_use).performClick();
        Waits.until(() -> shadowOf(exchange).peekNextStartedActivity() != null);
        assertEquals("7001", sent("OrderService").get("order_id"));
        Intent code = shadowOf(exchange).getNextStartedActivity();
        assertEquals(SPQRCodeActivity.class.getName(), code.getComponent().getClassName());

        SPQRCodeActivity qr = Robolectric.buildActivity(SPQRCodeActivity.class, code).setup().get();
        assertEquals("服务码 SF61000001", ((TextView) qr.findViewById(R.id.tv_service_num)).getText().toString());
    }

    @Test
    public void theDrawRunsThePanelAndShowsTheDrawnPrize() throws Exception {
        SpringFestivalActivity activity = open(null, R.id.rb_sp_luck);
        final TextView chances = (TextView) activity.findViewById(R.id.luck_chance_size);
        Waits.until(() -> "剩余机会:1".equals(chances.getText().toString()));
        LuckyMonkeyPanelView2 panel = (LuckyMonkeyPanelView2) activity.findViewById(R.id.lucky_panel);

        // The spin is started without idling, so the panel reports running at once; idleFor then
        // moves the looper clock 5 seconds ahead so the spin can end.
        activity.findViewById(R.id.btn_action).performClick();
        assertTrue(panel.isGameRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(panel.isGameRunning());
        Dialog prize = ShadowDialog.getLatestDialog();
        assertEquals("洗车券x1", ((TextView) prize.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void leavingDuringTheSpinDropsThePrizeDialog() throws Exception {
        // The controller is kept so the test can drive the lifecycle to destroy while the spin is
        // under way.
        ActivityController<SpringFestivalActivity> c = Robolectric.buildActivity(SpringFestivalActivity.class, new Intent()).setup();
        tap(c.get(), R.id.rb_sp_luck);
        final TextView chances = (TextView) c.get().findViewById(R.id.luck_chance_size);
        Waits.until(() -> "剩余机会:1".equals(chances.getText().toString()));
        c.get().findViewById(R.id.btn_action).performClick();
        // The screen is destroyed before the spin ends.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Waits for the draw request, sleeps so its reply can arrive off the main thread, then
        // idles to run any posted callback before checking that no prize dialog was shown.
        Waits.until(() -> sent("Began_To_Draw") != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ranksAreListedByPeriodForTechniciansAndRepairShops() throws Exception {
        SpringFestivalActivity activity = open(null, R.id.rb_sp_technician);
        final RecyclerView ranks = (RecyclerView) activity.findViewById(R.id.recy_rank);
        // the first rows, shown in full, ask for the next page; the first page goes out twice,
        // without a period and then with the first one, and either may reach the server last
        Waits.until(() -> ranking("1", null) != null && ranking("0", "2020-01-01 - 2020-01-07") != null);
        // The technician tab asks with type js.
        assertEquals("js", ranking("1", null).get("type"));
        assertEquals("9800元", ((TextView) row(ranks, 0).findViewById(R.id.tv_money)).getText().toString());

        // Clearing the log makes sent find only requests from the repair-shop tab.
        StandInServer.clearLog();
        activity.findViewById(R.id.rb_sp_xlc).performClick();
        Waits.until(() -> sent("Festival_Ranking") != null);
        assertEquals("xlc", sent("Festival_Ranking").get("type"));
    }
}
