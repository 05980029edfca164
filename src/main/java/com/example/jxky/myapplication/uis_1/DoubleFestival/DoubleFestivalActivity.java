/*
 * Shows a paged two-column grid of festival sale items from the server, with a toggled
 * shopping-cart panel whose lines, totals and savings are reloaded from the server after every
 * change. getData loads the page styling and the first page. Reaching the bottom of the
 * NestedScrollView calls LoadMore, which appends later pages. Adding from the grid or the panel's
 * plus button goes through addShoppingCar, the minus button goes through updateNumber, and
 * clearing goes through the dialog in clearGwc; on a response each of these calls gwcListData,
 * which replaces gwcBeanList, feeds the panel adapter and rewrites the price labels. go_Pay
 * submits the whole cart and then opens the store order list screen.
 */
package com.example.jxky.myapplication.uis_1.DoubleFestival;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.SpaceItemDecoration;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DoubleUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.DoubleFestival.Adapter.DFShoppingCarListAdapter;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderListActivity;
import com.example.mylibrary.HttpClient.Bean.DoubleFestival.DoubleFestivalBean;
import com.example.mylibrary.HttpClient.Bean.New.AddShoppingCarBean;
import com.example.mylibrary.HttpClient.Bean.New.ShoppingCarListBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreBaseBean;
import com.example.mylibrary.HttpClient.Bean.New.UpdateShoppingCarBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.DpPXUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DoubleFestivalActivity extends MyBaseAcitivity {
    @BindView(R.id.iv_activity_bg)
    ImageView iv_activity_bg;
    @BindView(R.id.recy_gq)
    RecyclerView recy_gq;
    @BindView(R.id.ns_activity)
    NestedScrollView nestedScrollView;
    @BindView(R.id.btn_go_pay)
    TextView btn_go_pay;
    @BindView(R.id.add_shopping_top)
    FrameLayout add_shopping_top;
    @BindView(R.id.tv_pop_top)
    TextView tv_pop_top;
    @BindView(R.id.recy_selector)
    RecyclerView recy_gwc;
    @BindView(R.id.iv_gwc)
    ImageView iv_gwc;
    @BindView(R.id.ll_gwc)
    LinearLayout ll_gwc;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_count_price)
    TextView tv_count_price;
    @BindView(R.id.tv_goods_amount)
    TextView tv_goods_amount;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;

    /**
     * Grid items. The list starts empty and is replaced by the first page in getData, just before
     * initRecy hands it to the grid adapter.
     */
    private List<DoubleFestivalBean.DataBean.ListBean> listBeen = new ArrayList<>();
    /**
     * True while the cart panel is hidden; gwcList flips it on each tap, so the first tap shows
     * the panel.
     */
    private boolean isPopState = true;

    private CommonAdapter<DoubleFestivalBean.DataBean.ListBean> adapter;
    /**
     * Defaults to 0, matching the page getData requests. LoadMore increments it before each
     * request, so the first load-more asks for page 1.
     */
    private int page;
    private DFShoppingCarListAdapter shoppingCarListAdapter;
    private List<DoubleFestivalBean.DataBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Latest cart lines from the server. gwcListData replaces the whole list on each refresh, and
     * go_Pay reads it to build the order parameters.
     */
    private List<ShoppingCarListBean.DataBean.ListBean> gwcBeanList = new ArrayList<>();
    /**
     * Recomputed from scratch in gwcListData as the sum of each line's seal price times its
     * quantity.
     */
    private double total_price;
    /**
     * Data section of the latest cart response, kept so the savings banner can read its discount
     * amount.
     */
    private ShoppingCarListBean.DataBean gwcSaveBean;
    private double total_save_price;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_double_festival;
    }

    /**
     * The panel adapter is created in initdialogList before gwcListData sends its request, so it
     * already exists when the asynchronous cart response calls add on it.
     */
    @Override
    public void doBusiness(Context mContext) {
        getData();

        initdialogList();

        gwcListData();

        initNestedScrollView();
    }

    /**
     * Requests page 0 of the flash_sale list, ten items per page. Only status 10000 with non-null
     * data updates the screen. Errors are ignored, which leaves the title, background and grid
     * empty.
     */
    private void getData() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/findout/Double_Festival/Double_list?")
                .addParams("activity_type", "flash_sale")
                .addParams("page", "0")
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<DoubleFestivalBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(DoubleFestivalBean response, int id) {
                        if (response.getStatus() == 10000) {
                            if (response.getData() != null) {
                                tv_title.setText(response.getData().getBackground().getTitle());
                                // The server sends the colour without a leading '#', so "FF6600"
                                // becomes "#FF6600". Color.parseColor throws
                                // IllegalArgumentException if the value is not a valid colour
                                // string.
                                nestedScrollView.setBackgroundColor(Color.parseColor("#" + response.getData().getBackground().getColor()));
                                Glide.with(MyApp.context)
                                        .load(response.getData().getBackground().getImg_url())
                                        .into(iv_activity_bg);

                                // The grid is built only here, so the layout manager, item
                                // decoration and adapter are set up once, when the first page
                                // arrives.
                                listBeen = response.getData().getList();
                                initRecy();
                            }
                        }

                    }
                });
        Log.i("双节活动页面数据", GetRequest.Path);
    }

    private void initNestedScrollView() {
        // The bottom is reached when scrollY equals the content height minus the viewport height;
        // for example, 3000px of content in an 1800px view puts the bottom at scrollY 1200. The
        // match must be exact, and each event reported at that value triggers one LoadMore call.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Grab the last child placed in the ScrollView, we need it to determinate the bottom position.
                if (scrollY == 0) {
                    Log.i(TAG, "TOP SCROLL");
                }
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))
                {
                    LoadMore();
                    Log.i(TAG, "BOTTOM SCROLL");
                }
            }
        });
    }

    private void initRecy() {
        // Two columns; SpaceItemDecoration adds the gaps between cells.
        recy_gq.setLayoutManager(new GridLayoutManager(this, 2));
        recy_gq.addItemDecoration(new SpaceItemDecoration(10, 2));

        // The adapter is bound to the listBeen instance set in getData; later pages are appended
        // through adapter.add, not by replacing listBeen.
        adapter = new CommonAdapter<DoubleFestivalBean.DataBean.ListBean>(this, R.layout.gridview_doublefestival, listBeen) {
            @Override
            protected void convert(ViewHolder holder, DoubleFestivalBean.DataBean.ListBean listBean, int position) {
                DpPXUtil.dip2px(mContext, 176.0F);

                ImageView iv = holder.getView(R.id.iv_history_goods);
                Glide.with(mContext).load(listBean.getProduct_img()).into(iv);
                holder.setText(R.id.tv_history_goods_name, listBean.getTitle());
                TextView tv_price = holder.getView(R.id.tv_history_goods_pice);
                // Html.fromHtml renders the yen sign at normal size and the price enlarged by the
                // big tag.
                tv_price.setText(Html.fromHtml("¥<big>" + listBean.getSeal_price() + "</big>"));

                TextView tv_add_gwc = holder.getView(R.id.tv_add_gwc);
                tv_add_gwc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds one unit of this product, using the item's own shop id.
                        addShoppingCar(listBean.getProduct_id(), listBean.getShop_id());
                    }
                });

                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the goods detail screen with type 0, store "new" and the goods id
                        // passed as a string.
                        Intent intent = new Intent(mContext, GodsXqActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("store", "new");
                        intent.putExtra("godsId", "" + listBean.getGoods_id());
                        startActivity(intent);
                    }
                });

            }
        };

        recy_gq.setAdapter(adapter);
    }

    //添加购物车
    private void addShoppingCar(int proId, int shop_id) {


        // Adds num 1 with type 0 for the given product and shop, on behalf of the user id stored
        // in SPUtils. Only status "10000" shows the server message and reloads the cart. Other
        // statuses change nothing, and network errors show the exception message.
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/ShopCar/?")
                .addParams("childid", proId + "")
                .addParams("type", "0")
                .addParams("num", "1")
                .addParams("shop_id", shop_id + "")
                .addParams("source", "Android")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        ToastUtils.showShortToast(DoubleFestivalActivity.this, e.getMessage());

                    }

                    @Override
                    public void onResponse(AddShoppingCarBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            ToastUtils.showShortToast(DoubleFestivalActivity.this, response.getMsg());

                            gwcListData();
                        }
                    }
                });

        Log.i("添加购物车", GetRequest.Path);

    }

    //购物车数据
    private void gwcListData() {
        // Fetches the user's cart, always with shop_id 12. Errors are ignored, so the panel keeps
        // showing the previous cart.
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/shop/Shop_Car/Showproducts/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", "12")
                .build()
                .execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(ShoppingCarListBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            // Kept before the branch so the savings banner at the end can read it
                            // in both the empty and the non-empty case.
                            gwcSaveBean = response.getData();


                            if (response.getData().getList().size() != 0) {
                                gwcBeanList = response.getData().getList();

                                // The panel adapter receives the new list on every refresh instead
                                // of being recreated.
                                shoppingCarListAdapter.add(gwcBeanList, true);

                                total_price = 0;
                                for (int i = 0; i < gwcBeanList.size(); i++) {
                                    // Double.parseDouble throws NumberFormatException if a price
                                    // is not numeric. As an example, a line priced "19.9" with
                                    // number 2 contributes 39.8 to the running sum kept by
                                    // DoubleUtil.sum.
                                    total_price = DoubleUtil.sum(total_price, Double.parseDouble(gwcBeanList.get(i).getSeal_price()) * gwcBeanList.get(i).getNumber());
                                }


                                // The total goes through Java's double-to-string conversion, so
                                // zero shows as "0.0".
                                tv_count_price.setText(Html.fromHtml("¥<big>" + total_price + "</big>"));
                                // This counts cart lines, not units: two lines with quantities 3
                                // and 1 show 2.
                                tv_goods_amount.setText("" + gwcBeanList.size());

                                tv_goods_num.setText(Html.fromHtml("已选<font color='#FC493C'>" + gwcBeanList.size() + "</font>件商品"));

                            } else {

                                // With an empty cart the total is reset to 0 without summing, and
                                // both counters show 0.
                                gwcBeanList = response.getData().getList();

                                shoppingCarListAdapter.add(gwcBeanList, true);


                                total_price = 0;

                                tv_count_price.setText(Html.fromHtml("¥<big>" + total_price + "</big>"));
                                tv_goods_amount.setText("" + gwcBeanList.size());
                                gwcBeanList = response.getData().getList();

                                tv_goods_num.setText(Html.fromHtml("已选<font color='#FC493C'>" + gwcBeanList.size() + "</font>件商品"));


                            }

                            // The savings text comes straight from the server's discount_amount
                            // and is set after either branch.
                            tv_pop_top.setText("已为您节省" + gwcSaveBean.getDiscount_amount() + "元");


                        }
                    }
                });

        Log.i("购物车列表数据", GetRequest.Path);

    }


    // 初始化弹窗列表
    private void initdialogList() {

        // Built around the current, still-empty gwcBeanList. Later cart contents arrive through
        // add in gwcListData.
        shoppingCarListAdapter = new DFShoppingCarListAdapter(this, gwcBeanList);
        recy_gwc.setLayoutManager(new LinearLayoutManager(this));
        recy_gwc.setAdapter(shoppingCarListAdapter);

        //    加号减号的点击事件监听
        shoppingCarListAdapter.setLoadListener(new DFShoppingCarListAdapter.LoadListener() {

            @Override
            public void add(ShoppingCarListBean.DataBean.ListBean listBean) {
                // The plus button reuses the add-to-cart call for one more unit, always with shop
                // id 12.
                addShoppingCar(listBean.getProduct_id(), 12);
            }

            @Override
            public void subtract(ShoppingCarListBean.DataBean.ListBean listBean) {
                // The minus button lowers the quantity by one through the update endpoint.
                updateNumber(listBean);
            }
        });
    }

    // 修改购物车数量
    private void updateNumber(ShoppingCarListBean.DataBean.ListBean listBean) {
        // Sends the line's current number minus one; a line with number 3 is sent as 2, and a line
        // with number 1 is sent as 0. Only status "10000" shows the message and reloads the cart.
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/shop/Shop_Car/Number_update/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("car_id", listBean.getId() + "")
                .addParams("number", (listBean.getNumber() - 1) + "")
                .addParams("shop_id", "12")
                .build()
                .execute(new GenericsCallback<UpdateShoppingCarBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(UpdateShoppingCarBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            ToastUtils.showShortToast(DoubleFestivalActivity.this, response.getMsg());
                            gwcListData();
                        }


                    }
                });

        Log.i("修改购物车数量", GetRequest.Path);


    }

