/*
 * Takes the card name and detail text from the intent and shows them in the action-bar title and a
 * text view; the back arrow leaves the screen. No request is made, so everything shown comes from
 * the two extras.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;

/**
 * A member card's details: its name ("vip_name") as the title and its detail text ("detail",
 * HTML from the card list).
 */
public class VipCardDetailsActivity extends MyBaseAcitivity {

    private String detail;
    private String vip_name;

    @Override
    public void initParms(Bundle parms) {
        detail = getIntent().getStringExtra("detail");
        vip_name = getIntent().getStringExtra("vip_name");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_card_details;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText(vip_name);
        TextView tv_detail = findViewById(R.id.tv_vip_detail);
        // A null or empty detail shows nothing; any other value is parsed as HTML, so tags such as
        // <p> render as styling instead of showing as text.
        tv_detail.setText(TextUtils.isEmpty(detail) ? "" : Html.fromHtml(detail));
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
