/*
 * Shows a sales ranking list. Each of four radio buttons chooses a category number, and every
 * change requests that category's goods sorted by sales descending. The response fills a
 * RecyclerView through a CommonAdapter. doBusiness attaches the radio listener before checking the
 * first button, so the first load comes from that check. beanList is shared by the response
 * handler and the item click handler, which opens the goods detail screen with the tapped item's
 * id.
 */
package com.example.jxky.myapplication.uis_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.HotTopBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own RadioGroup listener, so onCheckedChanged can update category and reload in one
 * place.
 */
public class HotTopActivity extends MyBaseAcitivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rb_hottop1)
    RadioButton rb1;
    @BindView(R.id.hot_top_recyview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.rg_hottop)
    RadioGroup rg;
    @BindView(R.id.iv_hottop_bg)
    ImageView iv_bg;
    /**
     * Category number sent with each request. It starts at 1, which matches rb1, the button
     * doBusiness checks, and only onCheckedChanged changes it.
     */
    private int category=1;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_hot_top;
    }

    /**
     * Created once by initRecy; the response handler pushes each newly loaded list into it.
     */
    CommonAdapter<HotTopBean.DataBean.DataChildBean> adpater;
    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("销量排行");
        Glide.with(mContext).load("https://img.mall.example/page_img/ranking_banner").into(iv_bg);
        // The listener must be attached before rb1 is checked, because checking it calls
        // onCheckedChanged, which sets category to 1 and issues the first Refresh.
        rg.setOnCheckedChangeListener(this);
        rb1.setChecked(true);
        initRecy();
    }

    /**
     * Requests goods for the current category sorted by sales descending. The log prints the URL
     * with the category appended by hand, while the request itself passes the category through
     * addParams. Errors are ignored, so the previous list stays on screen.
     */
    private void Refresh() {
        Log.i("热销排行",  ConstantUrl.baseUrl + "mindex/action_index.php?m=category&sales=desc&category="+String.valueOf(category));
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "mindex/action_index.php?m=category&sales=desc")
                .tag(this)
                .addParams("category",String.valueOf(category))
                .build()
                .execute(new GenericsCallback<HotTopBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(HotTopBean response, int id) {
                        // Reads only the first data entry's children; an empty data list shows an
                        // empty list.
                        beanList = response.getData().isEmpty()
                                ? new ArrayList<HotTopBean.DataBean.DataChildBean>()
                                : response.getData().get(0).getData_child();
                        // beanList now holds the list just handed to the adapter, so onItemClick
                        // indexes the same items the user sees.
                        adpater.add(beanList,true);

                    }
                });

    }

    /**
     * Starts as an empty list handed to the adapter at construction, so the screen shows no rows
     * until the first response.
     */
    List<HotTopBean.DataBean.DataChildBean> beanList=new ArrayList<>();

    private void initRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        adpater = new CommonAdapter<HotTopBean.DataBean.DataChildBean>(MyApp.context, R.layout.commn_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, HotTopBean.DataBean.DataChildBean dataChildBean, int position) {

                // The no-picture drawable appears when the image fails to load.
                Glide.with(MyApp.context).load(dataChildBean.getImg_url()).error(R.drawable.bucket_no_picture).into((ImageView) holder.getView(R.id.iv_category));
                holder.setText(R.id.tv_catagroy_name,dataChildBean.getGoods_name());
                TextView tv_price =holder.getView(R.id.tv_category_pice);
                // Shows the first pro_data entry's seal price after a yen sign, with the number
                // enlarged by the big tag; a seal price of 99 renders as the yen sign followed by
                // a larger 99.
                tv_price.setText(Html.fromHtml("&yen;<big>"+dataChildBean.getPro_data().get(0).getSeal_price()+"</big>" ));
                holder.setText(R.id.tv_saleas,"销量:  "+dataChildBean.getSales());
            }
        };
        recyclerView.setAdapter(adpater);
        adpater.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The detail screen receives the tapped item's id under godsId, together with type
                // "0".
                Intent intent = new Intent(HotTopActivity.this, GodsXqActivity.class);
                intent.putExtra("godsId", beanList.get(position).getId());
                intent.putExtra("type", "0");
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any id outside the four buttons keeps the previous category but still triggers a reload
        // below.
        switch (checkedId){
            case R.id.rb_hottop1:
                category =1;
                break;
            case R.id.rb_hottop2:
                category = 4;
                break;
            case R.id.rb_hottop3:
                category = 3;
                break;
            case R.id.rb_hottop4:
                category = 206;
                break;
        }
        // Every selection change reloads, including a reselection that keeps the same category.
        Refresh();
    }
}
