/*
 * Shows a store's customer reviews as a preview. It displays the first review with a footer that
 * reveals the rest, or a placeholder when there are none. onAttach takes the store id from the
 * StoreXqActivity intent, and initData sets up a vertical list with dividers and requests the
 * reviews. The response goes to initEv, which picks the starting rows and footer, builds a
 * CommonAdapter for review cards, wraps it in a HeaderAndFooterWrapper and installs it. Clicking
 * the footer hands the full review list to the adapter and hides the footer.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.HeaderAndFooterWrapper;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.Adapter.GrildInnerBaseAdapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.mylibrary.HttpClient.Bean.MdBeanPackage.StorePlBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.DpPXUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopEvFragment extends BaseFragment {

    @BindView(R.id.recy_shop_ev)
    RecyclerView recy;
    /**
     * Image URL lists appended in evList order while rows are bound; the grid adapter gets the
     * whole collection together with the row position.
     */
    private List<List<String>> pathList=new ArrayList<>();
    private String storeId;
    /**
     * Footer mode set in initEv: 0 for two or more reviews (the "查看全部评论" footer), 1 for exactly
     * one (no footer), 2 for none (the empty-state footer).
     */
    private int flag;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_ev;
    }

    @Override
    public void initData() {
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        recy.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        getData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        StoreXqActivity storeXqActivity=(StoreXqActivity)activity;
        // The cast requires the host to be StoreXqActivity; the store id is sent as shop_id in
        // getData.
        storeId=storeXqActivity.getIntent().getStringExtra("id");
    }

    private void getData() {
        OkHttpUtils.get().url(ConstantUrl.baseUrl+"ios/ios_test.php?m=shop_mar&number=0&")
                .addParams("shop_id",storeId)
                .tag(this)
                .build()
                .execute(new GenericsCallback<StorePlBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(StorePlBean response, int id) {
                        // The error callback is empty, so a failed request leaves the list without
                        // an adapter.
                        List<StorePlBean.DataBean.EvaluteBean> evList=response.getData().getEvalute();
                        initEv(evList);
                    }
                });
        Log.i("门店评论", GetRequest.Path);
    }

    private void initEv(List<StorePlBean.DataBean.EvaluteBean> evList) {
        // The preview starts with at most the first review. Example: 3 reviews give tempList
        // [review 0] and flag 0; 1 review gives [review 0] and flag 1; an empty list makes
        // tempList that same empty list and flag 2.
        List<StorePlBean.DataBean.EvaluteBean> tempList=new ArrayList<>();
        if (evList.size()>1){
            flag=0;
            tempList.add(evList.get(0));
        }else if (evList.size()==1){
            flag=1;//没有footerview
            tempList.add(evList.get(0));
        }else if (evList.size()==0){

            flag=2;
            tempList=evList;
        }

        CommonAdapter<StorePlBean.DataBean.EvaluteBean> evAdapter=new CommonAdapter<StorePlBean.DataBean.EvaluteBean>(MyApp.getInstance(), R.layout.pl_item,tempList) {
            @Override
            protected void convert(ViewHolder holder, StorePlBean.DataBean.EvaluteBean evaluteBean, int position) {
                String headImag=evaluteBean.getHead_img();
                ImageView iv_header=holder.getView(R.id.iv_custmenr_art);
                // With no head image URL no load is started; otherwise Glide loads it and shows
                // bucket_no_picture if loading fails.
                if (headImag!=null){
                    Glide.with(MyApp.getInstance()).load(headImag).error(R.drawable.bucket_no_picture).into(iv_header);
                }
                holder.setText(R.id.tv_custment_date,evaluteBean.getAdd_time());
                holder.setText(R.id.tv_custmenr_name,evaluteBean.getUser_name());
                String content=evaluteBean.getRemark();
                TextView tv_content=holder.getView(R.id.tv_custmenr_content);
                // A null or empty remark is replaced by a fixed placeholder text.
                if (content!=null&&!content.isEmpty()){
                    holder.setText(R.id.tv_custmenr_content,evaluteBean.getRemark());
                }else {
                      tv_content.setText("暂未发表任何评论!");
                }
                TextView tv_gg=holder.getView(R.id.tv_ev_specification);

                String title=evaluteBean.getShop_name();
               // If the shop name contains both 【 and 】, the spec is taken from the last 【 to the
               // end. For example, "机油【5L】" shows "规格: 【5L】"; otherwise the whole name is wrapped
               // in brackets.
               if (title.lastIndexOf("【")!=-1&&title.lastIndexOf("】")!=-1){
                   String str1= title.substring(title.lastIndexOf("【"), title.length());
                   tv_gg.setText("规格: "+str1);
               }else {
                   tv_gg.setText("规格: 【"+title+"】");
               }

                GridView gv=holder.getView(R.id.recy_inner_cusument);
                // Every bind appends the image lists of all reviews in evList, not only the bound
                // one, before the grid adapter is built with this row's position.
                for (int i = 0; i < evList.size(); i++) {
                    List<String> imgList= evList.get(i).getImg_urls();
                    pathList.add(imgList);
                }
                GrildInnerBaseAdapter gba=new GrildInnerBaseAdapter(getContext(),position,pathList);
                gv.setAdapter(gba);
            }
        };

        //列表一个Footerview（查看全部评论）
        final TextView footer=new TextView(getContext());
        // The footer is 45 dp tall and also has a 45 dp bottom margin.
        int h= DpPXUtil.dip2px(MyApp.getInstance(),45);
        LinearLayout.LayoutParams parasm=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,h);
        parasm.setMargins(0,0,0,h);
        footer.setLayoutParams(parasm);
        footer.setText("查看全部评论");
        footer.setTextColor(Color.BLACK);
        footer.setGravity(Gravity.CENTER);
        footer.setBackgroundColor(Color.WHITE);

        //暂无评论的空的
        int h2=DpPXUtil.dip2px(MyApp.getInstance(),120);
        TextView tv_empty=new TextView(getContext());
        tv_empty.setText("---- 暂无评论 ----");
        tv_empty.setLayoutParams(new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,h2)));
        tv_empty.setGravity(Gravity.CENTER);
        tv_empty.setTextColor(Color.GRAY);


        //添加头部和底部的Adapter
        HeaderAndFooterWrapper headerAndFooterWrapper=new HeaderAndFooterWrapper(evAdapter);
        // Flag 1 adds no footer, so a single review is shown on its own.
        if (flag==0) {
            headerAndFooterWrapper.addFooterView(footer);
        }else if (flag==2){
            headerAndFooterWrapper.addFooterView(tv_empty);
        }
        recy.setAdapter(headerAndFooterWrapper);

        //点击查看全部评论
        footer.setOnClickListener(new View.OnClickListener() {
            // Hands the full evList to the adapter and hides the footer, so the full list can be
            // requested only once from this footer.
            @Override
            public void onClick(View v) {
                //展示全部评论
                evAdapter.add(evList,true);
                footer.setVisibility(View.GONE);
            }
        });

    }
}
