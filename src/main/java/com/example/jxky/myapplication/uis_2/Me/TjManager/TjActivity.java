/*
 * Shows the current user's referral QR code. doBusiness builds a URL that carries the user ID from
 * SPUtils and encodes it with EncodingUtils into a 300 by 300 bitmap. The app's start icon is
 * decoded as the centre logo, and the result is put into iv_QR. The back label, wired through the
 * binding class, just calls onBackPressed.
 */
package com.example.jxky.myapplication.uis_2.Me.TjManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.EncodingUtils;
import com.example.jxky.myapplication.Util.SPUtils;

public class TjActivity extends MyBaseAcitivity {
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_tj;
    }

    @Override
    public void doBusiness(Context mContext) {
        ImageView iv_QR = (ImageView) findViewById(R.id.iv_QR);
        String url="http://www.referral.example/?tjr="+SPUtils.getUserID();

        Bitmap logoBit = BitmapFactory.decodeResource(getResources(), R.drawable.start_icon);
        Bitmap bitmap = EncodingUtils.createQRCode(url, 300, 300, logoBit);
        iv_QR.setImageBitmap(bitmap);
    }
    @OnClick(R.id.tv_tj_back)
    public void back(){
        onBackPressed();
    }
}