//    上拉加载更多
    private void LoadMore() {
        // The page counter advances even if the request fails or returns no items, so the next
        // bottom hit asks for the following page.
        page = page + 1;
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/findout/Double_Festival/Double_list?")
                .addParams("activity_type", "flash_sale")
                .addParams("page", page + "")
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<DoubleFestivalBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(DoubleFestivalBean response, int id) {
                        if (response.getStatus() == 10000) {
                            // Only a non-empty page is appended; the false flag is passed to
                            // adapter.add, which leaves the existing items in place.
                            if (response.getData().getList() != null) {
                                if (response.getData().getList().size() > 0) {
                                    adapter.add(response.getData().getList(), false);
                                }
                            }
                        }

                    }
                });

        Log.i("加载更多", GetRequest.Path);


    }

    @OnClick(R.id.ll_gwc)
    public void gwcList() {
        // Shows or hides the cart panel overlay according to isPopState.
        if (isPopState) {
            isPopState = false;
            add_shopping_top.setVisibility(View.VISIBLE);
        } else {
            isPopState = true;
            add_shopping_top.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.iv_actionbar_left)
    public void back() {
        onBackPressed();
    }

    //清空购物车
    @OnClick(R.id.tv_del)
    public void clearGwc() {
        // Builds a centered confirmation dialog that closes on an outside tap; cancel only
        // dismisses it.
        final Dialog dialog = new Dialog(this, R.style.dialog_style);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.clear_shoppingcar_dialog, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_notice_cancel);
        TextView sure = (TextView) dialog.findViewById(R.id.tv_notice_sure);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  清空购物车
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
                                // The cart is reloaded and the dialog closed whatever status comes
                                // back; on a network error the dialog stays open.
                                gwcListData();
                                dialog.dismiss();

                            }
                        });

                Log.i("清空用户购物车", GetRequest.Path);

            }
        });
        dialog.show();


    }

    @OnClick(R.id.btn_go_pay)
    public void go_Pay() {
        // Without a stored user id, opens the login screen with a scene transition instead of
        // submitting the cart.
        if (SPUtils.getUserID() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else {

            // Product ids and quantities are joined with a trailing comma in matching order, e.g.
            // products 5 and 9 with quantities 2 and 1 give "5,9," and "2,1,". The server has to
            // pair them by position. The cart line ids are collected alongside for car_id.
            StringBuilder child_ids = new StringBuilder();
            StringBuilder car_ids = new StringBuilder();
            StringBuilder childNums = new StringBuilder();
            // One pass keeps the three lists in the same order as gwcBeanList.
            for (int i = 0; i < gwcBeanList.size(); i++) {
                child_ids.append(gwcBeanList.get(i).getProduct_id()).append(",");
                car_ids.append(gwcBeanList.get(i).getId()).append(",");
                childNums.append(gwcBeanList.get(i).getNumber()).append(",");
            }

            // The whole cart is submitted through the same add-to-cart endpoint used for single
            // items, with the comma-joined lists as childid and num and shop id 12.
            OkHttpUtils
                    .get()
                    .tag(this)
                    .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/ShopCar/?")
                    .addParams("childid", child_ids.toString())
                    .addParams("type", "0")
                    .addParams("num", childNums.toString())
                    .addParams("shop_id", "12")
                    .addParams("source", "Android")
                    .addParams("user_id", SPUtils.getUserID())
                    .build()
                    .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            // This callback and the success branch use the application context;
                            // the order screen is started from this activity with startActivity.
                            ToastUtils.showShortToast(MyApp.context, e.getMessage());

                        }

                        @Override
                        public void onResponse(AddShoppingCarBean response, int id) {
                            // Only status "10000" opens the order screen; any other status shows
                            // the server message.
                            if (response != null) {
                                if (response.getStatus().equals("10000")) {

                                    ToastUtils.showShortToast(MyApp.context, "添加成功");

                                    // The order screen gets from "2", shop_id 12 as an int, an
                                    // empty address, a fixed store name and fixed coordinates
                                    // passed as strings.
                                    Intent intent = new Intent(MyApp.context, StoreOrderListActivity.class);
                                    intent.putExtra("from", "2");
                                    intent.putExtra("shop_id", 12);
                                    intent.putExtra("shop_address", "");
                                    intent.putExtra("shop_name", "演示门店");
                                    intent.putExtra("storeLatitude", "22.500000");
                                    intent.putExtra("storeLongitude", "114.000000");
                                    // The comma-joined cart line ids are passed on to the order
                                    // screen as car_id.
                                    intent.putExtra("car_id", car_ids.toString());
                                    startActivity(intent);

                                } else {
                                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                                }
                            }
                        }
                    });

            Log.i("添加购物车", GetRequest.Path);

        }

    }


}
