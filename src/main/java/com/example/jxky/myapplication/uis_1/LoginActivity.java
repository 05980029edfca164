/*
 * Drives a login screen with two modes, password and SMS code, picked through a radio group.
 * Switching mode clears both inputs and changes their hints, masking and length limits. doBusiness
 * loads the user agreement, installs the input watchers and selects code mode. Each login path
 * posts the phone number to the server, with the password path adding an MD5 signature over a
 * timestamped parameter string. On success it stores the phone number and user ID in MyApp.sp,
 * submits the device token through initToken and leaves with onBackPressed. Two fields carry state
 * into the code login: tjrId, read from the intent, and isNewPerson, set by the registration
 * check.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.transition.Slide;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.Util.StringUtils;
import com.example.jxky.myapplication.View.DialogFragment.RegisterSucceedDialogFragment;
import com.example.jxky.myapplication.uis_2.Setting.ModificationPasd1Activity;
import com.example.jxky.myapplication.uis_2.Setting.RegisterActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataClass;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.UserAgreementBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.Callback;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.CustomView.CountDownTextView;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends MyBaseAcitivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.et_phNo)
    EditText editText_no;
    @BindView(R.id.et_yanzheng)
    EditText et_yzm;
    @BindView(R.id.tv_login_yzm)
    CountDownTextView tv_login_yzm;
    @BindView(R.id.rb_password)
    RadioButton rb_pasw;
    @BindView(R.id.rb_yzm)
    RadioButton rb_yzm;
    @BindView(R.id.rg_login)
    RadioGroup rg_login;
    @BindView(R.id.rl_logint_parent)
    RelativeLayout parent;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    /**
     * Holds the android_url of the last successful agreement response; the agreement click handler
     * reads the URL from the captured response instead of this field.
     */
    private String user_agreement;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Written by the callback in checkPhoneRegistered and read when a code login succeeds. It
     * stays false until that check returns a result, so until then a new number is treated as an
     * existing user.
     */
    private boolean isNewPerson = false ;
    /**
     * Referral ID sent as the "tjr" parameter of the code login; it is never null, because any
     * other entry route sets it to the empty string.
     */
    private String tjrId;

    @Override
    public void initParms(Bundle parms) {

        //判断是否携带会员ID
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");

        // Calling equals on the literal keeps this null-safe when the intent carries no "from"
        // extra.
        if ("tjr".equals(from)) {
            tjrId = intent.getStringExtra("tjrId");
        } else {
            tjrId = "";
        }

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        // Sets 300 ms slide transitions on the window before the layout id is handed back.
        getWindow().setEnterTransition(new Slide().setDuration(300));
        getWindow().setExitTransition(new Slide().setDuration(300));
        return R.layout.activity_palogin;
    }

    @Override
    public void doBusiness(Context mContext) {
        getAgreementData();
        initEvent();

        tv_login_yzm.setCountDownColor(Color.parseColor("#E8E8E8"),Color.parseColor("#E8E8E8"),
                Color.parseColor("#303030"),Color.parseColor("#303030"));

        // The listener is registered before the next line so that checking rb_yzm can run
        // onCheckedChanged and apply the code-mode hints and button visibility.
        rg_login.setOnCheckedChangeListener(this);

        // If rb_yzm was not already checked, this fires onCheckedChanged with R.id.rb_yzm, so the
        // screen opens in code mode with both fields cleared.
        rb_yzm.setChecked(true);

    }

    private void getAgreementData() {

        // The agreement is fetched once per screen; onError does nothing, so on failure
        // tv_agreement keeps its layout text and gets no click handler.
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "mobile_index.php/login/agreement/protocol")
                .build().execute(new GenericsCallback<UserAgreementBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(final UserAgreementBean response, int id) {
                // Only status "10000" together with non-null info replaces the agreement text and
                // makes it clickable.
                if ("10000".equals(response.getStatus()))
                    if (response.getData().getInfo() != null) {
                        response.getData().getInfo().getContent();
                        user_agreement = response.getData().getInfo().getAndroid_url();
                        tv_agreement.setText(Html.fromHtml("未注册过安途车服的手机号，短信登录时我们将自动帮您注册账号。登录或完成注册即代表您同意<font color='#EE0000'>《安途车服用户协议和隐私政策》</font>"));
                        tv_agreement.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyApp.context, UserAgreementActivity.class);
                                // The click reads the URL from the response captured by this
                                // callback and passes it as the "content" extra.
                                intent.putExtra("content", response.getData().getInfo().getAndroid_url());
                                startActivity(intent);
                            }
                        });

                    }

            }
        });
    }

    private void initEvent() {
        // The phone field accepts an account string in password mode and digits only in code mode;
        // the StringUtils helper that is applied depends on which radio button is checked at each
        // change.
        editText_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_pasw.isChecked()) {
                    StringUtils.InputString(editText_no);
                } else {
                    StringUtils.InputNumbers(editText_no);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (rb_pasw.isChecked()) {
                    // setFilters replaces the whole filter array on every edit, which caps input
                    // at 20 characters in password mode and 11 in code mode. A mode switch takes
                    // effect as soon as the field is next changed.
                    editText_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                } else {
                    editText_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                }
            }
        });
        // The second field holds the password or the SMS code, and its input handling follows the
        // same mode rule as the phone field.
        et_yzm.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (rb_pasw.isChecked()) {
                    StringUtils.InputString(et_yzm);
                } else {
                    StringUtils.InputNumbers(et_yzm);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (rb_pasw.isChecked()) {
                    // The cap is 16 characters for a password and 4 for an SMS code.
                    et_yzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                } else if (rb_yzm.isChecked()) {
                    et_yzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

                } else if (rb_yzm.isChecked() && s.length() == 4) {
                    hideSoftInput();
                }
            }

        });
    }

    // 获取验证码
    @OnClick(R.id.tv_login_yzm)
    public void getYzm() {
        // The number is sent as typed, with no format check before the request.
        String mobile = editText_no.getText().toString();
        hideSoftInput();
        // Unix time in whole seconds; for example 12345678 ms becomes 12345. The same value goes
        // into both the signed string and the "timestamp" parameter.
        Long time = new Date().getTime() / 1000;
        String m = "login";
        // The signed string lists m, mobile and timestamp in that order, followed by the key. The
        // MD5 of that string, passed through UpperLowerCase, becomes the "sign" parameter.
        String stringA = "m=" + m + "&mobile=" + mobile + "&timestamp=" + time + "&key=YOUR_SIGN_KEY";
        String sign = StringUtils.stringToMD5(stringA);
        StringBuilder sb_sign = StringUtils.UpperLowerCase(sign);
        Log.i("获取验证码路径", ConstantUrl.baseUrl + "aliyun-dysms-php-sdk/api_demo/api_Sms.php?" + "&m="+m+"&timestamp=" + time + "&sign=" + sb_sign.toString() + "&mobile=" + mobile);

        OkHttpUtils.post().tag(this).url(ConstantUrl.baseUrl + "aliyun-dysms-php-sdk/api_demo/api_Sms.php?")
                .addParams("m",m)
                .addParams("timestamp", String.valueOf(time))
                .addParams("sign", sb_sign.toString())
                .addParams("mobile", mobile).build().execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any transport or parse failure shows the "enter a correct phone number" toast,
                // whatever its actual cause.
                ToastUtils.showShortToast(MyApp.getInstance(),"请输入正确的手机号");
            }

            @Override
            public void onResponse(BaseStringBean response, int id) {
                String code = response.getCode();
                // The countdown on tv_login_yzm starts only for code "OK". The three isv.* codes
                // each map to a toast, and any other code shows nothing.
                if ("OK".equals(code)) {
                    ToastUtils.showShortToast(MyApp.getInstance(), "验证码已发送至您的手机,请查收!");
                    tv_login_yzm.start();

                }else if ("isv.OUT_OF_SERVICE".equals(code)){
                    ToastUtils.showShortToast(MyApp.getInstance(), "此号码已停机");
                }else if ("isv.MOBILE_NUMBER_ILLEGAL".equals(code)){
                    ToastUtils.showShortToast(MyApp.getInstance(), "手机号码不正确");
                }else if ("isv.BUSINESS_LIMIT_CONTROL".equals(code)) {
                    ToastUtils.showShortToast(MyApp.getInstance(), "此手机号因发送频繁,被限制获取");
                }

            }

        });

    }

    @OnClick(R.id.btn_login)
    public void login() {
        // If neither radio button is checked, a click on the login button does nothing.
        if (rb_pasw.isChecked()) {
            PassLogin();
        } else if (rb_yzm.isChecked()) {
           String phoneNo=editText_no.getText().toString();
           // The registration query is issued before the code login request. Both run
           // asynchronously, and isNewPerson is read only when the login response arrives.
           checkPhoneRegistered(phoneNo);
           Yzmlogin();
        }
    }


    private void PassLogin() {
        String phoneNo = editText_no.getText().toString();
        String pwd = et_yzm.getText().toString();
        // Each empty field shakes and shows a toast, and the method returns before any request is
        // built.
        if (TextUtils.isEmpty(phoneNo)) {
            Anmiation.Sharke(editText_no);
            ToastUtils.showShortToast(MyApp.getInstance(), "请输入手机号");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            Anmiation.Sharke(et_yzm);
            ToastUtils.showShortToast(MyApp.getInstance(), "请输入密码");
            return;
        } else {
            // The raw password never leaves the device: the MD5 of "pwd=<password>&key=…", passed
            // through UpperLowerCase, is sent as "pwd" and is also the pwd value inside the signed
            // string.
            String strA = "pwd=" + pwd;
            String strB = strA + "&key=YOUR_PWD_KEY";
            String pwdMd5 = StringUtils.stringToMD5(strB);
            StringBuilder sb_pasw = StringUtils.UpperLowerCase(pwdMd5);
            Long time = new Date().getTime() / 1000;
            String m = "login";
            // The signature covers m, pwd, timestamp and usern in that order, followed by the key.
            String stringA = "m=" + m + "&pwd=" + sb_pasw + "&timestamp=" + time + "&usern=" + phoneNo + "&key=YOUR_SIGN_KEY";
            String sign = StringUtils.stringToMD5(stringA);
            StringBuilder sb_sign = StringUtils.UpperLowerCase(sign);


            // The log replaces the password with asterisks and records the other parameters.
            Log.i("密码登录", ConstantUrl.baseUrl + "mindex/action_login.php?"
                    + "&usern=" + phoneNo + "&pwd=" + "***" + "&m=" + m + "&timestamp=" + time + "&sign=" + sb_sign.toString()+"&type="+"3");

            OkHttpUtils.post().url(ConstantUrl.baseUrl + "mindex/action_login.php?").tag(this)
                    .addParams("usern", phoneNo)
                    .addParams("pwd", sb_pasw.toString())
                    .addParams("m", m)
                    .addParams("timestamp", String.valueOf(time))
                    .addParams("sign", sb_sign.toString())
                    .addParams("type","3").build()
                    .execute(new GenericsCallback<BaseDataClass>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // onError shows the "wrong password" toast for any network or parse
                            // failure.
                            ToastUtils.showShortToast(MyApp.getInstance(), "密码错误");
                        }

                        @Override
                        public void onResponse(BaseDataClass response, int id) {
                            Log.i("密码登录状态是", response.getMsg()+"___"+response.getStatus());
                            // Only status "1" counts as success; any other status ends silently.
                            // Mobile, Username and UserID are taken from the response data.
                            if ("1".equals(response.getStatus())) {
                                SharedPreferences.Editor editor = MyApp.sp.edit();
                                String userId = response.getData().getID();
                                editor.putString("phoneNo", response.getData().getMobile());
                                editor.putString("Username", response.getData().getUsername());
                                editor.putString("UserID", userId);
                                // commit writes synchronously, so the values are stored before
                                // initToken runs.
                                editor.commit();
                                initToken();
                                LoginActivity.this.onBackPressed();
                            }
                        }

                    });
        }

    }


    /**
     * Uses the same two fields as password login, but validates the number with isMobileNO and
     * sends the code unsigned, together with tjrId and type "3".
     */
    private void Yzmlogin() {
        String phoneNo = editText_no.getText().toString();
        String code = et_yzm.getText().toString();
        if (!StringUtils.isMobileNO(phoneNo)) {
            Anmiation.Sharke(editText_no);
            ToastUtils.showShortToast(MyApp.getInstance(), "手机号码不正确");
        } else {
            // The length filter caps the code at 4, so in practice this accepts exactly 4
            // characters.
            if (TextUtils.isEmpty(code) || code.length() < 4) {
                Anmiation.Sharke(et_yzm);
                ToastUtils.showShortToast(MyApp.getInstance(), "请输入验证码");
                return;
            } else {
                OkHttpUtils.post().url(ConstantUrl.baseUrl + "login/action_login.php?&m=login")
                        .tag(this).addParams("mobile", phoneNo)
                        .addParams("code", code)
                        .addParams("tjr",tjrId)
                        .addParams("type", "3")
                        .build().execute(new GenericsCallback<BaseDataClass>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseDataClass response, int id) {
                        if ("1".equals(response.getStatus())) {
                            SharedPreferences.Editor editor = MyApp.sp.edit();
                            String userId = response.getData().getID();
                            // Stores the number as typed rather than a value from the response,
                            // and writes no Username.
                            editor.putString("phoneNo", phoneNo);
                            editor.putString("UserID", userId);
                            editor.commit();
                            initToken();

                            // A new user sees a dialog that cannot be cancelled, and the screen
                            // closes only through its Register.click callback. An existing user
                            // leaves at once.
                            if(isNewPerson){
                                RegisterSucceedDialogFragment dialogFragment = new RegisterSucceedDialogFragment();
                                dialogFragment.show(getSupportFragmentManager(), "aaa");
                                dialogFragment.setCancelable(false);
                                dialogFragment.setRegister(new RegisterSucceedDialogFragment.Register() {
                                    @Override
                                    public void click() {
                                        LoginActivity.this.onBackPressed();
                                    }
                                });
                            }else {

                                LoginActivity.this.onBackPressed();
                            }




                        } else {

                            // On any status other than "1", the server's message is shown as it
                            // comes.
                            ToastUtils.showShortToast(MyApp.getInstance(), response.getMsg());
                        }
                    }

                });
                Log.i("验证码登录", "" + GetRequest.Path);
            }

        }


    }

    //检查手机号是否已经注册
    private void checkPhoneRegistered(String phoneNo) {
        // Status "0" marks the number as registered and sets isNewPerson to false; any other
        // status sets it to true. onError leaves the previous value in place.
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "mindex/action_login.php?m=is_register")
                .tag(this).addParams("mobile", phoneNo).build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {

                        if("0".equals(response.getStatus())){
                            isNewPerson = false;
                        }else{
                            isNewPerson = true;
                        }

                    }
                });
    }

    // 选择登录方式
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each case resets hints, clears both fields and sets the masking of the second field.
        // INVISIBLE hides the code button but keeps its layout space.
        switch (checkedId) {
            // 密码登录
            case R.id.rb_password:
                tv_login_yzm.setVisibility(View.INVISIBLE);
                et_yzm.setHint(R.string.hint5);
                // Clearing the text fires the watchers, so the length filters for the new mode are
                // applied right away.
                editText_no.setText("");
                et_yzm.setText("");
                editText_no.setHint(R.string.hint1);
                et_yzm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            // 验证码登录
            case R.id.rb_yzm:
                tv_login_yzm.setVisibility(View.VISIBLE);
                et_yzm.setHint(R.string.hint2);
                editText_no.setHint(R.string.hint17);
                editText_no.setText("");
                et_yzm.setText("");
                // HideReturnsTransformationMethod undoes the password masking, so the SMS code is
                // shown in plain text.
                et_yzm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            default:
                break;
        }
    }


    // 忘记密码
    @OnClick(R.id.tv_forget_pas)
    public void ForgetPaw() {
        // Unlike Regist, this finishes the login screen, so it is not on the back stack below the
        // password screen.
        startActivity(ModificationPasd1Activity.class);
        finish();
    }

    // 注册
    @OnClick(R.id.tv_start_regist)
    public void Regist() {
        startActivity(RegisterActivity.class);

    }

    /**
     * Sends the stored user ID and device token, and the result is never used:
     * parseNetworkResponse returns null, onError does nothing and onResponse only logs.
     */
    private void initToken() {
        OkHttpUtils.get().tag(this).url(ConstantUrl.baseUrl + "PAY/wx_xcx_pay.php?m=AndSave")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("device_token", SPUtils.getDeviceToken()).build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) { }

                    @Override
                    public void onResponse(Object response, int id) {
                        Log.e(TAG, "onResponse: token提交成功" );
                    }
                });
        Log.i("提交MYAPP", GetRequest.Path);
    }
    /**
     * Tears down the WebView: it stops loading, disables JavaScript, clears history and content,
     * and removes child views. destroy comes last because the WebView cannot be used after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
        // Pause and resume are passed on to the WebView so that its processing follows the
        // activity lifecycle.
        webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
    }


    }
