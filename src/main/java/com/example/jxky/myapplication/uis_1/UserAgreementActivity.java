/*
 * Sets the title and the back button, then loads the agreement address read in initParms into a
 * WebView. onDestroy destroys that WebView when the activity goes away.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;

/**
 * The user agreement and privacy policy: loads the page whose address the "content" extra holds
 * (the agreement's android_url) in a WebView.
 */
public class UserAgreementActivity extends MyBaseAcitivity {

    private WebView webview;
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
        return R.layout.activity_user_agreement;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText("用户协议和隐私政策");
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webview = (WebView) findViewById(R.id.wv_user_agreement);
        // A plain WebViewClient keeps tapped links inside this WebView instead of handing them to
        // another app. JavaScript stays off, which is the WebView default.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy frees the WebView's native resources, so the view must not be touched after this
        // line.
        webview.destroy();
    }
}
