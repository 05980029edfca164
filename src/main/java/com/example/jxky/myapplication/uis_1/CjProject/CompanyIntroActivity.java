/*
 * Shows one factory's details: a banner image, an HTML description in a WebView, and a horizontal
 * row of product images that open ProjectIntroActivity. initParms reads the id and plant_name
 * extras. doBusiness sets the title, sends the detail GET request, then builds the still-empty
 * adapter. The response callback fills the adapter, stores the HTML in content, loads the banner,
 * and only then configures and loads the WebView. The activity's pause, resume and destroy
 * callbacks are forwarded to the WebView.
 */
package com.example.jxky.myapplication.uis_1.CjProject;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.CjProjectBean.CheckCjBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CompanyIntroActivity extends MyBaseAcitivity{

    @BindView(R.id.recy_goods)
    RecyclerView recy_goods;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.web_company)
    WebView webview;
    private CommonAdapter<CheckCjBean.DataBean.InfoBean.ListBean> adapter;
    private List<CheckCjBean.DataBean.InfoBean.ListBean> listBeen=new ArrayList<>();
    private String plant_name;
    private int id;
    private String content;
    @Override
    public void initParms(Bundle parms) {
        // A missing extra yields id 0, which is still sent as the request parameter.
        id=getIntent().getIntExtra("id",0);
        plant_name=getIntent().getStringExtra("plant_name");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_company_intro;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText(plant_name);
        initCompanyIntro();
        // initRecy runs after the request is sent, and onResponse calls adapter.add, so the
        // response depends on the adapter that initRecy creates.
        initRecy();
    }
    private void initCompanyIntro(){
        OkHttpUtils
                .get()
                .tag(CompanyIntroActivity.this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/index/Factory_List/Factory_details?")
                .addParams("id",id+"")
                .build()
                .execute(new GenericsCallback<CheckCjBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CheckCjBean response, int id) {

                        // Only a "10000" status with non-null data is used; getInfo() and its list
                        // are not checked here. Any other outcome leaves the banner, product row
                        // and WebView unloaded.
                        if (response.getStatus().equals("10000")&&response.getData()!=null){

                            // listBeen now points at the response list, and the item click handler
                            // reads positions from this same field.
                            listBeen=response.getData().getInfo().getList();
                            adapter.add(listBeen,true);

                            content=response.getData().getInfo().getContent();

                            Glide.with(MyApp.context).load(response.getData().getInfo().getBanner()).into(iv_banner);
                            // initWebView must come after content is assigned, because it loads
                            // content as the page body.
                            initWebView();
                        }
                    }
                });
        Log.i("公司简介", GetRequest.Path);



    }

    private void initRecy(){
        // The product row scrolls horizontally and is not reversed, so position 0 is the leftmost
        // image.
        recy_goods.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        adapter=new CommonAdapter<CheckCjBean.DataBean.InfoBean.ListBean>(this,R.layout.project_intro_item,listBeen) {
            @Override
            protected void convert(ViewHolder holder, CheckCjBean.DataBean.InfoBean.ListBean listBean, int position) {
                ImageView iv_photo=holder.getView(R.id.iv_photo);

                Glide.with(mContext).load(listBean.getImg_url()).into(iv_photo);

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(CompanyIntroActivity.this,ProjectIntroActivity.class);
                // position indexes listBeen, so it has to line up with the items the adapter
                // holds.
                intent.putExtra("id",listBeen.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy_goods.setAdapter(adapter);

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }

    /**
     * Every setting is applied before loadDataWithBaseURL at the end, so all of them are in place
     * for this content.
     */
    private void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setDefaultFontSize(10);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());

        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置字符编码
        webview.getSettings().setDefaultTextEncodingName("UTF-8");

        // This later call replaces the size 10 set above, so 40 is the default font size in
        // effect.
        webview.getSettings().setDefaultFontSize(40);

        webview.getSettings().setBlockNetworkImage(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        // keep parent views from intercepting the WebView's touch events
        webview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the WebView still receives and
                // handles the touch itself.
                return false;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }



        // A null base URL loads content as inline HTML decoded as UTF-8 rather than fetching a
        // page.
        webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped, JavaScript disabled, and history and child views cleared before
        // destroy() frees the WebView; after this the WebView must not be used.
        webview.stopLoading();
        webview.getSettings().setJavaScriptEnabled(false);
        webview.clearHistory();
        webview.clearView();
        webview.removeAllViews();
        webview.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the WebView resume or pause its own processing along
        // with the activity.
        webview.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

}
