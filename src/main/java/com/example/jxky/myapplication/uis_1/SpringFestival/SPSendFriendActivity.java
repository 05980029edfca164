/*
 * Drives an order form for a festival package: "friend" mode gifts it to a phone number, and
 * "gopay" mode buys it for the user. The user picks a repair shop and then, optionally, a
 * technician through child activities, whose results arrive in onActivityResult. Two text watchers
 * copy the friend mobile and plate number into fields. createOrder validates those fields, sends
 * them as a GET to Add_Order, and on status "10000" opens the WeChat pay screen and closes this
 * one. The technician picker needs a shop to be chosen first, and choosing a new shop clears any
 * earlier technician.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.example.jxky.myapplication.uis_1.BaseStoreActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderTechnicianActivity;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
import com.example.mylibrary.HttpClient.Bean.New.SubmitOrderBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class SPSendFriendActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.rl_friend)
    RelativeLayout rl_friend;
    @BindView(R.id.rl_xlc)
    RelativeLayout rl_xlc;
    @BindView(R.id.rl_js)
    RelativeLayout rl_js;
    @BindView(R.id.et_friend_mobile)
    EditText et_friend_mobile;
    @BindView(R.id.tv_sele_xlc2)
    TextView tv_sele_xlc;
    @BindView(R.id.tv_sele_technician2)
    TextView tv_sele_technician;
    @BindView(R.id.tv_friend_mobile)
    TextView tv_friend_mobile;
    @BindView(R.id.tv_sele_xlc1)
    TextView tv_sele_xlc1;
    @BindView(R.id.tv_sele_technician1)
    TextView tv_sele_technician1;
    @BindView(R.id.tv_sele_car_num1)
    TextView tv_sele_car_num1;
    @BindView(R.id.ed_sele_car_num2)
    EditText ed_sele_car_num2;
    /**
     * Expected to be "friend" or "gopay". Any other value leaves the title unset, is_giving 0 and
     * giving_mobile null, and skips all validation in createOrder.
     */
    private String from;
    private String giving_mobile;
    private String xlc_name;
    private String franchisee_tech_name;
    private String franchisee_tech_id;
    private String plate_number;
    /**
     * Shop id as a string; it is parsed with Integer.valueOf both before opening the technician
     * picker and when building the pay intent, so a non-numeric value throws NumberFormatException
     * there.
     */
    private String mdID;
    private int is_giving;
    private String order_seqno;
    private double amount_pay_able;
    private String order_id;
    /**
     * Package id from the intent, -1 when absent, sent as the "id" request parameter.
     */
    private int id;

    @Override
    public void initParms(Bundle parms) {
        from = getIntent().getStringExtra("from");
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_send_friend;
    }

    @Override
    public void doBusiness(Context mContext) {
        if ("friend".equals(from)) {
            tv_title.setText("赠送好友");
            // 1 marks the order as a gift to the mobile number typed below.
            is_giving = 1;
        } else if ("gopay".equals(from)) {
            tv_title.setText("立即购买");
            rl_friend.setVisibility(View.GONE);
            is_giving = 0;
            // Set to empty so the request carries an empty giving_mobile rather than null in
            // purchase mode.
            giving_mobile = "";
        }
        // The red asterisk marks required fields; the technician label has none because
        // createOrder allows it to be empty.
        tv_friend_mobile.setText(Html.fromHtml("朋友手机号<font color='#F23A3A'>*</font>"));
        tv_sele_xlc1.setText(Html.fromHtml("选择修理厂<font color='#F23A3A'>*</font>"));
        tv_sele_technician1.setText(Html.fromHtml("修理厂技师"));

        //朋友手机号码的输入监听
        et_friend_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated on every edit and read only when the order is submitted.
                giving_mobile = s.toString();
            }
        });
        //车牌号
        ed_sele_car_num2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern as the mobile field; an untouched plate stays null until
                // createOrder replaces it with "".
                plate_number = s.toString();
            }
        });
    }

    /**
     * 提交订单
     */
    private void createOrder() {
        // Checks run in order: friend mobile present, mobile format, then shop chosen. The first
        // failure shakes the matching row, shows a snackbar and returns before any request.
        if ("friend".equals(from)) {
            if (TextUtils.isEmpty(giving_mobile)) {
                Anmiation.Sharke(rl_friend);
                Snackbar.make(tv_title, "请填写朋友手机号码", Snackbar.LENGTH_SHORT).show();
                return;
            }
            if (!isMobile(giving_mobile)) {
                Anmiation.Sharke(rl_friend);
                Snackbar.make(tv_title, "请填写正确的手机号码", Snackbar.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(xlc_name)) {
                Anmiation.Sharke(rl_xlc);
                Snackbar.make(tv_title, "请选择修理厂", Snackbar.LENGTH_SHORT).show();
                return;
            }
        } else if ("gopay".equals(from)) {
            if (TextUtils.isEmpty(xlc_name)) {
                Anmiation.Sharke(rl_xlc);
                Snackbar.make(tv_title, "请选择修理厂", Snackbar.LENGTH_SHORT).show();
                return;
            }
        }

        // Technician and plate are optional and are sent as empty strings when missing.
        if (TextUtils.isEmpty(franchisee_tech_id)) {
            franchisee_tech_id = "";
        }
        if (TextUtils.isEmpty(plate_number)) {
            plate_number = "";
        }
        // mdID is only checked for friend or gopay, because those branches require xlc_name, and
        // xlc_name and mdID are set together in onActivityResult.
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "/mobile_index.php/spring_festival/Springfestival/Add_Order?")
                .addParams("franchisee_id", mdID)
                .addParams("franchisee_tech_id", franchisee_tech_id)
                .addParams("user_id", SPUtils.getUserID())
                .addParams("is_giving", is_giving + "")
                .addParams("giving_mobile", giving_mobile)
                .addParams("id", id + "")
                .addParams("plate_number", plate_number)
                .addParams("pay_device", "Android")
                .build()
                .execute(new GenericsCallback<SubmitOrderBean>(new JsonGenericsSerializator()) {
                    // Errors are ignored; the form stays open, so tapping next sends a new
                    // request.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(SubmitOrderBean response, int id) {
                        // Any status other than "10000" does nothing, leaving the user on the
                        // form.
                        if ("10000".equals(response.getStatus())) {
                            order_seqno = response.getData().getOrder_seqno();
                            amount_pay_able = response.getData().getAmount_pay_able();
                            order_id = response.getData().getOrder_id();
                            //跳转到微信支付
                            Intent intent = new Intent(MyApp.context, WXPayEntryActivity.class);
                            intent.putExtra("order_seqno", order_seqno);
                            intent.putExtra("version", 2);
                            // The double price is turned into text with string concatenation, for
                            // example 99 becomes "99.0".
                            intent.putExtra("goods_price", amount_pay_able + "");
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("shop_id", Integer.valueOf(mdID));
                            intent.putExtra("is_balance", "0");
                            intent.putExtra("from", from);
                            startActivity(intent);
                            // finish() removes this form, so leaving the pay screen does not
                            // return to it.
                            finish();
                        }
                    }
                });
        // Runs right after execute() is called, not inside the response callback.
        Log.i("提交订单",GetRequest.Path);
    }

    //判断手机号码的方法
    public boolean isMobile(String mobile) {
        // Null or blank input returns false without compiling the pattern.
        boolean flag = false;
        // Requires 11 digits starting with 1. For example, "13812345678" matches "3" and "8" and
        // then eight more digits, so it returns true. "17912345678" fails because a 7 cannot be
        // followed by 9.
        String mobile_reg = "^[1](([3|5|8][\\d])|([4][4,5,6,7,8,9])|([6][2,5,6,7])|([7][^9])|([9][1,8,9]))[\\d]{8}$";
        if (StringUtils.isNotBlank(mobile)) {
            Pattern p = Pattern.compile(mobile_reg);
            Matcher m = p.matcher(mobile);
            flag = m.matches();
        }
        return flag;
    }

    @OnClick(R.id.tv_sele_xlc2)          //修理厂信息选择
    public void xlc() {
        Intent intent = new Intent(this, BaseStoreActivity.class);
        // Request code 100 is matched in onActivityResult to read the chosen shop.
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.tv_sele_technician2)          //技师选择
    public void js() {
        // A technician list belongs to one shop, so the picker only opens once mdID is set.
        if (TextUtils.isEmpty(mdID)) {
            Anmiation.Sharke(rl_xlc);
            Snackbar.make(tv_title, "请选择修理厂", Snackbar.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, StoreOrderTechnicianActivity.class);
            intent.putExtra("shop_id", Integer.valueOf(mdID));
            // Request code 105 is matched in onActivityResult to read the chosen technician.
            startActivityForResult(intent, 105);
        }
    }

    @OnClick(R.id.tv_next)
    public void next() {
        createOrder();
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A new shop invalidates the previous technician, so the technician id, name and label are
        // cleared.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mdID = data.getStringExtra("mdID");
            xlc_name = data.getStringExtra("name");
            tv_sele_xlc.setText(xlc_name);
            franchisee_tech_id = null;
            franchisee_tech_name = null;
            tv_sele_technician.setText("");
        } else if (requestCode == 105 && resultCode == RESULT_OK) {
            // A missing technician_id extra becomes "0".
            franchisee_tech_id = String.valueOf(data.getIntExtra("technician_id", 0));
            franchisee_tech_name = data.getStringExtra("technician_username");
            tv_sele_technician.setText(franchisee_tech_name);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
