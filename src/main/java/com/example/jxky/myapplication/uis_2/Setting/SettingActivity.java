/*
 * Settings screen. doBusiness shows the version, sends every row's click to onClick, and starts
 * fetching the user agreement address in the background. The agreement row works only after that
 * answer has set agreementUrl. The password and referrer rows open screens at once, and logout
 * clears the user's stored values and closes the screen.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.jxky.myapplication.uis_1.UserAgreementActivity;
import com.example.mylibrary.HttpClient.Bean.UserAgreementBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import okhttp3.Call;

/**
 * 设置: change the password, the referrer, the user agreement, the installed version, and log out,
 * which removes the signed-in user's values that SPUtils reads and closes the screen.
 */
public class SettingActivity extends MyBaseAcitivity implements View.OnClickListener {

    /**
     * Android address of the user agreement. It stays null until a status "10000" answer with info
     * arrives.
     */
    private String agreementUrl;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText("设置");
        ((TextView) findViewById(R.id.tv_setting_version)).setText("当前版本 " + DeviceUtil.getVersionName(this));
        findViewById(R.id.tv_actionbar_back).setOnClickListener(this);
        findViewById(R.id.tv_setting_update_pasw).setOnClickListener(this);
        findViewById(R.id.tv_setting_tjr).setOnClickListener(this);
        findViewById(R.id.tv_setting_agreement).setOnClickListener(this);
        findViewById(R.id.tv_setting_logout).setOnClickListener(this);
        getAgreementData();
    }

    private void getAgreementData() {
        // This request uses newbaseUrl and treats "10000" as success, unlike the "1" status
        // checked by the baseUrl requests.
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "mobile_index.php/login/agreement/protocol")
                .build().execute(new GenericsCallback<UserAgreementBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(UserAgreementBean response, int id) {
                // Both the success status and a non-null info are needed. Errors are ignored, so
                // the agreement row stays inactive.
                if ("10000".equals(response.getStatus()) && response.getData().getInfo() != null) {
                    agreementUrl = response.getData().getInfo().getAndroid_url();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler serves all five views, and the view id decides which action runs.
        switch (v.getId()) {
            case R.id.tv_actionbar_back:
                onBackPressed();
                break;
            case R.id.tv_setting_update_pasw:
                startActivity(UpdatePaswActivity.class);
                break;
            case R.id.tv_setting_tjr:
                startActivity(TjrActivity.class);
                break;
            case R.id.tv_setting_agreement:
                // Before the agreement answer arrives, or after a failed one, a tap on this row
                // does nothing.
                if (agreementUrl != null) {
                    Intent intent = new Intent(this, UserAgreementActivity.class);
                    // UserAgreementActivity receives the address under the key "content".
                    intent.putExtra("content", agreementUrl);
                    startActivity(intent);
                }
                break;
            case R.id.tv_setting_logout:
                logout();
                break;
        }
    }

    /** Removes the keys that LoginActivity and Register2Activity write and SPUtils reads for the user. */
    private void logout() {
        SharedPreferences.Editor editor = MyApp.sp.edit();
        editor.remove("UserID");
        editor.remove("phoneNo");
        editor.remove("Username");
        editor.remove("HeaderImg");
        // commit writes synchronously, so the four keys are gone before the screen closes.
        editor.commit();
        showToast("已退出登录");
        finish();
    }
}
