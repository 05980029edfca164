/*
 * Checks a shop's balance screen. open() starts it for shop 12 and waits for two history rows. The
 * tests then read labels, open the help and card dialogs through the fragment manager, and follow
 * the mall link. topUp() opens the MaintenanceCardDialog tagged "card", finds its input and button
 * by position, types a code and taps the button. charge() returns the first charge_card request in
 * the log. A short code is refused before anything is sent, and a full one goes out as a sign.
 */
package com.example.jxky.myapplication.uis_2.Me.BalancePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.View.DialogFragment.MaintenanceCardDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A shop's balance: amount, history and rule, the mall, and a top-up with a card code. */
@RunWith(RobolectricTestRunner.class)
public class QueryBalanceActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
        Debounce.reset();
    }

    private static QueryBalanceActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryBalanceActivity.class);
        intent.putExtra("shop_id", 12);
        QueryBalanceActivity activity = Robolectric.buildActivity(QueryBalanceActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recy_balance_history);
        // The history list has children only after the reply is bound, so two children mark the
        // load as done.
        Waits.until(() -> list.getChildCount() >= 2);
        return activity;
    }

    private static StandInServer.Entry charge() {
        for (StandInServer.Entry e : StandInServer.log()) {
            if ("charge_card".equals(e.params.get("m"))) {
                return e;
            }
        }
        return null;
    }

    /** Types code into the card dialog and taps "激活". */
    private static void topUp(QueryBalanceActivity activity, String code) {
        activity.findViewById(R.id.tv_balance_shopping_by).performClick();
        // Idling runs the pending fragment transaction so findFragmentByTag can find the dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MaintenanceCardDialog dialog = (MaintenanceCardDialog) activity.getSupportFragmentManager().findFragmentByTag("card");
        // The row is index 1 of the root's first child, with the EditText at 0 and the button at
        // 1. A change to the dialog layout breaks these indexes.
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(0)).getChildAt(1);
        ((EditText) row.getChildAt(0)).setText(code);
        row.getChildAt(1).performClick();
    }

    @Test
    public void theBalanceAndItsHistoryShow() throws Exception {
        QueryBalanceActivity activity = open();
        // The first logged request carries the intent's int shop id as text.
        assertEquals("12", StandInServer.log().get(0).params.get("shop_id"));
        assertEquals("健行快养官方旗舰店", ((TextView) activity.findViewById(R.id.tv_balance_shop)).getText().toString());
        assertEquals("¥500.00", ((TextView) activity.findViewById(R.id.tv_balance_price)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recy_balance_history);
        TextView spent = list.getChildAt(1).findViewById(R.id.tv_group_pice);
        assertEquals("+100.00", spent.getText().toString());
        assertEquals(Color.parseColor("#F6A623"), spent.getCurrentTextColor());
        assertEquals("600.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_group_pice)).getText().toString());

        // the help dialog shows the shop's balance rule
        activity.findViewById(R.id.tv_balance_help).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The rule text is the first child of the help view's second child.
        ViewGroup help = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("Help").getView();
        TextView rule = (TextView) ((ViewGroup) help.getChildAt(1)).getChildAt(0);
        assertEquals("会员卡余额可抵扣门店服务与商品", rule.getText().toString().trim());

        activity.findViewById(R.id.tv_balance_shopping_mall).performClick();
        Intent mall = shadowOf(activity).getNextStartedActivity();
        assertEquals(BalanceShoppingMallActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals(12, mall.getIntExtra("shop_id", 0));
        assertEquals("健行快养官方旗舰店", mall.getStringExtra("shop_name"));
    }

    @Test
    public void aShortCodeIsRefusedAndAFullOneIsSentEncrypted() throws Exception {
        QueryBalanceActivity activity = open();
        topUp(activity, "");
        assertEquals("密码位数不够", ShadowToast.getTextOfLatestToast());
        topUp(activity, "12345678901");
        // Eleven characters are still refused, and no charge_card request is logged.
        assertNull(charge());

        topUp(activity, "ABCD12345678");
        // Waiting for the success toast makes sure the request is in the log before charge() reads
        // it.
        Waits.until(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        String sign = charge().params.get("sign");
        assertNotNull(sign);
        assertEquals("Android", charge().params.get("source"));
        // an RSA-2048 block, not the code itself
        assertEquals(256, Base64.decode(sign, Base64.DEFAULT).length);
        // The sign must not contain the code in plain text.
        assertFalse(sign.contains("ABCD12345678"));
    }
}
