/*
 * Shows one service code as both a QR code and a barcode. initParms reads the code from the
 * launching intent's Service_code extra. doBusiness then builds a 400×400 QR bitmap, passing the
 * start icon after BitmapUtils.toRoundBitmap, and a 600×80 barcode. It places each bitmap in its
 * image view.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.BitmapUtils;
import com.example.jxky.myapplication.Util.EncodingUtils;

public class QRActivity extends MyBaseAcitivity {

    private String Service_code;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.iv_bar_code)
    ImageView iv_bar_cade;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    @Override
    public void initParms(Bundle parms) {
        // This is null when the extra is absent, and both encoders below would then receive null.
        Service_code = getIntent().getStringExtra("Service_code");

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_qr;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("服 务 码");
        // The icon is decoded from resources on every call and handed to the QR encoder.
        Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.start_icon);
        Bitmap b = BitmapUtils.toRoundBitmap(temp);
        Bitmap bitmap1 = EncodingUtils.createQRCode(Service_code, 400, 400,b);
        iv_qr_code.setImageBitmap(bitmap1);

        Bitmap bitmap2 = EncodingUtils.createBarcode(Service_code, 600, 80, true);
        iv_bar_cade.setImageBitmap(bitmap2);
    }

    /**
     * Bound to the action bar back view; a tap acts like the system back key.
     */
    @OnClick(R.id.tv_actionbar_back)
    public void back() {

        onBackPressed();
    }
}
