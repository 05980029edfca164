/*
 * Tests AllOrderDetailsActivity, loaded for order 3001 from StandInServer. open starts it as the
 * order list does and waits for the status text to fill. serveStatus copies the detail reply into
 * a temporary folder with its "待付款" status replaced and points dataDir there, so the next open
 * sees that status, and tearDown points dataDir back so later tests read the unmodified file.
 * button turns a hidden button into "-", so a joined pair of buttons shows which ones are hidden
 * as well as their labels. The balance payment check is handed to BalancePayment with the folder
 * it serves from.
 */
package com.example.jxky.myapplication.uis_1.OrderDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.BalancePayment;
import com.example.jxky.myapplication.uis_1.QRCodeActivity;
import com.example.mylibrary.HttpClient.OkHttpUtils;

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

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AllOrderDetailsActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final File DATA = new File("stubs/server/data");
    /**
     * Path of the detail reply relative to a data directory, used both to read the original and to
     * write the copy.
     */
    private static final String DETAIL = "mobile_index.php/order/Orderlist/OrderDeta.json";

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = DATA;
        StandInServer.start();
        Debounce.reset();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    @After
    public void tearDown() throws Exception {
        // Resets Debounce after the test too, and restores the shared data directory that
        // serveStatus or a test may have replaced.
        Debounce.reset();
        StandInServer.dataDir = DATA;
    }

    /** Opens the detail as the order list does, with the order id. */
    private AllOrderDetailsActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderDetailsActivity.class).putExtra("order_id", "3001");
        AllOrderDetailsActivity activity = Robolectric.buildActivity(AllOrderDetailsActivity.class, intent).setup().get();
        // The status is filled only from the detail reply, so non-empty text marks it as bound.
        Waits.until(() -> text(activity, R.id.tv_order_state).length() > 0);
        return activity;
    }

    private static String text(AllOrderDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String button(AllOrderDetailsActivity activity, int id) {
        TextView tv = activity.findViewById(id);
        // VISIBLE gives the label; INVISIBLE and GONE both give "-".
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : "-";
    }

    /** Serves the stand-in's detail with another status. */
    private void serveStatus(String status) throws Exception {
        // replace changes every quoted "待付款" value; quoting it means only whole JSON strings
        // match, and a status of "待付款" leaves the copy unchanged.
        String json = new String(Files.readAllBytes(new File(DATA, DETAIL).toPath()), StandardCharsets.UTF_8)
                .replace("\"待付款\"", "\"" + status + "\"");
        File file = new File(folder.getRoot(), DETAIL);
        // The detail path has directories, so they are made before the write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // From here all replies come from the folder, so a reply not written into it is not
        // served.
        StandInServer.dataDir = folder.getRoot();
    }

    @Test
    public void showsTheOrderAndOpensItsServiceCode() throws Exception {
        AllOrderDetailsActivity activity = open();

        // The intent's order_id is sent as order_ids.
        assertEquals("3001", StandInServer.log().get(0).params.get("order_ids"));
        assertEquals("健行快养自营店", text(activity, R.id.tv_shop_name));
        assertEquals("JX3001", text(activity, R.id.tv_coding2));
        assertEquals("¥288.00", text(activity, R.id.tv_goods_price2));
        RecyclerView goods = activity.findViewById(R.id.recy_goods);
        assertEquals(2, goods.getAdapter().getItemCount());

        serveStatus("待服务");
        // A second activity, opened on the rewritten data, whose tv_plank now opens the service
        // code.
        activity = open();
        activity.findViewById(R.id.tv_plank).performClick();
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("88812345", qr.getStringExtra("Service_code"));
        assertEquals("09:00~18:00", qr.getStringExtra("time"));
    }

    @Test
    public void theButtonsFollowTheStatus() throws Exception {
        AllOrderDetailsActivity unpaid = open();
        assertEquals("取消订单 立即付款", button(unpaid, R.id.tv_cancel_order) + " " + button(unpaid, R.id.tv_plank));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.count_time).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.rl_info1).getVisibility());

        serveStatus("待服务");
        AllOrderDetailsActivity waiting = open();
        assertEquals("申请退款 查看服务码", button(waiting, R.id.tv_cancel_order) + " " + button(waiting, R.id.tv_plank));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.rl_info1).getVisibility());
        assertEquals("2026-12-12 ~ 2027-03-12", text(waiting, R.id.tv_limit_time2));

        serveStatus("已完成");
        AllOrderDetailsActivity done = open();
        // For "已完成" both buttons are hidden, so each gives "-".
        assertEquals("- -", button(done, R.id.tv_cancel_order) + " " + button(done, R.id.tv_plank));
    }

    /** A balance payment that fails or is refused after the confirm is told, and the dialog stays for another try. */
    @Test
    public void aFailedOrRefusedBalancePaymentIsTold() throws Exception {
        // Copies the detail unchanged, since its status is already "待付款", into the folder that
        // BalancePayment is then given.
        serveStatus("待付款");
        BalancePayment.serve(folder.getRoot());
        AllOrderDetailsActivity activity = open();
        Debounce.click(activity.findViewById(R.id.tv_plank));
        BalancePayment.confirmIsToldWhenItFailsOrIsRefused(activity, folder.getRoot());
    }

    /** When the detail fails to load, taps on the buttons shown by default do nothing and don't crash. */
    @Test
    public void tapsWithoutTheDetailDoNothing() throws Exception {
        // An empty folder leaves the detail request without its data, so the load fails.
        StandInServer.dataDir = folder.getRoot();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderDetailsActivity.class).putExtra("order_id", "3001");
        AllOrderDetailsActivity activity = Robolectric.buildActivity(AllOrderDetailsActivity.class, intent).setup().get();
        // Waits until the request has been sent and OkHttp's dispatcher has no call still running,
        // so the failed load is over before the taps.
        Waits.until(() -> !StandInServer.log().isEmpty() && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        for (int id : new int[]{R.id.tv_plank, R.id.tv_cancel_order, R.id.tv_coding3}) {
            Debounce.click(activity.findViewById(id));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
