package com.my.views.library.CustomLayoutManager;

import android.content.Context;
import android.view.View;

/** The carousel whose centred item is full size and whose neighbours shrink to 80 percent. */
public class ScaleLayoutManager extends ViewPagerLayoutManager {
    private static final float MIN_SCALE = 0.8f;

    public ScaleLayoutManager(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        // Distance measured in items and capped at 1. An offset of 150 px with an interval of 300
        // px gives 0.5, which means a scale of 0.9.
        float distance = Math.min(1f, Math.abs(targetOffset) / mInterval);
        float scale = 1f - (1f - MIN_SCALE) * distance;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
