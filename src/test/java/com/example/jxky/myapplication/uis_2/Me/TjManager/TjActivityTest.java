/*
 * Opens the recommend-a-friend activity for UserID "7" and decodes the QR image it shows with
 * ZXing. The decoded text must match the expected referral text, which ends in that ID, and the
 * back button must then finish the activity.
 */
package com.example.jxky.myapplication.uis_2.Me.TjManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recommend a friend: the QR code carries the referral link with the user's id. */
@RunWith(RobolectricTestRunner.class)
public class TjActivityTest {

    @Test
    public void theQrCodeCarriesTheUsersReferralLink() throws Exception {
        Debounce.reset();
        MyApp.sp.edit().putString("UserID", "7").commit();
        TjActivity activity = Robolectric.buildActivity(TjActivity.class).setup().get();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_QR)).getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] argb = new int[w * h];
        // getPixels with stride w copies the whole bitmap as ARGB ints, with pixel (x, y) at index
        // y * w + x.
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        // RGBLuminanceSource turns those pixels into luminance and HybridBinarizer turns them into
        // black and white; decode throws if no QR code is found.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, argb)))).getText();
        assertEquals("http://www.referral.example/?tjr=7", url);

        Debounce.click(activity.findViewById(R.id.tv_tj_back));
        assertTrue(activity.isFinishing());
    }
}
