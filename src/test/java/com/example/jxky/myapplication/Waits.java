package com.example.jxky.myapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Test helper: runs the main looper until the stand-in server's answers have reached the screen. */
public final class Waits {

    private Waits() {
    }

    /** Idles the main looper until {@code condition} holds; fails after 10 s. */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            // The deadline is checked before idling, so a condition that never holds fails the
            // test instead of looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Real time passes here, so answers that arrive outside the looper can be posted
            // before the next check.
            Thread.sleep(10);
        }
        // One more idle runs what the satisfying answer posted, such as adapter binding, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
