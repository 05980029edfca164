package com.example.jxky.myapplication.Util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/** Facts of the device and of the installed app. */
public class DeviceUtil {

    /** The app's versionName from the package manager, or null if it can't be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The height in pixels of the system's navigation bar, 0 if the system names none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // Looked up by name among the system's resources; an id of 0 means the system has no such
        // dimen.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Whether the device shows an on-screen navigation bar. */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // False when the system has no such resource.
        return id > 0 && res.getBoolean(id);
    }
}
