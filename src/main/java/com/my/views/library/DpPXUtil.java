package com.my.views.library;

import android.content.Context;

/** Converts sizes in dp to pixels of the device's screen. */
public class DpPXUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 1 dp at density 1.5 gives 2.
        return (int) (dpValue * scale + 0.5f);
    }
}
