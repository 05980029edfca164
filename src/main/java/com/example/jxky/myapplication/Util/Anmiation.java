package com.example.jxky.myapplication.Util;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/** Shakes a view sideways, to point at a field that is empty or wrong. */
public class Anmiation {

    public static void Sharke(View view) {
        // CycleInterpolator(5) swings the view five times either side of its place, up to 10 px,
        // within the 500 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
