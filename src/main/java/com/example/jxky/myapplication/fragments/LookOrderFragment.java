/*
 * Shows the signed-in user's orders in a tabbed, pull-to-refresh list and carries out the actions
 * offered on each order. A tab sets the query value in orderType, Refresh and LoadMore fetch pages
 * of ten orders into beanList, and DataHelper flattens those orders into header, item and footer
 * rows for OrderAdapter. The adapter's click callbacks pass an order's position back, and the
 * handlers use it to index beanList, so beanList must match the rows on screen. Cancelling,
 * finishing, paying from balance and changing shop or date each call the server, then refresh the
 * list or open another screen. The shop-and-date flow keeps its state in orderid, shopId and time
 * across a popup, a date picker and a store-picking activity.
 */
package com.example.jxky.myapplication.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.example.jxky.myapplication.Adapter.OrderAdapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.jxky.myapplication.View.PopWindow.CancelOrderPop;
import com.example.jxky.myapplication.View.PopWindow.ChoseShopPop;
import com.example.jxky.myapplication.uis_1.BaseStoreActivity;
import com.example.jxky.myapplication.uis_1.EvaluationActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Order.OrderSuccessActivity;
import com.example.jxky.myapplication.uis_1.Order_Xq_Activity;
import com.example.jxky.myapplication.uis_1.QRActivity;
import com.example.jxky.myapplication.uis_1.RefundPackage.RefundXq2Activity;
import com.example.jxky.myapplication.uis_1.ShoppingCarActivity;
import com.example.jxky.myapplication.uis_2.map.MapActivity;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.New.CheckPayTypeSelectorPageBean;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderFooter;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderHeader;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderItem;
import com.example.mylibrary.HttpClient.Bean.WeChatPayBean;
import com.example.mylibrary.HttpClient.Bean.orderStatusBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;
import com.my.views.library.PulltorefreshRecyclerView.callback.PullToRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

public class LookOrderFragment extends BaseFragment{

