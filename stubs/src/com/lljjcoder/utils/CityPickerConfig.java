package com.lljjcoder.utils;

import android.content.Context;

import com.lljjcoder.citywheel.CityConfig;

/** Stand-in for com.lljjcoder's CityPickerConfig (not served here): the picker's default config. */
public class CityPickerConfig {
    public CityConfig getCityPickerConfig(Context context) {
        return new CityConfig("选择地区");
    }
}
