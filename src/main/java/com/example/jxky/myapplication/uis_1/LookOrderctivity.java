/*
 * Shows the current user's orders (user id from SPUtils) in a paged, pull-to-refresh list filtered
 * by a status tab. Each order can be paid, cancelled, deleted, reviewed, navigated to or opened in
 * detail. initParms reads the starting tab, and doBusiness turns it into orderStatus and builds
 * the tabs and the list. onResume then calls Refresh, which loads page 0, and later pages come
 * from LoadMore through the pager counter. createMethod has to set orderStatus before Refresh
 * runs, and the delete and cancel actions read their order from beanList. Paying goes through
 * checkPayBalanceType and then the WeChat pay screen or a balance-payment dialog, and a separate
 * popup picks a shop and a date and uploads them.
 */
package com.example.jxky.myapplication.uis_1;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.jxky.myapplication.View.PopWindow.CancelOrderPop;
import com.example.jxky.myapplication.View.PopWindow.ChoseShopPop;
import com.example.jxky.myapplication.uis_1.NewStore.Order.OrderSuccessActivity;
import com.example.jxky.myapplication.uis_1.OrderDetails.AllOrderDetailsActivity;
import com.example.jxky.myapplication.uis_2.map.MapActivity;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.New.AddShoppingCarBean;
import com.example.mylibrary.HttpClient.Bean.New.CheckPayTypeSelectorPageBean;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderInfroListBean;
import com.example.mylibrary.HttpClient.Bean.WeChatPayBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;
import com.my.views.library.PulltorefreshRecyclerView.callback.PullToRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * 查看订单: the order screen that the order shortcuts open, on the tab of the "index" extra (0 all,
 * 1 unpaid, 2 awaiting service, 3 awaiting review, 4 refund); the same list and buttons as
 * LooksOrderFragment, with a back button.
 */
public class LookOrderctivity extends MyBaseAcitivity {

    /**
     * Action-bar title view; doBusiness sets its text.
     */
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    /**
     * Five status tabs; the selected position decides orderStatus through createMethod.
     */
    @BindView(R.id.tablayout_order)
    TabLayout tablayout;
    /**
     * Order list with its own empty view and its refresh and load-more callbacks, set up in
     * initRecy.
     */
    @BindView(R.id.recy_order)
    PullToRefreshRecyclerView recyclerView;
    /**
     * Root layout; the cancel popup and the shop popup are shown at its bottom edge.
     */
    @BindView(R.id.order_parent)
    LinearLayout parent;
    /**
     * Image placed above the "no orders" text in the empty view.
     */
    @BindDrawable(R.drawable.empty_gwc)
    Drawable drawable;
    /**
     * Shop id from the shop picker's "mdID" result extra, sent as franchisee_id by the upload
     * request.
     */
    private String shopId;
    /**
     * Order id sent as order_id by the upload request and passed on as the "orderId" extra after a
     * successful upload.
     */
    private String orderid;
    /**
     * Chosen day as "year-month-day 00:00:00", set by the date picker. It is sent as expect_time
     * and passed back to the popup as its date after a shop is picked. It is null until a date is
     * picked.
     */
    private String time;

    /**
     * Number of the next page to request. Refresh resets it to 0 and each non-empty page adds one,
     * so LoadMore asks for the page after the last one received.
     */
    private int pager;
    /**
     * Server status filter for the current tab ("All", "stay_unpaid" and so on). Only createMethod
     * sets it, and Refresh and LoadMore both read it.
     */
    private String orderStatus;
    /**
     * Orders shown now. Refresh swaps in a new list object, LoadMore appends to it, and the delete
     * and cancel actions look orders up in it by index.
     */
    private List<OrderInfroListBean.DataBean.OrderListBean> beanList = new ArrayList<>();
    /**
     * Adapter for the order rows; Refresh and LoadMore push beanList into it.
     */
    private CommonAdapter<OrderInfroListBean.DataBean.OrderListBean> orderAdapter;
    /**
     * Starting tab position from the intent, used for both the first status and the first selected
     * tab.
     */
    private int index;

