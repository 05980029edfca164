/*
 * Checks that SwipeMenuLayout opens its menu view on a left swipe and closes it again on a tap.
 * The row holds a full-width content view and a 120-pixel menu view and is laid out at 480×100.
 * swipe() replays a gesture given as a list of x positions.
 */
package com.my.views.library.SwipeMenuLayout;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuLayoutTest {

    private static void swipe(View view, float... xs) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first x becomes ACTION_DOWN, the last ACTION_UP and any between ACTION_MOVE; the
            // events are 10 ms apart on one down time, all at y = 50.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + i * 10, action, xs[i], 50, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void swipingLeftOpensTheMenuAndATapOnTheRowClosesIt() {
        SwipeMenuLayout row = new SwipeMenuLayout(RuntimeEnvironment.getApplication());
        row.addView(new View(row.getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        TextView delete = new TextView(row.getContext());
        row.addView(delete, new ViewGroup.LayoutParams(120, ViewGroup.LayoutParams.MATCH_PARENT));
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 480, 100);

        // A 100-pixel drag to the left, less than the 120-pixel menu width, after which the row is
        // still expected to be fully open.
        swipe(row, 400, 380, 330, 300, 300);
        // Open means scrolled by exactly the menu width.
        assertEquals(120, row.getScrollX());
        // The menu is laid out to the right of the 480-pixel content, where only scrolling brings
        // it into view.
        assertEquals(480, delete.getLeft());

        // A down and an up at the same x with no move between them is a tap on the content.
        swipe(row, 100, 100);
        assertEquals(0, row.getScrollX());
    }
}
