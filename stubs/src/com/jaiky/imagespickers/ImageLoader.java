package com.jaiky.imagespickers;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for com.jaiky.imagespickers' ImageLoader (not served here): how the app loads a
 * picked image's path into a view; the app's GlideLoader implements it.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
