/*
 * Covers MainActivity's bottom tabs, the tabs that need a login, the intent with from -100 that
 * selects the cart tab, the double back press that exits, and the version check dialog. Tabs are
 * fragments tagged "tab" plus their index. They exist only once opened and are hidden rather than
 * removed when another tab is shown, so tab() returns null for a tab never opened. The version
 * test builds two activities: the second runs against a temporary folder whose reply reports the
 * installed version. request() returns the first logged entry for a path.
 */
package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.View.DialogFragment.VersionUpdateDialogFragment;
import com.example.jxky.myapplication.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Other tests read the data folder that they find: leave the project's one. */
    @After
    public void tearDown() {
        StandInServer.dataDir = new File("stubs/server/data");
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment tab(MainActivity activity, int i) {
        // Index 0 gives the tag "tab0", and so on up to "tab4".
        return activity.getSupportFragmentManager().findFragmentByTag("tab" + i);
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void tabsSwitchTheLoginTabsAskForALoginAndBackTwiceExits() throws Exception {
        // The controller is kept so a new intent can be delivered to this same activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        assertEquals("HomePagerFragment", tab(activity, 0).getClass().getSimpleName());
        assertTrue(tab(activity, 0).isVisible());

        tap(activity, R.id.rb2);
        assertEquals("SecondFragment", tab(activity, 1).getClass().getSimpleName());
        assertTrue(tab(activity, 1).isVisible());
        assertTrue(tab(activity, 0).isHidden());

        // Nobody logged in: the member and cart tabs open the login screen and stay unchecked.
        tap(activity, R.id.rb3);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The redirect leaves the previous tab checked, and no member fragment is created.
        assertFalse(((RadioButton) activity.findViewById(R.id.rb3)).isChecked());
        assertNull(tab(activity, 2));
        tap(activity, R.id.rb4);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(tab(activity, 3));

        // The UserID is stored without a restart, so the next tap finds a logged-in user.
        MyApp.sp.edit().putString("UserID", "1024").commit();
        tap(activity, R.id.rb3);
        assertEquals("VipCardFragment", tab(activity, 2).getClass().getSimpleName());
        tap(activity, R.id.rb5);
        assertEquals("MyFragment", tab(activity, 4).getClass().getSimpleName());
        assertTrue(tab(activity, 4).isVisible());
        assertTrue(tab(activity, 2).isHidden());

        // "Go to the cart" of the goods and store screens comes back with from -100: the cart tab.
        // (MainActivity is singleTask: the running one gets onNewIntent.)
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("from", -100));
        idle();
        assertEquals("ShoppingCarFragment", tab(activity, 3).getClass().getSimpleName());
        // The new intent checks the cart button as well as showing its fragment.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb4)).isChecked());
        assertTrue(tab(activity, 3).isVisible());

        // Back: the first press only warns, a second one within 2 s closes the app.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次将退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // idleFor moves the looper's clock past 2 s, so the first warning expires and the next
        // press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // This press only warns again and leaves the activity open.
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second press inside the window finishes the activity.
        assertTrue(activity.isFinishing());
        // Runs the delayed work posted by the last press before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void versionCheckShowsTheUpdateOnlyWhenTheServerReportsAnotherVersion() throws Exception {
        // The stand-in reports 1.1; the installed version is the manifest's 1.0.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The dialog is added asynchronously, under the tag checkversion, once the renewal reply
        // has been handled.
        Waits.until(() -> fm.findFragmentByTag("checkversion") != null);
        VersionUpdateDialogFragment dialog = (VersionUpdateDialogFragment) fm.findFragmentByTag("checkversion");
        assertEquals("发现新版本 1.1", ((TextView) dialog.getView().findViewById(R.id.tv_version_update_version)).getText().toString());
        // The version request sends the device field as AND.
        assertEquals("AND", request("/mobile_index.php/version/Renewal/Renewal").params.get("device"));
        dialog.getView().findViewById(R.id.tv_version_update_cancel).performClick();
        idle();
        // Cancel removes the dialog fragment entirely, not just its view.
        assertNull(fm.findFragmentByTag("checkversion"));

        File data = folder.newFolder();
        File renewal = new File(data, "mobile_index.php/version/Renewal/Renewal.json");
        renewal.getParentFile().mkdirs();
        // This reply's edition equals the installed 1.0, so no update should be offered.
        Files.write(renewal.toPath(), ("{\"status\":\"10000\",\"data\":[{\"edition\":\"1.0\",\"content\":\"-\","
                + "\"https_url\":\"https://app-host.example/a.apk\"}]}").getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = data;
        // Clearing the log means request() below finds only the second activity's call.
        StandInServer.clearLog();
        MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(() -> request("/mobile_index.php/version/Renewal/Renewal") != null);
        // Nothing shows up when the versions match, so there is no event to wait for; idling for
        // half a second gives the reply time to be handled, and a dialog would appear within that
        // window.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        // With equal versions the second activity never adds the dialog.
        assertNull(same.getSupportFragmentManager().findFragmentByTag("checkversion"));
    }

    private static StandInServer.Entry request(String path) {
        // The first entry for the path is returned, so a test that clears the log first gets the
        // call made after the clear.
        for (StandInServer.Entry e : StandInServer.log()) {
            if (path.equals(e.path)) {
                return e;
            }
        }
        return null;
    }
}
