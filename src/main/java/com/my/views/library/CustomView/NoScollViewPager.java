/*
 * Blocks swipe paging until isCanScoll(true) is called, by refusing touches in both the intercept
 * and touch callbacks; canScroll starts false.
 */
package com.my.views.library.CustomView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager that turns its pages by swiping only while isCanScoll(true) allows it. */
public class NoScollViewPager extends ViewPager {
    private boolean canScroll;

    public NoScollViewPager(Context context) {
        super(context);
    }

    public NoScollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void isCanScoll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so while scrolling is off ViewPager never sees the gesture and children
        // get the touches.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
