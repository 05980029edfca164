/*
 * Builds the home banner adapter over four slides parsed from JSON, binds its single view holder,
 * and taps slides through the banner's ViewPager to read the Intent each tap starts. The login
 * check comes before the target: with no UserID saved, a tap opens LoginActivity. Once signed in,
 * a web address opens with ACTION_VIEW, "mp" and an empty target start no activity, and a class
 * name of the app starts that screen.
 */
package com.example.jxky.myapplication.Adapter.NewHomePagerVllayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_2.Insurance.InsuranceActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewHomePagerBean;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where a tap on a home banner slide goes, by the slide's android_url. */
@RunWith(RobolectricTestRunner.class)
public class SingleBannerLayout1AdapterTest {

    /**
     * Slides 0 to 3, in order, are a web address, a class name of the app, the "mp" target with an
     * xcx_url, and an empty target; tap(n) uses these indexes.
     */
    private static final String BANNERS = "{\"data\":{\"banner_list\":["
            + "{\"android_url\":\"https://promo.example/spring/index.html\"},"
            + "{\"android_url\":\"com.example.jxky.myapplication.uis_2.Insurance.InsuranceActivity\"},"
            + "{\"android_url\":\"mp\",\"xcx_url\":\"rank\"},"
            + "{\"android_url\":\"\"}]}}";

    private Activity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        // Clearing the prefs makes each test start signed out, which the first assertion needs.
        MyApp.sp.edit().clear().commit();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SingleBannerLayout1Adapter adapter = new SingleBannerLayout1Adapter(activity, new SingleLayoutHelper(),
                new Gson().fromJson(BANNERS, NewHomePagerBean.class).getData().getBanner_list());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // The bound item view is a Banner, and its first child is taken as its ViewPager; every
        // tap goes through this pager's adapter.
        pager = (ViewPager) ((Banner) holder.itemView).getChildAt(0);
    }

    /**
     * instantiateItem returns the page view for the slide, and performClick runs that page's
     * listener without layout or touch events. getNextStartedActivity hands back each started
     * Intent once, and null when nothing has started since the last call, which the assertNull
     * checks rely on.
     */
    private Intent tap(int slide) {
        ((View) pager.getAdapter().instantiateItem(pager, slide)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aSlideRoutesByItsTarget() {
        // Logged out, every slide asks for a login.
        assertEquals(LoginActivity.class.getName(), tap(0).getComponent().getClassName());

        MyApp.sp.edit().putString("UserID", "2048").commit();
        Intent web = tap(0);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://promo.example/spring/index.html", web.getDataString());
        // "mp" opens the mini program (no screen of the app), an empty target nothing.
        assertNull(tap(2));
        assertNull(tap(3));

        // A target that no screen views is tried as a class of the app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking turned on just above, starting an Intent that nothing resolves
        // throws. That is why it is enabled only after the ACTION_VIEW tap, and it means this tap
        // must build a component the manifest declares.
        assertEquals(InsuranceActivity.class.getName(), tap(1).getComponent().getClassName());
    }
}
