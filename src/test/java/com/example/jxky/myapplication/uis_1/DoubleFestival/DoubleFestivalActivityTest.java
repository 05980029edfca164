/*
 * Tests DoubleFestivalActivity and ChristmasDiscountActivity, which share the goods list, the cart
 * list and the pay button, for user "1024". open() builds either screen and waits for its goods
 * and two cart lines, and row() lays a list out and returns an item view. last() and sent() read
 * request parameters from the log by path ending. Tests clear the log before an action, so sent()
 * can match only the request that action makes. checkout() serves both screens and returns the
 * order intent for further checks.
 */
package com.example.jxky.myapplication.uis_1.DoubleFestival;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DoubleFestivalActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "1024").commit();
    }

    /**
     * Measure and layout run on every call because the cart can change between calls, and
     * findViewHolderForAdapterPosition returns null for a list that was never laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a request to this path and gives its parameters. */
    private static Map<String, String> sent(String path) throws Exception {
        Waits.until(() -> last(path) != null);
        return last(path);
    }

    /**
     * This scans the whole log and keeps the last match, so a repeated request gives its newest
     * parameters, and it returns null when nothing matches. Matching is by path ending, so
     * "ShopCar" does not match "ShopCar_dels".
     */
    private static Map<String, String> last(String path) {
        Map<String, String> found = null;
        for (StandInServer.Entry e : StandInServer.log()) {
            if (e.path.endsWith(path)) {
                found = e.params;
            }
        }
        return found;
    }

    /** Starts the screen and waits for its goods and its cart. */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().get();
        final RecyclerView goods = (RecyclerView) activity.findViewById(R.id.recy_gq);
        final RecyclerView cart = (RecyclerView) activity.findViewById(R.id.recy_selector);
        // Two cart lines mean the cart response has been handled, and the goods adapter is
        // null-checked because it is set only after its own response.
        Waits.until(() -> goods.getAdapter() != null && cart.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void goodsAreAddedToTheFestivalCartWhoseQuantitiesAndTotalsFollowTheServer() throws Exception {
        DoubleFestivalActivity activity = open(DoubleFestivalActivity.class);
        // Each screen sends its own activity_type in the Double_list query: "flash_sale" here and
        // "Christmas" for the Christmas screen.
        assertEquals("flash_sale", last("Double_list").get("activity_type"));
        assertEquals("双节特惠", text(activity, R.id.tv_actionbar_title));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recy_gq)).getAdapter().getItemCount());
        assertEquals("¥218.0", text(activity, R.id.tv_count_price));
        assertEquals("已选2件商品", text(activity, R.id.tv_goods_num));
        assertEquals("已为您节省20.0元", text(activity, R.id.tv_pop_top));

        activity.findViewById(R.id.ll_gwc).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_shopping_top).getVisibility());

        StandInServer.clearLog();
        // Adding goods row 2 sends ShopCar with that goods' child id and store 12, and the cart
        // then reloads through Showproducts.
        row((RecyclerView) activity.findViewById(R.id.recy_gq), 2).findViewById(R.id.tv_add_gwc).performClick();
        assertEquals("5103", sent("ShopCar").get("childid"));
        assertEquals("12", last("ShopCar").get("shop_id"));
        sent("Showproducts");

        RecyclerView cart = (RecyclerView) activity.findViewById(R.id.recy_selector);
        row(cart, 1).findViewById(R.id.iv_shop_jian).performClick();
        Map<String, String> update = sent("Number_update");
        assertEquals("702", update.get("car_id"));
        assertEquals("1", update.get("number"));
        StandInServer.clearLog();
        row(cart, 0).findViewById(R.id.iv_shop_jia).performClick();
        assertEquals("5101", sent("ShopCar").get("childid"));
    }

    @Test
    public void checkoutOrdersTheWholeCartAtTheStoreOrAsksForALogin() throws Exception {
        DoubleFestivalActivity activity = open(DoubleFestivalActivity.class);
        assertEquals(12, checkout(activity).getIntExtra("shop_id", 0));

        // With UserID removed, the pay button opens LoginActivity instead of sending the order.
        MyApp.sp.edit().remove("UserID").commit();
        activity.findViewById(R.id.btn_go_pay).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Christmas checkout sends the cart's products and hands its cart lines to the order screen. */
    @Test
    public void christmasCheckoutSendsTheProductsOfTheCart() throws Exception {
        checkout(open(ChristmasDiscountActivity.class));
    }

    /**
     * Taps checkout: the cart's products and numbers go to ShopCar, its cart lines to the order
     * screen, whose intent is returned.
     */
    private static Intent checkout(Activity activity) throws Exception {
        StandInServer.clearLog();
        activity.findViewById(R.id.btn_go_pay).performClick();
        Map<String, String> order = sent("ShopCar");
        // childid and num are parallel comma-terminated lists: 5101 with number 1 and 5102 with
        // number 2.
        assertEquals("5101,5102,", order.get("childid"));
        assertEquals("1,2,", order.get("num"));
        // The order screen starts only after the ShopCar response, so peek waits for it without
        // taking the intent off the queue.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("701,702,", next.getStringExtra("car_id"));
        return next;
    }

    @Test
    public void christmasListsItsOwnGoodsAndClearsTheCart() throws Exception {
        ChristmasDiscountActivity activity = open(ChristmasDiscountActivity.class);
        assertEquals("Christmas", last("Double_list").get("activity_type"));

        activity.findViewById(R.id.tv_clear_goods).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The log is cleared after the dialog opens and before its confirm, so sent() sees only
        // the requests that the clear makes.
        StandInServer.clearLog();
        ask.findViewById(R.id.tv_notice_sure).performClick();
        assertEquals("12", sent("ShopCar_dels").get("shop_id"));
        sent("Showproducts");
    }
}
