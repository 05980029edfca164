/*
 * Opens the points detail activity for UserID "7" and waits for its two rows. It checks that the
 * request carried that ID and that each row's amount text and colour follow its sign.
 */
package com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Points records: spent points red with a minus, gained points green with a plus. */
@RunWith(RobolectricTestRunner.class)
public class JfDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    @Test
    public void spentAndGainedPointsShowWithTheirSignAndColour() throws Exception {
        JfDetailActivity activity = Robolectric.buildActivity(JfDetailActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recy_jf_detail);
        Waits.until(() -> list.getChildCount() == 2);
        // Only the last logged request is checked, so earlier entries in the log do not affect
        // this.
        assertEquals("7", StandInServer.log().get(StandInServer.log().size() - 1).params.get("user_id"));

        TextView spent = list.getChildAt(0).findViewById(R.id.tv_group_pice);
        TextView gained = list.getChildAt(1).findViewById(R.id.tv_group_pice);
        // The spent row is expected as "-300" in the colour parsed from #fa3314, and the gained
        // row as "+120" in the colour from #16CE66. Both colours are compared as packed ARGB ints.
        assertEquals("-300", spent.getText().toString());
        assertEquals(Color.parseColor("#fa3314"), spent.getCurrentTextColor());
        assertEquals("+120", gained.getText().toString());
        assertEquals(Color.parseColor("#16CE66"), gained.getCurrentTextColor());
        assertEquals("购物赠送", ((TextView) list.getChildAt(1).findViewById(R.id.tv_tc_name)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_explv_icon).getVisibility());
    }
}
