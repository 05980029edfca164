/*
 * Checks that the service-code screen renders the code from its intent both as a QR code and as a
 * bar code, decoding each image view with QRCodeActivityTest.decode.
 */
package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.jxky.myapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives the drawn bitmaps real pixels for the decoder to read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRActivityTest {

    @Test
    public void theServiceCodeShowsAsQrAndBarCode() throws Exception {
        // as the order detail's "查看服务码" starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRActivity.class).putExtra("Service_code", "88812345");
        QRActivity activity = Robolectric.buildActivity(QRActivity.class, intent).setup().get();

        // Both formats must decode back to exactly the same string.
        assertEquals("88812345", QRCodeActivityTest.decode(activity.findViewById(R.id.iv_qr_code)));
        assertEquals("88812345", QRCodeActivityTest.decode(activity.findViewById(R.id.iv_bar_code)));
    }
}
