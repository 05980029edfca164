/*
 * Opens the coupon chooser with an order's pro_id, num, iscar and car_id extras, waits for two
 * coupons and checks that pro_id reached the request. Tapping the second coupon, which is
 * unusable, only shows a toast. Tapping the first finishes the activity with RESULT_OK and hands
 * back its DataBean in the "bean" extra.
 */
package com.example.jxky.myapplication.uis_2.Me.yhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Yhq2ActivityTest {

    @Before
    public void setUp() throws Exception {
        // dataDir is set to this relative folder, resolved against the working directory, before
        // start, so answers come from there regardless of any earlier value.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    @Test
    public void listsTheOrdersCouponsRefusesAnUnusableOneAndHandsBackTheChosen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Yhq2Activity.class)
                .putExtra("pro_id", "5001,").putExtra("num", "2,").putExtra("iscar", "0").putExtra("car_id", "301,");
        Yhq2Activity activity = Robolectric.buildActivity(Yhq2Activity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_yhp);
        // The count is read from the adapter. The measure and layout below, at 1080 by 1920, then
        // place the rows so that findViewByPosition can return them.
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("5001,", StandInServer.log().get(0).params.get("pro_id"));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("满100元可用", ((TextView) first.findViewById(R.id.tv_yhq_title2)).getText().toString());

        // Position 1 is refused with a toast, and the activity stays open.
        list.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("不能使用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        first.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BaseDataBean.DataBean bean = (BaseDataBean.DataBean) shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        // The handed-back bean's total of "20" shows that the first coupon is the one returned.
        assertEquals("20", bean.getTotal());
    }
}
