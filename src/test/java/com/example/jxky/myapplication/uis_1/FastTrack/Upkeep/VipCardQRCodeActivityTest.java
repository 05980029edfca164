/*
 * Opens VipCardQRCodeActivity with a service code, checks the label, then reads the pixels of the
 * image view's bitmap and decodes them with ZXing to show that the drawn QR code holds the same
 * code. Native graphics mode makes Robolectric draw real pixels into bitmaps, which the decode
 * depends on.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A card's service code as a QR code that reads back to the code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipCardQRCodeActivityTest {

    @Test
    public void theQrCodeReadsBackToTheServiceCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipCardQRCodeActivity.class);
        intent.putExtra("service_code", "JX2026121300301");
        VipCardQRCodeActivity activity = Robolectric.buildActivity(VipCardQRCodeActivity.class, intent).setup().get();
        // The label puts 服务码 and a space in front of the code.
        assertEquals("服务码 JX2026121300301", ((TextView) activity.findViewById(R.id.tv_service_num)).getText().toString());

        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_QR_code)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row after row, with the bitmap width as stride.
        // That is the layout RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white for the reader.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // QRCodeReader throws if it finds no code, which also fails the test.
        assertEquals("JX2026121300301", new QRCodeReader().decode(image).getText());
    }
}