    /**
     * Icon shown above the empty-list text; initRecy reads it, so it must be bound before initRecy
     * runs.
     */
    @BindDrawable(R.drawable.empty_gwc) Drawable drawable;
    @BindView(R.id.tv_actionbar_title) TextView tv_title;
    @BindView(R.id.tv_actionbar_back) TextView tv_back;
    @BindView(R.id.recy_order) PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.tablayout_order) TabLayout tablayout;
    @BindView(R.id.order_parent) LinearLayout parent;
    /**
     * Created in initRecy; the click callbacks registered on it drive every per-order action in
     * this fragment.
     */
    private OrderAdapter adapter;
    /**
     * Order id remembered by click2 for the shop-and-date popup; upload sends it, and the detail
     * screen opened on success receives it.
     */
    private String orderid;
    /**
     * Handed to the adapter when it is created; later pages reach the adapter through adapter.add,
     * not through this list.
     */
    private List<Object> resultList = new ArrayList<>();
    /**
     * Tab to show first; initData sets it to 0, which maps to the all-orders query.
     */
    private int index;
    /**
     * Value sent as the m parameter of the list request; createMethod sets it, and Refresh and
     * LoadMore both read it.
     */
    private String orderType;
    /**
     * Raw orders in server order. Positions passed back by the adapter index this list, so it is
     * replaced on refresh and appended to on load-more, never reordered.
     */
    private List<orderStatusBean.DataBean> beanList = new ArrayList<>();
    /**
     * Page number LoadMore will request next; Refresh resets it to 0 and each non-empty response
     * advances it.
     */
    private int pager;
    /**
     * Shop id for the shop-and-date popup; set from click2 and replaced by the store picked in
     * onActivityResult.
     */
    private String shopId;
    /**
     * Expected service time for the popup and the upload; set from click2, then overwritten when a
     * date is picked.
     */
    private String time;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_look_orderctivity;
    }

    @Override
    public void initData() {
        // The query type must be set before any Refresh builds its request; position 0 yields the
        // all-orders value.
        index = 0;
        createMethod(index);
        tv_title.setText("我的订单");
        tv_back.setVisibility(View.GONE);
        initTab();
        initRecy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches page 0 on every resume, so the list reflects changes made on the payment,
        // detail or evaluation screens opened from here.
        Refresh();
    }

    /**
     * Sets up the list, its empty view, the pull callbacks and the handlers for each order's
     * buttons, which branch on the order's status text.
     */
    private  void initRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        adapter = new OrderAdapter(MyApp.getInstance(), resultList);
        // The empty view is built in code: a full-size frame holding a centered label with the
        // icon drawn above its text.
        FrameLayout frameLayout = new FrameLayout(MyApp.getInstance());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        TextView tv = new TextView(MyApp.getInstance());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null,drawable,null,null);
        layoutParams.gravity = Gravity.CENTER;
        tv.setText("您还没有相关订单");
        tv.setCompoundDrawablePadding(10);
        tv.setLayoutParams(layoutParams);
        frameLayout.addView(tv);
        recyclerView.setEmptyView(frameLayout);
        recyclerView.setAdapter(adapter);
        recyclerView.displayLastRefreshTime(true);
        // Pull-down starts over from page 0; pull-up asks for the page held in pager.
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }
            @Override
            public void onLoadMore() {
                LoadMore();
            }
        });
        adapter.setTextClickListener(new OrderAdapter.TextClickListener() {
            @Override
            public void click1(String status, int index, String Order_id, String Order_seqno, double price, String aid,String service_code, String shop_id) {
                if(!"已取消".equals(status)&&!"已完成".equals(status)){
                    if("待付款".equals(status)){
                        checkPayBalanceType(Order_seqno,shop_id,Order_id);//是否余额支付
                    } else if("待服务".equals(status)){
                        Intent intent = new Intent(MyApp.getInstance(), QRActivity.class);
                        intent.putExtra("Service_code",service_code);
                        startActivity(intent);
                    }else if("服务中".equals(status)){
                        FinshOrder(index);
                    }else if("待评价".equals(status)){
                        Intent intent = new Intent(MyApp.getInstance(), EvaluationActivity.class);
                        // index is the order's position in beanList, so the full raw order is
                        // passed to the evaluation screen.
                        intent.putExtra("bean",(Serializable)beanList.get(index));
                        startActivity(intent);
                    }else if("退款中".equals(status)||"完成退款".equals(status)||"已撤销退款".equals(status)||"2".equals(status)){
                        Intent intent = new Intent(MyApp.getInstance(), RefundXq2Activity.class);
                        intent.putExtra("order_ids",aid);
                        startActivity(intent);
                    }
                }else{
                    showDeletPop(index);
                }
            }
            @Override
            public void click2(String status, int position,String Order_seqno,double pay,String aid,String service_code, String shopName, String shopIds, String date) {
                if("待付款".equals(status)||"待评价".equals(status)){
                    showDeletPop(position);
                }else if("待服务".equals(status)){
                    shopId=shopIds;
                    time=date;
                    orderid = aid;
                    PopWindow(shopName,date);
                }
            }

            @Override
            public void click3(String status, int position,String Order_seqno,double pay,String aid,String service_code,String shopName, String shopIds, String date, String lat, String lon) {
                if("待付款".equals(status)){
                    Intent intent = new Intent(MyApp.getInstance(), QRActivity.class);
                    intent.putExtra("Service_code",service_code);
                    startActivity(intent);
                }else if("待服务".equals(status)){
                    Intent intent = new Intent(MyApp.getInstance(), MapActivity.class);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lon", lon);
                    intent.putExtra("shopAddress", shopName);
                    startActivity(intent);
                }
            }

            @Override
            public void click4(String childid, String num, String shopId, String type, String aid, int position) {
                Intent intent = new Intent(MyApp.getInstance(), Order_Xq_Activity.class);
                intent.putExtra("orderId", aid);
                intent.putExtra("EvaluateAndRefundBean", (Serializable) beanList.get(position));
                startActivity(intent);
            }
            @Override
            public void itemClick(String aid,int position) {
                Intent intent = new Intent(MyApp.getInstance(), Order_Xq_Activity.class);
                intent.putExtra("orderId", aid);
                intent.putExtra("EvaluateAndRefundBean", (Serializable) beanList.get(position));
                startActivity(intent);
            }
        });
    }


    private void initTab() {
        String[] tabTitles = {"全部","待付款","待服务","待评价","退款"};
        // Tab order must match the cases in createMethod, since the selected position is turned
        // straight into the query type.
        for (int i = 0;i<tabTitles.length;i++){
            tablayout.addTab(tablayout.newTab().setText(tabTitles[i]));
        }
            // The listener is added only after this selection, so setting the first tab does not
            // trigger a second request on top of the one from onResume.
            tablayout.getTabAt(index).select();
            tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Switching tabs changes orderType, then Refresh resets pager, so the new tab
                    // always starts at page 0.
                    createMethod(tab.getPosition());
                    Refresh();
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
    }

    /**
     * Flattens each order into one header, one item per child and one footer, all in one list. Two
     * orders with 3 and 1 children give 2 + 3 + 1 + 2 = 8 rows. The whole list is handed to the
     * adapter in one call, even when LoadMore has only appended a page.
     */
    private void DataHelper(List<orderStatusBean.DataBean> beanList) {
        List<Object> dataList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            orderStatusBean.DataBean xBean = beanList.get(i);
            OrderHeader headerBean = new OrderHeader();
            headerBean.setShopName(xBean.getShop_name());
            headerBean.setStatus(xBean.getStatus());
            dataList.add(headerBean);
            List<orderStatusBean.DataBean.ChildDataBean> childDataList = xBean.getChild_data();
            StringBuilder sb_childId = new StringBuilder();
            StringBuilder sb_num = new StringBuilder();
            // Also builds comma-terminated lists of product ids and quantities, in the same order,
            // for the footer; two children with products 12 and 34 and quantities 1 and 2 give
            // "12,34," and "1,2,".
            for (int j = 0; j < childDataList.size(); j++) {
                orderStatusBean.DataBean.ChildDataBean childBean = childDataList.get(j);
                OrderItem orderGoodsItem = new OrderItem();
                orderGoodsItem.setAid(childBean.getAid());
                // Every item of the order carries the order's index i, the same position the
                // handlers use to index beanList.
                orderGoodsItem.setPostion(i);
                orderGoodsItem.setOrder_buy_type(childBean.getOrder_buy_type());
                orderGoodsItem.setImg_url(childBean.getImg_url());
                orderGoodsItem.setProduct_title(childBean.getProduct_title());
                orderGoodsItem.setReal_price(childBean.getReal_price());
                orderGoodsItem.setQuantity(childBean.getQuantity());
                orderGoodsItem.setPoint(childBean.getPoint());
                orderGoodsItem.setReal_price(childBean.getReal_price());
                List<OrderItem.ZpDataBean> zpList = new ArrayList<>();
                // Gift entries of the child; the child's reduce title is copied into each gift's
                // add_time.
                for (int k = 0; k < childBean.getZp_data().size(); k++) {
                    orderStatusBean.DataBean.ChildDataBean.ZpDataBean zpData = childBean.getZp_data().get(k);
                    OrderItem.ZpDataBean zpDataBean = new OrderItem.ZpDataBean();
                    zpDataBean.setProduct_title(zpData.getProduct_title());
                    zpDataBean.setProduct_img(zpData.getProduct_img());
                    zpDataBean.setProduct_number(zpData.getProduct_number());
                    zpDataBean.setAdd_time(childBean.getReduce_title());
                    zpList.add(zpDataBean);
                }
                orderGoodsItem.setZp_data(zpList);
                sb_childId.append(childBean.getProduct_id()).append(",");
                sb_num.append(childBean.getQuantity()).append(",");
                dataList.add(orderGoodsItem);
            }
            OrderFooter footerBean = new OrderFooter();
            footerBean.setOrder_buy_type(xBean.getOrder_buy_type());
            // Parsed only when present and non-empty; otherwise the footer keeps its default
            // amount. A non-numeric value throws NumberFormatException inside the response
            // callback.
            if(xBean.getAmount_pay_able()!=null&&!"".equals(xBean.getAmount_pay_able())){
                footerBean.setAmount_pay_able(Double.parseDouble(xBean.getAmount_pay_able()));
            }
            footerBean.setNumber(xBean.getNumbers());
            footerBean.setStatus(xBean.getStatus());
            footerBean.setAmount_offset(xBean.getAmount_offset());
            footerBean.setOrder_seqno(xBean.getOrder_seqno());
            footerBean.setZje(xBean.getZje());
            footerBean.setZjf(xBean.getZjf());
            footerBean.setAid(xBean.getAid());
            footerBean.setIs_shop(xBean.getIs_shop());
            String pay_able = xBean.getAmount_pay_able();
            if(pay_able!=null&&!"".equals(pay_able)){
                footerBean.setAmount_pay_able(Double.valueOf(xBean.getAmount_pay_able()));
            }
            footerBean.setAmount_real(xBean.getAmount_real());
            footerBean.setService_code(xBean.getService_code());
            footerBean.setPayment_type(xBean.getPayment_type());
            footerBean.setShop_name(xBean.getShop_name());
            footerBean.setShop_id(xBean.getShop_id());
            footerBean.setExpect_time(xBean.getExpect_time());
            // The index i matches the order's position in beanList, the list the click handlers
            // index with the position they receive.
            footerBean.setIndex(i);
            footerBean.setChildId(String.valueOf(sb_childId));
            footerBean.setNum(String.valueOf(sb_num));
            footerBean.setLat(xBean.getCoordinate_Latitude());
            footerBean.setLon(xBean.getCoordinate_Longitude());
            dataList.add(footerBean);
        }
        adapter.add(dataList, true);
     }
    /**
     * Maps tab positions 0 to 4 to the server's order type values; any other position leaves
     * orderType as it was and returns it unchanged.
     */
    private String createMethod(int position) {
        switch (position) {
            case 0:
                orderType = "orderslist";
                break;
            case 1:
                orderType = "11";
                break;
            case 2:
                orderType = "22";
                break;

            case 3:
                orderType = "44";
                break;
            case 4:
                orderType = "55";
                break;
        }
        return orderType;
    }
    /**
     * Loads page 0 of the current tab with a page size of 10 and replaces beanList with the
     * result.
     */
    private void Refresh() {
        pager = 0;
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/orders.php?")
                .tag(this)
                .addParams("m", orderType)
                .addParams("userid", SPUtils.getUserID())
                .addParams("page", String.valueOf(pager))
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<orderStatusBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the refresh spinner stops; the rows already shown and
                        // beanList stay as they were.
                        recyclerView.setRefreshComplete();
                    }
                    @Override
                    public void onResponse(orderStatusBean response, int id) {
                        beanList = response.getData();
                        DataHelper(beanList);
                        recyclerView.setRefreshComplete();
                        // After page 0, pager becomes 1, so the first load-more asks for page 1.
                        pager++;
                        // A full page of 10 means more may exist, so load-more is enabled; 7
                        // orders mean the last page. With no orders both pull directions are
                        // turned off, and the empty view is left showing.
                        if(beanList.size()>0){
                            recyclerView.setPullRefreshEnabled(true);
                            if(beanList.size()==10){
                                recyclerView.setLoadingMoreEnabled(true);
                            }else {
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        }else {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.setPullRefreshEnabled(false);
                        }
                    }
                });
            Log.i("订单第一页", GetRequest.Path);
    }
    /**
     * Fetches the page held in pager for the current tab and appends it to beanList.
     */
    private void LoadMore() {
        Log.i("加载更多", ConstantUrl.baseUrl + "orders/orders.php?" + "m=" + orderType + "&userid=" + SPUtils.getUserID() + "&page=" + pager + "&pagesize=10");
                OkHttpUtils
                        .get()
                        .tag(this)
                        .url(ConstantUrl.baseUrl + "orders/orders.php?")
                        .addParams("m", orderType)
                        .addParams("userid", SPUtils.getUserID())
                        .addParams("page", String.valueOf(pager))
                        .addParams("pagesize", "10")
                        .build()
                        .execute(new GenericsCallback<orderStatusBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On failure pager is not advanced, so the next pull-up asks for
                                // the same page again.
                                recyclerView.setLoadMoreComplete();
                                ToastUtils.showShortToast(MyApp.context,"加载失败，请重试");
                            }
                            @Override
                            public void onResponse(orderStatusBean response, int id) {
                                List<orderStatusBean.DataBean> tempList = response.getData();
                                // The whole accumulated beanList is flattened again, not just the
                                // new page, so row positions keep matching beanList indexes. An
                                // empty page marks the load as failed and leaves pager unchanged.
                                if(tempList.size()>0){
                                    beanList.addAll(tempList);
                                    DataHelper(beanList);
                                    pager++;
                                    recyclerView.setLoadMoreComplete();
                                }else {
                                    recyclerView.setLoadMoreFail();
                                }
                            }
                        });
    }
    /**
     * Adds the given products to the shopping cart and opens the cart when the status is "1".
     * childid and num are the comma lists built in DataHelper; request errors are ignored.
     */
    private void AgainOrder(String childid, String num, String shopId, String type) {
                OkHttpUtils
                        .get()
                        .tag(this)
                        .url(ConstantUrl.baseUrl + "orders/action_orders_shoppingcars.php?m=add")
                        .addParams("childid", childid)
                        .addParams("num", num)
                        .addParams("shopid", shopId)
                        .addParams("type", type)
                        .addParams("userid", SPUtils.getUserID())
                        .build()
                        .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                               }
                            @Override
                            public void onResponse(BaseStringBean response, int id) {
                                if ("1".equals(response.getStatus())) {
                                    Intent intent = new Intent(MyApp.getInstance(), ShoppingCarActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
            Log.i("再来一单", GetRequest.Path);
    }
    /**
     * Shows the cancel popup at the bottom, raised by the navigation bar height when the device
     * has one so the bar does not cover it.
     */
    private void showDeletPop(final int position) {
        final CancelOrderPop cancelOrderPop = CancelOrderPop.getInstance(MyApp.getInstance());
        int NavigationBarHeight = DeviceUtil.getNavigationBarHeight(MyApp.getInstance());
        if (DeviceUtil.checkDeviceHasNavigationBar(MyApp.getInstance())) {
           cancelOrderPop.showAtLocation(parent, Gravity.BOTTOM, 0, NavigationBarHeight);
        } else {
            cancelOrderPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        cancelOrderPop.setOnClickCancle(new CancelOrderPop.onClickCancleOrder() {
            @Override
            public void cancle(String s) {
                // position must still index the order the user tapped; a Refresh in between
                // replaces beanList.
                List<orderStatusBean.DataBean.ChildDataBean> lists = beanList.get(position).getChild_data();
                StringBuilder sb1 = new StringBuilder();
                // Sends the child record ids of the order as a comma-terminated list such as
                // "5,6,", along with the reason the popup returns.
                for (int i = 0; i < lists.size(); i++) {
                    String id1 = lists.get(i).getId();
                    sb1.append(id1).append(",");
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
                                // Status "1" reloads from page 0 so the cancelled order's new
                                // state shows; any other status shows the server's message, and
                                // request errors are silent.
                                if ("1".equals(response.getStatus())) {
                                    Refresh();
                                } else {
                                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                                }
                            }
                        });
            }
        });
    }
    /**
     * Asks the server how an awaiting-payment order can be paid. Status "10000" with is_open
     * "open" opens the payment screen with the balance flag set; any other is_open value opens the
     * balance confirmation dialog. "10001" shows the server's message, and other statuses or
     * errors do nothing.
     */
    private void checkPayBalanceType(final String order_seqno,final String shop_id,final String Order_id) {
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
                            // The amount comes from this response, not from the price the adapter
                            // passed to click1, so the screen shows the server's figure.
                            final double price = response.getData().getAmount_pay_able();
                            if ("open".equals(state)) {
                                Intent intent = new Intent(MyApp.context, WXPayEntryActivity.class);
                                intent.putExtra("order_seqno",order_seqno);
                                intent.putExtra("version",2);
                                intent.putExtra("goods_price", price + "");
                                intent.putExtra("order_id", order_seqno);
                                intent.putExtra("shop_id", shop_id);
                                intent.putExtra("is_balance","1");
                                startActivity(intent);

                            } else {
                               showAlertDialog(order_seqno,String.valueOf(price),shop_id);
                            }
                        } else if("10001".equals(response.getStatus())){
                            ToastUtils.showShortToast(MyApp.context, response.getMsg());
                        }
                    }
                });
            Log.i("是否余额支付",GetRequest.Path);
    }
    /**
     * Confirms a balance payment of price. Cancel only dismisses; on confirm the pay API is called
     * with the balance flag set, and the success screen opens only on status "10000".
     */
    private void showAlertDialog(final String order_seqno,final String price,final String shop_id) {
           final AlterDialogFragment dialogFragment = new AlterDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "本次会员卡余额充足,成功抵扣"+price+"元,实际支付0元,确认购买?");
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getFragmentManager(), "balance");
            dialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
                @Override
                public void cancle() {
                    dialogFragment.dismiss();
                }

                @Override
                public void sure() {
                    OkHttpUtils
                            .get()
                            .tag(this)
                            .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Order_Pay/OrderPayApi?")
                            .addParams("order_seqno",order_seqno)
                            .addParams("user_id", SPUtils.getUserID())
                            .addParams("pay_type","WxPay")
                            .addParams("pay_device","1")
                            .addParams("source","Android")
                            .addParams("is_balance","1")
                            .build()
                            .execute(new GenericsCallback<WeChatPayBean>(new JsonGenericsSerializator()) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                }
                                @Override
                                public void onResponse(WeChatPayBean response, int id) {
                                    if ("10000".equals(response.getStatus())) {
                                        Intent intent = new Intent(MyApp.context, OrderSuccessActivity.class);
                                        intent.putExtra("goods_price", price);
                                        intent.putExtra("pay_type", "余额支付");
                                        intent.putExtra("order_id", order_seqno);
                                        intent.putExtra("shop_id", shop_id);
                                        startActivity(intent);
                                        // The dialog is dismissed only on success; on error or
                                        // another status it stays open and can be confirmed again.
                                        dialogFragment.dismiss();
                                    }
                                }
                            });
                    Log.i("余额支付",GetRequest.Path);
                }
            });

     }
    /**
     * Asks for confirmation, then marks every child of the order at position as finished and
     * reloads on status "1". Failures of any kind show the same network-error toast.
     */
    public void FinshOrder(final int position) {
            final AlterDialogFragment alterDialogFragment = new AlterDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "您是否要确定完成服务");
            alterDialogFragment.setArguments(bundle);
            alterDialogFragment.show(getFragmentManager(), "Order");
            alterDialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
                @Override
                public void cancle() {
                    alterDialogFragment.dismiss();
                }

                @Override
                public void sure() {
                    // Dismissed before the request, so the dialog is gone whatever the request's
                    // outcome.
                    alterDialogFragment.dismiss();
                    StringBuilder sb = new StringBuilder();
                    List<orderStatusBean.DataBean.ChildDataBean> childList = beanList.get(position).getChild_data();

                    // Builds the same comma-terminated child id list as the cancel flow, for
                    // example "5,6,".
                    for (int i = 0; i < childList.size(); i++) {
                        String id = childList.get(i).getId();
                        sb.append(id).append(",");
                    }
                    OkHttpUtils
                            .post()
                            .url(ConstantUrl.baseUrl + "orders/orders.php?m=type_dete")
                            .tag(this)
                            .addParams("order_ids",String.valueOf(sb))
                            .build()
                            .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtils.showShortToast(MyApp.context, "网络异常,请重试");
                                }
                                @Override
                                public void onResponse(BaseStringBean response, int id) {
                                    if ("1".equals(response.getStatus())) {
                                        Refresh();
                                    } else {
                                        ToastUtils.showShortToast(MyApp.context, "网络异常,请重试");
                                    }
                                }
                            });
                }

            });

    }
    /**
     * Opens the popup for changing an order's shop or date, built anew from name and date on each
     * call. choseShop leaves for the store picker, and onActivityResult reopens this popup with
     * the chosen store. upload sends the fields orderid, time and shopId as they stand at that
     * moment.
     */
    private void PopWindow(final String name, final String date) {
            final ChoseShopPop csp = new ChoseShopPop(MyApp.getInstance(), name, date);
            int NavigationBarHeight = DeviceUtil.getNavigationBarHeight(MyApp.getInstance());
            // Same bottom placement as the cancel popup, raised above a navigation bar when
            // present.
            if (DeviceUtil.checkDeviceHasNavigationBar(MyApp.getInstance())) {
                csp.showAtLocation(parent, Gravity.BOTTOM, 0, NavigationBarHeight);
            } else {
                csp.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
            csp.setUploadInfor(new ChoseShopPop.UploadInfor() {
                @Override
                public void choseShop() {
                    Intent intent = new Intent(MyApp.getInstance(), BaseStoreActivity.class);
                    intent.putExtra("skill", "");
                    // Request code 101 is the one onActivityResult checks before reading the
                    // picked store.
                    startActivityForResult(intent, 101);
                }
                @Override
                public void upload() {
                    // fran_tech is sent empty; franchisee_id carries shopId, which is either the
                    // order's own shop or the one picked in the store screen.
                    OkHttpUtils
                            .get()
                            .url(ConstantUrl.baseUrl + "PAY/action_orders_s.php?m=shop_upload")
                            .addParams("order_id", orderid)
                            .addParams("userid", SPUtils.getUserID())
                            .addParams("expect_time", time)
                            .addParams("fran_tech", "")
                            .addParams("franchisee_id", shopId)
                            .build()
                            .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtils.showShortToast(MyApp.getInstance(), "网络异常，请重试");
                                }
                                @Override
                                public void onResponse(BaseStringBean response, int id) {
                                    String status = response.getStatus();
                                    // On status "1" the order detail opens and the popup closes;
                                    // otherwise the popup stays open for another try.
                                    if ("1".equals(status)) {
                                        Intent intent = new Intent(MyApp.getInstance(), Order_Xq_Activity.class);
                                        intent.putExtra("orderId", orderid);
                                        startActivity(intent);
                                        csp.dismiss();
                                    } else {
                                        ToastUtils.showShortToast(MyApp.getInstance(), "网络异常，请重试");
                                    }
                                }
                            });
                }

                @Override
                public void choseDate(final TextView tv) {
                    // The picker starts on today's date in the device's default time zone.
                    Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear counts from 0, hence the + 1; month index 2 and day 5
                            // are shown as "-3-5", with no zero padding.
                            tv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            // The picked date is kept in the field time, which upload sends and a
                            // reopen after choosing a shop uses.
                            time = tv.getText().toString() + " 00:00:00";
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                }
            });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick with request code 101 is handled; any other result is ignored.
        // Reading mdID assumes the store screen returns it under that key.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
             shopId = data.getStringExtra("mdID");
            String name = data.getStringExtra("name");
            // Reopens the popup with the picked store's name and the current time value, so a date
            // chosen before leaving is kept.
            PopWindow(name, time);
        }
    }

}
