/*
 * Checks GuideActivity: it saves a location fix and its city to MyApp.sp, loads the guide and
 * starts MainActivity exactly once. The clock is moved by hand: runUntil and runFor step the main
 * looper 100 ms at a time and sleep briefly, so answers from StandInServer threads can land
 * between steps. mainStarts drains the queue of started activities and asserts that each one is
 * MainActivity, so a duplicate start shows up as a count of 2. The fix is chosen through the
 * "stubs.location" system property, either as comma-separated latitude, longitude, province, city
 * and place, or as "fail".
 */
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
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        // Both location permissions are granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Cleared so a property set by one test does not choose the fix for the next.
        System.clearProperty("stubs.location");
    }

    /** Runs the clock (the fade-in, the 3 s of the guide image) until the condition holds. */
    private static void runUntil(Callable<Boolean> condition) throws Exception {
        // A 10 s wall-clock limit turns a condition that never holds into a failure instead of a
        // hang.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short sleep lets server replies on other threads post to the main looper before
            // the next step.
            Thread.sleep(5);
        }
    }

    /** Runs the clock for ms, letting the server's answers land on the way. */
    private static void runFor(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Steps of 100 ms for ms in total, for example 40 steps for 4000 ms, with a longer
            // sleep so replies keep landing.
            Thread.sleep(20);
        }
    }

    /** How many MainActivity starts the activity made. */
    private static int mainStarts(GuideActivity a) {
        int n = 0;
        // Peek, then take: the loop consumes every queued start and counts it.
        while (shadowOf(a).peekNextStartedActivity() != null) {
            assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            n++;
        }
        return n;
    }

    @Test
    public void theSplashSavesTheFixAndItsCityThenOpensMainActivity() throws Exception {
        // Five fields: latitude, longitude, province, city, place.
        System.setProperty("stubs.location", "30.2673,120.2181,浙江省,杭州市,在西湖区附近");
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        runUntil(() -> a.findViewById(R.id.tv_jump).getVisibility() == View.VISIBLE);
        // Location keeps the first two fields as "lat,lon"; city is the fourth field.
        assertEquals("30.2673,120.2181", MyApp.sp.getString("Location", null));
        assertEquals("杭州市", MyApp.sp.getString("city", null));
        runUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // A failed fix keeps the default place; jump goes on at once.
        System.setProperty("stubs.location", "fail");
        GuideActivity b = Robolectric.buildActivity(GuideActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        runUntil(() -> b.findViewById(R.id.tv_jump).getVisibility() == View.VISIBLE);
        // After a failed fix, the stored location and city are the defaults the test expects.
        assertEquals("24.8859360126,102.8396611228", MyApp.sp.getString("Location", null));
        assertEquals("昆明市", MyApp.sp.getString("city", null));
        // Once jump is visible, a click starts MainActivity at once, without waiting for the guide
        // timer.
        b.findViewById(R.id.tv_jump).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void mainActivityIsStartedOnceAfterJumpOrASecondResume() throws Exception {
        // jump before the guide's 3 s are up
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        runUntil(() -> a.findViewById(R.id.tv_jump).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tv_jump).performClick();
        // Running past the guide's 3 s checks that its timer does not add a second start after the
        // jump.
        runFor(4000);
        assertEquals(1, mainStarts(a));

        // the screen resumes again after its fix: no second fix, guide or start
        ActivityController<GuideActivity> c = Robolectric.buildActivity(GuideActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        runUntil(() -> c.get().findViewById(R.id.tv_jump).getVisibility() == View.VISIBLE);
        // Log cleared so any request caused by the second resume would show.
        StandInServer.clearLog();
        // pause then resume calls onResume again on a screen that already has its fix.
        c.pause().resume();
        runFor(6000);
        // No logged request means the second resume fetched neither a fix nor the guide.
        assertEquals(0, StandInServer.log().size());
        assertEquals(1, mainStarts(c.get()));
    }

    /** A failed guide request, or a guide whose first picture has no url, still opens MainActivity. */
    @Test
    public void aFailedGuideRequestOrAGuideWithoutPictureStillOpensMainActivity() throws Exception {
        // An empty data folder leaves the guide request without an answer on the first pass.
        File data = folder.newFolder("data");
        StandInServer.dataDir = data;
        try {
            for (int answer = 0; answer < 2; answer++) {
                GuideActivity a = Robolectric.buildActivity(GuideActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
                runUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
                assertEquals(1, mainStarts(a));
                assertTrue(a.isFinishing());
                // For the second pass, a guide answer is written whose first picture has an empty
                // android_url.
                new File(data, "ios").mkdirs();
                Files.write(new File(data, "ios/ios_sypic.php__list.json").toPath(),
                        "{\"status\":\"1\",\"content\":{\"wopic\":[{\"android_url\":\"\"}]}}".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            // Restored even when an assertion fails, so later tests read the shared data again.
            StandInServer.dataDir = new File("stubs/server/data");
        }
    }
}
