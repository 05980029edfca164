/*
 * Shows the payment-complete screen for an order and offers a follow-up action based on where the
 * payment started. Values read from the launching Intent fill the price and payment-type labels
 * and drive a coupon request for the order; if that request returns a non-empty list, a
 * PayGiftPopWindow opens over ll_top. The `from` tag, read once from the Intent, steers `judge`
 * and all three click handlers. "gopay" and "friend" send the user back to SpringFestivalActivity,
 * and "friend" also turns the check-order button into a WeChat mini-program share. Any other
 * value, including null, leads to MainActivity.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.Util.WXUtil;
import com.example.jxky.myapplication.View.PopWindow.PayGiftPopWindow;
import com.example.jxky.myapplication.uis_1.MainActivity;
import com.example.jxky.myapplication.uis_1.SpringFestival.SpringFestivalActivity;
import com.example.mylibrary.HttpClient.Bean.New.PayGiftCouponBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrderSuccessActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_look_service)
    TextView tv_look_service;
    @BindView(R.id.tv_check_order)
    TextView tv_check_order;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Stays 0 when the Intent has no "shop_id" extra, and is then still sent as "0" in the coupon
     * query.
     */
    private int shop_id;
    /**
     * `from` is null when the extra is absent; every check is written as "literal".equals(from),
     * so a null simply falls through to the default branches.
     */
    private String goods_price, pay_type, order_id,from;
    /**
     * Starts empty and is replaced as a whole by the server's list; the pop window is built from
     * whatever this field holds at that moment.
     */
    private List<PayGiftCouponBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    private PayGiftPopWindow popWindow;

    @Override
    public void initParms(Bundle parms) {
        // Any missing string extra leaves its field null rather than throwing.
        goods_price = getIntent().getStringExtra("goods_price");
        pay_type = getIntent().getStringExtra("pay_type");
        order_id = getIntent().getStringExtra("order_id");
        shop_id=getIntent().getIntExtra("shop_id",0);
        from=getIntent().getStringExtra("from");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_success_pay;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("支付完成");
        // String concatenation turns a null pay_type into the literal text "null" inside the
        // coloured font tag.
        tv_pay_type.setText(Html.fromHtml("支付方式:<font color='#fc0834'>" + pay_type + "</font>"));
        // For example, a goods_price of "25.00" is shown as ¥25.00 in the highlight colour.
        tv_pay_price.setText(Html.fromHtml("支付金额:<font color='#fc0834'>" + "¥" + goods_price + "</font>"));
        // The coupon request only hands over a callback, and `judge` then relabels the buttons
        // without waiting for any server result.
        getData();
        judge();
    }
    /**
     * Changes only the two special origins; every other `from` keeps the button texts from the
     * layout. "gopay" hides the check-order button completely, and "friend" relabels it for the
     * share action handled in `order`.
     */
    private void judge(){
        if ("gopay".equals(from)) {
            tv_look_service.setText("返回权益兑换");
            tv_check_order.setVisibility(View.GONE);
        }else if ("friend".equals(from)){
            tv_look_service.setText("返回权益兑换");
            tv_check_order.setText("告知好友");
        }
    }

    /**
     * Sends shop_id, the user id from SPUtils, this order's id and a fixed "OrderTicket" source,
     * so the server can look up gift coupons tied to this order.
     */
    private void getData() {
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "/mobile_index.php/findout/Disc_Ticket/FindTicket?")
                .addParams("shop_id", shop_id + "")
                .addParams("from", "OrderTicket")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("order_ids", order_id)
                .build()
                .execute(new GenericsCallback<PayGiftCouponBean>(new JsonGenericsSerializator()) {
                    // A failed request is dropped without any message, so the screen simply shows
                    // no gift pop-up.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(PayGiftCouponBean response, int id) {
                        // The pop-up opens only when a response arrives and its inner list holds
                        // at least one coupon.
                        if (response != null) {
                            dataBeanList = response.getData().getData();
                            if (dataBeanList.size() != 0) {
                                showPopWindown();
                            }
                        }
                    }
                });
        // This line runs as soon as the request has been handed off, so it logs the static
        // GetRequest.Path and not anything from the response.
        Log.i("支付有礼", GetRequest.Path);

    }

    /**
     * Creates a new pop window on every call and anchors it to ll_top, with the current
     * dataBeanList as its content.
     */
    private void showPopWindown() {
        popWindow = new PayGiftPopWindow(this, dataBeanList);
        popWindow.showPopWindow(ll_top);
    }

    /**
     * For "gopay" and "friend" it reapplies the `judge` labels, hides check-order and opens
     * SpringFestivalActivity with "qydh". Any other origin makes this button do nothing, and this
     * screen stays open underneath in both cases.
     */
    @OnClick(R.id.tv_look_service)
    public void service() {
        if ("gopay".equals(from)) {
            tv_look_service.setText("返回权益兑换");
            tv_check_order.setVisibility(View.GONE);
            Intent intent = new Intent(this, SpringFestivalActivity.class);
            intent.putExtra("from", "qydh");
            startActivity(intent);
        } else if ("friend".equals(from)) {
            tv_look_service.setText("返回权益兑换");
            tv_check_order.setVisibility(View.GONE);
            Intent intent = new Intent(this, SpringFestivalActivity.class);
            intent.putExtra("from", "qydh");
            startActivity(intent);
        }
    }

    /**
     * For "friend" this shares a mini-program card to a WeChat chat. Every other origin opens
     * MainActivity with an int "from" of 100, while SpringFestivalActivity receives a String
     * "from" elsewhere in this class.
     */
    @OnClick(R.id.tv_check_order)
    public void order() {
        if ("friend".equals(from)) {

            // Creates the WeChat API handle on each click, with the app id given here.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            miniProgramObj.path = "activity-branch/new-year-20/goods/index?tab=1";            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "您的好友送您一份大礼快来领取！";                    // 小程序消息title
            msg.description = "  ";               // 小程序消息desc
            // The thumbnail is decoded through the application context from MyApp rather than
            // through this activity.
            Bitmap thumb = BitmapFactory.decodeResource(MyApp.context.getResources(), R.drawable.springfestivalwx);
            msg.thumbData = WXUtil.bmpToByteArray(thumb, true);  // 小程序消息封面图片
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "miniProgram" followed by the current epoch milliseconds.
            req.transaction = buildTransaction("miniProgram");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
            api.sendReq(req);

        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("from", 100);
            startActivity(intent);
        }


    }

    /**
     * Opens the destination that matches the origin and then calls onBackPressed. With default
     * Activity behaviour that call finishes this screen, so it does not stay under the new one.
     */
    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        if ("friend".equals(from) || "gopay".equals(from)) {
            Intent intent = new Intent(this, SpringFestivalActivity.class);
            intent.putExtra("from", "qydh");
            startActivity(intent);
            onBackPressed();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("from", 100);
            startActivity(intent);
            onBackPressed();
        }
    }

    /**
     * A null type gives only the millisecond count. Two calls in the same millisecond with the
     * same type produce equal ids.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
