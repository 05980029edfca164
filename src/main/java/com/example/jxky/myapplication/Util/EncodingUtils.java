package com.example.jxky.myapplication.Util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** Draws QR codes (with an optional logo in the middle) and CODE-128 bar codes with zxing. */
public class EncodingUtils {

    /** A QR code of content, widthPix x heightPix; null if it can't be encoded. */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logoBm) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 so that text outside Latin-1, such as Chinese, is encoded unchanged.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // High correction keeps the code readable under a logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone of one module, narrower than zxing's default.
        hints.put(EncodeHintType.MARGIN, 1);
        // The bitmap from encode is newly created and mutable, so the logo can be drawn on it.
        Bitmap bitmap = encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        if (bitmap != null && logoBm != null) {
            // The logo takes a fifth of the code's width, in its centre.
            float scale = widthPix / 5f / logoBm.getWidth();
            Canvas canvas = new Canvas(bitmap);
            // Scaling about the centre keeps the centred logo centred: for 500 px and a 250 px
            // logo the scale is 0.4, so the logo is 100 px wide.
            canvas.scale(scale, scale, widthPix / 2f, heightPix / 2f);
            canvas.drawBitmap(logoBm, (widthPix - logoBm.getWidth()) / 2f, (heightPix - logoBm.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    /** A CODE-128 bar code of content; with displayCode the content is written under it. */
    public static Bitmap createBarcode(String content, int desiredWidth, int desiredHeight, boolean displayCode) {
        Bitmap barcode = encode(content, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, null);
        // A failed encode gives null, which is handed back as it is.
        if (barcode == null || !displayCode) {
            return barcode;
        }
        // Text is a third of the bar height and the bitmap grows by one and a half times that: 300
        // px bars get 100 px text on a 450 px bitmap, with the baseline at 425.
        int textSize = desiredHeight / 3;
        Bitmap bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight + textSize * 3 / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(content, desiredWidth / 2f, desiredHeight + textSize * 5 / 4f, paint);
        return bitmap;
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height,
                                 Map<EncodeHintType, Object> hints) {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // The matrix can be larger than asked when the code needs more modules than the size
        // holds, so its own size is used.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major: row y starts at index y * w.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
