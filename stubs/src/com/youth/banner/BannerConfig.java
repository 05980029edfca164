package com.youth.banner;

/**
 * Stand-in for com.youth.banner's BannerConfig (not served here): the indicator styles and
 * positions that Banner.setBannerStyle and setIndicatorGravity take.
 */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
