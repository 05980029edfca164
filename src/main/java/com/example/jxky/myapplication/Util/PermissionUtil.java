/*
 * The get*Permissions methods only send a request. The screen receives the system's answer in its
 * own result callback and passes it on to onRequestPermissionsResult, with itself as the
 * callbacks. That method splits the answer and calls the callbacks with the same request code.
 */
package com.example.jxky.myapplication.Util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: checks, the requests that the screens make, and the sorting of the answer
 * into the granted and the denied for the screen's OnRequestPermissionsResultCallbacks.
 */
public class PermissionUtil {

    /**
     * isAllGranted and isAllDenied tell whether the other list of the same answer was empty.
     */
    public interface OnRequestPermissionsResultCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted);

        void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied);
    }

    /**
     * With no permissions given the loop is skipped, so the result is true.
     */
    public static boolean hasPermissons(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * requestCode comes back unchanged in the answer, which lets the screen tell the requests
     * apart.
     */
    public static void getCameraPermissions(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    public static void getLocationPermissions(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    }

    public static void getExternalStoragePermissions(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    /** Hands the answer of a request on: the granted ones, then the denied ones, each if any. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  OnRequestPermissionsResultCallbacks callbacks) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults is read at the same index, so it must be at least as long as permissions.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Example: CAMERA granted and READ_EXTERNAL_STORAGE denied gives
        // onPermissionsGranted(code, [CAMERA], false), then onPermissionsDenied(code,
        // [READ_EXTERNAL_STORAGE], false). When all are granted, only the first call is made, with
        // true. An empty answer, as when the request is interrupted, calls neither.
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied, granted.isEmpty());
        }
    }
}
