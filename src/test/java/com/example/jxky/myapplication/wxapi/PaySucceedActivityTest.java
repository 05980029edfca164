package com.example.jxky.myapplication.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PaySucceedActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        // Reset after the server so that both submit taps in this test get through.
        Debounce.reset();
    }

    @Test
    public void afterPayingTheDayAndStoreAreSentForTheOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySucceedActivity.class)
                .putExtra("order_id", "55001");
        PaySucceedActivity activity = Robolectric.buildActivity(PaySucceedActivity.class, intent).setup().get();
        assertEquals("支付成功!", ((TextView) activity.findViewById(R.id.tv_pay_warning)).getText().toString());
        // Computed at test time with the yyyy-MM-dd pattern; the same value is later compared with
        // the date part of expect_time.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, ((TextView) activity.findViewById(R.id.tv_chose_date)).getText().toString());

        // Without a store the user confirms first.
        activity.findViewById(R.id.btn_submit_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is found by its fragment tag "Guide", and it exists only after the
        // looper has run the click's work.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Guide");
        assertEquals("确定现在不选择服务门店吗?",
                ((TextView) confirm.getView().findViewById(R.id.tv_alter_title)).getText().toString());
        // Cancelling keeps the user on the screen with no store chosen and sends no upload.
        confirm.getView().findViewById(R.id.tv_alter_cancle).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tv_chose_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent stores = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.uis_1.BaseStoreActivity", stores.getComponent().getClassName());
        // receiveResult delivers the picker's answer through the activity's result handling, with
        // mdID 33 and a store name, as if the user had chosen that store.
        shadowOf(activity).receiveResult(stores, Activity.RESULT_OK,
                new Intent().putExtra("mdID", "33").putExtra("name", "健行快养（盘龙店）"));
        assertEquals("健行快养（盘龙店）", ((TextView) activity.findViewById(R.id.tv_chose_shop)).getText().toString());

        activity.findViewById(R.id.btn_submit_pay).performClick();
        // Waiting until the order list is started means the upload request has been sent and
        // logged.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The upload is expected to be the first logged request, since setUp cleared the log and
        // the cancelled first submit sent nothing.
        StandInServer.Entry upload = StandInServer.log().get(0);
        assertEquals("shop_upload", upload.params.get("m"));
        assertEquals("55001", upload.params.get("order_id"));
        assertEquals("33", upload.params.get("franchisee_id"));
        // expect_time holds a date followed by a space and more, so only the part before the first
        // space is compared.
        assertEquals(today, upload.params.get("expect_time").split(" ")[0]);
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.uis_1.LookOrderctivity", orders.getComponent().getClassName());
        // The -1 default makes a missing index extra fail the check instead of reading as 0.
        assertEquals(0, orders.getIntExtra("index", -1));
    }
}
