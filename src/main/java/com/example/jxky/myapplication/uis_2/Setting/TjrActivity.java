/*
 * Lets a signed-in user submit the name of a referrer. The back link calls back() and the confirm
 * button calls tjr(). tjr() rejects an empty field with a message and a shake of the field.
 * Otherwise it posts the name with the stored user id and closes the screen when the reply status
 * is "1".
 */
package com.example.jxky.myapplication.uis_2.Setting;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import okhttp3.Call;

public class TjrActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    /**
     * Holds the referrer name; tjr() reads it twice, once for the emptiness check and once as the
     * posted recommend value.
     */
    @BindView(R.id.et_tjr)
    EditText et_tjr;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_tjr;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Uses tv_title, so the view binding must already have filled that field when this runs.
        tv_title.setText("个人中心");

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        this.onBackPressed();
    }
    @OnClick(R.id.tv_sure_tjr)
    public void tjr(){
        // TextUtils.isEmpty only tests for zero length, so a name made only of spaces passes this
        // check and is sent.
        if(TextUtils.isEmpty(et_tjr.getText().toString())){
            // tv_title serves only as the view the Snackbar attaches to.
            Snackbar.make(tv_title,"推荐人姓名为空",Snackbar.LENGTH_LONG).show();
            Anmiation.Sharke(et_tjr);
        }else {
            OkHttpUtils
                    .post()
                    .url(ConstantUrl.baseUrl + "mindex/action_my.php?m=my")
                    .tag(this)
                    .addParams("user_id", SPUtils.getUserID())
                    .addParams("head_img","")
                    .addParams("nackname", "")
                    .addParams("recommend",et_tjr.getText().toString())
                    .addParams("licence_img","")
                    .build()
                    .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }
                        @Override
                        public void onResponse(BaseStringBean response, int id) {
                            {
                                // Status is compared as text, so only exactly "1" closes the
                                // screen; any other value, including null, shows the retry toast
                                // instead.
                                if("1".equals(response.getStatus())){
                                    onBackPressed();
                                }else {
                                    ToastUtils.showShortToast(MyApp.context,"网络异常,请重试");
                                }
                            }
                        }
                    });
        }
    }
}
