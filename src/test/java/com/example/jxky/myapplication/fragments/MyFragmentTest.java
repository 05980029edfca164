/*
 * Opens MainActivity on its fifth tab against StandInServer and checks the Me tab signed in and
 * signed out. Signed in, the Getmine request carries the user ID, the balance, coupon and points
 * tiles show the answer's figures, each tool tile opens its screen, and one shows a toast. Signed
 * out, the server reads a copy of its data whose Getmine answer asks for a login, and the tiles
 * open LoginActivity. Rows are found by their exact text.
 */
package com.example.jxky.myapplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.MainActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Coupon.MyYhqActivity;
import com.example.jxky.myapplication.uis_2.CarPackage.CarMangerActivity;
import com.example.jxky.myapplication.uis_2.Me.AddressManager.AddressActivity;
import com.example.jxky.myapplication.uis_2.Me.LookHistory.BrowHistroActivity;
import com.example.jxky.myapplication.uis_2.Me.ScManager.ScActivity;
import com.example.jxky.myapplication.uis_2.Me.TjManager.TjActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

/** The Me tab (tab 4 of MainActivity): the user, the assets and the tools. */
// tall enough for every row at once
@Config(qualifiers = "w360dp-h1200dp")
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Gives the signed-out test a folder of its own, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds the data folder in use when the test object is built, so tearDown can restore it after
     * the signed-out test switches folders.
     */
    private final File data = StandInServer.dataDir;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // An earlier test may have left ButterKnife's click guard off, and resetting it lets the
        // taps here go through.
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        // With the prefs cleared, only the UserID a test saves itself decides whether it is signed
        // in.
        MyApp.sp.edit().clear().commit();
    }

    @After
    public void tearDown() {
        StandInServer.dataDir = data;
    }

    private View openMeTab(final String name) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb5 is the fifth tab button. Idling runs the fragment transaction that its click posts,
        // after which tab4 has a view.
        activity.findViewById(R.id.rb5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final View me = activity.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        // The tab is ready once the answer has filled in the given label and the 设置 row is
        // present; until then text() returns null.
        Waits.until(() -> text(me, name) != null && text(me, "设置") != null);
        return me;
    }

    /** The view under parent showing exactly this text (the tab's rows have no ids to tell them apart). */
    static TextView text(View view, String text) {
        // Searches depth first, a view before its children, and returns the first exact match, or
        // null if none. Two-line labels must be given with their \n.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String opens(View me, String label) {
        // text() returns null for an unknown label, so a mistyped label fails here with a
        // NullPointerException.
        text(me, label).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // If the tap started nothing, the label names the failure.
        assertNotNull(label, next);
        return next.getComponent().getClassName();
    }

    @Test
    public void signedInTheTabShowsTheUserAndAssetsAndEachTileOpensItsScreen() throws Exception {
        MyApp.sp.edit().putString("UserID", "7").commit();
        View me = openMeTab("张三");
        // The first logged Getmine request must carry the saved UserID as user_id.
        assertEquals("7", StandInServer.log().stream().filter(e -> e.path.endsWith("Getmine")).findFirst().get().params.get("user_id"));
        assertNotNull(text(me, "128.50元\n会员余额"));
        assertNotNull(text(me, "3张\n优惠券"));
        assertNotNull(text(me, "860\n积分"));

        assertEquals(AddressActivity.class.getName(), opens(me, "收货地址"));
        assertEquals(CarMangerActivity.class.getName(), opens(me, "车库管理"));
        assertEquals(TjActivity.class.getName(), opens(me, "好友推荐"));
        assertEquals(MyYhqActivity.class.getName(), opens(me, "3张\n优惠券"));
        assertEquals(ScActivity.class.getName(), opens(me, "我的收藏"));
        assertEquals(BrowHistroActivity.class.getName(), opens(me, "浏览记录"));
        // 领券中心 opens no screen; its tap only shows a toast.
        text(me, "领券中心").performClick();
        assertEquals("此功能正在努力开发，敬请期待！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutTheTabAsksForALoginAndTheTilesOpenTheLoginScreen() throws Exception {
        // the stand-in's data as it is, but for the Me tab's answer to a user signed out
        File dir = folder.newFolder();
        // Files.walk lists each folder before its contents, so every directory exists before its
        // files are copied into it. The try-with-resources closes the stream.
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(data.toPath())) {
            for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) {
                // Relativizing against the data folder and resolving the result as a string keeps
                // the same layout under the new folder.
                java.nio.file.Path to = dir.toPath().resolve(data.toPath().relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(f, to);
                }
            }
        }
        File mine = new File(dir, "mobile_index.php/index/ActionMine/Getmine.json");
        // mkdirs does nothing here if the copy has already made the folder.
        mine.getParentFile().mkdirs();
        // delete throws if the copied data has no Getmine.json, so the data folder must hold that
        // answer.
        Files.delete(mine.toPath());
        Files.write(mine.toPath(), "{\"status\":\"20000\",\"msg\":\"请登录\",\"data\":{\"advertising\":[]}}".getBytes(StandardCharsets.UTF_8));
        // From here on, the server reads every answer from the copy, and tearDown restores the
        // original folder.
        StandInServer.dataDir = dir;
        View me = openMeTab("登录|注册");
        assertNotNull(text(me, "0元\n会员余额"));
        assertEquals(LoginActivity.class.getName(), opens(me, "收货地址"));
        // Signed out, the coupon tile reads 0张, so opens() must be given that text.
        assertEquals(LoginActivity.class.getName(), opens(me, "0张\n优惠券"));
        assertEquals(LoginActivity.class.getName(), opens(me, "浏览记录"));
    }
}
