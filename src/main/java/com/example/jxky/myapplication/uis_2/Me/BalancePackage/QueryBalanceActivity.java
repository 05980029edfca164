/*
 * Shows a user's balance at one shop and a paged history of balance changes, with entry points to
 * a shop mall, a help dialog and a card top-up. initParms reads shop_id from the launching intent,
 * doBusiness sets the title and builds the list adapter, and onResume calls getData, which loads
 * page 0 and fills in the shop name, balance, amount already deducted, first history page and help
 * rule. When the last row is fully visible, scrolling calls LoadMore, which fetches the next page
 * and adds it, while the loading flag blocks further calls until a response or error comes back.
 * The top-up path encrypts the card code and user id with an RSA public key and sends only the
 * result as the sign parameter.
 */
package com.example.jxky.myapplication.uis_2.Me.BalancePackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.RsaUtils;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.BalanceHelpDialogFragment;
import com.example.jxky.myapplication.View.DialogFragment.MaintenanceCardDialog;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.VipCardBalanceXlcBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QueryBalanceActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    @BindView(R.id.tv_balance_price)
    TextView tv_balance_price;

    @BindView(R.id.tv_balance_shop)
    TextView tv_balance_shop;

    @BindView(R.id.tv_already_balance)
    TextView tv_already_balance;

    @BindView(R.id.recy_balance_history)
    RecyclerView recyclerview;

    @BindView(R.id.tv_balance_shopping_by)
    TextView tv_balance_by;

    @BindView(R.id.tv_balance_shopping_mall)
    TextView tv_balance_mall;


    /**
     * Built in initUserHistory, and fed by both getData and LoadMore, so it must exist before
     * either request's response arrives.
     */
    private CommonAdapter<VipCardBalanceXlcBean.DataBean.ChildDataBean> adapter;
    /**
     * Starts as the empty list given to the adapter; each response then reassigns it to that
     * response's page before passing it to adapter.add.
     */
    private List<VipCardBalanceXlcBean.DataBean.ChildDataBean> childList = new ArrayList<>();
    /**
     * Defaults to 0 when the intent has no "shop_id" extra; it is sent with every history request
     * and passed on to the mall screen.
     */
    private int shop_id;
    /**
     * Zero-based page index sent to the server; LoadMore increments it before requesting, so the
     * first load-more after a refresh asks for page 1.
     */
    private int page;
    /**
     * True from the start of a LoadMore request until its response or error; the scroll listener
     * checks it so repeated scroll events do not request the same page twice.
     */
    private boolean loading;
    /**
     * Help text from the latest getData response, which stays null until the first response
     * arrives.
     */
    private String rule;
    /**
     * Shop name from the latest getData response, forwarded to the mall screen and null until that
     * response arrives.
     */
    private String shop_name;

    @Override
    public void initParms(Bundle parms) {

        shop_id = getIntent().getIntExtra("shop_id", 0);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_query_balance;
    }

    @Override
    public void doBusiness(Context mContext) {

        tv_title.setText("余额详情");
        initUserHistory();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so balance and first page are
        // reloaded, for example after coming back from the mall screen.
        getData();
    }

    private void getData() {

        // This URL is only logged; the request below goes to the newbaseUrl endpoint instead.
        String url = ConstantUrl.baseUrl + "orders/focus_order.php?m=balance_user&userid=" + SPUtils.getUserID();

        Log.i("我的余额", url);

        // page is reset here, so after a load-more the refresh asks for the first page again.
        page = 0;
        OkHttpUtils.get()
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/balance_item/Balance_Combo/Balance_Users/")
                .tag(this)
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", shop_id + "")
                .addParams("source", "Android")
                .addParams("page", page + "")
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<VipCardBalanceXlcBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(VipCardBalanceXlcBean response, int id) {

                        VipCardBalanceXlcBean.DataBean dataBean = response.getData();

                        shop_name = dataBean.getShop_name();

                        tv_balance_shop.setText(dataBean.getShop_name());
                        // Html.fromHtml renders the amount enlarged after a currency sign, so a
                        // balance of "120.00" shows as ¥ followed by a larger 120.00.
                        tv_balance_price.setText(Html.fromHtml("¥<big>" + dataBean.getBalance() + "</big>"));
                        tv_already_balance.setText(Html.fromHtml("已为您抵扣<font color='#dc2b2c'><big>" + dataBean.getExpen() + "</big></font>元"));

                        childList = response.getData().getChild_data();

                        // The first page is added with true and later pages in LoadMore with
                        // false; apart from the page number, that flag is the only difference
                        // between the two paths' list updates.
                        adapter.add(childList, true);

                        rule = response.getData().getRule();
                    }
                });

        Log.i("会员卡余额详情", GetRequest.Path);
    }


    private void initUserHistory() {

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new CommonAdapter<VipCardBalanceXlcBean.DataBean.ChildDataBean>(MyApp.context, R.layout.single_bar_item, childList) {
            @Override
            protected void convert(ViewHolder holder, VipCardBalanceXlcBean.DataBean.ChildDataBean childDataBean, final int position) {


                // setPadding takes pixels, so the 20 px left indent looks different on screens
                // with different densities.
                holder.getView(R.id.linearLayout1).setPadding(20, 0, 0, 0);
                holder.getView(R.id.iv_explv_icon).setVisibility(View.GONE);
                holder.setText(R.id.tv_tc_name, childDataBean.getSource());
                holder.setText(R.id.tv_jftc_ms, childDataBean.getAdd_time());

                TextView tv = (TextView) holder.getView(R.id.tv_group_pice);
                // "2".equals tolerates a null type. Type "2" rows show the amount in orange with a
                // leading plus sign, and every other type shows the server's amount text unchanged
                // in black.
                if ("2".equals(childDataBean.getType())) {
                    tv.setTextColor(Color.parseColor("#F6A623"));
                    tv.setText("+" + childDataBean.getDeta_amount());
                } else {
                    tv.setTextColor(Color.BLACK);
                    tv.setText(childDataBean.getDeta_amount());
                }
            }
        };

        recyclerview.setAdapter(adapter);


        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // onScrolled fires on every scroll step, and loading more starts only when nothing
                // is in flight, the list is non-empty and the last item is fully visible; with 10
                // rows, row 9 must be completely on screen. When no item is fully visible the
                // position is -1, which never matches.
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                ///是否滑到了最后一个条目
                if (!loading && layoutManager.getItemCount() > 0 && lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
                    //   加载更多

                    QueryBalanceActivity.this.LoadMore();
                }
            }
        });
    }


    private void LoadMore() {

        page++;
        loading = true;
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/balance_item/Balance_Combo/Balance_Users/")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", shop_id + "")
                .addParams("page", page + "")
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<VipCardBalanceXlcBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Clearing the flag on error lets the next scroll attempt another request.
                        loading = false;
                    }

                    @Override
                    public void onResponse(VipCardBalanceXlcBean response, int id) {

                        loading = false;
                        String status = response.getStatus();
                        // Rows are added only when the status is "10000" and the page holds at
                        // least one row; any other status or an empty page leaves the list
                        // unchanged.
                        if ("10000".equals(status)) {

                            if (response.getData().getChild_data() != null && response.getData().getChild_data().size() > 0) {

                                childList = response.getData().getChild_data();

                                adapter.add(childList, false);
                            }

                        }
                    }
                });

        Log.i("余额明细更多", GetRequest.Path);
    }


    @OnClick(R.id.tv_balance_help)
    public void help() {


        BalanceHelpDialogFragment dialogFragment = new BalanceHelpDialogFragment();
        Bundle bundle = new Bundle();
        // Passes whatever rule holds, which is null if the dialog opens before getData has
        // responded.
        bundle.putString("rule", rule);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "Help");
    }


    @OnClick(R.id.tv_balance_shopping_mall)
    public void go_shopping_mall() {

        Intent intent =new Intent(this,BalanceShoppingMallActivity.class);

        // shop_id comes from the intent; shop_name stays null until the first balance response has
        // arrived.
        intent.putExtra("shop_id",shop_id);

        intent.putExtra("shop_name",shop_name);

        startActivity(intent);

    }



    @OnClick(R.id.tv_balance_shopping_by)
    public void by() {

        MaintenanceCardDialog mcd = new MaintenanceCardDialog();
        mcd.show(getSupportFragmentManager(), "card");
        mcd.setClickYZ(new MaintenanceCardDialog.ClickYZ() {
            @Override
            public void yz(String pass) {

                // At least 12 characters are required, so an empty, null or 11-character code only
                // shows a short toast and sends nothing.
                if (!TextUtils.isEmpty(pass) && pass.length() >= 12) {

                    // Card code and user id are joined as a query string, and that whole string is
                    // encrypted, so neither is sent in plain form.
                    String str = "card_code=" + pass + "&user_id=" + SPUtils.getUserID();

                    String jiami = RsaUtils.base64Encrypted(str, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxKQcslm2RwUCXh4SXNhtt5JhgsnI6YMhk7y7D/Nw8un1BwBinoV8YCnmGFCQueV+ue6pAuVqRniiKgHXMjZqgGfl0ZXvoa8zAW47DAQHU5abSlSpTuP/bceUpkk6sljxnYMiWa3RcV1hZDF2KKiKwXEG1KVq/ryohl0MEZ0VHoiXWWG1jZAfpp6/p2O8UK1VwIgyhSLfvEgc3LKMoGjonouLMu5QflanGjmeKD8bty1hJjWEGUZrBpgI++2VeDH/+JEJJ9VqPxYfEg9ATA/dl8ePEdKtt38NZTkZUCv3CqiPojd8czNxmUbJrnYTJ7Tsq+uRQ5bl+kBPtf7kWepPqQIDAQAB");

                    // The encrypted text is the only user-specific data that Recharge sends.
                    Recharge(jiami);
                } else {

                    ToastUtils.showShortToast(MyApp.context, "密码位数不够");
                }

            }
        });

    }

    /**
     * Sends the encrypted card data with no activity tag and shows only the server's message; on
     * error nothing is shown, and the balance on screen changes only on the next onResume.
     */
    private void Recharge(String sign) {

        OkHttpUtils.get()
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

                        ToastUtils.showShortToast(MyApp.context, response.getMsg());

                    }
                });

        Log.i("保养卡充值", GetRequest.Path);
    }


    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        // Delegates to onBackPressed, so the action-bar back arrow behaves exactly like the system
        // back key.
        onBackPressed();
    }

}
