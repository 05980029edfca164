/*
 * Shows one step of a car attribute picker, chosen by the "idx" extra: engine size, year or model
 * year. It returns the chosen entry to the caller. initParms reads idx and the serialized bean,
 * and doBusiness sets the title and builds an empty list. Each onResume fetches that step's
 * options from the server, using the selections already held in bean, and shows an empty-state
 * text when none come back. Tapping a row ends the screen with RESULT_OK carrying the row's id and
 * title.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.content.Context;
import android.content.Intent;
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
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.BaseDataClass;
import com.example.mylibrary.HttpClient.Bean.Carbean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ComInfor2Activity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_cominfor2)
    RecyclerView recyclerview;
    @BindView(R.id.tv_empty_comifor2)
    TextView tv_emtpy;
    /**
     * Step selector, 1 to 3. It is -1 when the extra is missing, which leaves the title unset and
     * fetches nothing.
     */
    private int idx;
    /**
     * Holds the selections made so far; its getters fill each request's query, so it must be
     * present whenever idx is 1, 2 or 3.
     */
    private BaseDataClass.DataBean bean;
    /**
     * The click handler reads rows from this field by position; each response reassigns it to the
     * list just given to the adapter, so the two stay aligned.
     */
    private List<Carbean.ResultBean> beanlist;
    private CommonAdapter<Carbean.ResultBean> adapter;


    @Override
    public void initParms(Bundle parms) {
        idx = getIntent().getIntExtra("idx", -1);
        bean = (BaseDataClass.DataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_com_infor2;
    }

    @Override
    public void doBusiness(Context mContext) {
        if (idx == 1) {
            tv_title.setText("请选择排量");
        } else if (idx == 2) {
            tv_title.setText("请选择年份");
        } else if (idx == 3) {
            tv_title.setText("选择年款");
        }
        initRecy();
    }

    private void initRecy() {
        beanlist = new ArrayList<>();
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        adapter = new CommonAdapter<Carbean.ResultBean>(this, R.layout.tag_tv_itme, beanlist) {
            @Override
            protected void convert(ViewHolder holder, Carbean.ResultBean resultBean, int position) {
                TextView tv_tag = holder.getView(R.id.tv_tag_item);
                tv_tag.setPadding(20, 20, 0, 20);
                tv_tag.setText(resultBean.getTitle());
            }
        };
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //使用ITEM点击事件
                Carbean.ResultBean bean = beanlist.get(position);
                Intent intent=new Intent();
                intent.putExtra("id",bean.getId());
                intent.putExtra("title",bean.getTitle());
                // The caller reads the "id" and "title" extras.
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Fetching here rather than in doBusiness repeats the request each time the screen comes back
     * to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (idx == 1) {//排量
            getPl();
        } else if (idx == 2) {//年份
            getNf();
        } else if (idx == 3) {//年款
            getNk();
        }
    }

    /**
     * Model-year query. jmz carries car_pp, pl carries car_cx, nf carries car_pl and pz carries
     * car_nf; getNf and getPl send the first three and first two of these.
     */
    private void getNk() {
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "car/car_parts.php?m=menulistsrss")
                .tag(this)
                .addParams("jmz", bean.getCar_pp())
                .addParams("pl", bean.getCar_cx())
                .addParams("nf", bean.getCar_pl())
                .addParams("pz", bean.getCar_nf())
                .build()
                .execute(new GenericsCallback<Carbean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Carbean response, int id) {
                        beanlist = response.getResult();
                        // An empty result swaps the list for the empty-state text; the other
                        // branch does not switch them back.
                        if (beanlist.size() == 0) {
                            tv_emtpy.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            adapter.add(beanlist, true);
                        }
                    }
                });
        Log.i("年款", GetRequest.Path);
    }

    /**
     * Year query: the same parameters as getNk without pz.
     */
    private void getNf() {
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "car/car_parts.php?m=menulistsrs")
                .tag(this)
                .addParams("jmz", bean.getCar_pp())
                .addParams("pl", bean.getCar_cx())
                .addParams("nf", bean.getCar_pl())
                .build()
                .execute(new GenericsCallback<Carbean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Carbean response, int id) {
                        beanlist = response.getResult();
                        if (beanlist.size() == 0) {
                            tv_emtpy.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            adapter.add(beanlist, true);
                        }
                    }
                });
        Log.i("年份", GetRequest.Path);
    }

    /**
     * Engine-size query: only jmz and pl, taken from car_pp and car_cx.
     */
    private void getPl() {
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "car/car_parts.php?m=menulistsr")
                .tag(this)
                .addParams("jmz", bean.getCar_pp())
                .addParams("pl", bean.getCar_cx())
                .build()
                .execute(new GenericsCallback<Carbean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(Carbean response, int id) {
                        beanlist = response.getResult();
                        if (beanlist.size() == 0) {
                            tv_emtpy.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            adapter.add(beanlist, true);
                        }
                    }
                });
        Log.i("排量", GetRequest.Path);
    }
}
