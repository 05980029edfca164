/*
 * Opens the balance order screen with the comma-terminated id lists a cart passes. It checks the
 * member-card deduction, the amount left to pay, and the Intent handed to WXPayEntryActivity.
 * open() waits until the pay-price label has text. The second test points StandInServer.dataDir at
 * a TemporaryFolder holding a smaller balance file and a copy of the cart file. tearDown restores
 * the directory saved at construction so later tests read the usual data.
 */
package com.example.jxky.myapplication.uis_2.Me.BalancePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;

/** Balance order: the lines, what the shop's balance covers, and the order handed to payment. */
@RunWith(RobolectricTestRunner.class)
public class BalanceOrderActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The directory as it was when the test object was built, kept so tearDown can put it back
     * after a test swaps it.
     */
    private final File data = StandInServer.dataDir;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").putString("phoneNo", "13800000000").commit();
    }

    @After
    public void tearDown() {
        StandInServer.dataDir = data;
    }

    private static BalanceOrderActivity open() throws Exception {
        // Every list ends in a comma with one entry per cart row: rows 801 and 802, products 5201
        // and 5202, one unit each, all from shop 12.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceOrderActivity.class)
                .putExtra("shopid", "12,").putExtra("car_id", "801,802,").putExtra("num", "1,1,")
                .putExtra("pro_id", "5201,5202,").putExtra("iscar", "0");
        BalanceOrderActivity activity = Robolectric.buildActivity(BalanceOrderActivity.class, intent).setup().get();
        final TextView price = activity.findViewById(R.id.tv_balance_pay_price);
        // The price label stays empty until the screen has its data, so non-empty text means the
        // figures checked next are set.
        Waits.until(() -> price.getText().length() > 0);
        return activity;
    }

    @Test
    public void aBalanceCoveringTheTotalLeavesNothingToPayAndTheOrderGoesToPayment() throws Exception {
        BalanceOrderActivity activity = open();
        RecyclerView lines = activity.findViewById(R.id.recy_balance_order);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("可用会员卡抵扣150.0元", ((TextView) activity.findViewById(R.id.tv_vip_balance)).getText().toString());
        // A 150.0 total is fully covered by a 150.0 balance, so 150.0 - 150.0 leaves 0.0.
        assertEquals("应支付:¥0.0", ((TextView) activity.findViewById(R.id.tv_balance_pay_price)).getText().toString());
        // the balance is the cart's shop's
        assertEquals("12", StandInServer.log().get(StandInServer.log().size() - 1).params.get("shop_id"));

        activity.findViewById(R.id.tv_balance_submit).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("Balance", pay.getStringExtra("from"));
        assertTrue(pay.getBooleanExtra("isBalance", false));
        // pice is what remains to pay and balance is the amount deducted.
        assertEquals("0.0", pay.getStringExtra("pice"));
        assertEquals("150.0", pay.getStringExtra("balance"));
        assertEquals("5201,5202,", pay.getStringExtra("proid"));
        assertEquals("801,802,", pay.getStringExtra("carid"));
        assertEquals("12,", pay.getStringExtra("shopid"));
    }

    @Test
    public void aSmallerBalanceLeavesTheRestToPay() throws Exception {
        Path users = tmp.getRoot().toPath().resolve("mobile_index.php/balance_item/Balance_Combo/Balance_Users.json");
        Files.createDirectories(users.getParent());
        // Only the balance file differs from the usual data. The cart file is copied in below
        // because dataDir replaces the whole directory.
        Files.write(users, "{\"status\":\"10000\",\"data\":{\"balance\":\"100.50\"}}".getBytes(StandardCharsets.UTF_8));
        Path cart = tmp.getRoot().toPath().resolve("orders/action_orders_shoppingcars.php__go_car.json");
        Files.createDirectories(cart.getParent());
        Files.copy(new File(data, "orders/action_orders_shoppingcars.php__go_car.json").toPath(), cart);
        StandInServer.dataDir = tmp.getRoot();

        BalanceOrderActivity activity = open();
        assertEquals("可用会员卡抵扣100.5元", ((TextView) activity.findViewById(R.id.tv_vip_balance)).getText().toString());
        // The same 150.0 total minus a 100.5 balance leaves 49.5 to pay.
        assertEquals("应支付:¥49.5", ((TextView) activity.findViewById(R.id.tv_balance_pay_price)).getText().toString());
    }
}
