/*
 * Checks that CountDownTextView, once started, is disabled and shows the seconds left, and that
 * after sixty simulated seconds it is enabled again with the text it had before start.
 */
package com.my.views.library.CustomView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountDownTextViewTest {

    @Test
    public void countsSixtySecondsDownThenIsEnabledAgain() {
        CountDownTextView button = new CountDownTextView(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");

        button.start();
        assertFalse(button.isEnabled());
        // After 20 of the 60 seconds, 40 remain, which is the number the expected text shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("40s后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());

        // 20 + 40 = 60 seconds in all, so the countdown has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }
}
