/*
 * Opens CounterfeitingActivity for user "2048" and waits for the points line to fill from the
 * server. It then taps the three entries and reads the intents they start. The first entry's
 * ShuomActivity intent is reused to build that screen, whose web view and back button are then
 * checked.
 */
package com.example.jxky.myapplication.uis_1.Counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.Web.TextWebTwoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The anti-counterfeit activity: the points earned, and its pages. */
@RunWith(RobolectricTestRunner.class)
public class CounterfeitingActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    @Test
    public void showsThePointsAndOpensTheActivityPages() throws Exception {
        CounterfeitingActivity activity = Robolectric.buildActivity(CounterfeitingActivity.class).setup().get();
        TextView points = activity.findViewById(R.id.jf_tv);
        // The text stays empty until the points response arrives, so the wait ends when it is set.
        Waits.until(() -> points.getText().length() > 0);
        assertEquals("您在本次活动中获得：120积分", points.getText().toString());
        // The first logged request carries the stored user id as user_id.
        assertEquals("2048", StandInServer.log().get(0).params.get("user_id"));

        activity.findViewById(R.id.ll_wu).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShuomActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("type"));
        activity.findViewById(R.id.ll_one).performClick();
        // For the second entry, only the type extra is checked, not the target screen.
        assertEquals("5", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
        activity.findViewById(R.id.ll_three).performClick();
        assertEquals(TextWebTwoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the page of the "type" loads with the user's id, and back closes it
        ShuomActivity shuom = Robolectric.buildActivity(ShuomActivity.class, page).setup().get();
        // Robolectric's WebView shadow records the loaded address without fetching it, and the
        // user_Id value comes from the stored UserID.
        assertEquals("https://h5.example/appHtml/verification/Counterfeiting.html?user_Id=2048",
                shadowOf((WebView) shuom.findViewById(R.id.webview)).getLastLoadedUrl());
        shuom.findViewById(R.id.tv_actionbar_back).performClick();
        assertTrue(shuom.isFinishing());
    }
}
