/*
 * Opens the points goods detail for goodsId "701" and checks the detail request, the points shown
 * and the exchange flow. StandInServer answers from dataDir: answer() writes one JSON file per
 * request method into a temporary folder and points dataDir there, and tearDown puts back the
 * folder held in data. Both tests share open() and request(). The first test uses the default
 * answers, and the second overrides them to reach the local refusal and then the server's refusal.
 */
package com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.After;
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

import standin.StandInServer;

/** A points goods: its detail, and exchanging it. */
@RunWith(RobolectricTestRunner.class)
public class JfscXqActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * This is read when the test instance is built, before any answer() call, so it holds the
     * folder that was in use when the test began.
     */
    private final File data = StandInServer.dataDir;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    @After
    public void tearDown() {
        StandInServer.dataDir = data;
    }

    /**
     * Returns only after the title text is non-empty, that is, after the detail answer has been
     * bound to the screen.
     */
    private static JfscXqActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JfscXqActivity.class);
        intent.putExtra("goodsId", "701");
        final JfscXqActivity activity = Robolectric.buildActivity(JfscXqActivity.class, intent).setup().get();
        final TextView title = activity.findViewById(R.id.tv_jfsc_xq_title);
        Waits.until(() -> title.getText().length() > 0);
        return activity;
    }

    /**
     * Returns the first logged entry whose "m" parameter matches, or null when no such request was
     * made. The tests use null to show a request was never sent.
     */
    private static StandInServer.Entry request(String m) {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (m.equals(e.params.get("m"))) {
                return e;
            }
        }
        return null;
    }

    /** Answers m with the given JSON from a folder of its own. */
    private void answer(String m, String json) throws Exception {
        // For m "exchange" the file is goods/integralgoods.php__exchange.json under the temporary
        // root. Files from earlier calls stay in the folder, so both answers in the second test
        // are served.
        File f = new File(tmp.getRoot(), "goods/integralgoods.php__" + m + ".json");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = tmp.getRoot();
    }

    @Test
    public void exchangingSendsTheRequestAndOpensTheRecords() throws Exception {
        JfscXqActivity activity = open();
        assertEquals("701", request("jfgoods_details").params.get("id"));
        assertEquals("所需积分: 300", ((TextView) activity.findViewById(R.id.tv_jfsc_xq_point)).getText().toString());
        assertEquals("我的积分: 860", ((TextView) activity.findViewById(R.id.tv_jfsc_xq_my_point)).getText().toString());

        activity.findViewById(R.id.tv_jfsc_exchange).performClick();
        // The activity finishing marks the exchange as done; only then are the request, the toast
        // and the next activity checked.
        Waits.until(() -> activity.isFinishing());
        StandInServer.Entry exchange = request("exchange");
        assertEquals("7", exchange.params.get("user_id"));
        assertEquals("701", exchange.params.get("id"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(JfConversionHistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooFewPointsAreRefusedHereAndARefusalOfTheServerIsShown() throws Exception {
        // Here "person" is 200 against a "point" of 300, so the click must be refused with a toast
        // before any exchange request is sent.
        answer("jfgoods_details", "{\"status\":\"1\",\"person\":\"200\",\"data\":[{\"id\":\"701\",\"title\":\"支架\",\"point\":\"300\"}]}");
        JfscXqActivity activity = open();
        activity.findViewById(R.id.tv_jfsc_exchange).performClick();
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertNull(request("exchange"));

        // With "person" equal to "point" (300 each) the local check passes, so equal points are
        // enough. The server then answers status "0", its "msg" must appear as a toast, and the
        // activity neither finishes nor starts another.
        answer("jfgoods_details", "{\"status\":\"1\",\"person\":\"300\",\"data\":[{\"id\":\"701\",\"title\":\"支架\",\"point\":\"300\"}]}");
        answer("exchange", "{\"status\":\"0\",\"msg\":\"库存不足\"}");
        final JfscXqActivity second = open();
        second.findViewById(R.id.tv_jfsc_exchange).performClick();
        Waits.until(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
