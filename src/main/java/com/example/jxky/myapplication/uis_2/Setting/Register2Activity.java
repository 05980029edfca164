/*
 * Second registration step: it requests an SMS verification code for the phone number handed over
 * by RegisterActivity, checks the typed code and two password entries, then posts a signed
 * register request. On success it stores the user ID and phone number in shared preferences and
 * moves on to MainActivity. doBusiness runs once the views are bound; it sends the first code
 * request itself and attaches the length-capping text watchers. Both requests carry a sign value:
 * an MD5 hash of the parameters joined in alphabetical key order plus a key, built with the same
 * seconds timestamp that is posted.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.ActivityManagerUtils;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.StringUtils;
import com.example.jxky.myapplication.View.DialogFragment.RegisterSucceedDialogFragment;
import com.example.jxky.myapplication.uis_1.MainActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataClass;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.CustomView.CountDownTextView;

import java.util.Date;

import okhttp3.Call;

public class Register2Activity extends MyBaseAcitivity {


    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.et_regist_password)
    EditText et_pass;
    @BindView(R.id.et_regist_argin_password)
    EditText et_argin_pass;
    @BindView(R.id.iv_pass1)
    ImageView iv_pas1;
    @BindView(R.id.iv_pass2)
    ImageView iv_pas2;
    @BindView(R.id.tv_get_yzm)
    CountDownTextView tv_get_yzm;
    @BindView(R.id.et_regist_yzm)
    EditText et_yzm;
    @BindView(R.id.tv_regist_wraing)
    TextView tv_wraing;

    /**
     * Phone number taken from the "phoneNo" extra; it is used in the notice text, the code request
     * and the register request, and is null if the extra is absent.
     */
    private String mobile;

    @Override
    public void initParms(Bundle parms) {
        mobile = getIntent().getStringExtra("phoneNo");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_register2;
    }

    /**
     * Editor on the app-wide preferences, created in doBusiness; onRegistSucceed writes through
     * it, so doBusiness must have run before a register response arrives.
     */
    private SharedPreferences.Editor editor;

    @Override
    public void doBusiness(Context mContext) {
        editor = MyApp.sp.edit();
        tv_wraing.setText("我们己将验证码发送至" + mobile);
        tv_title.setText("设置密码");
        tv_get_yzm.setCountDownColor(Color.parseColor("#E8E8E8"), Color.parseColor("#E8E8E8"), Color.parseColor("#303030"), Color.parseColor("#303030"));
        // The first code is requested as soon as the screen opens; tapping tv_get_yzm calls the
        // same method again.
        GetYzm();
        initEvent();
    }

    private void GetYzm() {
        // Whole seconds since the epoch, e.g. 12345 ms gives 12; the same value goes into both the
        // hashed string and the timestamp field, so the two agree.
        Long time = (new Date()).getTime() / 1000;
        String m = "register";
        // Keys appear in alphabetical order (m, mobile, timestamp) with the key term last; the MD5
        // of this string, passed through StringUtils.UpperLowerCase, becomes the sign field.
        String stringA = "m=" + m + "&mobile=" + mobile + "&timestamp=" + time + "&key=YOUR_SIGN_KEY";
        String sign = StringUtils.stringToMD5(stringA);
        StringBuilder sb_sign = StringUtils.UpperLowerCase(sign);
        OkHttpUtils.post()
                .tag(this)
                .url(ConstantUrl.baseUrl + "aliyun-dysms-php-sdk/api_demo/api_Sms.php?")
                .addParams("m", m)
                .addParams("mobile", mobile)
                .addParams("timestamp", String.valueOf(time))
                .addParams("sign", sb_sign.toString())
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // Only "OK" starts the countdown on tv_get_yzm; the three named error
                        // codes each show their own message, and any other code shows nothing.
                        String code = response.getCode();
                        if ("OK".equals(code)) {
                            Snackbar.make(tv_get_yzm, "验证码已发送至您的手机,请查收!", Snackbar.LENGTH_SHORT).show();
                            tv_get_yzm.start();
                        } else if ("isv.OUT_OF_SERVICE".equals(code)) {
                            Snackbar.make(tv_get_yzm, "此号码已停机", Snackbar.LENGTH_SHORT).show();
                        } else if ("isv.MOBILE_NUMBER_ILLEGAL".equals(code)) {
                            Snackbar.make(tv_get_yzm, "手机号码不正确", Snackbar.LENGTH_SHORT).show();
                        } else if ("isv.BUSINESS_LIMIT_CONTROL".equals(code)) {
                            Snackbar.make(tv_get_yzm, "此手机号因发送频繁,被限制获取", Snackbar.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * Caps both password fields at 16 characters and the code field at 4, and shows each
     * password's eye icon only while its field holds text.
     */
    private void initEvent() {
        et_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText re-enters this watcher, so an over-long paste is trimmed one character
                // per nested call: pasting 20 characters runs four trims down to 16, and that last
                // pass takes the branch below and shows the icon. The character dropped is the
                // last one, not the one just typed.
                if (s.length() > 16) {
                    String text = et_pass.getText().toString();
                    text = text.substring(0, text.length() - 1);
                    et_pass.setText(text);
                    et_pass.setSelection(text.length());
                } else if (s.length() > 0) {
                    iv_pas1.setVisibility(View.VISIBLE);
                    // Keeps the cursor at the end after an edit.
                    et_pass.setSelection(s.length());
                } else if (0 == s.length()) {
                    iv_pas1.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_argin_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 16-character cap and icon handling as the first password field, applied to
                // the confirmation entry.
                if (s.length() > 16) {
                    String text = et_argin_pass.getText().toString();
                    text = text.substring(0, text.length() - 1);
                    et_argin_pass.setText(text);
                    et_argin_pass.setSelection(text.length());
                } else if (s.length() > 0) {
                    iv_pas2.setVisibility(View.VISIBLE);
                    et_argin_pass.setSelection(s.length());
                } else if (0 == s.length()) {
                    iv_pas2.setVisibility(View.INVISIBLE);
                }
            }
        });

        et_yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming as above with a cap of 4, so Regish sees at most 4 characters and
                // its length check passes only on exactly 4.
                if (s.length() > 4) {
                    String text = et_yzm.getText().toString();
                    text = text.substring(0, text.length() - 1);
                    et_yzm.setText(text);
                    et_yzm.setSelection(text.length());
                }
            }
        });

    }

    /**
     * Checks run in order and stop at the first failure, shaking the field at fault: code shorter
     * than 4, either password shorter than 6, then a mismatch. For example code "1234" with
     * "abc12" in both password fields fails the second check. Only length is tested, not which
     * characters the password holds.
     */
    @OnClick(R.id.tv_regist)
    public void Regish() {
        String yzm = et_yzm.getText().toString();
        String pas1 = et_pass.getText().toString();
        String pas2 = et_argin_pass.getText().toString();
        if (TextUtils.isEmpty(yzm) || yzm.length() < 4) {
            Snackbar.make(tv_title, "请输入4位数的验证码", Snackbar.LENGTH_LONG).show();
            Anmiation.Sharke(et_yzm);
        } else if (TextUtils.isEmpty(pas1) || TextUtils.isEmpty(pas2) || pas1.length() < 6 || pas2.length() < 6) {
            Snackbar.make(tv_title, "密码请输入6-16位字母或数字", Snackbar.LENGTH_LONG).show();
            Anmiation.Sharke(et_pass);
        } else if (!pas1.equals(pas2)) {
            Snackbar.make(tv_title, "两次密码输入不一致", Snackbar.LENGTH_LONG).show();
            Anmiation.Sharke(et_argin_pass);
        } else {
            Regist(yzm, pas1);
        }
    }

    /**
     * The password is not posted as typed: "pwd=" + password + "&key=..." is hashed with MD5 and
     * passed through UpperLowerCase, and that result is both the pwd field and the pwd term of the
     * signature string.
     */
    private void Regist(String ayzm, String password) {
        String strA = "pwd=" + password;
        String strB = strA + "&key=YOUR_PASSWORD_KEY";
        String u_pase = StringUtils.stringToMD5(strB);
        StringBuilder sb_pase = StringUtils.UpperLowerCase(u_pase);
        final String yzm = ayzm;
        Long time = (new Date()).getTime() / 1000;
        String m = "register";
        // Keys again in alphabetical order (code, m, pwd, source, timestamp, tjr, usern); source
        // "Android" and tjr "12" match the values posted below, so the signature covers exactly
        // what is sent.
        String stringA = "code=" + yzm + "&m=" + m + "&pwd=" + sb_pase.toString() + "&source=Android&timestamp=" + time + "&tjr=12&usern=" + mobile + "&key=YOUR_SIGN_KEY";
        String sign = StringUtils.stringToMD5(stringA);
        StringBuilder sb_sign = StringUtils.UpperLowerCase(sign);
        Log.i("注册路径是", ConstantUrl.baseUrl + "mindex/action_login.php?m=register" +
                "&usern=" + mobile +
                "&code=" + yzm +
                "&tjr=12" +
                "&timestamp=" + time +
                "&sign=" + sb_sign.toString());
        OkHttpUtils.post()
                .url(ConstantUrl.baseUrl + "mindex/action_login.php?m=register")
                .tag(this)
                .addParams("usern", mobile)
                .addParams("pwd", sb_pase.toString())
                .addParams("source", "Android")
                .addParams("code", yzm)
                .addParams("tjr", "12")
                .addParams("timestamp", time.toString())
                .addParams("sign", sb_sign.toString())
                .build()
                .execute(new GenericsCallback<BaseDataClass>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Snackbar.make(tv_title, "注册失败,请检查网络后重试", Snackbar.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(BaseDataClass response, int id) {
                        Log.i("注册返回信息", response.getStatus() + "__" + response.getMsg() + "__送玻璃水__" + response.getStatus_s());
                        // Status "1" counts as success; any other status shows the server's msg
                        // text instead.
                        if ("1".equals(response.getStatus())) {
                            onRegistSucceed(response);
                        } else {
                            Snackbar.make(tv_title, response.getMsg(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });

    }

    /**
     * Saves UserID and phoneNo synchronously with commit, then leaves the flow: closes the tracked
     * RegisterActivity, opens MainActivity and finishes this screen. When status_s is 1 that exit
     * waits behind a non-cancelable dialog until its click callback; otherwise it happens at once.
     */
    private void onRegistSucceed(BaseDataClass bean) {
        String UserID = bean.getData().getID();
        String phoneNo = bean.getData().getUsern();
        editor.putString("UserID", UserID);
        editor.putString("phoneNo", phoneNo);
        editor.commit();
        if (bean.getStatus_s() == 1) {
            RegisterSucceedDialogFragment dialogFragment = new RegisterSucceedDialogFragment();
            dialogFragment.show(getSupportFragmentManager(), "aaa");
            dialogFragment.setCancelable(false);
            dialogFragment.setRegister(new RegisterSucceedDialogFragment.Register() {
                @Override
                public void click() {
                    ActivityManagerUtils.getInstance().finishActivityclass(RegisterActivity.class);
                    startActivity(MainActivity.class);
                    Register2Activity.this.finish();
                }
            });

        } else {
            ActivityManagerUtils.getInstance().finishActivityclass(RegisterActivity.class);
            startActivity(MainActivity.class);
            Register2Activity.this.finish();
        }
    }

    /**
     * Whether each password field currently shows plain text; both start false, so the first tap
     * on an eye icon reveals the text and the next hides it again.
     */
    boolean flag1;
    boolean flag2;

    @OnClick(R.id.tv_get_yzm)
    public void getYzm() {
        GetYzm();
    }
    @OnClick(R.id.iv_pass1)
    public void Pass1() {
        if (!flag1) {
            iv_pas1.setImageResource(R.drawable.visable);
            et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            flag1 = true;
        } else {
            iv_pas1.setImageResource(R.drawable.password_icon_so);
            et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            flag1 = false;
        }
    }

    @OnClick(R.id.iv_pass2)
    public void Pass2() {
        if (!flag2) {
            iv_pas2.setImageResource(R.drawable.visable);
            et_argin_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            flag2 = true;
        } else {
            iv_pas2.setImageResource(R.drawable.password_icon_so);
            et_argin_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            flag2 = false;
        }
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }
}
