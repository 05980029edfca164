/*
 * Lists one shop's products by category and lets the user build a local cart before checking out.
 * On start it clears the shop's server-side cart and loads category titles as tabs. Selecting a
 * tab, or a chip in the category dialog, sets category_id and calls getData, which refills the
 * brand list and the flat product list and rebuilds both RecyclerView adapters. Tapping a product
 * row calls add, which grows the shared cart list, the distinct-item counter num and the running
 * price sum; remove and updata adjust the same state. goPay sends the cart's product ids and
 * counts to the server and opens the order screen on success.
 */
package com.example.jxky.myapplication.uis_1.GoodsZc;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DoubleUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.PopWindow.AddShoppingCarPopWindow2;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.NewStore.GoodsDetails.GoodsDetailsActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderListActivity;
import com.example.mylibrary.HttpClient.Bean.GoodsZcBean.GoodsTypeBean;
import com.example.mylibrary.HttpClient.Bean.GoodsZcBean.GoodsZcListBean;
import com.example.mylibrary.HttpClient.Bean.New.AddShoppingCarBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreBaseBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.google.android.flexbox.FlexboxLayout;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.DpPXUtil;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//好货在此
public class GoodsZcActivity extends MyBaseAcitivity {
    /**
     * adapter1 shows brand titles from titleBeanlist and adapter2 shows product rows from
     * productBeanList; both are replaced with new instances on every successful getData response.
     */
    private CommonAdapter<GoodsZcListBean.DataBean.ListBean> adapter1;
    private CommonAdapter<GoodsZcListBean.DataBean.ListBean.ProductBean> adapter2;
    /**
     * Comma-separated category ids sent by getData; the initial value equals the string used for
     * tab 0 and for the dialog's first chip.
     */
    private String category_id = "195,199,201,202,266,277";
    /**
     * Brands from the last successful getData, replaced by the response's own list object.
     */
    private List<GoodsZcListBean.DataBean.ListBean> titleBeanlist = new ArrayList<>();
    /**
     * Products of all brands in the last response, flattened in brand order and cleared in place
     * before each refill.
     */
    private List<GoodsZcListBean.DataBean.ListBean.ProductBean> productBeanList = new ArrayList<>();
    /**
     * The cart: add appends a product only when list.contains is false, and repeated picks raise
     * that product's count field instead of adding another entry.
     */
    private List<GoodsZcListBean.DataBean.ListBean.ProductBean> list = new ArrayList<>();
    /**
     * Quantity read from the tapped row in onItemClick and handed to add.
     */
    private int count;
    /**
     * These views are assigned by GoodsZcActivity_ViewBinding and set back to null on unbind, so
     * they are usable only between those two points.
     */
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tab_selelctor)
    TabLayout tab;
    @BindView(R.id.recy_goods)
    RecyclerView recy_goods;
    @BindView(R.id.recy_type)
    RecyclerView recy_type;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.tv_shop_price)
    TextView tv_shop_price;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;
    @BindView(R.id.ll_goods_count)
    LinearLayout ll_goods_count;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    /**
     * A new popup is built on each cart tap.
     */
    private AddShoppingCarPopWindow2 popWindow;

    /**
     * Running cart total: add raises it by one unit price per tap, remove lowers it by one unit
     * price, and updata event 2 sets it to zero.
     */
    private double sum;
    /**
     * Number of distinct products in list, shown in tv_goods_num; it does not grow when an
     * existing product's count rises.
     */
    private int num = 0;
    private GoodsZcListBean.DataBean.ListBean.ProductBean productBeans;
    /**
     * Index of the last selected tab; goodsTypeDialog uses it to pre-check the chip whose id
     * equals that index.
     */
    private int postion;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_zc;
    }

    /**
     * Both requests run asynchronously, so the listener below is in place before getGoodsType's
     * response adds tabs; TabLayout selects the first tab added, which fires onTabSelected and the
     * first getData call.
     */
    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("好货在此");
        getGoodsType();
        clearShoppingCar();
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before the switch so the category dialog can check the chip for this tab;
                // positions above 7 leave category_id unchanged and fetch nothing.
                postion = tab.getPosition();
                // Each position maps to a fixed id string, and goodsTypeDialog holds the same
                // table; the two must change together so a tab and its chip load the same goods.
                switch (tab.getPosition()) {
                    case 0:
                        category_id = "195,199,201,202,266,277";
                        getData();
                        break;
                    case 1:
                        category_id = "207,276,278,289,290";
                        getData();
                        break;
                    case 2:
                        category_id = "190,208,233,275";
                        getData();
                        break;
                    case 3:
                        category_id = "255,265,267";
                        getData();
                        break;
                    case 4:
                        category_id = "228,236,272,280";
                        getData();
                        break;
                    case 5:
                        category_id = "186,279";
                        getData();
                        break;
                    case 6:
                        category_id = "268";
                        getData();
                        break;
                    case 7:
                        category_id = "297,299,301,303";
                        getData();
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

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    private List<GoodsTypeBean.DataBean.CategoryDataBean> categoryDataBeanList = new ArrayList<>();

    //得到商品分类
    private void getGoodsType() {
        // Fetches category titles for shop 12. On status "10000" with a non-empty list, it keeps
        // them for goodsTypeDialog and adds one tab per title in server order; failures and other
        // statuses are ignored and leave no tabs.
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/product/Goodtuff/Shop_Product_Nav/?")
                .addParams("shop_id", "12")
                .build()
                .execute(new GenericsCallback<GoodsTypeBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(GoodsTypeBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            if (response.getData().getCategory_data().size() != 0) {
                                categoryDataBeanList = response.getData().getCategory_data();
                                for (int i = 0; i < response.getData().getCategory_data().size(); i++) {
                                    // Tab index i matches chip id i in the dialog and case i in
                                    // onTabSelected, so the server's order decides which id string
                                    // each title loads.
                                    tab.addTab(tab.newTab().setText(response.getData().getCategory_data().get(i).getTitle()));
                                }
                            }
                        }
                    }

                });
        Log.i("好货在此分类列表", GetRequest.Path);
    }

    /**
     * Loads brands and their products for the current category_id. On status "10000" it replaces
     * titleBeanlist, rebuilds productBeanList by concatenating every brand's product list (brands
     * with 2 and 3 products give 5 rows), then rebuilds both adapters; errors and other statuses
     * keep the previous lists on screen.
     */
    private void getData() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/product/Goodtuff/Shop_Brand/?")
                .addParams("shop_id", "12")
                .addParams("category_id", category_id)
                .build()
                .execute(new GenericsCallback<GoodsZcListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(GoodsZcListBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            if (response.getData().getList().size() != 0) {
                                // An empty list takes the else branch below, which empties the
                                // brand and product lists.
                                titleBeanlist = response.getData().getList();
                                // Clearing first keeps products of the previous category from
                                // mixing into the new rows.
                                productBeanList.clear();
                                for (int i = 0; i < response.getData().getList().size(); i++) {
                                    productBeanList.addAll(response.getData().getList().get(i).getProduct());
                                }
                                recy1();
                                recy2();
                            } else {
                                titleBeanlist = response.getData().getList();
                                productBeanList.clear();
                                recy1();
                                recy2();
                            }
                        }
                    }

                });
        Log.i("好货在此品牌列表和商品", GetRequest.Path);
    }

    /**
     * Creates a fresh vertical layout manager and a brand-title adapter over titleBeanlist on each
     * call.
     */
    private void recy1() {
        recy_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter1 = new CommonAdapter<GoodsZcListBean.DataBean.ListBean>(this, R.layout.store_type_item, titleBeanlist) {
            @Override
            protected void convert(ViewHolder holder, GoodsZcListBean.DataBean.ListBean listBean, int position) {
                holder.setText(R.id.tv_store_type, listBean.getTitle());
            }
        };
        recy_type.setAdapter(adapter1);
    }

    /**
     * Builds the product list: each row loads its image at 85 dp square, shows the price with the
     * amount enlarged through HTML, and sends row taps to the cart and image taps to the details
     * screen.
     */
    private void recy2() {
        recy_goods.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new CommonAdapter<GoodsZcListBean.DataBean.ListBean.ProductBean>(this, R.layout.store_goods_item, productBeanList) {
            @Override
            protected void convert(ViewHolder holder, final GoodsZcListBean.DataBean.ListBean.ProductBean productBean, int position) {
                ImageView iv_goods = holder.getView(R.id.iv_goods);
                // 85 dp converted to pixels so Glide loads the image at the size it is shown.
                int w = DpPXUtil.dip2px(mContext, 85);
                Glide.with(mContext).load(productBean.getProduct_img()).override(w, w).into(iv_goods);
                TextView tv_goods_price = holder.getView(R.id.tv_goods_price);
                // getSeal_price is inserted as text, so "39.9" renders as ¥ followed by a larger
                // 39.9; updata and remove parse the same string as a double.
                tv_goods_price.setText(Html.fromHtml("¥<big>" + productBean.getSeal_price() + "</big>"));
                holder.setText(R.id.tv_goods_name, productBean.getTitle());
                ImageView iv_goods_jia = holder.getView(R.id.iv_goods_jia);
                iv_goods_jia.setImageResource(R.drawable.store_icon_jia);
                productBeans = productBean;

                iv_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyApp.context, GoodsDetailsActivity.class);
                        intent.putExtra("shop_id", 12);
                        intent.putExtra("pro_id", productBean.getProduct_id());
                        intent.putExtra("goods_id", productBean.getGoods_id());
                        intent.putExtra("from", "2");
                        startActivity(intent);
                    }
                });


            }

        };
        // Row taps go to the cart, while the image inside the row has its own listener that opens
        // the details screen instead.
        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads from productBeanList by adapter position, so it relies on that list being
                // the one adapter2 was built on.
                productBeans = productBeanList.get(position);
                count = productBeanList.get(position).count;
                add(productBeans, count);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy_goods.setAdapter(adapter2);
    }

    /**
     * Adds one unit of item to the cart. A new product is appended to list and counted in num,
     * while a product already present only has its count raised; either way updata(item, 1) adds
     * one unit price to sum. At price 10, the first tap gives num 1 and sum 10; a second tap
     * raises count by one and gives sum 20, with num still 1.
     */
    public void add(final GoodsZcListBean.DataBean.ListBean.ProductBean item, int count) {
        //添加商品的数量
        if (list.contains(item)) {
            item.count++;
        } else {
            num++;
            list.add(item);
            tv_goods_num.setText("" + num);
        }
        updata(item, 1);
    }

    /**
     * Applies a cart event. Event 1 adds one unit price of item to sum; event 2 resets sum and num
     * to 0 and item's count to 1 without emptying list; any other value does nothing. A
     * non-numeric price makes Double.parseDouble throw NumberFormatException, and a null price
     * throws NullPointerException.
     */
    public void updata(final GoodsZcListBean.DataBean.ListBean.ProductBean item, int event) {
        if (event == 1) {
            // Always one unit per event whatever item.count holds, so the total follows taps
            // rather than the stored quantity.
            int counts = 1;
            sum = DoubleUtil.sum(sum, counts * Double.parseDouble(item.getSeal_price()));
            tv_shop_price.setText("¥" + sum);
        } else if (event == 2) {
            sum = 0;
            tv_shop_price.setText("¥" + sum);
            item.count = 1;
            num = 0;
            tv_goods_num.setText("" + num);
        }
    }

    /**
     * Takes one unit of item out: count drops by one and one unit price is subtracted from sum. At
     * price 10 with count 2 and sum 20, count becomes 1 and sum 10 with num unchanged; a second
     * call lowers num and leaves count 0 and sum 0.
     */
    public void remove(final GoodsZcListBean.DataBean.ListBean.ProductBean item) {
        // Removing the last unit lowers num by one; the cart popup then takes the item, its count
        // at 0, out of list.
        if (item.count == 1) {
            num--;
            tv_goods_num.setText("" + num);

        }
        item.count--;

        sum = DoubleUtil.sub(sum, Double.parseDouble(item.getSeal_price()));
        tv_shop_price.setText("¥" + sum);
    }

    @OnClick(R.id.ll_goods_count)
    public void shoppingCar() {
        showShoppingCarPopWindowns();
    }

    /**
     * Passes the activity's own list object, so the popup is built over the products that add has
     * collected.
     */
    private void showShoppingCarPopWindowns() {
        popWindow = new AddShoppingCarPopWindow2(this, list);
        popWindow.showPopWindow(fl_bottom, ll_store);
    }

    /**
     * Shows the category chooser at the top of the screen, at full screen width, with one chip per
     * title from categoryDataBeanList; before getGoodsType succeeds, that list is empty and the
     * dialog has no chips.
     */
    private void goodsTypeDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogSelect);
        View view = LayoutInflater.from(this).inflate(R.layout.goods_zc_type_dialog, null);    //获取视图view
        dialog.setContentView(view);   //把view加入dialog中
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        FlexRadioGroup rg = (FlexRadioGroup) dialog.findViewById(R.id.rg_type);
        // Every chip shares one 80 by 32 dp layout params object, and the margins of 15 are raw
        // pixels, not dp.
        int w1 = DpPXUtil.dip2px(MyApp.context, 80);
        int h1 = DpPXUtil.dip2px(MyApp.context, 32);
        FlexboxLayout.LayoutParams param = new FlexboxLayout.LayoutParams(w1, h1);
        param.setMargins(15, 15, 0, 0);
        for (int i = 0; i < categoryDataBeanList.size(); i++) {
            RadioButton rb = new RadioButton(MyApp.context);
            rb.setText(categoryDataBeanList.get(i).getTitle());
            // The chip id is its index, which onCheckedChanged maps both to an id string and to
            // the tab of the same index.
            rb.setId(i);
            rb.setGravity(Gravity.CENTER);
            rb.setTextColor(MyApp.context.getResources().getColorStateList(R.color.goods_type_selector));
            rb.setBackground(MyApp.context.getResources().getDrawable(R.drawable.goods_type_rect));
            rb.setButtonDrawable(null);
            rb.setLayoutParams(param);
            rg.addView(rb);
        }
        // Pre-checks the chip for the current tab (postion starts at 0, so the first chip before
        // any tab change); this runs before the listener is set, so it triggers no fetch.
        android.widget.RadioButton checkedRb = (android.widget.RadioButton) rg.findViewById(postion);
        if (checkedRb != null) {
            checkedRb.setChecked(true);
        }

        rg.setOnCheckedChangeListener(new FlexRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@IdRes final int checkedId) {
                // Same index-to-ids table as onTabSelected.
                switch (checkedId) {
                    case 0:
                        category_id = "195,199,201,202,266,277";
                        getData();
                        break;
                    case 1:
                        category_id = "207,276,278,289,290";
                        getData();
                        break;
                    case 2:
                        category_id = "190,208,233,275";
                        getData();
                        break;
                    case 3:
                        category_id = "255,265,267";
                        getData();
                        break;
                    case 4:
                        category_id = "228,236,272,280";
                        getData();
                        break;
                    case 5:
                        category_id = "186,279";
                        getData();
                        break;
                    case 6:
                        category_id = "268";
                        getData();
                        break;
                    case 7:
                        category_id = "297,299,301,303";
                        getData();
                        break;
                }
                // Selecting the tab after 100 ms keeps the tab strip in step with the dialog; for
                // a different tab this also fires onTabSelected, which sets the same category_id
                // and calls getData again, while choosing the current tab only reaches
                // onTabReselected.
                tab.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tab.getTabAt(checkedId).select();
                    }
                }, 100);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.iv_more)
    public void more() {
        goodsTypeDialog();
    }

    //清空本店购物车
    private void clearShoppingCar() {
        // Asks the server to delete this user's cart for shop 12 when the screen opens; the result
        // and any error are not checked, and the local cart starts empty regardless.
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/ShopCar_dels/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", "12")
                .build()
                .execute(new GenericsCallback<StoreBaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(StoreBaseBean response, int id) {

                    }
                });
    }

    @OnClick(R.id.btn_go_pay)
    public void goPay() {
        // With no stored user id the user is sent to login and no request is made.
        if (SPUtils.getUserID() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());

        } else {

            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            StringBuilder sb3 = new StringBuilder();
            // Builds parallel comma lists, each with a trailing comma: products 5 and 8 with
            // counts 1 and 3 give childid "5,8," and num "1,3,".
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    sb1.append(list.get(i).getProduct_id()).append(",");
                    sb2.append(list.get(i).count).append(",");
                }
            }
            if (list.size() == 0) {
                ToastUtils.showShortToast(MyApp.context, "你还没有选择商品");
            } else {
                // Sends the whole local cart as type 0 for shop 12. On status "10000" it opens the
                // order list, passing the same product id string as car_id; otherwise it toasts
                // the server message, and a null response is ignored.
                OkHttpUtils
                        .get()
                        .tag(this)
                        .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/ShopCar/?")
                        .addParams("childid", sb1.toString())
                        .addParams("type", "0")
                        .addParams("num", sb2.toString())
                        .addParams("shop_id", "12")
                        .addParams("user_id", SPUtils.getUserID())
                        .addParams("source", "Android")
                        .build()
                        .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.showShortToast(MyApp.context, e.getMessage());
                            }

                            @Override
                            public void onResponse(AddShoppingCarBean response, int id) {
                                if (response != null) {
                                    if (response.getStatus().equals("10000")) {
                                        ToastUtils.showShortToast(MyApp.context, "添加成功");
                                        Intent intent = new Intent(MyApp.context, StoreOrderListActivity.class);
                                        intent.putExtra("from","2");
                                        intent.putExtra("shop_id", 12);
                                        intent.putExtra("shop_address", "");
                                        intent.putExtra("shop_name", "示例门店");
                                        intent.putExtra("storeLatitude", "22.721079");
                                        intent.putExtra("storeLongitude", "114.073496");
                                        intent.putExtra("car_id",sb1.toString());
                                        startActivity(intent);

                                    } else {
                                        ToastUtils.showShortToast(MyApp.context, response.getMsg());
                                    }
                                }
                            }
                        });
                Log.i("添加购物车",GetRequest.Path);
            }
        }
    }
}
