/*
 * Lets the user choose a repair shop and a technician, enter a plate prefix and number, then place
 * an order and open the payment screen. Launch extras set the card, the source and an optional
 * preselected shop. Picker results for request 100 (shop) and 105 (technician) fill id and
 * franchisee_tech_id, which pay() later sends. pay() chooses the endpoint by the from extra, and
 * on status "10000" stores the order number and amount and calls jumpPage. The next and skip
 * buttons both run the same pay().
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.PopWindow.AbbreviationPopWindow;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderTechnicianActivity;
import com.example.jxky.myapplication.uis_1.NewStore.ShopTypeActivity2;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.PayUpKeepCardBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import okhttp3.Call;

public class BoundXlcActivity extends MyBaseAcitivity {

    /**
     * Selected shop id as a string, filled from the shop_id extra in doBusiness or from the shop
     * picker; select_tech requires it.
     */
    private String id;
    private String name;
    private int franchisee_id;
    private String franchisee_tech_id;
    private String franchisee_tech_name;
    private String from;
    /**
     * Passed unchanged to the payment screen; nothing in this class changes it.
     */
    private int version = 2;
    private String plate_number;
    private String order_seqno;
    private int card_id;
    /**
     * Plate prefix from the popup; pay() sends it joined to the typed number as "prefix,number".
     */
    private String jc;
    private double amount_pay_able;
    private int shop_id;
    private String shop_name;
    /**
     * Launch extra sent as the id parameter of the "taocan" request; -1 when the extra is missing.
     */
    private int index;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_select_tech)
    TextView tv_select_tech;
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.tv_jc)
    TextView tv_jc;
    @BindView(R.id.et_check_cp_number)
    EditText et_check_cp_number;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.ll_car)
    LinearLayout ll_car;

    @Override
    public void initParms(Bundle parms) {
        // Missing int extras become -1 and missing string extras null; doBusiness and pay() read
        // null or empty as not given.
        card_id = getIntent().getIntExtra("card_id", -1);
        from = getIntent().getStringExtra("from");
        index = getIntent().getIntExtra("index",-1);
        shop_id = getIntent().getIntExtra("shop_id", -1);
        shop_name = getIntent().getStringExtra("shop_name");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bound_xlc;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("绑定修理厂");
        // A given shop name preselects the shop: the picker is hidden, the next button gets the
        // enabled style, and shop_id 12 becomes id "12".
        if (!TextUtils.isEmpty(shop_name)){
            tv_select.setText(shop_name);
            id = String.valueOf(shop_id);
            tv_next.setBackground(getResources().getDrawable(R.drawable.textview_border26));
            tv_next.setTextColor(0xffffffff);
            tv_select.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.tv_select)
    public void select() {
        Intent intent = new Intent(this, ShopTypeActivity2.class);
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.tv_select_tech)
    public void select_tech() {
        // Technicians are listed for one shop, so without a shop the picker shakes and a message
        // asks for one.
        if (TextUtils.isEmpty(id)) {
            Anmiation.Sharke(tv_select);
            Snackbar.make(tv_title, "请选择修理厂", Snackbar.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, StoreOrderTechnicianActivity.class);
            // Integer.valueOf needs id to be a decimal integer string, as the picker result is
            // stored as text.
            intent.putExtra("shop_id", Integer.valueOf(id));
            startActivityForResult(intent, 105);
        }

    }

    @OnClick(R.id.tv_jc)
    public void jc() {
        // The popup reports the chosen prefix through the listener, which stores it for pay() and
        // shows it.
        AbbreviationPopWindow apw = new AbbreviationPopWindow(MyApp.context);
        apw.showAtLocation(ll_total, Gravity.BOTTOM, 0, 0);
        apw.setListener(new AbbreviationPopWindow.onClickListener() {
            @Override
            public void Click(String abbreviation) {
                jc = abbreviation;
                tv_jc.setText(jc);
            }
        });
    }

    @OnClick(R.id.tv_next)
    public void next() {
      pay();

    }

    /**
     * Places the same order as next, sending whatever shop and technician are currently set.
     */
    @OnClick(R.id.tv_skip)
    public void skip() {
        pay();

    }

    private void pay() {
        // Empty number or prefix becomes "", so a prefix left unset and number "A12345" send
        // plate_number ",A12345".
        plate_number = et_check_cp_number.getText().toString();
        if (TextUtils.isEmpty(plate_number)){
            plate_number ="";
        }
        if (TextUtils.isEmpty(jc)){
            jc = "";
        }
       // from picks the endpoint; any other value, null included, sends no request.
       if ("taocan".equals(from)) {
            OkHttpUtils.get()
                    .tag(this)
                    .url(ConstantUrl.newbaseUrl + "/mobile_index.php/shop/Upkeep_Cal/UpkeepCal/?")
                    .addParams("shop_id", id)
                    .addParams("id", index+"")
                    .addParams("user_id", SPUtils.getUserID())
                    .addParams("pay_device", "Android")
                    .addParams("franchisee_tech_id", franchisee_tech_id)
                    .addParams("plate_number",jc+","+plate_number)
                    .build()
                    .execute(new GenericsCallback<PayUpKeepCardBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showShortToast(BoundXlcActivity.this, e.getMessage());
                        }

                        @Override
                        public void onResponse(PayUpKeepCardBean response, int id) {
                            // Only status "10000" with data goes on to payment; any other status
                            // is dropped with no message.
                            if (response.getStatus().equals("10000")) {
                                if (response.getData()!=null) {
                                    order_seqno = response.getData().getOrder_seqno();
                                    amount_pay_able = response.getData().getAmount_pay_able();
                                    jumpPage();
                                }
                            }
                        }
                    });
            Log.i("购买会员卡套餐", GetRequest.Path);
        } else if ("vipcar".equals(from)) {
            // This branch turns a null shop or technician id into "" before sending.
            if (TextUtils.isEmpty(id)) {
                id = "";
            }
            if (TextUtils.isEmpty(franchisee_tech_id)) {
                franchisee_tech_id = "";
            }
            OkHttpUtils.get()
                    .tag(this)
                    .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Usercard/CardOrder?")
                    .addParams("user_id", SPUtils.getUserID())
                    .addParams("card_id", card_id + "")
                    .addParams("gene_device", "1")
                    .addParams("from", "card")
                    .addParams("franchisee_id", id + "")
                    .addParams("franchisee_tech_id", franchisee_tech_id)
                    .addParams("plate_number",jc+","+plate_number)
                    .build()
                    .execute(new GenericsCallback<PayUpKeepCardBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showShortToast(MyApp.context, e.getMessage());
                        }

                        @Override
                        public void onResponse(PayUpKeepCardBean response, int id) {
                            // Comparing from the literal gives false rather than an exception when
                            // the status is null.
                            if ("10000".equals(response.getStatus())) {
                                order_seqno = response.getData().getOrder_seqno();
                                amount_pay_able = response.getData().getAmount_pay_able();
                                jumpPage();
                            }
                        }
                    });
            Log.i("购买会员卡", GetRequest.Path);
        }
    }

    /**
     * Opens the payment screen with the order number and amount stored from the last successful
     * response; from is "upkeepcard" for both order types.
     */
    public void jumpPage() {
        Intent intent = new Intent(BoundXlcActivity.this, WXPayEntryActivity.class);
        intent.putExtra("order_seqno", order_seqno);
        intent.putExtra("from", "upkeepcard");
        intent.putExtra("version", version);
        intent.putExtra("amount_pay_able", amount_pay_able);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are used, so a cancelled pick keeps the previous shop or
        // technician.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            id = data.getStringExtra("mdID");
            name = data.getStringExtra("name");
            tv_select.setText(name);
            // A picked shop marks the next button as active with a red background and white text.
            tv_next.setBackgroundColor(0xffff0000);
            tv_next.setTextColor(0xffffffff);
        } else if (requestCode == 105 && resultCode == RESULT_OK) {
            franchisee_tech_id = data.getStringExtra("technician_id");
            franchisee_tech_name = data.getStringExtra("technician_username");
            tv_select_tech.setText(franchisee_tech_name);
        }
        // The base class still gets every result, after this class has updated its fields.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
