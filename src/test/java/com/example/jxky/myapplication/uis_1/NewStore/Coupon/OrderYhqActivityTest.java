/*
 * Checks the coupon picker that a store order page opens for a result. open() parses a saved
 * order-page JSON file into StoreOrderListBean and passes its data as the bean extra. It then
 * builds the activity and lays out its list at 1080 by 1920 so that rows exist. Each test clicks
 * something and reads the result code and intent the activity finished with.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.New.StoreOrderListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileReader;

@RunWith(RobolectricTestRunner.class)
public class OrderYhqActivityTest {

    /** Opened as the store order page opens it, with the page's bean (two coupons). */
    private OrderYhqActivity open() throws Exception {
        // The path is relative, so it resolves against the test's working directory; the file must
        // hold the two coupons the assertions expect.
        StoreOrderListBean page = new Gson().fromJson(new FileReader(new File(
                "stubs/server/data/mobile_index.php/order/Submit_Order_Page/Submit_Go_Car.json")), StoreOrderListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderYhqActivity.class).putExtra("bean", page.getData());
        OrderYhqActivity activity = Robolectric.buildActivity(OrderYhqActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_order_yhq);
        // Without an explicit measure and layout the RecyclerView has no size and no row views, so
        // findViewByPosition would find nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void aTappedCouponGoesBackWithItsReductionAndId() throws Exception {
        OrderYhqActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recy_order_yhq);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("年末大促券", ((TextView) second.findViewById(R.id.tv_coupon_name)).getText().toString());
        second.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the reduction as a String, "30", and the coupon id as an int, 902;
        // reading either one with the other type would return the default instead.
        assertEquals("30", shadowOf(activity).getResultIntent().getStringExtra("price"));
        assertEquals(902, shadowOf(activity).getResultIntent().getIntExtra("coupon_id", 0));
    }

    @Test
    public void notUsingACouponAnswers101() throws Exception {
        OrderYhqActivity activity = open();
        activity.findViewById(R.id.tv_no_use_yhq).performClick();
        assertTrue(activity.isFinishing());
        // Declining finishes with result code 101, which differs from both RESULT_OK (-1) and
        // RESULT_CANCELED (0).
        assertEquals(101, shadowOf(activity).getResultCode());
    }
}
