package com.my.views.library.CustomLayoutManager;

import android.support.v7.widget.RecyclerView;

/** Scrolls a carousel smoothly until the item at a position of its line is centred. */
class ScrollHelper {

    static void smoothScrollToPosition(RecyclerView recyclerView, ViewPagerLayoutManager layoutManager, int targetPosition) {
        // Pixels left to scroll: target 3 with an interval of 300 px and an offset of 750 px gives
        // 150.
        int delta = (int) ((targetPosition * layoutManager.mInterval - layoutManager.mOffset) / layoutManager.getDistanceRatio());
        // Already centred, so no scroll is started.
        if (delta == 0) {
            return;
        }
        if (layoutManager.mOrientation == ViewPagerLayoutManager.VERTICAL) {
            recyclerView.smoothScrollBy(0, delta);
        } else {
            recyclerView.smoothScrollBy(delta, 0);
        }
    }
}
