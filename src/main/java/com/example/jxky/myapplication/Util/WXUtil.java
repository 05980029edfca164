package com.example.jxky.myapplication.Util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Helpers for WeChat messages. */
public class WXUtil {

    /** The bitmap as PNG bytes (a message's thumbData); the bitmap is recycled if asked. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // The bitmap is recycled only after compressing, when its bytes are already in output.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
