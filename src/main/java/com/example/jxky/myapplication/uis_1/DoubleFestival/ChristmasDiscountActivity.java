/*
 * Shows a Christmas discount product grid loaded page by page from the server, plus a collapsible
 * cart panel filled by a separate cart request. doBusiness starts the first page request, builds
 * the cart adapter, fetches the cart and attaches the scroll listener. Adding, decrementing or
 * clearing a cart line each sends a request, and the success handler calls gwcListData to reload
 * the cart. Product state lives in listBeen and adapter; cart state lives in gwcBeanList,
 * gwcSaveBean and total_price, which the network callbacks overwrite. Checkout joins the cart
 * lines into comma lists, submits them and then opens the order screen.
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

public class ChristmasDiscountActivity extends MyBaseAcitivity {


    @BindView(R.id.ns_activity)
    NestedScrollView nestedScrollView;

    @BindView(R.id.recy_gq)
    RecyclerView recy_gq;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;


    @BindView(R.id.tv_count_price)
    TextView tv_count_price;
    @BindView(R.id.btn_go_pay)
    TextView btn_go_pay;
    @BindView(R.id.ll_gwc)
    LinearLayout ll_gwc;
    @BindView(R.id.tv_pop_top)
    TextView tv_pop_top;
    @BindView(R.id.tv_goods_amount)
    TextView tv_goods_amount;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.recy_selector)
    RecyclerView recy_gwc;
    @BindView(R.id.add_shopping_top)
    FrameLayout add_shopping_top;
    @BindView(R.id.iv_gwc)
    ImageView iv_gwc;
    @BindView(R.id.iv_activity_bg)
    ImageView iv_activity_bg;

    /**
     * Replaced by the first page response before initRecy builds the grid adapter over it.
     * LoadMore appends later pages through adapter.add rather than writing this field.
     */
    private List<DoubleFestivalBean.DataBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Stays null until the first page response reaches initRecy.
     */
    private CommonAdapter<DoubleFestivalBean.DataBean.ListBean> adapter;

    /**
     * Created in initdialogList, before gwcListData is first called, so each cart response has an
     * adapter to push its lines into.
     */
    private DFShoppingCarListAdapter shoppingCarListAdapter;
    /**
     * Holds the latest cart payload, which is read for the discount amount shown in tv_pop_top.
     */
    private ShoppingCarListBean.DataBean gwcSaveBean;
    /**
     * Starts at zero by default. getData requests page "0" directly, and LoadMore increments
     * before it sends, so the first scroll to the bottom asks for page 1, the next for page 2, and
     * so on.
     */
    private int page;

    /**
     * total_price is reset and recomputed from the full cart list on every cart response. It is
     * not adjusted incrementally.
     */
    private double total_price,total_save_price;
    private boolean isPopState =true;//true：收起弹窗，false：展开弹窗
    private List<DoubleFestivalBean.DataBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Replaced with the server's list on every cart response. go_Pay later reads it to build the
     * checkout request.
     */
    private List<ShoppingCarListBean.DataBean.ListBean> gwcBeanList = new ArrayList<>();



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
     * Order matters here: initdialogList must create shoppingCarListAdapter before gwcListData can
     * deliver a response that calls add on it.
     */
    @Override
    public void doBusiness(Context mContext) {
        getData();
        initdialogList();
        gwcListData();
        initNestedScrollView();
    }



    /**
     * 获取列表数据
     */
    private void getData(){

        // Fetches the first page of ten Christmas items. Errors are ignored, so on failure the
        // title, background and grid simply stay empty.
        OkHttpUtils
                .get().tag(this)
                .url(ConstantUrl.newbaseUrl+ "/mobile_index.php/findout/Double_Festival/Double_list?")
                .addParams("activity_type","Christmas")
                .addParams("page","0")
                .addParams("pagesize","10")
                .build().execute(new GenericsCallback<DoubleFestivalBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(DoubleFestivalBean response, int id) {

                // Status is compared as an int here, while the cart endpoints compare it as the
                // string "10000".
                if (response.getStatus() == 10000) {

                    if (response.getData() != null ) {

                        tv_title.setText(response.getData().getBackground().getTitle());
                        // The server colour arrives without a leading '#', so one is prepended.
                        // Color.parseColor throws IllegalArgumentException if the result is not a
                        // valid colour string.
                        nestedScrollView.setBackgroundColor(Color.parseColor("#"+response.getData().getBackground().getColor()));
                        Glide.with(MyApp.context).load(response.getData().getBackground().getImg_url()).into(iv_activity_bg);

                        // The grid is only built once data exists, so initRecy captures this list
                        // as the adapter's backing data.
                        listBeen = response.getData().getList();
                        initRecy();
                    }

                }
            }
        });

        Log.i("双节活动页面数据",GetRequest.Path);
    }



    /**
     * 监听ns滑动
     */
    private void initNestedScrollView() {

        // Fires on every scroll step. Only the exact top and exact bottom positions are acted on.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //  判断是否到顶
                if (scrollY==0){
                    Log.i(TAG, "TOP SCROLL");
                }
                //  判断是否滑到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())){
                    LoadMore();
                    Log.i(TAG, "BOTTOM SCROLL");
                }
            }
        });
    }


    /**
     * Two-column grid with spacing. It is called from the first page response.
     */
    private void initRecy() {
        recy_gq.setLayoutManager(new GridLayoutManager(this,2));
        recy_gq.addItemDecoration(new SpaceItemDecoration(10,2));
        // For each item, convert loads the image, sets the title and a price with the yen sign,
        // and wires two clicks: the add button puts one unit in the cart, and the image opens the
        // detail screen.
        adapter = new CommonAdapter<DoubleFestivalBean.DataBean.ListBean>(ChristmasDiscountActivity.this,R.layout.gridview_doublefestival,listBeen) {
            @Override
            protected void convert(ViewHolder holder, final DoubleFestivalBean.DataBean.ListBean listBean, int position) {

                DpPXUtil.dip2px(mContext,176);

                ImageView iv = holder.getView(R.id.iv_history_goods);

                Glide.with(mContext).load(listBean.getProduct_img()).into(iv);
                holder.setText(R.id.tv_history_goods_name,listBean.getTitle());

                TextView tv_price = holder.getView(R.id.tv_history_goods_pice);
                // &#165; is the yen/yuan sign entity, and the price is wrapped in <big> so
                // Html.fromHtml enlarges it.
                tv_price.setText(Html.fromHtml("&#165;<big>"+listBean.getSeal_price()+"</big>"));

                TextView tv_add_gwc = holder.getView(R.id.tv_add_gwc);

                tv_add_gwc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the item's own product id and shop id, unlike the cart panel's add
                        // button, which passes a fixed shop id.
                        addShoppingCar(listBean.getProduct_id(),listBean.getShop_id());

                    }
                });

                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The detail screen receives type 0, store "new" and the goods id
                        // converted to a string.
                        Intent intent = new Intent(mContext, GodsXqActivity.class);
                        intent.putExtra("type",0);
                        intent.putExtra("store","new");//标识是新型门店
                        //获取商品详情id
                        intent.putExtra("godsId",""+listBean.getGoods_id());//传商品id
                        startActivity(intent);

                    }
                });

            }
        };
        recy_gq.setAdapter(adapter);
    }




    /**
     * Adds num 1 of the given product for the stored user id. On status "10000" it toasts the
     * server message and reloads the cart. A transport error toasts the exception message, and any
     * other status is silent.
     */
    private void addShoppingCar(int proId,int shop_id) {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl+"mobile_index.php/shop/Shop_Car/ShopCar/?")
                .addParams("childid",""+proId)
                .addParams("type","0")
                .addParams("num","1")
                .addParams("shop_id",""+shop_id)
                .addParams("source","Android")
                .addParams("user_id",SPUtils.getUserID())
                .build().execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(ChristmasDiscountActivity.this,e.getMessage());
            }

            @Override
            public void onResponse(AddShoppingCarBean response, int id) {

                if (response.getStatus().equals("10000")){

                    ToastUtils.showShortToast(ChristmasDiscountActivity.this,response.getMsg());

                    //刷新购物车
                    gwcListData();

                }
            }
        });

        Log.i("添加购物车",GetRequest.Path);

    }




    /**
     * 购物车列表数据
     */

    private void gwcListData() {

        // Loads the cart for the stored user id and a fixed shop_id. Both branches replace
        // gwcBeanList, push it into the panel adapter with the flag true, and refresh the total
        // and the counters.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/shop/Shop_Car/Showproducts/?")
                .addParams("user_id",SPUtils.getUserID())
                .addParams("shop_id","12")
                .build().execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ShoppingCarListBean response, int id) {

                if (response.getStatus().equals("10000")){

                    gwcSaveBean = response.getData();

                    if (response.getData().getList().size()!=0){

                        gwcBeanList = response.getData().getList();

                        shoppingCarListAdapter.add(gwcBeanList,true);

                        // Sums price times quantity per line through DoubleUtil.sum. For example,
                        // lines "19.9"×2 and "5"×1 give 39.8 + 5 = 44.8. A non-numeric seal_price
                        // makes Double.parseDouble throw NumberFormatException.
                        total_price = 0;
                        for (int i=0;i< gwcBeanList.size();i++){
                            //计算总价
                            total_price = DoubleUtil.sum(total_price , Double.parseDouble(gwcBeanList.get(i).getSeal_price())*gwcBeanList.get(i).getNumber());


                        }
                        tv_count_price.setText(Html.fromHtml("&#165;<big>"+total_price+"</big>"));
                        // Shows the number of cart lines, not the total quantity. For example,
                        // lines with quantities 2 and 1 show 2.
                        tv_goods_amount.setText(""+gwcBeanList.size());
                        tv_goods_num.setText(Html.fromHtml("已选<font color='#FC493C'>"+ gwcBeanList.size()+"</font>件商品"));


                    }else {

                        // The empty-cart branch still pushes the empty list so the panel clears.
                        // Because total_price is a double, the price reads "¥0.0".
                        gwcBeanList = response.getData().getList();

                        shoppingCarListAdapter.add(gwcBeanList,true);


                        total_price = 0;
                        tv_count_price.setText(Html.fromHtml("&#165;<big>"+total_price+"</big>"));
                        tv_goods_amount.setText(""+gwcBeanList.size());

                        gwcBeanList = response.getData().getList();
                        tv_goods_num.setText(Html.fromHtml("已选<font color='#FC493C'>"+ gwcBeanList.size()+"</font>件商品"));


                    }

                    //节省金额
                    tv_pop_top.setText("已为您节省"+gwcSaveBean.getDiscount_amount()+"元");



                }
            }
        });

        Log.i("购物车列表数据",GetRequest.Path);

    }




    /**
     * 弹窗列表
     */
    private void initdialogList() {

        // Built over the initial empty list. Later cart responses reassign gwcBeanList and hand
        // the new list to add instead of mutating this one.
        shoppingCarListAdapter = new DFShoppingCarListAdapter(this, gwcBeanList);
        recy_gwc.setLayoutManager(new LinearLayoutManager(this));
        recy_gwc.setAdapter(shoppingCarListAdapter);

        // The adapter's plus button adds one more unit through addShoppingCar with a fixed shop
        // id. Its minus button goes to updateNumber.
        shoppingCarListAdapter.setLoadListener(new DFShoppingCarListAdapter.LoadListener() {

            @Override
            public void add(ShoppingCarListBean.DataBean.ListBean listBean) {

                addShoppingCar(listBean.getProduct_id(),12);

            }

            @Override
            public void subtract(ShoppingCarListBean.DataBean.ListBean listBean) {

                updateNumber(listBean);
            }
        });

    }


    /**
     * 修改购物车上的商品数量
     */
    private void updateNumber(ShoppingCarListBean.DataBean.ListBean listBean) {

        // Sends the line's current quantity minus one as the new quantity. For example, a line
        // with number 3 sends number "2". On status "10000" it toasts the message and reloads the
        // cart.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/shop/Shop_Car/Number_update/?")
                .addParams("user_id",SPUtils.getUserID())
                .addParams("car_id",""+listBean.getId())
                .addParams("number",""+(listBean.getNumber()-1))
                .addParams("shop_id","12")
                .build().execute(new GenericsCallback<UpdateShoppingCarBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(UpdateShoppingCarBean response, int id) {

                if (response.getStatus().equals("10000")){

                    ToastUtils.showShortToast(ChristmasDiscountActivity.this,response.getMsg());

                    //刷新购物车
                    gwcListData();

                }

            }
        });

        Log.i("修改购物车数量",GetRequest.Path);

    }



    /**
     * Page is incremented before the request and is never rolled back, so a failed or empty page
     * is skipped on the next call.
     */
    private void LoadMore() {

        page ++;

        OkHttpUtils
                .get().tag(this)
                .url(ConstantUrl.newbaseUrl+ "/mobile_index.php/findout/Double_Festival/Double_list?")
                .addParams("activity_type","Christmas")
                .addParams("page",""+page)
                .addParams("pagesize","10")
                .build().execute(new GenericsCallback<DoubleFestivalBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(DoubleFestivalBean response, int id) {

                if (response.getStatus() == 10000) {

                    // A null or empty list leaves the grid unchanged. Non-empty pages are appended
                    // with flag false, whereas the cart uses true.
                    if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                        adapter.add(response.getData().getList(), false);
                    }

                }
            }
        });

        Log.i("加载更多",GetRequest.Path);


    }



    /**
     * 购物车列表
     */
    @OnClick(R.id.ll_gwc)
    public void gwcList(){

        // Toggles the cart panel. When isPopState is true the panel is shown and the flag flips to
        // false; when it is false the panel is hidden and the flag flips back.
        if (isPopState){
            isPopState = false;
            add_shopping_top.setVisibility(View.VISIBLE);

        }else {
            isPopState = true;
            add_shopping_top.setVisibility(View.GONE);
        }

    }


    /**
     * 返回
     */
    @OnClick(R.id.iv_actionbar_back)
    public void back(){

        // Delegates to the normal back handling, which by default finishes this activity.
        onBackPressed();

    }

    /**
     * 清空购物车
     */
    @OnClick(R.id.tv_clear_gwc)
    public void clearGwc(){

        // Confirmation dialog, centred and animated, that also closes on an outside touch. It is
        // built fresh on each click.
        final Dialog dialog = new Dialog(this, R.style.dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.clear_shoppingcar_dialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        TextView cancel = (TextView) dialog.findViewById(R.id.tv_notice_cancel);
        final TextView sure = (TextView) dialog.findViewById(R.id.tv_notice_sure);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        // Confirm sends the clear request. Any response, whatever its status, reloads the cart and
        // closes the dialog, while a transport error leaves the dialog open.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //清空购物车
                OkHttpUtils.get().tag(this)
                        .url(ConstantUrl.newbaseUrl+"mobile_index.php/shop/Shop_Car/ShopCar_dels/?")
                        .addParams("user_id",SPUtils.getUserID())
                        .addParams("shop_id","12")
                        .build().execute(new GenericsCallback<StoreBaseBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(StoreBaseBean response, int id) {

                        //刷新页面
                        gwcListData();



                        //关闭弹窗
                        dialog.dismiss();
                    }
                });

                Log.i("清空用户购物车",GetRequest.Path);

            }
        });

        dialog.show();

    }




    /**
     * Without a stored user id it opens login with a scene transition. Otherwise it resubmits
     * every cart line through the add endpoint and, on status "10000", opens the order screen.
     */
    @OnClick(R.id.btn_go_pay)
    public void go_Pay(){

        if (SPUtils.getUserID() == null) {
            //用户没有登录，跳转登录界面
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());

        }else {

            StringBuilder ids = new StringBuilder();
            StringBuilder childIds = new StringBuilder();
            StringBuilder numNEW = new StringBuilder();
            // Kept as a string for the request parameter, then parsed with Integer.parseInt for
            // the int shop_id extra.
            String storeId = "12";

            // Product ids and quantities are joined in the same order, each followed by a comma,
            // and the cart line ids are collected alongside for car_id. For example, products
            // 5×2 and 8×1 give childid "5,8," and num "2,1,". An empty cart sends empty strings.
            for (int i = 0;i<gwcBeanList.size();i++){

                ids .append(gwcBeanList.get(i).getId()).append(",");
                childIds .append(gwcBeanList.get(i).getProduct_id()).append(",");
                numNEW .append(gwcBeanList.get(i).getNumber()).append(",");
            }


            OkHttpUtils.get().tag(this)
                    .url(ConstantUrl.newbaseUrl+"mobile_index.php/shop/Shop_Car/ShopCar/?")
                    .addParams("childid",""+childIds.toString())
                    .addParams("type","0")
                    .addParams("num",""+numNEW.toString())
                    .addParams("shop_id",""+storeId)
                    .addParams("source","Android")
                    .addParams("user_id",SPUtils.getUserID())
                    .build().execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Toasts through the application context because this callback may outlive the
                    // activity.
                    ToastUtils.showShortToast(MyApp.context,e.getMessage());
                }

                @Override
                public void onResponse(AddShoppingCarBean response, int id) {

                    if (response!=null){

                        // A null response is ignored. A non-success status shows the server's
                        // message instead of opening the order screen.
                        if (response.getStatus().equals("10000")){

                            ToastUtils.showShortToast(MyApp.context,"添加成功");
                            // The order screen gets from "2", the parsed shop id, an empty
                            // address, and fixed name and coordinate strings for the store.
                            Intent intentOrder = new Intent(MyApp.context,StoreOrderListActivity.class);

                            intentOrder.putExtra("from","2");
                            intentOrder.putExtra("shop_id",Integer.parseInt(storeId));
                            intentOrder.putExtra("shop_address","");
                            intentOrder.putExtra("shop_name","示例商城官方旗舰店");
                            intentOrder.putExtra("storeLatitude","22.500000");
                            intentOrder.putExtra("storeLongitude","114.000000");

                            // The comma-terminated cart line ids are passed on as car_id so the
                            // order screen sees the lines just submitted.
                            intentOrder.putExtra("car_id",ids.toString());
                            startActivity(intentOrder);

                        }else {
                            ToastUtils.showShortToast(MyApp.context,response.getMsg());
                        }

                    }

                }
            });

            Log.i("添加购物车",GetRequest.Path);

        }

    }

}
