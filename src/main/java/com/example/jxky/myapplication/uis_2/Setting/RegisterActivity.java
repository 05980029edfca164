/*
 * First registration step: the user types a phone number, capped at 11 characters, and tapping
 * next hides the keyboard, checks the number with StringUtils.isMobileNO and asks the server
 * through a GET to the is_register action whether it is already taken. A status of "0" shows an
 * already-registered message; any other status opens Register2Activity with the number in the
 * "phoneNo" extra. Register2Activity closes this screen through ActivityManagerUtils once
 * registration succeeds.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.StringUtils;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import okhttp3.Call;

/**
 * 设置-注册
 */
public class RegisterActivity extends MyBaseAcitivity {


    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.et_regist_phone)
    EditText et_phone;
    InputMethodManager imm;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("注册");
        // Regist uses this to hide the keyboard, so doBusiness must have run before a tap on next.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims from the end; setText re-enters the watcher, so a pasted 14-digit string
                // is cut back one character per nested call until 11 remain.
                if (s.length() > 11) {
                    String text = et_phone.getText().toString();
                    text = text.substring(0, text.length() - 1);
                    et_phone.setText(text);
                    et_phone.setSelection(text.length());
                }
            }
        });


    }


    @OnClick(R.id.tv_next)
    public void Regist() {
        //隐藏键盘
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        final String mobile = et_phone.getText().toString();
        // Numbers that fail the check never reach the server; the field shakes and a message asks
        // for a correct number.
        if (!StringUtils.isMobileNO(mobile)) {
            Snackbar.make(tv_title, "请输入正确的手机号", Snackbar.LENGTH_LONG).show();
            Anmiation.Sharke(et_phone);
        } else {
            OkHttpUtils.get()
                    .url(ConstantUrl.baseUrl + "mindex/action_login.php?m=is_register")
                    .tag(this)
                    .addParams("mobile", mobile)
                    .build()
                    .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(BaseStringBean response, int id) {
                            // Status "0" means the number is taken; any other status, including a
                            // missing one, moves on to the password step, while a failed request
                            // leaves the screen unchanged.
                            if ("0".equals(response.getStatus())) {
                                Snackbar.make(tv_title, "此手机号已经注册过", Snackbar.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(RegisterActivity.this, Register2Activity.class);
                                intent.putExtra("phoneNo", mobile);
                                startActivity(intent);
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }
}
