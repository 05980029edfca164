/*
 * Exercises GoodsZcActivity against StandInServer: the category tabs, the brand list, the goods
 * rows, opening goods details, picking goods into the bottom bar total, a cart popup with plus and
 * minus controls, and the pay button that adds the picked goods to the store cart and opens the
 * order list. setUp only starts the server and opens the click gate. Each test calls open()
 * itself, so it can store a UserID first. The cart popup is read through the application shadow's
 * latest popup window and laid out apart from the activity window, so after a tap inside it
 * layout(cart) must run again before its texts are read.
 */
package com.example.jxky.myapplication.uis_1.GoodsZc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.NewStore.GoodsDetails.GoodsDetailsActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderListActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsZcActivityTest {

    private GoodsZcActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        // ButterKnife drops a tap until the looper has run after the previous one; a tap that ended
        // an earlier test leaves it off
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(GoodsZcActivity.class).setup().get();
        // The adapter is null until the first reply is handled, so it is checked before the count;
        // three goods rows are expected.
        Waits.until(() -> goods().getAdapter() != null && goods().getAdapter().getItemCount() == 3);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        // A height of 3000 keeps all three rows attached, so row(0) to row(2) are non-null.
        root.layout(0, 0, 1080, 3000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView goods() {
        return activity.findViewById(R.id.recy_goods);
    }

    private View row(int i) {
        return goods().getLayoutManager().findViewByPosition(i);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the cart popup from the bottom bar and lays it out. */
    private View cart() {
        activity.findViewById(R.id.ll_goods_count).performClick();
        // The popup has its own view tree outside the activity's decor view, so it is reached
        // through the application shadow, not the activity.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(content);
        return content;
    }

    private static void layout(View content) {
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 3000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View picked(View cart, int i) {
        // In these tests the popup lists goods in the order they were first picked: position 0 is
        // 5201 and position 1 is 5203.
        return ((RecyclerView) cart.findViewById(R.id.recy_dp_selector)).getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void tabsBrandsAndGoodsOfTheFirstCategory() throws Exception {
        open();
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_selelctor)).getTabCount());
        // Two brands belong to the first category.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recy_type)).getAdapter().getItemCount());
        boolean sent = false;
        for (StandInServer.Entry e : StandInServer.log()) {
            // With |= any matching Shop_Brand request in the log passes, wherever it sits; the id
            // list belongs to the first tab's category.
            sent |= e.path.endsWith("Shop_Brand") && "195,199,201,202,266,277".equals(e.params.get("category_id"));
        }
        assertTrue(sent);
        assertEquals("美孚1号 5W-30 4L", ((TextView) row(2).findViewById(R.id.tv_goods_name)).getText().toString());
        // Only the image opens details; a tap on the row itself picks the goods, as the next tests
        // show.
        row(2).findViewById(R.id.iv_goods).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the assertion rather than pass by chance.
        assertEquals(5203, intent.getIntExtra("pro_id", 0));
        assertEquals(6203, intent.getIntExtra("goods_id", 0));
        assertEquals(12, intent.getIntExtra("shop_id", 0));
    }

    @Test
    public void pickedGoodsAreCountedAndSentToTheStoreCart() throws Exception {
        // commit writes at once, so the activity sees a logged-in user when pay is tapped.
        MyApp.sp.edit().putString("UserID", "7").commit();
        open();
        // Each row tap adds one unit: two of 5201, then one of 5203.
        row(0).performClick();
        row(0).performClick();
        row(2).performClick();
        // distinct goods picked, and the total of their unit prices
        assertEquals("2", text(R.id.tv_goods_num));
        assertEquals("¥677.0", text(R.id.tv_shop_price));
        StandInServer.clearLog();
        activity.findViewById(R.id.btn_go_pay).performClick();
        Waits.until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Entry add = StandInServer.log().get(0);
        // Each id and count ends in a comma, and the two lists line up by position: 5201 with 2,
        // then 5203 with 1.
        assertEquals("5201,5203,", add.params.get("childid"));
        assertEquals("2,1,", add.params.get("num"));
        assertEquals("12", add.params.get("shop_id"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreOrderListActivity.class.getName(), intent.getComponent().getClassName());
        // The order list gets the same id list that was sent as childid.
        assertEquals("5201,5203,", intent.getStringExtra("car_id"));
    }

    @Test
    public void payingWithNothingPickedOrAsAGuest() throws Exception {
        open();
        // With no UserID stored, pay opens the login screen before the empty selection is checked.
        activity.findViewById(R.id.btn_go_pay).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MyApp.sp.edit().putString("UserID", "7").commit();
        // Idling lets the click gate reopen so the second pay tap is handled.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_go_pay).performClick();
        // With a user but nothing picked, only this toast appears and no order screen opens.
        assertEquals("你还没有选择商品", ShadowToast.getTextOfLatestToast());
    }

    /** Picks 5201 twice and 5203 once: the cart saves count x cost_point, and a redraw adds nothing. */
    @Test
    public void theCartSavesTheCostPointOfEachUnitOnce() throws Exception {
        open();
        row(0).performClick();
        row(0).performClick();
        row(2).performClick();
        View cart = cart();
        TextView saved = cart.findViewById(R.id.tv_pop_top);
        assertEquals("已为您节省35.0元", saved.getText().toString()); // 2 x 10 + 15
        // Plus adds one unit of 5201, whose saving is 10, so the total becomes 3 x 10 + 15 = 45.
        picked(cart, 0).findViewById(R.id.iv_shop_jia).performClick();
        layout(cart);
        assertEquals("已为您节省45.0元", saved.getText().toString());
    }

    /** Takes the only unit of 5203 out in the cart: 5201 stays picked, counted and sent. */
    @Test
    public void theLastUnitOfAGoodLeavesTheCartAndOnlyThatGood() throws Exception {
        MyApp.sp.edit().putString("UserID", "7").commit();
        open();
        row(0).performClick();
        row(2).performClick();
        View cart = cart();
        // Minus on the single unit of 5203 removes that goods from the popup list.
        picked(cart, 1).findViewById(R.id.iv_shop_jian).performClick();
        layout(cart);
        // The bottom bar and the popup both count one goods left.
        assertEquals("1", text(R.id.tv_goods_num));
        assertEquals("已选1件商品", ((TextView) cart.findViewById(R.id.tv_goods_num)).getText().toString());
        StandInServer.clearLog();
        activity.findViewById(R.id.btn_go_pay).performClick();
        Waits.until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only 5201 is sent, with the count of 1 it was picked with.
        assertEquals("5201,", StandInServer.log().get(0).params.get("childid"));
        assertEquals("1,", StandInServer.log().get(0).params.get("num"));
    }
}
