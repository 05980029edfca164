/*
 * Checks that the recommendation screen sends its four extras unchanged as request parameters and
 * shows the response: the upkeep type, the shop price and two goods rows. The second row is
 * checked for its title, a price with two decimals, a quantity prefixed by x, and a hidden tv_del.
 */
package com.example.jxky.myapplication.uis_1.Noopsyche;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.StandInServer;

/** Smart upkeep result: the recommendation for the given model, date and mileage, and its goods. */
@RunWith(RobolectricTestRunner.class)
public class NoopsycheRecommendProductActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        // UserID 7 is committed before any activity in the test is built.
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    @Test
    public void theRecommendationForTheCarShowsWithItsGoods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoopsycheRecommendProductActivity.class)
                .putExtra("brand_id", "115172").putExtra("model_id", "2301")
                .putExtra("km", "15000").putExtra("yh_time", "2026-06-01");
        NoopsycheRecommendProductActivity activity = Robolectric.buildActivity(NoopsycheRecommendProductActivity.class, intent).setup().get();
        final RecyclerView goods = activity.findViewById(R.id.recy_goods);
        // Waits on child views rather than the adapter count, because the row texts below are read
        // through getChildAt.
        Waits.until(() -> goods.getChildCount() == 2);

        Map<String, String> asked = StandInServer.log().get(0).params;
        assertEquals("115172", asked.get("brand_id"));
        assertEquals("2301", asked.get("model_id"));
        assertEquals("15000", asked.get("km"));
        assertEquals("2026-06-01", asked.get("yh_time"));
        assertEquals("小保养", ((TextView) activity.findViewById(R.id.tv_upkeep_type)).getText().toString());
        // The shop price shows one decimal, ¥269.0, while goods prices show two, ¥40.00, so the
        // two are formatted differently.
        assertEquals("¥269.0", ((TextView) activity.findViewById(R.id.tv_shop_price)).getText().toString());
        View second = goods.getChildAt(1);
        assertEquals("机油滤清器", ((TextView) second.findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals("¥40.00", ((TextView) second.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("x1", ((TextView) second.findViewById(R.id.tv_goods_num)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.tv_del).getVisibility());
    }
}
