/*
 * Tests the cart screen against the server's two-shop cart. Checking items sums each shop's own
 * total and count. Checkout passes the checked rows of one shop to the money or points order
 * screen. Edit mode steps counts and uploads every count when done, and delete asks for
 * confirmation before sending the row id. An empty cart shows guessed goods instead. Rows are
 * reached through two nested RecyclerViews, shop then item, once layout has bound them, and
 * requests are read back from the server log by their m parameter.
 */
package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCarActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by open or by the empty-cart test; every helper below reads from it.
     */
    private ShoppingCarActivity activity;

    @Before
    public void setUp() throws Exception {
        // dataDir is static, so it is set here and again after each test, because the empty-cart
        // test points it at a temporary folder.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        Debounce.reset();
    }

    @After
    public void usualData() {
        StandInServer.dataDir = new File("stubs/server/data");
    }

    /**
     * Waits until both shops are bound, then lays the window out so every shop and item row has a
     * view.
     */
    private void open() throws Exception {
        activity = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        Waits.until(() -> shops().getAdapter().getItemCount() == 2);
        layout();
    }

    private RecyclerView shops() {
        return activity.findViewById(R.id.recy_gwc);
    }

    /**
     * Measures the window at exactly 1080 by 4000 so the lists bind all their rows, and idles the
     * main looper so posted updates land. It is called again after clicks that rebind rows,
     * because views found earlier may have been replaced.
     */
    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View shop(int i) {
        return shops().getLayoutManager().findViewByPosition(i);
    }

    /**
     * Each shop row holds its own item list; findViewByPosition returns null for a row that has
     * not been laid out.
     */
    private View item(int shop, int i) {
        RecyclerView inner = shop(shop).findViewById(R.id.recy_gwc_inner);
        return inner.getLayoutManager().findViewByPosition(i);
    }

    private CheckBox box(int shop, int i) {
        return item(shop, i).findViewById(R.id.cb_shopping_car);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first logged request whose m parameter matches, or null, so Waits.until can poll
     * it.
     */
    private StandInServer.Entry request(String m) {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (m.equals(e.params.get("m"))) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void cartListsShopsAndCheckoutTakesTheCheckedItemsOfTheShop() throws Exception {
        open();
        assertEquals("健行快养自营店", text(shop(0), R.id.tv_shopcar_business_name));
        // The first item of shop 0 shows price 12.5 and count 2, the numbers the total tests build
        // on.
        assertEquals("机油滤清器", text(item(0, 0), R.id.tv_commodity_name));
        assertEquals("¥12.5", text(item(0, 0), R.id.tv_commodity_price));
        assertEquals("x2", text(item(0, 0), R.id.tv_commodity_num));

        // Nothing checked: checkout is refused.
        shop(0).findViewById(R.id.tv_bigshopcar_tellment).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only item 1 of shop 0 is checked, so each list extra holds one comma-terminated entry:
        // cart row 302, count 1, goods 5002, shop 12.
        box(0, 1).performClick();
        shop(0).findViewById(R.id.tv_bigshopcar_tellment).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.uis_1.OrderDetails.PtOrderDetailsActivity",
                intent.getComponent().getClassName());
        assertEquals("302,", intent.getStringExtra("car_id"));
        assertEquals("1,", intent.getStringExtra("num"));
        assertEquals("5002,", intent.getStringExtra("pro_id"));
        assertEquals("12,", intent.getStringExtra("shopid"));
        assertEquals("0", intent.getStringExtra("iscar"));
        assertEquals("0", intent.getStringExtra("ptorder"));
        assertEquals("健行快养自营店", intent.getStringExtra("shop_name"));
    }

    @Test
    public void checkingItemsSumsPriceTimesCountForMoneyShopsAndPointsForPointShops() throws Exception {
        open();
        box(0, 0).performClick(); // 12.5 x 2
        // 25.0 is 12.5 x 2. Adding item 1 gives 25 + 30 = 55.0, and unchecking item 0 leaves 30.0.
        assertEquals("合计¥25.0", text(shop(0), R.id.tv_bigshopcar_pice));
        assertEquals("共 1 件,", text(shop(0), R.id.tv_count2));
        box(0, 1).performClick(); // + 30 x 1
        assertEquals("合计¥55.0", text(shop(0), R.id.tv_bigshopcar_pice));
        assertEquals("共 2 件,", text(shop(0), R.id.tv_count2));
        box(0, 0).performClick(); // unchecked again
        assertEquals("合计¥30.0", text(shop(0), R.id.tv_bigshopcar_pice));
        assertEquals("共 1 件,", text(shop(0), R.id.tv_count2));

        // The points shop counts points x number (50 x 3), and its totals are its own.
        box(1, 1).performClick();
        // Shop 1 item 1 counts 50 points x 3 = 150.0, while shop 0 still reads 30.0.
        assertEquals("合计¥150.0", text(shop(1), R.id.tv_bigshopcar_pice));
        assertEquals("合计¥30.0", text(shop(0), R.id.tv_bigshopcar_pice));
        shop(1).findViewById(R.id.tv_bigshopcar_tellment).performClick();
        // A points shop checks out to JfOrderDetailsActivity instead.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.uis_1.OrderDetails.JfOrderDetailsActivity",
                intent.getComponent().getClassName());
        assertEquals("304,", intent.getStringExtra("car_id"));
        assertEquals("3,", intent.getStringExtra("num"));
    }

    @Test
    public void editModeStepsTheCountAndSavesAllCountsAndDeleteSendsTheRowId() throws Exception {
        open();
        TextView edit = activity.findViewById(R.id.tv_actionbar_right);
        // Edit mode shows the add and subtract controls; layout runs after each tap so the rows
        // read are the rebound ones.
        edit.performClick();
        layout();
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, item(0, 1).findViewById(R.id.ll_gwc_add_subtract).getVisibility());
        item(0, 1).findViewById(R.id.ib_add).performClick();
        layout();
        assertEquals("2", text(item(0, 1), R.id.tv_jfsc_show_num));
        item(0, 1).findViewById(R.id.ib_sub).performClick();
        // Item 1 went from 1 to 2 and back to 1, and the second subtract leaves it at 1.
        item(0, 1).findViewById(R.id.ib_sub).performClick(); // never below 1
        layout();
        item(0, 0).findViewById(R.id.ib_add).performClick();
        layout();
        assertEquals("3", text(item(0, 0), R.id.tv_jfsc_show_num));

        // Tapping done uploads, by POST, the ids, counts and goods ids of all four rows, not only
        // the changed ones. The counts read 3,1,1,3 after item 0 went from 2 to 3.
        edit.performClick();
        Waits.until(() -> request("number_upload") != null);
        StandInServer.Entry save = request("number_upload");
        assertEquals("POST", save.method);
        assertEquals("301,302,303,304,", save.params.get("car_id"));
        assertEquals("3,1,1,3,", save.params.get("number"));
        assertEquals("5001,5002,5003,5004,", save.params.get("goods_id"));

        layout();
        StandInServer.clearLog();
        // Deleting item 1 asks for confirmation. Confirming sends del with row id 302, and the
        // test also waits for the car_lists reload that follows.
        item(0, 1).findViewById(R.id.iv_shopcar_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认要删除该商品吗?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(() -> request("del") != null && request("car_lists") != null);
        assertEquals("302", request("del").params.get("id"));
    }

    /** Checks row 0, then in edit mode taps its plus: the box stays checked and the totals follow. */
    @Test
    public void aCheckedItemStaysCheckedAndCountedWhenItsNumberChanges() throws Exception {
        open();
        box(0, 0).performClick(); // 12.5 x 2
        activity.findViewById(R.id.tv_actionbar_right).performClick();
        layout();
        // The row stays checked while its count changes, so the total becomes 12.5 x 3 = 37.5 with
        // one item counted. Unchecking it then drops the shop to 0.0 and 0 items.
        item(0, 0).findViewById(R.id.ib_add).performClick(); // number 3
        layout();
        assertEquals("合计¥37.5", text(shop(0), R.id.tv_bigshopcar_pice));
        assertEquals("共 1 件,", text(shop(0), R.id.tv_count2));
        assertTrue("row 0 checked", box(0, 0).isChecked());
        box(0, 0).performClick(); // unchecked again
        assertEquals("合计¥0.0", text(shop(0), R.id.tv_bigshopcar_pice));
        assertEquals("共 0 件,", text(shop(0), R.id.tv_count2));
    }

    @Test
    public void emptyCartShowsGuessYouLike() throws Exception {
        // The empty cart and a copy of the category file go into a temporary data folder, because
        // the empty state also loads categories for its guess list.
        File data = folder.newFolder("data");
        write(new File(data, "orders/action_orders.php__car_lists.json"), "{\"status\":\"1\",\"data\":[]}");
        write(new File(data, "mindex/action_index.php__category.json"), new String(Files.readAllBytes(
                new File("stubs/server/data/mindex/action_index.php__category.json").toPath()), StandardCharsets.UTF_8));
        StandInServer.dataDir = data;

        activity = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        RecyclerView guess = activity.findViewById(R.id.recy_empty);
        // The guess list fills from the category request, with three goods here.
        Waits.until(() -> guess.getAdapter().getItemCount() == 3);
        layout();
        // An empty cart shows the empty view, hides the shop list, and makes the edit button
        // invisible while keeping its space.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, shops().getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_actionbar_right).getVisibility());
        View first = guess.getLayoutManager().findViewByPosition(0);
        assertEquals("米其林轮胎 205/55R16", text(first, R.id.tv_history_goods_name));
        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity", intent.getComponent().getClassName());
        // Tapping a guessed item opens its goods page with its id.
        assertEquals("2001", intent.getStringExtra("godsId"));
        assertTrue(request("category") != null);
    }

    /**
     * Creates the parent folders first, since a nested path under a fresh folder does not exist
     * yet.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
