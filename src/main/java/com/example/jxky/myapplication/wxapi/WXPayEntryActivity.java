/*
 * Runs a checkout screen that reads order details from the launching Intent, lets the user pick
 * Alipay, WeChat Pay or UnionPay, asks the backend for signed payment data and hands that data to
 * the matching payment SDK. Two screen variants share the class: when the extra version is 2,
 * rl_pay2 with a countdown is shown and tv_pay triggers pay(), which calls the OrderPayApi and
 * JhOrderPayApi endpoints; otherwise rl_pay triggers Pay(), which picks order_add, balance_order
 * or again_pays according to from. Results come back through four separate paths: mHandler for
 * Alipay PayTask threads, onResp for WeChat (via onNewIntent and api.handleIntent),
 * onActivityResult for the UnionPay plugin, and listener for the CcbPay platforms. Each path reads
 * the shared fields from, version, shopid, isBalance, iscar and orderId to choose the next screen,
 * so initParms must fill them before any payment starts.
 */
package com.example.jxky.myapplication.wxapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayAliPlatform;
import com.ccb.ccbnetpay.platform.CcbPayUnionPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.ActivityManagerUtils;
import com.example.jxky.myapplication.Util.PayResult;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.RedPackerDialogFragment;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.UpKeepCardActivity;
import com.example.jxky.myapplication.uis_1.LookOrderctivity;
import com.example.jxky.myapplication.uis_1.MainActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Order.OrderSuccessActivity;
import com.example.jxky.myapplication.uis_1.OrderDetails.PtOrderDetailsActivity;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.BalanceOrderActivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.CCBBean;
import com.example.mylibrary.HttpClient.Bean.WeChatPayBean;
import com.example.mylibrary.HttpClient.Bean.WxBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.CustomView.CountDownTimerView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.Map;

import okhttp3.Call;

/**
 * 微信客户端回调activity示例
 */
public class WXPayEntryActivity extends MyBaseAcitivity implements IWXAPIEventHandler {

    /**
     * Message.what value that the Alipay worker threads in payZfb_1, payZfb_2 and payZfb_3 put on
     * their result message; it is the only case mHandler acts on, and any other what value is
     * ignored.
     */
    public final int SDK_PAY_FLAG = 1;//支付宝支付
    private final String mMode = "00";
    /**
     * rl_pay1 and rl_pay2 are the two alternative cashier layouts. doBusiness hides rl_pay1 and
     * shows rl_pay2 only when version is 2; for any other version it leaves both as the layout
     * file defines them.
     */
    @BindView(R.id.rl_pay1)
    RelativeLayout rl_pay1;
    @BindView(R.id.rl_pay2)
    RelativeLayout rl_pay2;
    /**
     * Shows "¥" followed by pice exactly as it arrived in the Intent, so a null pice displays as
     * the text "null".
     */
    @BindView(R.id.tv_total_cash)
    TextView tv_cash;
    /**
     * Used only in the version 2 layout; it shows amount_pay_able, or goods_price when
     * amount_pay_able is still 0.0.
     */
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    /**
     * Countdown started by initTime; its only use here is to show the remaining time on the
     * version 2 layout.
     */
    @BindView(R.id.timer)
    CountDownTimerView timer;
    /**
     * Its text says balance payment is not yet available, and the rg_pay_type listener has no case
     * for its id, so checking it leaves index at whatever method was chosen before.
     */
    @BindView(R.id.rb_yezf)
    RadioButton rb_yezf;
    @BindView(R.id.rb_alipay)
    RadioButton rb_alipay;//支付宝支付
    @BindView(R.id.rb_wechat_pay)
    RadioButton rb_wechat_pay;//微信支付
    @BindView(R.id.rb_ylzf)
    RadioButton rb_ylzf;
    /**
     * Pay button of the version 2 layout; its label is rewritten to "<method>¥ <amount>" each time
     * the selected method changes, and clicking it calls pay().
     */
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    /**
     * Radio group of the classic layout; its listener maps rb_zfb, rb_wx and rb_upay to index 0, 1
     * and 2.
     */
    @BindView(R.id.rg_pay)
    RadioGroup rg;
    /**
     * Radio group of the version 2 layout; its listener is attached in doBusiness only when
     * version is 2.
     */
    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    @BindView(R.id.rb_zfb)
    RadioButton rb_zfb;
    /**
     * order_seqno identifies the order in the version 2 payment requests; order_id is only
     * forwarded to OrderSuccessActivity after a successful payment.
     */
    private String order_id, order_seqno;
    /**
     * Read from the Intent only when from is "upkeepcard"; for every other caller it stays 0.0,
     * which the display code treats as "no payable amount given" and falls back to goods_price.
     */
    private double amount_pay_able;
    /**
     * Balance amount sent unchanged as the balance parameter of every balance_order request.
     */
    private String balance;
    private String activityId;
    private String coupon_id;
    private String mesg;
    private String date;
    /**
     * Store id from the Intent. After a classic-layout success an empty or null shopid leads to
     * red packet mode 1 (or straight to PaySucceedActivity for a balance payment), and a non-empty
     * one leads to mode 2.
     */
    private String shopid;
    private String proid;
    private String car_id;
    private String num;
    private String mobile;
    private String name;
    private String is_match;
    private String match_id;
    /**
     * Coupon id and amount sent as coupon_id and amount_coupon only by the order_add requests; the
     * balance_order requests send coupon_id instead and an empty amount_coupon.
     */
    private String yhqId;//优惠券id
    private String yhqPice;//优惠券价格
    /**
     * Selected payment method: 0 Alipay, 1 WeChat Pay, 2 UnionPay. Both radio groups write it and
     * both pay() and Pay() switch on it; any other value makes the pay buttons do nothing.
     */
    private int index = 0;
    /**
     * Together with from equal to "Balance" and an empty shopid, a true value sends a successful
     * payment straight to PaySucceedActivity without asking the server about a red packet.
     */
    private boolean isBalance = false;
    private String pice;
    /**
     * Existing order number, sent as out_trade_no by the again_pays requests (payZfb_2, payWx_2,
     * payUpay3) that pay again for an order that already exists.
     */
    private String orderNo;
    /**
     * When it is "0", the result handlers also finish PtOrderDetailsActivity (from "Order") or
     * BalanceOrderActivity (from "Balance") so that screen is not left in the back stack.
     */
    private String iscar;
    /**
     * Alipay order string returned by the server. It is written in the network callback and read
     * by the worker thread that runs PayTask, so each Alipay request overwrites it before its own
     * thread starts.
     */
    private String orderPath;//支付宝地址
    /**
     * Integer shop id, with 0 when the extra is missing. It is only forwarded to
     * OrderSuccessActivity and differs from the string shopid used by the classic flow.
     */
    private int shop_id;
    private String car_match;
    /**
     * pay_type is set to a display label in pay() and forwarded to OrderSuccessActivity; Pay()
     * does not set it, so in the classic flow it stays null.
     */
    private String goods_price, pay_type, repair_id;
    /**
     * orderId starts as the Intent extra for continue-payment callers and is replaced by the
     * order_id of each order_add response; isShowRedPackerDialog sends it to look up a red packet.
     */
    private String orderId, from;
    private String shopName;
    private RedPackerDialogFragment dialogFragment;
    /**
     * WeChat API handle created in bindLayout; payment requests go out through sendReq, and
     * incoming result Intents are parsed through handleIntent.
     */
    private IWXAPI api;
    private String discounts;//优惠金额
    private String discounts_activityId;//优惠活动id
    private String ht_yzm;
    private String mdID;
    private WXPayEntryActivity activity;
    private String is_balance;
    /**
     * 2 selects the newer layout, endpoints and success screens; a missing extra gives 0, which
     * selects the classic flow.
     */
    private int version;

