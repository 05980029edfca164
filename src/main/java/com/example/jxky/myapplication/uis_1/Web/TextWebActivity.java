/*
 * Sets the title and renders the content extra as an HTML string, not as a URL. The back button
 * returns to the caller.
 */
package com.example.jxky.myapplication.uis_1.Web;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;

/**
 * Shows the HTML text that its caller hands over as the "content" extra (the balance mall's
 * announcement article).
 */
public class TextWebActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.wb_tc_introduce)
    WebView webview;
    private String content;

    @Override
    public void initParms(Bundle parms) {
        content = getIntent().getStringExtra("content");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_text_web;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("活动公告");
        // Unlike loadData, this takes the UTF-8 HTML text, with characters such as '#' and '%', as
        // it is. With a null base URL, relative links and images in the HTML do not resolve.
        webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }
}
