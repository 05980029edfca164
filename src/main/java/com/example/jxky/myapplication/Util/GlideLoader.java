package com.example.jxky.myapplication.Util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaiky.imagespickers.ImageLoader;

/**
 * The image picker's loader: a picked image's path is loaded with Glide.
 */
public class GlideLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // centerCrop fills the view and cuts off whatever falls outside it.
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
