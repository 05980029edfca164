package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.VipBalanceActivity;
import com.example.mylibrary.HttpClient.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Member center: goods and cards, the equities of the card in front, what an equity opens. */
@RunWith(RobolectricTestRunner.class)
public class UpKeepCardActivityTest {

    private UpKeepCardActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    private UpKeepCardActivity open(String payState) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpKeepCardActivity.class);
        intent.putExtra("pay_state", payState);
        activity = Robolectric.buildActivity(UpKeepCardActivity.class, intent).setup().get();
        final RecyclerView equities = activity.findViewById(R.id.recy_vip_equity);
        final RecyclerView goods = activity.findViewById(R.id.recy_goods);
        // The wait is on child views, not adapter counts, because equityButton reaches rows
        // through getChildAt. Two equities belong to the first card shown.
        Waits.until(() -> equities.getChildCount() == 2 && goods.getChildCount() > 0);
        return activity;
    }

    /**
     * next drains started intents until one targets the given screen, dropping any others on the
     * way. It fails with an AssertionError once the queue is empty.
     */
    private Intent next(Class<?> screen) {
        Intent i;
        while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
            if (screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("no " + screen.getSimpleName() + " started");
    }

    private View equityButton(int i) {
        RecyclerView equities = activity.findViewById(R.id.recy_vip_equity);
        // The child index is the row's place among laid-out views, which matches the equity's
        // position only while every row is on screen.
        return equities.getChildAt(i).findViewById(R.id.tv_equit_state);
    }

    @Test
    public void swipingTheCardsChangesTheEquitiesAndEachEquityOpensItsScreen() throws Exception {
        open(null);
        assertTrue(((TextView) activity.findViewById(R.id.tv_byk_hdsm)).getText().toString().contains("全年4次小保养"));

        // card 0: an opened equity goes to the screen its android_url names
        equityButton(0).performClick();
        assertEquals(VipBalanceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // another one asks for a service code and shows it
        equityButton(1).performClick();
        // The service code is fetched before the QR screen opens, so the test waits for any
        // started intent before draining.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent qr = next(VipCardQRCodeActivity.class);
        assertEquals("JX2026121300301", qr.getStringExtra("service_code"));
        // The last logged request is the service-code request for card 21 and its equity 302.
        StandInServer.Entry service = StandInServer.log().get(StandInServer.log().size() - 1);
        assertEquals("21", service.params.get("card_id"));
        assertEquals("302", service.params.get("equity_id"));

        RecyclerView cards = activity.findViewById(R.id.recy_vip);
        // Scrolling one full list width moves to the second card. The equity list then reloads,
        // and the test waits for that card's three equities.
        cards.scrollBy(cards.getWidth(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView equities = activity.findViewById(R.id.recy_vip_equity);
        Waits.until(() -> equities.getChildCount() == 3);
        assertEquals("3项专属会员权益", ((TextView) activity.findViewById(R.id.tv_vip_content)).getText().toString());
        assertEquals("价值：￥880.00", ((TextView) activity.findViewById(R.id.tv_value)).getText().toString());
        // an equity of a card not opened yet goes to binding for that card, and only there
        StandInServer.clearLog();
        equityButton(2).performClick();
        Intent bind = next(BoundXlcActivity.class);
        assertEquals(22, bind.getIntExtra("card_id", 0));
        assertEquals("vipcar", bind.getStringExtra("from"));
        // An empty log means no request was sent only once OkHttp has no calls still running, so
        // the test waits for the dispatcher to go idle first.
        Waits.until(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals("[]", StandInServer.log().toString());
        // next already took the binding intent, so null here means binding was the only screen
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theGoodsAndCardsOpenBindingAndDetailsAndAPaidCardShowsItsCoupon() throws Exception {
        // pay_state "success" makes the screen show the coupon dialog on opening. It is dismissed
        // so later clicks reach the activity.
        open("success");
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertEquals("保养满减券", ((TextView) coupon.findViewById(R.id.tv_coupon_name)).getText().toString());
        assertEquals("2027-01-31", ((TextView) coupon.findViewById(R.id.tv_coupon_time)).getText().toString());
        coupon.dismiss();

        RecyclerView goods = activity.findViewById(R.id.recy_goods);
        // Goods row 1 is the package with index 12 and must open binding with from "taocan".
        View shown = goods.getLayoutManager().findViewByPosition(1);
        shown.performClick();
        Intent bind = next(BoundXlcActivity.class);
        assertEquals(12, bind.getIntExtra("index", 0));
        assertEquals("taocan", bind.getStringExtra("from"));

        RecyclerView cards = activity.findViewById(R.id.recy_vip);
        View card = cards.getLayoutManager().findViewByPosition(0);
        card.findViewById(R.id.tv_vip_details).performClick();
        Intent details = next(VipCardDetailsActivity.class);
        assertEquals("金卡", details.getStringExtra("vip_name"));
        // The card's detail is passed on as raw HTML. Showing it as text is left to
        // VipCardDetailsActivity.
        assertEquals("<p>金卡: 全年免费洗车24次</p>", details.getStringExtra("detail"));
    }
}
