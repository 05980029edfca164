package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        // The location permissions are granted up front, so the splash asks for a fix without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // The property is global to the JVM; clearing it keeps a later test from receiving this
        // test's fix.
        System.clearProperty("stubs.location");
    }

    /** Runs the clock (the fade-in, the 3 s of the guide image) until the condition holds. */
    private static void runUntil(Callable<Boolean> condition) throws Exception {
        // The limit is 10 s of real time. Each round moves the looper clock 100 ms, so the 3 s
        // guide takes about 30 rounds, and the short sleep gives background work time to post
        // back.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    @Test
    public void theSplashSavesTheFixAndItsCityThenOpensMainActivity() throws Exception {
        // The fields are lat, lng, province, city and a description. Location keeps the first two
        // and city keeps the fourth.
        System.setProperty("stubs.location", "30.2673,120.2181,浙江省,杭州市,在西湖区附近");
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        runUntil(() -> a.findViewById(R.id.tv_jump).getVisibility() == View.VISIBLE);
        assertEquals("30.2673,120.2181", MyApp.sp.getString("Location", null));
        assertEquals("杭州市", MyApp.sp.getString("city", null));
        // With no tap, the splash moves on by itself once the guide time has passed.
        runUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // A failed fix keeps the default place; jump goes on at once.
        System.setProperty("stubs.location", "fail");
        GuideActivity b = Robolectric.buildActivity(GuideActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        runUntil(() -> b.findViewById(R.id.tv_jump).getVisibility() == View.VISIBLE);
        // When the fix fails, the screen still saves its built-in place.
        assertEquals("24.8859360126,102.8396611228", MyApp.sp.getString("Location", null));
        assertEquals("昆明市", MyApp.sp.getString("city", null));
        b.findViewById(R.id.tv_jump).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }
}
