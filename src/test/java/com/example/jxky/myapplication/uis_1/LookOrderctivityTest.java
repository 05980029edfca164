/*
 * Drives LookOrderctivity, the order list opened on a tab chosen by the "index" extra, against
 * StandInServer. open() waits until the list adapter holds 5 items, a refresh row plus four
 * orders, then lays the window out at 1080 by 6000 so every row has a view. order() skips the
 * refresh row, and shown() reads each row's three buttons, writing "-" for a hidden one. last()
 * finds the newest logged request for a path, and popup() returns the newest window view. The
 * balance-payment test hands its answers and checks to BalancePayment.
 */
package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.OrderDetails.AllOrderDetailsActivity;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
// the window has the size the test lays it out at, so a late reply that lays it out again keeps the rows
@Config(qualifiers = "w1080dp-h6000dp")
public class LookOrderctivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The shared data folder; tearDown points dataDir back here after tests that serve edited
     * copies.
     */
    private static final File DATA = new File("stubs/server/data");
    private LookOrderctivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    @After
    public void tearDown() {
        StandInServer.dataDir = DATA;
    }

    /** Opens the order screen as the Me tab's shortcut does, on the tab of index. */
    private void open(int index) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookOrderctivity.class).putExtra("index", index);
        activity = Robolectric.buildActivity(LookOrderctivity.class, intent).setup().get();
        // 5 = the refresh row + four orders.
        Waits.until(() -> list().getAdapter().getItemCount() == 5);
        layout();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recy_order);
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        // Idles the looper so work posted by the layout runs before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the i-th order (row 0 of the list is its refresh row). */
    private View order(int i) {
        // Order i sits at adapter position i + 1 because position 0 is the refresh row.
        return list().getLayoutManager().findViewByPosition(i + 1);
    }

    private TextView button(int order, int id) {
        return order(order).findViewById(id);
    }

    private static String shown(TextView tv) {
        // Visibility is checked first, so a hidden button reads as "-" even if it has text.
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : "-";
    }

    private StandInServer.Entry last(String path) {
        List<StandInServer.Entry> log = StandInServer.log();
        // Searches newest first, so after reloads the latest request for the path is returned.
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).path.endsWith(path)) {
                return log.get(i);
            }
        }
        // null when no logged path ends with the suffix; the cancel test waits on that until the
        // reload arrives.
        return null;
    }

    /** The view of the pop-up window shown last. */
    private View popup() {
        // Popup windows are added to the window manager, so the last view added is the newest
        // popup.
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = wm.getViews();
        return views.get(views.size() - 1);
    }

    @Test
    public void theTabOfTheIndexListsTheOrdersWithTheButtonsOfTheirStatus() throws Exception {
        open(2);

        TabLayout tabs = activity.findViewById(R.id.tablayout_order);
        // Index 2 opens the third tab, whose list request asks for order_status stay_service.
        assertEquals(2, tabs.getSelectedTabPosition());
        StandInServer.Entry request = last("/Orderlist/OrderList");
        assertEquals("stay_service", request.params.get("order_status"));
        assertEquals("2048", request.params.get("user_id"));
        // The first load asks for page 0.
        assertEquals("0", request.params.get("page"));
        assertEquals("健行快养自营店", ((TextView) order(0).findViewById(R.id.tv_store_name)).getText().toString());
        // status -> left, middle, right button
        String[] expected = {"- 取消订单 立即付款", "- - 查看服务码", "- 删除订单 去评价", "- - 查看详情"};
        // Each of the four orders shows its left, middle and right button, checked together as one
        // string.
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], shown(button(i, R.id.tv_check_service)) + " "
                    + shown(button(i, R.id.tv_cancel_order)) + " " + shown(button(i, R.id.tv_plank)));
        }
        RecyclerView goods = order(1).findViewById(R.id.recy_goods);
        // The second order's nested goods list holds two goods.
        assertEquals(2, goods.getAdapter().getItemCount());

        tabs.getTabAt(1).select();
        // Selecting tab 1 sends a new list request with stay_unpaid.
        Waits.until(() -> "stay_unpaid".equals(last("/Orderlist/OrderList").params.get("order_status")));
    }

    @Test
    public void eachButtonOpensItsScreenWithTheOrder() throws Exception {
        open(0);

        // Order 1's right button opens QRCodeActivity with its service code and address.
        button(1, R.id.tv_plank).performClick();
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("88812345", qr.getStringExtra("Service_code"));
        assertEquals("昆明市五华区人民中路88号", qr.getStringExtra("address"));

        // Order 2's right button opens the review screen with the order as the serializable
        // "bean".
        button(2, R.id.tv_plank).performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvaluationActivity.class.getName(), review.getComponent().getClassName());
        assertNotNull(review.getSerializableExtra("bean"));

        // Order 3's right button opens the details screen with its order id.
        button(3, R.id.tv_plank).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("3004", details.getStringExtra("order_id"));

        // Order 0's pay button first checks the order at Inspect_Order, then opens payment, so the
        // wait covers both steps.
        button(0, R.id.tv_plank).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("JX3001", last("/Order_Pay/Inspect_Order").params.get("order_seqno"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("JX3001", pay.getStringExtra("order_seqno"));
        // The price reaches the payment screen as a decimal string, "288.0".
        assertEquals("288.0", pay.getStringExtra("goods_price"));
        assertEquals("12", pay.getStringExtra("shop_id"));
    }

    /** A balance payment that fails or is refused after the confirm is told, and the dialog stays for another try. */
    @Test
    public void aFailedOrRefusedBalancePaymentIsTold() throws Exception {
        String list = "mobile_index.php/order/Orderlist/OrderList.json";
        new File(folder.getRoot(), list).getParentFile().mkdirs();
        // Only the order list is copied into the temporary folder, and BalancePayment.serve adds
        // its payment answers there, so the switched dataDir serves just these.
        Files.copy(new File(DATA, list).toPath(), new File(folder.getRoot(), list).toPath());
        BalancePayment.serve(folder.getRoot());
        StandInServer.dataDir = folder.getRoot();
        open(0);
        button(0, R.id.tv_plank).performClick();
        BalancePayment.confirmIsToldWhenItFailsOrIsRefused(activity, folder.getRoot());
    }

    @Test
    public void cancelAndDeleteSendTheirOrderAndReload() throws Exception {
        open(0);

        button(0, R.id.tv_cancel_order).performClick();
        // The cancel button shows a popup whose ll_reasons container holds one clickable view per
        // reason.
        ViewGroup reasons = popup().findViewById(R.id.ll_reasons);
        assertTrue(reasons.getChildCount() >= 2);
        // Cleared so last() sees only the cancel and the reload it causes.
        StandInServer.clearLog();
        reasons.getChildAt(0).performClick();
        // The reload request marks the end of the cancel; last() returns null until it is logged.
        Waits.until(() -> last("/Orderlist/OrderList") != null);
        StandInServer.Entry cancel = last("/Orderlist/OrderCancel");
        assertEquals("3001", cancel.params.get("order_id"));
        // The text of the reason clicked is sent as return_reason with the order's id.
        assertEquals("我不想买了", cancel.params.get("return_reason"));

        // The reload rebuilds the rows, so the window is laid out again before order 2's button is
        // found.
        layout();
        StandInServer.clearLog();
        // The middle button of order 2 deletes it.
        button(2, R.id.tv_cancel_order).performClick();
        Waits.until(() -> last("/Orderlist/OrderList") != null);
        assertEquals("3003", last("/Orderlist/OrderDel").params.get("order_id"));
    }

    /** An in-service order has no middle button (a stale one cancels or deletes); a batch order's code shows "start~end". */
    @Test
    public void anInServiceOrderHasNoMiddleButtonAndABatchOrderShowsItsServiceTime() throws Exception {
        String name = "mobile_index.php/order/Orderlist/OrderList.json";
        // The shared order list is parsed and two of its orders are given new statuses in a copy
        // under the temporary folder.
        JsonObject page = new JsonParser().parse(new String(Files.readAllBytes(new File(DATA, name).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray orders = page.getAsJsonObject("data").getAsJsonArray("order_list");
        orders.get(1).getAsJsonObject().addProperty("order_status", "服务中");
        orders.get(1).getAsJsonObject().addProperty("status", "服务中");
        orders.get(3).getAsJsonObject().addProperty("order_status", "分批服务中");
        orders.get(3).getAsJsonObject().addProperty("status", "分批服务中");
        File file = new File(folder.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), page.toString().getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = folder.getRoot();
        open(0);

        // With the in-service status, order 1 shows only its right button.
        assertEquals("- - 确认完成", shown(button(1, R.id.tv_check_service)) + " "
                + shown(button(1, R.id.tv_cancel_order)) + " " + shown(button(1, R.id.tv_plank)));
        // Order 3, now in batch service, opens the code screen from its left button, and the
        // "time" extra joins start and end with "~".
        button(3, R.id.tv_check_service).performClick();
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("2026-12-01 09:00:00~2026-12-01 18:00:00", qr.getStringExtra("time"));
    }
}
