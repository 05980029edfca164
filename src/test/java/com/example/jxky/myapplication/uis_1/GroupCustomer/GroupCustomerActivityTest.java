/*
 * Checks that GroupCustomerActivity's three service entries send a user with no stored UserID to
 * the login screen and send a logged-in user to their own screens. A second test checks
 * FreeRebateActivity's scrolling list of winners and RebateActivity's title. tap() clicks a view
 * and returns the class name of the intent that click started, so it fails with an exception when
 * the click starts nothing.
 */
package com.example.jxky.myapplication.uis_1.GroupCustomer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.UpKeepCardActivity;
import com.example.jxky.myapplication.uis_1.FreeRebateActivity;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.RebateActivity;
import com.example.jxky.myapplication.uis_1.SafenessJfActivity;
import com.example.jxky.myapplication.uis_2.YunNingExchange.YunNingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GroupCustomerActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    private static String tap(GroupCustomerActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity pops the intent, so each tap reads only the screen its own click
        // opened.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void servicesSendAUserWhoIsNotLoggedInToLoginFirst() {
        GroupCustomerActivity activity = Robolectric.buildActivity(GroupCustomerActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), tap(activity, R.id.tv_dh_pa));
        assertEquals(LoginActivity.class.getName(), tap(activity, R.id.tv_dh_byk));
        assertEquals(LoginActivity.class.getName(), tap(activity, R.id.tv_dh_yn));

        // The UserID is stored while the activity runs, with no restart, so the login check must
        // happen at tap time.
        MyApp.sp.edit().putString("UserID", "1024").commit();
        assertEquals(SafenessJfActivity.class.getName(), tap(activity, R.id.tv_dh_pa));
        activity.findViewById(R.id.tv_dh_byk).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpKeepCardActivity.class.getName(), card.getComponent().getClassName());
        // The card screen is opened with the from extra set to myService.
        assertEquals("myService", card.getStringExtra("from"));
        assertEquals(YunNingActivity.class.getName(), tap(activity, R.id.tv_dh_yn));
    }

    @Test
    public void rebateWinnersScrollAndTheRulesAreTitled() throws Exception {
        FreeRebateActivity winners = Robolectric.buildActivity(FreeRebateActivity.class).setup().get();
        final ViewFlipper flipper = (ViewFlipper) winners.findViewById(R.id.viewflipper);
        // The winners arrive asynchronously; three children means the flipper has been filled from
        // the reply.
        Waits.until(() -> flipper.getChildCount() == 3);
        assertEquals("获得15.50元返利红包",
                ((TextView) flipper.getChildAt(1).findViewById(R.id.tv_size)).getText().toString());
        // Auto start makes the flipper scroll through the winners with no tap.
        assertEquals(true, flipper.isAutoStart());

        RebateActivity rules = Robolectric.buildActivity(RebateActivity.class).setup().get();
        // The rules screen puts its title in the action bar's back text view.
        assertEquals("活动规则", ((TextView) rules.findViewById(R.id.tv_actionbar_back)).getText().toString());
    }
}