    @Override
    public void initParms(Bundle parms) {
        // When the extra is absent, the default 0 opens the "全部" tab.
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    public View bindView() {
        // No view is built in code here; the layout resource comes from bindLayout.
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_look_orderctivity;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The tab of the "index" extra gives the status of the first request, sent by onResume.
        createMethod(index);
        tv_title.setText("我的订单");
        initTab();
        initRecy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from payment, review or order details
        // reloads page 0 of the current tab. It also makes the first load, since doBusiness sends
        // no request itself.
        Refresh();
    }

    public void back() {
        // Leaves the screen the same way the system back key does.
        onBackPressed();
    }

    /**
     * Sets up the order list, its per-order buttons, the empty view and the pull-to-refresh and
     * load-more hooks.
     */
    private void initRecy() {
        // Rows stack vertically, with the application context given to the layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));

        orderAdapter = new CommonAdapter<OrderInfroListBean.DataBean.OrderListBean>(this,
                R.layout.order_info_item, beanList) {
            @Override
            protected void convert(com.example.baserecyclerview.base.ViewHolder holder,
                                   final OrderInfroListBean.DataBean.OrderListBean orderListBean, final int position) {
                // Shows the shop name and the server's status text, and that same status text then
                // picks the buttons below.
                holder.setText(R.id.tv_store_name, orderListBean.getFranchisee_name());
                holder.setText(R.id.tv_order_state, orderListBean.getOrder_status());
                final TextView tv_state_left = holder.getView(R.id.tv_check_service);
                final TextView tv_state_middle = holder.getView(R.id.tv_cancel_order);
                final TextView tv_state_right = holder.getView(R.id.tv_plank);
                // Each status picks the labels, colours and visibility of the three buttons. The
                // click listeners below choose their action from the button's current label, so a
                // label changed here must also be changed in the matching listener.
                if ("待付款".equals(orderListBean.getOrder_status())) {
                    tv_state_right.setText("立即付款");
                    tv_state_middle.setText("取消订单");
                    // Primary actions get white text on textview_border26; the service-code and
                    // confirm buttons below get dark text on textview_border34.
                    tv_state_right.setTextColor(Color.parseColor("#ffffff"));
                    tv_state_right.setBackground(getResources().getDrawable(R.drawable.textview_border26));
                    tv_state_right.setVisibility(View.VISIBLE);
                    tv_state_middle.setVisibility(View.VISIBLE);
                    tv_state_left.setVisibility(View.GONE);
                } else if ("待服务".equals(orderListBean.getOrder_status())) {
                    tv_state_right.setText("查看服务码");
                    tv_state_middle.setText("店铺导航");
                    tv_state_right.setTextColor(Color.parseColor("#2E2E2E"));
                    tv_state_right.setBackground(getResources().getDrawable(R.drawable.textview_border34));
                    tv_state_right.setVisibility(View.VISIBLE);
                    tv_state_middle.setVisibility(View.GONE);
                    tv_state_left.setVisibility(View.GONE);
                } else if ("服务中".equals(orderListBean.getOrder_status())) {
                    tv_state_right.setText("确认完成");
                    tv_state_right.setTextColor(Color.parseColor("#2E2E2E"));
                    tv_state_right.setBackground(getResources().getDrawable(R.drawable.textview_border34));
                    tv_state_right.setVisibility(View.VISIBLE);
                    tv_state_middle.setVisibility(View.GONE);
                    tv_state_left.setVisibility(View.GONE);
                } else if ("分批服务中".equals(orderListBean.getStatus())) {
                    tv_state_right.setText("确认订单");
                    tv_state_middle.setText("服务进度");
                    tv_state_left.setText("查看服务码");
                    tv_state_right.setTextColor(Color.parseColor("#ffffff"));
                    tv_state_right.setBackground(getResources().getDrawable(R.drawable.textview_border26));
                    // This is the only status that shows all three buttons.
                    tv_state_right.setVisibility(View.VISIBLE);

                    tv_state_middle.setVisibility(View.VISIBLE);
                    tv_state_left.setVisibility(View.VISIBLE);
                } else if ("待评价".equals(orderListBean.getOrder_status())) {
                    tv_state_right.setText("去评价");
                    tv_state_middle.setText("删除订单");
                    tv_state_right.setTextColor(Color.parseColor("#ffffff"));
                    tv_state_right.setBackground(getResources().getDrawable(R.drawable.textview_border26));
                    tv_state_right.setVisibility(View.VISIBLE);
                    tv_state_middle.setVisibility(View.VISIBLE);
                    tv_state_left.setVisibility(View.GONE);
                } else if (!"已取消".equals(orderListBean.getOrder_status()) &&
                        !"已完成".equals(orderListBean.getOrder_status()) &&
                        !"服务完成".equals(orderListBean.getOrder_status())) {
                    // Inside the outer test, only the refund states and "已评价" set buttons, and
                    // both show a single details button.
                    if ("申请退款中".equals(orderListBean.getOrder_status()) ||
                            "退款完成".equals(orderListBean.getOrder_status()) ||
                            "已撤销退款".equals(orderListBean.getOrder_status())
                            ) {
                        tv_state_right.setText("查看详情");
                        tv_state_right.setTextColor(Color.parseColor("#ffffff"));
                        tv_state_right.setBackground(getResources().getDrawable(R.drawable.textview_border26));
                        tv_state_right.setVisibility(View.VISIBLE);
                        tv_state_middle.setVisibility(View.GONE);
                        tv_state_left.setVisibility(View.GONE);

                    } else if ("已评价".equals(orderListBean.getOrder_status())) {
                        tv_state_right.setText("查看详情");
                        tv_state_right.setTextColor(Color.parseColor("#ffffff"));
                        tv_state_right.setBackground(getResources().getDrawable(R.drawable.textview_border26));
                        tv_state_right.setVisibility(View.VISIBLE);
                        tv_state_middle.setVisibility(View.GONE);
                        tv_state_left.setVisibility(View.GONE);
                    }
                } else {
                    // Cancelled, completed and service-completed orders get only a delete button.
                    tv_state_right.setText("删除订单");
                    tv_state_right.setTextColor(Color.parseColor("#ffffff"));
                    tv_state_right.setBackground(getResources().getDrawable(R.drawable.textview_border26));
                    tv_state_right.setVisibility(View.VISIBLE);
                    tv_state_middle.setVisibility(View.GONE);
                    tv_state_left.setVisibility(View.GONE);
                }

                // Views are recycled, so a new listener is set on every bind. The order bound to
                // the holder and its position are captured each time, and the action follows the
                // label set above.
                tv_state_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An unpaid order first asks the server whether the balance can pay for it
                        // before choosing a payment path.
                        if ("立即付款".equals(tv_state_right.getText().toString())) {
                            // The order's sequence number identifies it to the payment check, and
                            // the shop id and order id are turned into strings first.
                            checkPayBalanceType(orderListBean.getOrder_seqno(), String.valueOf(orderListBean.getFranchisee_id()),
                                    String.valueOf(orderListBean.getOrder_id()));
                        } else if ("查看服务码".equals(tv_state_right.getText().toString())) {
                            // The service-code screen gets the code, shop name, opening hours,
                            // shop image, reminder and address.
                            Intent intent = new Intent(MyApp.getInstance(), QRCodeActivity.class);
                            intent.putExtra("Service_code", orderListBean.getService_code());
                            intent.putExtra("shop_name", orderListBean.getFranchisee_name());
                            intent.putExtra("time", orderListBean.getShop_start_time() + "~" + orderListBean.getShop_end_time());
                            intent.putExtra("shopImagUrl", orderListBean.getShop_img());
                            intent.putExtra("reminder", orderListBean.getReminder());
                            intent.putExtra("address", orderListBean.getShop_address());
                            startActivity(intent);

                        } else if ("确认完成".equals(tv_state_right.getText().toString()) ||
                                "确认订单".equals(tv_state_right.getText().toString())) {

                        } else if ("去评价".equals(tv_state_right.getText().toString())) {
                            Intent intent = new Intent(MyApp.getInstance(), EvaluationActivity.class);
                            // The whole order bean goes as the "bean" extra, which an Intent
                            // accepts only for a Serializable or Parcelable object.
                            intent.putExtra("bean", orderListBean);
                            startActivity(intent);
                        } else if ("删除订单".equals(tv_state_right.getText().toString())) {
                            // Deletes at once through showDeletePop, using this row's adapter
                            // position.
                            showDeletePop(position);
                        } else if ("查看详情".equals(tv_state_right.getText().toString())) {
                            Intent intent = new Intent(MyApp.context, AllOrderDetailsActivity.class);
                            // The numeric order id becomes a string through the "" +
                            // concatenation.
                            intent.putExtra("order_id", "" + orderListBean.getOrder_id());
                            startActivity(intent);
                        }


                    }
                });
                // The middle button works the same way, keyed on its label: cancel, navigate or
                // delete.
                tv_state_middle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("取消订单".equals(tv_state_middle.getText().toString())) {
                            showCancelPop(position);
                        } else if ("店铺导航".equals(tv_state_middle.getText().toString())) {
                            Intent intent = new Intent(MyApp.getInstance(), MapActivity.class);
                            // The map screen gets the shop's latitude and longitude, and the
                            // "shopAddress" extra carries getFranchisee_name().
                            intent.putExtra("lat", orderListBean.getCoordinate_Latitude());
                            intent.putExtra("lon", orderListBean.getCoordinate_Longitude());
                            intent.putExtra("shopAddress", orderListBean.getFranchisee_name());
                            startActivity(intent);
                        } else if ("服务进度".equals(tv_state_middle.getText().toString())) {

                        } else if ("删除订单".equals(tv_state_middle.getText().toString())) {
                            // Same delete path as the right button.
                            showDeletePop(position);
                        }
                    }
                });
                // Only "查看服务码" is handled. The left button shows only for the batch-service
                // status.
                tv_state_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("查看服务码".equals(tv_state_left.getText().toString())) {
                            // Same extras as the right button's service-code branch.
                            Intent intent = new Intent(MyApp.getInstance(), QRCodeActivity.class);
                            intent.putExtra("Service_code", orderListBean.getService_code());
                            intent.putExtra("shop_name", orderListBean.getFranchisee_name());
                            // The start time comes first, then "~" and the end time, as on the
                            // right button.
                            intent.putExtra("time", orderListBean.getShop_start_time() + "~" + orderListBean.getShop_end_time());
                            intent.putExtra("shopImagUrl", orderListBean.getShop_img());
                            intent.putExtra("reminder", orderListBean.getReminder());
                            intent.putExtra("address", orderListBean.getShop_address());
                            startActivity(intent);
                        }
                    }
                });

                // Each order row holds its own nested list of products, and that adapter is
                // rebuilt on every bind.
                RecyclerView recy_goods = holder.getView(R.id.recy_goods);
                // Product rows stack vertically, using the outer adapter's mContext.
                recy_goods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                final List<OrderInfroListBean.DataBean.OrderListBean.OrderProductBean> orderProductBeen
                        = orderListBean.getOrder_product();
                // The product adapter works directly on the list returned by getOrder_product.
                CommonAdapter<OrderInfroListBean.DataBean.OrderListBean.OrderProductBean> adapter = new CommonAdapter
                        <OrderInfroListBean.DataBean.OrderListBean.OrderProductBean>(mContext, R.layout.order_goods_item, orderProductBeen) {
                    @Override
                    protected void convert(com.example.baserecyclerview.base.ViewHolder holder, final OrderInfroListBean.DataBean
                            .OrderListBean.OrderProductBean orderProductBean, final int position) {
                        // Each product row shows its title, photo, "数量:" with the quantity and "¥"
                        // with the real price; for example, quantity 2 and price 99 give "数量:2"
                        // and "¥99".
                        holder.setText(R.id.tv_goods_name, orderProductBean.getProduct_title());
                        ImageView iv_goods = holder.getView(R.id.iv_goods_photo);
                        // Glide loads the product image URL into the photo view.
                        Glide.with(mContext).load(orderProductBean.getProduct_img()).into(iv_goods);
                        holder.setText(R.id.tv_goods_num, "数量:" + orderProductBean.getQuantity());
                        holder.setText(R.id.tv_goods_price, "¥" + orderProductBean.getReal_price());

                    }
                };
                // Tapping any product opens the details screen for the whole order, not the
                // product.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent(MyApp.context, AllOrderDetailsActivity.class);
                        intent.putExtra("order_id", "" + orderListBean.getOrder_id());
                        startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
                recy_goods.setAdapter(adapter);

            }
        };

        // The adapter is attached first, and the empty view and refresh listener are then added to
        // the same list.
        recyclerView.setAdapter(orderAdapter);
        // Empty view: the drawable is centred with the "no orders" text under it, shown when the
        // list has no rows.
        FrameLayout frameLayout = new FrameLayout(MyApp.getInstance());
        // The empty-view container fills the whole list area.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams
                .MATCH_PARENT));
        TextView tv = new TextView(MyApp.getInstance());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The drawable in the second (top) slot sits above the text.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
        layoutParams.gravity = Gravity.CENTER;
        tv.setText("您还没有相关订单");
        // A 10 pixel gap separates the image from the text.
        tv.setCompoundDrawablePadding(10);
        tv.setLayoutParams(layoutParams);
        frameLayout.addView(tv);
        recyclerView.setEmptyView(frameLayout);
        // The list shows when it was last refreshed.
        recyclerView.displayLastRefreshTime(true);

        // Pull-down reloads from page 0. Pulling up past the end asks for the next page.
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {

            @Override
            public void onRefresh() {
                // The same reload as onResume, page 0 with the current orderStatus.
                Refresh();
            }

            @Override
            public void onLoadMore() {
                // LoadMore uses pager as the last successful page left it.
                LoadMore();

            }
        });
    }


    /**
     * Tab order must match the cases in createMethod: 0 all, 1 unpaid, 2 awaiting service, 3
     * awaiting review, 4 refund.
     */
    private void initTab() {
        // Five titles, so the valid tab positions are 0 to 4.
        String[] tabTitles = {"全部", "待付款", "待服务", "待评价", "退款"};
        for (int i = 0; i < tabTitles.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(tabTitles[i]));
        }
        // The tab is selected before the listener is attached, so this first selection sends no
        // extra request.
        tablayout.getTabAt(index).select();

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing tab sets orderStatus first and then reloads, so the request uses the
                // new status.
                int p = tab.getPosition();
                createMethod(p);
                Refresh();
            }

            // Unselect and reselect do nothing, so tapping the current tab again does not reload.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Maps a tab position to the order_status value the server expects. An index outside 0 to 4
     * keeps the previous status.
     */
    private String createMethod(int i) {
        // For example, index 2 sets "stay_service", so the first request asks for orders waiting
        // for service.
        switch (i) {
            case 0:
                orderStatus = "All";
                break;
            case 1:
                orderStatus = "stay_unpaid";
                break;
            case 2:
                orderStatus = "stay_service";
                break;
            case 3:
                orderStatus = "stay_comment";
                break;
            case 4:
                orderStatus = "stay_reimburse";
                break;
        }

        // Returns the field; the callers in this class use only its side effect on orderStatus.
        return orderStatus;

    }

    /**
     * Loads page 0 with a page size of 10 and replaces everything the adapter shows. pager then
     * points at the next page.
     */
    private void Refresh() {
        // Reset before the request is built, so it asks for page 0.
        pager = 0;
        // Same endpoint and parameters as LoadMore, except that the page is fixed at 0.
        OkHttpUtils.get().url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Orderlist/OrderList?")
                .tag(this)
                .addParams("user_id", SPUtils.getUserID())
                .addParams("order_status", orderStatus)
                .addParams("page", String.valueOf(pager))
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<OrderInfroListBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the refresh spinner stops, and the rows already shown
                        // stay.
                        recyclerView.setRefreshComplete();
                    }

                    @Override
                    public void onResponse(OrderInfroListBean response, int id) {
                        // beanList is replaced by the new page, and the load-more and
                        // delete/cancel calls index into it later.
                        beanList = response.getData().getOrder_list();
                        // The replace flag drops the old rows, so rows from the previous tab do
                        // not mix with the new ones.
                        orderAdapter.add(beanList, true);
                        recyclerView.setRefreshComplete();
                        // After page 0 arrives, pager becomes 1, the page LoadMore asks for next.
                        pager++;
                        // Load-more stays on only when a full page of 10 came back. For example,
                        // 23 orders load as 10, 10 and then 3, and the 3 turns it off. An empty
                        // result also turns pull-to-refresh off.
                        if (beanList.size() > 0) {
                            // Pull-down is turned back on whenever some orders came back.
                            recyclerView.setPullRefreshEnabled(true);
                            if (beanList.size() == 10) {
                                recyclerView.setLoadingMoreEnabled(true);
                            } else {
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        } else {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.setPullRefreshEnabled(false);
                        }

                    }
                });
        // Logs the static GetRequest.Path right after the request is built.
        Log.i("订单第一页", GetRequest.Path);


    }

    /**
     * Asks for page pager with the same status and page size, then appends the results to
     * beanList.
     */
    private void LoadMore() {

        Log.i("加载更多", ConstantUrl.baseUrl + "orders/orders.php?m=" + orderStatus + "&userid=" +
                SPUtils.getUserID() + "&page=" + pager + "&pagesize=" + 10);
        // Same endpoint, status and page size as Refresh, with the page taken from pager.
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Orderlist/OrderList?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("order_status", orderStatus)
                .addParams("page", String.valueOf(pager))
                .addParams("pagesize", "10")
                .build().execute(new GenericsCallback<OrderInfroListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The load-more footer is released on failure. pager is unchanged, so the next
                // pull asks for the same page again.
                recyclerView.setLoadMoreComplete();
                ToastUtils.showShortToast(MyApp.context,"加载失败，请重试");
            }

            @Override
            public void onResponse(OrderInfroListBean response, int id) {
                // tempList holds only the new page.
                List<OrderInfroListBean.DataBean.OrderListBean> tempList = response.getData().getOrder_list();
                // An empty page marks load-more as failed, and pager stays where it is.
                if (tempList.size() > 0) {
                    // Appended to the list Refresh stored, so indices in beanList stay in step
                    // with the rows.
                    beanList.addAll(tempList);
                    // The whole grown list is handed back to the adapter with the replace flag,
                    // not just the new rows.
                    orderAdapter.add(beanList, true);
                    // For example, after Refresh pager is 1. A second page of 10 sets it to 2, and
                    // the next pull asks for page 2.
                    pager++;
                    recyclerView.setLoadMoreComplete();
                } else {
                    // An empty page shows the footer's failure state.
                    recyclerView.setLoadMoreFail();
                }
            }
        });
    }

    /**
     * Sends the delete request straight away, with no confirmation step. beanList is read at
     * position - 1, so the position passed in is taken as one more than the list index.
     */
    private void showDeletePop(final int position) {
        // The delete request carries the order id, the user id and the source "Android".
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Orderlist/OrderDel?")
                .addParams("order_id", "" + beanList.get(position - 1).getOrder_id())
                .addParams("user_id", SPUtils.getUserID())
                .addParams("source", "Android")
                .build().execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
            // A failed delete shows no message and leaves the list as it is.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AddShoppingCarBean response, int id) {
                // "10000" is the success status. On success the list reloads from page 0, and
                // anything else shows the server's message.
                if ("10000".equals(response.getStatus())) {
                    Refresh();
                } else {
                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                }

            }
        });
        // Logs the last built request path, as Refresh does.
        Log.i("删除订单", GetRequest.Path);

    }

    /**
     * Opens the cancel-reason popup above the navigation bar when the device has one. The order is
     * looked up at position - 1 only once a reason is chosen.
     */
    private void showCancelPop(final int position) {
        // The cancel popup comes from CancelOrderPop.getInstance with the application context.
        final CancelOrderPop cancelOrderPop = CancelOrderPop.getInstance(MyApp.getInstance());
        // The height is read even on devices without a bar, but only the first branch uses it.
        int NavigationBarHeight = DeviceUtil.getNavigationBarHeight(MyApp.getInstance());
        if (DeviceUtil.checkDeviceHasNavigationBar(MyApp.getInstance())) {
            cancelOrderPop.showAtLocation(parent, Gravity.BOTTOM, 0, NavigationBarHeight);
        } else {
            cancelOrderPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        // The listener is set after the popup is shown, and cancle receives the reason picked in
        // it.
        cancelOrderPop.setOnClickCancle(new CancelOrderPop.onClickCancleOrder() {
            @Override
            public void cancle(String s) {
                OrderInfroListBean.DataBean.OrderListBean bean = beanList.get(position - 1);
                // The reason goes as return_reason; this request sends no user id.
                OkHttpUtils.get().url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Orderlist/OrderCancel?")
                        .addParams("order_id", "" + bean.getOrder_id())
                        .addParams("return_reason", s)
                        .build()
                        .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
                            // A failed cancel shows no message.
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(AddShoppingCarBean response, int id) {
                                // A successful cancel reloads page 0 so the order shows its new
                                // status.
                                if ("10000".equals(response.getStatus())) {
                                    Refresh();
                                } else {
                                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                                }
                            }
                        });
            }
        });
        // Runs as soon as the popup opens, before any cancel request has been built.
        Log.i("取消订单", GetRequest.Path);

    }


    /**
     * 是否余额支付
     *
     * @param order_seqno
     */
    private void checkPayBalanceType(final String order_seqno, final String shop_id, final String Order_id) {
        // Checks how the order should be paid. "open" in is_open goes to the WeChat pay screen.
        // Any other value offers to pay from the member balance.
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Order_Pay/Inspect_Order?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("order_seqno", order_seqno)
                .build()
                .execute(new GenericsCallback<CheckPayTypeSelectorPageBean>(new JsonGenericsSerializator()) {

                    // A failed check shows nothing, so the pay tap has no visible result.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CheckPayTypeSelectorPageBean response, int id) {
                        // "10000" means success and "10001" shows the server's message; any other
                        // status is ignored.
                        if ("10000".equals(response.getStatus())) {
                            String state = response.getData().getIs_open();
                            // price is a double, so it shows as text such as "25.0" in the intent
                            // and in the dialog.
                            double price = response.getData().getAmount_pay_able();
                            if ("open".equals(state)) {
                                //微信付款
                                Intent intent = new Intent(MyApp.context, WXPayEntryActivity.class);
                                // The sequence number is sent as both order_seqno and order_id,
                                // and version 2 and is_balance "1" go along to the pay screen.
                                intent.putExtra("order_seqno", order_seqno);
                                intent.putExtra("version", 2);
                                intent.putExtra("goods_price", "" + price);
                                intent.putExtra("order_id", order_seqno);
                                intent.putExtra("shop_id", shop_id);
                                intent.putExtra("is_balance", "1");
                                startActivity(intent);

                            } else {
                                //弹出框支付
                                showAlertDialog(order_seqno, String.valueOf(price), shop_id);
                            }
                        } else if ("10001".equals(response.getStatus())) {
                            // Shows the server's message for status "10001".
                            ToastUtils.showShortToast(MyApp.context, response.getMsg());
                        }

                    }
                });
        // Logs GetRequest.Path right after the check is sent.
        Log.i("是否余额支付", GetRequest.Path);
    }


    /*
        * 弹出框付款
        * */
    private void showAlertDialog(final String order_seqno, final String price, final String shop_id) {
        // A new dialog is built on each tap.
        final AlterDialogFragment dialogFragment = new AlterDialogFragment();
        Bundle bundle = new Bundle();
        // For example, price "25.0" gives "本次会员卡余额充足,成功抵扣25.0元,实际支付0元,确认购买?", which says the
        // balance covers the whole amount.
        String strShow = "本次会员卡余额充足," + "成功抵扣" + price + "元," + "实际支付0元,确认购买?";
        bundle.putString("title", strShow);
        dialogFragment.setArguments(bundle);
        // Shown through the support fragment manager under the tag "balance".
        dialogFragment.show(getSupportFragmentManager(), "balance");
        // The buttons are wired after show(), and cancle only closes the dialog.
        dialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void cancle() {
                dialogFragment.dismiss();
            }

            // Inside this callback, the tag(this) below refers to the listener object, not the
            // activity.
            @Override
            public void sure() {
                // The balance payment goes through the pay API with is_balance "1". The success
                // screen opens only on status "10000", and the dialog stays open otherwise.
                OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Order_Pay/OrderPayApi?")
                        .addParams("order_seqno", order_seqno)
                        .addParams("user_id", SPUtils.getUserID())
                        .addParams("pay_type", "WxPay")
                        .addParams("pay_device", "1")
                        .addParams("source", "Android")
                        //balance
                        .addParams("is_balance", "1")
                        .build()
                        .execute(new GenericsCallback<WeChatPayBean>(new JsonGenericsSerializator()) {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network failure only shows a toast and leaves the dialog open.
                                ToastUtils.showShortToast(MyApp.context, "网络异常,请重试");
                            }

                            @Override
                            public void onResponse(WeChatPayBean response, int id) {
                                if ("10000".equals(response.getStatus())) {
                                    Intent intent = new Intent(MyApp.context, OrderSuccessActivity.class);
                                    // goods_price is the price string shown in the dialog, and
                                    // pay_type tells the success screen it was a balance payment.
                                    intent.putExtra("goods_price", price);
                                    intent.putExtra("pay_type", "余额支付");
                                    // The sequence number is passed as order_id, as on the WeChat
                                    // path.
                                    intent.putExtra("order_id", order_seqno);
                                    intent.putExtra("shop_id", shop_id);
                                    startActivity(intent);
                                    // The dialog closes only after the success screen has been
                                    // started.
                                    dialogFragment.dismiss();
                                } else {
                                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                                }

                            }
                        });
                // Logs the path after the pay request is built.
                Log.i("余额支付", GetRequest.Path);
            }
        });
    }

    /*
    *
    * 预约pop
    * */
    private void PopWindow(String name, String date) {
        // A new popup is built on each call, with the shop name and the date to show.
        final ChoseShopPop csp = new ChoseShopPop(MyApp.getInstance(), name, date);
        // Same bottom placement and navigation-bar offset as the cancel popup.
        int NavigationBarHeight = DeviceUtil.getNavigationBarHeight(MyApp.getInstance());
        if (DeviceUtil.checkDeviceHasNavigationBar(MyApp.getInstance())) {
            csp.showAtLocation(parent, Gravity.BOTTOM, 0, NavigationBarHeight);
        } else {
            csp.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        // Three callbacks: pick a shop, upload the booking and pick a date.
        csp.setUploadInfor(new ChoseShopPop.UploadInfor() {
            @Override
            public void choseShop() {
                // The shop picker gets an empty "skill" extra.
                Intent intent = new Intent(MyApp.getInstance(), BaseStoreActivity.class);
                intent.putExtra("skill", "");
                // Request code 101 is matched in onActivityResult, which reopens this popup with
                // the chosen shop.
                startActivityForResult(intent, 101);

            }

            @Override
            public void upload() {
                // This call uses the older baseUrl and treats status "1" as success, unlike the
                // "10000" used by the newer endpoints.
                OkHttpUtils.get().url(ConstantUrl.baseUrl + "PAY/action_orders_s.php?m=shop_upload")
                        .addParams("order_id", orderid)
                        .addParams("userid", SPUtils.getUserID())
                        .addParams("expect_time", time)
                        .addParams("fran_tech", "")
                        .addParams("franchisee_id", shopId)
                        .build().execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows a retry toast and keeps the popup open.
                        ToastUtils.showShortToast(MyApp.getInstance(), "网络异常，请重试");
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // This endpoint reports success as "1".
                        String status = response.getStatus();
                        if ("1".equals(status)) {
                            // On success the order page opens with orderid, and then the popup
                            // closes.
                            Intent intent = new Intent(MyApp.getInstance(), Order_Xq_Activity.class);
                            intent.putExtra("orderId", orderid);
                            startActivity(intent);
                            csp.dismiss();
                        } else {
                            // Any other status shows the same text as a network failure.
                            ToastUtils.showShortToast(MyApp.getInstance(), "网络异常，请重试");
                        }
                    }
                });
            }

            @Override
            public void choseDate(final TextView tv) {
                // The picker starts on today's date.
                Calendar calendar = Calendar.getInstance();
                // The activity, not the application context, is the dialog's context, because a
                // dialog needs an activity window.
                DatePickerDialog datePickerDialog = new DatePickerDialog(LookOrderctivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // DatePicker months start at 0, hence the +1. There is no zero
                                // padding, so the fifth of March shows as year-3-5, and time gets
                                // " 00:00:00" appended.
                                tv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                time = tv.getText().toString() + " 00:00:00";
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the shop picker (101) is handled. shopId is stored for
        // upload, and the popup is rebuilt with the last picked date.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // "mdID" holds the shop id, and "name" holds the shop name to show.
            shopId = data.getStringExtra("mdID");
            String name = data.getStringExtra("name");
            // time can still be null here if no date was picked before.
            PopWindow(name, time);
        }
    }
}
