/*
 * Shows the exchange zone list. On start it first requests a store list, with a loading dialog up
 * until that answer or error arrives. It then wires the action bar and service icon, and requests
 * up to 50 goods, which a new YnRcAdapter shows. A tap on an item opens YnOrderDetailsActivity.
 * The user id sent is the item's own when no shop_id extra was given, and shop_id otherwise. The
 * service icon opens MapDeliastActivity with the store list, but only after the store request has
 * filled beanList.
 */
package com.example.jxky.myapplication.uis_2.YunNingExchange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.Store.StoreXqActivity;
import com.example.jxky.myapplication.uis_2.YunNingExchange.Bean.YouNingBean;
import com.example.jxky.myapplication.uis_2.YunNingExchange.YnAdapter.YnRcAdapter;
import com.example.jxky.myapplication.uis_2.map.MapDeliastActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.DialogFragment.LoadingDialog;
import com.tencent.mm.opensdk.utils.Log;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

public class YunNingActivity extends MyBaseAcitivity implements View.OnClickListener {
    private TextView tvTitle, imgBack;
    private RecyclerView rc;
    private List<YouNingBean.Data> datas;
    /**
     * getIntExtra's default makes this 0 when the caller gave no shop_id, and 0 selects the
     * item-owner branch on tap.
     */
    private int shop_id;
    private String shop_name;
    private YnRcAdapter ynRcAdapter;
    private LoadingDialog loadingDialog;
    private ImageView imgService;
    /**
     * Stays null until the store request answers. It is read by the service icon tap.
     */
    private List<BaseDataListBean.DataBean> beanList;

    @Override
    public void initParms(Bundle parms) {
        shop_id = getIntent().getIntExtra("shop_id",0);
        shop_name = getIntent().getStringExtra("shop_name");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.you_ning;
    }

    @Override
    public void doBusiness(Context mContext) {
        // rc is assigned by initView, which runs before getYnData starts the request whose
        // callback uses it.
        getMenDian();
        initView();
        getYnData();
    }

    private void initView() {
        imgBack = findViewById(R.id.tv_actionbar_back);
        imgBack.setText("");
        imgBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_actionbar_title);
        tvTitle.setText("攸宁兑换专区");
        tvTitle.setVisibility(View.VISIBLE);

        imgService = findViewById(R.id.yn_img);
        imgService.setOnClickListener(this);

        rc = findViewById(R.id.yn_rc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_actionbar_back:
                finish();
                break;
            case R.id.yn_img:
                // Taps before the store list arrives, or with an empty list, do nothing.
                if (beanList != null && beanList.size() != 0) {
                    Intent intent = new Intent(YunNingActivity.this, MapDeliastActivity.class);
                    // List has no putExtra overload, so the cast picks the Serializable one. The
                    // list must really be serializable at run time.
                    intent.putExtra("bean", (Serializable) beanList);
                    startActivity(intent);
                }
                break;
        }
    }

    public void getYnData() {
        // Requests only page 0 with a page size of 50, so at most one page of goods is ever shown.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "mindex/action_index.php?m=you_ning_zone&pagesize=50&page=0")
                .tag(this)
                .build()
                .execute(new GenericsCallback<YouNingBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context, "加载失败");
                    }

                    @Override
                    public void onResponse(YouNingBean response, int id) {
                        // Any status other than 1 leaves the list unset and shows nothing, without
                        // a toast.
                        if (response.getStatus() == 1) {
                            datas = response.getData();
                            // A new layout manager and adapter are made for each successful
                            // response rather than updating an existing one.
                            rc.setLayoutManager(new LinearLayoutManager(YunNingActivity.this));
                            ynRcAdapter = new YnRcAdapter(YunNingActivity.this, datas);
                            rc.setAdapter(ynRcAdapter);

                            ynRcAdapter.setOnItemClickListener(new YnRcAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(List<YouNingBean.Data> datas, int position) {
                                    // With no shop passed in, the item's user id goes on.
                                    // Otherwise shop_id is sent as a string, together with
                                    // shop_name.
                                    if (shop_id == 0) {
                                        Intent intent = new Intent();
                                        intent.putExtra("pro_id", datas.get(position).getId());
                                        intent.putExtra("is_point_product", datas.get(position).getIs_point_product());
                                        intent.putExtra("user_id", datas.get(position).getUser_id());
                                        intent.setClass(YunNingActivity.this, YnOrderDetailsActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("pro_id", datas.get(position).getId());
                                        intent.putExtra("is_point_product", datas.get(position).getIs_point_product());
                                        intent.putExtra("user_id", String.valueOf(shop_id));
                                        intent.putExtra("shop_name", shop_name);
                                        intent.setClass(YunNingActivity.this, YnOrderDetailsActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                });
        Log.i("抽奖专区", GetRequest.Path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On an OK result with request code 29, opens StoreXqActivity with the mdID and name
        // extras from the result intent. A null data intent would throw here.
        if (requestCode == 29 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(YunNingActivity.this, StoreXqActivity.class);
            intent.putExtra("id", data.getStringExtra("mdID"));
            intent.putExtra("name", data.getStringExtra("name"));
            startActivity(intent);
        }
    }

    /**
     * Requests a fixed store query, adding the saved user id as a parameter. The loading dialog
     * opened here is closed on both success and error.
     */
    public void getMenDian() {
        showDialog();
        OkHttpUtils
                .get()
                .url("https://api.shop.example/mobile_api/mindex/action_index.php?m=quick&current=22.726958%2C114.080412&address=%E4%BA%91%E5%8D%97%E7%9C%81&page=0&skill=null&sales_sort=desc&tj=null&nearby=null&pf=null&search=null&pagesize=10")
                .tag(this)
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeDialog();
                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        closeDialog();
                        // Stores the list without checking a status, for later use by the service
                        // icon.
                        beanList = response.getData();
                    }
                });
        Log.i("攸宁门店", GetRequest.Path);
    }

    public void showDialog() {
        // Each call makes a new dialog that cannot be cancelled. closeDialog dismisses only the
        // one made last.
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getSupportFragmentManager(), "load");
    }

    public void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
