package com.example.jxky.myapplication.Util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * The banners' image loader: each slide's image (a URL) is loaded with Glide.
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide binds the request to the lifecycle of context and loads path as it is given.
        Glide.with(context).load(path).into(imageView);
    }
}
