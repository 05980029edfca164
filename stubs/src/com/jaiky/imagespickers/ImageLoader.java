package com.jaiky.imagespickers;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Stand-in for com.jaiky.imagespickers' ImageLoader (not served here): how the app loads a
 * picked image's path into a view; the app's GlideLoader implements it.
 */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
