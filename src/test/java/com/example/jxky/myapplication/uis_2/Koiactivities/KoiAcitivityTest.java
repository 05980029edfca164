/*
 * Tests KoiAcitivity's tabs against replies that StandInServer serves from a data directory: the
 * prize money on the home tab and its rules link, the two ranking lists, the draw panel with its
 * chance count and prize dialog, and the draw log chosen by day. setUp points
 * StandInServer.dataDir at the stub data, starts the server, clears the log and builds a fresh
 * activity. dataDir is a static field that withNoChanceLeftTheDrawDoesNotStart redirects to a
 * temporary folder, so setUp sets it again for each test. Time-based behaviour is driven by
 * advancing the main looper with idleFor instead of waiting in real time.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_2.Koiactivities.LuckPan.LuckyMonkeyPanelView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class KoiAcitivityTest {

    /**
     * The folder and the answer files written to it are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<KoiAcitivity> controller;
    private KoiAcitivity activity;

    @Before
    public void setUp() throws Exception {
        // Set before start() because an earlier test may have left dataDir pointing at a deleted
        // temporary folder.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        controller = Robolectric.buildActivity(KoiAcitivity.class).setup();
        activity = controller.get();
    }

    /**
     * Counts the logged requests whose "m" parameter equals m. The log was cleared in setUp, so
     * the count covers only this test.
     */
    private static int requests(String m) {
        int n = 0;
        for (StandInServer.Entry e : StandInServer.log()) {
            if (m.equals(e.params.get("m"))) {
                n++;
            }
        }
        return n;
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    /** Opens the draw tab and waits for both of its loads (on create and on resume) to land. */
    private void openDrawTab() throws Exception {
        activity.findViewById(R.id.rb2).performClick();
        // Exactly two of each request are expected, one for create and one for resume. A third
        // load would make this wait time out.
        Waits.until(() -> requests("ShowPrize") == 2 && requests("PrizeLog12") == 2);
        // The short sleep and the idle let main-looper work queued by the replies run, so the tab
        // shows the result of both loads.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsThePrizeMoneyInFiveBoxesAndOpensTheRules() throws Exception {
        // The fifth box is filled last, and the five boxes read left to right give 12580.
        Waits.until(() -> text(R.id.tv_5).length() > 0);
        assertEquals("12580", "" + text(R.id.tv_1).getText() + text(R.id.tv_2).getText() + text(R.id.tv_3).getText()
                + text(R.id.tv_4).getText() + text(R.id.tv_5).getText());

        // The image opens the rules screen, KoiGuizeActivity.
        activity.findViewById(R.id.img_go).performClick();
        assertEquals(KoiGuizeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rankingTabListsRepairmenAndSwitchesToRepairShops() throws Exception {
        activity.findViewById(R.id.rb4).performClick();
        // Idling runs the tab switch before the lists are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView repairmen = (RecyclerView) activity.findViewById(R.id.rc_ph);
        final RecyclerView shops = (RecyclerView) activity.findViewById(R.id.rc_ph_two);
        // The adapters are set only when the ranking replies arrive, so the test waits for both
        // lists.
        Waits.until(() -> repairmen.getAdapter() != null && shops.getAdapter() != null);
        assertEquals("活动排行", text(R.id.tv_actionbar_title).getText().toString());
        assertEquals(4, repairmen.getAdapter().getItemCount());
        assertEquals("已经有36家修理厂参与本次活动", text(R.id.yj_tv).getText().toString());

        // tv_two and tv_one switch which ranking list is visible. Each click shows one list and
        // hides the other with GONE.
        activity.findViewById(R.id.tv_two).performClick();
        assertEquals(View.GONE, repairmen.getVisibility());
        assertEquals(View.VISIBLE, shops.getVisibility());
        activity.findViewById(R.id.tv_one).performClick();
        assertEquals(View.VISIBLE, repairmen.getVisibility());
        assertEquals(View.GONE, shops.getVisibility());
    }

    @Test
    public void drawRunsThePanelStopsAndShowsThePrizeThenNoChanceIsLeft() throws Exception {
        openDrawTab();
        // The draw starts with one chance left.
        assertEquals("剩余机会：1", text(R.id.luck_size).getText().toString());
        LuckyMonkeyPanelView panel = (LuckyMonkeyPanelView) activity.findViewById(R.id.lucky_panel);

        activity.findViewById(R.id.btn_action).performClick();
        assertTrue(panel.isGameRunning());
        // Advancing the looper by 3 s lets the spin run and stop. By then the count has dropped to
        // 0 and the prize dialog shows the won item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("剩余机会：0", text(R.id.luck_size).getText().toString());
        Dialog prize = ShadowDialog.getLatestDialog();
        assertEquals("价值68洗车券", ((TextView) prize.findViewById(R.id.shop_size)).getText().toString());
        // A further 2 s leaves the panel stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(panel.isGameRunning());

        // With no chance left, a second tap doesn't start the panel and shows a toast instead.
        activity.findViewById(R.id.btn_action).performClick();
        assertFalse(panel.isGameRunning());
        assertEquals("剩余次数不够", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingDuringTheSpinDropsThePrizeDialog() throws Exception {
        openDrawTab();
        activity.findViewById(R.id.btn_action).performClick();
        // The screen is destroyed mid-spin, and 5 s of looper time pass the point where the prize
        // dialog would otherwise appear.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Robolectric tracks dialogs per test, so null means no dialog was shown at all during
        // this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawLogIsShownByTheDatePickedInTheDialog() throws Exception {
        openDrawTab();
        RecyclerView log = (RecyclerView) activity.findViewById(R.id.luck_rc);
        // The draw tab opens on a default day whose log has two rows, and the person list also has
        // two.
        assertEquals("12月12日", text(R.id.tv_luck).getText().toString());
        assertEquals(2, log.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rc_luckpreson)).getAdapter().getItemCount());

        activity.findViewById(R.id.luck_histroy).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        RecyclerView days = (RecyclerView) dates.findViewById(R.id.dialog_rc);
        // The dialog's list is laid out at 600 by 600 so the view holder at position 1 exists to
        // be clicked.
        days.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 600, 600);
        days.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Picking the second day changes the label, reloads the log to three rows and dismisses
        // the dialog.
        assertEquals("12月11日", text(R.id.tv_luck).getText().toString());
        assertEquals(3, log.getAdapter().getItemCount());
        assertFalse(dates.isShowing());
    }

    @Test
    public void withNoChanceLeftTheDrawDoesNotStart() throws Exception {
        File data = folder.newFolder("data");
        // The answer is written under act/ with the ShowPrize name, with status "0", in place of
        // the stub data's ShowPrize reply.
        File answer = new File(data, "act/activity.php__ShowPrize.json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), "{\"status\": \"0\", \"msg\": \"\"}".getBytes(StandardCharsets.UTF_8));
        // Switched before the draw tab is opened, because the ShowPrize loads that determine the
        // chance count happen there.
        StandInServer.dataDir = data;

        openDrawTab();
        // With this answer the count shows zero chances, so the tap below must not start the
        // panel.
        assertEquals("剩余机会：0", text(R.id.luck_size).getText().toString());
        activity.findViewById(R.id.btn_action).performClick();
        assertFalse(((LuckyMonkeyPanelView) activity.findViewById(R.id.lucky_panel)).isGameRunning());
        assertEquals("剩余次数不够", ShadowToast.getTextOfLatestToast());
    }
}
