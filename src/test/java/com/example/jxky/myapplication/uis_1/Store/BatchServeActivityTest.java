/*
 * Checks the batch-service order list for user 2048 against StandInServer, whose request log
 * records each call's method and params. Each test starts from a cleared log and a laid-out list.
 * The first test checks that the list request carries the user id and that the footer's second
 * button opens BatchServiceProgressActivity for order 4101. The second test confirms finishing the
 * service through the "Service" dialog and reads the POST it logs.
 */
package com.example.jxky.myapplication.uis_1.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BatchServeActivityTest {

    private BatchServeActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Debounce.reset and StandInServer.clearLog run before each test, so the assertions on
        // StandInServer.log().get(0) in a test read that test's own requests.
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        // The page reads the user id from these preferences, so it has to be written before the
        // activity is built.
        MyApp.sp.edit().putString("UserID", "2048").commit();
        activity = Robolectric.buildActivity(BatchServeActivity.class).setup().get();
        list = activity.findViewById(R.id.recy_batch_service);
        // Two orders, each a header, one item and a footer.
        Waits.until(() -> list.getAdapter().getItemCount() >= 6);
        // The RecyclerView only creates row views once the window has been measured and laid out;
        // until then findViewByPosition in footerButton returns null.
        layout();
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Idling the main looper runs posted layout and adapter work, so rows exist when the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView footerButton(int id) {
        // Position 2 is the footer of the first order: header at 0, its one item at 1, footer at
        // 2.
        return list.getLayoutManager().findViewByPosition(2).findViewById(id);
    }

    @Test
    public void anOrderInBatchServiceShowsItsProgress() throws Exception {
        // The first logged request is the order list load, and it carries the "UserID" preference
        // written in setUp.
        assertEquals("2048", StandInServer.log().get(0).params.get("userid"));
        assertEquals("服务进度", footerButton(R.id.tv_order_btn2).getText().toString());
        footerButton(R.id.tv_order_btn2).performClick();
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(BatchServiceProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("4101", progress.getStringExtra("orderId"));
    }

    @Test
    public void finishingTheServiceSendsItsItems() throws Exception {
        footerButton(R.id.tv_order_btn1).performClick();
        // The dialog is shown through a fragment transaction posted to the main looper; without
        // this idle findFragmentByTag("Service") returns null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Service");
        dialog.getView().findViewById(R.id.tv_alter_sure).performClick();
        Waits.until(() -> StandInServer.log().stream().anyMatch(e -> "type_dete".equals(e.params.get("m"))));
        List<StandInServer.Entry> log = StandInServer.log();
        StandInServer.Entry sent = log.stream().filter(e -> "type_dete".equals(e.params.get("m"))).findFirst().get();
        assertEquals("POST", sent.method);
        // The id is sent with a trailing comma, so one order reads "811,".
        assertEquals("811,", sent.params.get("order_ids"));
    }
}
