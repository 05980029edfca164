/*
 * Shows a store's service-code screen: a white-styled action bar, and the shop name, hours,
 * address, image and reminder text from the launching intent. It also shows the service number and
 * a 400×400 QR code for it. initParms copies six string extras into fields, and doBusiness fills
 * the views from those fields, so initParms must have run first. The shop image is loaded with
 * Glide, and tapping the back view behaves like the back key.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.BitmapUtils;
import com.example.jxky.myapplication.Util.EncodingUtils;

public class QRCodeActivity extends MyBaseAcitivity {

    private String Service_code, shop_name, time, address, reminder;
    @BindView(R.id.iv_QR_code)
    ImageView iv_QR_code;
    @BindDrawable(R.drawable.tab_icon_fh)
    Drawable backDrawable;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_time)
    TextView tv_shop_time;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_service_num)
    TextView tv_service_num;
    private String shopImagUrl;

    @Override
    public void initParms(Bundle parms) {
        // Any absent extra is null; the concatenations below then show the label followed by
        // "null".
        Service_code = getIntent().getStringExtra("Service_code");
        shop_name = getIntent().getStringExtra("shop_name");
        time = getIntent().getStringExtra("time");
        address = getIntent().getStringExtra("address");
        shopImagUrl = getIntent().getStringExtra("shopImagUrl");
        reminder = getIntent().getStringExtra("reminder");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_service_qr;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setTextColor(Color.WHITE);
        tv_title.setText("查看服务码");
        // The text is cleared so only the back drawable shows, placed at the start edge at its
        // intrinsic size.
        tv_back.setText("");
        tv_back.setTextColor(Color.WHITE);
        tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(backDrawable, null, null, null);

        tv_shop_name.setText(shop_name);
        tv_shop_time.setText("营业时间: " + time);
        tv_shop_address.setText("门店地址:" + address);
        // Glide loads the URL asynchronously, tied to this activity's lifecycle.
        Glide.with(this)
                .load(shopImagUrl)
                .into(iv_shop);
        tv_notice.setText(reminder);
        tv_service_num.setText("服务号:" + Service_code);
        Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.start_icon);
        Bitmap b = BitmapUtils.toRoundBitmap(temp);
        // Encodes Service_code at 400×400 pixels, passing no bitmap as the last argument.
        Bitmap bitmap1 = EncodingUtils.createQRCode(Service_code, 400, 400, null);
        iv_QR_code.setImageBitmap(bitmap1);
    }

    /**
     * Bound to the same back view whose text and drawable were restyled in doBusiness.
     */
    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }
}
