/*
 * Opens QRActivity with a service code in its Intent and checks what MyBaseAcitivity's setup
 * yields: the title, a QR code and a Code 128 bar code that both decode back to that code, and a
 * back label that finishes the screen. A second test opens three screens, destroys the middle one,
 * and checks that ActivityManagerUtils.finishActivityclass finishes only the ones still open.
 */
package com.example.jxky.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jxky.myapplication.Util.ActivityManagerUtils;
import com.example.jxky.myapplication.uis_1.QRActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** QRActivity, a screen built through MyBaseAcitivity, as the order screens open it. */
@RunWith(RobolectricTestRunner.class)
public class MyBaseAcitivityTest {

    /**
     * setup() runs create, start, resume and visible, so by the time this returns the views are
     * bound and both codes drawn.
     */
    private static ActivityController<QRActivity> open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRActivity.class);
        intent.putExtra("Service_code", code);
        return Robolectric.buildActivity(QRActivity.class, intent).setup();
    }

    /**
     * The view must hold a BitmapDrawable, or the cast throws. getPixels fills one ARGB int per
     * pixel, row after row with stride w; RGBLuminanceSource turns these into grey levels, and
     * HybridBinarizer splits them into black and white for the zxing readers.
     */
    private static BinaryBitmap pixels(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, argb);
        return new BinaryBitmap(new HybridBinarizer(source));
    }

    @Test
    public void theExtrasReachInitParmsAndTheViewsAreBoundBeforeDoBusiness() throws Exception {
        QRActivity activity = open("SC20261213").get();

        assertEquals("服 务 码", ((TextView) activity.findViewById(R.id.tv_actionbar_title)).getText().toString());
        // The QR code, logo and all, and the bar code read back as the service code.
        assertEquals("SC20261213", new QRCodeReader().decode(pixels((ImageView) activity.findViewById(R.id.iv_qr_code))).getText());
        assertEquals("SC20261213", new Code128Reader().decode(pixels((ImageView) activity.findViewById(R.id.iv_bar_code))).getText());

        // isFinishing turns true as soon as finish() is called, before any later lifecycle step
        // runs.
        activity.findViewById(R.id.tv_actionbar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishActivityclassClosesTheOpenScreensOfThatClassOnly() {
        QRActivity first = open("A1").get();
        ActivityController<QRActivity> gone = open("A2");
        // This screen is destroyed before the call, so finishActivityclass must not reach it, and
        // its isFinishing stays false below.
        gone.pause().stop().destroy();
        QRActivity third = open("A3").get();
        assertFalse(first.isFinishing());

        // The two QRActivity screens still open both end up finishing.
        ActivityManagerUtils.getInstance().finishActivityclass(QRActivity.class);

        assertTrue(first.isFinishing());
        assertTrue(third.isFinishing());
        assertFalse(gone.get().isFinishing());
    }
}
