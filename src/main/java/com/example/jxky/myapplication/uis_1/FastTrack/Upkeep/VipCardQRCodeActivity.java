/*
 * Reads the service code from the intent, draws it as a 400 by 400 QR bitmap through EncodingUtils
 * and shows it with the code as text underneath. The code is not checked here, so what
 * EncodingUtils does with a null or empty code decides what appears.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.EncodingUtils;

/**
 * The service code of a member-card equity ("service_code", from QRCodeBean) as a QR code, with
 * its text, for the shop to scan.
 */
public class VipCardQRCodeActivity extends MyBaseAcitivity {

    private String service_code;

    @Override
    public void initParms(Bundle parms) {
        service_code = getIntent().getStringExtra("service_code");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_qr_code;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText("查看服务码");
        // The bitmap is built once, so the code stays the same for the whole life of this screen.
        Bitmap bitmap = EncodingUtils.createQRCode(service_code, 400, 400, null);
        ((ImageView) findViewById(R.id.iv_QR_code)).setImageBitmap(bitmap);
        ((TextView) findViewById(R.id.tv_service_num)).setText("服务码 " + service_code);
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
