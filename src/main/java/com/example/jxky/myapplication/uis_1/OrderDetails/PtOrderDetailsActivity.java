/*
 * Builds an order-confirmation screen for one checkout from the cart or product described by the
 * launching intent's extras. Refresh loads the order lines and totals, and initRecy shows them in
 * a RecyclerView with a header for the shop, store and date and a footer for prices, coupon,
 * payment type and promo code. The footer setup seeds the payable amount in temPice, and the
 * promo-code response and coupon result later overwrite it, while mdId holds the chosen store.
 * submit reads these fields to choose between a direct order for a zero amount, the online payment
 * screen and an in-store payment order. Coupon and store picks come back through onActivityResult
 * under request codes 5 and 29.
 */
package com.example.jxky.myapplication.uis_1.OrderDetails;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.HeaderAndFooterWrapper;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.NoticeDialogFragment;
import com.example.jxky.myapplication.View.PopWindow.ChosePopWindow;
import com.example.jxky.myapplication.uis_1.BaseStoreActivity;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.LookOrderctivity;
import com.example.jxky.myapplication.uis_1.RebateActivity;
import com.example.jxky.myapplication.uis_2.Me.yhq.Yhq2Activity;
import com.example.jxky.myapplication.uis_2.PinaAnActivity.PingAnYzmBean;
import com.example.jxky.myapplication.wxapi.PaySucceedActivity;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.CustomView.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Implements View.OnClickListener so the store, date, coupon and payment-type views created in
 * initHeader and initFooterview all route through the single onClick dispatcher below.
 */
