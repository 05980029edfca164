/*
 * Works through the balance mall for shop 12. The 2000dp-tall qualifier leaves room for the rows
 * read with getChildAt. Both tests wait for the cart count before acting, and the first also waits
 * for the category tabs. They then drive packages, a category list, the sort bar and the cart
 * popup. Requests are read back with last(), which scans the log from the newest entry and matches
 * either the end of the path or the m parameter. The first test adds a good and orders. The second
 * takes a cart unit out and checks it is left out of the order.
 */
package com.example.jxky.myapplication.uis_2.Me.BalancePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import standin.StandInServer;

/** Balance mall: packages with the cart's counts, categories, sorting, adding goods, ordering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class BalanceShoppingMallActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
        Debounce.reset();
    }

    /**
     * Newest first, because the same request can be sent more than once. For example,
     * balance_list2 after sorting must come from the latest entry.
     */
    private static Map<String, String> last(String pathEnd) {
        for (int i = StandInServer.log().size() - 1; i >= 0; i--) {
            StandInServer.Entry e = StandInServer.log().get(i);
            if (e.path.endsWith(pathEnd) || pathEnd.equals(e.params.get("m"))) {
                return e.params;
            }
        }
        return null;
    }

    @Test
    public void goodsPickedFromPackagesAndCategoriesAreTotalledSortedAndOrdered() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceShoppingMallActivity.class)
                .putExtra("shop_id", 12).putExtra("shop_name", "健行快养官方旗舰店");
        BalanceShoppingMallActivity activity = Robolectric.buildActivity(BalanceShoppingMallActivity.class, intent).setup().get();
        final RadioGroup tabs = activity.findViewById(R.id.rg_balance_shopping_mall_fl);
        final TextView amount = activity.findViewById(R.id.tv_goods_amount);
        // Three tabs and an amount of 2 mean both the categories and the cart have arrived.
        Waits.until(() -> tabs.getChildCount() == 3 && "2".equals(amount.getText().toString()));
        // the cart's two rows: their total, and the package item in the cart shows its count
        assertEquals("¥150.0", ((TextView) activity.findViewById(R.id.tv_pa_hj)).getText().toString());
        ListView packages = activity.findViewById(R.id.lv_safeness);
        // Each package row holds a nested ListView of its goods. The first good is in the cart
        // once, and the second is not in the cart and hides its count.
        ListView firstPackage = packages.getChildAt(0).findViewById(R.id.tv2);
        assertEquals("1", ((TextView) firstPackage.getChildAt(0).findViewById(R.id.tv_goods_number)).getText().toString());
        assertEquals(View.INVISIBLE, firstPackage.getChildAt(1).findViewById(R.id.tv_goods_number).getVisibility());

        ((RadioButton) tabs.getChildAt(1)).setChecked(true);
        // Checking the second tab shows view1 and loads that category into the RecyclerView.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view1).getVisibility());
        final RecyclerView mall = activity.findViewById(R.id.recy_balance_shopping_mall);
        Waits.until(() -> mall.getChildCount() == 2);
        // 轮胎换位 is in the cart already
        assertEquals("1", ((TextView) mall.getChildAt(0).findViewById(R.id.tv_goods_number)).getText().toString());

        // Plus on the second good moves the amount from 2 to 3 and the total from 150.0 to 549.0,
        // so that good adds 399.0.
        mall.getChildAt(1).findViewById(R.id.iv_goods_jia).performClick();
        assertEquals("3", amount.getText().toString());
        assertEquals("¥549.0", ((TextView) activity.findViewById(R.id.tv_pa_hj)).getText().toString());
        // The cart addition is sent in the background, so the test waits for a BalanceCar request
        // in the log.
        Waits.until(() -> last("BalanceCar") != null);
        assertEquals("5207", last("BalanceCar").get("pro_id"));
        assertEquals("1", last("BalanceCar").get("type_analysis"));
        assertEquals("12", last("BalanceCar").get("shop_id"));

        // sorting by price asks again with byprice
        ViewGroup filter = activity.findViewById(R.id.filterbar);
        // The filter bar's third child sorts by price. The repeated list request carries byprice
        // asc and an empty sales.
        filter.getChildAt(2).performClick();
        Waits.until(() -> "asc".equals(last("balance_list2").get("byprice")));
        assertEquals("", last("balance_list2").get("sales"));

        activity.findViewById(R.id.tv_pa_submit).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreOrderListActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("3", order.getStringExtra("from"));
        assertEquals(12, order.getIntExtra("shop_id", 0));
        String ids = order.getStringExtra("car_id");
        assertTrue(ids, ids.contains("5201,") && ids.contains("5202,") && ids.contains("5207,"));
        // Three ids of four digits plus a comma make 15 characters, so no id is repeated and none
        // is extra.
        assertEquals(15, ids.length());
    }

    /** Takes the only unit of 精洗套餐 out in the cart popup: the cart row is set to 0 and not ordered. */
    @Test
    public void minusOnTheLastUnitInTheCartSetsItsRowToZero() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceShoppingMallActivity.class)
                .putExtra("shop_id", 12).putExtra("shop_name", "健行快养官方旗舰店");
        BalanceShoppingMallActivity activity = Robolectric.buildActivity(BalanceShoppingMallActivity.class, intent).setup().get();
        final TextView amount = activity.findViewById(R.id.tv_goods_amount);
        Waits.until(() -> "2".equals(amount.getText().toString()));
        Debounce.click(activity.findViewById(R.id.ll_pa_submit)); // the bottom bar opens the cart
        final RecyclerView cart = activity.findViewById(R.id.recy_selector);
        Waits.until(() -> cart.getChildCount() == 2);
        // Clearing here leaves only the minus click's requests for last() to find.
        StandInServer.clearLog();
        cart.getChildAt(0).findViewById(R.id.iv_shop_jian).performClick(); // row 801, product 5201, number 1
        Waits.until(() -> last("Number_update") != null);
        assertEquals("801", last("Number_update").get("car_id"));
        // The row is updated to number 0 instead of being removed.
        assertEquals("0", last("Number_update").get("number"));

        activity.findViewById(R.id.tv_pa_submit).performClick();
        // Only 5202 is ordered, because 5201's row now holds zero units.
        assertEquals("5202,", shadowOf(activity).getNextStartedActivity().getStringExtra("car_id"));
    }
}
