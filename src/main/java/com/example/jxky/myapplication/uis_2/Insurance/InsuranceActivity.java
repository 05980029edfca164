/*
 * Collects a vehicle owner's name, ID number and licence plate, checks them, and opens a web page
 * with the details encrypted into its URL parameter. doBusiness sets the title, shows typed
 * letters in upper case in the ID and plate fields, and loads the banner image. The plate-prefix
 * popup and the store picker's result each write a shared field (result, mdId) that goInsurance
 * reads when the submit button is clicked. A user with no stored ID is sent to LoginActivity
 * instead, and an empty name or a rejected plate shows a Snackbar and shakes that field.
 */
package com.example.jxky.myapplication.uis_2.Insurance;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.A2bigA;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.Constants;
import com.example.jxky.myapplication.Util.RsaUtils;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.Util.StringUtils;
import com.example.jxky.myapplication.View.PopWindow.AbbreviationPopWindow;
import com.example.jxky.myapplication.uis_1.BaseStoreActivity;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.Web.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.et_owner_name)
    EditText et_owner_name;
    @BindView(R.id.et_ID_number)
    EditText et_id_number;
    @BindView(R.id.et_cp_number)
    EditText et_cp_number;
    @BindView(R.id.tv_chose_abbreviation)//车牌前缀
            TextView tv_abbrviation;
    @BindView(R.id.ll_insurance_parent)
    LinearLayout parent;
    @BindView(R.id.tv_insurance_md)
    TextView tv_insurance_md;

    @BindView(R.id.iv_insurance)
    ImageView iv_insurance;
    @BindView(R.id.et_insurance_tjr)
    EditText et_tjr;
    /**
     * Store ID sent as the first part of partnerUserAccount; it is set from the store picker's
     * result, or to "12" at submit time when the store label is empty.
     */
    private String mdId;
    /**
     * Plate prefix put in front of the typed plate number; it starts as "云" and is replaced by
     * whatever the prefix popup returns.
     */
    private String result = "云";

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_insurance;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("填写信息");
        //输入英文自动转大写英文
        et_id_number.setTransformationMethod(new A2bigA());
        et_cp_number.setTransformationMethod(new A2bigA());
        //设置图片
        Glide.with(mContext).load("https://img.carshop.example/default/banner.png")
                .into(iv_insurance);
    }

    /**
     * Checks run in a fixed order (login, name, ID, plate), and each failure ends the click before
     * the JSON is built, so nothing is sent until all of them pass.
     */
    @OnClick(R.id.btn_insurance)
    public void goInsurance() {
        String userid = SPUtils.getUserID();
        if (userid == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else {
            // An empty store label means no store was picked, so the default ID is used; otherwise
            // mdId keeps the value set in onActivityResult.
            if (TextUtils.isEmpty(tv_insurance_md.getText())) {
                mdId = "12";
            }
            //车主姓名
            String name = et_owner_name.getText().toString();
            if (TextUtils.isEmpty(name)) {
                Snackbar.make(et_owner_name, "请填写姓名", Snackbar.LENGTH_SHORT).show();
                Anmiation.Sharke(et_owner_name);
            } else {
                //填写推荐人信息
                String tjrInfo = et_tjr.getText().toString();
                String id = et_id_number.getText().toString();
                // Only a value accepted by StringUtils.isRealIDCard goes further; otherwise the
                // click ends with no message.
                if (StringUtils.isRealIDCard(id)) {
                    //拼接车牌号
                    String no = et_cp_number.getText().toString();
                    // The full plate is prefix plus typed text: result "云" and no "A12345" give
                    // "云A12345", which is both what isPlateNumber checks and what is sent.
                    String cp = result + no;
                    if (TextUtils.isEmpty(no)) {
                        Snackbar.make(et_cp_number, "车牌号不能为空", Snackbar.LENGTH_SHORT).show();
                        Anmiation.Sharke(et_cp_number);
                    } else {
                        // The exact input "A*" skips the plate check and sends an empty licenseNo.
                        if (no.equals("A*")) {
                            cp = "";
                        } else {
                            if (!StringUtils.isPlateNumber(cp)) {
                                Snackbar.make(et_cp_number, "车牌号不正确", Snackbar.LENGTH_SHORT).show();
                                Anmiation.Sharke(et_cp_number);
                                return;
                            }
                        }

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("licenseNo", cp);
                            jsonObject.put("ownerName", name);
                            jsonObject.put("ownerIdNo", id);
                            // Four values are joined by '&': store ID, user ID, the literal
                            // Android and the et_tjr text, e.g. "12&u1&Android&" when et_tjr is
                            // empty.
                            jsonObject.put("partnerUserAccount", mdId+"&"+SPUtils.getUserID()+"&Android&"+tjrInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // If a put failed, the partly filled object is still serialised and sent.
                        String jsonStr = jsonObject.toString();
                        Log.i("json字符串", "length=" + jsonStr.length());
                        try {
                            // The JSON text and the embedded key string go to
                            // RsaUtils.testEncrypt; any exception here or in starting the activity
                            // is only printed, so the user stays on this screen.
                            String rsaStr = RsaUtils.testEncrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDFa5nr6IvfY4L4dGOTjLGguF9wQ2semMUEqU/nlznr3KNjm64ZwO2jEcaFq1AbnRJ4ixAjz5yAaKwXVyhxzJL0oZpfC6Jye49Aqa3Bw/1WVJEEEZYfLTcCLHakH6YgOvkasjm8jHsZ8gpl3I9DyAGwAbx7jyypOk4opRe8Y9ybTwIDAQAB", jsonStr);

                            Intent intent = new Intent(this, WebViewActivity.class);
                            intent.putExtra("from", "Insurance");
                            // WebViewActivity receives Constants.ZAURL with the encrypted text
                            // appended under "params", tagged with from=Insurance.
                            intent.putExtra("params", Constants.ZAURL + rsaStr);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.tv_insurance_md)
    public void insurance() {
        Intent intent = new Intent(this, BaseStoreActivity.class);
        intent.putExtra("skill", "17");
        // Request code 103 is what onActivityResult matches on; the skill value "17" is passed to
        // BaseStoreActivity unchanged.
        startActivityForResult(intent, 103);
    }

    @OnClick(R.id.tv_chose_abbreviation)
    public void showPow() {
        // The popup is built with the application context from MyApp and anchored to the bottom of
        // the form's root layout.
        AbbreviationPopWindow apw = new AbbreviationPopWindow(MyApp.context);
        apw.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        apw.setListener(new AbbreviationPopWindow.onClickListener() {
            @Override
            public void Click(String str) {
                // The chosen prefix replaces both result and the label, so the next submit uses
                // it.
                result = str;
                tv_abbrviation.setText(result);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for request 103 updates the store; the ID and display name come
        // from the mdID and name extras.
        if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                mdId = data.getStringExtra("mdID");
                tv_insurance_md.setText(data.getStringExtra("name"));
            }
        }
    }
}
