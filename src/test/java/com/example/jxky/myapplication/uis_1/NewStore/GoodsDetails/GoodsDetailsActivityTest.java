/*
 * Drives the goods detail screen through one long scenario. It loads the goods with their reviews
 * and taps plus to add one unit to the cart. It then opens the reviews page, lowers another
 * product's quantity in the cart pop-up and goes on to the order. Each step reads either the
 * StandInServer log or the next started intent, so the log is cleared before the add. The
 * ButterKnife click flag is set and the main looper idled by hand wherever an earlier tap would
 * otherwise make the next one be dropped.
 */
package com.example.jxky.myapplication.uis_1.NewStore.GoodsDetails;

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
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderListActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.TreeSet;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {

    /** The goods page shows the goods; adding it and changing the cart still orders the cart's products. */
    @Test
    public void showsTheGoodsAddsItAndGoesOnToReviewsAndOrder() throws Exception {
        // dataDir is set before start() so that StandInServer uses stubs/server/data, a path
        // resolved from the test's working directory.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        // ButterKnife drops a tap until the looper has run after the previous one; a tap that ended
        // an earlier test leaves it off
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The field is static, so setBoolean takes null as its instance.
        clicks.setBoolean(null, true);
        MyApp.sp.edit().putString("UserID", "7").putString("longitude_latitude", "102.71,25.04").commit();
        Intent start = new Intent().putExtra("shop_id", 12).putExtra("pro_id", 5201)
                .putExtra("goods_id", 6201).putExtra("from", "2");
        GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class, start).setup().get();
        TextView name = activity.findViewById(R.id.tv_goods_name);
        Waits.until(() -> name.getText().length() > 0);
        assertEquals("壳牌喜力 5W-30 4L", name.getText().toString());
        assertEquals("评价(2)", ((TextView) activity.findViewById(R.id.tv_goods_evaluate1)).getText().toString());
        assertEquals("赵先生", ((TextView) activity.findViewById(R.id.tv_user)).getText().toString());
        StandInServer.Entry detail = null;
        // The loop overwrites detail on every match, so it ends holding the last Product_Lists
        // request; if none was logged, detail stays null and the asserts below throw.
        for (StandInServer.Entry e : StandInServer.log()) {
            detail = e.path.endsWith("Product_Lists") ? e : detail;
        }
        assertEquals("5201", detail.params.get("pro_id"));
        assertEquals("0", detail.params.get("order_type"));

        // Cleared here so that get(0) below is the add-to-cart request and not one left over from
        // loading.
        StandInServer.clearLog();
        activity.findViewById(R.id.iv_jia).performClick();
        Waits.until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Entry add = StandInServer.log().get(0);
        assertEquals("5201", add.params.get("childid"));
        assertEquals("1", add.params.get("num"));
        assertEquals("12", add.params.get("shop_id"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_goods_amount)).getText().toString());

        activity.findViewById(R.id.rl_evaluate_main).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailsMoreEvaluteActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(6201, more.getIntExtra("goods_id", 0));

        // Idling the main looper runs posted work, including the step that turns ButterKnife
        // clicks back on after the rl_evaluate_main tap; without it the tv_check_more click would
        // be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // One less of product 5102 (cart row 702, 2 units) in the cart pop-up
        activity.findViewById(R.id.tv_check_more).performClick();
        RecyclerView cart = activity.findViewById(R.id.recy_selector);
        Waits.until(() -> cart.getAdapter().getItemCount() == 2);
        View window = activity.getWindow().getDecorView();
        // The pop-up's rows only get views once the decor view is measured and laid out; until
        // then findViewHolderForAdapterPosition(1) would return null.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        cart.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_shop_jian).performClick();
        // Idle again so the quantity change has run and ButterKnife accepts the tv_go_pay tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_go_pay).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreOrderListActivity.class.getName(), order.getComponent().getClassName());
        // the cart's products and the one added here, by product id
        assertEquals(new TreeSet<>(Arrays.asList("5101", "5102", "5201")),
                new TreeSet<>(Arrays.asList(order.getStringExtra("car_id").split(","))));
        assertEquals(12, order.getIntExtra("shop_id", 0));
    }
}
