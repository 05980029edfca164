package com.my.views.library.CustomLayoutManager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel: the items stand in one line (0 horizontal, 1 vertical), one interval apart, with
 * the current item in the middle. mOffset is how far the line has moved, so the item at position
 * p is centred when mOffset is p * mInterval; scrolling moves mOffset pixel for pixel
 * (distance ratio 1). In infinite mode the line repeats the items without end.
 */
public class ViewPagerLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    protected int mOrientation;
    protected float mOffset;
    /**
     * Whole pixels, because onLayoutChildren truncates it. It is 0 until the first layout with
     * items.
     */
    protected float mInterval;
    private boolean infinite;
    /**
     * Applied and cleared by the next layout.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(Context context, int orientation) {
        mOrientation = orientation;
    }

    /** Distance between the centres of two neighbouring items, from the size of an item. */
    protected float setInterval(int itemSize) {
        return itemSize;
    }

    /** Sets how an item looks at targetOffset pixels from the middle. */
    protected void setItemViewProperty(View itemView, float targetOffset) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        requestLayout();
    }

    public boolean getInfinite() {
        return infinite;
    }

    /** Items are laid out in their order, never reversed. */
    public boolean getReverseLayout() {
        return false;
    }

    public float getDistanceRatio() {
        return 1f;
    }

    public float getMaxOffset() {
        // The last item is centred at (count - 1) * interval. In infinite mode only the float
        // range limits the offset.
        return infinite ? Float.MAX_VALUE : (getItemCount() - 1) * mInterval;
    }

    public float getMinOffset() {
        return infinite ? -Float.MAX_VALUE : 0;
    }

    /** The position of the centred item counted along the line, beyond the item count when infinite. */
    public int getCurrentPositionOffset() {
        // Rounds to the nearest item: an offset of 450 px with an interval of 300 px gives
        // round(1.5) = 2.
        return mInterval == 0 ? 0 : Math.round(mOffset / mInterval);
    }

    /** The adapter position of the centred item. */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        // The double modulo keeps negative positions in range: line position -1 with 5 items gives
        // 4.
        return ((getCurrentPositionOffset() % count) + count) % count;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items the offset is reset, so a later refill starts at the first item.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        // Item 0's size stands for every item. Items of other sizes still get this spacing.
        View probe = recycler.getViewForPosition(0);
        addView(probe);
        measureChildWithMargins(probe, 0, 0);
        int itemSize = mOrientation == HORIZONTAL ? getDecoratedMeasuredWidth(probe) : getDecoratedMeasuredHeight(probe);
        removeAndRecycleView(probe, recycler);
        mInterval = (int) setInterval(itemSize);
        if (pendingPosition != RecyclerView.NO_POSITION) {
            mOffset = pendingPosition * mInterval;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // Clamps after data changes, e.g. going from 10 items to 4 pulls an offset beyond 3 *
        // interval back to the last item.
        mOffset = Math.max(getMinOffset(), Math.min(getMaxOffset(), mOffset));
        layoutItems(recycler);
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int space = mOrientation == HORIZONTAL ? getWidth() : getHeight();
        // Items needed on each side to fill half the space, plus one spare. A width of 1080 px
        // with an interval of 300 px gives ceil(1.8) + 1 = 3.
        int half = mInterval == 0 ? 0 : (int) Math.ceil(space / 2f / mInterval) + 1;
        if (infinite) {
            // Limited so no adapter position is laid out twice, e.g. 5 items allow 2 on each side
            // and 1 item allows none.
            half = Math.min(half, (count - 1) / 2);
        }
        int current = getCurrentPositionOffset();
        for (int i = current - half; i <= current + half; i++) {
            if (!infinite && (i < 0 || i >= count)) {
                continue;
            }
            // Turns a line position into an adapter position, wrapping negatives.
            View view = recycler.getViewForPosition(((i % count) + count) % count);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // Pixels from the middle, negative for items before the centred one.
            float targetOffset = i * mInterval - mOffset;
            if (mOrientation == HORIZONTAL) {
                int left = (int) ((getWidth() - width) / 2f + targetOffset);
                int top = (getHeight() - height) / 2;
                layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            } else {
                int left = (getWidth() - width) / 2;
                int top = (int) ((getHeight() - height) / 2f + targetOffset);
                layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            }
            setItemViewProperty(view, targetOffset);
        }
        // Copied because recycling changes the scrap list. Views not reused in this pass are
        // recycled here.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        // Clamped to the ends. Returning less than delta tells RecyclerView the edge was reached,
        // which stops a fling there.
        float target = Math.max(getMinOffset(), Math.min(getMaxOffset(), mOffset + delta));
        // The cast truncates, so a fractional part of the move is dropped.
        int consumed = (int) (target - mOffset);
        mOffset += consumed;
        layoutItems(recycler);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler) : 0;
    }
}
