/*
 * Shows a fixed title and renders the koi_rules HTML string resource in a web view, and the back
 * arrow closes the screen.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The koi activity's rules, shown in a web view.
 */
public class KoiGuizeActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.wb_tc_introduce)
    WebView webview;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_koi_guize;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("活动规则");
        // With no base URL given, relative links in this HTML have nothing to resolve against.
        webview.loadDataWithBaseURL(null, getString(R.string.koi_rules), "text/html", "UTF-8", null);
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        // Acts the same as the system back key.
        onBackPressed();
    }
}
