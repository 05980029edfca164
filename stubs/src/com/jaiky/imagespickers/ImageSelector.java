package com.jaiky.imagespickers;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for com.jaiky.imagespickers' ImageSelector (not served here): opens the platform's
 * image picker through ImageSelectorActivity; the caller's onActivityResult gets the config's
 * request code and the chosen paths under "select_result".
 */
public class ImageSelector {
    public static final String EXTRA_RESULT = "select_result";

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class)
                .putExtra("multi", config.multiSelect)
                .putExtra("max", config.maxSize)
                .putStringArrayListExtra("paths", config.pathList)
                .putExtra("folder", config.filePath);
        activity.startActivityForResult(intent, config.requestCode);
    }
}
