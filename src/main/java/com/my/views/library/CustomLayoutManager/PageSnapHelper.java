/*
 * Turns a fling on a list laid out by ViewPagerLayoutManager into a smooth scroll to the current
 * position or at most one position past it. onFling reads the layout manager's offset, orientation
 * and interval, measures the fling distance with the inherited gravity scroller, and passes the
 * target position to ScrollHelper.
 */
package com.my.views.library.CustomLayoutManager;

import android.support.v7.widget.RecyclerView;

public class PageSnapHelper extends CenterSnapHelper {

    public PageSnapHelper() {
        super();
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // The cast throws if the list uses any other layout manager.
        final ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        final RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }
        // At either end of a non-infinite list this returns false, so the fling is not consumed
        // here.
        if (!layoutManager.getInfinite() && (layoutManager.mOffset == layoutManager.getMaxOffset() || layoutManager.mOffset == layoutManager.getMinOffset())) {
            return false;
        }
        int minFlingVelocity = mRecyclerView.getMinFlingVelocity();
        mGravityScroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        // 1 = vertical orientation
        if (layoutManager.mOrientation == 1 && Math.abs(velocityY) > minFlingVelocity) {
            int currentPosition = layoutManager.getCurrentPositionOffset();
            // Example: a final distance of 300 with a ratio of 1 against an interval of 250 gives
            // offset 1; a shorter or backward fling gives 0, so the target stays on the current
            // position.
            int offset = mGravityScroller.getFinalY() * layoutManager.getDistanceRatio() > layoutManager.mInterval ? 1 : 0;
            // Reverse layout negates both terms, so the target moves in the opposite direction.
            ScrollHelper.smoothScrollToPosition(mRecyclerView, layoutManager, layoutManager.getReverseLayout() ? -currentPosition - offset : currentPosition + offset);
            return true;
        }
        // 0 = horizontal orientation
        if (layoutManager.mOrientation == 0 && Math.abs(velocityX) > minFlingVelocity) {
            int currentPosition = layoutManager.getCurrentPositionOffset();
            int offset = mGravityScroller.getFinalX() * layoutManager.getDistanceRatio() > layoutManager.mInterval ? 1 : 0;
            ScrollHelper.smoothScrollToPosition(mRecyclerView, layoutManager, layoutManager.getReverseLayout() ? -currentPosition - offset : currentPosition + offset);
            return true;
        }
        // Flings at or below the minimum velocity are still consumed, with no scroll started.
        return true;
    }

}
