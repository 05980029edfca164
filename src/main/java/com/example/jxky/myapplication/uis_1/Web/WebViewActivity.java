package com.example.jxky.myapplication.uis_1.Web;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;

/**
 * Shows the web page whose address is the "params" extra (the lottery after a review, the
 * insurance page), its links opening in the same view.
 */
public class WebViewActivity extends MyBaseAcitivity {

    private String url;

    @Override
    public void initParms(Bundle parms) {
        // The address comes in as "params". It is null if the opener left it out.
        url = getIntent().getStringExtra("params");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void doBusiness(Context mContext) {
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // Pages shown here run their JavaScript. The plain WebViewClient keeps followed links in
        // this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
