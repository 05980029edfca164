/*
 * Exercises step 1 of a refund: the screen loads order 4002's goods, lets single rows or the whole
 * order be checked, and starts step 2 with the checked goods as a serialized list. The first test
 * uses the shared server data, where the order used a coupon, so only a whole-order refund is
 * accepted. The second test copies that data into a temporary folder with type 0 changed to 1 and
 * points the server there, so a single row can go through.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InitiateRefundActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The second test moves the static dataDir away from this folder, so setUp and tearDown both
     * set it back before it can leak into another test.
     */
    private static final File DATA = new File("stubs/server/data");
    private static final String GOODS = "orders/orders.php__type_tk_list.json";

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = DATA;
        StandInServer.start();
        Debounce.reset();
        StandInServer.clearLog();
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset();
        StandInServer.dataDir = DATA;
    }

    /** Opens step 1 as the order detail's refund button does, with the order's aid. */
    private InitiateRefundActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiateRefundActivity.class).putExtra("aid", "4002");
        InitiateRefundActivity activity = Robolectric.buildActivity(InitiateRefundActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_initiate_refund);
        // Both goods rows must be bound before any box is checked. The measure and layout below
        // then give every row a view that findViewByPosition can return.
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 3000);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks the check box of the given row; findViewByPosition returns null for a row that has
     * not been laid out, which the tall layout in open prevents.
     */
    private static void check(InitiateRefundActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recy_initiate_refund);
        Debounce.click(list.getLayoutManager().findViewByPosition(row).findViewById(R.id.cb_refund));
    }

    @Test
    public void aCouponOrderIsRefundedWholeOnly() throws Exception {
        InitiateRefundActivity activity = open();
        // The goods request carries the aid extra as order_id.
        assertEquals("4002", StandInServer.log().get(0).params.get("order_id"));

        Debounce.click(activity.findViewById(R.id.tv_initiate_refund_next));
        // With nothing checked, next is refused with a toast.
        assertEquals("您还没有选择要退款的商品", ShadowToast.getTextOfLatestToast());

        check(activity, 0);
        Debounce.click(activity.findViewById(R.id.tv_initiate_refund_next));
        // Checking a single row of a coupon order is refused with the whole-order toast, and
        // nothing starts.
        assertEquals("本单使用了优惠券，只能整单退款!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Checking all selects both rows, so next starts step 2 with both goods.
        Debounce.click(activity.findViewById(R.id.cb_all_initiate_refund));
        Debounce.click(activity.findViewById(R.id.tv_initiate_refund_next));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InitiateRefund2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((List<?>) next.getSerializableExtra("list")).size());
    }

    @Test
    public void withoutACouponSomeGoodsCanBeRefunded() throws Exception {
        // Both spacings are replaced so the rewrite works however the JSON is formatted. The copy
        // keeps its relative path, so the server finds it under the new root.
        String json = new String(Files.readAllBytes(new File(DATA, GOODS).toPath()), StandardCharsets.UTF_8)
                .replace("\"type\":0", "\"type\":1").replace("\"type\": 0", "\"type\": 1");
        File file = new File(folder.getRoot(), GOODS);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = folder.getRoot();

        InitiateRefundActivity activity = open();
        check(activity, 1);
        Debounce.click(activity.findViewById(R.id.tv_initiate_refund_next));
        Intent next = shadowOf(activity).getNextStartedActivity();
        List<?> list = (List<?>) next.getSerializableExtra("list");
        assertEquals(1, list.size());
        // Only row 1 was checked, and its id in the data is 803.
        assertEquals("803", ((InitiateRfundEntranceBean.DataBean) list.get(0)).getId());
    }
}
