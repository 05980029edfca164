/*
 * Checks the screen shown once a refund has been sent. Opening it finishes the two step screens
 * still open. It shows the amount and refund number from its intent. Revoking posts revoke_order
 * for order 4002 and closes the screen. The goods list comes from
 * InitiateRefund2ActivityTest.goods, so both tests work on the same rows.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RefundXqActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Debounce.reset();
        StandInServer.clearLog();
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset();
    }

    @Test
    public void theStartedRefundShowsAndCanBeRevoked() throws Exception {
        ArrayList<InitiateRfundEntranceBean.DataBean> goods = InitiateRefund2ActivityTest.goods();
        // Steps 1 and 2 are created first only so the test can see the refund detail finish them
        // when it starts.
        InitiateRefundActivity step1 = Robolectric.buildActivity(InitiateRefundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InitiateRefundActivity.class).putExtra("aid", "4002")).setup().get();
        InitiateRefund2Activity step2 = Robolectric.buildActivity(InitiateRefund2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), InitiateRefund2Activity.class).putExtra("list", (Serializable) goods)).setup().get();
        // as step 2 starts it once the refund is sent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundXqActivity.class)
                .putExtra("order_no", "TK4002").putExtra("list", (Serializable) goods).putExtra("price", "218.00");
        RefundXqActivity activity = Robolectric.buildActivity(RefundXqActivity.class, intent).setup().get();

        // Both must already be finishing once the detail is set up, without any wait.
        assertTrue(step1.isFinishing() && step2.isFinishing());
        assertEquals("退款金额: ￥218.00", ((TextView) activity.findViewById(R.id.tv_refund_price)).getText().toString());
        assertEquals("TK4002", ((TextView) activity.findViewById(R.id.tv_refund_no)).getText().toString());

        // Clearing the log leaves the revoke request as entry 0.
        StandInServer.clearLog();
        activity.findViewById(R.id.tv_revocation_refund).performClick();
        // The screen finishes only after the revoke request is answered, so the test waits on
        // isFinishing before reading the log.
        Waits.until(activity::isFinishing);
        assertEquals("revoke_order", StandInServer.log().get(0).params.get("m"));
        assertEquals("4002", StandInServer.log().get(0).params.get("order_id"));
    }
}
