/*
 * Opens MainActivity against StandInServer with the prefs cleared, waits for the home tab's lists
 * to get adapters, and checks the tab from three sides. It checks what the tab shows and which
 * parameters its requests carry, which screen each tap opens, and which query each sort, filter
 * and shop-type choice sends. Requests are read from the server's log, which is cleared before
 * each step that should send new ones; rows are read after laying the window out at a phone's
 * size.
 */
package com.example.jxky.myapplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.GoodsZc.GoodsZcActivity;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.MainActivity;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.jxky.myapplication.uis_2.SeachGods.SechActivity;
import com.example.jxky.myapplication.uis_2.map.HomepageMapLocationActivity;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import standin.StandInServer;

/** The home tab (tab 0 of MainActivity) against the stand-in's home, shop and message data. */
@RunWith(RobolectricTestRunner.class)
public class HomePagerFragmentTest {

    private MainActivity activity;
    private View home;

    @Before
    public void setUp() throws Exception {
        // The server starts before the activity, because creating the activity sends the first
        // requests. clearLog drops earlier tests' entries, so request() finds only this test's
        // requests.
        StandInServer.start();
        StandInServer.clearLog();
        // With the prefs cleared, every test begins signed out, which the login check in the tap
        // test relies on.
        MyApp.sp.edit().clear().commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab0 is the tag of the home fragment, and its view exists once setup() returns.
        home = activity.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        // Adapters are set only when answers reach the main looper, so every assertion waits for
        // all three lists.
        Waits.until(() -> list(R.id.hp_recy1).getAdapter() != null && list(R.id.hp_recy2).getAdapter() != null
                && list(R.id.hp_recy4).getAdapter() != null);
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    /** The row at position of the list, as the home tab lays it out on a phone's screen. */
    private View row(int listId, int position) {
        // Measuring and laying out the whole window at exactly 720 by 1280 px makes each
        // RecyclerView create and place the rows that fit. A row outside that area has no holder,
        // or no height, and fails the assertion.
        View window = activity.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list(listId).findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is laid out", holder != null && holder.itemView.getHeight() > 0);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the parameters of the first logged request whose path ends with pathEnd, or null if
     * none has been sent since the last clearLog.
     */
    private Map<String, String> request(String pathEnd) {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (e.path.endsWith(pathEnd)) return e.params;
        }
        return null;
    }

    private void click(View view) {
        // Idling the main looper runs whatever the click posted before the caller looks for a
        // started activity.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheHomeDataOfTheFirstFixAndPullToRefreshReloads() throws Exception {
        // The location stand-in's fix (Kunming) names the place and drives the requests.
        assertEquals("在五华区附近", text(home, R.id.tv_hp_location));
        // Longitude comes before latitude in this parameter. The map screen gets the same two
        // values below as separate doubles.
        assertEquals("102.7122,25.0406", request("Index_List").get("longitude_latitude"));
        Map<String, String> shops = request("Shop_Lists");
        assertEquals("102.7122,25.0406", shops.get("longitude_latitude"));
        assertEquals("云南省", shops.get("address"));
        assertEquals("236,239", shops.get("category_id"));

        assertEquals("冬季保养套餐限时八折", text(home, R.id.tv_hp_notice));
        // banner, five big icons, five small icons
        assertEquals(11, list(R.id.hp_recy1).getAdapter().getItemCount());
        assertEquals("商品中心", text(row(R.id.hp_recy1, 1), R.id.tv_track));
        assertEquals("洗车", text(row(R.id.hp_recy1, 6), R.id.tv_track));
        assertEquals("城北汽车服务中心", text(row(R.id.hp_recy2, 0), R.id.tv_shop_name));
        // Both distance forms occur: the first shop shows metres, the second km.
        assertEquals("距您: 850m", text(row(R.id.hp_recy2, 0), R.id.tv_distance));
        assertEquals("距您: 2.3km", text(row(R.id.hp_recy2, 1), R.id.tv_distance));
        assertEquals("全合成机油保养套餐", text(row(R.id.hp_recy3, 0), R.id.tv_produce_name));
        assertEquals("¥ 398.00", text(row(R.id.hp_recy3, 0), R.id.tv_price));
        View shop = row(R.id.hp_recy4, 1);
        assertEquals("滇池路养护店", text(shop, R.id.tv_shop_company));
        assertEquals("营业时间: 09:00-20:00", text(shop, R.id.tv_shop_time));
        assertEquals("2.3km", text(shop, R.id.tv_distance));
        assertEquals(2, ((RecyclerView) shop.findViewById(R.id.hp_recy5)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_activity_icon).getVisibility());
        // The message count comes from another request that may answer later, so it is awaited
        // rather than asserted at once.
        Waits.until(() -> "2".equals(text(home, R.id.bg_mesg)));

        // Clearing the log means the wait below can succeed only on requests the refresh sends.
        StandInServer.clearLog();
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter. The
        // test therefore reads it by reflection and calls onRefresh directly instead of simulating
        // a pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.refreshLayout))).onRefresh();
        Waits.until(() -> request("Index_List") != null && request("Shop_Lists") != null);
    }

    @Test
    public void tapsOpenTheScreensTheirCodeNames() throws Exception {
        // A shop needs a login first.
        click(row(R.id.hp_recy2, 0));
        // With no UserID, the shop tap opens LoginActivity instead of the store.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MyApp.sp.edit().putString("UserID", "2048").commit();
        click(row(R.id.hp_recy2, 0));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewStoreActivity.class.getName(), store.getComponent().getClassName());
        // shop_id travels as an int extra, and the shop name as a string.
        assertEquals(12, store.getIntExtra("shop_id", 0));
        assertEquals("城北汽车服务中心", store.getStringExtra("shop_name"));
        // Row 1 of hp_recy4 is a shop in the lower list, and its tap also carries the current
        // longitude_latitude.
        click(row(R.id.hp_recy4, 1));
        store = shadowOf(activity).getNextStartedActivity();
        assertEquals(15, store.getIntExtra("shop_id", 0));
        assertEquals("102.7122,25.0406", store.getStringExtra("longitude_latitude"));

        // The tap goes to the iv_item image inside the icon row.
        click(row(R.id.hp_recy1, 1).findViewById(R.id.iv_item));
        assertEquals(GoodsZcActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first banner slide (its page at the pager's left) follows its android_url.
        ViewGroup slides = (ViewGroup) ((ViewGroup) row(R.id.hp_recy1, 0)).getChildAt(0);
        for (int i = 0; i < slides.getChildCount(); i++) {
            if (slides.getChildAt(i).getLeft() == 0) click(slides.getChildAt(i));
        }
        assertEquals("https://promo.example/spring/index.html", shadowOf(activity).getNextStartedActivity().getDataString());

        click(home.findViewById(R.id.search_layout));
        assertEquals(SechActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The location label opens the map at the same fix, split into Latitude and Longitude
        // doubles that are compared within 1e-9.
        click(home.findViewById(R.id.tv_hp_location));
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomepageMapLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(25.0406, map.getDoubleExtra("Latitude", 0), 1e-9);
        assertEquals(102.7122, map.getDoubleExtra("Longitude", 0), 1e-9);

        // "more" switches to the stores tab.
        click(home.findViewById(R.id.tv_more2));
        // rb2 is the stores tab button. Checking it swaps in the fragment tagged tab1, a
        // SecondFragment.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb2)).isChecked());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab1") instanceof SecondFragment);
    }

    /** Picks the wheel's item in the store pop-up shown last and confirms it. */
    private Map<String, String> pick(int item) throws Exception {
        // The latest pop-up is the one the caller's preceding click on a sort or filter label
        // opened, so pick must follow such a click.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) pop.getContentView().findViewById(R.id.wv_store)).setCurrentItem(item);
        // Clearing before the confirm leaves only the request that the confirm sends.
        StandInServer.clearLog();
        pop.getContentView().findViewById(R.id.tv_sure).performClick();
        Waits.until(() -> request("Shop_Lists") != null);
        return request("Shop_Lists");
    }

    /** Each sort, filter and type choice reloads the shops with its value, e.g. 订单排序 sends "order". */
    @Test
    public void theSortFilterAndTypeChoicesAskForTheirShops() throws Exception {
        click(home.findViewById(R.id.tv_sort1));
        // Wheel item 2 is 订单排序 and item 1 is 评价排序, and the label shows the choice once confirmed.
        assertEquals("order", pick(2).get("sort_type"));
        assertEquals("订单排序", text(home, R.id.tv_sort1));
        click(home.findViewById(R.id.tv_sort1));
        assertEquals("graded", pick(1).get("sort_type"));
        assertEquals("评价排序", text(home, R.id.tv_sort1));

        click(home.findViewById(R.id.tv_filtrat));
        Map<String, String> rescue = pick(2);
        assertEquals("8", rescue.get("skill"));
        // A filter choice keeps the sort picked before it, so the request carries both skill 8 and
        // graded.
        assertEquals("graded", rescue.get("sort_type"));
        assertEquals("车辆救援", text(home, R.id.tv_filtrat));

        StandInServer.clearLog();
        // tv_sort3 sends order by itself and turns red, which is 0xFFFF0000 in ARGB.
        click(home.findViewById(R.id.tv_sort3));
        Waits.until(() -> request("Shop_Lists") != null);
        assertEquals("order", request("Shop_Lists").get("sort_type"));
        assertEquals(0xFFFF0000, ((TextView) home.findViewById(R.id.tv_sort3)).getCurrentTextColor());

        StandInServer.clearLog();
        ((RadioButton) home.findViewById(R.id.rb_shop_type3)).setChecked(true);
        // Checking the radio button just above sends the request without any click or pop-up. The
        // filter chosen earlier still travels as skill 8.
        Waits.until(() -> request("Shop_Lists") != null);
        assertEquals("community_shop", request("Shop_Lists").get("shop_type"));
        assertEquals("8", request("Shop_Lists").get("skill"));
    }
}
