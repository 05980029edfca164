/*
 * Tests Order_Xq_Activity, the order detail opened from the order list's shop booking, loaded for
 * order 4002 from StandInServer. open waits for the list adapter, then lays the window out at the
 * size of the @Config qualifier and idles the looper, so that list rows can be found by position.
 * serve rewrites both the status and the payment method in a copy of the detail under a temporary
 * folder and points dataDir there, and tearDown points it back. buttons joins the labels of the
 * visible bottom buttons in a fixed order, which the status test compares per state.
 */
package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.RefundPackage.InitiateRefundActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
// the window has the size the test lays it out at, so a late reply that lays it out again keeps the rows
@Config(qualifiers = "w1080dp-h5000dp")
public class Order_Xq_ActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final File DATA = new File("stubs/server/data");
    /**
     * Path of the detail reply relative to a data directory, used for reading the original and
     * writing the copy.
     */
    private static final String DETAIL = "orders/orders.php__order_deta.json";

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = DATA;
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    @After
    public void tearDown() {
        StandInServer.dataDir = DATA;
    }

    /** Opens the detail as the order list's shop booking does, with the order id. */
    private Order_Xq_Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Order_Xq_Activity.class).putExtra("orderId", "4002");
        Order_Xq_Activity activity = Robolectric.buildActivity(Order_Xq_Activity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_order_xq);
        // The adapter is set only once the detail has arrived.
        Waits.until(() -> list.getAdapter() != null);
        View root = activity.getWindow().getDecorView();
        // Without this layout pass findViewByPosition returns null, since the RecyclerView binds
        // no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The labels of the visible bottom buttons. */
    private static String buttons(Order_Xq_Activity activity) {
        StringBuilder sb = new StringBuilder();
        // The order of these ids fixes the order of the labels in the joined string.
        for (int id : new int[]{R.id.tv_again_order, R.id.tv_cancle_order, R.id.tv_pay_store, R.id.tv_qr_order,
                R.id.tv_finsh_order, R.id.tv_pj_order, R.id.tv_play_order}) {
            TextView tv = activity.findViewById(id);
            if (tv.getVisibility() == View.VISIBLE) {
                // A space goes only between labels, so a single visible button gives its bare
                // label.
                sb.append(sb.length() > 0 ? " " : "").append(tv.getText());
            }
        }
        return sb.toString();
    }

    /**
     * Replaces the default status "待服务" and payment "在线支付" of the stored detail; passing those two
     * values writes an unchanged copy.
     */
    private void serve(String status, String payment) throws Exception {
        String json = new String(Files.readAllBytes(new File(DATA, DETAIL).toPath()), StandardCharsets.UTF_8)
                .replace("\"待服务\"", "\"" + status + "\"").replace("\"在线支付\"", "\"" + payment + "\"");
        File file = new File(folder.getRoot(), DETAIL);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = folder.getRoot();
    }

    @Test
    public void showsTheOrderWithItsGiftsAndOrdersAgainOrRefunds() throws Exception {
        Order_Xq_Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recy_order_xq);
        // header, two goods and one gift, footer
        assertEquals(5, list.getAdapter().getItemCount());
        // With five rows the footer is at position 4, the last one.
        View footer = list.getLayoutManager().findViewByPosition(4);
        assertEquals("已支付 ¥218.00", ((TextView) footer.findViewById(R.id.tv_account)).getText().toString());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.rl_order_xq_refund).getVisibility());

        footer.findViewById(R.id.tv_refund).performClick();
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(InitiateRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("4002", refund.getStringExtra("aid"));

        // Cleared so that index 0 is the reorder request.
        StandInServer.clearLog();
        activity.findViewById(R.id.tv_again_order).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // childid and num are comma-terminated lists, one entry per goods row in row order: goods
        // 62 and 63 with counts 1 and 2.
        assertEquals("62,63,", StandInServer.log().get(0).params.get("childid"));
        assertEquals("1,2,", StandInServer.log().get(0).params.get("num"));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(-100, main.getIntExtra("from", 0));
    }

    @Test
    public void theButtonsFollowTheStatus() throws Exception {
        // The first open reads the unmodified data, status "待服务" with online payment.
        assertEquals("再来一单 查看服务码", buttons(open()));
        // Each serve overwrites the same file in the folder, and each open loads it again.
        serve("待付款", "到店支付");
        assertEquals("再来一单 删除订单 到店支付 立即付款", buttons(open()));
        serve("服务中", "在线支付");
        assertEquals("再来一单 确认完成", buttons(open()));
        serve("待评价", "在线支付");
        assertEquals("再来一单 删除订单 去评价", buttons(open()));
        serve("已完成", "在线支付");
        assertEquals("再来一单 删除订单", buttons(open()));
    }

    /** A type "2" order's balance payment that fails or is refused after the confirm is told, and the dialog stays for another try. */
    @Test
    public void aFailedOrRefusedBalancePaymentIsTold() throws Exception {
        serve("待付款", "在线支付");
        File detail = new File(folder.getRoot(), DETAIL);
        // Edits the folder copy a second time to change order_buy_type from "0" to "2"; the match
        // needs the exact spacing of the stored file.
        Files.write(detail.toPath(), new String(Files.readAllBytes(detail.toPath()), StandardCharsets.UTF_8)
                .replace("\"order_buy_type\": \"0\"", "\"order_buy_type\": \"2\"").getBytes(StandardCharsets.UTF_8));
        BalancePayment.serve(folder.getRoot());
        Order_Xq_Activity activity = open();
        activity.findViewById(R.id.tv_play_order).performClick();
        BalancePayment.confirmIsToldWhenItFailsOrIsRefused(activity, folder.getRoot());
    }

    /** With the gift on the last product, so a gift row binds last, the refund still sends the order's aid. */
    @Test
    public void theRefundSendsTheOrdersAidWhenAGiftRowIsLast() throws Exception {
        // Moves the gift list from the first goods to the second and leaves an empty array on the
        // first, so the gift row binds just before the footer.
        JsonObject order = JsonParser.parseString(new String(Files.readAllBytes(new File(DATA, DETAIL).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray goods = order.getAsJsonObject("data").getAsJsonArray("child_data");
        // remove returns the removed array, which is what gets added to the second goods.
        goods.get(1).getAsJsonObject().add("zp_data", goods.get(0).getAsJsonObject().remove("zp_data"));
        goods.get(0).getAsJsonObject().add("zp_data", new JsonArray());
        File file = new File(folder.getRoot(), DETAIL);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), order.toString().getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = folder.getRoot();

        Order_Xq_Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recy_order_xq);
        // The row count stays five, so the footer is still at position 4.
        list.getLayoutManager().findViewByPosition(4).findViewById(R.id.tv_refund).performClick();
        assertEquals("4002", shadowOf(activity).getNextStartedActivity().getStringExtra("aid"));
    }
}
