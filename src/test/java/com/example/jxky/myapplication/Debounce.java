package com.example.jxky.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Test helper: ButterKnife's click listeners drop every click until a message they post on the
 * main looper runs; a test that ends before that message runs leaves them off for the next tests.
 * reset() turns them on again; click(view) taps a view and runs that message.
 */
public final class Debounce {

    private Debounce() {
    }

    public static void reset() throws Exception {
        // The flag is a private static field, so the target given to setBoolean is null.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static void click(View view) {
        view.performClick();
        // Runs the posted message that turns clicks on again, so the next click in the same test
        // counts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