public class PtOrderDetailsActivity extends MyBaseAcitivity implements View.OnClickListener {


    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_pt_order)
    RecyclerView recyclerView;
    /**
     * This field and the ones down to match_number are copied from the launching intent in
     * initParms and are forwarded as request parameters or intent extras to the loading,
     * promo-code, order and payment steps.
     */
    private String car_id;
    private String shopid;
    private String num;
    private String pro_id;
    private String iscar;
    private String discounts;
    private String discounts_activityId;
    private String is_match;
    private String match_id;
    private String car_match;
    private String match_number;
    /**
     * Its displayed text decides the payment branch in submit, so the text set by ChosePayType
     * must match the label compared there.
     */
    public TextView tv_pay_type;
    /**
     * Filled from the "hcz" extra and only tested for null, to decide whether the promo-code row
     * in the footer is shown.
     */
    private String type;
    /**
     * Only tested for null, together with type, to decide whether the promo-code row is shown.
     */
    private String ptorder;
    private String shop_name;
    /**
     * Read with a default of 0, so 0 means the extra was absent and no store is preselected.
     */
    private int shop_id;
    @BindView(R.id.tv_pt_hj)
    TextView tv_price_hj;
    public TextView tv_footer_pice;
    private EditText et_ly;
    public TextView tv_yhq;
    /**
     * Id of the coupon picked in the coupon screen; stays null until a coupon result arrives and
     * is sent as coupon_id.
     */
    private String yhqId;
    /**
     * Amount of the coupon currently applied; starts at 0.0, so restoring it on the first coupon
     * result changes nothing.
     */
    private double yhqprice;
    /**
     * Payable amount shown in the total bar and handed to the payment step; rewritten by
     * initFooterview, getResourcesData and the coupon result.
     */
    private double temPice;
    private CustomDatePicker customDatePicker;
    /**
     * Holds the full "yyyy-MM-dd HH:mm:ss" string, while tv_date only shows the part before the
     * space.
     */
    private String AppointmentTime;
    /**
     * Last response with status "1" from Refresh; ChosePayType and ChoseYhq read it, which works
     * because their trigger views only exist after that response built the list.
     */
    private BaseDataListBean baseDataListBean;
    @BindView(R.id.pt_order_parent)
    LinearLayout parent;
    private TextView tv_md;
    private TextView tv_date;

    private TextView tv_yzm;
    /**
     * Promo code last committed in the code dialog, forwarded to the online payment screen.
     */
    private String ht_yzm;
    private TextView jianduoshao;
    private LinearLayout jiemian;

    /**
     * Id of the chosen store; null means none is chosen, and submit then asks the user to pick one
     * before ordering.
     */
    private String mdId;

    @Override
    public void initParms(Bundle parms) {
        // Reads every checkout parameter from the intent; absent string extras stay null and are
        // passed on as null.
        Intent data = getIntent();
        car_id = data.getStringExtra("car_id");
        shopid = data.getStringExtra("shopid");
        num = data.getStringExtra("num");
        pro_id = data.getStringExtra("pro_id");
        iscar = data.getStringExtra("iscar");
        discounts = data.getStringExtra("discounts");
        discounts_activityId = data.getStringExtra("activityId");
        is_match = data.getStringExtra("is_match");
        match_id = data.getStringExtra("match_id");
        car_match = data.getStringExtra("car_match");
        match_number = data.getStringExtra("match_number");
        type = data.getStringExtra("hcz");
        ptorder = data.getStringExtra("ptorder");
        shop_name = data.getStringExtra("shop_name");
        shop_id = data.getIntExtra("shop_id",0);
        // Only a nonzero shop id presets the store, so an intent without one leaves mdId null and
        // forces the store prompt in submit.
        if (shop_id!=0){
            mdId = String.valueOf(shop_id);
        }
    }



    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pt_order;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Sets the title and starts the single load; the list, header and footer are built only
        // when the response arrives.
        tv_title.setText("订单确认");
        Refresh();
    }

    /**
     * Requests the order preview with the checkout parameters; status "1" keeps the response and
     * builds the list, status "2" shows the server message and ends the screen, and any other
     * status or a network error leaves the screen without a list.
     */
    private void Refresh() {
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "orders/action_orders_shoppingcars.php?m=go_car")
                .tag(this)
                .addParams("car_id", car_id)
                .addParams("shop_id", shopid)
                .addParams("num", num)
                .addParams("match_number", match_number)
                .addParams("is_match", is_match)
                .addParams("match_id", match_id)
                .addParams("pro_id", pro_id)
                .addParams("seck", discounts)
                .addParams("disc_id", discounts_activityId)
                .build().execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseDataListBean response, int id) {
                if ("1".equals(response.getStatus())) {
                    baseDataListBean = response;
                    initRecy(response);
                } else if ("2".equals(response.getStatus())) {
                    showDialog(response);
                }
            }
        });
        Log.i("普通商品下订单", GetRequest.Path);
    }

    /**
     * Shows the response message in a notice dialog whose confirm button dismisses it and finishes
     * the activity, so a status "2" response ends the checkout.
     */
    private void showDialog(final BaseDataListBean response) {
        final NoticeDialogFragment dialogFragment = new NoticeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", response.getMsg());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "pingan");
        dialogFragment.setOnClick(new NoticeDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void sure() {
                dialogFragment.dismiss();
                PtOrderDetailsActivity.this.finish();
            }
        });
    }


    /**
     * Binds one row per order line and wraps the adapter with one header and one footer view; the
     * fields bound in initHeader and initFooterview stay null until this runs.
     */
    private void initRecy(BaseDataListBean bean) {
        List<BaseDataListBean.DataBean> beanList = bean.getData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<BaseDataListBean.DataBean> adapter = new CommonAdapter<BaseDataListBean.DataBean>(
                MyApp.context, R.layout.commn_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, BaseDataListBean.DataBean dataBean, int position) {
                // The image is loaded only when a URL is present, falling back to the no-picture
                // drawable if loading fails; the sales tag is hidden on every row.
                if (dataBean.getImg_url() != null) {
                    ImageView iv = holder.getView(R.id.iv_category);
                    Glide.with(MyApp.context).load(dataBean.getImg_url()).
                            error(R.drawable.bucket_no_picture).into(iv);
                }
                holder.setText(R.id.tv_catagroy_name, dataBean.getTitle());
                holder.setText(R.id.tv_goods_count, "x" + dataBean.getNumber());
                holder.setText(R.id.tv_category_pice, "¥" + dataBean.getSeal_price());
                holder.getView(R.id.tv_saleas).setVisibility(View.GONE);
            }
        };


        // Header and footer are inflated against the RecyclerView without attaching so the wrapper
        // can place them as its first and last items.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        View headerView = LayoutInflater.from(this).inflate(R.layout.dingdan_header1, recyclerView, false);
        View fooerView = LayoutInflater.from(this).inflate(R.layout.dingdan_footerview, recyclerView, false);
        headerAndFooterWrapper.addHeaderView(headerView);
        headerAndFooterWrapper.addFooterView(fooerView);
        recyclerView.setAdapter(headerAndFooterWrapper);

        // These run after the adapter is set and assign the views and listeners that the click
        // handlers, the promo-code call and the coupon result use.
        initHeader(headerView, bean);
        initFooterview(fooerView, bean);

    }

    private void initHeader(View headerView, BaseDataListBean bean) {
        TextView tv_shopName = ButterKnife.findById(headerView, R.id.tv_order_shop_name);
        // The shop name in the header comes from the response, while the store label below starts
        // from the intent's shop_name.
        tv_shopName.setText(bean.getShop_name());
        LinearLayout linearLayout = (LinearLayout) headerView.findViewById(R.id.ll_order_js);
        linearLayout.setVisibility(View.GONE);
        tv_md = (TextView) headerView.findViewById(R.id.tv_md);
        tv_md.setText(shop_name);
        tv_date = (TextView) headerView.findViewById(R.id.tv_date);
        tv_md.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        // Must run after tv_date is assigned, since initTime writes the default date into it.
        initTime();
    }

    private void initTime() {
        // The default appointment is the current moment, and the picker is bounded between that
        // moment and the fixed end date passed below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        AppointmentTime = sdf.format(new Date());
        tv_date.setText(AppointmentTime.split(" ")[0]);
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker result replaces the whole stored time string, and only the text
                // before the first space is displayed.
                AppointmentTime = time;
                tv_date.setText(time.split(" ")[0]);
            }
        }, AppointmentTime, "2050-12-31 23:59:59"); // 初始化结束日期
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Binds the footer views and sets the opening payable amount from the preview response.
     */
    private void initFooterview(View fooerView, BaseDataListBean bean) {
        tv_footer_pice = ButterKnife.findById(fooerView, R.id.pt_order_footer_picer);
        TextView tv_offset = ButterKnife.findById(fooerView, R.id.tv_order_offset);
        et_ly = ButterKnife.findById(fooerView, R.id.et_ly);
        tv_yhq = ButterKnife.findById(fooerView, R.id.tv_yhq);
        et_ly.setSelection(et_ly.getText().length());
        tv_pay_type = ButterKnife.findById(fooerView, R.id.tv_pay_type);
        // zje keeps amount_pay alone for the footer price and the promo-code call, while temPice
        // adds offset; for example, amount_pay 100.0 and offset 20.0 show ¥100.0 in the footer and
        // 120.0 as the payable total.
        final double offset = bean.getOffset();
        final double zje = bean.getAmount_pay();
        temPice = bean.getAmount_pay() + offset;
        tv_price_hj.setText(Html.fromHtml("实付: <big>¥" + temPice + "</big>"));
        tv_offset.setText("¥" + offset);
        tv_footer_pice.setText("¥" + zje);
        tv_yhq.setOnClickListener(this);
        tv_pay_type.setOnClickListener(this);
        // Tapping this image only opens the rebate screen; it does not change any amount here.
        ImageView hbImg = (ImageView) fooerView.findViewById(R.id.fl_img);
        hbImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PtOrderDetailsActivity.this, RebateActivity.class);
                startActivity(intent);
            }
        });

        // Across both blocks below, the promo-code row ends up visible when either the hcz or the
        // ptorder extra is present and hidden when both are null.
        LinearLayout hczYHM = (LinearLayout) fooerView.findViewById(R.id.ll_hcz_yhm);
        if (type != null) {
            hczYHM.setVisibility(View.VISIBLE);
        } else {
            hczYHM.setVisibility(View.GONE);

            if (ptorder != null) {
                hczYHM.setVisibility(View.VISIBLE);
            } else {
                hczYHM.setVisibility(View.GONE);
            }
        }

        if (ptorder != null) {
            hczYHM.setVisibility(View.VISIBLE);
        } else {
            hczYHM.setVisibility(View.GONE);

            if (type != null) {
                hczYHM.setVisibility(View.VISIBLE);
            } else {
                hczYHM.setVisibility(View.GONE);
            }
        }

        tv_yzm = (TextView) fooerView.findViewById(R.id.tv_pay_zfm);
        jianduoshao = (TextView) fooerView.findViewById(R.id.jianduoshao);
        jiemian = (LinearLayout) fooerView.findViewById(R.id.jiemian);
        // Opens a small dialog for the promo code; commit stores the code, sends it with zje as
        // the base price and closes the dialog, while cancel or touching outside just closes it.
        tv_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(PtOrderDetailsActivity.this, R.style.dialog_style);
                dialog.setContentView(R.layout.pinanzfm_dialog);
                dialog.setCanceledOnTouchOutside(true);
                TextView cancle = (TextView) dialog.findViewById(R.id.tv_cancle);
                TextView commit = (TextView) dialog.findViewById(R.id.tv_commit);
                final EditText etZfm = (EditText) dialog.findViewById(R.id.et_zfm);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ht_yzm = etZfm.getText().toString();
                        String yzm = etZfm.getText().toString();
                        getResourcesData(yzm, zje);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


    }

    /**
     * Sends the promo code with the cart parameters to the convert_act action and, on status 1,
     * shows the first returned entry's activity name, discount and deduction.
     */
    public void getResourcesData(String yzm, final double jg) {
        String user_id = SPUtils.getUserID();
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "user/user_act.php?")
                .tag(this)
                .addParams("m", "convert_act")
                .addParams("user_id", user_id)
                .addParams("car_id", car_id)
                .addParams("number", "1")
                .addParams("num", "1")
                .addParams("pro_id", pro_id)
                .addParams("is_car", iscar)
                .addParams("seck", discounts)
                .addParams("converts", yzm)
                .build().execute(new GenericsCallback<PingAnYzmBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only logs and shows a load-failure toast; the labels and
                // temPice stay as they were.
                Log.e(TAG, "onError: " + e);
                ToastUtils.showShortToast(MyApp.context, "加载失败");
            }

            @Override
            public void onResponse(PingAnYzmBean response, int id) {
                // A status of 1 is expected to come with at least one entry, since only the first
                // one is read.
                if (response.getStatus() == 1) {
                    tv_yzm.setText(response.getData().get(0).getActivity_name());
                    tv_yhq.setText(response.getData().get(0).getDiscount() + "折");
                    tv_yhq.setTextColor(Color.parseColor("#ff0000"));
                    jiemian.setVisibility(View.VISIBLE);
                    Double num = Double.parseDouble(String.valueOf(response.getData().get(0).getTotal()));
                    double sum = jg * num / 10;
                    // temPice is replaced by jg minus the returned total rather than adjusted, so
                    // with jg 100.0 and a total of 15 the payable amount becomes 85.0 and any
                    // earlier coupon subtraction is not carried over.
                    double sd = jg - num;
                    jianduoshao.setText("-" + response.getData().get(0).getTotal());
                    temPice = sd;
                    tv_price_hj.setText(Html.fromHtml("实付: ¥<big>" + temPice + "</big>"));
                } else {
                    // Any other status only shows the server message and leaves the payable amount
                    // unchanged.
                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                }
            }
        });
        Log.i("优惠码接口", GetRequest.Path);

    }

    /**
     * Checks run in a fixed order: a store must be chosen, then the user must be logged in, and
     * only then is the payment path picked.
     */
    @OnClick(R.id.tv_order_submit)
    public void submit() {
        if (mdId == null) {
            // With no store chosen, a dialog offers to open the store picker under request code
            // 29, whose result onActivityResult writes into mdId and tv_md.
            final Dialog dialog = new Dialog(PtOrderDetailsActivity.this, R.style.dialog_style);
            dialog.setContentView(R.layout.nohaveaddress_dialog);
            dialog.setCanceledOnTouchOutside(true);
            TextView cancle = (TextView) dialog.findViewById(R.id.tv_cancle);
            TextView commit = (TextView) dialog.findViewById(R.id.tv_commit);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PtOrderDetailsActivity.this, BaseStoreActivity.class);
                    startActivityForResult(intent, 29);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (SPUtils.getUserID() == null) {
            // The login screen is started without a result, so the user must tap submit again
            // after logging in.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);

        } else {
            String type = tv_pay_type.getText().toString();
            // A payable amount of zero or less skips payment and the chosen payment type; for
            // example, a 150.0 coupon on a 120.0 total leaves -30.0 and places the order directly.
            if (temPice <= 0) {
                goOrderStatus();
            } else if ("在线支付".equals(type)) {  //在线支付
                onlinePay();
            } else {  //到店支付
                storePay();
            }
        }
    }

    /**
     * Places the order with an empty pay_type, message and contact fields and the current coupon
     * values; any response opens the order list on tab 0 and closes this screen, while a network
     * error does nothing.
     */
    private void goOrderStatus() {
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "orders/orders.php?m=order_add")
                .tag(this)
                .addParams("sids", car_id)
                .addParams("userid", SPUtils.getUserID())
                .addParams("username", SPUtils.getMobile())
                .addParams("names", "")
                .addParams("mobiles", "")
                .addParams("message", "")
                .addParams("fran_id", "")
                .addParams("repair_id", "")
                .addParams("fran_tech", "")
                .addParams("expect_time", "")
                .addParams("goods_id", pro_id)
                .addParams("shop_id", shopid)
                .addParams("number", num)
                .addParams("is_car", iscar)
                .addParams("is_point_product", "0")
                .addParams("pay_type", "")
                .addParams("pay_device", "Android")
                .addParams("is_match", is_match)
                .addParams("car_match", car_match)
                .addParams("match_id", match_id)
                .addParams("coupon_id", yhqId)
                .addParams("amount_coupon", String.valueOf(yhqprice))
                .addParams("seck", discounts)
                .addParams("disc_id", discounts_activityId)
                .build().execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseStringBean response, int id) {
                //跳转到我的订单页面
                Intent intent = new Intent(PtOrderDetailsActivity.this, LookOrderctivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                PtOrderDetailsActivity.this.finish();
            }
        });
        Log.i("优惠后价格为0后,直接下单", GetRequest.Path);
    }


    /**
     * Places an in-store payment order with pay_type "offlinepayment" and the message typed in the
     * footer; only status "1" opens the success screen with the returned order id and shop
     * details, and this screen stays open.
     */
    private void storePay() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=order_add")
                .addParams("sids", car_id)
                .addParams("userid", SPUtils.getUserID())
                .addParams("username", SPUtils.getMobile())
                .addParams("names", "")
                .addParams("mobiles", "")
                .addParams("message", et_ly.getText().toString())
                .addParams("fran_id", "")
                .addParams("repair_id", "")
                .addParams("fran_tech", "")
                .addParams("expect_time", "")
                .addParams("goods_id", pro_id)
                .addParams("shop_id", shopid)
                .addParams("number", num)
                .addParams("is_car", iscar)
                .addParams("pay_type", "offlinepayment")
                .addParams("is_point_product", "0")
                .addParams("pay_device", "Android")
                .addParams("is_match", is_match)
                .addParams("car_match", car_match)
                .addParams("match_id", match_id)
                .addParams("coupon_id", yhqId)
                .addParams("amount_coupon", String.valueOf(yhqprice))
                .addParams("seck", discounts)
                .addParams("disc_id", discounts_activityId)
                .build().execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseStringBean response, int id) {
                Log.i("到店支付", response.getStatus() + "_-------" + response.getMsg() + response.getOrder_id());
                if ("1".equals(String.valueOf(response.getStatus()))) {
                    Intent intent = new Intent(PtOrderDetailsActivity.this, PaySucceedActivity.class);
                    intent.putExtra("from   ", "storePay");
                    intent.putExtra("order_id", response.getOrder_id());
                    intent.putExtra("is_shop", response.getIs_shop());
                    intent.putExtra("shop_name", response.getShop_name());
                    intent.putExtra("shop_id", response.getShop_id());
                    startActivity(intent);
                }
            }
        });
        Log.i("到店支付", GetRequest.Path);
    }

    /**
     * Creates no order itself; it passes the checkout parameters, the message, the payable amount
     * as a string, the coupon, the promo code and the store id to the payment screen.
     */
    public void onlinePay() {
        String mesg = et_ly.getText().toString();
        Intent intent = new Intent(this, WXPayEntryActivity.class);
        intent.putExtra("from", "Order");
        intent.putExtra("iscar", iscar);
        intent.putExtra("msg", mesg);
        intent.putExtra("pice", "" + temPice);
        intent.putExtra("carid", car_id);
        intent.putExtra("proid", pro_id);
        intent.putExtra("num", num);
        intent.putExtra("shopid", shopid);
        intent.putExtra("yhqId", yhqId);
        intent.putExtra("amount_coupon", "" + yhqprice);
        intent.putExtra("is_match", is_match);
        intent.putExtra("match_id", match_id);
        intent.putExtra("car_match", car_match);
        intent.putExtra("discounts", discounts);
        intent.putExtra("disc_id", discounts_activityId);
        intent.putExtra("ht_yzm", ht_yzm);
        intent.putExtra("mdId", mdId);
        startActivity(intent);
    }

    /**
     * Request code 5 is the coupon picker started by ChoseYhq and 29 is the store picker started
     * from submit or the store label; only RESULT_OK results are applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5 && resultCode == RESULT_OK) {
            // The coupon screen is expected to return the chosen coupon as a serializable "bean"
            // whose total parses as a double.
            BaseDataBean.DataBean bean = (BaseDataBean.DataBean) data.getSerializableExtra("bean");
            temPice = temPice + yhqprice;
            yhqprice = Double.parseDouble(bean.getTotal());
            tv_yhq.setText("-￥" + yhqprice);
            // Each coupon result first restores the previous coupon amount to temPice and then
            // subtracts the new one, so only the latest coupon is applied. For
            // example, 100.0 minus a coupon of 30 leaves 70.0.
            temPice = temPice - yhqprice;
            // A zero or negative total is displayed as 0.0, but temPice keeps its real value,
            // which still sends submit to the direct-order path.
            if (temPice <= 0) {
                tv_price_hj.setText(Html.fromHtml("实付: ¥<big>0.0</big>"));
            } else {
                tv_price_hj.setText(Html.fromHtml("实付: ¥<big>" + temPice + "</big>"));
            }

            // The coupon id is stored only after its amount has been applied, so coupon_id and
            // amount_coupon always describe the same coupon.
            yhqId = bean.getId();
        } else if (requestCode == 29 && resultCode == RESULT_OK) {
            // The store picker returns its id under "mdID" and its display name under "name"; the
            // id becomes the store sent to online payment.
            mdId = data.getStringExtra("mdID");
            tv_md.setText(data.getStringExtra("name"));
        }
    }

    /**
     * The back button in the action bar behaves like the system back key.
     */
    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the header and footer views registered with this listener;
        // unknown ids are ignored.
        switch (v.getId()) {
            case R.id.tv_yhq:
                ChoseYhq();    //优惠券
                break;

            case R.id.tv_pay_type:   //支付方式
                ChosePayType();
                break;
            case R.id.tv_md:
                Intent intent = new Intent(this, BaseStoreActivity.class);
                startActivityForResult(intent, 29);
                break;
            case R.id.tv_date:
                // The picker reopens on the last chosen time, so repeated picks start from the
                // previous choice.
                customDatePicker.show(AppointmentTime);
                break;
            default:
                break;
        }
    }

    /**
     * Only when the preview response reports offline payment as "open" does a popup offer the
     * online and in-store labels; otherwise the payment-type view is disabled and keeps its layout
     * text.
     */
    private void ChosePayType() {
        if ("open".equals(baseDataListBean.getOfflinepayment())) {
            ChosePopWindow cpw = new ChosePopWindow(MyApp.context, "在线支付", "到店支付");
            cpw.show(parent, MyApp.context);
            cpw.setChoeeResult(new ChosePopWindow.ChoseResult() {
                @Override
                public void getResult(String s) {
                    // A null choice, returned when the popup closes without a pick, leaves the
                    // current payment type unchanged.
                    if (s != null) {
                        tv_pay_type.setText(s);
                    }
                }
            });
        } else {
            tv_pay_type.setEnabled(false);
        }

    }

    /**
     * Builds comma-joined product ids and quantities from the preview lines, each followed by a
     * trailing comma; for example, ids 7 and 9 with quantities 1 and 2 give "7,9," and "1,2,". It
     * then opens the coupon picker under request code 5.
     */
    private void ChoseYhq() {
        List<BaseDataListBean.DataBean> beanList = baseDataListBean.getData();
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < beanList.size(); i++) {
            sb1.append(beanList.get(i).getId()).append(",");
            sb2.append(beanList.get(i).getNumber()).append(",");
        }
        Intent intent = new Intent(this, Yhq2Activity.class);
        intent.putExtra("pro_id", sb1.toString());
        intent.putExtra("num", sb2.toString());
        intent.putExtra("discounts", discounts);
        intent.putExtra("disc_id", discounts_activityId);
        intent.putExtra("car_id", car_id);
        intent.putExtra("iscar", iscar);
        startActivityForResult(intent, 5);
    }
}
