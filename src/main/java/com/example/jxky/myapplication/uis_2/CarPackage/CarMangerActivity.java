/*
 * Shows the user's saved cars in a list and lets the user delete one, mark one as default, edit
 * one or add a new one. The list is reloaded from the server's car_list call on every onResume,
 * and again after any successful delete or default change, so the screen follows server state
 * rather than local edits. Whether a "from" extra was passed changes the behaviour. With no extra,
 * every default checkbox is disabled, and tapping a row marks that car default, returns it as the
 * activity result and closes the screen. With the extra, no row-tap handler is set and the
 * checkboxes set the default. Every request sends the user id read from SPUtils.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//车库管理
public class CarMangerActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_manager)
    RecyclerView recyclerView;
    @BindView(R.id.btn_car_manager_add)
    Button btn_add;
    /**
     * Holds the latest list returned by the server. Refresh replaces this reference, and the
     * row-tap handler reads it by position, so row n maps to element n of the last response.
     */
    private List<BaseDataListBean.DataBean> beanlist;
    private CommonAdapter<BaseDataListBean.DataBean> adapter;
    /**
     * Only null versus non-null matters; the string's value is never read.
     */
    private String from=null;
    @Override
    public void initParms(Bundle parms) {
        from=getIntent().getStringExtra("from");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_car_manger;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("车库管理");
        initRecy();


    }

    private void initRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        beanlist=new ArrayList<>();

        // The adapter is built once over the initial empty list; later rows reach it through
        // adapter.add in Refresh.
        adapter=new CommonAdapter<BaseDataListBean.DataBean>(this,
                R.layout.car_manager_item,
                beanlist){
            @Override
            protected void convert(ViewHolder holder, final BaseDataListBean.DataBean dataBean, int position) {
                //图片
                Glide.with(MyApp.context)
                        .load(dataBean.getS())
                        .into((ImageView) holder.getView(R.id.iv_ck_manager));
                //对应的各个字段
                holder.setText(R.id.tv_ck_manager_title,dataBean.getQ());
                // The getR() value gets a "made in year" suffix; for example, 2015 gives "2015年产".
                holder.setText(R.id.tv_ck_manager_date,dataBean.getR()+"年产");
                holder.setText(R.id.tv_ck_manager_pl,dataBean.getE());
                //删除
                holder.getView(R.id.tv_ck_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the car bound to this row at once. The row disappears only after
                        // the server confirms and the list is reloaded.
                        deleteCar(dataBean.getId());
                    }
                });
                // The first row is drawn as the default car, with its box checked and disabled.
                // With from null, every box is disabled. With from set, rows 1 and up are drawn
                // unchecked; for example, from = "x" at position 2 gives an unchecked box.
                CheckBox cb= (CheckBox) holder.getView(R.id.cb_ck_manager);
                cb.setId(position);
                if(from ==null){
                    cb.setEnabled(false);
                }
                if(position==0){
                    cb.setChecked(true);
                    cb.setEnabled(false);
                }else {
                    cb.setChecked(false);
                }
                // A tap only sends the default-change request; the checked state on screen is
                // redrawn from the reloaded list, not from this tap.
                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //默认车辆
                        DefultCar(dataBean.getId());
                    }
                });


                holder.getView(R.id.tv_ck_update).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the edit screen with the whole row bean as the "bean" extra, which
                        // compiles only because DataBean is Serializable or Parcelable.
                        Intent intent = new Intent(MyApp.context, ComInforActivity.class);
                        intent.putExtra("bean",dataBean);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        //单击事件
        if(from ==null){
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    BaseDataListBean.DataBean bean=beanlist.get(position);
                    //默认车辆
                    DefultCar(bean.getId());
                    Intent intent=new Intent();
                    intent.putExtra("bean",bean);
                    setResult(RESULT_OK,intent);
                    finish();
                }


                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }


    }

    //设置默认车型
    private void DefultCar(String id) {
        // Marks car id as the user's default through upload_type. Only status "1" reloads the
        // list; any other status shows the server's msg in a Snackbar, and a failed request is
        // dropped with no feedback.
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "car/car_parts.php?m=upload_type")
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .addParams("id",id)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                       if("1".equals(response.getStatus())){
                           //刷新
                           Refresh();
                       }else{
                           Snackbar.make(tv_title,response.getMsg(),Snackbar.LENGTH_SHORT).show();
                       }
                    }
                });
    }

    //删除车型
    private void deleteCar(String id) {
        // Deletes car id through car_del. Status "1" shows a short "deleted" toast and reloads the
        // list. Any other status shows a fixed "network error, please retry" toast whatever the
        // server said, and a failed request does nothing.
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "car/car_parts.php?m=car_del")
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .addParams("id",id)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        if("1".equals(response.getStatus())){
                            //弹出提示
                            ToastUtils.showShortToast(MyApp.context,"已删除");
                            //刷新
                            Refresh();
                        }else{
                            ToastUtils.showShortToast(MyApp.context,"网络异常,请重试");
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        // Reloading here also covers returning from the add and edit screens, so changes made
        // there appear without further code.
        super.onResume();
        //刷新
        Refresh();
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }
    private void Refresh() {
        //查询车型
        Log.i("查询车型",ConstantUrl.baseUrl + "car/car_parts.php?m=car_list" +"&userid="+ SPUtils.getUserID());
        // Fetches every car for the user. On success, the field is pointed at the returned list,
        // which is passed to the adapter with true as the second argument. On failure, the current
        // rows stay as they are.
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "car/car_parts.php?m=car_list")
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        beanlist=response.getData();
                        adapter.add(beanlist,true);
                    }
                });
    }


    //添加车型
    @OnClick(R.id.btn_car_manager_add)
    public void addCar(){
        // Opens the car chooser; a newly added car appears when this screen resumes and Refresh
        // runs.
        startActivity(ChooseCarActivity.class);
    }
}
