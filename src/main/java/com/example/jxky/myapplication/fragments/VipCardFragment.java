/*
 * Runs a membership centre screen with two carousels. One shows VIP cards, and the card at its
 * current position fills a vertical list of that card's benefits. The other shows maintenance-card
 * packages, and it is built only after a purchase-check request returns a list. onVisible starts
 * both the purchase check and the card-list request. The card-list response hands its data to
 * adapter1 and adapter2, which initVipRecy creates. cardBeanList, equityBeanList and
 * pastVisiblesItems are shared by the network callbacks, the scroll listener and the click
 * handlers. A null SPUtils.getUserID() marks a logged-out user, whose taps are sent to
 * LoginActivity or answered with a toast instead of opening card screens.
 */
package com.example.jxky.myapplication.fragments;

import android.app.ActivityOptions;
import android.app.Dialog;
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

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.NoticeDialogFragment;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.Adapter.VipGoodsAdapter;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.BoundXlcActivity;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.VipCardDetailsActivity;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.VipCardQRCodeActivity;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Coupon.MyYhqActivity;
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

/**
 * Views are bound by ButterKnife from the layout named in getLayoutResId, and the network
 * callbacks below write straight into these bound fields.
 */
public class VipCardFragment extends BaseFragment {

    /**
     * Package carousel, hidden whenever there is no user id or the purchase check gives no list or
     * a status other than "10000".
     */
    @BindView(R.id.recy_goods)
    RecyclerView recy_goods;

    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    /**
     * iv_byk and tv_instructions are always switched together, in the opposite direction to
     * recy_goods and tv_byk_hdsm, except in initData's logged-in branch.
     */
    @BindView(R.id.iv_byk)
    ImageView iv_byk;

    @BindView(R.id.tv_instructions)
    TextView tv_instructions;

    /**
     * Filled with the HTML text from checkbean when initUi runs.
     */
    @BindView(R.id.tv_byk_hdsm)
    TextView tv_byk_hdsm;

    @BindView(R.id.iv_go_balance)
    ImageView iv_go_balance;

    /**
     * Card carousel; its ScaleLayoutManager's current position decides which card's benefits,
     * value and benefit count are on screen.
     */
    @BindView(R.id.recy_vip)
    RecyclerView recy_vip;
    /**
     * Updated only from the carousel scroll listener, with the current card's meal price.
     */
    @BindView(R.id.tv_value)
    TextView tv_value;

    @BindView(R.id.tv_vip_content)
    TextView tv_vip_content;

    /**
     * Benefit list for the current card, driven by adapter2.
     */
    @BindView(R.id.recy_vip_equity)
    RecyclerView recy_vip_equity;

    /**
     * Created anew on each initRecy call, so every successful purchase check replaces the package
     * adapter.
     */
    private VipGoodsAdapter adapter;
    //VIP卡列表
    private CommonAdapter<VipCardBean.DataBean.CardBean> adapter1;
    //VIP卡详情列表
    private CommonAdapter<VipCardBean.DataBean.CardBean.EquityBean> adapter2;
    /**
     * Replaced by the purchase-check response list before initRecy builds the package adapter from
     * it.
     */
    private List<CheckPayUpKeepCardBean.DataBean.ListBean> ImageBeanList = new ArrayList<>();
    private String order_seqno;
    private double amount_pay_able;
    /**
     * Last carousel position read in onScrolled. The benefit click handlers use it to pick which
     * card id to send, so it stays 0 until the carousel first scrolls.
     */
    private int pastVisiblesItems;

    //vip 卡实体
    private List<VipCardBean.DataBean.CardBean> cardBeanList = new ArrayList<>();
    //vip 卡详情实体
    private List<VipCardBean.DataBean.CardBean.EquityBean> equityBeanList = new ArrayList<>();

    private int index = 1;
    private String pay_state;
    private List<PaySuccessYhqBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    /**
     * Purchase-check data kept so that initUi can read its HTML text.
     */
    private CheckPayUpKeepCardBean.DataBean checkbean;

    private int status = 3;
    private int version = 2;
    /**
     * shop_id and shop_name are forwarded as extras to BoundXlcActivity by the card, benefit and
     * package click handlers.
     */
    private int shop_id;
    private String shop_name;

    @Override
    public int getLayoutResId() {
        // Both the card and the package views come from this one layout.
        return R.layout.activity_up_keep_card;
    }

