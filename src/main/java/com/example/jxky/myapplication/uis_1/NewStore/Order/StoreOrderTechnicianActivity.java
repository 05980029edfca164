/*
 * Shows the technicians available at one shop and hands the chosen one back to the caller as an
 * activity result. initParms reads shop_id from the launching intent. doBusiness then starts the
 * GET request and builds the list adapter. The response callback fills the adapter with the
 * server's technicians. A tap on a row puts that technician's id and username into a result intent
 * and closes the screen. technicianBeanList is shared by the response callback and the click
 * handler.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.New.OrderTechnicianBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.CircleImageView.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择技师界面
 */
public class StoreOrderTechnicianActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_technician)
    RecyclerView recy_technician;

    /**
     * Created in initRecy, which doBusiness runs right after getData has only started the request.
     * The response callback writes into this adapter, so it has to exist before the answer is
     * delivered.
     */
    private CommonAdapter<OrderTechnicianBean.DataBean.ListBean> adapter;
    private String mdId, from;
    private int shop_id;
    /**
     * Starts empty so the adapter can be built before any data arrives. A successful, non-empty
     * response reassigns it to the server's list, and item clicks read from it by position.
     */
    private List<OrderTechnicianBean.DataBean.ListBean> technicianBeanList = new ArrayList<>();

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void initParms(Bundle parms) {
        // If the extra is missing this defaults to 0, and 0 is then sent to the server as shop_id.
        shop_id = getIntent().getIntExtra("shop_id", 0);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_technician;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("选择技师");
        getData();
        initRecy();
    }

    private void getData() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Submit_Order_Page/Technician_Choose/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", shop_id + "")
                .build()
                .execute(new GenericsCallback<OrderTechnicianBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(OrderTechnicianBean response, int id) {
                        // Only status "10000" counts as success, and an empty list is skipped. In
                        // both of those cases the current rows stay as they are, and request
                        // errors are swallowed by the empty onError.
                        if (response.getStatus().equals("10000")) {
                            if (response.getData().getList().size() != 0) {
                                technicianBeanList = response.getData().getList();
                                adapter.add(technicianBeanList, true);
                            }
                        }
                    }
                });
        Log.i("订单选择技师", GetRequest.Path);

    }

    private void initRecy() {
        // Vertical list with one row per technician.
        recy_technician.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<OrderTechnicianBean.DataBean.ListBean>(this, R.layout.order_technician_item,
                technicianBeanList) {
            @Override
            protected void convert(ViewHolder holder, OrderTechnicianBean.DataBean.ListBean listBean, int position) {
                CircleImageView iv_photo = holder.getView(R.id.iv_technician_photo);
                // The avatar loads through Glide into the round image view, and the username fills
                // the row's text.
                Glide.with(mContext).load(listBean.getHead_img()).into(iv_photo);
                holder.setText(R.id.tv_username, listBean.getUsername());
            }
        };
        recy_technician.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped position indexes technicianBeanList, the same list the last
                // successful response passed to the adapter.
                OrderTechnicianBean.DataBean.ListBean listBean = technicianBeanList.get(position);
                // Builds the result the caller receives: technician_id and technician_username
                // under those keys with RESULT_OK. finish closes the picker straight after.
                Intent intent = new Intent();
                intent.putExtra("technician_id", listBean.getTechnician_id());
                intent.putExtra("technician_username", listBean.getUsername());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }
}
