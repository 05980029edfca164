/*
 * Snaps a ViewPagerLayoutManager carousel so an item ends up centred. attachToRecyclerView must
 * run first: it stores the RecyclerView, builds the decelerating Scroller and registers this fling
 * listener and the scroll listener. A fling becomes a whole number of item steps from the centred
 * position. When a scroll that moved anything goes idle, the nearest item is brought back to the
 * centre. Both paths end in ScrollHelper.smoothScrollToPosition.
 */
package com.my.views.library.CustomLayoutManager;

import android.support.v7.widget.RecyclerView;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * Makes a carousel (ViewPagerLayoutManager) stop with an item in the middle: a fling goes on to
 * the item where it would have ended, and a drag that stops between two items moves on to the
 * nearer one.
 */
public class CenterSnapHelper extends RecyclerView.OnFlingListener {
    protected RecyclerView mRecyclerView;
    protected Scroller mGravityScroller;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        // Set by any movement and cleared at idle, so only an idle state that follows real
        // movement starts a snap.
        private boolean scrolled;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                snapToCenter();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mGravityScroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());
        recyclerView.setOnFlingListener(this);
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) mRecyclerView.getLayoutManager();
        // Returning false leaves the fling to RecyclerView; mInterval is checked because it
        // divides the distance below.
        if (layoutManager == null || mRecyclerView.getAdapter() == null || layoutManager.mInterval == 0) {
            return false;
        }
        // In finite mode a fling that starts at either end is not handled here.
        if (!layoutManager.getInfinite() && (layoutManager.mOffset == layoutManager.getMaxOffset() || layoutManager.mOffset == layoutManager.getMinOffset())) {
            return false;
        }
        int minFlingVelocity = mRecyclerView.getMinFlingVelocity();
        // Simulates the fling from 0 without bounds, so the final X or Y is the distance it would
        // travel.
        mGravityScroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        int distance;
        if (layoutManager.mOrientation == ViewPagerLayoutManager.VERTICAL && Math.abs(velocityY) > minFlingVelocity) {
            distance = mGravityScroller.getFinalY();
        } else if (layoutManager.mOrientation == ViewPagerLayoutManager.HORIZONTAL && Math.abs(velocityX) > minFlingVelocity) {
            distance = mGravityScroller.getFinalX();
        } else {
            return false;
        }
        // E.g. distance 750, ratio 1 and interval 300 give round(2.5) = 3 items past the current
        // one.
        int steps = Math.round(distance * layoutManager.getDistanceRatio() / layoutManager.mInterval);
        ScrollHelper.smoothScrollToPosition(mRecyclerView, layoutManager, layoutManager.getCurrentPositionOffset() + steps);
        return true;
    }

    private void snapToCenter() {
        ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager.mInterval > 0) {
            // E.g. offset 420 with interval 300 rounds to position 1, so the carousel scrolls back
            // 120 px.
            ScrollHelper.smoothScrollToPosition(mRecyclerView, layoutManager, layoutManager.getCurrentPositionOffset());
        }
    }
}
