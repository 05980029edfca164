/*
 * Shows the details of one order, fetched by the id passed in the intent. It turns each product
 * and its gifts into list rows with a header and footer, and shows action buttons based on the
 * order's status. The detail response is stored in bean, and initUi runs only once that response
 * arrives. Every button listener is registered inside initUi, so the click handlers that read bean
 * can only fire after bean is set. Each action sends its own request and then moves to another
 * screen or closes this one: pay, cancel, finish service, order again, evaluate, refund.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.example.jxky.myapplication.Util.ActivityManagerUtils;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.jxky.myapplication.View.PopWindow.CancelOrderPop;
import com.example.jxky.myapplication.uis_1.NewStore.Order.OrderSuccessActivity;
import com.example.jxky.myapplication.uis_1.RefundPackage.InitiateRefundActivity;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.New.CheckPayTypeSelectorPageBean;
import com.example.mylibrary.HttpClient.Bean.OrderXqBean;
import com.example.mylibrary.HttpClient.Bean.OrderXqBean.DataBean.ChildDataBean;
import com.example.mylibrary.HttpClient.Bean.WeChatPayBean;
import com.example.mylibrary.HttpClient.Bean.orderStatusBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Order_Xq_Activity extends MyBaseAcitivity implements View.OnClickListener {

    @BindView(R.id.ll_my_order_xq_parent)
    LinearLayout parent;
    @BindView(R.id.tv_again_order)
    TextView tv_again;
    @BindView(R.id.tv_cancle_order)
    TextView tv_delete_order;
    @BindView(R.id.tv_pay_store)
    TextView tv_pay_store;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_play_order)
    TextView tv_paly;
    @BindView(R.id.recy_order_xq)
    RecyclerView recyclerView;
    @BindView(R.id.tv_finsh_order)
    TextView tv_finsh;
    @BindView(R.id.tv_pj_order)
    TextView tv_pj;
    @BindView(R.id.tv_qr_order)
    TextView tv_qr;
    /**
     * Stays null until the order-detail response arrives. It is then read by initUi, the footer
     * and header builders, and every click action.
     */
    private OrderXqBean.DataBean bean;
    /**
     * Read from the "orderId" extra and sent as the order_ids parameter. It must be set before
     * getData runs.
     */
    private String orderId;

    /**
     * Never read here except to be passed unchanged to EvaluationActivity under the "bean" extra.
     */
    private orderStatusBean.DataBean EvaluateAndRefundBean;
    /**
     * Taken once from the order's first product when the list is built, so it does not depend on
     * which rows are bound. The refund button sends this value.
     */
    private String aid;

    @Override
    public void initParms(Bundle parms) {
        // Both values come from the launching intent, so a caller that omits an extra leaves the
        // matching field null.
        orderId = getIntent().getStringExtra("orderId");
        EvaluateAndRefundBean = (orderStatusBean.DataBean) getIntent().getSerializableExtra("EvaluateAndRefundBean");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order__xq_;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("订单详情");
        getData();
    }

    /**
     * Requests the detail of orderId for the stored user id. The error callback is empty, so a
     * failed request leaves the page with only its title and no list or buttons.
     */
    private void getData() {
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=order_deta")
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .addParams("order_ids", orderId)
                .build()
                .execute(new GenericsCallback<OrderXqBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(OrderXqBean response, int id) {
                        // Assigning bean before calling initUi matters, because initUi and both
                        // footer and header builders read the field rather than a parameter.
                        bean = response.getData();
                        initUi();
                    }
                });
        Log.i("订单详情", GetRequest.Path);
    }

    /**
     * Builds the list, wires up the header and footer, decides which buttons appear, and only then
     * attaches click listeners. Running it before bean is set would fail on the first bean access.
     */
    private void initUi() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        // Flattens products and their gifts into one list. With two products where the first has
        // one gift, the rows become: product one, its gift, product two.
        List<ChildDataBean> beanlist = new ArrayList<>();
        for (int i = 0; i < bean.getChild_data().size(); i++) {
            ChildDataBean childBean = bean.getChild_data().get(i);
            // aid comes only from the row at index 0. If child_data is empty, the loop never runs
            // and aid stays null.
            if (i == 0) {
                aid = childBean.getAid();
            }
            beanlist.add(childBean);
            for (int j = 0; j < childBean.getZp_data().size(); j++) {
                ChildDataBean.ZpDataBean zpBean = childBean.getZp_data().get(j);
                // Gift rows are built by hand from the gift data. Buy type "0" with IsGift "1"
                // makes the adapter show the gift label instead of a price.
                ChildDataBean tempBean = new ChildDataBean();
                tempBean.setImg_url(zpBean.getProduct_img());
                tempBean.setProduct_title(zpBean.getProduct_title());
                tempBean.setQuantity(zpBean.getProduct_number());
                tempBean.setOrder_buy_type("0");
                tempBean.setIsGift("1");
                beanlist.add(tempBean);
            }
        }
        CommonAdapter<ChildDataBean> adapter = new CommonAdapter<ChildDataBean>(Order_Xq_Activity.this,
                R.layout.commn_item, beanlist) {
            @Override
            protected void convert(ViewHolder holder, ChildDataBean childDataBean, int position) {
                Glide
                        .with(mContext)
                        .load(childDataBean.getImg_url())
                        .error(R.drawable.bucket_no_picture)
                        .into((ImageView) holder.getView(R.id.iv_category));

                holder.setText(R.id.tv_catagroy_name, childDataBean.getProduct_title());
                holder.setText(R.id.tv_goods_count, "x" + childDataBean.getQuantity());
                if ("1".equals(childDataBean.getOrder_buy_type())) {
                    holder.setText(R.id.tv_category_pice,
                            "¥" + childDataBean.getPoint());
                } else if ("0".equals(childDataBean.getOrder_buy_type())) {
                    if ("1".equals(childDataBean.getIsGift())) {
                        holder.setText(R.id.tv_category_pice,
                                "赠品");
                    } else {
                        holder.setText(R.id.tv_category_pice,
                                "¥" + childDataBean.getReal_price());
                    }
                } else if ("3".equals(childDataBean.getOrder_buy_type())) {
                    holder.setText(R.id.tv_category_pice,
                            childDataBean.getReal_price() + "分");
                }
                // The sales view in the shared item layout is hidden on every row.
                holder.getView(R.id.tv_saleas).setVisibility(View.GONE);
            }
        };
        // The wrapper adds one header position before and one footer position after the adapter's
        // rows, so the list has two more items than beanlist.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);

        // Inflating with the RecyclerView as parent but not attaching lets the header and footer
        // take their layout params from it without being added twice.
        View header = getLayoutInflater().inflate(R.layout.dingdan_header1, recyclerView, false);
        View footer = getLayoutInflater().inflate(R.layout.order_xq_footer, recyclerView, false);
        headerAndFooterWrapper.addHeaderView(header);
        headerAndFooterWrapper.addFooterView(footer);
        recyclerView.setAdapter(headerAndFooterWrapper);
        // The header and footer views are filled after the adapter is set. This works because the
        // wrapper holds these same view objects.
        initHeader(header, bean);
        initFooter(footer, bean);
        // Orders of buy type "3" never show the order-again button, whatever their status.
        if ("3".equals(bean.getOrder_buy_type())) {
            tv_again.setVisibility(View.GONE);
        }
        /*************************控制按钮的显隐*********************************/
        if ("待付款".equals(bean.getStatus())) {
            tv_paly.setVisibility(View.VISIBLE);
            tv_delete_order.setVisibility(View.VISIBLE);
            if ("到店支付".equals(bean.getPayment_type())) {
                tv_pay_store.setVisibility(View.VISIBLE);
            }
        } else if ("待服务".equals(bean.getStatus())) {
            tv_qr.setVisibility(View.VISIBLE);
        } else if ("服务中".equals(bean.getStatus())) {
            tv_finsh.setVisibility(View.VISIBLE);
        } else if ("待评价".equals(bean.getStatus())) {
            tv_pj.setVisibility(View.VISIBLE);
            tv_delete_order.setVisibility(View.VISIBLE);
        } else if ("已完成".equals(bean.getStatus()) || "已取消".equals(bean.getStatus())) {
            tv_delete_order.setVisibility(View.VISIBLE);
        }

        // Listeners are attached only after the detail has loaded, which keeps every onClick path
        // from running with a null bean.
        tv_qr.setOnClickListener(this);
        tv_delete_order.setOnClickListener(this);
        tv_finsh.setOnClickListener(this);
        tv_pj.setOnClickListener(this);
        tv_paly.setOnClickListener(this);
        tv_pay_store.setOnClickListener(this);
        tv_again.setOnClickListener(this);
    }

    /**
     * Fills the footer's payment, time, number, message and amount fields from the detail. It also
     * decides whether the refund row is visible.
     */
    private void initFooter(View footer, OrderXqBean.DataBean databean) {
        TextView tv_total = (TextView)
                ButterKnife.findById(footer, R.id.tv_order_total_pice);
        TextView tv_add_time = (TextView)
                ButterKnife.findById(footer, R.id.tv_order_time);
        TextView tv_order_number = (TextView)
                ButterKnife.findById(footer, R.id.tv_order_number);
        TextView tv_msg = (TextView)
                ButterKnife.findById(footer, R.id.tv_order_xq_msg);
        TextView tv_service = (TextView)
                ButterKnife.findById(footer, R.id.tv_order_service);
        TextView tv_yh = (TextView)
                ButterKnife.findById(footer, R.id.tv_orxq_yh);
        TextView tv_account = (TextView)
                ButterKnife.findById(footer, R.id.tv_account);
        RelativeLayout rl_refund = (RelativeLayout) ButterKnife.findById(footer, R.id.rl_order_xq_refund);
        TextView tv_refund = (TextView) ButterKnife.findById(footer, R.id.tv_refund);

        TextView tv_pay_type = (TextView) ButterKnife.findById(footer, R.id.tv_order_xq_zf_type);
        tv_pay_type.setText("支付方式:   " + databean.getPayment_type());

        tv_add_time.setText("下单时间:   " + databean.getAdd_time());
        tv_order_number.setText("订单编号:   " + databean.getOrder_seqno());
        // An empty or missing buyer message falls back to the "暂无" text.
        if (TextUtils.isEmpty(databean.getMessage()) || databean.getMessage() == null) {
            tv_msg.setText("买家留言:   暂无");
        } else {
            tv_msg.setText("买家留言:   " + databean.getMessage());
        }
        // The offset and coupon amounts are shown with a ¥ prefix as they arrive, with no number
        // formatting.
        tv_service.setText("¥" + databean.getAmount_offset());
        tv_yh.setText("¥" + databean.getAmount_coupon());
        // The amount lines depend on buy type. For type "0" in status "待付款", the account line is
        // "需要支付 ¥" plus amount_pay_able. In any other status it is "已支付 ¥" plus amount_real.
        if ("1".equals(databean.getOrder_buy_type())) {
            tv_total.setText("¥" + databean.getZjf());
            tv_account.setText("实际支付 ¥" + databean.getZjf());
        } else if ("0".equals(databean.getOrder_buy_type())) {
            // databean and bean refer to the same object here, because initUi passes the field in.
            // Mixing them does not change the result.
            if (!"待付款".equals(bean.getStatus())) {
                tv_account.setText("已支付 ¥" + bean.getAmount_real());
            } else {
                tv_account.setText("需要支付 ¥" + bean.getAmount_pay_able());
            }
            tv_total.setText("¥" + databean.getZje());
            // The refund row becomes visible only for buy type "0" orders in status "待服务".
            if ("待服务".equals(bean.getStatus())) {
                rl_refund.setVisibility(View.VISIBLE);
            }
        } else if ("2".equals(databean.getOrder_buy_type())) {
            if (!"待付款".equals(bean.getStatus())) {
                tv_account.setText("已支付 ¥" + bean.getAmount_real());
            } else {
                tv_account.setText("需支付 ¥" + bean.getAmount_pay_able());
            }
        } else if ("3".equals(databean.getOrder_buy_type())) {
            tv_total.setText(databean.getZjf() + "积分");
            tv_account.setText("总积分 " + databean.getZjf());
        } else if ("4".equals(databean.getOrder_buy_type())) {
            tv_total.setText("¥" + bean.getAmount_goods());
            tv_account.setText("需支付 ¥0.0");
        }
        // The refund listener is attached even when the refund row stays hidden. Because it is
        // hidden, it cannot be tapped.
        tv_refund.setOnClickListener(this);
    }

    /**
     * Puts the status, shop name, expected time and a fixed "不限" value into the header. The status
     * row is always made visible.
     */
    private void initHeader(View header, OrderXqBean.DataBean databean) {
        TextView tv_md = (TextView)
                ButterKnife.findById(header, R.id.tv_md);
        TextView tv_date = (TextView)
                ButterKnife.findById(header, R.id.tv_date);
        TextView tv_js = (TextView)
                ButterKnife.findById(header, R.id.tv_js);
        TextView tv_shop_name = (TextView)
                ButterKnife.findById(header, R.id.tv_order_shop_name);
        RelativeLayout rl_status = (RelativeLayout)
                ButterKnife.findById(header, R.id.rl_order_status);
        TextView tv_status = (TextView)
                ButterKnife.findById(header, R.id.tv_order_status);

        rl_status.setVisibility(View.VISIBLE);
        tv_status.setText(databean.getStatus());
        tv_md.setText(databean.getShop_name());
        tv_date.setText(databean.getExpect_time());
        tv_js.setText("不限");
        // The shop name is written both here and to tv_md, so both header fields show the same
        // value.
        tv_shop_name.setText(databean.getShop_name());
    }

    @OnClick(R.id.iv_actionbar_back)
    public void back() {
        // Closing through onBackPressed keeps any back handling the base activity may define.
        onBackPressed();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_again_order:
                AgainOrder();
                break;
            // Pay-at-store and the tv_qr_order button do the same thing: they open QRActivity with
            // the order's service code under "Service_code".
            case R.id.tv_pay_store:
                String service_code = bean.getService_code();
                Intent intent5 = new Intent(this, QRActivity.class);
                intent5.putExtra("Service_code", service_code);
                startActivity(intent5);
                break;
            case R.id.tv_qr_order:
                String ServiceCode = bean.getService_code();
                Intent intent = new Intent(this, QRActivity.class);
                intent.putExtra("Service_code", ServiceCode);
                startActivity(intent);
                break;
            case R.id.tv_cancle_order:
                deleteOrder();
                break;
            case R.id.tv_play_order:

                // Buy type "2" is first checked for balance payment. Every other type goes
                // straight to the WeChat pay screen with the "orderNo" and "pice" extras, and this
                // screen then closes.
                if ("2".equals(bean.getOrder_buy_type())) {
                    checkPayBalanceType(bean.getOrder_seqno(), bean.getShop_id());
                } else {
                    Intent intent2 = new Intent(this, WXPayEntryActivity.class);
                    intent2.putExtra("orderNo", bean.getOrder_seqno());
                    intent2.putExtra("pice", bean.getAmount_pay_able());
                    startActivity(intent2);
                    finish();
                }
                break;
            case R.id.tv_finsh_order:
                finsh();
                break;
            case R.id.tv_pj_order:
                // "from" is set to "OrderXq" so EvaluationActivity can tell where it was opened
                // from. The bean passed is the one from the launching intent, not the fetched
                // detail.
                Intent intent3 = new Intent(this, EvaluationActivity.class);
                intent3.putExtra("from", "OrderXq");
                intent3.putExtra("bean", EvaluateAndRefundBean);
                startActivity(intent3);
                break;
            // Sends the aid taken from the order's first product, not one tied to a specific clicked row.
            case R.id.tv_refund:
                Intent intent4 = new Intent(this, InitiateRefundActivity.class);
                intent4.putExtra("aid", aid);
                startActivity(intent4);
                break;
        }
    }

    //获取当前是余额充足是否支持余额支付
    private void checkPayBalanceType(final String order_seqno, final String shop_id) {
        // Asks the server whether this order may be paid partly by balance for the current user.
        // Errors are ignored, and any status other than "10000" or "10001" is also ignored.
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
                            // amount_pay_able arrives as a double and is later turned into text by
                            // string concatenation. For example, 25.0 becomes "25.0".
                            final double price = response.getData().getAmount_pay_able();

                            // When is_open is "open", the WeChat pay screen is opened in version 2
                            // mode. It gets the order number under both "order_seqno" and
                            // "order_id", the amount as "goods_price", and is_balance "1".
                            // Otherwise a confirm dialog offers to pay the whole amount from
                            // balance.
                            if ("open".equals(state)) {
                                Intent intent = new Intent(MyApp.context, WXPayEntryActivity.class);
                                intent.putExtra("order_seqno", order_seqno);
                                intent.putExtra("version", 2);
                                intent.putExtra("goods_price", price + "");
                                intent.putExtra("order_id", order_seqno);
                                intent.putExtra("shop_id", shop_id);
                                intent.putExtra("is_balance", "1");
                                startActivity(intent);
                            } else {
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
     * Shows a confirm dialog whose title includes the amount to deduct. The click handler is set
     * after show, and cancel just closes the dialog.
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
                // On confirm, requests payment for this order with is_balance "1", pay type WxPay
                // and source Android.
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
                                ToastUtils.showShortToast(MyApp.context, "网络异常,请重试");
                            }

                            @Override
                            public void onResponse(WeChatPayBean response, int id) {
                                // On status "10000", opens the success screen with the
                                // balance-payment label and then closes the dialog. On any other
                                // status it shows the server message and leaves the dialog open,
                                // so the user can confirm again or cancel.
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
    }

    private void GoPay() {
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=again_pays")
                .tag(this)
                .addParams("out_trade_no", bean.getOrder_seqno())
                .addParams("pay_device", "Android")
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        if ("118".equals(response.getStatus())) {
                            final AlterDialogFragment dialogFragment = new AlterDialogFragment();
                            dialogFragment.setCancelable(false);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "余额充足,已为您抵扣!");
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(getSupportFragmentManager(), "Exit");
                            dialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
                                @Override
                                public void cancle() {
                                    dialogFragment.dismiss();
                                    finish();
                                }

                                @Override
                                public void sure() {
                                    dialogFragment.dismiss();
                                    finish();
                                }
                            });
                        }
                    }
                });
        Log.i("余额充足", GetRequest.Path);
    }

    /**
     * 再来一单
     */
    private void AgainOrder() {
        // Joins the product ids and quantities into comma lists that each end with a comma. Ids 12
        // and 34 with quantities 1 and 2 give childid "12,34," and num "1,2,". Gift rows are not
        // in child_data, so they are not sent.
        StringBuilder childid = new StringBuilder();
        StringBuilder num = new StringBuilder();
        for (int i = 0; i < bean.getChild_data().size(); i++) {
            ChildDataBean xBean = bean.getChild_data().get(i);
            childid.append(xBean.getProduct_id()).append(",");
            num.append(xBean.getQuantity()).append(",");
        }
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "orders/action_orders_shoppingcars.php?m=add")
                .addParams("childid", childid.toString())
                .addParams("num", num.toString())
                .addParams("shopid", bean.getShop_id())
                .addParams("type", bean.getOrder_buy_type())
                .addParams("userid", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // On status "1", opens MainActivity with from set to -100, then finishes
                        // this screen and any LookOrderctivity through the activity manager. Other
                        // statuses and errors do nothing.
                        if ("1".equals(response.getStatus())) {
                            Intent intent = new Intent(Order_Xq_Activity.this, MainActivity.class);
                            intent.putExtra("from", -100);
                            startActivity(intent);
                            finish();
                            ActivityManagerUtils
                                    .getInstance()
                                    .finishActivityclass(LookOrderctivity.class);
                        }
                    }
                });
        Log.i("再来一单", GetRequest.Path);
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // The popup is obtained through getInstance on the application context rather than created
        // for this screen.
        final CancelOrderPop cancelOrderPop = CancelOrderPop.getInstance(MyApp.getInstance());
        int NavigationBarHeight = DeviceUtil.getNavigationBarHeight(this);
        boolean b = DeviceUtil.checkDeviceHasNavigationBar(MyApp.getInstance());
        // On devices with a navigation bar, the popup is lifted by the bar's height so it sits
        // above the bar instead of under it.
        if (b) {
            cancelOrderPop.showAtLocation(parent, Gravity.BOTTOM, 0, NavigationBarHeight);
        } else {
            cancelOrderPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        cancelOrderPop.setOnClickCancle(new CancelOrderPop.onClickCancleOrder() {
            @Override
            public void cancle(String s) {
                cancelOrderPop.dismiss();
                StringBuilder sb1 = new StringBuilder();
                final List<ChildDataBean> clildDataBeanList = bean.getChild_data();
                for (int i = 0; i < clildDataBeanList.size(); i++) {
                    sb1.append(clildDataBeanList.get(i).getId()).append(",");
                }

                OkHttpUtils
                        .get()
                        .url(ConstantUrl.baseUrl + "orders/orders.php?m=type_sc")
                        .addParams("order_ids", sb1.toString())
                        .addParams("return_reason", s)
                        .build()
                        .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(BaseStringBean response, int id) {
                                // Status "1" leaves this screen through onBackPressed. Any other
                                // status shows the server's message. Network errors are ignored.
                                if ("1".equals(response.getStatus())) {
                                    onBackPressed();
                                } else {
                                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                                }
                            }
                        });
            }
        });
    }



    /**
     * Asks the user to confirm before finishing the service. Cancel only closes the dialog, while
     * confirm closes it and calls FinshOrder with the loaded detail.
     */
    private void finsh() {
        AlterDialogFragment alterDialogFragment = new AlterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "您是否要确定完成服务");
        alterDialogFragment.setArguments(bundle);
        alterDialogFragment.show(getSupportFragmentManager(), "Order");
        alterDialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {

            @Override
            public void cancle() {
                alterDialogFragment.dismiss();

            }

            @Override
            public void sure() {
                alterDialogFragment.dismiss();
                FinshOrder(bean);
            }
        });
    }

    /**
     * Its bean parameter hides the field of the same name, so the row ids come from the object
     * passed in. From finsh, that is the same loaded detail.
     */
    public void FinshOrder(OrderXqBean.DataBean bean) {
        StringBuilder sb = new StringBuilder();
        List<ChildDataBean> childList = bean.getChild_data();
        for (int i = 0; i < childList.size(); i++) {
            String id = childList.get(i).getId();
            sb.append(id).append(",");
        }
        // Unlike the other order calls, this one uses POST. order_ids is the comma list of child
        // row ids, for example "7,9,".
        OkHttpUtils
                .post()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=type_dete")
                .tag(this)
                .addParams("order_ids", String.valueOf(sb))
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Snackbar.make(tv_title,"网络异常,请重试",Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // Status "1" leaves the screen. Any other status shows the same
                        // network-error Snackbar as a failed request, anchored to the title view.
                        if ("1".equals(response.getStatus())) {
                            onBackPressed();
                        }else{
                            Snackbar.make(tv_title,"网络异常,请重试",Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
