/*
 * Shows the progress of one batch-service order, whose id comes from the "orderId" intent extra.
 * Each resume fetches the order's schedule: the first data entry fills the header, the subtitle
 * fills the count line, and DataHelpers flattens pending items (daiding, tag "0") and completed
 * groups (child_data, tag "1") into one list. The adapter's convert picks the status text by tag
 * and fills the date cell only on rows marked "first".
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.MdBeanPackage.BatchServiceProgressBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//分批服务进度界面
public class BatchServiceProgressActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.iv_service_progress)
    ImageView iv;
    @BindView(R.id.tv_service_progress_title)
    TextView tv_progress_title;
    @BindView(R.id.tv_service_progress_num)
    TextView tv_progress_num;
    @BindView(R.id.recy_service_progress)
    RecyclerView recyclerview;
    /**
     * Order id from the intent, sent as order_id on each refresh.
     */
    private String orederId;
    private CommonAdapter<BaseDataListBean.DataBean> adapter;
    /**
     * Backing list given to the CommonAdapter; new rows go in through adapter.add.
     */
    private List<BaseDataListBean.DataBean> beanList = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {
        orederId = getIntent().getStringExtra("orderId");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_batch_service_progress;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("服务进度");
        initAdapter();
    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<BaseDataListBean.DataBean>(MyApp.context, R.layout.service_progress_itme, beanList) {
            @Override
            protected void convert(ViewHolder holder, BaseDataListBean.DataBean dataBean, int position) {
                // Each row's image is loaded with Glide from that row's URL.
                ImageView iv = holder.getView(R.id.iv_service_progress);
                Glide.with(MyApp.context)
                        .load(dataBean.getImg_url())
                        .into(iv);
                TextView tv_date = holder.getView(R.id.tv_service_progress_type);
                // Tag "0" is a pending row: only the first pending row reads "待定" in the date
                // cell, the others stay blank, and the status is "待服务".
                if ("0".equals(dataBean.getTag())) {
                    if ("first".equals(dataBean.getType())) {
                        tv_date.setText("待定");
                    } else {
                        tv_date.setText("");
                    }
                    holder.setText(R.id.tv_service_progress_status, "待服务");
                } else if ("1".equals(dataBean.getTag())) {
                    if ("first".equals(dataBean.getType())) {
                        String date = dataBean.getAdd_time();
                        // For a time laid out as "YYYY-MM-DD hh:mm:ss", s1 takes the first 10
                        // characters (the date) and s2 runs from index 11 up to the last three
                        // characters (hh:mm), shown as the time above the date. A null or empty
                        // time leaves the cell's text as it is.
                        if (date != null && !"".equals(date)) {
                            String s1 = date.substring(0, 10);
                            String s2 = date.substring(11, date.length() - 3);
                            tv_date.setText(Html.fromHtml(s2 + "<br>" + s1));
                        }

                    } else {
                        // Later rows in a completed group have no date, so each group's time
                        // appears only once.
                        tv_date.setText("");
                    }
                    holder.setText(R.id.tv_service_progress_status, "服务已完成");
                }
                holder.setText(R.id.tv_service_progress_title, dataBean.getTitle());
                holder.setText(R.id.tv_service_progress_price, "价值:"+dataBean.getSeal_price());

            }
        };
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the progress current after returning to this screen.
        Refresh();
    }

    private void Refresh() {
        Log.i("订单进度", ConstantUrl.baseUrl + "orders/orders.php?m=schedule&order_id=" + orederId);
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=schedule")
                .addParams("order_id", orederId)
                .build()
                .execute(new GenericsCallback<BatchServiceProgressBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BatchServiceProgressBean response, int id) {
                        // Top header uses the first entry of data; it is skipped when data is
                        // empty.
                        if (!response.getData().isEmpty()) {
                            BatchServiceProgressBean.DataBean topBean = response.getData().get(0);
                            tv_progress_title.setText(topBean.getMatch_title());
                            Glide
                                    .with(MyApp.context)
                                    .load(topBean.getImg_url())
                                    .error(R.drawable.bucket_no_picture)
                                    .into(iv);
                        }
                        // The subtitle is set even when data is empty.
                        tv_progress_num.setText(response.getSubtitle());
                        DataHelpers(response);
                    }
                });
    }

    private void DataHelpers(BatchServiceProgressBean response) {
        List<BaseDataListBean.DataBean> tempList = new ArrayList<>();

        // Pending items become tag "0" rows, listed before every completed row; only index 0 gets
        // type "first".
        List<BatchServiceProgressBean.DaiDing> ddBeanList = response.getDaiding();
        for (int i = 0; i < ddBeanList.size(); i++) {
            BaseDataListBean.DataBean bean = new BaseDataListBean.DataBean();
            BatchServiceProgressBean.DaiDing ddBean = ddBeanList.get(i);
            bean.setTag("0");
            bean.setTitle(ddBean.getProduct_title());
            bean.setImg_url(ddBean.getImg_url());
            bean.setSeal_price(ddBean.getReal_price());
            if (i == 0) {
                bean.setType("first");
            }
            tempList.add(bean);
        }

        // child_data is a list of groups, and each group's first entry is marked "first" so it
        // carries that group's time; groups of 2 and 1 give rows first, plain, first.
        List<List<BatchServiceProgressBean.ChildDataBean>> childBeanList = response.getChild_data();
        for (int i = 0; i < childBeanList.size(); i++) {
            List<BatchServiceProgressBean.ChildDataBean> xChildBeanList = childBeanList.get(i);
            for (int j = 0; j < xChildBeanList.size(); j++) {
                BaseDataListBean.DataBean bean = new BaseDataListBean.DataBean();
                BatchServiceProgressBean.ChildDataBean childBean = xChildBeanList.get(j);
                bean.setTag("1");
                if (j == 0) {
                    bean.setType("first");
                }
                bean.setTitle(childBean.getProduct_title());
                bean.setImg_url(childBean.getImg_url());
                bean.setSeal_price(childBean.getReal_price());
                bean.setAdd_time(childBean.getAdd_time());

                tempList.add(bean);
                Log.i("时间", childBean.getAdd_time() + "");
            }
        }

        adapter.add(tempList, true);
    }

}
