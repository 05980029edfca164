package com.my.views.library.CustomView;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A scroll view whose descendants tagged "sticky" (android:tag="sticky") stop at stickTop pixels
 * below its top once scrolled up to there, and stay pinned there while the rest scrolls on.
 */
public class StickyScrollView extends NestedScrollView {
    private static final String STICKY_TAG = "sticky";

    private int stickTop;
    private OnScrollChangedListener onScrollListener;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickTop(int stickTop) {
        this.stickTop = stickTop;
        // Reapplied at once so the new offset shows without waiting for a scroll.
        pin(this, 0);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pin(this, 0);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /** Moves each sticky view below group, whose top is top in the scrolled content, to its place. */
    private void pin(ViewGroup group, int top) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Tops add up through the nesting, giving the child's top in the scrolled content.
            int childTop = top + child.getTop();
            if (STICKY_TAG.equals(child.getTag())) {
                // Never negative. E.g. scrollY 500, stickTop 100, childTop 400: translation 200,
                // so the view draws at 600, 100 px below the visible top.
                child.setTranslationY(Math.max(0, getScrollY() + stickTop - childTop));
                // Raises it above the siblings it now slides over.
                child.setTranslationZ(1);
            } else if (child instanceof ViewGroup) {
                // Nested groups are searched too, but not the inside of a sticky view.
                pin((ViewGroup) child, childTop);
            }
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
