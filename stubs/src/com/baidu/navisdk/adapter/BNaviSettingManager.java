package com.baidu.navisdk.adapter;

import android.os.Bundle;

/** Stand-in for the Baidu navigation SDK's BNaviSettingManager (not served here): there is no engine to set up. */
public class BNaviSettingManager {
    public static void setNaviSdkParam(Bundle params) {
    }
}
