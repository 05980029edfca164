package com.example.jxky.myapplication.uis_2.CarPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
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

/** The steps after the series: displacement, year and trim, then the whole car is sent. */
@RunWith(RobolectricTestRunner.class)
public class Car2ActivityTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    /**
     * The first request with that "m", or null if none was sent. The car_add wait relies on the
     * null.
     */
    private static Map<String, String> request(String m) {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (m.equals(e.params.get("m"))) {
                return e.params;
            }
        }
        return null;
    }

    /**
     * Each step's list holds two rows in the served data. Both must be attached before a child is
     * clicked by index.
     */
    private static void pick(Car2Activity activity, int list, int row) throws Exception {
        final RecyclerView recycler = activity.findViewById(list);
        Waits.until(() -> recycler.getChildCount() == 2);
        recycler.getChildAt(row).performClick();
        Waits.until(() -> true);
    }

    @Test
    public void theThreeStepsSendTheWholeCarAndClose() throws Exception {
        // The extras ChooseCarActivity passes on when a series is picked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Car2Activity.class);
        intent.putExtra("carName", "宝马");
        intent.putExtra("mz", "B");
        intent.putExtra("cxId", "115172");
        intent.putExtra("plId", "2301");
        Car2Activity activity = Robolectric.buildActivity(Car2Activity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_car2);
        TextView title = activity.findViewById(R.id.tv_actionbar_title);
        assertEquals("宝马", ((TextView) activity.findViewById(R.id.tv_car2_name)).getText().toString());
        assertEquals("请选择排量", title.getText().toString());

        pick(activity, R.id.recy_pl, 0);
        // The first step sends cxId as "jmz" and plId as "pl".
        assertEquals("115172", request("menulistsr").get("jmz"));
        assertEquals("2301", request("menulistsr").get("pl"));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("请选择年份", title.getText().toString());
        assertEquals("2.0T", activity.getStrPl());

        pick(activity, R.id.recy_nf, 1);
        assertEquals("51", request("menulistsrs").get("nf"));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("请选择配置信息", title.getText().toString());

        pick(activity, R.id.recy_pz, 0);
        // The trim step sends the year's "nf" again along with its own "pz".
        assertEquals("51", request("menulistsrss").get("nf"));
        assertEquals("602", request("menulistsrss").get("pz"));
        Waits.until(() -> request("car_add") != null);
        Map<String, String> car = request("car_add");
        assertEquals("7", car.get("userid"));
        assertEquals("115172", car.get("car_pp"));
        assertEquals("2301", car.get("car_cx"));
        // The fields don't follow the steps' names: car_pl gets the year 51 and car_nf the trim
        // 602. car_pz 7001 comes from a response, since no request sent it.
        assertEquals("51", car.get("car_pl"));
        assertEquals("602", car.get("car_nf"));
        assertEquals("7001", car.get("car_pz"));
        // Sending the car closes the activity.
        assertTrue(activity.isFinishing());
    }
}
