/*
 * Shows a center-snapping carousel of factories fetched from the server and opens a detail screen
 * for the chosen one. doBusiness sets the title and sends one GET request. Only a successful,
 * non-empty response stores the list and calls initRecy, which builds the layout manager, snap
 * helper and adapter. Tapping a card and tapping iv_button both start CompanyIntroActivity with
 * the entry's id and plant_name extras; the button uses the entry the manager reports as current.
 * Until that response arrives, manager stays null and the list stays empty, and next checks both
 * before reading them.
 */
package com.example.jxky.myapplication.uis_1.CjProject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.CjProjectBean.ChooseCjBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.CircleImageView.GlideRoundTransform;
import com.my.views.library.CustomLayoutManager.CenterSnapHelper;
import com.my.views.library.CustomLayoutManager.ScaleLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChooseCjActivity extends MyBaseAcitivity{

    @BindView(R.id.iv_button) ImageView iv_button;
    @BindView(R.id.tv_actionbar_title) TextView tv_title;
    @BindView(R.id.recy_cj) RecyclerView recy_cj;
    private List<String> imgList=new ArrayList<>();
    private ScaleLayoutManager manager;
    private CenterSnapHelper helper;
    private CommonAdapter<ChooseCjBean.DataBean.ListBean> adapter;
    private List<ChooseCjBean.DataBean.ListBean>listBeanList=new ArrayList<>();
    private int id;
    private String plant_name;
    private int pos;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_cj;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("厂家专区");
        // The request is asynchronous, so the carousel appears only when its callback reaches
        // initRecy.
        getCjinformation();
    }
    private void getCjinformation(){
        OkHttpUtils
                .get()
                .tag(ChooseCjActivity.this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/index/Factory_list/select_List")
                .build()
                .execute(new GenericsCallback<ChooseCjBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(ChooseCjBean response, int id) {
                        // Only the status string "10000" is handled. Any other status, an empty
                        // list or a failed request leaves the screen without an adapter, and
                        // next() then returns early.
                        if (response.getStatus().equals("10000")){
                            if (response.getData().getList().size()!=0){
                                // The field is replaced by the response list rather than filled,
                                // and initRecy runs after the swap so the adapter is built over
                                // this new list.
                                listBeanList=response.getData().getList();
                                initRecy();
                            }
                        }
                    }
                });
        // Path is read through the GetRequest class, not from this request object.
        Log.i("厂家列表", GetRequest.Path);
    }


    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }

    /**
     * Each call creates a fresh manager, snap helper and adapter over the current listBeanList, so
     * it should run only once the list is loaded.
     */
    private void initRecy(){

        manager = new ScaleLayoutManager(this, 0);
        manager.setInfinite(true);
        helper=new CenterSnapHelper();
        helper.attachToRecyclerView(recy_cj);
        recy_cj.setLayoutManager(manager);
        adapter=new CommonAdapter<ChooseCjBean.DataBean.ListBean>(this,R.layout.cj_list_item,listBeanList) {
            @Override
            protected void convert(ViewHolder holder, final ChooseCjBean.DataBean.ListBean listBean, int position) {
                ImageView iv_cj=holder.getView(R.id.iv_cj);
                // Glide applies the transforms in order: the image is center-cropped first, then
                // GlideRoundTransform is applied with 6.
                Glide.with(mContext).load(listBean.getImg_url())
                        .transform(new CenterCrop(mContext),  new GlideRoundTransform(mContext, 6)).into(iv_cj);
                TextView tv_cj_name=holder.getView(R.id.tv_cj_name);
                tv_cj_name.setText(listBean.getPlant_name());

                RelativeLayout rl_cj_list=holder.getView(R.id.rl_cj_list);
                // listBean is final and captured per bind, so the listener opens the entry this
                // row was bound to; a later rebind sets a new listener that replaces this one.
                rl_cj_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(ChooseCjActivity.this,CompanyIntroActivity.class);
                        intent.putExtra("id",listBean.getId());
                        intent.putExtra("plant_name",listBean.getPlant_name());
                        startActivity(intent);
                    }
                });


            }
        };
        recy_cj.setAdapter(adapter);

    }


    @OnClick(R.id.iv_button)
    public void next(){
       // nothing to open until the list has been loaded
       if (manager == null || listBeanList.isEmpty()) {
           return;
       }
       // The position is read at tap time, so the extras follow whichever card the carousel
       // currently rests on rather than the last card tapped.
       int centerPosition = manager.getCurrentPosition();

        Intent intent=new Intent(this,CompanyIntroActivity.class);
        intent.putExtra("id",listBeanList.get(centerPosition).getId());
        intent.putExtra("plant_name",listBeanList.get(centerPosition).getPlant_name());
        startActivity(intent);

    }


}
