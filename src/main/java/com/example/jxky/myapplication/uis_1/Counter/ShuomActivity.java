package com.example.jxky.myapplication.uis_1.Counter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Constants;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.my.views.library.NumberProgress.NumberProgressBar;

public class ShuomActivity extends MyBaseAcitivity {

    private ImageView imgBack;


    private TextView tvTitle, tvLeft, tvRight, tv_actionbar_title;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.npb)
    NumberProgressBar npb;

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    private String type, url;

    @Override
    public void initParms(Bundle parms) {
        // The prefix ends with an empty user-id query value that LoazyData fills: type 3 with user
        // 88 gives .../verification/index.html?userId=88. Types 1 and 4 share the same page, and
        // type 2 names its parameter user_Id.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            url = "https://h5.example/appHtml/answer/check.html?userId=";
        } else if (type.equals("2")) {
            url = "https://h5.example/appHtml/verification/Counterfeiting.html?user_Id=";
        } else if (type.equals("3")) {
            url = "https://h5.example/appHtml/verification/index.html?userId=";
        } else if (type.equals("4")) {
            url = "https://h5.example/appHtml/answer/check.html?userId=";
        } else if (type.equals("5")) {
            url = "https://h5.example/appHtml/verification/report_notes.html?userId=";
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shuoming;
    }

    @Override
    public void doBusiness(Context mContext) {
        initSetting();
        initView();
    }

    /**
     * Geolocation is switched on here and answered by mWebChromeClient. JavaScript, DOM storage,
     * database and app cache are enabled, and pages fit the screen with pinch zoom but no zoom
     * buttons.
     */
    private void initSetting() {
        WebSettings webSettings = webView.getSettings();
        // 开启定位
        webSettings.setGeolocationEnabled(true);
        webView.setWebChromeClient(mWebChromeClient);

        webSettings.setJavaScriptEnabled(true);
        //表示支持js
        webSettings.setBlockNetworkImage(false);//是否显示网络图像


        webSettings.setLoadWithOverviewMode(true);
        // 打开页面时， 自适应屏幕
        webSettings.setSupportZoom(true);
        // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 设置启用内置的缩放装置
        webSettings.setDisplayZoomControls(false);
        // 不显示缩放按钮
        webSettings.setUseWideViewPort(true);
        // 将图片调整到合适的大小
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //支持播放插件
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Pages loaded from file URLs may not read other files or other-origin content, while
        // general file access stays enabled.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDomStorageEnabled(true);////设置dom storage api可用
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //以下是缓存
        webSettings.setDatabaseEnabled(true);//打开本地数据库存储提供JS调用

        // One directory under the app's private files dir serves as both the database path and the
        // app cache path.
        String cacheDirPath = getFilesDir().getAbsolutePath() + Constants.WEBVIEWCACHEDIR;

        //设置数据库缓存路径
        webSettings.setDatabasePath(cacheDirPath);
        //设置 Application Caches 缓存目录
        webSettings.setAppCachePath(cacheDirPath);
        //设置Application Caches缓存可用
        webSettings.setAppCacheEnabled(true);
    }

    /**
     * Grants every origin's location request and asks the WebView to remember the grant. It is
     * created at construction, so it exists before initSetting installs it and before the later
     * client forwards to it.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // 这个是js中获取定位权限
            callback.invoke(origin, true, true);
        }

    };

    @Override
    public View bindView() {
        return null;
    }


    /**
     * Looks views up directly rather than through the bound tv_title and tv_back fields; the left
     * text closes this screen.
     */
    private void initView() {

        tvTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        tvRight = (TextView) findViewById(R.id.tv_actionbar_right);
        tvLeft = (TextView) findViewById(R.id.tv_actionbar_back);
        imgBack = (ImageView) findViewById(R.id.iv_actionbar_right);
        imgBack.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tvLeft.setText("打假活动");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Loading here instead of once in doBusiness means the page reloads every time the screen
        // comes back into view.
        LoazyData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    private void LoazyData() {
        webView.loadUrl(url + SPUtils.getUserID());
        // A new WebViewClient and WebChromeClient are set on every call, replacing those from
        // earlier calls and from initSetting.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                boolean handled = false;
                if (url.contains("android://jxky/?")) {
                    String arg1 = uri.getQueryParameter("arg1");
                    String arg2 = uri.getQueryParameter("arg2");

                    Intent Intent5 = new Intent(ShuomActivity.this, GodsXqActivity.class);
                    Intent5.putExtra("type", arg1);
                    Intent5.putExtra("godsId", arg2);
                    startActivity(Intent5);
                    handled = true;
                } else {
                    // Other URLs are loaded into the same view, and the super call supplies the
                    // returned value.
                    view.loadUrl(url);
                    handled = super.shouldOverrideUrlLoading(view, url);
                }

                return handled;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                Log.i("访问路径", url);
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100; the bar shows the value until it reaches 100 and
                // then hides.
                if (progress < 100) {

                    npb.setVisibility(View.VISIBLE);
                    npb.setProgress(progress);

                } else {
                    npb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Replacing the chrome client would drop the location handler, so the prompt is
                // forwarded to mWebChromeClient.
                mWebChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            }

        });
    }


    //销毁Webview
    @Override
    public void onDestroy() {
        super.onDestroy();

        // CookieSyncManager must be created before its getInstance can be used; all WebView
        // cookies are removed and then synced.
        CookieSyncManager.createInstance(MyApp.getInstance());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();



        // Loading stops and both clients are detached before destroy, so no callback reaches a
        // destroyed view; destroy comes last because the view is unusable after it.
        webView.stopLoading();
        webView.clearCache(true);
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
    }


}
