/*
 * Password-change screen. On start it shows the stored phone number with its middle digits masked.
 * It watches the three password fields, capping each at 16 characters and showing each field's eye
 * icon only while that field has text. Each eye icon switches its field between masked and plain
 * text, tracked by its own flag. The submit button checks the three fields in a fixed order; once
 * all pass, SetPawd hashes both passwords with a fixed key, signs the request and posts it, and
 * status "1" closes the screen.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.Util.StringUtils;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.Date;

import okhttp3.Call;

public class UpdatePaswActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_bind_phone)
    TextView tv_bind;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.et_old_password)
    EditText et_old_pasw;
    @BindView(R.id.et_new_password)
    EditText et_new_pasw;
    @BindView(R.id.et_affirm_password)
    EditText et_affirm_pasw;
    @BindView(R.id.iv_pass1)
    ImageView iv_pass1;
    @BindView(R.id.iv_pass2)
    ImageView iv_pass2;
    @BindView(R.id.iv_pass3)
    ImageView iv_pass3;
    /**
     * flag1 to flag3 record whether the matching field is shown as plain text; they start false,
     * so the first tap on an icon switches its field to plain text.
     */
    boolean flag1;
    boolean flag2;
    boolean flag3;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_update_pasw;

    }


    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("设置密码");
        initEvent();
    }

    //显示已绑定手机号(中间打码),并监听三个密码输入框
    private void initEvent() {
        String phoneNo = SPUtils.getMobile();
        // Only numbers longer than six characters are masked; a shorter or missing number leaves
        // tv_bind untouched.
        if (!TextUtils.isEmpty(phoneNo) && phoneNo.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phoneNo.length(); i++) {
                char c = phoneNo.charAt(i);
                // Positions 3 through 6 become '*', so an 11-digit number 12345678901 shows as
                // 123****8901.
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            tv_bind.setText("己绑定手机 " + sb.toString());
        }
        et_old_pasw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 16 characters. A 17th character drops the last character of the
                // string, and setText then fires this watcher again with length 16, which takes
                // the branch below.
                if (s.length() > 16) {
                    String str = et_old_pasw.getText().toString();
                    str = str.substring(0, str.length() - 1);
                    et_old_pasw.setText(str);
                    et_old_pasw.setSelection(str.length());

                } else if (s.length() > 0) {
                    // setSelection keeps the cursor at the end after each edit, including after
                    // the trim above re-enters this watcher.
                    iv_pass1.setVisibility(View.VISIBLE);
                    et_old_pasw.setSelection(s.length());
                } else if (s.length() == 0) {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout, so the
                    // field does not shift when the icon appears.
                    iv_pass1.setVisibility(View.INVISIBLE);
                }

            }
        });
        // Applies the same 16-character cap and icon rule as the old-password watcher, here for
        // the new password and iv_pass2.
        et_new_pasw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 16) {
                    String str = et_new_pasw.getText().toString();
                    str = str.substring(0, str.length() - 1);
                    et_new_pasw.setText(str);
                    et_new_pasw.setSelection(str.length());

                } else if (s.length() > 0) {
                    iv_pass2.setVisibility(View.VISIBLE);
                    et_new_pasw.setSelection(s.length());

                } else if (s.length() == 0) {
                    iv_pass2.setVisibility(View.INVISIBLE);
                }

            }
        });
        // Applies the same cap and icon rule to the confirmation field and iv_pass3.
        et_affirm_pasw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 16) {
                    String str = et_affirm_pasw.getText().toString();
                    str = str.substring(0, str.length() - 1);
                    et_affirm_pasw.setText(str);
                    et_affirm_pasw.setSelection(str.length());

                } else if (s.length() > 0) {
                    iv_pass3.setVisibility(View.VISIBLE);
                    et_affirm_pasw.setSelection(s.length());
                } else if (s.length() == 0) {
                    iv_pass3.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    //显示隐藏密码
    @OnClick(R.id.iv_pass1)
    public void Pass1() {
        // HideReturnsTransformationMethod shows the characters as typed and
        // PasswordTransformationMethod masks them again; the icon image is swapped to match.
        if (!flag1) {
            iv_pass1.setImageResource(R.drawable.visable);
            et_old_pasw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            flag1 = true;
        } else {
            iv_pass1.setImageResource(R.drawable.password_icon_so);
            et_old_pasw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            flag1 = false;
        }
    }

    @OnClick(R.id.iv_pass2)
    public void Pass2() {
        // Works like Pass1, but for the new-password field.
        if (!flag2) {
            iv_pass2.setImageResource(R.drawable.visable);
            et_new_pasw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            flag2 = true;
        } else {
            iv_pass2.setImageResource(R.drawable.password_icon_so);
            et_new_pasw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            flag2 = false;
        }
    }

    @OnClick(R.id.iv_pass3)
    public void Pass3() {
        if (!flag3) {
            iv_pass3.setImageResource(R.drawable.visable);
            et_affirm_pasw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            flag3 = true;
        } else {
            iv_pass3.setImageResource(R.drawable.password_icon_so);
            et_affirm_pasw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            flag3 = false;
        }
    }

    @OnClick(R.id.btn_update_pasd)
    public void UpderPawd() {
        String oldPasw = et_old_pasw.getText().toString();
        String newPasw = et_new_pasw.getText().toString();
        String affirPasw = et_affirm_pasw.getText().toString();
        // Checks run in this order and stop at the first failure: old empty, old shorter than 6,
        // new empty, new shorter than 6, new equal to old, then confirmation empty or different. A
        // password of exactly 6 characters passes the length checks.
        if (TextUtils.isEmpty(oldPasw)) {
            Snackbar.make(tv_title, "旧密码不能为空", Snackbar.LENGTH_SHORT).show();
            Anmiation.Sharke(et_old_pasw);
        } else if (oldPasw.length() < 6) {
            Snackbar.make(tv_title, "旧密码位数必须大于6位", Snackbar.LENGTH_SHORT).show();
            Anmiation.Sharke(et_old_pasw);
        } else if (TextUtils.isEmpty(newPasw)) {
            Snackbar.make(tv_title, "新密码不能为空", Snackbar.LENGTH_SHORT).show();
            Anmiation.Sharke(et_new_pasw);
        } else if (newPasw.length() < 6) {
            Snackbar.make(tv_title, "新密码位数必须大于6位", Snackbar.LENGTH_SHORT).show();
            Anmiation.Sharke(et_new_pasw);
        } else if (newPasw.equals(oldPasw)) {
            Snackbar.make(tv_title, "新旧密码不能相同", Snackbar.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(affirPasw) || !affirPasw.equals(newPasw)) {
            Snackbar.make(tv_title, "确认密码和新密码不一致", Snackbar.LENGTH_LONG).show();
            Anmiation.Sharke(et_affirm_pasw);
        } else {
            // Reached only when both passwords have at least 6 characters, differ from each other,
            // and the confirmation equals the new one.
            SetPawd(oldPasw, newPasw);
        }
    }

    //修改密码
    private void SetPawd(String oldPasw, String newPasw) {
        // The old password is prefixed with "pwd=", followed by a fixed key, and hashed with
        // StringUtils.stringToMD5.
        String A = "pwd=" + oldPasw;
        String B = A + "&key=PASSWORD_SALT_PLACEHOLDER";//加的盐
        String md5_6 = StringUtils.stringToMD5(B);
        StringBuilder sb1 = new StringBuilder();
        // Rebuilds the hash, keeping every digit and swapping the case of every ASCII letter, so
        // "a1B" becomes "A1b"; characters outside 0-9, a-z and A-Z are dropped.
        for (int i = 0; i < md5_6.length(); i++) {
            char c = md5_6.charAt(i);
            if (c >= '0' && c <= '9') {
                sb1.append(c);
            } else if ((c >= 97 && c <= 122) || c >= 65 && c <= 90) {
                if (Character.isUpperCase(c)) {
                    sb1.append(Character.toLowerCase(c));
                } else if (Character.isLowerCase(c)) {
                    sb1.append(Character.toUpperCase(c));
                }
            }
        }
        // The new password gets the same prefix, key and hash, but its case change is left to
        // StringUtils.UpperLowerCase.
        String C = "pwd=" + newPasw;
        String D = C + "&key=PASSWORD_SALT_PLACEHOLDER";//加的盐
        String new_6 = StringUtils.stringToMD5(D);
        StringBuilder sb_new = StringUtils.UpperLowerCase(new_6);
        // Dividing milliseconds by 1000 gives whole seconds; for example, 5999 ms becomes 5.
        Long time = new Date().getTime() / 1000;
        String m = "setpwd";
        // Lists m, newpwd, pwd, timestamp and user_id in alphabetical order of name, then a fixed
        // key. Each value is the same one posted below, so the same time and converted hashes are
        // reused rather than computed again.
        String sign = "m=" + m + "&newpwd=" + sb_new + "&pwd=" + sb1 + "&timestamp=" + time + "&user_id=" + SPUtils.getUserID() + "&key=SIGN_KEY_PLACEHOLDER";
        String sign_9 = StringUtils.stringToMD5(sign);
        // The sign's hash gets the same case change as the new password before it is sent.
        StringBuilder sb_sign = StringUtils.UpperLowerCase(sign_9);
        // Both passwords are sent only as converted hashes, never as the typed text.
        OkHttpUtils.post().url(ConstantUrl.baseUrl + "mindex/action_login.php?")
                .tag(this)
                .addParams("user_id", SPUtils.getUserID())
                .addParams("newpwd", sb_new.toString())
                .addParams("pwd", String.valueOf(sb1))
                .addParams("m", m)
                .addParams("timestamp", String.valueOf(time))
                .addParams("sign", sb_sign.toString())
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only shows a message and leaves the fields as
                        // entered, so the user can tap submit again.
                        Snackbar.make(tv_title, "网络异常,密码修改失败,请重试", Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        {
                            String status = String.valueOf(response.getStatus());
                            // Status "1" confirms the change and closes this screen; status "1311"
                            // shows the msg text from the reply.
                            if ("1".equals(status)) {
                                ToastUtils.showShortToast(MyApp.context, "修改成功");
                                UpdatePaswActivity.this.finish();
                            }else if("1311".equals(status)){
                                Snackbar.make(tv_title,response.getMsg(), Snackbar.LENGTH_SHORT).show();
                            }

                        }
                    }
                });

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        this.onBackPressed();
    }
}
