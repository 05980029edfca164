/*
 * First step of password recovery. The user types a phone number, which is capped at 11 characters
 * as it is typed. On confirm, the number is checked with StringUtils.isMobileNO and then sent to
 * the server's is_register query. A status of "0" opens ModificationPasd2Activity with the number
 * in the "mobile" extra. Any other status shows a not-registered message.
 * ModificationPasd1Activity_ViewBinding fills the two view fields and routes the back and confirm
 * clicks to back and Modifi_paswd.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyApp;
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

public class ModificationPasd1Activity extends MyBaseAcitivity {
    @BindView(R.id.et_mdfi_phone)
    EditText et_modifi;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_modification_pasd1;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("找回密码");
        // Only afterTextChanged does work; the other two callbacks are empty because the check
        // needs the text after the edit has been applied.
        et_modifi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // limit the phone number to 11 digits
                if (s.length() > 11){
                    // Dropping the final character calls setText, which runs this watcher again,
                    // so a long paste shrinks one character per pass until the rule holds: pasting
                    // 13 characters gives 13, then 12, then 11, where the check stops.
                    String str = et_modifi.getText().toString();
                    String body = str.substring(0, str.length()-1);
                    et_modifi.setText(body);
                    // setText puts the cursor back at the start, so it is moved to the end of the
                    // shortened text.
                    et_modifi.setSelection(body.length());
                }
            }
        });
    }


    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }


    @OnClick(R.id.tv_sure_mdfi_pawsd)
    public void Modifi_paswd(){
        // The keyboard is hidden first so it does not cover the Snackbar shown below.
        InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        final String  mobile = et_modifi.getText().toString();
        // Format is checked on the device before any request, so a malformed number never reaches
        // the server.
        if (!StringUtils.isMobileNO(mobile))
         {
             Snackbar mSnackbar = Snackbar.make(tv_title, "手机号码不正确", Snackbar.LENGTH_LONG);
             mSnackbar.show();
         }
         else {
            if (TextUtils.isEmpty(mobile)){
                Snackbar mSnackbar = Snackbar.make(tv_title, "手机号不能为空", Snackbar.LENGTH_LONG);
                mSnackbar.show();
                Anmiation.Sharke(et_modifi);
            }
             // Asks the server whether the number is registered, and tags the request with this
             // activity; the mobile value is final so the callback below can read it.
             OkHttpUtils.get()
                     .tag(this)
                     .url(ConstantUrl.baseUrl+"mindex/action_login.php?m=is_register")
                     .addParams("mobile",mobile)
                     .build()
                     .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                         @Override
                         public void onError(Call call, Exception e, int id) {

                         }

                         @Override
                         public void onResponse(BaseStringBean response, int id) {
                             // Only a status of exactly "0" counts as registered here; any other
                             // value, including null, falls to the else branch.
                             if ("0".equals(response.getStatus())){
                                 // The intent is built on the application context from MyApp, and
                                 // it is started from this activity.
                                 Intent intent1 = new Intent(MyApp.context,ModificationPasd2Activity.class);
                                 intent1.putExtra("mobile",mobile);
                                 startActivity(intent1);
                             }else {
                                 Snackbar mSnackbar = Snackbar.make(tv_title, "此号码未注册过", Snackbar.LENGTH_LONG);
                                 mSnackbar.show();
                             }
                         }
                     });
         }
    }
}
