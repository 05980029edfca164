/*
 * Opens the red packet list for UserID "7" and waits for two rows. It checks the request's
 * user_id, the first row's amount and end-date texts, and which drawable resource each row's
 * picture was made from.
 */
package com.example.jxky.myapplication.uis_2.Me.RedPacket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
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

import standin.StandInServer;

/** My red packets: amount, end date, and the picture of an unused or a used one. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    @Test
    public void theRedPacketsShowWithThePictureOfTheirState() throws Exception {
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recy_red_packet);
        Waits.until(() -> list.getChildCount() == 2);
        assertEquals("7", StandInServer.log().get(0).params.get("user_id"));
        // The amount is expected with a "¥" prefix and the date with a text prefix, both compared
        // as plain strings.
        assertEquals("¥20", ((TextView) list.getChildAt(0).findViewById(R.id.tv_red_packer_count)).getText().toString());
        assertEquals("有效日期2027-01-31", ((TextView) list.getChildAt(0).findViewById(R.id.tv_red_packer_end_time)).getText().toString());
        // shadowOf on the drawable gives getCreatedFromResId, the resource it was inflated from.
        // The first row must show my_hongbao_kdh and the second my_hongbao_ydh.
        assertEquals(R.drawable.my_hongbao_kdh, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.iv_red_packer)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.my_hongbao_ydh, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.iv_red_packer)).getDrawable()).getCreatedFromResId());
    }
}
