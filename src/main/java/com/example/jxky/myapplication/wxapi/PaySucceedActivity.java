/*
 * Shows the screen reached after an order is paid or placed in store, where the user picks an
 * appointment date and a service shop and uploads both to the server. initParms reads the order
 * and shop extras from the launching Intent before doBusiness fills the views and builds the date
 * picker in initTime, so the picker exists before any click. A chosen shop arrives through
 * onActivityResult into mdId, and a chosen date through the picker callback into appointmentTime.
 * submit sends both in goOrder1; a status of "1" opens the order list and closes this screen, and
 * anything else keeps the user here.
 */
package com.example.jxky.myapplication.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.jxky.myapplication.uis_1.BaseStoreActivity;
import com.example.jxky.myapplication.uis_1.LookOrderctivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.CustomView.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

public class PaySucceedActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_chose_date)
    TextView tv_date;
    @BindView(R.id.tv_chose_shop)
    TextView tv_chose_shop;
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    @BindView(R.id.tv_pay_warning)
    TextView tv_warning;
    /**
     * mdId starts as the shop_id extra and is replaced by each shop picked from the list; submit
     * treats null as no shop chosen and asks for confirmation first.
     */
    private String order_id, is_shop, mdId, shopName;
    private String from;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" string sent as expect_time; it starts as the time initTime runs
     * and is overwritten by each picker selection, while tv_date shows only its date part.
     */
    private String appointmentTime;//预约时间

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing extra leaves its field null: a null from shows the payment-success text, and a
        // null is_shop keeps the shop field clickable.
        from = getIntent().getStringExtra("from");
        order_id = getIntent().getStringExtra("order_id");
        is_shop = getIntent().getStringExtra("is_shop");
        mdId = getIntent().getStringExtra("shop_id");
        shopName = getIntent().getStringExtra("shop_name");
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("支付状态");
        tv_back.setVisibility(View.INVISIBLE);

        // initTime must run before any click on the date field, because chosDate uses
        // customDatePicker1 without a null check.
        initTime();

        // Only the exact string "0" locks the shop field to the passed name; mdId then keeps the
        // shop_id extra unless it was absent.
        if ("0".equals(is_shop)) {
            tv_chose_shop.setEnabled(false);
            tv_chose_shop.setText(shopName);
        }

        if ("storePay".equals(from)) {
            tv_warning.setText("订单已生成!");
        } else {
            tv_warning.setText("支付成功!");
        }
    }

    //时间选择器对象
    private CustomDatePicker customDatePicker1;

    private void initTime() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        appointmentTime = sdf.format(new Date());
        // Splitting on the single space keeps index 0, the yyyy-MM-dd part, for display.
        tv_date.setText(appointmentTime.split(" ")[0]);

        // The callback stores the full selected string for the request but puts only the text
        // before the first space on screen.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                appointmentTime = time;
                tv_date.setText(time.split(" ")[0]);
            }
        }, appointmentTime, "2050-12-31 23:59:59");
        customDatePicker1.showSpecificTime(false); // 不显示具体时间
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

    }

    @OnClick(R.id.tv_chose_shop)
    public void ch_shop() {
        Intent intent = new Intent(this, BaseStoreActivity.class);
        intent.putExtra("skill", "");
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request 101 changes the shop; a cancelled pick leaves mdId and
        // the label unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            mdId = data.getStringExtra("mdID");
            tv_chose_shop.setText(data.getStringExtra("name"));
        }
    }

    @OnClick(R.id.tv_chose_date)
    public void chosDate() {
        customDatePicker1.show(tv_date.getText().toString());
    }

    @OnClick(R.id.btn_submit_pay)
    public void submit() {
        // A null mdId means no shop came from the Intent or the list; the dialog lets the user
        // confirm going on without one.
        if (mdId == null) {
            ShowDialog();
        } else {
            goOrder1();
        }
    }

    /**
     * The click only reports that no technician data exists; goOrder1 always sends fran_tech
     * empty.
     */
    @OnClick(R.id.tv_pay_js)
    public void js() {
        Snackbar.make(tv_back, "暂无技师数据", Snackbar.LENGTH_SHORT).show();
    }

    private void ShowDialog() {
        final AlterDialogFragment dialogFragment = new AlterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "确定现在不选择服务门店吗?");
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "Guide");
        dialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void cancle() {
                dialogFragment.dismiss();
            }

            @Override
            public void sure() {
                // Confirming starts the upload with mdId still null; this handler does not dismiss
                // the dialog.
                goOrder1();
            }
        });
    }

    private void goOrder1() {
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "PAY/action_orders_s.php?m=shop_upload")
                .tag(this)
                .addParams("order_id", order_id)
                .addParams("userid", SPUtils.getUserID())
                .addParams("expect_time", appointmentTime)
                .addParams("fran_tech", "")
                .addParams("franchisee_id", mdId)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                             // Network errors are shown in a Snackbar, and the user stays here and
                             // may submit again.
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 Snackbar.make(tv_back, "提交失败,请检查网络后重试", Snackbar.LENGTH_LONG).show();
                             }

                             @Override
                             public void onResponse(BaseStringBean response, int id) {
                                 // Only status "1" counts as success; finish() removes this screen
                                 // so going back from the order list does not return here.
                                 if ("1".equals(response.getStatus())) {
                                     Intent intent = new Intent(PaySucceedActivity.this, LookOrderctivity.class);
                                     intent.putExtra("index", 0);
                                     startActivity(intent);
                                     finish();
                                 } else {
                                     // Any other status shows the server's message until
                                     // dismissed, and the user can change the shop or date and
                                     // submit again.
                                     Snackbar.make(tv_back, response.getMsg(), Snackbar.LENGTH_INDEFINITE).show();
                                 }
                             }
                         }
                );
        Log.i("支付成功选择门店", GetRequest.Path);
    }

}
