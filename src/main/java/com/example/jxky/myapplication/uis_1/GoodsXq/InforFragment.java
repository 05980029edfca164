/*
 * Shows a product's detail HTML inside a WebView. onAttach takes the product id from the host
 * GodsXqActivity. initData calls getData, which requests the detail lists, joins the
 * contents_mobi_new HTML of every child, and on success calls initUi to configure the WebView and
 * load that HTML. The lifecycle overrides pass pause and resume on to the WebView and tear it down
 * on destroy.
 */
package com.example.jxky.myapplication.uis_1.GoodsXq;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.mylibrary.HttpClient.Bean.VerciaImaBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * // 商品信息界面
 */

public class InforFragment extends BaseFragment {
    /**
     * Set in onAttach, which runs before initData, so getData always sends the host's id.
     */
    private String goodsId;
    private List<String> pathlist = new ArrayList<>();
    /**
     * Grows with the HTML of every child in a response; nothing here clears it, so each getData
     * call appends to what is already held.
     */
    private StringBuilder contents_mobi_new = new StringBuilder();

    @BindView(R.id.webview)
    WebView webview;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_infor;
    }


    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onAttach(Activity activity) {   // 从宿主界面获取商品id
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        GodsXqActivity activity1 = (GodsXqActivity) activity;
        goodsId = activity1.getGodsId();
    }

    /**
     * ios_detaills.php?m=lists
     */
    private void getData() {
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "ios/ios_detaills.php?m=lists")
                .addParams("id", goodsId)   // 商品id
                .addParams("user_id", SPUtils.getUserID()) // 当前用户id
                .build()
                .execute(new GenericsCallback<VerciaImaBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(VerciaImaBean response, int id) {
                        // Only status "1" leads to initUi; any other status, or a network error,
                        // leaves the WebView without content.
                        if ("1".equals(response.getStatus())) {
                            List<VerciaImaBean.DataBean.ChildrenBean> dtatList = response.getData().getChildren();
                            // With an empty children list the loop is skipped, but initUi still
                            // runs and loads whatever HTML is held, possibly an empty page.
                            if (dtatList.size() != 0) {
                                List<String> pathList = new ArrayList<>();
                                for (int i = 0; i < dtatList.size(); i++) {
                                    List<String> path = dtatList.get(i).getContents_mobi();
                                    for (int j = 0; j < path.size(); j++) {
                                        String imgUrl = path.get(j);
                                        pathList.add(imgUrl);
                                    }
                                    // Null entries are skipped because StringBuilder.append of a
                                    // null String writes the text "null" into the page.
                                    if (dtatList.get(i).getContents_mobi_new() != null) {
                                        contents_mobi_new.append(dtatList.get(i).getContents_mobi_new());
                                    }
                                }
                            }
                            initUi();
                        }
                    }
                });
        // Runs as soon as the request is issued, before any response, and logs the static path
        // last recorded by GetRequest.
        Log.i("商品图片", GetRequest.Path);
    }

    private void initUi() {
        // JavaScript is enabled so scripts inside the product HTML can run.
        webview.getSettings().setJavaScriptEnabled(true);// false不加载js文件
        webview.getSettings().setBuiltInZoomControls(false);// 设置是否出现缩放工具
        webview.getSettings().setDisplayZoomControls(false);// 设置是否显示缩放控件
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条覆盖在WebView内容上
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        //允许加载 Http与Https 混合内容
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Caps each image at the page width, keeping its aspect ratio; for example "<img
        // src=a.png>" becomes "<img style=max-width:100%;height:auto src=a.png>". The match is
        // case-sensitive, so "<IMG" tags are left unchanged.
        String content = contents_mobi_new.toString().replace("<img", "<img style=max-width:100%;height:auto");
        // With a null base URL, relative links and image paths in the HTML have no base to resolve
        // against; only absolute URLs load.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loading is stopped and content cleared before destroy(), because the WebView must not be
        // used after destroy().
        webview.stopLoading();
        webview.getSettings().setJavaScriptEnabled(false);
        webview.clearHistory();
        webview.clearView();
        webview.removeAllViews();
        webview.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding the pause lets the WebView suspend its processing while the fragment is
        // hidden; onResume restarts it.
        webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
    }

}
