/*
 * Shows the details of one order and runs the actions that fit its status. doBusiness sets up the
 * product list and then fetches the order by the id from the launching intent. On success it
 * stores the order in orderBeanList and fills the list and the labels in initUi. The status text
 * picks the two buttons' actions. "待付款" leads to the payment check, then either the payment screen
 * or a balance-payment dialog, or to a cancel popup that reloads the details. "待服务" leads to the
 * QR-code screen. Taps before the first successful load are ignored.
 */
package com.example.jxky.myapplication.uis_1.OrderDetails;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.jxky.myapplication.View.PopWindow.CancelOrderPop;
import com.example.jxky.myapplication.uis_1.NewStore.Order.OrderSuccessActivity;
import com.example.jxky.myapplication.uis_1.QRCodeActivity;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
import com.example.mylibrary.HttpClient.Bean.New.AddShoppingCarBean;
import com.example.mylibrary.HttpClient.Bean.New.CheckPayTypeSelectorPageBean;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderXqsBean;
import com.example.mylibrary.HttpClient.Bean.WeChatPayBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.CustomView.CountDownTimerView;
import com.my.views.library.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class AllOrderDetailsActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_order_message)
    TextView tv_order_message;
    @BindView(R.id.tv_coding2)
    TextView tv_order_coding;
    @BindView(R.id.tv_order_time2)
    TextView tv_order_time;
    @BindView(R.id.tv_order_phone2)
    TextView tv_order_phone;
    @BindView(R.id.tv_booking_time)
    TextView tv_booking_time;
    @BindView(R.id.tv_service_technician2)
    TextView tv_service_technician;
    @BindView(R.id.tv_goods_price2)
    TextView tv_goods_price;
    @BindView(R.id.tv_work_price2)
    TextView tv_work_price;
    @BindView(R.id.tv_jf_price2)
    TextView tv_jf_price;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_limit_time2)
    TextView tv_limit_time;
    @BindView(R.id.tv_use_time2)
    TextView tv_use_time;
    @BindView(R.id.tv_use_rule2)
    TextView tv_use_rule;
    @BindView(R.id.tv_order_reminder)
    TextView tv_order_reminder;
    /**
     * The order id from the launching intent, sent as "order_ids" on every detail request,
     * including the reload after a cancel.
     */
    private String order_ids;
    /**
     * Starts as an empty list so the adapter can be built before any data exists. getData later
     * points this field at the response's product list.
     */
    private List<OrderXqsBean.DataBean.OrderlistBean.OrderProductBean> zpDataList = new ArrayList<>();
    private CommonAdapter<OrderXqsBean.DataBean.OrderlistBean.OrderProductBean> adapter;

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Right-hand action button. initUi sets its label per status, and btnRight picks its action
     * from the same status text.
     */
    @BindView(R.id.tv_plank)
    TextView tv_plank;
    @BindView(R.id.rl_info1)
    RelativeLayout rl_info1;
    @BindView(R.id.rl_info2)
    RelativeLayout rl_info2;
    @BindView(R.id.rl_info3)
    RelativeLayout rl_info3;
    /**
     * Left-hand action button. It is paired with tv_plank and hidden together with it for any
     * status other than the two handled ones.
     */
    @BindView(R.id.tv_cancel_order)
    TextView tv_cancel_order;
    @BindView(R.id.iv_order_icon)
    ImageView iv_order_icon;
    @BindView(R.id.recy_goods)
    RecyclerView recy_goods;

    /**
     * Countdown shown only for unpaid orders. It is hidden for statuses other than the two handled
     * ones, and the "待服务" branch leaves its visibility unchanged.
     */
    @BindView(R.id.count_time)
    CountDownTimerView count_time;
    /**
     * Used only as the anchor view when the cancel popup is shown at the bottom of the screen.
     */
    @BindView(R.id.ll_order)
    LinearLayout parent;
    /**
     * Stays null until the first successful detail response. The click handlers ignore taps until
     * the data arrives.
     */
    private OrderXqsBean.DataBean.OrderlistBean orderBeanList;

    @BindView(R.id.tv_contact_shop)
    TextView tv_contact_shop;


    @Override
    public void initParms(Bundle parms) {
        order_ids = getIntent().getStringExtra("order_id");
    }


    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_order_details;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("订单详情");
        // initRecy must come first: the response callback in getData calls adapter.add, which
        // would fail on a null adapter.
        initRecy();
        getData();
    }

    private void getData() {
        // Loads the order with the stored user id and order id. It is called once from doBusiness
        // and again after a successful cancel, so the whole screen redraws from fresh server data.
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Orderlist/OrderDeta?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("order_ids", order_ids)
                .build()
                .execute(new GenericsCallback<OrderXqsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(OrderXqsBean response, int id) {
                        // Only status "10000" updates the screen. Other statuses and network
                        // errors leave the views and orderBeanList as they were, so the buttons
                        // stay inert until a load succeeds.
                        if ("10000".equals(response.getStatus())) {
                            orderBeanList = response.getData().getOrderlist();
                            zpDataList = response.getData().getOrderlist().getOrder_product();
                            // The adapter gets the new list object, because the field was just
                            // replaced and no longer matches the list passed to the adapter's
                            // constructor.
                            adapter.add(zpDataList, true);
                            // initUi runs only after orderBeanList is set, since every label below
                            // reads from it.
                            initUi();
                        }
                    }
                });
        Log.i("订单详情页", GetRequest.Path);
    }

    private void initRecy() {
        recy_goods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each product row shows the image loaded by Glide, the title, the quantity after "数量:"
        // and the real price after "¥".
        adapter = new CommonAdapter<OrderXqsBean.DataBean.OrderlistBean.OrderProductBean>(this, R.layout.order_goods_item, zpDataList) {
            @Override
            protected void convert(ViewHolder holder, OrderXqsBean.DataBean.OrderlistBean.OrderProductBean zpDataBean, int position) {
                ImageView iv_goods = ((ImageView) holder.getView(R.id.iv_goods_photo));
                Glide.with(mContext).load(zpDataBean.getProduct_img()).into(iv_goods);
                holder.setText(R.id.tv_goods_name, zpDataBean.getProduct_title());
                holder.setText(R.id.tv_goods_num, "数量:" + zpDataBean.getQuantity());
                holder.setText(R.id.tv_goods_price, "¥" + zpDataBean.getReal_price());
            }
        };
        recy_goods.setAdapter(adapter);
    }

    private void initUi() {
        // The raw status text is shown as-is and also drives the branches below, so they rely on
        // exact string matches.
        tv_order_state.setText(orderBeanList.getOrder_status());
        tv_name.setText("门店地址:" + orderBeanList.getShop_address());
        tv_shop_name.setText(orderBeanList.getFranchisee_name());
        tv_order_message.setText("留言:" + orderBeanList.getMessage());
        tv_order_coding.setText(orderBeanList.getOrder_seqno());
        tv_order_time.setText(orderBeanList.getAdd_time());
        tv_order_phone.setText(orderBeanList.getMobile());
        tv_booking_time.setText(orderBeanList.getAppoint_time());
        tv_service_technician.setText(orderBeanList.getTechnician_name());
        // Amounts appear exactly as the server sends them, with only "¥" and a "+" or "-" sign
        // prefixed.
        tv_goods_price.setText("¥" + orderBeanList.getAmount_goods());
        tv_work_price.setText("+¥" + orderBeanList.getAmount_offset());
        tv_jf_price.setText("-¥" + orderBeanList.getAmount_total());
        // Html.fromHtml lets the payable amount show in red inside the same label as its plain
        // prefix.
        tv_pay_price.setText(Html.fromHtml("应支付:" + "<font color='#ff0000'>¥" + orderBeanList.getAmount_pay_able() + "</font>"));

        if ("待付款".equals(orderBeanList.getOrder_status())) {
            iv_order_icon.setImageDrawable(getResources().getDrawable(R.drawable.dfk_img));
            tv_plank.setText("立即付款");
            tv_cancel_order.setText("取消订单");
            tv_order_reminder.setText("剩余时间:");
            count_time.setVisibility(View.VISIBLE);
            // The countdown is based on the order's creation time, not the current time, so
            // reopening the screen resumes the same deadline.
            initTime(orderBeanList.getAdd_time());
        } else if ("待服务".equals(orderBeanList.getOrder_status())) {
            rl_info1.setVisibility(View.VISIBLE);
            // Shows a validity range from the order's creation day to the same day three months
            // later. initLimitTime parses the string twice, once for each array element.
            tv_limit_time.setText(initLimitTime(orderBeanList.getAdd_time())[0] + " ~ " + initLimitTime(orderBeanList.getAdd_time())[1]);
            tv_use_time.setText(orderBeanList.getShop_start_time() + " ~ " + orderBeanList.getShop_end_time());
            iv_order_icon.setImageDrawable(getResources().getDrawable(R.drawable.sm_bg_lph));
            tv_plank.setText("查看服务码");
            tv_cancel_order.setText("申请退款");
            tv_order_reminder.setText(orderBeanList.getReminder());

        } else {
            // Any status other than the two above hides both buttons, so btnRight and btnLeft have
            // nothing to react to.
            tv_plank.setVisibility(View.GONE);
            tv_cancel_order.setVisibility(View.GONE);
            count_time.setVisibility(View.GONE);
            tv_order_reminder.setText(orderBeanList.getReminder());
        }
    }

    /**
     * Turns the start string into a two-element array of "yyyy-MM-dd" dates, the start day and the
     * day three months on. DateFormat.parse(String) stops after the date part, so a creation time
     * that also has hours still parses. On a ParseException both elements are empty, and the label
     * reads " ~ ".
     */
    private String[] initLimitTime(String start_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] ss;
        try {
            Date currdate = sdf.parse(start_time);
            Calendar c = Calendar.getInstance();
            c.setTime(currdate);
            // Calendar rolls the year over, so a start in November ends in February of the next
            // year.
            c.add(Calendar.MONTH, 3);//加3个月
            Date end_time = c.getTime();// 得到3个月后的时间点

            ss = new String[]{sdf.format(currdate), sdf.format(end_time)};
        } catch (ParseException e) {
            e.printStackTrace();
            ss = new String[]{"", ""};
        }
        return ss;
    }

    //订单倒计时 三天
    private void initTime(String start_time) {
        // Needs the full "yyyy-MM-dd HH:mm:ss" form. A string without the time part throws
        // ParseException, and the countdown stays unstarted although initUi has already made it
        // visible.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date currdate = sdf.parse(start_time);
            Calendar c = Calendar.getInstance();
            c.setTime(currdate);
            // DAY_OF_MONTH arithmetic carries into the next month: day 30 of a 31-day month plus
            // three days gives day 2 of the following month.
            c.add(Calendar.DAY_OF_MONTH, 3);//加3天
            Date endTime = c.getTime();// 得到3天后的时间点
            Log.i("4天后", sdf.format(endTime));
            // The end time goes to DateUtil as a string in the same pattern, so both sides rely on
            // that format.
            new DateUtil().initTime(count_time, sdf.format(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_plank)
    public void btnRight() {
        if (orderBeanList == null) {
            return;
        }
        if ("待付款".equals(orderBeanList.getOrder_status())) {
            // The second argument is the order's shop id, which checkPayBalanceType passes on as
            // "shop_id".
            checkPayBalanceType(orderBeanList.getOrder_seqno(), String.valueOf(orderBeanList.getFranchisee_id()), order_ids);
        } else if ("待服务".equals(orderBeanList.getOrder_status())) {
            // The QR screen gets the service code, shop name and image, reminder and address. The
            // opening hours are joined with "~" without the spaces used in tv_use_time.
            Intent intent = new Intent(MyApp.getInstance(), QRCodeActivity.class);
            intent.putExtra("Service_code", orderBeanList.getService_code());
            intent.putExtra("shop_name", orderBeanList.getFranchisee_name());
            intent.putExtra("time", orderBeanList.getShop_start_time() + "~" + orderBeanList.getShop_end_time());
            intent.putExtra("shopImagUrl", orderBeanList.getShop_img());
            intent.putExtra("reminder", orderBeanList.getReminder());
            intent.putExtra("address", orderBeanList.getShop_address());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_cancel_order)
    public void btnLeft() {
        if (orderBeanList == null) {
            return;
        }
        if ("待付款".equals(orderBeanList.getOrder_status())) {
            showCancelPop();

        } else if ("待服务".equals(orderBeanList.getOrder_status())) {
            ToastUtils.showShortToast(this, "暂未开放");
        }

    }

    /**
     * Does nothing if tapped before the details load, because orderBeanList is still null.
     */
    @OnClick(R.id.tv_coding3)
    public void copyOrderCode() {
        if (orderBeanList == null) {
            return;
        }
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", orderBeanList.getOrder_seqno());
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.showShortToast(this, "复制成功");
    }

    //是否余额支付
    private void checkPayBalanceType(final String order_seqno, final String shop_id, final String Order_id) {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Order_Pay/Inspect_Order?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("order_seqno", order_seqno)
                .build()
                .execute(new GenericsCallback<CheckPayTypeSelectorPageBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CheckPayTypeSelectorPageBean response, int id) {
                        if ("10000".equals(response.getStatus())) {
                            String state = response.getData().getIs_open();
                            // The double becomes text with Java's default formatting, so 12.5
                            // becomes "12.5" and 12.0 becomes "12.0", both in the intent extra and
                            // in the dialog title.
                            final double price = response.getData().getAmount_pay_able();
                            if ("open".equals(state)) {
                                Intent intent = new Intent(MyApp.context, WXPayEntryActivity.class);
                                intent.putExtra("order_seqno", order_seqno);
                                intent.putExtra("version", 2);
                                intent.putExtra("goods_price", price + "");
                                // The "order_id" extra carries the sequence number, the same value
                                // as "order_seqno", not the numeric order id.
                                intent.putExtra("order_id", order_seqno);//order_seqno
                                intent.putExtra("shop_id", shop_id);
                                intent.putExtra("is_balance", "1");
                                startActivity(intent);


                            } else {
                                // This path receives the price already converted to a string, so
                                // the dialog and the success screen show the same text.
                                showAlertDialog(order_seqno, String.valueOf(price), shop_id);
                            }
                        } else if ("10001".equals(response.getStatus())) {
                            ToastUtils.showShortToast(MyApp.context, response.getMsg());
                        }
                    }
                });
        Log.i("是否余额支付", GetRequest.Path);
    }

    /**
     * Shows a confirmation saying the whole price is deducted from the card balance and 0 is paid.
     * Cancel only closes the dialog. Confirm calls the pay API with is_balance "1".
     */
    private void showAlertDialog(final String order_seqno, final String price, final String shop_id) {
        final AlterDialogFragment dialogFragment = new AlterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "本次会员卡余额充足,成功抵扣" + price + "元,实际支付0元,确认购买?");
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "balance");
        dialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void cancle() {
                dialogFragment.dismiss();
            }

            @Override
            public void sure() {
                OkHttpUtils
                        .get()
                        .tag(this)
                        .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Order_Pay/OrderPayApi?")
                        .addParams("order_seqno", order_seqno)
                        .addParams("user_id", SPUtils.getUserID())
                        .addParams("pay_type", "WxPay")
                        .addParams("pay_device", "1")
                        .addParams("source", "Android")
                        .addParams("is_balance", "1")
                        .build()
                        .execute(new GenericsCallback<WeChatPayBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Unlike the other requests here, a network failure on this one is
                                // reported to the user.
                                ToastUtils.showShortToast(MyApp.context, "网络异常,请重试");
                            }

                            @Override
                            public void onResponse(WeChatPayBean response, int id) {
                                // On success it opens the success screen with the same price text,
                                // "余额支付" as the pay type and the sequence number as order_id. The
                                // dialog is closed only here, so after a failure it stays open to
                                // retry or cancel.
                                if ("10000".equals(response.getStatus())) {
                                    Intent intent = new Intent(MyApp.context, OrderSuccessActivity.class);
                                    intent.putExtra("goods_price", price);
                                    intent.putExtra("pay_type", "余额支付");
                                    intent.putExtra("order_id", order_seqno);
                                    intent.putExtra("shop_id", shop_id);
                                    startActivity(intent);
                                    dialogFragment.dismiss();
                                } else {
                                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                                }
                            }
                        });
                Log.i("余额支付", GetRequest.Path);
            }
        });
    }//取消订单

    /**
     * Shows the cancel popup at the bottom of the screen, raised by the navigation bar's height
     * when the device has one. Picking a reason sends the cancel request.
     */
    private void showCancelPop() {
        CancelOrderPop cancelOrderPop = CancelOrderPop.getInstance(MyApp.getInstance());
        // The height is computed on every call but used only when the device reports a navigation
        // bar.
        int NavigationBarHeight = DeviceUtil.getNavigationBarHeight(MyApp.getInstance());
        if (DeviceUtil.checkDeviceHasNavigationBar(MyApp.getInstance())) {
            cancelOrderPop.showAtLocation(parent, Gravity.BOTTOM, 0, NavigationBarHeight);
        } else {
            cancelOrderPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }//点击取消
        cancelOrderPop.setOnClickCancle(new CancelOrderPop.onClickCancleOrder() {
            @Override
            public void cancle(String s) {
                OkHttpUtils
                        .get()
                        .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Orderlist/OrderCancel?")
                        .addParams("order_id", orderBeanList.getOrder_id() + "" + "")
                        .addParams("return_reason", s)
                        .build()
                        .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }

                            @Override
                            public void onResponse(AddShoppingCarBean response, int id) {
                                if ("10000".equals(response.getStatus())) {
                                    // A successful cancel reloads the details, so initUi redraws
                                    // the buttons and labels for the server's new status.
                                    getData();
                                } else {
                                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                                }
                            }
                        });

            }
        });
        // This log runs when the popup opens, before any cancel request is built.
        Log.i("取消订单", GetRequest.Path);
    }


}
