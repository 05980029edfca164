/*
 * Shows the user's points history as a divided list of operation name, signed and coloured point
 * amount, and time. Every onResume calls getData, which loads the full record list and passes it
 * to the adapter with the true flag; the adapter is built by initRecy from doBusiness, so it has
 * to exist before a response arrives.
 */
package com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JfDetailActivity extends MyBaseAcitivity {

    @BindView(R.id.recy_jf_detail)
    RecyclerView recyclerview;

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    private CommonAdapter<BaseDataListBean.DataBean> adapter;

    private List<BaseDataListBean.DataBean> beanList = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_jf_detail;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("积分明细");
        initRecy();
    }

    private void initRecy() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider line between rows.
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new CommonAdapter<BaseDataListBean.DataBean>(MyApp.context, R.layout.single_bar_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, BaseDataListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_tc_name, dataBean.getOperation_name());//积分操作名称

                TextView tv_point = holder.getView(R.id.tv_group_pice);
                // Type "0" is a deduction shown in red with a minus sign; any other type, null
                // included, is shown in green with a plus, e.g. type "0" with 50 points shows -50.
                if("0".equals(dataBean.getType())){
                    tv_point.setTextColor(Color.parseColor("#fa3314"));
                    tv_point.setText("-"+dataBean.getPoint_number());
                }else {
                    tv_point.setTextColor(Color.parseColor("#16CE66"));
                    tv_point.setText("+"+dataBean.getPoint_number());
                }

                holder.setText(R.id.tv_jftc_ms,dataBean.getAdd_time());//积分添加时间
                // Hides the icon of the shared single_bar_item layout, which this screen does not
                // use.
                holder.getView(R.id.iv_explv_icon).setVisibility(View.GONE);
            }
        };
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.baseUrl + "goods/integralgoods.php?m=point_record")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        // No status check is made here, unlike the other screens; a null data list
                        // leaves the rows as they are.
                        if (response.getData() == null) {
                            return;
                        }
                        Log.i("积分明细",response.getData().size()+"");
                        // The field now points to the response list, so it is no longer the list
                        // the adapter was built on; the rows reach the adapter only through add.
                        beanList = response.getData();
                        adapter.add(beanList,true);
                    }
                });

    }


    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        // The action-bar back view acts like the system back key.
        onBackPressed();
    }
}
