/*
 * Shows the user's coupons under three tabs: unused, used and expired. doBusiness adds the tabs
 * and the adapter. Each onResume fetches all of the user's coupons and splits them by use_type
 * into list1, list2 and list3, in the same order as the tabs. It then shows the list of whichever
 * tab is selected. Switching tabs swaps the adapter's data to the matching list without another
 * request. An unused coupon's buy button opens the goods detail screen for that coupon's goods.
 */
package com.example.jxky.myapplication.uis_2.Me.yhq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.Util.TabUtils;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class YhqActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tab_yhq)
    TabLayout tablayout;
    @BindView(R.id.recy_yhq1)
    RecyclerView recy;
    private CommonAdapter<BaseDataBean.DataBean> adapter;
    /**
     * list1, list2 and list3 back tabs 0, 1 and 2; the adapter starts on list1, which stays empty
     * until the first response arrives.
     */
    private List<BaseDataBean.DataBean> list1 = new ArrayList<>();
    private List<BaseDataBean.DataBean> list2 = new ArrayList<>();
    private List<BaseDataBean.DataBean> list3 = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_yhq;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("我的优惠券");
        // initTab runs before initRecy, so adapter is still null while the tabs are added; the
        // listener order in initTab keeps that from mattering.
        initTab();
        initRecy();
    }

    private void initRecy() {
        recy.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CommonAdapter<BaseDataBean.DataBean>(MyApp.context, R.layout.yhq_item, list1) {

            @Override
            protected void convert(ViewHolder holder, BaseDataBean.DataBean dataBean, int position) {
                // Rows are recycled, and each of the three branches below sets the background,
                // stamp and button visibility, overwriting what an earlier coupon left.
                TextView tv_yhq_buy = (TextView) holder.getView(R.id.tv_yhp_buy);
                RelativeLayout parent = (RelativeLayout) holder.getView(R.id.rl_yhq_parent);
                ImageView iv_already = (ImageView) holder.getView(R.id.iv_already);
                // use_type: "0" 未使用, "1" 已使用, "2" 已过期
                if ("0".equals(dataBean.getUse_type())) {
                    parent.setBackground(getDrawable(R.drawable.coupon_bg_notused));
                    iv_already.setVisibility(View.INVISIBLE);
                    tv_yhq_buy.setVisibility(View.VISIBLE);
                } else if ("1".equals(dataBean.getUse_type())) {
                    parent.setBackground(getDrawable(R.drawable.coupon_bg_tused));
                    holder.getView(R.id.iv_already).setVisibility(View.VISIBLE);
                    tv_yhq_buy.setVisibility(View.INVISIBLE);
                } else if ("2".equals(dataBean.getUse_type())) {
                    parent.setBackground(getResources().getDrawable(R.drawable.coupon_bg_tused));
                    iv_already.setVisibility(View.INVISIBLE);
                    tv_yhq_buy.setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.tv_yhq_pcie, "¥" + dataBean.getTotal());
                holder.setText(R.id.tv_yhq_title, dataBean.getAct_explain());
                // Unlike the picker screen, the amount is shown as received with no surrounding
                // text, and the validity line shows only the end time.
                holder.setText(R.id.tv_yhq_title2, dataBean.getAmount());
                holder.setText(R.id.tv_yhq_title3, "有效期至:" + dataBean.getEnd_time());
                // The listener is replaced on every bind, so a recycled row's button opens the
                // goods of the coupon now shown, not the earlier one.
                tv_yhq_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(YhqActivity.this, GodsXqActivity.class);
                        intent.putExtra("godsId", dataBean.getGoods_id());
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                });
            }

        };
        recy.setAdapter(adapter);
    }

    private void initTab() {

        // post queues the indicator setup on the UI thread to run after initTab returns, so it
        // sees the three tabs added below.
        tablayout.post(new Runnable() {
            @Override
            public void run() {

                TabUtils.setIndicator(tablayout, 30, 30, 0);

            }
        });

        tablayout.addTab(tablayout.newTab().setText("未使用"));
        tablayout.addTab(tablayout.newTab().setText("已使用"));
        tablayout.addTab(tablayout.newTab().setText("已过期"));
        // Registered after the tabs are added, so the automatic selection of the first added tab
        // does not reach it while adapter is still null.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions must stay aligned with the use_type split in onResume: position 0
                // is "0", 1 is "1", 2 is "2".
                switch (tab.getPosition()) {
                    case 0:
                        adapter.add(list1, true);
                        break;
                    case 1:
                        adapter.add(list2, true);

                        break;
                    case 2:
                        adapter.add(list3, true);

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

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("我的优惠全", ConstantUrl.baseUrl + "user/user_act.php?m=user_act&userid=" + SPUtils.getUserID());
        // Fetches all coupons in one request keyed only by user ID; the split into tabs happens on
        // the client.
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "user/user_act.php?m=user_act")
                .addParams("userid", SPUtils.getUserID())
                .build().execute(new GenericsCallback<BaseDataBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseDataBean response, int id) {
                List<BaseDataBean.DataBean> dataBeanList = response.getData();
                List<BaseDataBean.DataBean> tempList = new ArrayList<>();
                // list2 and list3 are emptied in place and refilled, while list1 gets the fresh
                // tempList; either way a repeated onResume does not duplicate entries.
                list2.clear();
                list3.clear();
                if (dataBeanList.size() != 0) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        BaseDataBean.DataBean bean = dataBeanList.get(i);
                        // Example: use_types "0", "2", "1", "0" give list1 two coupons, list2 one
                        // and list3 one; any other value, or null, is dropped from every tab.
                        if ("0".equals(bean.getUse_type())) {
                            tempList.add(bean);
                        } else if ("1".equals(bean.getUse_type())) {
                            list2.add(bean);
                        } else if ("2".equals(bean.getUse_type())) {
                            list3.add(bean);
                        }
                    }
                }

                list1 = tempList;
                // Shows the list of the selected tab after a refresh.
                int pos = tablayout.getSelectedTabPosition();
                // getSelectedTabPosition returns -1 when no tab is selected, and that falls
                // through to list1 here.
                adapter.add(pos == 1 ? list2 : pos == 2 ? list3 : list1, true);

            }
        });
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();

    }
}
