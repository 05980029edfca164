/*
 * Shows one product's detail screen: a three-page pager (goods, details, reviews) under a tab bar,
 * plus a footer of actions. Start parameters come from a deep-link URI or from intent extras;
 * doBusiness then builds the toolbar, tabs and header request and records a browsing-history
 * entry. The header reply fills headerBean, the specification list and the favourite state. Footer
 * taps send the user to login, the shop, the cart, or open an XqPooWindwow whose callbacks either
 * start an order screen chosen by type or post an add-to-cart request. The pager fragments read
 * the product id, type and header back through the public getters, and GoodsFragment reports the
 * chosen specification index through sendContent.
 */
package com.example.jxky.myapplication.uis_1.GoodsXq;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.PopWindow.XqPooWindwow;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.OrderDetails.JfOrderDetailsActivity;
import com.example.jxky.myapplication.uis_1.OrderDetails.PtOrderDetailsActivity;
import com.example.jxky.myapplication.uis_1.OrderDetails.zpOrderDetailsActivity;
import com.example.jxky.myapplication.uis_1.ShoppingCarActivity;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.BalanceOrderActivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.GodsXqHeaderBena;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own footer RadioGroup listener and as GoodsFragment's listener for the selected
 * specification position.
 */
public class GodsXqActivity extends MyBaseAcitivity implements RadioGroup.OnCheckedChangeListener,
        GoodsFragment.MyListener {
    @BindView(R.id.xq_vp)
    ViewPager vp;
    @BindView(R.id.xq_tab)
    TabLayout tablayout;
    @BindView(R.id.xq_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_xq_sc)
    RadioButton rb_sc;
    @BindView(R.id.rb_xq_dh)
    RadioButton rb_dh;
    @BindView(R.id.rb_put_gouwuche)
    RadioButton rb_put;
    @BindView(R.id.rg_xq_footer)
    RadioGroup rg_footer;
    @BindDrawable(R.drawable.tabbar_icon_sc1)
    Drawable dsc1;
    @BindDrawable(R.drawable.tabbar_icon_sc2)
    Drawable dsc2;
    @BindView(R.id.xp_parent)
    View parent;
    private String godsId;//商品id
    private String type;//商品类型
    private String shopId;//门店id
    private String discount_id;//类型
    private String discount_pro_id;//团购活动商品id
    private String activityId;//双十一活动id
    private String seck;//秒杀
    private String hcz;
    /**
     * Read from the "shop_id" int extra, defaulting to 0; sent only with the points and balance
     * order screens.
     */
    private int shop_id;//门店id
    private String shop_name;//门店名称
    private String store;
    private String from;
    private GodsXqHeaderBena.DataBean headerBean;
    /**
     * 0 means not favourited and anything else favourited; set from the header reply and flipped
     * locally by Sc.
     */
    private int collect;//是否关注
    //弹窗
    private XqPooWindwow xpw;


    //规格属性
    private List<GodsXqHeaderBena.DataBean.ChildrenBean> childrenBeanList = new ArrayList<>();


    @Override
    public void initParms(Bundle parms) {

        // A launch carrying a URI takes id, type and origin from query parameters arg1, arg2 and
        // arg3 and leaves shopId, discount_id, activityId, discount_pro_id and seck null. The
        // extras path fills all of them.
        Intent intent = getIntent();
        Uri data = intent.getData();
        hcz = intent.getStringExtra("hcz");
        if (data != null) {
            godsId = data.getQueryParameter("arg1");
            type = data.getQueryParameter("arg2");
            from = data.getQueryParameter("arg3");
        } else {
            godsId = intent.getStringExtra("godsId");
            type = intent.getStringExtra("type");
            shopId = intent.getStringExtra("shopId");//此id是根据定位的最近门店id
            discount_id = intent.getStringExtra("discount_id");//活动id
            activityId = intent.getStringExtra("activityId");//活动id
            discount_pro_id = intent.getStringExtra("discount_pro_id");//团购活动商品id
            from = intent.getStringExtra("from");
            // seck becomes "1" only for discount id "1", e.g. discount_id "1" gives seck "1" while
            // null or "3" gives "0"; it is sent as the "seck" cart parameter.
            if ("1".equals(discount_id)) {
                seck = "1";
            } else {
                seck = "0";
            }
        }
        // These three extras are read on both launch paths, including deep links.
        shop_id = getIntent().getIntExtra("shop_id", 0);
        shop_name = getIntent().getStringExtra("shop_name");
        store = getIntent().getStringExtra("store");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_gods_xq;
    }

    @Override
    public void doBusiness(Context mContext) {
        // initUi runs first because it settles shopId, which the footer actions later send.
        initUi();
        initTab();
        initHeader();
        AddBrowsHistory();
        rg_footer.setOnCheckedChangeListener(this);
        // A "store" extra of "new" hides the whole footer, so none of the purchase or favourite
        // actions are reachable.
        if ("new".equals(store)) {
            rg_footer.setVisibility(View.GONE);
        }
    }


    private void initUi() {
        toolbar.inflateMenu(R.menu.xq_menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Type "1" always forces shop id "1" and the exchange label. Any other type keeps the
        // passed shop id, or "12" when none was passed, e.g. type "0" with no shopId extra gives
        // "12".
        if ("1".equals(type)) {
            rb_dh.setText("立即兑换");
            shopId = "1";
        } else {
            rb_dh.setText("立即购买");
            if (shopId == null) {
                shopId = "12";
            }
        }
        // An origin of "double" hides the add-to-cart button, leaving only the buy action to open
        // the popup.
        if ("double".equals(from)) {
            rb_put.setVisibility(View.GONE);
        }

        Log.i("传过来的门店id", shopId);

    }

    private void initTab() {
        /**
         * 初始化商品
         */
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GoodsFragment());
        fragments.add(new InforFragment());
        fragments.add(new EvaluateFragment());
        /**
         * 初始化tablayout
         */
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Positions beyond 2 get an empty title.
                String s = "";
                switch (position) {
                    case 0:
                        s = "商品";
                        break;
                    case 1:
                        s = "详情";
                        break;
                    case 2:
                        s = "评价";
                        break;
                    default:
                        break;
                }
                return s;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        tablayout.setupWithViewPager(vp);
        vp.setCurrentItem(0);
        // With three pages a limit of 2 keeps every page alive, so the review and detail fragments
        // load as soon as the pager does.
        vp.setOffscreenPageLimit(2);
    }


    //初始化 viewpage头布局
    private void initHeader() {

        String Url;
        // Discount id "1" asks for the discount detail by discount_pro_id, e.g. product 88 gives
        // "...m=discount&discount_id=1&user_id=<uid>&product_id=88"; every other launch asks by
        // godsId with m=lists.
        if ("1".equals(discount_id)) {
            Url = ConstantUrl.baseUrl + "ios/ios_detaills.php?m=discount&discount_id=1&user_id=" + SPUtils.getUserID()
                    + "&product_id=" + discount_pro_id;
        } else {
            Url = ConstantUrl.baseUrl + "ios/ios_detaills.php?m=lists&id=" + godsId + "&user_id=" + SPUtils.getUserID();
        }
        OkHttpUtils.get().tag(this).url(Url).build().
                execute(new GenericsCallback<GodsXqHeaderBena>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(GodsXqHeaderBena response, int id) {

                        headerBean = response.getData();
                        setHeaderBean(headerBean);
                        // A reply without children keeps the previous list, which starts empty, so
                        // the popup never gets null.
                        if (headerBean.getChildren() != null) {
                            childrenBeanList = headerBean.getChildren();
                        }
                        collect = headerBean.getCollect();//是否关注
                        // The icon is chosen from the collect field set just above, not from the
                        // argument.
                        ChangFavoritevStatus(collect);
                    }
                });
        Log.i("商品详情", Url);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        RadioButton rb = group.findViewById(checkedId);
        // Login is checked before the product id, so a signed-out user reaches the login screen
        // even if the id is missing.
        if (SPUtils.getUserID() == null) {
            startActivity(new Intent(this, LoginActivity.class),
                    ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else if (godsId == null) {
            ToastUtils.showShortToast(MyApp.getInstance(), "商品参数有误");
        } else {
            switch (checkedId) {
                case R.id.rb_xq_shop:
                    //去逛逛
                    Intent intent = new Intent(this, GoodsXq2Activity.class);
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                    break;
                case R.id.rb_xq_sc:
                    //收藏
                    Sc();
                    break;
                case R.id.rb_to_gwc:
                    //购物车
                    Intent intent2 = new Intent(this, ShoppingCarActivity.class);
                    startActivity(intent2);
                    // Opening the cart also closes this screen.
                    finish();
                    break;
                // No break here: add-to-cart falls through to the buy button, so both open the
                // same popup, which then calls back either Rushbuy or putGwc.
                case R.id.rb_put_gouwuche:
                    //加入购物车
                case R.id.rb_xq_dh:
                    //立即兑换
                    popWindow();
                    break;
                default:
            }
        }
        // Unchecks the tapped button after every path, including login and the error toast, so the
        // footer buttons do not stay selected.
        rb.setChecked(false);
    }

    /**
     * 创建PopupWindow
     */
    private void popWindow() {
        // The popup gets the current specification list and the index last reported by
        // GoodsFragment, -1 if none has been reported yet.
        xpw = new XqPooWindwow(MyApp.getInstance(), type, childrenBeanList, position, from);
        xpw.show(parent);
        xpw.setChoseOrder(new XqPooWindwow.ChoseOrder() {
            @Override
            public void Rushbuy(String chidId, String num) {
                // Refuses to order until the header reply has arrived with a children list and the
                // product id is non-empty.
                if (headerBean == null || headerBean.getChildren() == null || godsId.isEmpty()) {
                    ToastUtils.showShortToast(MyApp.getInstance(), "商品参数有误");
                } else {
                    // Type picks the order screen: "1" points exchange, "0" normal purchase with
                    // discount and activity ids, "2" balance order. Each is marked as a direct
                    // purchase with car_id "-1" and iscar "1"; any other type starts nothing but
                    // still dismisses the popup.
                    if ("1".equals(type)) {
                        Intent intent = new Intent(GodsXqActivity.this, JfOrderDetailsActivity.class);
                        intent.putExtra("shopid", shopId);
                        intent.putExtra("car_id", "-1");
                        intent.putExtra("num", num);
                        intent.putExtra("pro_id", chidId);
                        intent.putExtra("iscar", "1");
                        intent.putExtra("shop_name", shop_name);
                        intent.putExtra("shop_id", shop_id);
                        startActivity(intent);
                    } else if ("0".equals(type)) {
                        Intent intent = new Intent(GodsXqActivity.this, PtOrderDetailsActivity.class);
                        intent.putExtra("shopid", shopId);
                        intent.putExtra("car_id", "-1");
                        intent.putExtra("num", num);
                        intent.putExtra("hcz", hcz);
                        intent.putExtra("pro_id", chidId);
                        intent.putExtra("iscar", "1");
                        intent.putExtra("discounts", discount_id);
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                        Log.e(TAG, "Rushbuy: " + num+"/n"+chidId);
                    } else if ("2".equals(type)) {
                        Intent intent = new Intent(GodsXqActivity.this, BalanceOrderActivity.class);
                        intent.putExtra("shopid", shopId);
                        intent.putExtra("car_id", "-1");
                        intent.putExtra("num", num);
                        intent.putExtra("pro_id", chidId);
                        intent.putExtra("iscar", "1");
                        intent.putExtra("shop_name", shop_name);
                        intent.putExtra("shop_id", shop_id);
                        startActivity(intent);
                    }
                    xpw.dismiss();
                }
            }

            @Override
            public void putGwc(String childId, String num) {
                if (headerBean == null || headerBean.getChildren() == null || godsId.isEmpty()) {
                    ToastUtils.showShortToast(MyApp.getInstance(), "商品参数有误");
                } else {
                    // String.valueOf on a String returns it unchanged, and a null activityId
                    // becomes the text "null" through the + "" concatenation. The tag here is the
                    // ChoseOrder callback object, not the activity.
                    OkHttpUtils.post().
                            url(ConstantUrl.baseUrl + "orders/action_orders_shoppingcars.php?m=add").
                            tag(this).
                            addParams("userid", SPUtils.getUserID()).
                            addParams("num", String.valueOf(num)).
                            addParams("type", type).
                            addParams("shopid", shopId).
                            addParams("childid", childId + "").
                            addParams("seck", seck).
                            addParams("disc_id", activityId + "").
                            build().
                            execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(BaseStringBean response, int id) {
                                    ToastUtils.showShortToast(MyApp.context, "已放入购物车");
                                }
                            });
                    // Dismisses as soon as the request is sent; the confirmation toast appears
                    // only on a response, and a failure shows nothing.
                    xpw.dismiss();//关闭
                    Log.i("加入购物车", GetRequest.Path);
                }
            }

            @Override
            public void DoubleEleven(String pro_id, String activityId, String num) {
                // Only the product and activity ids are passed, and the popup is left open.
                Intent intent = new Intent(GodsXqActivity.this, zpOrderDetailsActivity.class);
                intent.putExtra("pro_id", pro_id);
                intent.putExtra("activityId", activityId);
                startActivity(intent);
            }
        });
    }

    /**
     * 收藏
     */
    private void Sc() {
        // Updates the icon and collect before the server answers; both branches send the same
        // Favoritev request, so only the local state distinguishes adding from removing.
        if (SPUtils.getUserID() == null) {
            startActivity(new Intent(this, LoginActivity.class),
                    ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else {
            if (collect == 0) {
                rb_sc.setCompoundDrawablesRelativeWithIntrinsicBounds(null, dsc2, null, null);
                Favoritev();
                collect = 1;
            } else {
                rb_sc.setCompoundDrawablesRelativeWithIntrinsicBounds(null, dsc1, null, null);
                Favoritev();
                collect = 0;
            }
        }
    }

    /**
     * 转换收藏样式
     */
    public void ChangFavoritevStatus(int c) {
        // collect 0 shows the empty icon dsc1 and any other value the filled icon dsc2.
        if (collect == 0) {
            rb_sc.setCompoundDrawablesRelativeWithIntrinsicBounds(null, dsc1, null, null);
        } else {
            rb_sc.setCompoundDrawablesRelativeWithIntrinsicBounds(null, dsc2, null, null);
        }
    }

    /**
     * 收藏状态切换请求
     */
    private void Favoritev() {
        // Sends the signed-in user, product id, type and shop id; the reply is only logged, so a
        // failed request leaves the local icon changed.
        OkHttpUtils.get().
                url(ConstantUrl.baseUrl + "ios/ios_sc.php?m=jrsc").
                tag(this).
                addParams("loging_in_id", SPUtils.getUserID()).
                addParams("cid", godsId).
                addParams("fid", type).
                addParams("shop_id", shopId).
                addParams("shop_name", "示例门店").
                build().
                execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        Log.i("收藏", response.getMsg() + "______" + response.getStatus());
                    }
                });
        Log.i("收藏", GetRequest.Path);
    }

    /**
     * 跳转至相应viewpage
     */
    public void ChoseVp(int idx) {
        // Index follows the fragment order in initTab: 0 goods, 1 details, 2 reviews.
        vp.setCurrentItem(idx);
    }

    /**
     * 向fragment传递商品id
     */
    public String getGodsId() {
        // EvaluateFragment reads this in onAttach, so it holds whatever initParms produced, null
        // if neither the URI nor the extras supplied it.
        return godsId;
    }

    public String getType() {
        return type;
    }

    public GodsXqHeaderBena.DataBean getHeaderBean() {
        return headerBean;
    }

    public void setHeaderBean(GodsXqHeaderBena.DataBean headerBean) {
        this.headerBean = headerBean;
    }

    private void AddBrowsHistory() {
        // Records the view as a browsing-history entry; no serializer is given and both callbacks
        // ignore the outcome.
        OkHttpUtils.get().tag(this).
                url(ConstantUrl.baseUrl + "mindex/action_index.php?m=addhistory").
                addParams("user_id", SPUtils.getUserID()).
                addParams("goods_id", godsId).
                build().execute(new GenericsCallback(null) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {

            }
        });
    }

    //规格详情的位置
    public int position = -1;

    @Override
    public void sendContent(int index) {
        //接收规格详情的位置
        position = index;
    }

}