    /**
     * The Handler is built in a field initializer, so it is bound to the thread that constructs
     * the activity (the main thread), and handleMessage runs there even though the Alipay results
     * are posted from background threads. The lint annotation silences the warning raised for an
     * anonymous Handler subclass.
     */
    @SuppressLint("HandlerLeak")

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2. PayResult wraps it so the
                    // status and result text can be read by name.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status string decides success: "9000" follows the success routes,
                    // and every other value, including the "8000" pending case, is handled as a
                    // cancellation.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (version == 2) {
                            // Version 2 success routing: "upkeepcard" reopens UpKeepCardActivity
                            // with pay_state "success"; "friend" and "gopay" open
                            // OrderSuccessActivity with the price, method label, order id and
                            // from.
                            if ("upkeepcard".equals(from)) {
                                Intent intent = new Intent(WXPayEntryActivity.this, UpKeepCardActivity.class);
                                intent.putExtra("pay_state", "success");
                                startActivity(intent);
                                WXPayEntryActivity.this.finish();

                            } else if ("friend".equals(from) || "gopay".equals(from)) {
                                Intent intent = new Intent(WXPayEntryActivity.this, OrderSuccessActivity.class);
                                intent.putExtra("goods_price", goods_price);
                                intent.putExtra("pay_type", pay_type);
                                intent.putExtra("order_id", order_id);
                                intent.putExtra("shop_id", shop_id);
                                intent.putExtra("from", from);
                                startActivity(intent);
                                WXPayEntryActivity.this.finish();
                            }
                        } else if (version == 2) {
                            Intent intent = new Intent(WXPayEntryActivity.this, OrderSuccessActivity.class);
                            intent.putExtra("goods_price", goods_price);
                            intent.putExtra("pay_type", pay_type);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("shop_id", shop_id);
                            startActivity(intent);
                            finish();
                        } else {

                            // Classic-flow success routing. Example: from "Order" and an empty
                            // shopid go to red packet mode 1; from "Balance" with isBalance true
                            // go straight to PaySucceedActivity; a shopid such as "12" always goes
                            // to mode 2, which ends on the order list.
                            if (TextUtils.isEmpty(WXPayEntryActivity.this.shopid)) {

                                if ("Balance".equals(WXPayEntryActivity.this.from) && WXPayEntryActivity.this.isBalance) {
                                    Intent intent = new Intent(WXPayEntryActivity.this, PaySucceedActivity.class);
                                    // shopid is empty or null inside this branch, so the shop_id
                                    // extra passes on that same empty value; is_shop "0" goes with
                                    // it.
                                    intent.putExtra("shop_id", WXPayEntryActivity.this.shopid);
                                    intent.putExtra("from", WXPayEntryActivity.this.from);
                                    intent.putExtra("shop_name", WXPayEntryActivity.this.shopName);
                                    intent.putExtra("is_shop", "0");
                                    WXPayEntryActivity.this.startActivity(intent);
                                    WXPayEntryActivity.this.finish();
                                } else {
                                    isShowRedPackerDialog(1);
                                }
                            } else {
                                isShowRedPackerDialog(2);
                            }
                        }
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概
                        // 率状态）
                        ToastUtils.showShortToast(MyApp.getInstance(), "支付宝支付已取消");
                        // Reached for every status other than "9000". An "upkeepcard" caller is
                        // returned to UpKeepCardActivity, and every other caller to the order
                        // list, LookOrderctivity, opened at tab index 0.
                        if ("upkeepcard".equals(from)) {
                            Intent i = new Intent(WXPayEntryActivity.this, UpKeepCardActivity.class);
                            // REORDER_TO_FRONT brings an existing instance of the target activity
                            // to the top instead of stacking a second copy.
                            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);//从栈顶往下找
                            startActivity(i);
                            WXPayEntryActivity.this.finish();
                        } else {
                            Intent intent = new Intent(WXPayEntryActivity.this, LookOrderctivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);//从栈顶往下找
                            intent.putExtra("index", 0);
                            startActivity(intent);
                            WXPayEntryActivity.this.finish();
                        }
                    }
                    // Runs after both the success and the failure branch, so for iscar "0" the
                    // earlier order screen is closed whatever the payment outcome.
                    if ("0".equals(iscar)) {
                        if ("Order".equals(from)) {
                            ActivityManagerUtils.getInstance().finishActivityclass(PtOrderDetailsActivity.class);
                        } else if ("Balance".equals(from)) {
                            ActivityManagerUtils.getInstance().finishActivityclass(BalanceOrderActivity.class);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * getParames runs first and getParames2 second. Both read from from the same extra, so the
     * order does not change it; getParames2 adds the version 2 inputs.
     */
    @Override
    public void initParms(Bundle parms) {
        getParames();
        getParames2();
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        // The WeChat API is created and registered here, while the layout id is supplied, so api
        // exists before any pay button can be pressed or any WeChat result Intent is handled.
        api = WXAPIFactory.createWXAPI(MyApp.context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return R.layout.pay_result;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Title for the classic layout; the version 2 branch below replaces it.
        tv_title.setText("优途收银台");
        tv_cash.setText("¥" + pice);

        // Ids other than the three listed leave index unchanged.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_zfb:
                        index = 0;
                        break;
                    case R.id.rb_wx:
                        index = 1;
                        break;
                    case R.id.rb_upay:
                        index = 2;
                        break;
                }
            }
        });
        // Makes Alipay the visible default. index already starts at 0, so the default matches the
        // state even before any listener runs.
        rb_zfb.setChecked(true);

        if (version == 2) {
            rl_pay1.setVisibility(View.GONE);
            rl_pay2.setVisibility(View.VISIBLE);

            // Starts the 24-hour countdown shown only on the version 2 layout.
            initTime();
            tv_title.setText("收银台");
            // amount_pay_able equal to 0.0 means no payable amount was passed. Example: from
            // "upkeepcard" with 120.5 shows ¥120.5; from "friend" leaves 0.0 and shows goods_price
            // such as "58.00" as given. The double is joined directly into the text, so 120.0
            // shows as 120.0, not 120.00.
            if (amount_pay_able == 0.00) {
                tv_price.setText(Html.fromHtml("¥<big>" + goods_price + "</big>"));
            } else {
                tv_price.setText(Html.fromHtml("¥<big>" + amount_pay_able + "</big>"));
            }
            // Each method label is HTML: the name, a line break, then a small grey subtitle.
            rb_yezf.setText(Html.fromHtml("余额支付<br/>" + "<font color='#b3b3b3'><small>即将支持,敬请期待。</small></font>"));
            rb_alipay.setText(Html.fromHtml("支付宝<br/>" + "<font color='#b3b3b3'><small>使用支付宝支付</small></font>"));
            rb_wechat_pay.setText(Html.fromHtml("微信<br/>" + "<font color='#b3b3b3'><small>使用微信支付</small></font>"));
            rb_ylzf.setText(Html.fromHtml("银联支付<br/>" + "<font color='#b3b3b3'><small>使用银行卡付款</small></font>"));
            // Sets the button label for the default Alipay choice before the user touches the
            // group, using the same amount fallback as tv_price.
            if (amount_pay_able == 0.00) {
                tv_pay.setText("支付宝支付¥ " + goods_price);
            } else {
                tv_pay.setText("支付宝支付¥ " + amount_pay_able);
            }

            // Each case sets index first, so a later tap on tv_pay uses the matching request
            // method, then rewrites the button label with the method name and the same amount
            // fallback.
            rg_pay_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes final int checkedId) {

                    switch (checkedId) {

                        case R.id.rb_alipay: // 支付宝

                            index = 0;

                            if (amount_pay_able == 0.00) {
                                tv_pay.setText("支付宝支付¥ " + goods_price);
                            } else {
                                tv_pay.setText("支付宝支付¥ " + amount_pay_able);
                            }


                            break;
                        case R.id.rb_wechat_pay: // 微信支付

                            index = 1;

                            if (amount_pay_able == 0.00) {
                                tv_pay.setText("微信支付¥ " + goods_price);
                            } else {
                                tv_pay.setText("微信支付¥ " + amount_pay_able);
                            }
                            break;
                        case R.id.rb_ylzf: //银联支付

                            index = 2;

                            if (amount_pay_able == 0.00) {
                                tv_pay.setText("银联支付¥ " + goods_price);
                            } else {
                                tv_pay.setText("银联支付¥ " + amount_pay_able);
                            }

                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    //支付按钮点击事件
    @OnClick(R.id.tv_pay)
    public void pay() {
        // Version 2 pay button. The label stored in pay_type is later forwarded to
        // OrderSuccessActivity by mHandler, onResp or listener, so it must be set before the
        // request starts.
        switch (index) {

            case 0: // 支付宝
                pay_type = "支付宝支付";
                getAliPay();
                break;

            case 1: // 微信支付
                pay_type = "微信支付";
                getWechatPay();
                break;

            case 2: //银联支付
                pay_type = "银联支付";
                getUnionPay();
                break;

            default:

                break;
        }
    }

    //还剩一天未支付则自动取消
    private void initTime() {
        // 86400 seconds is 24 hours, matching the comment above: one day before the unpaid order
        // is cancelled.
        timer.addTime(86400);
        timer.setCountDownTextColor("#6d6d6d");
        timer.setCountDownTextUnitColor("#6d6d6d");
        timer.setCountDownTextSize(13);
        timer.setSecText("秒自动取消订单");
        timer.setLLColor("#FAFAFA");
        timer.setVisibleDay();
        timer.start();
    }

    //微信支付
    private void getWechatPay() {
        // Asks OrderPayApi for WeChat parameters for order_seqno, with is_balance passed through.
        // The response data fills a PayReq, and the outcome comes back later through onNewIntent
        // and onResp, not through this callback.
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Order_Pay/OrderPayApi?")
                .addParams("pay_device", "1")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("pay_type", "WxPay")
                .addParams("order_seqno", order_seqno)
                .addParams("is_balance", is_balance)
                .build()
                .execute(new GenericsCallback<WeChatPayBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or parse error only shows the exception message as a toast;
                        // the user stays on the cashier screen.
                        ToastUtils.showShortToast(MyApp.context, e.getMessage());
                    }

                    @Override
                    public void onResponse(WeChatPayBean response, int id) {
                        WeChatPayBean.DataBean bean = response.getData();
                        // When the response carries no data nothing is sent to WeChat and nothing
                        // is shown, so the button simply appears to do nothing.
                        if (bean != null) {
                            PayReq request = new PayReq();
                            request.appId = bean.getAppid();
                            request.partnerId = bean.getPartnerid();
                            request.prepayId = bean.getPrepayid();
                            // WeChat app payment expects the fixed package value "Sign=WXPay"; the
                            // other fields, including the signature, all come from the server.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = bean.getNoncestr();
                            request.timeStamp = bean.getTimestamp();
                            // This response type exposes the signature as getPaySign, while WxBean
                            // in the classic flow uses getSign.
                            request.sign = bean.getPaySign();
                            // sendReq opens the WeChat client. This activity receives the outcome
                            // as a new Intent that onNewIntent passes on to onResp.
                            api.sendReq(request);
                        }
                    }
                });
        Log.i("微信支付", GetRequest.Path);
    }

    //支付宝支付
    private void getAliPay() {
        // Requests an Alipay payment URL for order_seqno from JhOrderPayApi. Only status "10000"
        // continues: the URL goes to the CcbPay Alipay platform, and its outcome arrives through
        // listener, not mHandler.
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Jh_Order_Pay/JhOrderPayApi?")
                .addParams("pay_device", "1")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("pay_type", "ZfbPay")
                .addParams("order_seqno", order_seqno)
                .addParams("Openid", "")
                .addParams("is_balance", is_balance)
                .build()
                .execute(new GenericsCallback<CCBBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context, e.getMessage());
                    }

                    @Override
                    public void onResponse(CCBBean response, int id) {
                        // Any other status is dropped without a message.
                        if (response.getStatus().equals("10000")) {
                            String url = response.getData().getUrl();
                            // The builder ties the payment to this activity, the shared listener
                            // and the server URL; pay() then starts the payment.
                            Platform ccbPayAliPlatform = new CcbPayAliPlatform.Builder()
                                    .setActivity(WXPayEntryActivity.this)
                                    .setListener(listener)
                                    .setParams(url)
                                    .build();
                            ccbPayAliPlatform.pay();
                        }
                    }
                });
        Log.i("支付宝支付", GetRequest.Path);
    }

    //银联支付
    private void getUnionPay() {
        // Same JhOrderPayApi request as getAliPay, but with pay_type "UnionPay" and the CcbPay
        // UnionPay platform; its outcome also arrives through listener.
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Jh_Order_Pay/JhOrderPayApi?")
                .addParams("pay_device", "1")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("pay_type", "UnionPay")
                .addParams("order_seqno", order_seqno)
                .addParams("Openid", "")
                .addParams("is_balance", is_balance)
                .build()
                .execute(new GenericsCallback<CCBBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context, e.getMessage());
                    }

                    @Override
                    public void onResponse(CCBBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            Platform ccbPayPlatform = new CcbPayUnionPlatform.Builder()
                                    .setActivity(WXPayEntryActivity.this)
                                    .setListener(listener)
                                    .setParams(response.getData().getUrl())
                                    .build();
                            ccbPayPlatform.pay();
                        }
                    }
                });
        Log.i("银联支付", GetRequest.Path);
    }

    /**
     * Reads the inputs of the version 2 flow. version defaults to 0, which selects the classic
     * flow, and shop_id defaults to 0. amount_pay_able is read only for "upkeepcard", so other
     * callers keep 0.0.
     */
    private void getParames2() {
        order_seqno = getIntent().getStringExtra("order_seqno");
        version = getIntent().getIntExtra("version", 0);
        goods_price = getIntent().getStringExtra("goods_price");
        order_id = getIntent().getStringExtra("order_id");
        shop_id = getIntent().getIntExtra("shop_id", 0);
        from = getIntent().getStringExtra("from");
        is_balance = getIntent().getStringExtra("is_balance");
        if ("upkeepcard".equals(from)) {
            amount_pay_able = getIntent().getDoubleExtra("amount_pay_able", 0.00);
        }
    }

    private void initCheckOut() {

    }

    /**
     * Only from "Order" or "Balance" loads the full set of order-creation fields used by order_add
     * and balance_order. Any other from is treated as paying for an existing order and reads just
     * pice, orderNo and orderId.
     */
    private void getParames() {
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        if ("Order".equals(from) || "Balance".equals(from)) {
            pice = intent.getStringExtra("pice");
            iscar = intent.getStringExtra("iscar");
            date = intent.getStringExtra("date");
            mobile = intent.getStringExtra("mobile");
            // Several Intent keys differ from the field names: "names" fills name, "msg" fills
            // mesg, "amount_coupon" fills yhqPice, "disc_id" fills discounts_activityId and "mdId"
            // fills mdID.
            name = intent.getStringExtra("names");
            mesg = intent.getStringExtra("msg");

            shopName = intent.getStringExtra("shop_name");
            isBalance = intent.getBooleanExtra("isBalance", false);//是否是余额支付
            car_id = intent.getStringExtra("carid");//车id
            proid = intent.getStringExtra("proid");//商品id
            num = intent.getStringExtra("num");//数量
            shopid = intent.getStringExtra("shopid");//门店id
            yhqId = intent.getStringExtra("yhqId");//优惠券ID
            yhqPice = intent.getStringExtra("amount_coupon");//优惠券金额
            repair_id = intent.getStringExtra("repair_id");
            is_match = intent.getStringExtra("is_match");
            car_match = intent.getStringExtra("car_match");
            match_id = intent.getStringExtra("match_id");
            activityId = intent.getStringExtra("activityId");
            coupon_id = intent.getStringExtra("coupon_id");
            balance = intent.getStringExtra("balance");
            discounts = intent.getStringExtra("discounts");
            discounts_activityId = intent.getStringExtra("disc_id");
            ht_yzm = intent.getStringExtra("ht_yzm");
            mdID = intent.getStringExtra("mdId");

        } else {
            pice = intent.getStringExtra("pice");
            orderNo = intent.getStringExtra("orderNo");
            orderId = intent.getStringExtra("orderId");
        }

    }

    /**
     * WeChat returns its result by launching this activity again. setIntent makes getIntent return
     * the new Intent, and handleIntent parses it and calls back onReq or onResp on this object.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat need no handling here; only payment responses are used.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * ERR_OK follows the success routes; ERR_COMM only shows a signature or app id error and stays
     * on this screen; any other code, such as a user cancel, is handled as a cancellation and
     * leaves the screen.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Version 2 success: "upkeepcard" goes back to UpKeepCardActivity, "friend" and
            // "gopay" open OrderSuccessActivity with from, and every other caller opens
            // OrderSuccessActivity without the from extra.
            if (version == 2) {
                if ("upkeepcard".equals(from)) {
                    Intent intent = new Intent(WXPayEntryActivity.this, UpKeepCardActivity.class);
                    intent.putExtra("pay_state", "success");
                    startActivity(intent);
                    WXPayEntryActivity.this.finish();

                } else if ("friend".equals(from) || "gopay".equals(from)) {
                    Intent intent = new Intent(WXPayEntryActivity.this, OrderSuccessActivity.class);
                    intent.putExtra("goods_price", goods_price);
                    intent.putExtra("pay_type", pay_type);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("from", from);
                    startActivity(intent);
                    WXPayEntryActivity.this.finish();
                } else {
                    Intent intent = new Intent(WXPayEntryActivity.this, OrderSuccessActivity.class);
                    intent.putExtra("goods_price", goods_price);
                    intent.putExtra("pay_type", pay_type);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("shop_id", shop_id);
                    startActivity(intent);
                    WXPayEntryActivity.this.finish();
                }
            } else {

                // Same classic-flow rule as mHandler: an empty shopid leads to PaySucceedActivity
                // for a balance payment or red packet mode 1, and a non-empty shopid leads to mode
                // 2.
                if (TextUtils.isEmpty(shopid)) {

                    // 如果是门店详情页的余额支付  则直接跳转到成功界面
                    if ("Balance".equals(from) && isBalance) {
                        Intent intent = new Intent(WXPayEntryActivity.this, PaySucceedActivity.class);
                        intent.putExtra("shop_id", shopid);
                        intent.putExtra("from", from);
                        intent.putExtra("shop_name", shopName);
                        intent.putExtra("is_shop", "0");
                        startActivity(intent);
                        finish();
                    } else {
                        isShowRedPackerDialog(1);
                    }

                } else {
                    isShowRedPackerDialog(2);
                }

                // Here the iscar cleanup runs only inside the classic success branch; after a
                // version 2 success the earlier order screen is not closed.
                if ("0".equals(iscar)) {
                    if ("Order".equals(from)) {
                        ActivityManagerUtils.getInstance().finishActivityclass(PtOrderDetailsActivity.class);
                    } else if ("Balance".equals(from)) {
                        ActivityManagerUtils.getInstance().finishActivityclass(BalanceOrderActivity.class);
                    }
                }
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            // The screen stays open so the user can try again or pick another method.
            ToastUtils.showShortToast(MyApp.getInstance(), "签名或AppID错误");
        } else {
            ToastUtils.showShortToast(MyApp.getInstance(), "微信支付已取消");
            // A cancel returns "upkeepcard" callers to UpKeepCardActivity and everyone else to the
            // order list at tab 0, both reusing an existing instance if there is one.
            if ("upkeepcard".equals(from)) {
                Intent intent = new Intent(WXPayEntryActivity.this, UpKeepCardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);//从栈顶往下找
                startActivity(intent);
                WXPayEntryActivity.this.finish();
            } else {
                Intent intent = new Intent(WXPayEntryActivity.this, LookOrderctivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);//从栈顶往下找
                intent.putExtra("index", 0);
                startActivity(intent);
                WXPayEntryActivity.this.finish();
            }
            // After a cancel the earlier order screen is also closed for iscar "0", so going back
            // leads past it.
            if ("0".equals(iscar)) {
                if ("Order".equals(from)) {
                    ActivityManagerUtils.getInstance().finishActivityclass(PtOrderDetailsActivity.class);
                } else if ("Balance".equals(from)) {
                    ActivityManagerUtils.getInstance().finishActivityclass(BalanceOrderActivity.class);
                }
            }
        }

    }

    /**
     * Classic pay button. from selects the request family: "Order" creates the order with
     * order_add, "Balance" uses balance_order, and any other value pays the existing orderNo again
     * through again_pays.
     */
    @OnClick(R.id.rl_pay)
    public void Pay() {
        switch (index) {
            case 0://支付宝支付

                if ("Order".equals(from)) {
                    payZfb_1();//普通订单支付宝支付
                } else if ("Balance".equals(from)) {
                    payZfb_3();//余额支付支付宝支付
                } else {
                    payZfb_2();//继续支付支付宝支付
                }

                break;

            case 1://微信支付

                if ("Order".equals(from)) {
                    payWx_1();//普通订单微信支付
                } else if ("Balance".equals(from)) {
                    payWx_3();//余额支付微信支付
                } else {
                    payWx_2();//继续支付微信支付
                }
                break;

            case 2://银联支付

                if ("Order".equals(from)) {
                    payUpay1();//普通订单银联支付
                } else if ("Balance".equals(from)) {
                    payUpay2();//余额支付银联支付
                } else {
                    payUpay3();//再次付款银联支付
                }
                break;

            default:
                break;
        }
    }

    /**
     * 再次付款银联支付
     */
    private void payUpay3() {

        // Gets a UnionPay transaction number for the existing orderNo. A non-null tn launches the
        // UnionPay plugin activity, whose result comes back through onActivityResult; request
        // errors are ignored.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=again_pays")
                .tag(this)
                .addParams("out_trade_no", orderNo)
                .addParams("pay_type", "UnionPay")
                .addParams("pay_device", "Android")
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        String tn = response.getTn();
                        // A missing tn ends the attempt silently.
                        if (tn != null) {
                            UPPayAssistEx.startPayByJAR(WXPayEntryActivity.this, PayActivity.class, null, null, tn, "00");
                        }
                    }
                });
        Log.i("再次付款银联支付", GetRequest.Path);

    }

    /**
     * 银联余额支付
     */
    private void payUpay2() {

        // Balance order through UnionPay. username, names and mobiles are all filled from the
        // stored mobile number, seck is fixed at "0" and amount_coupon is sent empty; the tn in
        // the response starts the UnionPay plugin.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/focus_order.php?m=balance_order")
                .tag(this)
                .addParams("pay_type", "UnionPay")
                .addParams("userid", SPUtils.getUserID())
                .addParams("username", SPUtils.getMobile())
                .addParams("names", SPUtils.getMobile())
                .addParams("balance", balance)
                .addParams("seck", "0")
                .addParams("mobiles", SPUtils.getMobile())
                .addParams("message", mesg)
                .addParams("fran_id", "")
                .addParams("fran_tech", "")
                .addParams("is_match", is_match)
                .addParams("expect_time", date)
                .addParams("goods_id", proid)
                .addParams("shop_id", shopid)
                .addParams("number", num)
                .addParams("is_car", iscar)
                .addParams("sids", car_id)//车ID
                .addParams("is_point_product", "2")//2不能使用积分下单
                .addParams("coupon_type", "2")//0=>普通劵,1=>配套劵
                .addParams("activity_id", activityId)
                .addParams("pay_device", "Android")
                .addParams("source", "Android")
                .addParams("coupon_id", coupon_id)
                .addParams("amount_coupon", "")
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("银联余额支付错误", e.toString());
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        String tn = response.getTn();
                        if (tn != null) {
                            UPPayAssistEx.startPayByJAR(WXPayEntryActivity.this, PayActivity.class, null, null, tn, "00");
                        }
                    }
                });
        Log.i("余额银联支付2", GetRequest.Path);
    }

    /**
     * 银联普通支付
     */
    private void payUpay1() {
        // Creates the order and gets a UnionPay transaction number in one request. The coupon
        // fields come from yhqId and yhqPice, and discounts is sent as seck.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=order_add")
                .tag(this)
                .addParams("pay_type", "UnionPay")
                .addParams("sids", car_id)
                .addParams("userid", SPUtils.getUserID())
                .addParams("username", SPUtils.getMobile())
                .addParams("names", name)
                .addParams("mobiles", mobile)
                .addParams("message", mesg)
                .addParams("fran_id", "")//三级经纪人ID
                .addParams("repair_id", repair_id)//推荐人id
                .addParams("fran_tech", "")//三级经纪人技师ID
                .addParams("expect_time", date)//配送时间
                .addParams("goods_id", proid)//商品ID
                .addParams("shop_id", shopid)//门店ID
                .addParams("number", num)//数量
                .addParams("is_car", iscar)//是否有车（有车：1，没车传0）
                .addParams("is_point_product", "0")//积分商品（是：1，否：0，买火车票:3）
                .addParams("pay_device", "Android")//第三方支付类型传:Android
                .addParams("is_match", is_match)
                .addParams("car_match", car_match)
                .addParams("match_id", match_id)
                .addParams("coupon_id", yhqId)
                .addParams("amount_coupon", yhqPice)
                .addParams("seck", discounts)
                .addParams("converts", ht_yzm)
                .addParams("mdID", mdID)
                .addParams("disc_id", discounts_activityId)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("银联支付立即购买错误原因", String.valueOf(e));
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        String tn = response.getTn();
                        // Both null and empty tn stop here, so orderId is updated only when a
                        // payment really starts.
                        if (tn != null && !TextUtils.isEmpty(tn)) {
                            // The new order id is stored before the plugin opens, because
                            // isShowRedPackerDialog sends it after onActivityResult reports
                            // success.
                            orderId = response.getOrder_id();
                            UPPayAssistEx.startPayByJAR(WXPayEntryActivity.this, PayActivity.class, null, null, tn, "00");
                        }
                    }
                });
        Log.i("立即购买银联支付2", GetRequest.Path);
    }

    /**
     * 微信继续支付
     */
    private void payWx_2() {
        // Pays the existing orderNo again through WeChat. The wxPay object of the response fills
        // the PayReq, the result returns via onResp, and request errors are ignored.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=again_pays")
                .tag(this)
                .addParams("out_trade_no", orderNo)
                .addParams("pay_type", "wx")
                .addParams("pay_device", "Android")
                .build()
                .execute(new GenericsCallback<WxBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(WxBean response, int id) {
                        WxBean.WxPayBean bean = response.getWxPay();
                        if (bean != null) {
                            PayReq request = new PayReq();
                            request.appId = bean.getAppid();
                            request.partnerId = bean.getPartnerid();
                            request.prepayId = bean.getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = bean.getNoncestr();
                            request.timeStamp = bean.getTimestamp();
                            request.sign = bean.getSign();
                            api.sendReq(request);
                        }
                    }
                });
    }

    /**
     * 微信余额支付
     */
    private void payWx_3() {

        // Balance order paid by WeChat. Unlike payUpay2 and payZfb_3, mobiles comes from the
        // Intent value, not the stored mobile number.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/focus_order.php?m=balance_order")
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .addParams("username", SPUtils.getMobile())
                .addParams("names", SPUtils.getMobile())
                .addParams("balance", balance)
                .addParams("seck", "0")
                .addParams("mobiles", mobile)
                .addParams("message", mesg)
                .addParams("fran_id", "")//三级经纪人或门店ID
                .addParams("fran_tech", "")//三级经纪人技师或经纪人ID
                .addParams("expect_time", date)//配送时间
                .addParams("goods_id", proid)//商品ID
                .addParams("shop_id", shopid)//门店ID
                .addParams("number", num)//数量
                .addParams("is_car", iscar)//是否有车（有车：1，没车传0）
                .addParams("pay_type", "wx")//支付类型
                .addParams("sids", car_id)//车ID
                .addParams("is_match", is_match)
                .addParams("is_point_product", "2")
                .addParams("coupon_type", "2")//0=>普通劵,1=>配套劵
                .addParams("activity_id", activityId)
                .addParams("pay_device", "Android")
                .addParams("source", "Android")
                .addParams("coupon_id", coupon_id)
                .addParams("amount_coupon", "")
                .build()
                .execute(new GenericsCallback<WxBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("余额微信支付走错误", e.toString());
                    }

                    @Override
                    public void onResponse(WxBean response, int id) {
                        WxBean.WxPayBean bean = response.getWxPay();
                        if (bean != null) {
                            PayReq request = new PayReq();
                            request.appId = bean.getAppid();
                            request.partnerId = bean.getPartnerid();
                            request.prepayId = bean.getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = bean.getNoncestr();
                            request.timeStamp = bean.getTimestamp();
                            request.sign = bean.getSign();
                            api.sendReq(request);
                        }
                    }
                });

        Log.i("余额微信支付", GetRequest.Path);
    }

    /**
     * 继续支付支付宝
     */
    private void payZfb_2() {

        // Pays the existing orderNo again through Alipay. The returned order string is paid on a
        // background thread, and the result reaches mHandler as an SDK_PAY_FLAG message.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=again_pays")
                .tag(this)
                .addParams("out_trade_no", orderNo)
                .addParams("pay_type", "zfb")
                .addParams("pay_device", "Android")
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // Stored in the shared field that the worker thread reads; a null value
                        // starts nothing and shows nothing.
                        orderPath = response.getOrder();
                        if (orderPath != null) {
                            // payV2 blocks until the user leaves the Alipay screen, so it runs on
                            // its own thread and hands the result back to the main thread through
                            // mHandler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(WXPayEntryActivity.this);
                                    //参数为要支付的订单信息orderPath
                                    Map<String, String> result = alipay.payV2(orderPath, true);
                                    // The Map result travels as msg.obj; handleMessage casts it
                                    // back to Map<String, String>.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            }).start();

                        }
                    }
                });
        Log.i("再次付款", GetRequest.Path);
    }

    /**
     * 支付宝余额支付
     */
    private void payZfb_3() {
        // Balance order paid through Alipay. A response with an order string starts PayTask on a
        // worker thread; without one, a "支付失败" toast is shown.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/focus_order.php?m=balance_order")
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .addParams("username", SPUtils.getMobile())
                .addParams("names", SPUtils.getMobile())
                .addParams("balance", balance)
                .addParams("seck", "0")
                .addParams("mobiles", SPUtils.getMobile())
                .addParams("message", mesg)
                .addParams("fran_id", "")//三级经纪人或门店ID
                .addParams("fran_tech", "")//三级经纪人技师或经纪人ID
                .addParams("is_match", is_match)
                .addParams("expect_time", date)//配送时间
                .addParams("goods_id", proid)//商品ID
                .addParams("shop_id", shopid)//门店ID
                .addParams("number", num)//数量
                .addParams("is_car", iscar)//是否有车（有车：1，没车传0）
                .addParams("sids", car_id)//车ID
                .addParams("pay_type", "zfb")//支付类型
                .addParams("is_point_product", "2")
                .addParams("coupon_type", "2")//0=>普通劵,1=>配套劵
                .addParams("activity_id", activityId)
                .addParams("pay_device", "Android")
                .addParams("source", "Android")
                .addParams("coupon_id", coupon_id)
                .addParams("amount_coupon", "")
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // Logs the order string, order id and status of the balance order
                        // response.
                        Log.i("余额支付成功", response.getOrder() + "____" + response.getOrder_id() + "_______" + response.getStatus());
                        orderPath = response.getOrder();
                        if (orderPath != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(WXPayEntryActivity.this);
                                    //参数为要支付的订单信息orderPath
                                    Map<String, String> result = alipay.payV2(orderPath, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            }).start();

                        } else {
                            // Unlike the other Alipay paths, a missing order string here is
                            // reported to the user.
                            ToastUtils.showMomentToast(WXPayEntryActivity.this, MyApp.context, "支付失败");
                        }
                    }
                });
        Log.i("余额支付宝支付", GetRequest.Path);
    }

    /**
     * 支付宝普通订单支付
     */
    private void payZfb_1() {
        // Creates the order and gets the Alipay order string in one request. The fields match
        // payUpay1 except that fran_id is not sent.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=order_add")
                .tag(this)
                .addParams("sids", car_id)
                .addParams("userid", SPUtils.getUserID())
                .addParams("username", SPUtils.getMobile())
                .addParams("names", name)
                .addParams("mobiles", mobile)
                .addParams("message", mesg)
                .addParams("repair_id", repair_id)//推荐人id
                .addParams("fran_tech", "")//三级经纪人技师ID
                .addParams("expect_time", date)//配送时间
                .addParams("goods_id", proid)//商品ID
                .addParams("shop_id", shopid)//门店ID
                .addParams("number", num)//数量
                .addParams("is_car", iscar)
                .addParams("converts", ht_yzm)
                .addParams("mdID", mdID)
                .addParams("is_point_product", "0")//积分商品（是：1，否：0，买火车票:3）
                .addParams("pay_type", "zfb")
                .addParams("pay_device", "Android")//第三方支付类型传:Android
                .addParams("is_match", is_match)
                .addParams("car_match", car_match)
                .addParams("match_id", match_id)
                .addParams("coupon_id", yhqId)
                .addParams("amount_coupon", yhqPice)
                .addParams("seck", discounts)
                .addParams("disc_id", discounts_activityId)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.i("支付宝信息错误原因", String.valueOf(e));
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        orderPath = response.getOrder();
                        // orderId is taken from the response even when no order string comes back,
                        // so a later red packet lookup uses the newest order.
                        orderId = response.getOrder_id();
                        if (orderPath != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(WXPayEntryActivity.this);
                                    //参数为要支付的订单信息orderPath
                                    Map<String, String> result = alipay.payV2(orderPath, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            }).start();

                        }
                    }
                });
        Log.i("普通订单支付宝支付", GetRequest.Path);
    }

    /**
     * 微信支付 普通订单
     */
    private void payWx_1() {
        // Creates the order and gets WeChat parameters in one request; repair_id, fran_id and
        // fran_tech are not sent on this path.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=order_add")
                .tag(this)
                .addParams("sids", car_id)
                .addParams("userid", SPUtils.getUserID())
                .addParams("username", SPUtils.getMobile())
                .addParams("names", name)
                .addParams("mobiles", mobile)
                .addParams("message", mesg)
                .addParams("expect_time", date)//配送时间
                .addParams("goods_id", proid)//商品ID
                .addParams("shop_id", shopid)//门店ID
                .addParams("number", num)//数量
                .addParams("is_car", iscar)//是否有车（有车：1，没车传0）
                .addParams("is_point_product", "0")//积分商品（是：1，否：0，买火车票:3）
                .addParams("pay_type", "wx")//支付类型
                .addParams("pay_device", "Android")//第三方支付类型传:Android
                .addParams("is_match", is_match)
                .addParams("car_match", car_match)
                .addParams("match_id", match_id)
                .addParams("coupon_id", yhqId)
                .addParams("converts", ht_yzm)
                .addParams("mdID", mdID)
                .addParams("amount_coupon", yhqPice)
                .addParams("seck", discounts)
                .addParams("disc_id", discounts_activityId)
                .build()
                .execute(new GenericsCallback<WxBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(WxBean response, int id) {
                        WxBean.WxPayBean bean = response.getWxPay();
                        // The order id is saved before the null check on wxPay, so it is updated
                        // even when no payment request is sent.
                        orderId = response.getOrder_id();
                        if (bean != null) {
                            PayReq request = new PayReq();
                            request.appId = bean.getAppid();
                            request.partnerId = bean.getPartnerid();
                            request.prepayId = bean.getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = bean.getNoncestr();
                            request.timeStamp = bean.getTimestamp();
                            request.sign = bean.getSign();
                            api.sendReq(request);
                        }
                    }
                });
        Log.i("微信支付普通订单", GetRequest.Path);
    }

    /**
     * 是否有红包弹窗
     */
    public void isShowRedPackerDialog(final int i) {
        // Asks the server whether the paid order earned a red packet. Status "1" shows the dialog;
        // any other status goes straight on: mode 1 opens PaySucceedActivity and mode 2 opens the
        // order list at tab 0. A request error leaves the user on this screen.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "user/back_redpocket.php?m=order_pocket")
                .addParams("order_id", orderId)
                .addParams("source", "Android")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(final BaseStringBean response, int id) {
                        // Example: mode 1 with status "0" opens PaySucceedActivity at once; mode 2
                        // with status "1" shows the dialog, and the dialog's own buttons decide
                        // the next screen.
                        if ("1".equals(response.getStatus())) {
                            showRedPackerDialog(response, i);
                        } else {
                            if (i == 1) {
                                Intent intent = new Intent(WXPayEntryActivity.this, PaySucceedActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(WXPayEntryActivity.this, LookOrderctivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);//从栈顶往下找
                                intent.putExtra("index", 0);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
        Log.i("红包信息", GetRequest.Path);
    }

    /**
     * 显示红包弹窗
     *
     * @param response
     */
    public void showRedPackerDialog(final BaseStringBean response, final int i) {
        // The dialog cannot be cancelled by back or an outside tap, so the user must press one of
        // its two buttons, and both lead off this screen.
        dialogFragment = new RedPackerDialogFragment();
        dialogFragment.setCancelable(false);
        Bundle bundle = new Bundle();
        // The amount from the lookup response is passed to the dialog as "price".
        bundle.putString("price", response.getAmount());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "Aaa");
        // ok claims the packet before navigating; no dismisses it and goes straight to the same
        // screen as when there is no red packet.
        dialogFragment.setOpenListener(new RedPackerDialogFragment.OpenListener() {
            @Override
            public void ok() {
                dialogFragment.dismiss();
                AcceptRedPacker(response, i);
            }

            @Override
            public void no() {
                dialogFragment.dismiss();
                if (i == 1) {
                    Intent intent = new Intent(WXPayEntryActivity.this, PaySucceedActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(WXPayEntryActivity.this, LookOrderctivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);//从栈顶往下找
                    intent.putExtra("index", 0);
                    startActivity(intent);
                    finish();
                }
            }
        });

        Log.i("弹出红包", GetRequest.Path);
    }

    /**
     * 领取红包动作
     *
     * @param response
     */
    public void AcceptRedPacker(final BaseStringBean response, final int i) {
        // Claims the packet with the redpocket_id and order_id from the lookup response, not from
        // the orderId field. Status "1" navigates according to mode i; any other status only shows
        // the server message, and the dialog is already closed.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "user/back_redpocket.php?m=get_redpocket")
                .addParams("redpocket_id", response.getRedpocket_id())
                .addParams("order_id", response.getOrder_id())
                .addParams("source", "Android")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        if ("1".equals(response.getStatus())) {
                            if (i == 1) {
                                Intent intent = new Intent(WXPayEntryActivity.this, PaySucceedActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(WXPayEntryActivity.this, LookOrderctivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);//从栈顶往下找
                                intent.putExtra("index", 0);
                                startActivity(intent);
                                finish();
                            }


                        } else {
                            ToastUtils.showShortToast(MyApp.getInstance(), response.getMsg());
                        }
                    }
                });

        Log.i("领取红包", GetRequest.Path);

    }


    /**
     * Receives the UnionPay plugin result. A null Intent returns at once, with no toast and no
     * navigation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //UPPayAssistEx.startPay()之后会被回调
        if (data == null) {
            return;
        }

        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {

            msg = "支付成功！";
            // Success follows the same shopid and isBalance routing as the WeChat and Alipay
            // results.
            if (TextUtils.isEmpty(shopid)) {
                if ("Balance".equals(from) && isBalance) {
                    Intent intent = new Intent(WXPayEntryActivity.this, PaySucceedActivity.class);
                    intent.putExtra("shop_id", shopid);
                    intent.putExtra("from", from);
                    intent.putExtra("shop_name", shopName);
                    intent.putExtra("is_shop", "0");
                    startActivity(intent);
                    finish();
                } else {
                    isShowRedPackerDialog(1);
                }

            } else {
                isShowRedPackerDialog(2);
            }
            // iscar "0" closes the earlier order screen here only after a successful UnionPay
            // payment.
            if ("0".equals(iscar)) {
                if ("Order".equals(from)) {
                    ActivityManagerUtils.getInstance().finishActivityclass(PtOrderDetailsActivity.class);
                } else if ("Balance".equals(from)) {
                    ActivityManagerUtils.getInstance().finishActivityclass(BalanceOrderActivity.class);
                }
            }

        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        // Shown for every non-null result, including success, so the toast appears while the next
        // screen opens.
        ToastUtils.showShortToast(MyApp.getInstance(), msg);
    }


    //支付回调
    CcbPayResultListener listener = new CcbPayResultListener() {

        // Walks every entry of the result map and acts only when the key "SUCCESS" has the value
        // "Y". Routing matches version 2: "upkeepcard", then "friend" or "gopay", then every other
        // caller to OrderSuccessActivity without from. Each entry is logged.
        @Override
        public void onSuccess(Map<String, String> map) {
            Log.d(TAG, "接口请求成功 --" + map);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if ("SUCCESS".equals(entry.getKey())) {
                    if ("Y".equals(entry.getValue())) {
                        if ("upkeepcard".equals(from)) {
                            Intent intent = new Intent(WXPayEntryActivity.this, UpKeepCardActivity.class);
                            intent.putExtra("pay_state", "success");
                            startActivity(intent);
                            WXPayEntryActivity.this.finish();

                        } else if ("friend".equals(from) || "gopay".equals(from)) {
                            Intent intent = new Intent(WXPayEntryActivity.this, OrderSuccessActivity.class);
                            intent.putExtra("goods_price", goods_price);
                            intent.putExtra("pay_type", pay_type);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("shop_id", shop_id);
                            intent.putExtra("from", from);
                            startActivity(intent);
                            WXPayEntryActivity.this.finish();


                        } else {
                            Intent intent = new Intent(WXPayEntryActivity.this, OrderSuccessActivity.class);
                            intent.putExtra("goods_price", goods_price);
                            intent.putExtra("pay_type", pay_type);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("shop_id", shop_id);
                            startActivity(intent);
                            WXPayEntryActivity.this.finish();
                        }
                    }
                }
                Log.d(TAG, "key --" + entry.getKey() + " value --" + entry.getValue());
            }
        }

        // A failure only writes the message to the log; the user gets no message and stays on the
        // cashier screen.
        @Override
        public void onFailed(String msg) {
            Log.d(TAG, "接口请求失败 --" + msg);
        }
    };

    /**
     * Opens UpKeepCardActivity for "upkeepcard" callers and MainActivity with statuCar "1" for
     * everyone else, then calls onBackPressed to leave this screen.
     */
    @OnClick(R.id.ll_back)
    public void back() {
        if ("upkeepcard".equals(from)) {
            Intent intent = new Intent(WXPayEntryActivity.this, UpKeepCardActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(WXPayEntryActivity.this, MainActivity.class);
            intent.putExtra("statuCar", "1");
            startActivity(intent);
        }
        onBackPressed();
    }
}
