/*
 * Lists the user's batch-service orders page by page and lets each order be finished, deleted,
 * opened in detail or shown as a QR code. Refresh loads page 0 into beanList and LoadMore appends
 * later pages, with pager holding the next page to ask for. Both hand the whole beanList to
 * DataHelper, which turns each order into a header row, one row per child item and a footer row,
 * shown by OrderAdapter inside a LoadMoreWrapper. Row callbacks report an order index that is read
 * back from beanList, so beanList must stay in the order DataHelper last rendered. Finishing an
 * order reloads from page 0, while deleting one removes it locally and re-renders.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baserecyclerview.wrapper.LoadMoreWrapper;
import com.example.jxky.myapplication.Adapter.OrderAdapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.jxky.myapplication.View.PopWindow.CancelOrderPop;
import com.example.jxky.myapplication.uis_1.Order_Xq_Activity;
import com.example.jxky.myapplication.uis_1.QRActivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderFooter;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderHeader;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderItem;
import com.example.mylibrary.HttpClient.Bean.orderStatusBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//分批服务
public class BatchServeActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    @BindView(R.id.recy_batch_service)
    RecyclerView recy;
    /**
     * Renders the mixed header, item and footer rows; it is wrapped by loadMoreWrapper, whose
     * listener calls LoadMore.
     */
    private OrderAdapter orderAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Backing list handed to OrderAdapter when it is built; rows reach the adapter through
     * orderAdapter.add and are not added to this list here.
     */
    List<Object> resultList = new ArrayList<>();

    /**
     * Footer view given to loadMoreWrapper; null removes the load-more footer, which is how the
     * end of the list is shown.
     */
    private View loadview;
    /**
     * Next page number to request: Refresh resets it to 0 and each non-empty page increments it,
     * so after a refresh LoadMore asks for page 1, then 2, and so on.
     */
    private int pager;

    /**
     * Orders currently rendered; the position passed to the row callbacks is used as an index into
     * this list.
     */
    private List<orderStatusBean.DataBean> beanList = new ArrayList<>();
    //根布局
    @BindView(R.id.batch_service_parent)
    LinearLayout parent;


    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_batch_serve;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("分批服务");
        initRecy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the progress, QR or
        // detail screens, and restarts paging from page 0.
        Refresh();
    }

    /**
     * The callbacks in Refresh and LoadMore use the orderAdapter and loadMoreWrapper created here.
     */
    private void initRecy() {
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setItemAnimator(new DefaultItemAnimator());
        orderAdapter = new OrderAdapter(this,resultList);
        loadMoreWrapper = new LoadMoreWrapper<>(orderAdapter);
        recy.setAdapter(loadMoreWrapper);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LoadMore();
            }
        });

        orderAdapter.setTextClickListener(new OrderAdapter.TextClickListener() {
            @Override
            public void click1(String status, int position, String orderId, String Order_seqno, double pay, String orderAid, String service_code, String shop_id) {
                // Chooses the action by order status: an order still "分批服务中" can be confirmed as
                // finished, one in "服务完成" gets the delete-with-reason popup, and any other status
                // does nothing.
                if ("分批服务中".equals(status)) {
                    ShowFinshDialogFragment(position);
                } else if ("服务完成".equals(status)) {
                    showDeletPop(position);
                }
            }

            @Override
            public void click2(String status, int position, String Order_seqno, double pay, String orderAid, String service_code, String shopName, String shopIds, String date) {
                if ("分批服务中".equals(status)) {
                    // Passes orderAid under the key "orderId", which BatchServiceProgressActivity
                    // reads in initParms.
                    Intent intent = new Intent(BatchServeActivity.this, BatchServiceProgressActivity.class);
                    intent.putExtra("orderId", orderAid);
                    startActivity(intent);
                }
            }

            @Override
            public void click3(String status,int position,String Order_seqno,double pay,String orderAid, String service_code, String shopName, String shopId, String date, String Shop_lon, String Shop_lat) {
                if ("分批服务中".equals(status)) {
                    // Opens the QR screen with the order's service code, only while batch service
                    // is in progress.
                    Intent intent = new Intent(BatchServeActivity.this, QRActivity.class);
                    intent.putExtra("Service_code", service_code);
                    startActivity(intent);
                }

            }

            @Override
            public void click4(String childid, String num, String shopId, String type, String orderAid, int position) {

            }

            @Override
            public void itemClick(String orderAid, int position) {
                // Opens the order details for a row click whatever the status, passing the id and
                // the order bean.
                Intent intent = new Intent(BatchServeActivity.this, Order_Xq_Activity.class);
                intent.putExtra("orderId", orderAid);
                // The cast needs the order bean to be Serializable so it can travel in the Intent
                // extras.
                intent.putExtra("EvaluateAndRefundBean",(Serializable)beanList.get(position));
                startActivity(intent);
            }
        });
    }

    private void Refresh() {
        Log.i("分批服务", ConstantUrl.baseUrl + "orders/orders.php?m=66&userid=" + SPUtils.getUserID() + "&page=" + pager + "&pagesize=" + "10");
        // Paging restarts at 0, so a refresh always replaces the list with the first page.
        pager = 0;
        OkHttpUtils.
                get()
                .url(ConstantUrl.baseUrl +"orders/orders.php?m=66")
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .addParams("page", String.valueOf(pager))
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<orderStatusBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(orderStatusBean response, int id) {
                        // beanList is replaced, not appended to, so indexes from earlier pages no
                        // longer apply; when the page is empty the list view is hidden and pager
                        // stays at 0.
                        beanList = response.getData();
                        if (beanList.size() != 0) {
                            DataHelper(beanList, true);
                            recy.setVisibility(View.VISIBLE);
                            // Moves on to page 1 so the next LoadMore fetches what follows this
                            // page.
                            pager++;
                        } else {
                            recy.setVisibility(View.GONE);
                        }
                    }

                });


    }

    /**
     * Flattens orders into adapter rows: for each order a header with shop name and status, one
     * OrderItem per child, and a footer with totals, ids, service code and shop data. For example,
     * two orders with 3 and 1 children give H,I,I,I,F,H,I,F, eight rows. Items and footers keep
     * the loop index i, which matches the order's index in beanList. b is true for a first page or
     * a re-render and false after load-more.
     */
    private void DataHelper(List<orderStatusBean.DataBean> beanList, boolean b) {
        List<Object> dataList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            orderStatusBean.DataBean xBean = beanList.get(i);
            OrderHeader headerBean = new OrderHeader();
            headerBean.setShopName(xBean.getShop_name());
            headerBean.setStatus(xBean.getStatus());
            dataList.add(headerBean);

            List<orderStatusBean.DataBean.ChildDataBean> xxBean = xBean.getChild_data();
            for (int j = 0; j < xxBean.size(); j++) {
                orderStatusBean.DataBean.ChildDataBean childBean = xxBean.get(j);
                OrderItem orderGoodsItem = new OrderItem();
                orderGoodsItem.setAid(childBean.getAid());
                orderGoodsItem.setPostion(i);
                orderGoodsItem.setOrder_buy_type(childBean.getOrder_buy_type());
                orderGoodsItem.setImg_url(childBean.getImg_url());
                orderGoodsItem.setProduct_title(childBean.getProduct_title());
                orderGoodsItem.setReal_price(childBean.getReal_price());
                orderGoodsItem.setQuantity(childBean.getQuantity());
                orderGoodsItem.setPoint(childBean.getPoint());
                orderGoodsItem.setReal_price(childBean.getReal_price());
                dataList.add(orderGoodsItem);
            }

            OrderFooter footerBean = new OrderFooter();
            footerBean.setOrder_buy_type(xBean.getOrder_buy_type());
            footerBean.setAmount_pay_able(Double.valueOf(xBean.getAmount_pay_able()));
            footerBean.setNumber(xBean.getNumbers());
            footerBean.setStatus(xBean.getStatus());
            footerBean.setAmount_offset(xBean.getAmount_offset());
            footerBean.setOrder_seqno(xBean.getOrder_seqno());
            footerBean.setZje(xBean.getZje());
            footerBean.setZjf(xBean.getZjf());
            footerBean.setAid(xBean.getAid());
            footerBean.setIs_shop(xBean.getIs_shop());
            footerBean.setService_code(xBean.getService_code());
            footerBean.setPayment_type(xBean.getPayment_type());
            footerBean.setShop_name(xBean.getShop_name());
            footerBean.setShop_id(xBean.getShop_id());
            footerBean.setExpect_time(xBean.getExpect_time());
            footerBean.setIndex(i);
            dataList.add(footerBean);
        }

        orderAdapter.add(dataList, true);

        // With b true, fewer than 10 orders (the page size) means there is nothing more to load,
        // so the footer is dropped: 7 orders give no footer, 10 keep it. After load-more the
        // footer always stays, and the end is found only when LoadMore gets an empty page.
        if (b) {
            if (beanList.size() < 10) {
                loadview = null;
            } else {
                loadview = LayoutInflater.from(this).inflate(R.layout.default_footer, recy, false);
            }
        } else {
            loadview = LayoutInflater.from(this).inflate(R.layout.default_footer, recy, false);
        }
        // The wrapper gets the new footer and a full notify, so both the rebuilt rows and the
        // footer change appear.
        loadMoreWrapper.setLoadMoreView(loadview);
        loadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * Shows the cancel popup at the bottom of parent, raised by the navigation bar height on
     * devices that have one so the bar does not cover it.
     */
    private void showDeletPop(final int position) {
        CancelOrderPop cancelOrderPop = CancelOrderPop.getInstance(MyApp.getInstance());
        int NavigationBarHeight = DeviceUtil.getNavigationBarHeight(MyApp.context);
        if (DeviceUtil.checkDeviceHasNavigationBar(MyApp.getInstance())) {
            cancelOrderPop.showAtLocation(parent,
                    Gravity.BOTTOM, 0, NavigationBarHeight);
        } else {
            cancelOrderPop.showAtLocation(parent,
                    Gravity.BOTTOM, 0, 0);
        }
        cancelOrderPop.setOnClickCancle(new CancelOrderPop.onClickCancleOrder() {
            @Override
            public void cancle(String reason) {
                // Builds a comma-joined list of the order's child ids with a trailing comma, so
                // children with ids 5 and 7 give "5,7,", and sends it with the chosen reason.
                List<orderStatusBean.DataBean.ChildDataBean> lists = beanList.get(position).getChild_data();
                StringBuilder sb1 = new StringBuilder();
                for (int i1 = 0; i1 < lists.size(); i1++) {
                    sb1.append(lists.get(i1).getId()).append(",");
                }
                OkHttpUtils.
                        get()
                        .url(ConstantUrl.baseUrl + "orders/orders.php?m=type_sc")
                        .addParams("order_ids", sb1.toString())
                        .addParams("return_reason", reason)
                        .build()
                        .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(BaseStringBean response, int id) {
                                if ("1".equals(response.getStatus())) {
                                    // On status "1" the order is removed locally and every row is
                                    // rebuilt without refetching; the positions of later orders
                                    // shift down by one, matching the new beanList.
                                    beanList.remove(position);
                                    DataHelper(beanList, true);
                                } else {
                                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                                }
                            }

                        });
            }
        });
    }

    /**
     * Asks for confirmation before finishing: both buttons dismiss the dialog, and only "sure"
     * calls FinshOrder.
     */
    private void ShowFinshDialogFragment(final int position) {
        final AlterDialogFragment alterDialogFragment = new AlterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "您是否要确定完成服务");
        alterDialogFragment.setArguments(bundle);
        alterDialogFragment.show(getSupportFragmentManager(), "Service");
        alterDialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void cancle() {
                alterDialogFragment.dismiss();
            }

            @Override
            public void sure() {
                alterDialogFragment.dismiss();
                FinshOrder(position);
            }
        });
    }

    /**
     * Sends all child ids of the order at position, comma-joined with a trailing comma, by POST.
     * On status "1" the whole list is reloaded from page 0 so the order's new status shows; any
     * other status, or a network error, shows a retry toast.
     */
    public void FinshOrder(int position) {
        StringBuilder sb = new StringBuilder();
        List<orderStatusBean.DataBean.ChildDataBean> childList = beanList.get(position).getChild_data();
        for (int i = 0; i < childList.size(); i++) {
            String id = childList.get(i).getId();
            sb.append(id).append(",");
        }
        OkHttpUtils
                .post()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=type_dete")
                .tag(this)
                .addParams("order_ids", String.valueOf(sb))
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 ToastUtils.showShortToast(MyApp.context, "网络异常,请重试");
                             }

                             @Override
                             public void onResponse(BaseStringBean response, int id) {
                                 if ("1".equals(response.getStatus()))
                                     Refresh();
                                 else
                                     ToastUtils.showShortToast(MyApp.context, "网络异常,请重试");
                             }
                         }

                );
    }

    /**
     * Requests page pager without resetting it; a non-empty page is appended to beanList and the
     * whole list is re-rendered, so positions from earlier pages stay valid.
     */
    private void LoadMore() {
        Log.i("分批服务", ConstantUrl.baseUrl + "orders/orders.php?m=66&userid=" + SPUtils.getUserID() + "&page=" + pager + "&pagesize=" + "10");
        OkHttpUtils.
                get()
                .url(ConstantUrl.baseUrl +"orders/orders.php?m=66")
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .addParams("page", String.valueOf(pager))
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<orderStatusBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(orderStatusBean response, int id) {
                        List<orderStatusBean.DataBean> tempList = response.getData();
                        if (tempList.size() > 0) {
                            beanList.addAll(tempList);
                            DataHelper(beanList, false);
                            pager++;
                        } else {
                            // An empty page means everything is loaded: the footer is removed and
                            // a toast tells the user.
                            loadview = null;
                            loadMoreWrapper.setLoadMoreView(loadview);
                            ToastUtils.showShortToast(MyApp.context, "已经全部为您加载完毕");
                        }
                        // Runs on both branches; in the non-empty case DataHelper has already
                        // notified once.
                        loadMoreWrapper.notifyDataSetChanged();
                    }

                });
    }
}
