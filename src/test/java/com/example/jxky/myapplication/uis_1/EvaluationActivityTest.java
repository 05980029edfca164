package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_2.Me.PJManager.PjActivity;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderInfroListBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.util.Map;

import standin.StandInServer;

/**
 * Rates the first goods of an order and its service, then checks the review request and the screen
 * that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server has to be running before its log is cleared, and the log is cleared so the
        // last entry read below is this test's submit.
        StandInServer.start();
        Debounce.reset();
        StandInServer.clearLog();
        // The review request sends this id as user_id, so "2048" is asserted below.
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    /** The stand-in's order awaiting review, as the order list hands it on. */
    private static OrderInfroListBean.DataBean.OrderListBean order() throws Exception {
        // The path is relative to the working directory the tests run from.
        try (FileReader reader = new FileReader("stubs/server/data/mobile_index.php/order/Orderlist/OrderList.json")) {
            // Index 2 is the third order of the list, the one the assertions below expect: order
            // 3003 at shop 12 with goods 704 and 705.
            return new Gson().fromJson(reader, OrderInfroListBean.class).getData().getOrder_list().get(2);
        }
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset();
    }

    @Test
    public void theStarsAndTextOfEachGoodsAreSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class).putExtra("bean", order());
        // setup() runs the activity through create, start, resume and visible.
        EvaluationActivity activity = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // RecyclerView lays out no rows until it is measured and laid out, and findViewByPosition
        // returns null until then. The 4000 height lets every goods row fit.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Runs what the layout posted, so the rows exist before they are touched.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView goods = activity.findViewById(R.id.reyc_evaluation);
        View first = goods.getLayoutManager().findViewByPosition(0);
        ((RatingBar) first.findViewById(R.id.item_ratingbar)).setRating(5);
        ((EditText) first.findViewById(R.id.et_ev_content)).setText("师傅很专业");
        ((RatingBar) activity.findViewById(R.id.js_ratbar2)).setRating(3);
        activity.findViewById(R.id.tv_actionbar_right).performClick();

        // The submit is asynchronous. The next screen only starts once its answer is handled, so
        // the request is in the log by then.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        StandInServer.Entry sent = StandInServer.log().get(StandInServer.log().size() - 1);
        assertEquals("/mobile_api/ios/ios_sheill.php", sent.path);
        Map<String, String> p = sent.params;
        assertEquals("2048", p.get("user_id"));
        // Every list field ends in its separator, so two goods give two trailing commas.
        assertEquals("704,705,", p.get("id"));
        assertEquals("3003", p.get("order_id"));
        assertEquals("12", p.get("shop_id"));
        // The second goods was left untouched, so it sends a null remark and the 4.0 rating seen
        // in gradsum.
        assertEquals("师傅很专业&incise;null&incise;", p.get("remark"));
        assertEquals("5.0,4.0,", p.get("gradsum"));
        // Only the second service bar was set, to 3. The other two keep the 4.0 the screen starts
        // with.
        assertEquals("4.0 3.0 4.0", p.get("pf1") + " " + p.get("pf2") + " " + p.get("pf3"));
        assertEquals(PjActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