    @Override
    public void initData() {
        tv_title.setText("会员中心");
        tv_back.setVisibility(View.GONE);
        // The purchase check runs asynchronously, so the visibility set just below may later be
        // overwritten by its response.
        checkPayUpKeepCard();
        if (("success").equals(pay_state)) {
            OkHttpUtils
                    .get()
                    .tag(this)
                    .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Upkeep_Cal/ticket/?")
                    .addParams("user_id", SPUtils.getUserID())
                    .build()
                    .execute(new GenericsCallback<PaySuccessYhqBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showShortToast(getActivity(), e.getMessage());
                        }

                        @Override
                        public void onResponse(PaySuccessYhqBean response, int id) {
                            // Status "10000" with a non-empty list opens the coupon dialog, and
                            // "10001" shows the server message. Any other status is ignored.
                            if (response.getStatus().equals("10000")) {
                                // The size check matters because YhqDialog reads element 0 without
                                // checking.
                                if (response.getData().getList().size() != 0) {
                                    listBeanList = response.getData().getList();
                                    YhqDialog();
                                }
                            }
                            if (response.getStatus().equals("10001")) {
                                ToastUtils.showShortToast(getActivity(), response.getMsg());
                            }
                        }
                    });
            Log.i("保养卡支付成功领取优惠券", GetRequest.Path);
        }

        // A logged-out user sees the intro image and instructions with packages hidden. A
        // logged-in user only gets the intro hidden here, and the package views keep whatever
        // state the purchase check gives them.
        if (SPUtils.getUserID() == null) {
            iv_byk.setVisibility(View.VISIBLE);
            tv_instructions.setVisibility(View.VISIBLE);
            recy_goods.setVisibility(View.GONE);
            tv_byk_hdsm.setVisibility(View.GONE);
        } else {
            iv_byk.setVisibility(View.GONE);
            tv_instructions.setVisibility(View.GONE);
        }
        // The adapters must exist before any card-list response arrives, because getVipCardData
        // calls add on both.
        initVipRecy();
    }

    /**
     * Requests the user's card list and ignores errors. A "10000" response with at least one card
     * puts all cards into adapter1 and the first card's benefits into adapter2. A null or empty
     * card list leaves both adapters as they were.
     */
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
                            if (cardBeanList != null && cardBeanList.size() != 0) {
                                equityBeanList = cardBeanList.get(0).getEquity();
                                // adapter1 and adapter2 were built around the initial empty
                                // lists; after cardBeanList and equityBeanList are reassigned,
                                // only these add calls put the new data into the adapters.
                                adapter1.add(cardBeanList, true);
                                adapter2.add(equityBeanList, true);
                                // Scrolling back to 0 keeps the carousel on the card whose
                                // benefits were just loaded.
                                recy_vip.smoothScrollToPosition(0);
                            }
                        }
                    }
                });
        Log.i("会员卡列表", GetRequest.Path);
    }


    /**
     * Sends the same card-list request and reassigns cardBeanList and equityBeanList. It calls no
     * adapter add, so the new cardBeanList is seen only when the scroll listener and the click
     * handlers next read it.
     */
    private void getVipCardDataRefresh() {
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
                            if (cardBeanList != null && cardBeanList.size() != 0) {
                                equityBeanList = cardBeanList.get(0).getEquity();
                                // Scrolls the package carousel, not the card carousel, back to its
                                // first item.
                                recy_goods.smoothScrollToPosition(0);
                            }
                        }
                    }
                });
        Log.i("会员卡列表刷新", GetRequest.Path);
    }

    /**
     * Wires the card carousel to the benefit list. adapter1 renders cardBeanList, the scroll
     * listener copies the current card's benefits into adapter2 and the two text views, and
     * adapter2's click handler sends requests for whichever card pastVisiblesItems points at.
     */
    private void initVipRecy() {
        // 0: horizontal orientation
        final ScaleLayoutManager manager = new ScaleLayoutManager(MyApp.context, 0);
		recy_vip.setLayoutManager(manager);
        // Built around the list cardBeanList holds at this moment; later data arrives through
        // adapter1.add.
        adapter1 = new CommonAdapter<VipCardBean.DataBean.CardBean>(getContext(), R.layout.vip_car_item, cardBeanList) {
            @Override
            protected void convert(ViewHolder holder, final VipCardBean.DataBean.CardBean cardBean, int position) {
                TextView view = holder.getView(R.id.tv_vip_money);
                // tv_vip_money gets the getIs_dredge text and tv_open_state the getCard_times
                // text.
                holder.setText(R.id.tv_vip_money, cardBean.getIs_dredge());
                holder.setText(R.id.tv_open_state, cardBean.getCard_times());
                //背景图片
                ImageView iv_vip_bg = holder.getView(R.id.iv_vip_bg);
                Glide.with(mContext).load(cardBean.getCard_img()).into(iv_vip_bg);

                TextView tv_detail = holder.getView(R.id.tv_vip_details);
                // The details link sends a logged-out user to login. Otherwise it opens the
                // details screen with this card's content and name as extras.
                tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SPUtils.getUserID() == null) {
                            Intent intent = new Intent(MyApp.context, LoginActivity.class);
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        } else {
                            Intent intent = new Intent(MyApp.context, VipCardDetailsActivity.class);
                            intent.putExtra("detail", cardBean.getDetail_content());
                            intent.putExtra("vip_name", cardBean.getCard_name());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // For a logged-in user the routing is decided by getIs_dredges. "2" shows the paused-sale
        // notice and "1" does nothing. Any other value, null included, opens BoundXlcActivity with
        // the card id; for example "0" opens it.
        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (SPUtils.getUserID() == null) {
                    Intent intent = new Intent(MyApp.context, LoginActivity.class);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                } else {
                    //下架状态
                    if ("2".equals(cardBeanList.get(position).getIs_dredges())) {
                        showDialog();
                        //开通
                    } else if (!"1".equals(cardBeanList.get(position).getIs_dredges())) {//未开通
                        Intent intent = new Intent(MyApp.context, BoundXlcActivity.class);
                        intent.putExtra("card_id", cardBeanList.get(position).getCard_id());
                        intent.putExtra("from", "vipcar");
                        intent.putExtra("shop_id", shop_id);
                        intent.putExtra("shop_name", shop_name);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recy_vip.setAdapter(adapter1);

        recy_vip.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getCurrentPosition is the centred card of the scaled carousel; it is also cached
                // for the benefit click handlers.
                pastVisiblesItems = manager.getCurrentPosition();
                Log.i("会员卡位置", "onScrolled: FV:" + manager.getCurrentPosition() + "");
                // Reads the card at the manager's current position; nothing is read while that
                // position is outside cardBeanList, such as before the first CardList response.
                if (cardBeanList == null || pastVisiblesItems < 0 || pastVisiblesItems >= cardBeanList.size()) {
                    return;
                }
                equityBeanList = cardBeanList.get(pastVisiblesItems).getEquity();
                // Swaps the benefit list to the centred card on every scroll callback, even while
                // the position is unchanged.
                adapter2.add(equityBeanList, true);
                // For a card with 3 benefits this shows "3项专属会员权益".
                tv_vip_content.setText(equityBeanList.size() + "项专属会员权益");
                tv_value.setText("价值：￥" + cardBeanList.get(pastVisiblesItems).getMeal_price());
            }
        });

        // adapter2 is assigned after the scroll listener is registered; the listener reaches it
        // only when onScrolled fires.
        recy_vip_equity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter2 = new CommonAdapter<VipCardBean.DataBean.CardBean.EquityBean>(getContext(), R.layout.vip_car_qy_item, equityBeanList) {
            @Override
            protected void convert(ViewHolder holder, final VipCardBean.DataBean.CardBean.EquityBean equityBean, final int position) {
                // Labels are 1-based: position 0 shows "权益1".
                int pos = position + 1;

                ImageView iv_equity_icon = holder.getView(R.id.iv_equity_icon);
                Glide.with(mContext).load(equityBean.getEquity_img()).into(iv_equity_icon);
                holder.setText(R.id.tv_vip_content, "权益" + pos);
                holder.setText(R.id.tv_title, equityBean.getEquity_name());
                holder.setText(R.id.tv_time, equityBean.getTypes());
                holder.setText(R.id.tv_num, equityBean.getNumber());
                TextView tv_equit_state = holder.getView(R.id.tv_equit_state);
                tv_equit_state.setVisibility(View.VISIBLE);
                // The checks run in order. A getIs_dredges of "0" always shows the getIs_dredge
                // text, even when that text is "不显示". Otherwise "不显示" hides the label, and any
                // other text is shown.
                if ("0".equals(equityBean.getIs_dredges())) {
                    tv_equit_state.setText(equityBean.getIs_dredge());
                } else if ("不显示".equals(equityBean.getIs_dredge())) {
                    // A recycled holder is made visible again above before this check.
                    tv_equit_state.setVisibility(View.GONE);
                } else {
                    tv_equit_state.setText(equityBean.getIs_dredge());
                }
                // Benefit taps are routed by getIs_dredges. "1" opens the class named by the
                // benefit, "2" shows the notice, "0" opens card binding and other values request a
                // service code.
                tv_equit_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SPUtils.getUserID() == null) {
                            Intent intent = new Intent(MyApp.context, LoginActivity.class);
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        } else {
                            //权益跳转页面
                            if ("1".equals(equityBean.getIs_dredges())) {
                                // Takes the target from the equityBean bound to this holder.
                                String android_url = equityBean.getAndroid_url();
                                try {
                                    // Class.forName throws NullPointerException for a null name.
                                    // Both that exception and ClassNotFoundException are only
                                    // logged, and control falls through to the later checks.
                                    Class clazz = Class.forName(android_url);
                                    Intent intent = new Intent(getActivity(), clazz);
                                    startActivity(intent);
                                    return;
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                } catch (NullPointerException n) {
                                    Log.i("AA", "" + n);
                                }
                            } else if ("2".equals(equityBean.getIs_dredges())) {
                                showDialog();
                                return;
                            }
                            //未开通
                            if ("0".equals(equityBean.getIs_dredges())) {
                                Intent intent = new Intent(MyApp.context, BoundXlcActivity.class);
                                // The card id comes from the carousel position cached in
                                // pastVisiblesItems, not from the card that owns this benefit.
                                intent.putExtra("card_id", cardBeanList.get(pastVisiblesItems).getCard_id());
                                intent.putExtra("from", "vipcar");
                                intent.putExtra("shop_id", shop_id);
                                intent.putExtra("shop_name", shop_name);
                                startActivity(intent);
                                return;
                            }
                            // Runs for a logged-in tap on any other value, or on a "1" whose class
                            // could not be opened; "2" and "0" return above. The QR screen opens
                            // only when the response status is "10000".
                            OkHttpUtils
                                    .get()
                                    .tag(this)
                                    .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Usercard/Order_Service?")
                                    .addParams("user_id", SPUtils.getUserID())
                                    .addParams("card_id", cardBeanList.get(pastVisiblesItems).getCard_id() + "")
                                    .addParams("equity_id", equityBean.getEquity_id() + "")
                                    .build()
                                    .execute(new GenericsCallback<QRCodeBean>(new JsonGenericsSerializator()) {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                        }

                                        @Override
                                        public void onResponse(QRCodeBean response, int id) {
                                            if (response.getStatus().equals("10000")) {
                                                // The service code is passed to the QR screen as its
                                                // only extra.
                                                String service_code = response.getData().getService_code();
                                                Intent intent = new Intent(getActivity(), VipCardQRCodeActivity.class);
                                                intent.putExtra("service_code", service_code);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                            Log.i("会员权益服务码", GetRequest.Path);
                        }
                    }
                });
            }
        };
        recy_vip_equity.setAdapter(adapter2);
    }

    /**
     * Shows the paused-sale notice; its confirm callback only dismisses the dialog. The callback
     * is attached after show, on the same dialog instance.
     */
    private void showDialog() {
        final NoticeDialogFragment dialogFragment = new NoticeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "抱歉,此会员卡暂停销售，请您查看其他会员卡");
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "vipcar");
        dialogFragment.setOnClick(new NoticeDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void sure() {
                dialogFragment.dismiss();
            }
        });
    }

    /**
     * 领取优惠券
     */

    private void YhqDialog() {
        // Builds the coupon dialog from element 0 of listBeanList only, so the list must be
        // non-empty. The content view is stretched to the full screen width and the window is
        // centred.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogSelect);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.up_keep_card_yhq_dialog, null);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        final TextView tv_coupon_name = (TextView) dialog.findViewById(R.id.tv_coupon_name);
        final TextView tv_coupon_time = (TextView) dialog.findViewById(R.id.tv_coupon_time);
        final TextView tv_coupon_price = (TextView) dialog.findViewById(R.id.tv_coupon_price);
        final TextView tv_amount_price = (TextView) dialog.findViewById(R.id.tv_amount_price);
        final TextView tv_coupon_title = (TextView) dialog.findViewById(R.id.tv_coupon_title);
        tv_coupon_name.setText(listBeanList.get(0).getCoupon_name());
        // Keeps end_time up to its first space, so "A B" shows "A". end_time must contain a space,
        // because indexOf returns -1 otherwise and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        tv_coupon_time.setText(listBeanList.get(0).getEnd_time().substring(0, listBeanList.get(0).getEnd_time().indexOf(" ")));
        // The reduction amount is wrapped in a big tag so that it is rendered larger than the
        // currency sign.
        tv_coupon_price.setText(Html.fromHtml("¥<big>" + listBeanList.get(0).getFull_reduction() + "</big>"));
        tv_amount_price.setText(Html.fromHtml("满" + listBeanList.get(0).getFull_money() + "元可用"));
        // The count shown is the fixed value 1, whatever the size of listBeanList.
        tv_coupon_title.setText(Html.fromHtml("赠送满您<font color='#ffe486'>1</font>张优惠券,注意查收"));

        ImageView iv_check_yhq = (ImageView) dialog.findViewById(R.id.iv_check_yhq);
        // Opens the coupon list without dismissing the dialog, so the dialog is still there when
        // the user returns.
        iv_check_yhq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyYhqActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }


    /**
     * A logged-out user gets a toast and stays here; otherwise the balance screen opens.
     */
    @OnClick(R.id.iv_go_balance)
    public void goBanlanecMall() {
        if (SPUtils.getUserID() == null) {
            ToastUtils.showShortToast(MyApp.getInstance(), "请您先登录!");
        } else {
            startActivity(new Intent(getActivity(), VipBalanceActivity.class));
        }
    }

    /**
     * 余额充值
     *
     * @param sign
     */

    private void Recharge(String sign) {

        String url = ConstantUrl.baseUrl + "orders/orders.php?m=charge_card";
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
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

    /**
     * 方法:查询是否已经购买保养卡接口
     */

    private void checkPayUpKeepCard() {
        // Asks whether the user has bought a maintenance card and ignores errors. A "10000" status
        // with a non-null list stores the data and builds the package carousel. A null list or any
        // other status shows the intro views and hides the packages.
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
                        if (response.getStatus().equals("10000")) {
                            // Stored before initUi runs, because initUi reads its text.
                            checkbean = response.getData();
                            if (response.getData().getList() != null) {
                                ImageBeanList = response.getData().getList();
                                // A non-null but empty list still reaches initUi and builds an
                                // empty carousel.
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

    /**
     * Builds the package carousel over ImageBeanList with a looping scaled layout manager. A tap
     * opens BoundXlcActivity with the tapped id as "index" and "taocan" as the source.
     */
    private void initRecy() {
        // 0: horizontal orientation
        final ScaleLayoutManager manager = new ScaleLayoutManager(getActivity(), 0);
        manager.setInfinite(true);//无限循环

        adapter = new VipGoodsAdapter(getActivity(), ImageBeanList);


        recy_goods.setLayoutManager(manager);
        recy_goods.setAdapter(adapter);
        // Jumps without animation so that the carousel starts on its second position.
        recy_goods.scrollToPosition(1);
        adapter.setOnClickListener(new VipGoodsAdapter.OnClickListener() {
            @Override
            public void click(int id) {
                Intent intent = new Intent(MyApp.context, BoundXlcActivity.class);
                intent.putExtra("index", id);
                intent.putExtra("from", "taocan");
                intent.putExtra("shop_id", shop_id);
                intent.putExtra("shop_name", shop_name);
                startActivity(intent);

            }
        });
    }

    /**
     * Opens BoundXlcActivity with "upkeepcard" as the source and passes the order_seqno and
     * amount_pay_able fields as they stand.
     */
    public void jumpPage() {
        Intent intent = new Intent(getActivity(), BoundXlcActivity.class);
        intent.putExtra("order_seqno", order_seqno);
        intent.putExtra("from", "upkeepcard");
        intent.putExtra("amount_pay_able", amount_pay_able);

        startActivity(intent);
    }

    /**
     * checkbean must already hold the purchase-check data; the HTML text is set before the
     * carousel is rebuilt.
     */
    private void initUi() {
        List<Integer> list = new ArrayList<>();
        tv_byk_hdsm.setText(Html.fromHtml(checkbean.getText()));

        initRecy();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs the purchase check and the card-list load each time the fragment becomes visible, so
     * both views reflect the current login. The visibility set here comes first and can be
     * overridden later by the purchase-check response.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        checkPayUpKeepCard();
        // Unlike initData, the logged-in branch also shows the package views again, which may have
        // been hidden earlier.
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
        // Loads the card list every time the fragment becomes visible; every successful load with
        // cards reaches the adapters.
        getVipCardData();
    }
}
