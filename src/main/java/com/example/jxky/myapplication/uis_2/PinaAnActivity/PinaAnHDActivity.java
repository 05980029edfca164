/*
 * Shows a static rules page from its layout. initView hides the action bar's title, right text and
 * right image, and relabels the back text as "活动规则"; tapping that text closes the page and returns
 * to the screen that opened it.
 */
package com.example.jxky.myapplication.uis_2.PinaAnActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;

/**
 * description：平安活动
 */
public class PinaAnHDActivity extends MyBaseAcitivity {
    private TextView tv_actionbar_title;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvLeft;
    private ImageView imgBack;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pina_an_hd;
    }

    @Override
    public void doBusiness(Context mContext) {
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        tvRight = (TextView) findViewById(R.id.tv_actionbar_right);
        // The back text view is reused as the page label, so the label itself is the only way back
        // besides the system button.
        tvLeft = (TextView) findViewById(R.id.tv_actionbar_back);
        imgBack = (ImageView) findViewById(R.id.iv_actionbar_right);
        imgBack.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tvLeft.setText("活动规则");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
