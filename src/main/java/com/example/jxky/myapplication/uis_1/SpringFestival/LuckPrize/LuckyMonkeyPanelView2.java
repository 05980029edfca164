package com.example.jxky.myapplication.uis_1.SpringFestival.LuckPrize;

import android.content.Context;
import android.util.AttributeSet;

import com.example.jxky.myapplication.uis_2.Koiactivities.LuckPan.LuckyMonkeyPanelView;

/**
 * The Spring Festival's lucky-draw panel: the same eight-cell panel as the koi draw's.
 */
public class LuckyMonkeyPanelView2 extends LuckyMonkeyPanelView {

    /**
     * This is the only constructor, so the view can be inflated from XML but not created from a
     * Context alone.
     */
    public LuckyMonkeyPanelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
