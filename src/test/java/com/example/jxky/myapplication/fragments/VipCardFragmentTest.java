/*
 * Drives the member-center tab of MainActivity, checked through rb3 with fragment tag "tab2", for
 * user "7". The first test waits for the cards and the front card's two equities, then follows the
 * intents started by tapping a card and the balance button. The second test loads the tab and
 * points the server at a temporary folder whose card list is empty. It then leaves and re-enters
 * the tab to force a reload, and scrolls the cards.
 */
package com.example.jxky.myapplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.BoundXlcActivity;
import com.example.jxky.myapplication.uis_1.MainActivity;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.VipBalanceActivity;
import com.example.mylibrary.HttpClient.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

/** The member-center tab of the main screen: cards, the front card's equities, binding, balance. */
@RunWith(RobolectricTestRunner.class)
public class VipCardFragmentTest {

    /**
     * This rule gives each test a new empty folder that is removed afterwards, and the second test
     * serves its empty card list from it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
        Debounce.reset();
    }

    @After
    public void tearDown() {
        // The second test leaves dataDir pointing at the removed temporary folder, so it is reset
        // to the shared data after every test so that later tests still read it.
        StandInServer.dataDir = new File("stubs/server/data");
    }

    @Test
    public void theTabShowsTheCardsAndTheirEquitiesAndOpensBindingAndBalance() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb3)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("tab2");
        final View root = tab.getView();
        final RecyclerView cards = root.findViewById(R.id.recy_vip);
        final RecyclerView equities = root.findViewById(R.id.recy_vip_equity);
        // The wait covers both lists, because the equities depend on which card is in front and
        // may arrive after the cards.
        Waits.until(() -> cards.getChildCount() > 0 && equities.getChildCount() == 2);
        assertEquals(View.GONE, root.findViewById(R.id.tv_actionbar_back).getVisibility());
        assertEquals("免费检测", ((TextView) equities.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // the card not opened yet goes to binding
        cards.getLayoutManager().findViewByPosition(1).performClick();
        Intent bind = shadowOf(activity).getNextStartedActivity();
        while (bind != null && !BoundXlcActivity.class.getName().equals(bind.getComponent().getClassName())) {
            bind = shadowOf(activity).getNextStartedActivity();
        }
        // The extra is read with default 0, so a missing card_id fails the check instead of
        // passing it.
        assertEquals(22, bind.getIntExtra("card_id", 0));
        assertEquals("vipcar", bind.getStringExtra("from"));

        root.findViewById(R.id.iv_go_balance).performClick();
        assertEquals(VipBalanceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** After coming back to the tab and a reload with no cards, scrolling the cards shown does not crash. */
    @Test
    public void aReloadWithNoCardsThenAScrollDoesNotCrash() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb3)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView cards = activity.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.recy_vip);
        Waits.until(() -> cards.getChildCount() > 0);

        // The file path follows the request path with ".json" added, the same layout that
        // BalancePayment writes.
        File file = new File(folder.getRoot(), "mobile_index.php/order/Usercard/CardList.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "{\"status\":\"10000\",\"data\":{\"card\":[]}}".getBytes(StandardCharsets.UTF_8));
        // The redirect happens only after the first load, so only the reload sees the empty list.
        StandInServer.dataDir = folder.getRoot();
        // Clearing the log means the wait below can only be satisfied by the reload's request.
        StandInServer.clearLog();
        ((RadioButton) activity.findViewById(R.id.rb1)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.rb3)).setChecked(true);
        // A logged request is not enough on its own, so the wait also needs OkHttp to have no call
        // in flight, which means the response has come back before the scroll.
        Waits.until(() -> StandInServer.log().stream().anyMatch(e -> e.path.endsWith("CardList"))
                && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        cards.scrollBy(400, 0);
        // No assertion follows, so the test fails only if the scroll or the work it posts throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
