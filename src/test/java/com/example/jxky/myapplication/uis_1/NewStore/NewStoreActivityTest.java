/*
 * Drives NewStoreActivity for shop 12, opened as the stores tab does, and checks the store page,
 * the entry gift, the reviews tab, the cart and the order submit against StandInServer. setUp
 * builds the activity and waits until the shop name is shown and both the packages and products
 * lists hold two items, then lays the window out at 1080 by 6000 so findViewByPosition finds every
 * row. packagePlus and productPlus reach the plus buttons inside those rows. request() returns the
 * params of the newest logged request whose path, with trailing slashes removed, ends with the
 * given suffix.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
// the window has the size the test lays it out at, so a late reply that lays it out again keeps the rows
@Config(qualifiers = "w1080dp-h6000dp")
public class NewStoreActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NewStoreActivity activity;

    @Before
    public void setUp() throws Exception {
        // Reset first so clicks from an earlier test do not block Debounce.click here.
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "2048").commit();
        // As the stores tab opens a store.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStoreActivity.class)
                .putExtra("shop_id", 12).putExtra("longitude_latitude", "102.71,25.04").putExtra("shop_name", "城北汽车服务中心");
        activity = Robolectric.buildActivity(NewStoreActivity.class, intent).setup().get();
        // The name and both lists load separately, so all three must be ready before layout.
        Waits.until(() -> text(R.id.tv_shop_name).equals("城北汽车服务中心") && packages().getAdapter().getItemCount() == 2
                && products().getAdapter().getItemCount() == 2);
        layout();
    }

    @After
    public void tearDown() {
        StandInServer.dataDir = new File("stubs/server/data");
    }

    private void layout() {
        layout(activity.getWindow().getDecorView());
    }

    /**
     * Also used for the cart popup's content, which is laid out on its own outside the activity
     * window.
     */
    private void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RecyclerView packages() {
        return activity.findViewById(R.id.recy_tc_goods);
    }

    private RecyclerView products() {
        return activity.findViewById(R.id.recy_dp_goods);
    }

    /** The plus button of the j-th product of the i-th package on the packages tab. */
    private View packagePlus(int i, int j) {
        // Each package row holds its own nested goods list; j indexes into that list.
        RecyclerView inner = packages().getLayoutManager().findViewByPosition(i).findViewById(R.id.recy_goods);
        return inner.getLayoutManager().findViewByPosition(j).findViewById(R.id.iv_goods_jia);
    }

    private View productPlus(int i) {
        return products().getLayoutManager().findViewByPosition(i).findViewById(R.id.iv_goods_jia);
    }

    private Map<String, String> request(String pathEnd) {
        List<StandInServer.Entry> log = StandInServer.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            // Trailing slashes are dropped before matching; null is returned when no path matches,
            // which anEmptySelectionIsNotSent relies on.
            if (log.get(i).path.replaceAll("/+$", "").endsWith(pathEnd)) return log.get(i).params;
        }
        return null;
    }

    @Test
    public void showsTheStoreAndHandsOutTheEntryGift() throws Exception {
        assertEquals("营业时间:08:30-18:30", text(R.id.tv_shop_time));
        assertEquals("地址: 昆明市五华区北京路100号", text(R.id.tv_shop_address));
        // Opening the store logs a ShopCar_dels request carrying the user id.
        assertEquals("2048", request("ShopCar_dels").get("user_id"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recy_coupon)).getAdapter().getItemCount());

        // The entry-gift popup is already showing once setup finishes.
        PopupWindow gift = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gift.isShowing());
        gift.getContentView().findViewById(R.id.iv_button).performClick();
        Waits.until(() -> "进店礼券领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Claiming the gift sends id 81 and closes the popup.
        assertEquals("81", request("Store_Get_Layer").get("id"));
        assertTrue(!gift.isShowing());

        // The reviews tab: scores, the good-review rate and the reviews of this store.
        ((ViewPager) activity.findViewById(R.id.vp_shop)).setCurrentItem(3);
        Waits.until(() -> {
            // The reviews list may not exist until its page is created, hence the null checks.
            RecyclerView reviews = activity.findViewById(R.id.recy_discuss);
            return reviews != null && reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 2;
        });
        assertEquals("12", request("Discuss_List").get("shop_id"));
        assertEquals("4.5", text(R.id.tv_shop_pf));
        // Only the leading rate is checked; more text may follow it.
        assertTrue(text(R.id.tv_hpd).startsWith("83%"));
    }

    @Test
    public void theProductsTabAsksForTheOpenStoresProducts() throws Exception {
        StandInServer.clearLog();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStoreActivity.class)
                .putExtra("shop_id", 15).putExtra("longitude_latitude", "102.71,25.04").putExtra("shop_name", "滇池路养护店");
        // A second activity for shop 15, after clearing the log, so both product requests are
        // known to come from it.
        Robolectric.buildActivity(NewStoreActivity.class, intent).setup();
        Waits.until(() -> request("Shop_Product_Nav") != null && request("Shop_ProductItem_List") != null);
        assertEquals("15", request("Shop_Product_Nav").get("shop_id"));
        assertEquals("15", request("Shop_ProductItem_List").get("shop_id"));
    }

    @Test
    public void picksPackagesAndProductsThenOrdersThem() throws Exception {
        packagePlus(0, 0).performClick();
        packagePlus(0, 0).performClick();
        // The same package goods clicked twice counts as one distinct goods with quantity 2.
        productPlus(0).performClick();
        // Two distinct goods, 2 x 398 + 268.
        assertEquals("2", text(R.id.tv_goods_num));
        assertEquals("¥1064.0", text(R.id.tv_shop_price));

        // Sent through Debounce.click, which Debounce.reset in setUp clears.
        Debounce.click(activity.findViewById(R.id.btn_go_pay));
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Map<String, String> sent = request("ShopCar");
        // Goods ids in selection order with a trailing comma, and num gives each one's quantity in
        // the same order.
        assertEquals("301,401,", sent.get("childid"));
        assertEquals("2,1,", sent.get("num"));
        assertEquals("12", sent.get("shop_id"));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreOrderListActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("301,401,", order.getStringExtra("car_id"));
        // The shop id goes to the order screen as an int extra, though it is sent to the server as
        // "12".
        assertEquals(12, order.getIntExtra("shop_id", 0));
    }

    @Test
    public void anEmptySelectionIsNotSent() throws Exception {
        Debounce.click(activity.findViewById(R.id.btn_go_pay));
        // Idles the looper so the posted toast shows before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你还没有选择商品", ShadowToast.getTextOfLatestToast());
        // No ShopCar request is logged when nothing is selected.
        assertNull(request("Shop_Car/ShopCar"));
    }

    @Test
    public void theSelectedListChangesCountsAndTheTotal() throws Exception {
        packagePlus(0, 0).performClick();
        packagePlus(1, 1).performClick();
        // Tapping the goods count opens the cart popup.
        activity.findViewById(R.id.ll_goods_count).performClick();
        PopupWindow cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = cart.getContentView();
        RecyclerView selected = content.findViewById(R.id.recy_selector);
        TextView saved = content.findViewById(R.id.tv_pop_top);
        layout(content);
        assertEquals(2, selected.getAdapter().getItemCount());
        // One of each row: 70 + 30 = 100 saved.
        assertEquals("已为您节省100.0元", saved.getText().toString());

        // Plus on the first row adds one more 398 (saving 70); minus on the second takes its 120
        // (saving 30) away, and redrawing the rows changes neither.
        selected.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_shop_jia).performClick();
        // Re-laid out after each click so the rows are redrawn before they are read again.
        layout(content);
        // 398 + 120 = 518, plus another 398, gives 916.
        assertEquals("¥916.0", text(R.id.tv_shop_price));
        assertEquals("已为您节省170.0元", saved.getText().toString());
        selected.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_shop_jian).performClick();
        layout(content);
        // 916 - 120 = 796, and the saving drops from 170 to 140.
        assertEquals("¥796.0", text(R.id.tv_shop_price));
        assertEquals("已为您节省140.0元", saved.getText().toString());

        // Clearing empties the cart and resets the total, the saving and the count to zero.
        content.findViewById(R.id.tv_clear_goods).performClick();
        assertEquals("¥0.0", text(R.id.tv_shop_price));
        assertEquals("已为您节省0.0元", saved.getText().toString());
        assertEquals("0", text(R.id.tv_goods_num));
        assertEquals(0, selected.getAdapter().getItemCount());
    }

    /** A store whose floating icon lists are all empty still loads its page. */
    @Test
    public void aStoreWithEmptyFloatingIconsLoads() throws Exception {
        String detail = "mobile_index.php/shop/shop/Shop_Detail.json";
        // Three empty floating lists are inserted just before the "dis_store" key of the store's
        // detail answer.
        String json = new String(Files.readAllBytes(new File("stubs/server/data", detail).toPath()), StandardCharsets.UTF_8)
                .replace("\"dis_store\"", "\"floating\": [], \"floating2\": [], \"floating_two\": [], \"dis_store\"");
        File file = new File(folder.getRoot(), detail);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = folder.getRoot();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStoreActivity.class)
                .putExtra("shop_id", 12).putExtra("longitude_latitude", "102.71,25.04").putExtra("shop_name", "城北汽车服务中心");
        activity = Robolectric.buildActivity(NewStoreActivity.class, intent).setup().get();
        // The wait also needs iv_christmas to be visible, so the page finished loading despite the
        // empty lists.
        Waits.until(() -> text(R.id.tv_shop_name).equals("城北汽车服务中心")
                && activity.findViewById(R.id.iv_christmas).getVisibility() == View.VISIBLE);
        assertEquals("营业时间:08:30-18:30", text(R.id.tv_shop_time));
    }
}
