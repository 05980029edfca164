package com.example.jxky.myapplication.uis_1.RefundPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * Drives step 2 of a refund with the goods that step 1 hands over.
 */
@RunWith(RobolectricTestRunner.class)
public class InitiateRefund2ActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Debounce.reset();
        StandInServer.clearLog();
    }

    /** The goods that step 1 hands on: the stand-in's refundable goods of order 4002. */
    static ArrayList<InitiateRfundEntranceBean.DataBean> goods() throws Exception {
        // Reads the stub file directly to build the same list that step 1 gets from the server.
        try (FileReader reader = new FileReader("stubs/server/data/orders/orders.php__type_tk_list.json")) {
            return new ArrayList<>(new Gson().fromJson(reader, InitiateRfundEntranceBean.class).getData());
        }
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset();
    }

    @Test
    public void aReasonAndAPhotoSubmitTheRefund() throws Exception {
        // Step 2's intent carries no aid, yet the submission below must send order_id 4002. Step 1
        // is therefore created with that aid first.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), InitiateRefundActivity.class).putExtra("aid", "4002");
        Robolectric.buildActivity(InitiateRefundActivity.class, first).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiateRefund2Activity.class)
                .putExtra("list", (Serializable) goods());
        InitiateRefund2Activity activity = Robolectric.buildActivity(InitiateRefund2Activity.class, intent).setup().get();
        TextView price = activity.findViewById(R.id.tv_refund_price);
        // The price is filled asynchronously, so the test waits for it before comparing.
        Waits.until(() -> price.getText().length() > 0);
        // The yen sign here is the full-width "￥", not "¥".
        assertEquals("￥218.00", price.getText().toString());
        assertEquals("待服务", ((TextView) activity.findViewById(R.id.tv_refund_status)).getText().toString());
        assertEquals("共2件", ((TextView) activity.findViewById(R.id.tv_refund_number)).getText().toString());

        Debounce.click(activity.findViewById(R.id.tv_submit_refund));
        // A photo is checked before the reason, so without a photo the reason is never reported.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // An empty file is enough, since only its path is handed to the activity.
        File photo = folder.newFile("damage.jpg");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // This is the result the image picker returns, request code 1000 with the paths under
        // "select_result".
        activity.onActivityResult(1000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Debounce.click(activity.findViewById(R.id.tv_submit_refund));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        Debounce.click(activity.findViewById(R.id.tv_refund_cause));
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        List<View> windows = wm.getViews();
        // The reason list shows in a popup window, the newest view of the window manager.
        ViewGroup reasons = windows.get(windows.size() - 1).findViewById(R.id.ll_reasons);
        // Child 2 is "门店无法提供服务".
        reasons.getChildAt(2).performClick();
        assertEquals("门店无法提供服务", ((TextView) activity.findViewById(R.id.tv_refund_cause)).getText().toString());

        StandInServer.clearLog();
        Debounce.click(activity.findViewById(R.id.tv_submit_refund));
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // More than one request may be logged after clearing, so the submission is taken as the
        // last entry.
        StandInServer.Entry sent = StandInServer.log().get(StandInServer.log().size() - 1);
        assertEquals("/mobile_api/orders/orders.php", sent.path);
        Map<String, String> p = sent.params;
        assertEquals("type_tk_add", p.get("m"));
        assertEquals("4002", p.get("order_id"));
        // The ids of both goods go out comma-terminated.
        assertEquals("802,803,", p.get("order_ids"));
        assertEquals("门店无法提供服务", p.get("return_reason"));
        // The photo is sent under a new name of 20 digits in refund_img/, followed by a comma.
        assertTrue(p.get("refund_img"), p.get("refund_img").matches("refund_img/\\d{20}\\.jpg,"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundXqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TK4002", detail.getStringExtra("order_no"));
        assertEquals("218.00", detail.getStringExtra("price"));
    }
}
