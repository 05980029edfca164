package com.example.jxky.myapplication.Util;

import android.content.Context;

/** Converts dp to pixels for the screen's density. */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 1.5 is 15 px, 1 dp at 2.75 is 3
        // px.
        return (int) (dp * density + 0.5f);
    }
}
