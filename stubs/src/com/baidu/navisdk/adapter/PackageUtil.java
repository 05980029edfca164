package com.baidu.navisdk.adapter;

import android.os.Environment;

/** Stand-in for the Baidu navigation SDK's PackageUtil (not served here). */
public class PackageUtil {
    /** The external storage's path, or null when none is mounted. */
    public static String getSdcardDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return null;
    }
}
