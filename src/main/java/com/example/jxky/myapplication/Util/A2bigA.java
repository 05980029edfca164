package com.example.jxky.myapplication.Util;

import android.text.method.ReplacementTransformationMethod;

/** Shows the lower-case letters of a field in upper case (ID and plate numbers). */
public class A2bigA extends ReplacementTransformationMethod {

    /**
     * The arrays run in step, so LOWER[i] is shown as UPPER[i]; only the display changes and the
     * text keeps its case.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
