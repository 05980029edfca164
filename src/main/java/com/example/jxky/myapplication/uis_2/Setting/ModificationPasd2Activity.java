/*
 * Second step of password recovery. It takes the phone number from the "mobile" extra and asks the
 * SMS service for a code as soon as the screen opens. The user then enters a 4-character code and
 * a new password of 6 to 16 characters. Both the SMS request and the reset request carry a Unix
 * timestamp in seconds and a sign: an MD5 over the parameters in alphabetical order plus a key.
 * The reset request sends a hash of the password rather than the plain text. On status "1", the
 * first recovery screen is finished, LoginActivity opens with a scene transition, and this screen
 * closes.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.ActivityManagerUtils;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.StringUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.CustomView.CountDownTextView;

import java.util.Date;

import okhttp3.Call;

public class ModificationPasd2Activity extends MyBaseAcitivity {
    @BindView(R.id.tv_mdfi2_pasd_wraing)
    TextView tv_mdfi2_wraing;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_tite;
    /**
     * A CountDownTextView that is both the resend button and the countdown display; it starts
     * counting only after the SMS service replies "OK".
     */
    @BindView(R.id.tv_mdfi2_yzm)
    CountDownTextView tv_get_yzm;
    @BindView(R.id.et_mdfi2_yzm)
    EditText et_yzm;
    @BindView(R.id.et_mdfi2__password)
    EditText et_pasd;
    @BindView(R.id.iv_pass1)
    ImageView iv_pas1;
    /**
     * Phone number from step one, read in initParms; it goes into the notice text, both signs and
     * both requests.
     */
    private String mobile;
    /**
     * Default false; while false, the next tap on the eye icon reveals the password, and Pass1
     * flips the value on every tap.
     */
    boolean flag1;
    /**
     * Set in doBusiness and used by Sure_mdif to hide the keyboard.
     */
    private InputMethodManager imm;

    @Override
    public void initParms(Bundle parms) {
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_modification_pasd22;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_mdfi2_wraing.setText("我们己将验证码发送至 "+mobile);
        tv_tite.setText("修改密码");
        tv_get_yzm.setCountDownColor(Color.parseColor("#E8E8E8"),Color.parseColor("#E8E8E8"),Color.parseColor("#303030"),
                Color.parseColor("#303030"));
        imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // The code is requested on entry, so the user only presses tv_get_yzm to request it again.
        GetYzm();
        initEvent();
    }

    private void GetYzm() {
        // Seconds since the epoch; the same value goes into the sign and the timestamp parameter,
        // so both must come from this one variable.
        Long time = new Date().getTime()/1000;
        String m = "retrievepwd";
        // Keys appear in alphabetical order (m, mobile, timestamp), then the key; the MD5 text is
        // passed through StringUtils.UpperLowerCase before it is sent as sign.
        StringBuilder sb_sign = StringUtils.UpperLowerCase(StringUtils.stringToMD5("m="+m+"&mobile="+mobile+"&timestamp="+time+"&key=YOUR_SIGN_KEY"));
        OkHttpUtils.post()
                .tag(this)
                .url(ConstantUrl.baseUrl+ "aliyun-dysms-php-sdk/api_demo/api_Sms.php?")
                .addParams("m",m)
                .addParams("mobile",mobile)
                .addParams("timestamp", String.valueOf(time))
                .addParams("sign", sb_sign.toString())
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        String code = response.getCode();
                        // Only "OK" starts the countdown. Three other codes each show their own
                        // message, and any code not listed here shows nothing.
                        if ("OK".equals(code)){
                            Snackbar mSnackbar=Snackbar .make(tv_get_yzm, "验证码已发送至您的手机,请查收!", Snackbar.LENGTH_SHORT);
                            mSnackbar.show();
                            tv_get_yzm.start();
                        }else if ("isv.OUT_OF_SERVICE".equals(code)){
                            Snackbar mSnackbar=Snackbar .make(tv_get_yzm, "此号码已停机", Snackbar.LENGTH_SHORT);
                            mSnackbar.show();
                        }else if ("isv.MOBILE_NUMBER_ILLEGAL".equals(code)){
                            Snackbar mSnackbar=Snackbar .make(tv_get_yzm, "手机号码不正确", Snackbar.LENGTH_SHORT);
                            mSnackbar.show();
                        }else if ("isv.BUSINESS_LIMIT_CONTROL".equals(code)){
                            Snackbar mSnackbar=Snackbar .make(tv_get_yzm, "此手机号因发送频繁,被限制获取", Snackbar.LENGTH_SHORT);
                            mSnackbar.show();
                        }
                    }
                });
    }

    private void initEvent() {
        et_pasd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over 16 characters, the last one is dropped and the watcher runs again on the
                // shorter text. From 1 to 16 characters, the eye icon is shown. At 0 characters,
                // it is hidden. For example, typing a 17th character leaves 16, and that second
                // pass shows the icon.
                if (s.length() > 16){
                    String str = et_pasd.getText().toString();
                    String body = str.substring(0, str.length()-1);
                    et_pasd.setText(body);
                    et_pasd.setSelection(body.length());
                }else if (s.length() > 0){
                    iv_pas1.setVisibility(View.VISIBLE);
                    // Moves the cursor to the end after each edit, including edits made by the cap
                    // above.
                    et_pasd.setSelection(s.length());
                }else if (s.length() == 0){
                    iv_pas1.setVisibility(View.INVISIBLE);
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
                // Caps the code at 4 characters in the same way, removing the last character until
                // the length is 4.
                if (s.length() > 4){
                    String str = et_yzm.getText().toString();
                    String  body = str.substring(0, str.length()-1);
                    et_yzm.setText(body);
                    et_yzm.setSelection(body.length());
                }
            }
        });
    }

    /**
     * Requests a new code with a fresh timestamp and sign.
     */
    @OnClick(R.id.tv_mdfi2_yzm)
    public void getYzm(){
        GetYzm();
    }

    @OnClick(R.id.tv_sure_mdfi2)
    public void Sure_mdif(){
        String yzm = et_yzm.getText().toString();
        String  pas1 = et_pasd.getText().toString();
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // Together with the 4-character cap in the watcher, this means only a code of exactly 4
        // characters passes.
        if (TextUtils.isEmpty(yzm) || yzm.length()<4){
            Snackbar mSnackbar=Snackbar .make(tv_tite, "请输入4位数的验证码", Snackbar.LENGTH_LONG);
            mSnackbar.show();
            Anmiation.Sharke(et_yzm);
        }else {
            // A minimum of 6 characters is checked here; the maximum of 16 is enforced by the
            // password watcher.
            if (pas1.length() < 6){
                Snackbar mSnackbar=Snackbar .make(tv_tite, "密码请输入6-16位字母或数字", Snackbar.LENGTH_LONG);
                mSnackbar.show();
                Anmiation.Sharke(et_pasd);
            }else {
                Modifi(yzm,pas1);
            }
        }
    }

    private void Modifi(String yzm, String pas1) {
        // The password is MD5-hashed with a key and passed through UpperLowerCase; this value, not
        // pas1, is sent and signed.
        StringBuilder sb_pasw = StringUtils.UpperLowerCase(StringUtils.stringToMD5("pwd="+pas1+"&key=YOUR_PWD_KEY"));
        Long time  = new Date().getTime()/1000;
        String m = "retrievepwd";
        // The sign covers code, m, pwd, timestamp and user_name in alphabetical order. It uses the
        // hashed pwd, so it must be built after sb_pasw.
        StringBuilder sb_sign = StringUtils.UpperLowerCase(StringUtils.stringToMD5("code="+yzm+"&m="+m+"&pwd="+sb_pasw+"&timestamp="+time+"&user_name="+mobile+"&key=YOUR_SIGN_KEY"));
        Log.i("修改密码",ConstantUrl.baseUrl+ "mindex/action_login.php?m=retrievepwd&user_name="+mobile
                +"&timestamp="+time.toString());
        // m=retrievepwd travels in the URL query rather than as a body parameter, yet it is still
        // part of the sign.
        OkHttpUtils.post()
                .url(ConstantUrl.baseUrl+"mindex/action_login.php?m=retrievepwd")
                .tag(this)
                .addParams("user_name",mobile)
                .addParams("pwd",sb_pasw.toString())
                .addParams("timestamp",time.toString())
                .addParams("code",yzm)
                .addParams("sign",sb_sign.toString())
                .build()

                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Snackbar mSnackbar=Snackbar .make(tv_tite, "网络异常,密码修改失败,请重试", Snackbar.LENGTH_LONG);
                        mSnackbar.show();
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // Only status "1" counts as success; anything else shows the server's msg
                        // text.
                        if ("1".equals(response.getStatus())){
                            // The first recovery screen is closed through ActivityManagerUtils
                            // before LoginActivity opens, and finish then closes this screen as
                            // well.
                            ActivityManagerUtils.getInstance().finishActivityclass(ModificationPasd1Activity.class);
                            Intent intent = new Intent(ModificationPasd2Activity.this, LoginActivity.class);
                            startActivity(intent,ActivityOptions
                                    .makeSceneTransitionAnimation(ModificationPasd2Activity.this).toBundle());
                            finish();
                        }else {
                            Snackbar mSnackbar=Snackbar .make(tv_tite, response.getMsg(), Snackbar.LENGTH_LONG);
                            mSnackbar.show();
                        }
                    }
                });
    }

    @OnClick(R.id.iv_pass1)
    public void Pass1(){
        // Switches between the plain and masked transformation and the matching icon, using flag1
        // to track the current state.
        if (flag1 == false){
            iv_pas1.setImageResource(R.drawable.visable);
            et_pasd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            flag1 = true;
        }else {
            iv_pas1.setImageResource(R.drawable.password_icon_so);
            et_pasd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            flag1 = false;
        }
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }
}
