/*
 * Walks the car picker's second screen through the displacement, year and trim lists. Each tap
 * sends a request and turns the ViewPager to the next page, until the car is saved with car_add
 * and the screen finishes. Requests are found by their m parameter in StandInServer's log, and
 * user 7 is stored first for the userid parameter. The second test copies the car data folder into
 * a temp folder, overwrites the car_add reply with status 0, and checks the toast that follows.
 */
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
import com.example.mylibrary.HttpClient.OkHttpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import standin.StandInServer;

/** The steps after the series: displacement, year and trim, then the whole car is sent. */
@RunWith(RobolectricTestRunner.class)
public class Car2ActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        // commit() stores the user id synchronously before the screen is built.
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    /**
     * Returns the first logged request with this m, not the last, or null when none was sent.
     */
    private static Map<String, String> request(String m) {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (m.equals(e.params.get("m"))) {
                return e.params;
            }
        }
        return null;
    }

    private static void pick(Car2Activity activity, int list, int row) throws Exception {
        final RecyclerView recycler = activity.findViewById(list);
        // Each list in the car data has two rows, so the wait ends once the list is filled; row
        // picks the child view to click.
        Waits.until(() -> recycler.getChildCount() == 2);
        recycler.getChildAt(row).performClick();
        Waits.until(() -> true);
    }

    private static Car2Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Car2Activity.class);
        // cxId and plId come back as jmz and pl in the first request, and as car_pp and car_cx in
        // car_add.
        intent.putExtra("carName", "宝马");
        intent.putExtra("mz", "B");
        intent.putExtra("cxId", "115172");
        intent.putExtra("plId", "2301");
        return Robolectric.buildActivity(Car2Activity.class, intent).setup().get();
    }

    @Test
    public void theThreeStepsSendTheWholeCarAndClose() throws Exception {
        Car2Activity activity = open();
        ViewPager pager = activity.findViewById(R.id.vp_car2);
        TextView title = activity.findViewById(R.id.tv_actionbar_title);
        assertEquals("宝马", ((TextView) activity.findViewById(R.id.tv_car2_name)).getText().toString());
        assertEquals("请选择排量", title.getText().toString());

        pick(activity, R.id.recy_pl, 0);
        assertEquals("115172", request("menulistsr").get("jmz"));
        assertEquals("2301", request("menulistsr").get("pl"));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("请选择年份", title.getText().toString());
        // getStrPl holds the displacement label of the row picked.
        assertEquals("2.0T", activity.getStrPl());

        pick(activity, R.id.recy_nf, 1);
        assertEquals("51", request("menulistsrs").get("nf"));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("请选择配置信息", title.getText().toString());

        pick(activity, R.id.recy_pz, 0);
        assertEquals("51", request("menulistsrss").get("nf"));
        assertEquals("602", request("menulistsrss").get("pz"));
        Waits.until(() -> request("car_add") != null);
        Map<String, String> car = request("car_add");
        assertEquals("7", car.get("userid"));
        assertEquals("115172", car.get("car_pp"));
        assertEquals("2301", car.get("car_cx"));
        assertEquals("51", car.get("car_pl"));
        assertEquals("602", car.get("car_nf"));
        assertEquals("7001", car.get("car_pz"));
        // Sending the car ends with the screen finishing.
        assertTrue(activity.isFinishing());
    }

    /** A car that the server refuses to save is told in a toast, though the screen has closed. */
    @Test
    public void aRefusedCarIsToldInAToast() throws Exception {
        File car = new File(folder.getRoot(), "car");
        car.mkdirs();
        // Every car reply file is copied so the three lists answer as before and only car_add
        // differs.
        for (File file : new File("stubs/server/data/car").listFiles()) {
            Files.copy(file.toPath(), new File(car, file.getName()).toPath());
        }
        Files.write(new File(car, "car_parts.php__car_add.json").toPath(),
                "{\"status\":\"0\",\"msg\":\"车辆已存在\"}".getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = folder.getRoot();
        // The finally block restores the shared data folder even when an assertion fails, since
        // this class has no tearDown.
        try {
            Car2Activity activity = open();
            pick(activity, R.id.recy_pl, 0);
            pick(activity, R.id.recy_nf, 1);
            pick(activity, R.id.recy_pz, 0);
            // OkHttp's dispatcher counts an async call as running until its callback returns, so a
            // zero count after car_add is logged means the reply was handled.
            Waits.until(() -> request("car_add") != null && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
            // The toast still appears after the screen has finished.
            assertEquals("车辆已存在", ShadowToast.getTextOfLatestToast());
        } finally {
            StandInServer.dataDir = new File("stubs/server/data");
        }
    }
}
