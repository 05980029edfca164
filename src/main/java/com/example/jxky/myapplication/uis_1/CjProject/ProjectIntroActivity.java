/*
 * Reads the project id from the intent, then in doBusiness finds the title, image and web views
 * and asks the server for that project's details. The reply fills the title, the picture and the
 * HTML body only when it reports success and carries data. Any other reply, and every network
 * error, leaves the views as the layout drew them. The request is sent without waiting, so
 * doBusiness returns before any reply arrives.
 */
package com.example.jxky.myapplication.uis_1.CjProject;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.CjProjectBean.ProjectIntroBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import okhttp3.Call;

/**
 * One project of a factory, opened from the factory's intro with the project's "id": its title,
 * picture and HTML description.
 */
public class ProjectIntroActivity extends MyBaseAcitivity {

    private TextView tv_title;
    private ImageView iv_project;
    private WebView webview;
    private int id;

    @Override
    public void initParms(Bundle parms) {
        // Defaults to 0 when the extra is missing, and that 0 is sent to the server unchanged.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_project_intro;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title = (TextView) findViewById(R.id.tv_actionbar_title);
        iv_project = (ImageView) findViewById(R.id.iv_project);
        webview = (WebView) findViewById(R.id.web_project);
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/index/Factory_List/Project_details?")
                .addParams("id", id + "")
                .build()
                .execute(new GenericsCallback<ProjectIntroBean>(new JsonGenericsSerializator()) {
                    // Errors are dropped, so a failed request shows an empty title, image and
                    // page.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(ProjectIntroBean response, int id) {
                        // Success is status "10000" with data present; any other reply touches no
                        // view.
                        if (response.getStatus().equals("10000") && response.getData() != null) {
                            tv_title.setText(response.getData().getTitle());
                            Glide.with(MyApp.context).load(response.getData().getImg_url()).into(iv_project);
                            // With a null base URL the HTML is rendered as given, as UTF-8
                            // text/html, so relative links in the content have nothing to resolve
                            // against.
                            webview.loadDataWithBaseURL(null, response.getData().getContent(), "text/html", "UTF-8", null);
                        }
                    }
                });
        // Runs as soon as the request is sent, not after its reply, and logs whatever
        // GetRequest.Path holds at that moment.
        Log.i("项目简介", GetRequest.Path);
    }
}
