/*
 * Shows a points screen with two tabs: points packages in a list view with a checkout bar, and
 * single points items in a recycler view grouped under category headers. doBusiness sets up the
 * tabs, requests the single items and builds the package adapter. Each onResume reloads the user's
 * first car, which then drives the package request, and refreshes the unread message count.
 * Checking or unchecking a package item keeps running totals in num and point, and the submit
 * button sends the checked item ids to the shopping-cart endpoint, then offers to open the cart.
 * The submit, car and chat buttons first send a logged-out user to LoginActivity.
 */
package com.example.jxky.myapplication.uis_1;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.Adapter.JFTcAdapter;
import com.example.jxky.myapplication.Adapter.PingAnTcAdpater;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.jxky.myapplication.uis_2.CarPackage.CarMangerActivity;
import com.example.jxky.myapplication.uis_2.IM.ChatActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.Category;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderHeader;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderItem;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.BageView.BadgeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SafenessJfActivity extends MyBaseAcitivity {

    @BindView(R.id.safeness_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.lv_safeness)
    ListView lv_safeness;
    @BindView(R.id.recy_safeness)
    RecyclerView recy_safeness;
    @BindView(R.id.ll_pa_submit)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_car_name)
    TextView tv_name_car;
    @BindView(R.id.bv)
    BadgeView bv;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_tc_num)
    TextView tv_num;
    @BindView(R.id.tv_pa_hj)
    TextView tv_point_total;
    @BindView(R.id.iv_jf_bg)
    ImageView iv_jf_bg;

    /**
     * Package categories backing paTcAdapter; this field is replaced by each package response and
     * read by addShoppcar for checked items.
     */
    private List<Category.DataBean> lists;

    private JFTcAdapter jfTcAdapter;

    private PingAnTcAdpater paTcAdapter;

    private AlterDialogFragment alterDialogFragment;

    /**
     * Backing list handed to every JFTcAdapter that initRecAdapter creates.
     */
    private List<Object> resultList = new ArrayList<>();

    /**
     * Running count of checked package items, changed by one per check or uncheck callback.
     */
    private int num;
    /**
     * Running point total of checked package items, shown as a double such as "150.0".
     */
    private double point;

    /**
     * Comes from the intent and defaults to 0 when the extra is absent; doBusiness turns 0 into 1.
     */
    private int shop_id;
    private String shop_name;

    /**
     * Either null or a comma-wrapped list built from the first car, as in ",3,7,2,9," for values
     * 3, 7, 2 and 9.
     */
    private String carId;

    /**
     * The cookId from the most recent check or uncheck callback, appended last to the cart's
     * childid parameter.
     */
    private String cookieID;

    @Override
    public void initParms(Bundle parms) {
        shop_id = getIntent().getIntExtra("shop_id", 0);
        shop_name = getIntent().getStringExtra("shop_name");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_safeness_jf;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("积分");
        // A missing or zero shop id falls back to 1, so the cart request always sends a non-zero
        // shopid.
        if (shop_id == 0)
            shop_id = 1;
        // Scales the banner to the screen width and a height of 260 pixels.
        Glide.with(mContext)
                .load("https://img.autoservice.example/default/pingan_banner.png")
                .override(MyApp.screenWidth, 260)
                .into(iv_jf_bg);
        // Order matters: selecting the first tab inside initTab creates jfTcAdapter, which
        // DataHelper needs when the single-item response arrives.
        initTab();
        getSingleData();
        // getTc's callback calls paTcAdapter.add, so this adapter must exist before that response
        // arrives.
        initExplv();
    }

    private void initExplv() {
        lists = new ArrayList<>();
        paTcAdapter = new PingAnTcAdpater(this, lists, 0);
        lv_safeness.setAdapter(paTcAdapter);
        paTcAdapter.setOnClick(new PingAnTcAdpater.OnClickInterface() {
            @Override
            public void onClick(boolean isCheck, Category.DataBean.DataChildBean childBean, String cookId) {
                if (isCheck) {
                    SafenessJfActivity.this.point = SafenessJfActivity.this.point + childBean.getPoint();
                    num++;
                } else {
                    SafenessJfActivity.this.point = SafenessJfActivity.this.point - childBean.getPoint();
                    num--;
                }
                // Overwritten on every check and uncheck, so only the latest cookId survives.
                cookieID = cookId;
                tv_num.setText(Html.fromHtml("共 <font color='#FF0000'>" + num + "</font>件"));
                tv_point_total.setText(Html.fromHtml("合计: <font color='#FF0000'>" + point + "</font> 元"));
            }

            @Override
            public void goXq(String goodsId) {

            }
        });
    }

    /**
     * Runs each time the first tab is selected, replacing the recycler's adapter with a new one
     * over resultList.
     */
    private void initRecAdapter() {
        recy_safeness.setLayoutManager(new LinearLayoutManager(this));
        jfTcAdapter = new JFTcAdapter(this, resultList);
        recy_safeness.setAdapter(jfTcAdapter);
        jfTcAdapter.setTextClickListener(new JFTcAdapter.TextClickListener() {
            @Override
            public void itemClick(String goodsId) {
                Intent intent = new Intent(SafenessJfActivity.this, GodsXqActivity.class);
                intent.putExtra("godsId", goodsId);
                intent.putExtra("type", "1");
                intent.putExtra("shop_id", shop_id);
                intent.putExtra("shop_name", shop_name);
                startActivity(intent);
            }
        });
    }

    /**
     * Reloading here means a car chosen in CarMangerActivity changes the recommended packages on
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCarInfor();
        getMesg();
    }

    /**
     * Sets the badge to the number of entries returned for this user and message id; errors leave
     * the badge unchanged.
     */
    private void getMesg() {
        OkHttpUtils.get()
                .tag(this)
                .url("https://www.autoservice.example/mobile_api/chat/chat_news.php?m=ings")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("msg_id", SPUtils.getMsgId())
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        List<BaseDataListBean.DataBean> list = response.getData();
                        bv.setText(list.size() + "");
                    }
                });
        // Logged right after the request is queued, not after it completes.
        Log.i("消息数量", GetRequest.Path);
    }

    private void initTab() {
        // Added before the tabs, so addTab with selection set to true fires onTabSelected for
        // index 0 during setup.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                switch (index) {
                    // Shows the package list and checkout bar, and builds the recycler adapter at
                    // the same time.
                    case 0:  //套餐
                        ll_bottom.setVisibility(View.VISIBLE);
                        lv_safeness.setVisibility(View.VISIBLE);
                        recy_safeness.setVisibility(View.GONE);
                        initRecAdapter();
                        break;
                    // Shows the single-item recycler and hides the checkout bar, because only
                    // packages go to the cart from this screen.
                    case 1://单品

                        ll_bottom.setVisibility(View.GONE);
                        lv_safeness.setVisibility(View.GONE);
                        recy_safeness.setVisibility(View.VISIBLE);

                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.addTab(mTabLayout.newTab().setText("兑换套餐"), true);
        mTabLayout.addTab(mTabLayout.newTab().setText("兑换单品"));
    }


    private void getCarInfor() {
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "car/car_parts.php?m=car_list")
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        String status = response.getStatus();
                        // Status "0" or "1113" is handled like having no car: packages are still
                        // requested with a null car.
                        if ("0".equals(status) || "1113".equals(status)) {
                            carId = null;
                            getTc(carId);
                            tv_name_car.setText(Html.fromHtml("我的车型 <font color='#fa3314'>暂无</font>"));
                            Snackbar.make(tv_title, "您需要添加车型才能为您推荐合适的套餐", Snackbar.LENGTH_LONG).show();
                        } else {
                            List<BaseDataListBean.DataBean> carList = response.getData();
                            // Only the first car in the list is used, both for the request and for
                            // the label.
                            if (carList.size() > 0) {
                                BaseDataListBean.DataBean bean = response.getData().get(0);
                                // Wraps brand, model, displacement and year values in commas; see
                                // the carId field for an example.
                                carId = "," + bean.getCar_pp() + "," + bean.getCar_cx() + "," + bean.getCar_pl() + "," + bean.getCar_nf() + ",";
                                tv_name_car.setText(Html.fromHtml("我的车型 <font color='#fa3314'>" + bean.getQ() + "-" + bean.getR() + "</font>"));
                            } else {
                                tv_name_car.setText(Html.fromHtml("我的车型 <font color='#fa3314'>暂无</font>"));
                                carId = null;
                                Snackbar.make(tv_title, "您需要添加车型才能为您推荐合适的套餐", Snackbar.LENGTH_LONG).show();
                            }
                            // Runs for both the car and no-car cases in this branch.
                            getTc(carId);
                        }
                    }
                });
        Log.i("我的车辆信息", GetRequest.Path);
    }

    private void getTc(String carId) {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "goods/action_goods.php?m=getgoodstype_jifen_taocan_vol_10_23")
                .addParams("car", carId)
                .build()
                .execute(new GenericsCallback<Category>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Category response, int id) {
                        // A null data field leaves the current packages as they are.
                        if (response.getData() != null) {
                            lists = response.getData();
                            // The flag passed as true is given to the adapter together with the
                            // new data; lists now points at the response's beans.
                            paTcAdapter.add(lists, true);
                        }
                    }
                });
        Log.i("新的积分套餐", GetRequest.Path);
    }

    private void getSingleData() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "goods/action_goods.php?m=getgoodstype_jifen_vol_10_23")
                .build()
                .execute(new GenericsCallback<Category>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Category response, int id) {
                        if (response.getData() != null) {
                            List<Category.DataBean> list = response.getData();
                            DataHelper(list);
                        }
                    }
                });
        Log.i("积分单品", GetRequest.Path);
    }


    /**
     * Flattens categories into one list of a header followed by its items. Example: category A
     * with two children and B with none gives [header A, item, item]; B gets no header.
     */
    private void DataHelper(List<Category.DataBean> data) {
        List<Object> dataList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Category.DataBean xBean = data.get(i);
            List<Category.DataBean.DataChildBean> xxBean = xBean.getData_child();
            OrderHeader headerBean = new OrderHeader();
            if (xxBean.size() > 0) {
                headerBean.setShopName(xBean.getCategory_name());
                dataList.add(headerBean);
                for (int j = 0; j < xxBean.size(); j++) {
                    Category.DataBean.DataChildBean childBean = xxBean.get(j);
                    OrderItem orderGoodsItem = new OrderItem();
                    // Stores the sales count in the aid field of the item.
                    orderGoodsItem.setAid(childBean.getSales_count());
                    orderGoodsItem.setImg_url(childBean.getImg_url());
                    orderGoodsItem.setGoods_id(childBean.getId());
                    orderGoodsItem.setProduct_title(childBean.getGoods_name());
                    orderGoodsItem.setPoint(String.valueOf(childBean.getPoint()));
                    dataList.add(orderGoodsItem);

                }
            }
        }
        // Needs the jfTcAdapter created when the first tab was selected in initTab.
        jfTcAdapter.add(dataList, true);
    }


    @OnClick(R.id.bt_can_submit)
    public void addShoppcar() {
        // A null user id means nobody is logged in.
        if (SPUtils.getUserID() == null) {
            startActivity(new Intent(this, LoginActivity.class), ActivityOptions.makeSceneTransitionAnimation(SafenessJfActivity.this).toBundle());
        } else {
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            // Collects one "1," quantity and one "id," per checked bean across all package
            // categories.
            for (int i = 0; i < lists.size(); i++) {
                List<Category.DataBean.DataChildBean> childBeanlist = lists.get(i).getData_child();
                for (int j = 0; j < childBeanlist.size(); j++) {
                    Category.DataBean.DataChildBean bean = childBeanlist.get(j);

                    if (bean.isChecked()) {
                        sb1.append(1).append(",");
                        sb2.append(bean.getId()).append(",");
                    }
                }
            }
            // Both builders grow together, so either being empty means nothing is checked.
            if (sb1.length() == 0 || sb2.length() == 0) {
                ToastUtils.showShortToast(MyApp.getInstance(), "请选择商品");
            } else {
                OkHttpUtils.get()
                        .tag(this)
                        .url(ConstantUrl.baseUrl + "orders/action_orders_shoppingcars.php?m=add")
                        .addParams("userid", SPUtils.getUserID())
                        .addParams("num", sb1.toString() + 1)
                        .addParams("type", "1")
                        .addParams("shopid", "" + shop_id)
                        .addParams("childid", sb2.toString() + cookieID)
                        .build()
                        .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(BaseStringBean response, int id) {
                                // Only status "1" opens the dialog; other statuses and errors show
                                // nothing.
                                if ("1".equals(response.getStatus())) {
                                    showDialogFragment();
                                }
                            }
                        });
                Log.i("积分套餐加入购物车", GetRequest.Path);
            }
        }

    }

    /**
     * Tapping "sure" opens the shopping cart and finishes this screen; tapping "cancel" only
     * closes the dialog.
     */
    private void showDialogFragment() {
        alterDialogFragment = new AlterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "商品已放入购物车,是否前往查看");
        alterDialogFragment.setArguments(bundle);
        alterDialogFragment.show(getSupportFragmentManager(), "paTc");
        alterDialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void cancle() {
                alterDialogFragment.dismiss();
            }

            @Override
            public void sure() {
                alterDialogFragment.dismiss();
                Intent intent = new Intent(SafenessJfActivity.this, ShoppingCarActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Opens car management, whose result this screen picks up through onResume.
     */
    @OnClick(R.id.rl_pa_edit_car)
    public void choseCar() {
        if (SPUtils.getUserID() == null) {
            startActivity(new Intent(this, LoginActivity.class), ActivityOptions.makeSceneTransitionAnimation(SafenessJfActivity.this).toBundle());
        } else {
            startActivity(new Intent(this, CarMangerActivity.class));
        }
    }

    @OnClick(R.id.bt_can_chat)
    public void goChat() {
        if (SPUtils.getUserID() == null) {
            startActivity(new Intent(this, LoginActivity.class), ActivityOptions.makeSceneTransitionAnimation(SafenessJfActivity.this).toBundle());
        } else {
            startActivity(ChatActivity.class);
        }
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }


}
