package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for com.youth.banner's ImageLoader (not served here): the app's loaders extend it and
 * put the image at path (a URL or any object the app gave Banner.setImages) into the slide view.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
