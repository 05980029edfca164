/*
 * Runs a shop's balance mall screen: a row of tabs where tab 0 shows package groups and every
 * other tab shows one mall category's recommended and listed goods, plus a cart popup and a
 * running total. Packages load in getTc and then chain into getGwcData, which reads the server
 * cart; categories load in getData and feed initList, which builds the tabs. Every quantity picked
 * in the package list, the mall list or the cart popup goes into dpGoods, keyed by product id as a
 * string. adjustTcGoodsNumber and adjustDpGoodsNumber copy those quantities back into the beans,
 * and addGoods or getShoppingCarListData followed by subtractGoods send each change to the server.
 * The fields count, value and discount_amount hold the shared figures: taps change them locally
 * and a cart load replaces them. getTc starts before the adapters are built, so its callback
 * depends on the response being handled after doBusiness has finished creating them.
 */
package com.example.jxky.myapplication.uis_2.Me.BalancePackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.Adapter.NewPingAnTcAdpater;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DoubleUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.CustomFilterBar;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderListActivity;
import com.example.jxky.myapplication.uis_1.Web.TextWebActivity;
import com.example.mylibrary.HttpClient.Bean.BalancePackage.BalanceShoppingMallBean;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.example.mylibrary.HttpClient.Bean.New.AddShoppingCarBean;
import com.example.mylibrary.HttpClient.Bean.New.ShoppingCarListBean;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.TcBalanceGoodsBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.DpPXUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements the filter bar callback, so a sort choice arrives in click() and reloads the current
 * category through Refresh.
 */
