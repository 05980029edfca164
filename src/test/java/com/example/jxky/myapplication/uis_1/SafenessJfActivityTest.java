/*
 * Tests the points-redemption screen for shop 12. It shows a list of packages, each with its own
 * inner list of items, where at most one item per package can be checked, and the count and total
 * follow the checks. Submit posts the checked item ids to the cart. A second tab lists single
 * goods under category headers, and tapping one opens its goods page. The tall screen qualifier
 * lets both package rows and all their items be drawn, since box and find reach check boxes
 * through getChildAt, which only sees drawn rows.
 */
package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** Points redemption: checking package items, the count and total, adding them; the single items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SafenessJfActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
        Debounce.reset();
    }

    /** The check box of item i of package p. */
    private static CheckBox box(ListView packages, int p, int i) {
        // Item lists are ListViews with id tv2 inside each package row, so p and i are positions
        // among the drawn rows of each level.
        ListView items = packages.getChildAt(p).findViewById(R.id.tv2);
        return find(items.getChildAt(i));
    }

    /**
     * Searches a row depth-first for its first CheckBox. It returns null when there is none, so
     * the rebind test can wait for a rebuilt row.
     */
    private static CheckBox find(View v) {
        if (v instanceof CheckBox) {
            return (CheckBox) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckBox c = find(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    public void checkedItemsCountTotalAndGoToTheCartAndSingleItemsOpenTheirGoods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafenessJfActivity.class);
        intent.putExtra("shop_id", 12);
        intent.putExtra("shop_name", "健行快养官方旗舰店");
        SafenessJfActivity activity = Robolectric.buildActivity(SafenessJfActivity.class, intent).setup().get();
        final ListView packages = activity.findViewById(R.id.lv_safeness);
        // Both package rows must be drawn before any box is clicked.
        Waits.until(() -> packages.getChildCount() == 2);
        TextView num = activity.findViewById(R.id.tv_tc_num);
        TextView total = activity.findViewById(R.id.tv_pa_hj);

        box(packages, 1, 0).performClick();                 // 15
        box(packages, 0, 0).performClick();                 // 30
        // Checking 15 and then 30 gives 45.0 over two items.
        assertEquals("共 2件", num.getText().toString());
        assertEquals("合计: 45.0 元", total.getText().toString());
        // one item per package: checking another unchecks the first
        box(packages, 0, 1).performClick();                 // 20 for the 30
        // The 20 replaces the 30 in package 0, so there are still two items, and 15 + 20 gives
        // 35.0.
        assertEquals("共 2件", num.getText().toString());
        assertEquals("合计: 35.0 元", total.getText().toString());

        StandInServer.clearLog();
        activity.findViewById(R.id.tv_pa_submit).performClick();
        Waits.until(() -> StandInServer.log().size() == 1);
        StandInServer.Entry add = StandInServer.log().get(0);
        // The add request lists the checked item ids followed by a gift id, with a num of 1 for
        // each id, shop 12 and type 1.
        assertEquals("add", add.params.get("m"));
        // the checked ids, then the gift of the package last touched
        assertEquals("612,621,613", add.params.get("childid"));
        assertEquals("1,1,1", add.params.get("num"));
        assertEquals("12", add.params.get("shopid"));
        assertEquals("1", add.params.get("type"));

        TabLayout tabs = activity.findViewById(R.id.safeness_tablayout);
        tabs.getTabAt(1).select();
        final RecyclerView singles = activity.findViewById(R.id.recy_safeness);
        // Five rows: a header at 0 with two goods rows, then a header at 3 with one goods row at
        // 4.
        Waits.until(() -> singles.getChildCount() == 5);
        // a header per category with goods, then its goods
        assertEquals("洗护用品", ((TextView) singles.getChildAt(0)).getText().toString());
        assertEquals("车内饰品", ((TextView) singles.getChildAt(3)).getText().toString());
        singles.getChildAt(4).findViewById(R.id.commn_item_parent).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        // Other activities may be started before the goods page, so the loop skips ahead until it
        // reaches GodsXqActivity.
        while (goods != null && !GodsXqActivity.class.getName().equals(goods.getComponent().getClassName())) {
            goods = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("641", goods.getStringExtra("godsId"));
        assertEquals("1", goods.getStringExtra("type"));
        // The goods page gets the shop id as an int, unlike the string ids.
        assertEquals(12, goods.getIntExtra("shop_id", 0));
    }

    /** A check survives its package row being drawn again (as on a scroll); checking another item then unchecks it. */
    @Test
    public void checkingAnotherItemAfterTheRowIsDrawnAgainUnchecksTheFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafenessJfActivity.class);
        intent.putExtra("shop_id", 12);
        SafenessJfActivity activity = Robolectric.buildActivity(SafenessJfActivity.class, intent).setup().get();
        final ListView packages = activity.findViewById(R.id.lv_safeness);
        Waits.until(() -> packages.getChildCount() == 2);

        box(packages, 0, 0).performClick();                 // 30
        // Row 0's current inner adapter is kept so the wait below can tell when the row has been
        // bound again.
        final ListAdapter items = ((ListView) packages.getChildAt(0).findViewById(R.id.tv2)).getAdapter();
        ((BaseAdapter) packages.getAdapter()).notifyDataSetChanged();
        // notifyDataSetChanged makes the package list rebind its rows. The wait ends once row 0
        // carries a new inner adapter and its second item box exists.
        Waits.until(() -> ((ListView) packages.getChildAt(0).findViewById(R.id.tv2)).getAdapter() != items
                && box(packages, 0, 1) != null);
        TextView num = activity.findViewById(R.id.tv_tc_num);
        TextView total = activity.findViewById(R.id.tv_pa_hj);
        // The rebuilt row must show the earlier check, so the checked state has to come from the
        // screen's own data rather than from the old view.
        assertTrue("the first item still checked", box(packages, 0, 0).isChecked());
        assertEquals("合计: 30.0 元", total.getText().toString());
        box(packages, 0, 1).performClick();                 // 20 for the 30
        // A count of 1 and a total of 20.0 show that the 30 was dropped, not kept alongside the
        // 20.
        assertEquals("共 1件", num.getText().toString());
        assertEquals("合计: 20.0 元", total.getText().toString());
    }
}
