/*
 * Runs the member center screen. On start it may fetch a coupon granted after a card payment,
 * checks whether the user bought any upkeep packages, and loads the member card list. The card
 * list feeds two lists: a scaled card carousel and a list of that card's benefits, which scrolling
 * keeps in step with the card at the carousel's current position. The handlers share cardBeanList
 * and pastVisiblesItems. The benefit click handler uses that position to pick the card id.
 * checkPayUpKeepCard must store checkbean and ImageBeanList before initUi and initRecy read them.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.NoticeDialogFragment;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.Adapter.VipCardAdapter;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.Adapter.VipEquityAdapter;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.Adapter.VipGoodsAdapter;
import com.example.jxky.myapplication.uis_1.NewStore.Coupon.MyYhqActivity;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.BalanceShoppingMallActivity;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.VipBalanceActivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.CheckPayUpKeepCardBean;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.PaySuccessYhqBean;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.QRCodeBean;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.VipCardBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.CustomLayoutManager.ScaleLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UpKeepCardActivity extends MyBaseAcitivity {

    /**
     * Data from the last successful "select" response. It is assigned just before initUi, which
     * reads its HTML text.
     */
    private CheckPayUpKeepCardBean.DataBean checkbean;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.iv_go_balance)
    ImageView iv_go_balance;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;
    @BindView(R.id.iv_byk)
    ImageView iv_byk;
    @BindView(R.id.tv_byk_hdsm)
    TextView tv_byk_hdsm;
    @BindView(R.id.recy_goods)
    RecyclerView recy_goods;
    @BindView(R.id.recy_vip)
    RecyclerView recy_vip;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.recy_vip_equity)
    RecyclerView recy_vip_equity;
    @BindView(R.id.tv_vip_content)
    TextView tv_vip_content;
    /**
     * order_seqno and amount_pay_able are read only by jumpPage, which forwards them to
     * BoundXlcActivity.
     */
    private String order_seqno;
    private double amount_pay_able;
    /**
     * Package list from the "select" response. The whole list is replaced on each success and
     * handed to a new VipGoodsAdapter in initRecy.
     */
    private List<CheckPayUpKeepCardBean.DataBean.ListBean> ImageBeanList = new ArrayList<>();
    private VipGoodsAdapter adapter;
    /**
     * Carousel position last reported in onScrolled. It starts at 0, matching card 0, whose
     * benefits initVipCard shows first. The benefit click handler reads it to choose card_id.
     */
    private int pastVisiblesItems;

    private List<VipCardBean.DataBean.CardBean> cardBeanList = new ArrayList<>();

    /**
     * Only the exact value "success" triggers the coupon request in doBusiness. A missing extra
     * leaves it null and skips that request.
     */
    private String pay_state;
    private int index = 1;
    /**
     * Coupons from the "ticket" response. YhqDialog shows only element 0, so it is replaced only
     * when the list is non-empty.
     */
    private List<PaySuccessYhqBean.DataBean.ListBean> listBeanList = new ArrayList<>();
    private int status = 3;
    private int version = 2;
    /**
     * shop_id defaults to 0 when the intent has no "shop_id" extra. It is forwarded, with
     * shop_name, to every BoundXlcActivity and balance-mall launch.
     */
    private int shop_id;
    private String shop_name;
    /**
     * The value "md" sends the balance button to the shop-specific mall rather than
     * VipBalanceActivity.
     */
    private String from;

    @Override
    public void initParms(Bundle params) {
        pay_state = getIntent().getStringExtra("pay_state");
        shop_id = getIntent().getIntExtra("shop_id", 0);
        shop_name = getIntent().getStringExtra("shop_name");
        from = getIntent().getStringExtra("from");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_up_keep_card;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("会员中心");
        // The constant goes first, so a null pay_state simply fails the test.
        if ("success".equals(pay_state)) {
            OkHttpUtils
                    .get()
                    .tag(this)
                    .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Upkeep_Cal/ticket/?")
                    .addParams("user_id", SPUtils.getUserID())
                    .build()
                    .execute(new GenericsCallback<PaySuccessYhqBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showShortToast(UpKeepCardActivity.this, e.getMessage());
                        }

                        @Override
                        public void onResponse(PaySuccessYhqBean response, int id) {
                            // The coupon dialog opens only on status "10000" with at least one
                            // coupon, because YhqDialog indexes element 0. Status "10001" shows
                            // the server message instead.
                            if (response.getStatus().equals("10000")) {
                                if (response.getData().getList().size() != 0) {
                                    listBeanList = response.getData().getList();
                                    YhqDialog();
                                }
                            }
                            if (response.getStatus().equals("10001")) {
                                ToastUtils.showShortToast(UpKeepCardActivity.this, response.getMsg());
                            }
                        }
                    });
            Log.i("保养卡支付成功领取优惠券", GetRequest.Path);
        }

        // The check runs asynchronously. The visibility set just below comes from login state
        // alone and is overwritten when the response arrives.
        checkPayUpKeepCard();
        // A null user id counts as logged out. The card intro image and instructions are shown,
        // and the package carousel and its description are hidden.
        if (SPUtils.getUserID() == null) {
            iv_byk.setVisibility(View.VISIBLE);
            tv_instructions.setVisibility(View.VISIBLE);
            recy_goods.setVisibility(View.GONE);
            tv_byk_hdsm.setVisibility(View.GONE);
        } else {
            iv_byk.setVisibility(View.GONE);
            tv_instructions.setVisibility(View.GONE);
            recy_goods.setVisibility(View.VISIBLE);
            tv_byk_hdsm.setVisibility(View.VISIBLE);
        }
        getVipCardData();

    }

    private void getVipCardData() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Usercard/CardList?")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<VipCardBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(VipCardBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            cardBeanList = response.getData().getCard();
                            // An empty or missing list stops here, because initVipCard reads
                            // element 0 and indexes cards by carousel position.
                            if (cardBeanList == null || cardBeanList.size() == 0) return;
                            initVipCard();
                        }
                    }
                });
        Log.i("会员卡列表", GetRequest.Path);
    }

    private void initVipCard() {

        ScaleLayoutManager manager = new ScaleLayoutManager(this, 0);

        // The benefit list starts with card 0's benefits. Later the scroll listener swaps in the
        // benefits of whichever card is current.
        List<VipCardBean.DataBean.CardBean.EquityBean> equityBeanList = cardBeanList.get(0).getEquity();
        VipEquityAdapter equityAdapter = new VipEquityAdapter(this, equityBeanList);

        recy_vip_equity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_vip_equity.setAdapter(equityAdapter);
        VipCardAdapter adapter = new VipCardAdapter(this, cardBeanList);
        recy_vip.setLayoutManager(manager);
        recy_vip.setAdapter(adapter);
        recy_vip.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll callback re-reads the current position and refreshes three views.
                // For example, if position 2 has three benefits and a meal price of 99, the screen
                // shows "3项专属会员权益" and "价值：￥99".
                pastVisiblesItems = manager.getCurrentPosition();
                Log.i("会员卡位置", "onScrolled: FV:" + manager.getCurrentPosition());
                List<VipCardBean.DataBean.CardBean.EquityBean> equityBeanList = cardBeanList.get(pastVisiblesItems).getEquity();
                // The adapter created above is reused. Only its data is swapped through equal, so
                // its click listener stays attached.
                equityAdapter.equal(equityBeanList);
                tv_vip_content.setText(equityBeanList.size() + "项专属会员权益");
                tv_value.setText("价值：￥" + cardBeanList.get(pastVisiblesItems).getMeal_price());
            }
        });


        equityAdapter.setOnClick(new VipEquityAdapter.OnClickListen() {
            @Override
            public void click(int equity_id,String android_url,String is_dredges) {



                if ("1".equals(is_dredges)){
                    try {
                        // For "1", android_url is taken as a fully qualified class name and
                        // started as an activity. If that fails, the exception is logged and the
                        // code falls through to the service-code request.
                        Class<?> clazz =Class.forName(android_url);
                        Intent inte = new Intent(MyApp.context, clazz);
                        startActivity(inte);
                        return;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException n){
                        Log.i("AA",""+n);
                    }
                }else if ("2".equals(is_dredges)){
                   showDialog();
                   return;
                }
                // "2" shows the paused notice and "0" opens binding, and both return early. Any
                // other value, or a "1" whose class could not be opened, reaches the Order_Service
                // request for a QR service code.
                if ("0".equals(is_dredges)){
                    Intent intent = new Intent(MyApp.context, BoundXlcActivity.class);
                    // The card id comes from the carousel position, not from the benefit item, so
                    // it names the card currently centered.
                    intent.putExtra("card_id", cardBeanList.get(pastVisiblesItems).getCard_id());
                    intent.putExtra("from", "vipcar");
                    intent.putExtra("shop_id",shop_id);
                    intent.putExtra("shop_name",shop_name);
                    startActivity(intent);
                    return;
                }



                // Asks the server for a service code for this user, card and benefit. On "10000"
                // the code is shown by VipCardQRCodeActivity, and on "10001" the server message is
                // toasted.
                OkHttpUtils
                        .get()
                        .tag(this)
                        .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Usercard/Order_Service?")
                        .addParams("user_id", SPUtils.getUserID())
                        .addParams("card_id", "" + cardBeanList.get(pastVisiblesItems).getCard_id())
                        .addParams("equity_id", "" + equity_id)
                        .build()
                        .execute(new GenericsCallback<QRCodeBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(QRCodeBean response, int id) {
                                if (response.getStatus().equals("10000")) {
                                    String service_code = response.getData().getService_code();
                                    Intent intent = new Intent(UpKeepCardActivity.this, VipCardQRCodeActivity.class);
                                    intent.putExtra("service_code", service_code);
                                    startActivity(intent);

                                } else if (response.getStatus().equals("10001")) {
                                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                                }

                            }
                        });
                Log.i("会员权益服务码", GetRequest.Path);
            }
        });


        // A card click follows is_dredges. "2" shows the paused-sale notice and "1" does nothing.
        // Any other value, null included, opens BoundXlcActivity for the clicked card_id with
        // "from" set to "vipcar". is_sell is not read.
        adapter.setOnClickListen(new VipCardAdapter.onClickListen() {
            @Override
            public void onClick1(int card_id, int is_sell, String is_dredges) {
                //开通 1:销售,  2:暂停
                if ("2".equals(is_dredges)) {
                    showDialog();
                } else if ("1".equals(is_dredges)) {
                } else {
                    Intent intent = new Intent(MyApp.context, BoundXlcActivity.class);
                    intent.putExtra("card_id", card_id);
                    intent.putExtra("from", "vipcar");
                    intent.putExtra("shop_id",shop_id);
                    intent.putExtra("shop_name",shop_name);
                    startActivity(intent);
                }
            }

            @Override
            public void onClick2(String vip_name, String detail_content) {
                Intent intent = new Intent(MyApp.context, VipCardDetailsActivity.class);
                intent.putExtra("detail", detail_content);
                intent.putExtra("vip_name", vip_name);
                startActivity(intent);
            }
        });

    }

    /**
     * Shows a one-button notice that the card is paused. The button only dismisses the fragment.
     */
    private void showDialog() {
        final NoticeDialogFragment dialogFragment = new NoticeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "抱歉,此会员卡暂停销售，请您查看其他会员卡");
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "vipcar");

        dialogFragment.setOnClick(new NoticeDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void sure() {
                dialogFragment.dismiss();
            }
        });
    }

    /**
     * Builds a centered, full-width dialog announcing the first coupon in listBeanList: its name,
     * its end time cut to the text before the first space, its reduction and its minimum spend.
     */
    private void YhqDialog() {
        //初始化dialog
        final Dialog dialog = new Dialog(this, R.style.DialogSelect);
        View view = LayoutInflater.from(this).inflate(R.layout.up_keep_card_yhq_dialog, null);
        dialog.setContentView(view);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The inflated root's layout params are used after setContentView, and their width is set
        // to the screen width in pixels so the dialog spans the display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        //设置宽度全屏
        view.setLayoutParams(layoutParams);

        //设置弹出动画
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_coupon_name = dialog.findViewById(R.id.tv_coupon_name);
        TextView tv_coupon_time = dialog.findViewById(R.id.tv_coupon_time);
        TextView tv_coupon_price = dialog.findViewById(R.id.tv_coupon_price);
        TextView tv_amount_price = dialog.findViewById(R.id.tv_amount_price);

        TextView tv_coupon_title = dialog.findViewById(R.id.tv_coupon_title);

        tv_coupon_name.setText(listBeanList.get(0).getCoupon_name());
        // Keeps only the text before the first space. For "A B", the label shows "A".
        tv_coupon_time.setText(listBeanList.get(0).getEnd_time().
                substring(0, listBeanList.get(0).getEnd_time().indexOf(" ")));

        // Html.fromHtml renders the reduction amount in a larger font after the currency sign.
        tv_coupon_price.setText(Html.fromHtml("¥<big>" + listBeanList.get(0).getFull_reduction() + "</big>"));
        tv_amount_price.setText(Html.fromHtml("满" + listBeanList.get(0).getFull_money() + "元可用"));
        tv_coupon_title.setText(Html.fromHtml("赠送满您<font color='#ffe486'>1</font>张优惠券,注意查收"));

        ImageView iv_check_yhq = (ImageView) dialog.findViewById(R.id.iv_check_yhq);

        // Tapping the check image opens the coupon list. The dialog is left open.
        iv_check_yhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpKeepCardActivity.this, MyYhqActivity.class);
                startActivity(intent);
            }
        });

        dialog.show();
    }


    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Repeats the purchase check and the login-based visibility each time the activity returns to
     * the foreground, so the package section follows the current login and purchase state.
     */
    protected void onResume() {
        super.onResume();

        checkPayUpKeepCard();
        if (SPUtils.getUserID() == null) {
            iv_byk.setVisibility(View.VISIBLE);
            tv_instructions.setVisibility(View.VISIBLE);
            recy_goods.setVisibility(View.GONE);
            tv_byk_hdsm.setVisibility(View.GONE);
        } else {
            iv_byk.setVisibility(View.GONE);
            tv_instructions.setVisibility(View.GONE);
            recy_goods.setVisibility(View.VISIBLE);
            tv_byk_hdsm.setVisibility(View.VISIBLE);
        }


    }

    @OnClick(R.id.iv_go_balance)
    public void goBanlanecMall() {
        // Logged-out users get a login toast and nothing opens. Logged-in users coming from "md"
        // go to the shop's balance mall, and all others go to VipBalanceActivity.
        if (SPUtils.getUserID() == null) {
            ToastUtils.showShortToast(MyApp.getInstance(), "请您先登录!");
        } else {
            if ("md".equals(from)){
                Intent intent = new Intent(this, BalanceShoppingMallActivity.class);
                intent.putExtra("shop_id",shop_id);
                intent.putExtra("shop_name",shop_name);
                startActivity(intent);
            }else {
                startActivity(VipBalanceActivity.class);
            }
        }
    }

    /**
     * Sends sign to the charge_card endpoint with source "Android" and toasts whatever message the
     * server returns. Errors are ignored.
     */
    private void Recharge(String sign) {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=charge_card")
                .addParams("source", "Android")
                .addParams("sign", sign)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        ToastUtils.showShortToast(MyApp.getInstance(), response.getMsg());

                    }
                });
        Log.i("保养卡充值", GetRequest.Path);


    }

    private void checkPayUpKeepCard() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Upkeep_Cal/select/?")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<CheckPayUpKeepCardBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CheckPayUpKeepCardBean response, int id) {
                        // Any status other than "10000", or a null package list, restores the
                        // logged-out style view with the intro image shown and the carousel
                        // hidden. An empty but non-null list still goes to initUi.
                        if (response.getStatus().equals("10000")) {
                            checkbean = response.getData();
                            if (response.getData().getList() != null) {
                                ImageBeanList = response.getData().getList();
                                initUi();
                            } else {
                                iv_byk.setVisibility(View.VISIBLE);
                                tv_instructions.setVisibility(View.VISIBLE);
                                recy_goods.setVisibility(View.GONE);
                                tv_byk_hdsm.setVisibility(View.GONE);
                            }
                        } else {
                            iv_byk.setVisibility(View.VISIBLE);
                            tv_instructions.setVisibility(View.VISIBLE);
                            recy_goods.setVisibility(View.GONE);
                            tv_byk_hdsm.setVisibility(View.GONE);
                        }

                    }
                });
        Log.i("查询是否购买了保养卡", GetRequest.Path);
    }

    private void initRecy() {

        // The package carousel is set to infinite scrolling and opens at position 1.
        final ScaleLayoutManager manager = new ScaleLayoutManager(this, 0);
        manager.setInfinite(true);

        // A new adapter is built on each successful check, so the carousel always reflects the
        // latest ImageBeanList.
        adapter = new VipGoodsAdapter(this, ImageBeanList);
        recy_goods.setLayoutManager(manager);
        recy_goods.setAdapter(adapter);
        recy_goods.scrollToPosition(1);

        adapter.setOnClickListener(new VipGoodsAdapter.OnClickListener() {
            @Override
            public void click(int id) {
                Intent intent = new Intent(MyApp.context, BoundXlcActivity.class);
                // The package id from the adapter travels as "index", with "from" set to "taocan"
                // so BoundXlcActivity can tell package purchases from card purchases.
                intent.putExtra("index", id);
                intent.putExtra("from", "taocan");
                intent.putExtra("shop_id",shop_id);
                intent.putExtra("shop_name",shop_name);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens BoundXlcActivity in "upkeepcard" mode with the stored order number and payable amount.
     */
    public void jumpPage() {
        Intent intent = new Intent(this, BoundXlcActivity.class);
        intent.putExtra("order_seqno", order_seqno);
        intent.putExtra("from", "upkeepcard");
        intent.putExtra("amount_pay_able", amount_pay_able);
        startActivity(intent);
    }

    private void initUi() {
        List<String> strings = new ArrayList<>();
        // Shows the server's HTML description of the packages, then builds the carousel.
        tv_byk_hdsm.setText(Html.fromHtml(checkbean.getText()));

        initRecy();

    }

    protected void onRestart() {
        super.onRestart();
    }
}
