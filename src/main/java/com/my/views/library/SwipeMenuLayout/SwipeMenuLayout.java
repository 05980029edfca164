/*
 * Lays out its first child at the full row width and the others after it, past the right edge,
 * then opens the menu by scrolling the row horizontally between 0 and the menu's total width.
 * onInterceptTouchEvent takes a gesture from the children once it moves sideways past the touch
 * slop, or when a tap lands on an open row's content. onTouchEvent then follows the finger and
 * snaps the row open or shut on release. The dragging flag and the down and last x positions are
 * shared by both handlers.
 */
package com.my.views.library.SwipeMenuLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is its content and whose other children are menu buttons
 * (delete) hidden at its right. Swiping the row left shows the menu: released past half the
 * menu's width it stays open, else it closes; a swipe right or a tap on the content closes it.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * The platform's distance a finger must move before the gesture counts as a drag.
     */
    private final int touchSlop;
    private float downX, lastX;
    /**
     * Set once horizontal travel passes touchSlop; reset on the next down or after a release snaps
     * the row.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sum of the measured widths of every child after the first, so it holds only after a measure
     * pass.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // The content child is forced to exactly the row's width; menu children use their own
            // width parameters.
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The row is as tall as its tallest child, within the parent's limits.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // Menu buttons that match the parent's height take the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                // A menu button asking to match the parent is measured again at the row's final
                // height, which is known only now.
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit side by side from x 0. In a 400px row with two 80px buttons, the
            // content spans 0 to 400 and the buttons 400 to 480 and 480 to 560.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is compared, so vertical scrolls stay with the children
                // and the parent.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps the enclosing list from taking over the sideways drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of opening the row.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // With a 400px row scrolled 160px open, the content shows for x below 240, so
                    // a tap there closes the menu and the tap goes no further.
                    scrollTo(0, 0);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Taking the down keeps the later events of this gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger left makes lastX exceed the new x, which raises the
                    // scroll; the result is clamped between 0 and menuWidth.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // The row snaps to whichever end is nearer; with a 160px menu, 90px opens it
                    // to 160 and 70px closes it.
                    scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                    dragging = false;
                } else if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    scrollTo(0, 0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
