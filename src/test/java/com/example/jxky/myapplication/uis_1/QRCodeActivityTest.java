/*
 * Starts the order-list service-code screen with a shop's details. It checks that the QR image
 * decodes back to the service code and that the number and opening hours are labelled. decode is
 * shared with QRActivityTest, which reads both a QR code and a bar code through it.
 */
package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes the generated bitmap hold pixels that ZXing can scan.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivityTest {

    /**
     * Copies the view's bitmap into an int array row by row, with the stride equal to the width,
     * and wraps it as an RGB luminance source. It then binarizes the image and lets
     * MultiFormatReader try each format it supports, returning the decoded text. It expects a
     * BitmapDrawable and throws when no code is found, so a blank image fails the test instead of
     * returning null.
     */
    static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void theServiceCodeShowsAsQrCodeWithTheShop() throws Exception {
        // as the order list's "查看服务码" starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class)
                .putExtra("Service_code", "88812345").putExtra("shop_name", "健行快养自营店")
                .putExtra("time", "09:00~18:00").putExtra("address", "人民中路88号").putExtra("reminder", "请到店出示");
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();

        assertEquals("88812345", decode(activity.findViewById(R.id.iv_QR_code)));
        assertEquals("服务号:88812345", ((TextView) activity.findViewById(R.id.tv_service_num)).getText().toString());
        assertEquals("营业时间: 09:00~18:00", ((TextView) activity.findViewById(R.id.tv_shop_time)).getText().toString());
    }
}
