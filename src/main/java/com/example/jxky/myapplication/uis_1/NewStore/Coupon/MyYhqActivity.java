/*
 * Shows the user's coupons in two tabs, unused and expired, and each tab has its own RecyclerView
 * and list. doBusiness builds both adapters over the initial empty lists and sends the unused
 * request. That response creates the two tabs and then starts the expired request, whose result
 * only replaces ticketBeanList2. Fetched lists reach the adapters only when a tab is selected. The
 * listener then passes the stored list to the matching adapter, shows that tab's RecyclerView and
 * hides the other.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.mylibrary.HttpClient.Bean.New.MyYhqBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的页面的优惠券
 */
public class MyYhqActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    @BindView(R.id.tab_yhq)
    TabLayout tab_yhq;
    @BindView(R.id.recy_yhq1)
    RecyclerView recy_yhq1;
    @BindView(R.id.recy_yhq2)
    RecyclerView recy_yhq2;

    private CommonAdapter<MyYhqBean.DataBean.TicketBean> adapter1;
    private CommonAdapter<MyYhqBean.DataBean.TicketBean> adapter2;

    /**
     * Set to stale after the first response; getDataUnused sends this value, while getDataStale
     * sends a fixed one instead.
     */
    private String find_type;//未使用为unused,已过期为stale
    /**
     * Both lists are replaced, not filled, by the responses, while the adapters were given these
     * initial empty lists.
     */
    private List<MyYhqBean.DataBean.TicketBean> ticketBeanList1 = new ArrayList<>();//未使用的
    private List<MyYhqBean.DataBean.TicketBean> ticketBeanList2 = new ArrayList<>();//已过期的

    //初始化参数
    @Override
    public void initParms(Bundle parms) {

    }

    //绑定的视图
    @Override
    public View bindView() {
        return null;
    }

    //绑定的布局
    @Override
    public int bindLayout() {
        return R.layout.my_yhq;
    }

    //做一些业务操作
    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("优惠券");

        find_type = "unused";//标签页点开的都是未被使用的优惠券
        getDataUnused();//访问未使用的优惠券列表

        //设置着两种状态的文字颜色
        tab_yhq.setTabTextColors(Color.parseColor("#6d6d6d"), Color.parseColor("#2e2e2e"));

        initRecy1();
        initRecy2();

        //添加切换Tab的点击事件
        tab_yhq.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the unused tab and 1 the expired tab, matching the order in which
                // the response handler adds them.
                if (tab.getPosition() == 0) {
                    adapter1.add(ticketBeanList1, true);//添加数据并更新
                    recy_yhq1.setVisibility(View.VISIBLE);
                    recy_yhq2.setVisibility(View.GONE);
                }

                if (tab.getPosition() == 1) {
                    adapter2.add(ticketBeanList2, true);//添加数据并更新
                    recy_yhq2.setVisibility(View.VISIBLE);
                    recy_yhq1.setVisibility(View.GONE);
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

    @OnClick(R.id.iv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    /**
     * 优惠券说明的dialog
     */
    private void initDialog() {
        // Built on the application context and closes on a touch outside.
        Dialog dialog = new Dialog(MyApp.context, R.style.dialog_style);
        dialog.setContentView(R.layout.yhq_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void getDataUnused() {

        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/findout/Disc_Ticket/User_FindTicket?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("find_type", find_type)//标签为未使用为"unused"
                .build().
                execute(new GenericsCallback<MyYhqBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //request失败时调用,在UI线程中执行
                    }

                    @Override
                    public void onResponse(MyYhqBean response, int id) {
                        //response处理完成后回调，在UI线程中执行
                        if (response.getStatus().equals("10000")) {

                            // Tabs are created only from this response, so the counts come from
                            // the server. An empty unused list gives tabs without counts.
                            if (response.getData().getTicket().size() != 0) {

                                // Assigned before the tabs are added, so a tab-selected callback
                                // fired while the tabs are created already sees the fetched list.
                                ticketBeanList1 = response.getData().getTicket();//未使用
                                //设置标签数量
                                tab_yhq.addTab(tab_yhq.newTab().setText("未使用(" + response.getData().getUnused_number() + ")"));
                                tab_yhq.addTab(tab_yhq.newTab().setText("已过期(" + response.getData().getStale_number() + ")"));

                                // The expired list is requested after the unused result.
                                find_type = "stale";
                                //访问已过期的优惠券列表
                                getDataStale();

                            } else {
                                //设置标签
                                tab_yhq.addTab(tab_yhq.newTab().setText("未使用"));
                                tab_yhq.addTab(tab_yhq.newTab().setText("已过期"));

                                find_type = "stale";
                                //访问已过期的优惠券列表
                                getDataStale();
                            }
                        }
                    }
                });
        // Runs as soon as the request is issued, before its response, and logs the static
        // GetRequest.Path field.
        Log.i("未使用的优惠券", GetRequest.Path);


    }

    //当前为已过期的表单
    private void getDataStale() {

        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/findout/Disc_Ticket/User_FindTicket?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("find_type", "stale")//标签为已过期为"stale"
                .build().
                execute(new GenericsCallback<MyYhqBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //request失败时调用,在UI线程中执行
                    }

                    @Override
                    public void onResponse(MyYhqBean response, int id) {
                        //response处理完成后回调，在UI线程中执行
                        if (response.getStatus().equals("10000")) {

                            // An empty expired list keeps whatever ticketBeanList2 already held.
                            if (response.getData().getTicket().size() != 0) {
                                ticketBeanList2 = response.getData().getTicket();//已过期
                            }
                        }
                    }
                });
        Log.i("已过期的优惠券", GetRequest.Path);
    }


    private void initRecy1() {
        recy_yhq1.setLayoutManager(new LinearLayoutManager(this));

        adapter1 = new CommonAdapter<MyYhqBean.DataBean.TicketBean>(this, R.layout.order_yhq_item, ticketBeanList1) {
            @Override
            protected void convert(ViewHolder holder, MyYhqBean.DataBean.TicketBean ticketBean, int position) {
                //填充数据

                //代金券金额
                TextView tv_yhq_price = holder.getView(R.id.tv_yhq_price);
                // The amount sits in a big tag so the number renders larger than the currency
                // sign.
                tv_yhq_price.setText(Html.fromHtml("¥<big>" + ticketBean.getFull_reduction() + "</big>"));
                //满***元使用
                holder.setText(R.id.tv_limit_price, ticketBean.getFull_moneys());
                //中间的类型标签
                holder.setText(R.id.tv_coupon_type, ticketBean.getType_title());
                //优惠券的名称
                holder.setText(R.id.tv_coupon_name, ticketBean.getCoupon_name());
                //店铺的名称
                if (ticketBean.getType_title().equals("平台优惠券")) {
                    holder.setText(R.id.tv_store_coupon_type, "全平台可使用");
                } else {
                    holder.setText(R.id.tv_store_coupon_type, ticketBean.getShop_name() + "使用");
                }
                //优惠券有效期
                holder.setText(R.id.tv_coupon_time, ticketBean.getStart_time().substring(0, ticketBean.getStart_time().indexOf(" ")) + "-" + ticketBean.getEnd_time().substring(0, ticketBean.getEnd_time().indexOf(" ")));
                //查看优惠券的点击事件
                holder.getView(R.id.tv_coupon_state).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点击事件的回调
                        // A new dialog is built on every tap, showing the coupon's product_title,
                        // and its button dismisses it.
                        Dialog dialog = new Dialog(MyYhqActivity.this, R.style.dialog_style);
                        dialog.setContentView(R.layout.yhq_dialog);
                        dialog.setCanceledOnTouchOutside(true);

                        TextView tv_coupon_content = dialog.findViewById(R.id.tv_coupon_content);
                        TextView tv_button = dialog.findViewById(R.id.tv_button);

                        tv_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        tv_coupon_content.setText(ticketBean.getProduct_title());

                        dialog.show();

                    }
                });

            }

        };

        //前往店铺的点击事件
        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Rows whose cz_user_id is 1 or 12 do nothing; others open NewStoreActivity for
                // that shop with its name and the saved coordinates, read from the ticketBeanList1
                // field at the clicked position.
                if (ticketBeanList1.get(position).getCz_user_id() != 1 && ticketBeanList1.get(position).getCz_user_id() != 12) {

                    Intent intent = new Intent(MyApp.context, NewStoreActivity.class);
                    intent.putExtra("shop_id", ticketBeanList1.get(position).getCz_user_id());
                    intent.putExtra("shop_name", ticketBeanList1.get(position).getShop_name());
                    intent.putExtra("longitude_latitude", SPUtils.getLongitude_Latitude());
                    startActivity(intent);

                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });

        recy_yhq1.setAdapter(adapter1);
    }

    private void initRecy2() {
        recy_yhq2.setLayoutManager(new LinearLayoutManager(this));

        adapter2 = new CommonAdapter<MyYhqBean.DataBean.TicketBean>(this, R.layout.yhq_overdue_item, ticketBeanList2) {
            @Override
            protected void convert(ViewHolder holder, MyYhqBean.DataBean.TicketBean ticketBean, int position) {
                //填充数据

                //代金券金额
                TextView tv_yhq_price = holder.getView(R.id.tv_yhq_price);
                // Expired rows show full_money, where the unused list shows full_reduction.
                tv_yhq_price.setText(Html.fromHtml("¥<big>" + ticketBean.getFull_money() + "</big>"));
                //满***元使用
                holder.setText(R.id.tv_limit_price, ticketBean.getFull_moneys());
                //中间的类型标签
                holder.setText(R.id.tv_coupon_type, ticketBean.getType_title());
                //优惠券的名称
                holder.setText(R.id.tv_coupon_name, ticketBean.getCoupon_name());
                //店铺的名称
                if (ticketBean.getType_title().equals("平台优惠券")) {
                    holder.setText(R.id.tv_store_coupon_type, "全平台可使用");
                } else {
                    // Unlike the unused list, the shop name is shown without the use suffix, and
                    // no click handlers are set on these rows.
                    holder.setText(R.id.tv_store_coupon_type, ticketBean.getShop_name());
                }
                //优惠券有效期
                holder.setText(R.id.tv_coupon_time, ticketBean.getStart_time().substring(0, ticketBean.getStart_time().indexOf(" ")) + "-" + ticketBean.getEnd_time().substring(0, ticketBean.getEnd_time().indexOf(" ")));
            }

        };
        recy_yhq2.setAdapter(adapter2);
    }

}