public class BalanceShoppingMallActivity extends MyBaseAcitivity implements CustomFilterBar.FilterBarClick {
    @BindView(R.id.recy_balance_shopping_mall_tj)
    RecyclerView recy_tj;
    @BindView(R.id.recy_balance_shopping_mall)
    RecyclerView recy_mall;
    @BindView(R.id.filterbar)
    CustomFilterBar filterBar;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.view2)
    LinearLayout view2;

    @BindView(R.id.add_shopping_top)
    FrameLayout add_shopping_top;
    @BindView(R.id.recy_selector)
    RecyclerView recy_selector;
    @BindView(R.id.rg_balance_shopping_mall_fl)
    RadioGroup rg_fl;
    @BindView(R.id.lv_safeness)
    ListView lv_safeness;
    @BindView(R.id.ll_pa_submit)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_pa_hj)
    TextView tv_hj;
    @BindView(R.id.tv_pop_top)
    TextView tv_pop_top;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.tv_goods_amount)
    TextView tv_goods_amount;
    @BindView(R.id.tv_clear_goods)
    TextView tv_clear_goods;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    private NewPingAnTcAdpater paTcAdapter;
    private CommonAdapter<BalanceShoppingMallBean.DataBean.ListBean.RecommendBean> adapter;
    /**
     * Replaced by the selected category's recommend list on every tab change; the item click
     * handler reads from this field by position, so it must be the same list last handed to the
     * adapter.
     */
    private List<BalanceShoppingMallBean.DataBean.ListBean.RecommendBean> RecommList = new ArrayList<>();
    private CommonAdapter<BalanceShoppingMallBean.DataBean.ListBean.ChildDataBean> mallAdapter;
    /**
     * Reassigned to the selected category's child list on each tab change; adjustDpGoodsNumber and
     * the cart popup's buttons write quantities into whatever list this field holds at that
     * moment.
     */
    private List<BalanceShoppingMallBean.DataBean.ListBean.ChildDataBean> MallBeanList = new ArrayList<>();
    private CommonAdapter<ShoppingCarListBean.DataBean.ListBean> shoppingCarAdapter;
    /**
     * Rows of the server cart shown in the popup; reassigned to the response list on each
     * successful cart load, and rows are removed by position when their quantity reaches zero.
     */
    private List<ShoppingCarListBean.DataBean.ListBean> ShoppingCarList = new ArrayList<>();
    /**
     * param1 carries the price sort and param2 the sales sort from the filter bar; both stay null
     * until the first filter click, so getData sends null values on the first load.
     */
    private String param1, param2;
    private List<String> stringList = new ArrayList<>();
    /**
     * Id of the checked tab, which equals its index; Refresh reads category position - 1, so tab 2
     * maps to category index 1.
     */
    private int position = 1;
    /**
     * car_id and number are filled by the cart lookup in getShoppingCarListData just before
     * subtractGoods is called with them.
     */
    private int shop_id, car_id, number;
    private String shop_name;
    /**
     * Number of distinct products selected, shown in tv_goods_amount; it rises only when a new key
     * enters dpGoods, falls only when a key leaves it, and is reset to the cart row count on each
     * load.
     */
    private int count;
    /**
     * Discount total from the server cart, shown in the popup header; it changes only on a cart
     * load or a failed load.
     */
    private double discount_amount;
    private double price;
    private int num;
    /**
     * Cart total shown in tv_hj; every tap adds or subtracts one unit price through DoubleUtil,
     * and a successful cart load overwrites it with the server's seal total.
     */
    private double value;
    private List<TcBalanceGoodsBean.DataBeanX.DataBean.DataChildBean> shoppingCarItemBeen = new ArrayList<>();
    // product id -> selected quantity
    private HashMap<String, Integer> dpGoods = new HashMap<>();
    /**
     * True while the cart popup is hidden; both toggle handlers share it, so tapping either view
     * flips the same state.
     */
    private boolean isPopupWindown = true;
    /**
     * Package groups; starts as the empty list given to paTcAdapter and is then replaced by the
     * getTc response, which later reaches the adapter through paTcAdapter.add.
     */
    private List<TcBalanceGoodsBean.DataBeanX.DataBean> tcList;
    /**
     * Sent by addGoods, so callers must set it first: package additions use "2", mall and cart-row
     * additions use "1".
     */
    private String type_analysis;

    @Override
    public void initParms(Bundle parms) {
        Intent intent = getIntent();
        shop_id = intent.getIntExtra("shop_id", 0);
        shop_name = intent.getStringExtra("shop_name");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_balance_shopping_mall;
    }

    @Override
    public void doBusiness(Context mContext) {
        // With no shop id from the intent, the fixed id 12 is used for every request that sends
        // shop_id.
        if (shop_id == 0) {
            shop_id = 12;
        }
        initUI();
        getTc();
        initRecommend();
        initMall();
        getData();
        initPopWindonw();
    }

    /**
     * Sets the title, attaches the filter bar and wires the package adapter's add, subtract and
     * check callbacks to the shared selection state.
     */
    private void initUI() {
        tv_title.setText("\u4f1a\u5458\u5361\u4e13\u533a");
        tcList = new ArrayList<>();
        filterBar.setFilterBarClick(this);
        paTcAdapter = new NewPingAnTcAdpater(this, tcList, 2);
        lv_safeness.setAdapter(paTcAdapter);
        paTcAdapter.setShoppingCarInterface(new NewPingAnTcAdpater.ShoppingCarInterface() {
            @Override
            public void add(int id, TcBalanceGoodsBean.DataBeanX.DataBean.DataChildBean bean) {
                // Set before addGoods because addGoods reads this field when it builds its
                // request.
                type_analysis = "2";
                addGoods(id);
                if (!dpGoods.containsKey("" + bean.getId())) {
                    dpGoods.put("" + bean.getId(), bean.getNumber());
                    tv_goods_amount.setText("" + (++count));
                } else {
                    dpGoods.put("" + bean.getId(), bean.getNumber());
                }
                // Package items are totalled by market price; Double.parseDouble throws on a null
                // or non-numeric price.
                value = DoubleUtil.sum(value, Double.parseDouble(bean.getMarket_price()));
                tv_hj.setText(Html.fromHtml("\u00a5<big>" + value + "</big>"));
            }

            @Override
            public void subtract(int shoid, TcBalanceGoodsBean.DataBeanX.DataBean.DataChildBean bean) {
                // The server decrease needs the cart row, so it is looked up first. The local
                // entry keeps the remaining quantity and is removed once none remains.
                getShoppingCarListData(shoid);
                if (dpGoods.containsKey("" + bean.getId())) {
                    if (bean.getNumber() > 0) {
                        dpGoods.put("" + bean.getId(), bean.getNumber());
                    } else {
                        dpGoods.remove("" + bean.getId());
                        tv_goods_amount.setText("" + (--count));
                    }
                }
                // The total drops by one unit's market price whether or not the product was found
                // in dpGoods.
                value = DoubleUtil.sub(value, Double.parseDouble(bean.getMarket_price()));
                tv_hj.setText(Html.fromHtml("\u00a5<big>" + value + "</big>"));
            }
        });
        paTcAdapter.setOnClick(new NewPingAnTcAdpater.OnClickInterface() {
            @Override
            public void onClick(boolean isCheck, TcBalanceGoodsBean.DataBeanX.DataBean.DataChildBean childBean, int cookId) {
                if (isCheck) {
                    if (childBean.getMarket_price() != null) {
                        double mkprice = Double.parseDouble(childBean.getMarket_price());
                        price = price + mkprice;
                        num++;
                    }
                } else {
                    if (childBean.getMarket_price() != null) {
                        double mkprice = Double.parseDouble(childBean.getMarket_price());
                        price = price - mkprice;
                        num--;
                    }
                }
            }

            @Override
            public void goXq(int goodsId) {
            }
        });
    }

    /**
     * Adds one unit of the product to the balance cart.
     *
     * @param pro_id product id
     */
    private void addGoods(int pro_id) {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/balance_item/Balance_Combo/BalanceCar/?")
                .addParams("pro_id", "" + pro_id)
                .addParams("type", "2")
                .addParams("num", "1")
                .addParams("shop_id", "" + shop_id)
                .addParams("source", "Android")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("type_analysis", type_analysis)
                .build()
                .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(AddShoppingCarBean response, int id) {
                        if ("10000".equals(response.getStatus())) {
                            ToastUtils.showShortToast(MyApp.context, response.getMsg());
                        }
                    }
                });
        Log.i("\u6dfb\u52a0\u8d2d\u7269\u8f66", GetRequest.Path);
    }

    /**
     * Sets the cart entry to one unit less than the given number.
     *
     * @param pro_id product id
     */
    private void subtractGoods(int car_id, int number, int pro_id) {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/Number_update/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("car_id", "" + car_id)
                .addParams("number", "" + (number - 1))
                .addParams("product_id", "" + pro_id)
                .addParams("shop_id", "" + shop_id)
                .build()
                .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AddShoppingCarBean response, int id) {
                        if ("10000".equals(response.getStatus())) {
                            ToastUtils.showShortToast(MyApp.context, response.getMsg());
                        }
                    }
                });
        Log.i("\u8d2d\u7269\u8f66\u51cf\u5c11\u5546\u54c1", GetRequest.Path);
    }

    /**
     * Looks up the cart entry of the product and then decreases it.
     */
    private void getShoppingCarListData(int pro_id) {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/balance_item/Balance_Combo/BalanceList/?")
                .addParams("shop_id", "" + shop_id)
                .addParams("user_id", SPUtils.getUserID())
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(ShoppingCarListBean response, int id) {
                        if ("10000".equals(response.getStatus())) {
                            if (response.getData().getList() != null) {
                                if (response.getData().getList().size() > 0) {
                                    List<ShoppingCarListBean.DataBean.ListBean> shoppingCarListBean = new ArrayList<>();
                                    shoppingCarListBean = response.getData().getList();
                                    for (int i = 0; i < shoppingCarListBean.size(); i++) {
                                        // When several rows match, the last one wins; its id and
                                        // quantity are stored in the fields that subtractGoods is
                                        // then called with.
                                        if (shoppingCarListBean.get(i).getProduct_id() == pro_id) {
                                            car_id = shoppingCarListBean.get(i).getId();
                                            number = shoppingCarListBean.get(i).getNumber();
                                        }
                                    }
                                    // The decrease is sent only when the response succeeded and
                                    // the cart list is non-empty; otherwise no server change
                                    // happens for this tap.
                                    subtractGoods(car_id, number, pro_id);
                                }
                            }
                        }
                    }
                });
        Log.i("\u83b7\u5f97\u8d2d\u7269\u8f66\u5217\u8868(\u51cf\u5c11\u5546\u54c1)", GetRequest.Path);
    }

    /**
     * Loads the cart and syncs the selected quantities and totals with it.
     */
    private void getGwcData() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/balance_item/Balance_Combo/BalanceList/?")
                .addParams("shop_id", "" + shop_id)
                .addParams("user_id", SPUtils.getUserID())
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // A failed load wipes local state: every key leaves dpGoods, every package
                        // and mall item goes back to 0, and the cart rows are removed.
                        if (dpGoods.size() > 0) {
                            Iterator<Map.Entry<String, Integer>> iterator = dpGoods.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, Integer> entry = iterator.next();
                                iterator.remove();
                            }
                        }
                        for (int i = 0; i < tcList.size(); i++) {
                            for (int j = 0; j < tcList.get(i).getData_child().size(); j++) {
                                tcList.get(i).getData_child().get(j).setNumber(0);
                            }
                        }
                        for (int i = 0; i < MallBeanList.size(); i++) {
                            MallBeanList.get(i).setNumber(0);
                        }
                        if (ShoppingCarList.size() > 0) {
                            Iterator<ShoppingCarListBean.DataBean.ListBean> iteratorshoppingcar = ShoppingCarList.iterator();
                            while (iteratorshoppingcar.hasNext()) {
                                iteratorshoppingcar.next();
                                iteratorshoppingcar.remove();
                            }
                            // count and discount_amount are reset only when there were cart rows
                            // to remove; with an empty cart they keep their values.
                            count = 0;
                            discount_amount = 0;
                        }
                        // After the clearing, each adapter is given its list again and both labels
                        // are redrawn so that nothing on screen still shows old quantities.
                        shoppingCarAdapter.add(ShoppingCarList, true);
                        paTcAdapter.add(tcList, true);
                        mallAdapter.add(MallBeanList, true);
                        tv_goods_num.setText(Html.fromHtml("\u5df2\u9009<font color='#F23A3A'>" + count + "</font>\u4ef6\u5546\u54c1"));
                        tv_pop_top.setText("\u5df2\u4e3a\u60a8\u8282\u7701" + discount_amount + "\u5143");
                    }

                    @Override
                    public void onResponse(ShoppingCarListBean response, int id) {
                        if ("10000".equals(response.getStatus())) {

                            // Server figures replace the locally accumulated total and discount,
                            // so any difference built up by taps is dropped here.
                            value = response.getData().getSeal_total();
                            discount_amount = response.getData().getDiscount_amount();
                            if (response.getData().getList() != null) {
                                if (response.getData().getList().size() > 0) {
                                    ShoppingCarList = response.getData().getList();
                                    for (int i = 0; i < ShoppingCarList.size(); i++) {
                                        // Cart rows are merged into dpGoods by product id; keys
                                        // for products missing from the response stay in the map.
                                        dpGoods.put("" + ShoppingCarList.get(i).getProduct_id(), ShoppingCarList.get(i).getNumber());
                                    }
                                    // Quantities are copied into the package beans before the
                                    // adapter gets the list, so package rows show their cart
                                    // counts.
                                    adjustTcGoodsNumber(tcList);
                                    paTcAdapter.add(tcList, true);
                                    shoppingCarAdapter.add(ShoppingCarList, true);
                                    tv_pop_top.setText("\u5df2\u4e3a\u60a8\u8282\u7701" + discount_amount + "\u5143");
                                    // count becomes the number of cart rows, which matches the
                                    // one-row-per-product rule the tap handlers keep.
                                    count = ShoppingCarList.size();
                                    tv_goods_num.setText(Html.fromHtml("\u5df2\u9009<font color='#F23A3A'>" + count + "</font>\u4ef6\u5546\u54c1"));
                                    tv_goods_amount.setText(count + "");
                                    tv_hj.setText(Html.fromHtml("\u00a5<big>" + value + "</big>"));
                                } else {
                                    dpGoods.clear();
                                    ShoppingCarList.clear();
                                    count = 0;
                                    adjustTcGoodsNumber(tcList);
                                    adjustDpGoodsNumber(MallBeanList);
                                    shoppingCarAdapter.add(ShoppingCarList, true);
                                    mallAdapter.add(MallBeanList, true);
                                    paTcAdapter.add(tcList, true);
                                    tv_goods_num.setText(Html.fromHtml("\u5df2\u9009<font color='#F23A3A'>" + count + "</font>\u4ef6\u5546\u54c1"));
                                    tv_goods_amount.setText(count + "");
                                }
                            }
                        }
                    }
                });
        Log.i("\u8d2d\u7269\u8f66\u6570\u636e", GetRequest.Path);
    }

    /**
     * Copies quantities from dpGoods into the package children by id string: with {"5":2}, child 5
     * gets number 2. Children with no key keep their current number, and an empty map sets every
     * child to 0.
     */
    private void adjustTcGoodsNumber(List<TcBalanceGoodsBean.DataBeanX.DataBean> tcList) {
        if (dpGoods.size() != 0) {
            Iterator<String> iterator = dpGoods.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                for (int i = 0; i < tcList.size(); i++) {
                    for (int j = 0; j < tcList.get(i).getData_child().size(); j++) {
                        if (dpGoods.containsKey("" + tcList.get(i).getData_child().get(j).getId())) {
                            tcList.get(i).getData_child().get(j).setNumber(dpGoods.get("" + tcList.get(i).getData_child().get(j).getId()));
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < tcList.size(); i++) {
                for (int j = 0; j < tcList.get(i).getData_child().size(); j++) {
                    tcList.get(i).getData_child().get(j).setNumber(0);
                }
            }
        }
    }

    /**
     * Applies the selected quantities to the mall goods.
     */
    private void adjustDpGoodsNumber(List<BalanceShoppingMallBean.DataBean.ListBean.ChildDataBean> MallBeanList) {
        if (dpGoods.size() != 0) {
            Iterator<String> iterator = dpGoods.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                for (int i = 0; i < MallBeanList.size(); i++) {
                    if (dpGoods.containsKey(MallBeanList.get(i).getId())) {
                        MallBeanList.get(i).setNumber(dpGoods.get(MallBeanList.get(i).getId()));
                    }
                }
            }
        } else {
            for (int i = 0; i < MallBeanList.size(); i++) {
                MallBeanList.get(i).setNumber(0);
            }
        }
    }


    /**
     * Sets up the cart list shown in the popup.
     */
    private void initPopWindonw() {
        // Builds the popup's cart row adapter over ShoppingCarList; rows use seal price when
        // type_analysis is 1 and market price otherwise.
        recy_selector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shoppingCarAdapter = new CommonAdapter<ShoppingCarListBean.DataBean.ListBean>(MyApp.context, R.layout.add_shopping_car_item, ShoppingCarList) {
            @Override
            protected void convert(ViewHolder holder, ShoppingCarListBean.DataBean.ListBean listBean, int position) {
                holder.setText(R.id.tv_shop_name, listBean.getTitle());
                if (listBean.getType_analysis() == 1) {
                    holder.setText(R.id.tv_shop_price, "\u00a5" + listBean.getSeal_price());
                } else {
                    holder.setText(R.id.tv_shop_price, "\u00a5" + listBean.getMarket_price());
                }
                EditText et_shop_count = holder.getView(R.id.et_shop_count);
                et_shop_count.setText("" + listBean.getNumber());

                ImageView iv_jia = holder.getView(R.id.iv_shop_jia);
                ImageView iv_jian = holder.getView(R.id.iv_shop_jian);

                iv_jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's quantity goes up before dpGoods is updated; a product seen for
                        // the first time also raises count.
                        listBean.setNumber(listBean.getNumber() + 1);
                        et_shop_count.setText("" + listBean.getNumber());
                        if (!dpGoods.containsKey(String.valueOf(listBean.getProduct_id()))) {
                            dpGoods.put(String.valueOf(listBean.getProduct_id()), listBean.getNumber());
                            tv_goods_amount.setText("" + (++count));
                        } else {
                            dpGoods.put(String.valueOf(listBean.getProduct_id()), listBean.getNumber());
                        }
                        // The package and mall lists are re-synced from dpGoods so their counters
                        // match the popup after this change.
                        adjustTcGoodsNumber(tcList);
                        adjustDpGoodsNumber(MallBeanList);
                        paTcAdapter.add(tcList, true);
                        mallAdapter.add(MallBeanList, true);
                        // Cart-row additions are sent with type "1" before addGoods reads the
                        // field.
                        type_analysis = "1";
                        addGoods(listBean.getProduct_id());
                        // The total rises by the row's seal price.
                        value = DoubleUtil.sum(value, Double.parseDouble(listBean.getSeal_price()));
                        tv_hj.setText(Html.fromHtml("\u00a5<big>" + value + "</big>"));
                        // position is the bound index captured in convert, so only that row is
                        // redrawn.
                        notifyItemChanged(position);
                    }
                });

                iv_jian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The quantity is lowered first; a row that reaches 0 leaves dpGoods,
                        // lowers count and is removed from the list by its bound position.
                        listBean.setNumber(listBean.getNumber() - 1);
                        et_shop_count.setText("" + listBean.getNumber());
                        if (listBean.getNumber() == 0) {
                            dpGoods.remove(String.valueOf(listBean.getProduct_id()));
                            tv_goods_amount.setText("" + (--count));
                            // getNumber() is already decreased at this point, so the number
                            // before the tap is passed to subtractGoods.
                            subtractGoods(listBean.getId(), listBean.getNumber() + 1, (listBean.getProduct_id()));
                            ShoppingCarList.remove(position);
                            shoppingCarAdapter.add(ShoppingCarList, true);
                        } else {
                            // For a remaining quantity, dpGoods keeps the new value and the server
                            // is told the number before the tap.
                            dpGoods.put(String.valueOf(listBean.getProduct_id()), listBean.getNumber());
                            subtractGoods(listBean.getId(), listBean.getNumber() + 1, (listBean.getProduct_id()));
                        }
                        // Both lists are re-synced and the total falls by the row's seal price,
                        // the same as the plus button adds.
                        adjustTcGoodsNumber(tcList);
                        adjustDpGoodsNumber(MallBeanList);
                        paTcAdapter.add(tcList, true);
                        mallAdapter.add(MallBeanList, true);
                        value = DoubleUtil.sub(value, Double.parseDouble(listBean.getSeal_price()));
                        tv_hj.setText(Html.fromHtml("\u00a5<big>" + value + "</big>"));
                    }
                });
            }
        };
        recy_selector.setAdapter(shoppingCarAdapter);
    }

    /**
     * Fetches the package groups, replaces tcList and only then loads the cart, so cart quantities
     * are applied to the newly loaded packages rather than to the empty starting list.
     */
    private void getTc() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/balance_item/Balance_Combo/Combo_List/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<TcBalanceGoodsBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(TcBalanceGoodsBean response, int id) {
                        tcList = response.getData().getData();
                        getGwcData();

                    }
                });
        Log.i("\u4f59\u989d\u5546\u57ce\u7684\u5957\u9910", GetRequest.Path);
    }

    /**
     * Fetches the mall categories with the current sort params and hands them to initList to build
     * the tabs.
     */
    private void getData() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "mindex/action_index.php?m=balance_list2")
                .addParams("sales", param2)
                .addParams("byprice", param1)
                .build()
                .execute(new GenericsCallback<BalanceShoppingMallBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BalanceShoppingMallBean response, int id) {
                        List<BalanceShoppingMallBean.DataBean.ListBean> listBeanList = new ArrayList<>();
                        listBeanList = response.getData().getList();
                        initList(listBeanList);
                    }
                });
        Log.i("\u4f59\u989d\u5546\u54c1", GetRequest.Path);
    }

    /**
     * Builds the category tabs; tab 0 is the package list, the others are mall categories.
     */
    private void initList(List<BalanceShoppingMallBean.DataBean.ListBean> listBeanList) {
        List<String> titleList = new ArrayList<>();
        titleList.add("\u5957\u9910");
        for (int i = 0; i < listBeanList.size(); i++) {
            BalanceShoppingMallBean.DataBean.ListBean listBean
                    = listBeanList.get(i);
            titleList.add(listBean.getCtit());
        }

        int width = DpPXUtil.dip2px(this, 80);
        int heigh = DpPXUtil.dip2px(this, 45);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(width, heigh);
        RadioButton rb;
        for (int i = 0; i < titleList.size(); i++) {
            rb = new RadioButton(this);
            rb.setText(titleList.get(i));
            // Button ids equal their index; the listener's checkId - 1 lookup and findViewById(0)
            // below depend on that.
            rb.setId(i);
            rb.setLayoutParams(params);
            rb.setTextColor(Color.WHITE);
            rb.setButtonDrawable(null);
            rb.setGravity(Gravity.CENTER);
            rb.setBackground(getDrawable(R.drawable.balance_tab_select));
            rg_fl.addView(rb);
        }
        rg_fl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkId) {
                // Stored so that Refresh reloads the same category that is on screen.
                position = checkId;
                // Tab 0 shows the package view and the bottom submit bar; the other tabs show the
                // category view.
                if (checkId == 0) {
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    view2.setVisibility(View.GONE);
                    view1.setVisibility(View.VISIBLE);
                    RecommList = listBeanList.get(checkId - 1).getRecommend();
                    adapter.add(RecommList, true);
                    MallBeanList = listBeanList.get(checkId - 1).getChild_data();
                    // Quantities are applied before the list reaches the adapter so rows open with
                    // their selected counts.
                    adjustDpGoodsNumber(MallBeanList);
                    mallAdapter.add(MallBeanList, true);
                }
            }
        });
        // The listener is set first, so checking tab 0 here runs it and opens the screen on the
        // package view.
        RadioButton radioButton = rg_fl.findViewById(0);
        radioButton.setChecked(true);
    }

    /**
     * Sets up the horizontal list of recommended goods.
     */
    private void initRecommend() {
        final int w = DpPXUtil.dip2px(this, 230);
        int wh = DpPXUtil.dip2px(this, 90);
        final int p = DpPXUtil.dip2px(this, 10);
        recy_tj.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CommonAdapter<BalanceShoppingMallBean.DataBean.ListBean.RecommendBean>(MyApp.getInstance(), R.layout.balance_shopping_mall_itme, RecommList) {
            @Override
            protected void convert(ViewHolder holder, BalanceShoppingMallBean.DataBean.ListBean.RecommendBean bean, int position) {
                View parent = holder.getView(R.id.rl_balance_shopping_mall_parent);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
                parent.setPadding(p, p, 0, p);
                // These margins are raw pixels, unlike the dp-converted width and padding.
                params.setMargins(10, 0, 10, 0);
                parent.setLayoutParams(params);

                ImageView iv_recommend = holder.getView(R.id.iv_balance_shopoing_mall);
                Glide.with(mContext).load(bean.getPic()).override(wh, wh).into(iv_recommend);

                TextView tv_title = holder.getView(R.id.tv_balance_shopping_mall_title);
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_title.setText(bean.getTitle());

                TextView tv_price = holder.getView(R.id.tv_balance_shopping_mall_price);
                tv_price.setTextColor(Color.BLACK);
                tv_price.setText("\u00a5" + bean.getSeal_price());

                holder.getView(R.id.tv_balance_warning).setVisibility(View.GONE);
                holder.getView(R.id.tv_balance_buy).setVisibility(View.GONE);
            }
        };
        recy_tj.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads RecommList by the clicked position, so this relies on the field holding
                // the list the adapter shows.
                BalanceShoppingMallBean.DataBean.ListBean.RecommendBean recommendBean = RecommList.get(position);
                Intent intent = new Intent(BalanceShoppingMallActivity.this, GodsXqActivity.class);
                intent.putExtra("godsId", recommendBean.getGoods_id());
                intent.putExtra("shopId", recommendBean.getUser_id());
                intent.putExtra("type", "2");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Sets up the mall goods list with plus/minus buttons.
     */
    private void initMall() {
        recy_mall.setLayoutManager(new LinearLayoutManager(this));
        mallAdapter = new CommonAdapter<BalanceShoppingMallBean.DataBean.ListBean.ChildDataBean>(MyApp.context, R.layout.balance_shopping_mall_itme, MallBeanList) {
            @Override
            protected void convert(ViewHolder holder, BalanceShoppingMallBean.DataBean.ListBean.ChildDataBean bean, int position) {
                View parent = holder.getView(R.id.rl_balance_shopping_mall_parent);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 6, 10, 6);
                parent.setLayoutParams(params);

                ImageView iv = holder.getView(R.id.iv_balance_shopoing_mall);
                Glide.with(mContext).load(bean.getPic()).into(iv);

                holder.setText(R.id.tv_balance_shopping_mall_title, bean.getTitle());

                TextView tv_price = holder.getView(R.id.tv_balance_shopping_mall_price);
                tv_price.setText(Html.fromHtml("\u00a5<big>" + bean.getSeal_price() + "</big>"));

                TextView tv_sales = holder.getView(R.id.tv_balance_shop_mall_sales);
                tv_sales.setText(Html.fromHtml("\u9500\u91cf: <font color='#ff0000'><big>" + bean.getSales() + "</big>"));

                holder.getView(R.id.tv_balance_buy).setVisibility(View.GONE);
                ImageView iv_jian = (ImageView) holder.getView(R.id.iv_goods_jian);
                ImageView iv_jia = (ImageView) holder.getView(R.id.iv_goods_jia);
                TextView tv_goods_number = (TextView) holder.getView(R.id.tv_goods_number);

                iv_jia.setVisibility(View.VISIBLE);
                // A row at 0 shows only the plus button; minus and the count appear once its
                // number is above 0.
                if (bean.getNumber() == 0) {
                    iv_jian.setVisibility(View.GONE);
                    tv_goods_number.setVisibility(View.GONE);
                } else {
                    iv_jian.setVisibility(View.VISIBLE);
                    tv_goods_number.setVisibility(View.VISIBLE);
                    tv_goods_number.setText("" + bean.getNumber());
                }

                // A dpGoods entry overrides the count text, but visibility still follows the
                // bean's own number.
                if (dpGoods.containsKey(bean.getId())) {
                    tv_goods_number.setText("" + dpGoods.get(bean.getId()));
                }
                iv_jian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // convert hides this button at 0, so a tap on a freshly bound row starts
                        // from at least 1. Reaching 0 removes the key and lowers count.
                        bean.setNumber(bean.getNumber() - 1);
                        tv_goods_number.setText(bean.getNumber() + "");
                        if (bean.getNumber() == 0) {
                            dpGoods.remove(bean.getId());
                            tv_goods_amount.setText("" + (--count));
                        } else {
                            dpGoods.put(bean.getId(), bean.getNumber());
                        }
                        // The total falls by the seal price locally before the server decrease,
                        // which goes through the cart lookup in getShoppingCarListData.
                        value = DoubleUtil.sub(value, Double.parseDouble(bean.getSeal_price()));
                        tv_hj.setText(Html.fromHtml("\u00a5<big>" + value + "</big>"));
                        // Integer.parseInt throws if the id string is not numeric.
                        getShoppingCarListData(Integer.parseInt(bean.getId()));
                        notifyItemChanged(position);
                    }
                });

                iv_jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors the minus handler: the first unit of a product adds a key and
                        // raises count, then type "1" is set before addGoods and the total rises
                        // by the seal price.
                        bean.setNumber(bean.getNumber() + 1);
                        tv_goods_number.setText(bean.getNumber() + "");
                        if (!dpGoods.containsKey(bean.getId())) {
                            dpGoods.put(bean.getId(), bean.getNumber());
                            tv_goods_amount.setText("" + (++count));
                        } else {
                            dpGoods.put(bean.getId(), bean.getNumber());
                        }
                        type_analysis = "1";
                        addGoods(Integer.parseInt(bean.getId()));
                        value = DoubleUtil.sum(value, Double.parseDouble(bean.getSeal_price()));
                        tv_hj.setText(Html.fromHtml("\u00a5<big>" + value + "</big>"));
                        notifyItemChanged(position);
                    }
                });
            }
        };
        recy_mall.setAdapter(mallAdapter);
    }

    /**
     * Opens the order page with the selected goods.
     */
    @OnClick(R.id.ll_pa_submit)
    public void addShoppcar() {
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb0 = new StringBuilder();
        if (dpGoods.size() == 0) {
            ToastUtils.showShortToast(MyApp.context, "\u4f60\u8fd8\u6ca1\u6709\u9009\u62e9\u5546\u54c1");
        } else {
            for (String pro_id : dpGoods.keySet()) {
                sb1.append(pro_id).append(",");
                sb2.append(dpGoods.get(pro_id)).append(",");
            }
            ToastUtils.showShortToast(MyApp.context, "\u6dfb\u52a0\u6210\u529f");
            Intent intent = new Intent(MyApp.context, StoreOrderListActivity.class);
            intent.putExtra("from", "3");
            intent.putExtra("shop_id", shop_id);
            intent.putExtra("shop_address", "");
            intent.putExtra("shop_name", shop_name);
            intent.putExtra("storeLatitude", "22.721079");
            intent.putExtra("storeLongitude", "114.073496");
            intent.putExtra("car_id", sb1.toString());
            startActivity(intent);
            Log.i("\u63d0\u4ea4\u8ba2\u5355", GetRequest.Path);
        }

    }

    /**
     * Reloads the categories with the user id and the current sort params, takes the category at
     * position - 1, applies dpGoods quantities and hands that list to the mall adapter.
     * MallBeanList itself is not reassigned here.
     */
    public void Refresh() {

        Log.i("\u7b5b\u9009\u4f59\u989d\u5546\u54c1", ConstantUrl.baseUrl + "mindex/action_index.php?m=balance_list2&user_id=" + SPUtils.getUserID() + "&sales=" + param2 + "&byprice=" + param1);
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.baseUrl + "mindex/action_index.php?m=balance_list2")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("sales", param2)
                .addParams("byprice", param1)
                .build()
                .execute(new GenericsCallback<BalanceShoppingMallBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BalanceShoppingMallBean response, int id) {

                        List<BalanceShoppingMallBean.DataBean.ListBean> listBean = response.getData().getList();
                        List<BalanceShoppingMallBean.DataBean.ListBean.ChildDataBean> childDataBeanList = listBean.get(position - 1).getChild_data();
                        Iterator<String> iterator = dpGoods.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            for (int i = 0; i < childDataBeanList.size(); i++) {
                                if (dpGoods.containsKey(childDataBeanList.get(i).getId())) {
                                    childDataBeanList.get(i).setNumber(dpGoods.get(childDataBeanList.get(i).getId()));
                                }
                            }
                        }
                        mallAdapter.add(childDataBeanList, true);
                    }
                });
    }


    @Override
    public void click(String sales, String byprice) {
        param1 = byprice;
        param2 = sales;
        Refresh();

    }

    /**
     * Toggles the cart popup.
     */
    @OnClick(R.id.tv_pop_top)
    public void popupWindown() {
        if (isPopupWindown) {
            getGwcData();
            add_shopping_top.setVisibility(View.VISIBLE);
            isPopupWindown = false;
        } else {
            add_shopping_top.setVisibility(View.GONE);
            isPopupWindown = true;
        }
    }

    /**
     * Toggles the cart popup.
     */
    @OnClick(R.id.tv_goods_num)
    public void popupWindown2() {
        if (isPopupWindown) {
            getGwcData();
            add_shopping_top.setVisibility(View.VISIBLE);
            isPopupWindown = false;
        } else {
            add_shopping_top.setVisibility(View.GONE);
            isPopupWindown = true;
        }
    }

    @OnClick(R.id.tv_clear_goods)
    public void clearGwc() {
        clearGwcs();
    }

    /**
     * Empties the cart of this shop.
     */
    private void clearGwcs() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/ShopCar_dels/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", "" + shop_id)
                .build()
                .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(AddShoppingCarBean response, int id) {
                        if ("10000".equals(response.getStatus())) {
                            value = 0;
                            count = 0;
                            tv_goods_amount.setText("" + count);
                            tv_hj.setText(Html.fromHtml("\u00a5<big>" + value + "</big>"));
                            getGwcData();
                            ToastUtils.showShortToast(MyApp.context, "\u6e05\u7a7a\u8d2d\u7269\u8f66\u6210\u529f");
                        }

                    }
                });
        Log.i("\u6e05\u7a7a\u8d2d\u7269\u8f66", GetRequest.Path);
    }

    @OnClick(R.id.tv_balance_iv_gg)
    public void gg() {
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "ios/article.php?m=articles")
                .build()
                .execute(new GenericsCallback<BaseDataBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseDataBean response, int id) {
                        List<BaseDataBean.DataBean> list = new ArrayList<>();
                        list = response.getData();
                        if ("1".equals(String.valueOf(response.getStatus())) && list.size() > 0) {
                            String content = response.getData().get(0).getContent();
                            Intent intent = new Intent(BalanceShoppingMallActivity.this, TextWebActivity.class);
                            intent.putExtra("from", "activity");
                            intent.putExtra("content", content);
                            startActivity(intent);
                        }
                    }
                });
    }

    @OnClick(R.id.tv_status)
    public void back() {
        onBackPressed();
    }
}
