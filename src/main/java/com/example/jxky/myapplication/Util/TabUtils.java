/*
 * Reaches the tab strip inside a TabLayout by reflection and resizes every tab in it, using
 * margins and padding converted from dp to pixels.
 */
package com.example.jxky.myapplication.Util;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/** Narrows a TabLayout's indicator by giving each tab side margins (in dp) and a padding. */
public class TabUtils {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip, int paddingDip) {
        LinearLayout strip;
        try {
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            strip = (LinearLayout) field.get(tabs);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        int left = dp(tabs, leftDip);
        int right = dp(tabs, rightDip);
        int padding = dp(tabs, paddingDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(padding, 0, padding, 0);
            // Width 0 with weight 1 splits the space left after margins equally: three tabs with
            // 20 px on each side in a 1080 px strip get (1080 - 120) / 3 = 320 px each.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * The cast drops the fraction: 10 dp at density 2.75 gives 27.5, so 27 px.
     */
    private static int dp(View view, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, view.getResources().getDisplayMetrics());
    }
}
