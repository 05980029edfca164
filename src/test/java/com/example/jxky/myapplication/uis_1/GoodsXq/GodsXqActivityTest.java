package com.example.jxky.myapplication.uis_1.GoodsXq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class GodsXqActivityTest {

    private GodsXqActivity activity;

    @Before
    public void setUp() throws Exception {
        // The data directory is set before start, so every test reads its replies from these
        // files.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    /** Opens the detail of goods 3101 as the lists do; the tabs are built once the header is in. */
    private void open(String type, boolean loggedIn) throws Exception {
        // A guest run writes no UserID. Logged-in runs store 7, which the cart, order and collect
        // requests carry back.
        if (loggedIn) {
            MyApp.sp.edit().putString("UserID", "7").commit();
        }
        Intent intent = new Intent().putExtra("godsId", "3101").putExtra("type", type);
        // Only create runs here. The lifecycle waits until the header request has answered, and
        // only then is moved on to visible.
        ActivityController<GodsXqActivity> controller = Robolectric.buildActivity(GodsXqActivity.class, intent).create();
        activity = controller.get();
        Waits.until(() -> activity.getHeaderBean() != null);
        controller.start().resume().visible();
        layout();
        // The four goods-tab items are the header, two of the three reviews and the "see all" row.
        Waits.until(() -> goods().getAdapter() != null && goods().getAdapter().getItemCount() == 4);
        // Items that arrived after the first layout need a second pass before findViewByPosition
        // returns views for them.
        layout();
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView goods() {
        return activity.findViewById(R.id.recy_xq_tab1);
    }

    private View row(int position) {
        return goods().getLayoutManager().findViewByPosition(position);
    }

    private View pop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * request scans the whole log and keeps the last entry whose m parameter matches, or returns
     * null if none does. Clearing the log first therefore limits it to newer requests.
     */
    private StandInServer.Entry request(String m) {
        StandInServer.Entry found = null;
        for (StandInServer.Entry r : StandInServer.log()) {
            if (m.equals(r.params.get("m"))) {
                found = r;
            }
        }
        return found;
    }

    @Test
    public void tabsShowGoodsInfoAndReviews() throws Exception {
        open("0", false);
        View header = goods().getLayoutManager().findViewByPosition(0);
        assertEquals("壳牌全合成机油 5W-40【4L装】", text(header, R.id.tvv_gods_title));
        assertEquals("销量: 156", text(header, R.id.tv_gods_xq_sales));
        // The header counts all three reviews, though the goods tab lists only two.
        assertEquals("客户评价 (3)", text(header, R.id.tv_pj_num));
        FlexRadioGroup specs = header.findViewById(R.id.rg_gg);
        assertEquals(3, specs.getChildCount());
        assertTrue(((RadioButton) specs.getChildAt(0)).isChecked());
        assertEquals("【4L装】", ((RadioButton) specs.getChildAt(0)).getText().toString());
        assertTrue(text(header, R.id.tv_gods_xq_pice).contains("268.00"));
        assertEquals("满200减20", text(header, R.id.tv_double_eleven));
        // two of the three reviews, then "see all", which turns to the review tab
        View firstReview = row(1);
        assertEquals("张先生", text(firstReview, R.id.tv_custmenr_name));
        assertEquals("规格: 【4L装】", text(firstReview, R.id.tv_ev_specification));
        // Row 3 is "see all", which must switch the pager to page 2, the review tab.
        row(3).performClick();
        ViewPager pager = activity.findViewById(R.id.xq_vp);
        assertEquals(2, pager.getCurrentItem());

        RecyclerView reviews = activity.findViewById(R.id.recy_ev);
        Waits.until(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 3);
        layout();
        // The first review's inner grid holds its two images.
        GridView images = reviews.getLayoutManager().findViewByPosition(0).findViewById(R.id.recy_inner_cusument);
        assertEquals(2, images.getAdapter().getCount());
        WebView web = activity.findViewById(R.id.webview);
        Waits.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("壳牌全合成机油，4L装。"));
        // The description HTML is loaded with its img tags rewritten to this style.
        assertTrue(html.contains("<img style=max-width:100%;height:auto src="));
        // The review list is requested with m=relist and spid set to the goods id.
        assertEquals("3101", request("relist").params.get("spid"));
    }

    @Test
    public void addToCartSendsPickedSpecAndQuantity() throws Exception {
        open("0", true);
        activity.findViewById(R.id.rb_put_gouwuche).performClick();
        View pop = pop();
        TextView num = pop.findViewById(R.id.tv_jfsc_show_num);
        // the quantity never drops below 1
        pop.findViewById(R.id.ib_sub).performClick();
        // Subtracting at 1 leaves 1. Then 1 goes to 2, 3, and back to 2.
        assertEquals("1", num.getText().toString());
        pop.findViewById(R.id.ib_add).performClick();
        pop.findViewById(R.id.ib_add).performClick();
        pop.findViewById(R.id.ib_sub).performClick();
        assertEquals("2", num.getText().toString());
        // the spec picked on the goods tab is checked; picking another one changes price and id
        FlexRadioGroup specs = pop.findViewById(R.id.rg_xq_popwindow);
        assertTrue(((RadioButton) specs.getChildAt(0)).isChecked());
        ((RadioButton) specs.getChildAt(1)).setChecked(true);
        // Spec 1 has its own price of 78.00 and no promotion, shown as 暂无.
        assertTrue(text(pop, R.id.tv_xq_popwindow_pice).contains("78.00"));
        assertEquals("暂无", text(pop, R.id.tv_double_eleven));

        StandInServer.clearLog();
        pop.findViewById(R.id.btn_start_put_gwc).performClick();
        // The toast appears only after the add request has answered, so waiting for it also waits
        // for the request.
        Waits.until(() -> "已放入购物车".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Entry add = request("add");
        assertEquals("POST", add.method);
        // The sent child id is 7102 of the spec picked in the pop-up, not 7101 of the default
        // spec.
        assertEquals("7102", add.params.get("childid"));
        assertEquals("2", add.params.get("num"));
        assertEquals("7", add.params.get("userid"));
        assertEquals("12", add.params.get("shopid"));
        assertEquals("0", add.params.get("seck"));

        // a spec that can't be bought is refused before any request
        activity.findViewById(R.id.rb_put_gouwuche).performClick();
        View pop2 = pop();
        ((RadioButton) ((FlexRadioGroup) pop2.findViewById(R.id.rg_xq_popwindow)).getChildAt(2)).setChecked(true);
        StandInServer.clearLog();
        pop2.findViewById(R.id.btn_start_put_gwc).performClick();
        // The refusal toast is checked straight after the click. Idling the main looper then runs
        // any posted work, so a missing add entry shows that no request was made.
        assertEquals("因物流原因,产品暂不能购买,具体见网站通知", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, request("add"));
    }

    @Test
    public void buyNowOpensTheOrderScreenOfTheGoodsType() throws Exception {
        // Each case holds the goods type, the end of the order screen's class name, the expected
        // shopid and the buy button's label. Type 1 is an exchange with shopid 1 and 立即兑换.
        String[][] cases = {{"0", "PtOrderDetailsActivity", "12", "立即购买"},
                {"1", "JfOrderDetailsActivity", "1", "立即兑换"},
                {"2", "BalanceOrderActivity", "12", "立即购买"}};
        for (String[] c : cases) {
            open(c[0], true);
            assertEquals(c[3], text(activity.getWindow().getDecorView(), R.id.rb_xq_dh));
            activity.findViewById(R.id.rb_xq_dh).performClick();
            // One add from the starting 1 gives 2. With no spec picked, the default spec 7101 is
            // sent.
            pop().findViewById(R.id.ib_add).performClick();
            pop().findViewById(R.id.btn_start_rushbuy).performClick();
            Intent order = shadowOf(activity).getNextStartedActivity();
            assertTrue(order.getComponent().getClassName().endsWith(c[1]));
            assertEquals("7101", order.getStringExtra("pro_id"));
            assertEquals("2", order.getStringExtra("num"));
            assertEquals(c[2], order.getStringExtra("shopid"));
            // For every goods type, the order intent carries car_id -1 and iscar 1.
            assertEquals("-1", order.getStringExtra("car_id"));
            assertEquals("1", order.getStringExtra("iscar"));
        }
    }

    @Test
    public void collectTogglesThroughTheStandIn() throws Exception {
        open("0", true);
        RadioButton collect = activity.findViewById(R.id.rb_xq_sc);
        // The first click collects and switches the top icon to tabbar_icon_sc2. The second sends
        // jrsc again and switches it back to tabbar_icon_sc1.
        collect.performClick();
        Waits.until(() -> request("jrsc") != null);
        StandInServer.Entry first = request("jrsc");
        assertEquals("7", first.params.get("loging_in_id"));
        assertEquals("3101", first.params.get("cid"));
        // Index 1 of the relative compound drawables is the top one, and getCreatedFromResId tells
        // which resource it came from.
        assertEquals(R.drawable.tabbar_icon_sc2, shadowOf(collect.getCompoundDrawablesRelative()[1]).getCreatedFromResId());
        // The log is cleared so the wait below sees the second jrsc request, not the first.
        StandInServer.clearLog();
        collect.performClick();
        Waits.until(() -> request("jrsc") != null);
        assertEquals(R.drawable.tabbar_icon_sc1, shadowOf(collect.getCompoundDrawablesRelative()[1]).getCreatedFromResId());
    }

    @Test
    public void actionsSendAGuestToLogin() throws Exception {
        // With no user id stored, adding to the cart starts LoginActivity instead of showing the
        // pop-up.
        open("0", false);
        activity.findViewById(R.id.rb_put_gouwuche).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.jxky.myapplication.uis_1.LoginActivity", login.getComponent().getClassName());
    }
}
