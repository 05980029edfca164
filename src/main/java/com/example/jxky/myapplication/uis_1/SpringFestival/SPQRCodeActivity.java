/*
 * Shows a service code as a QR image and as text, and provides an action-bar back button. The code
 * arrives as the intent extra "service_code", which initParms stores. doBusiness then renders it,
 * so it depends on initParms having run first.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival;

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

public class SPQRCodeActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.iv_QR_code)
    ImageView iv_QR_code;
    @BindView(R.id.tv_service_num)
    TextView tv_service_num;
     /**
      * Null if the intent has no "service_code" extra; string concatenation then shows the label
      * followed by "null".
      */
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
             tv_title.setText("查看服务码");
        Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.start_icon);
        //转换成圆角
        BitmapUtils.toRoundBitmap(temp);
        //生产二维码
        Bitmap bitmap1 = EncodingUtils.createQRCode(service_code, 400, 400, null);
        // The image view gets the 400 by 400 bitmap that EncodingUtils.createQRCode produced from
        // service_code on the line above.
        iv_QR_code.setImageBitmap(bitmap1);

        // Label and code are joined with a space, for example code "A1" gives "服务码 A1".
        tv_service_num.setText("服务码 "+service_code);
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        // Back in the action bar behaves the same as the system back key.
        onBackPressed();
    }
}
