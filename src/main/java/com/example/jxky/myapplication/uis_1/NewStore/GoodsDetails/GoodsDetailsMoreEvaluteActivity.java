/*
 * Shows a product's reviews in a list with filter tabs, loading one page at a time. doBusiness
 * sets the title, builds the adapter and the scroll listener, and then requests page 0. The first
 * successful response supplies the counts for each category, and the tabs are built from them
 * once. The fields page, succ, hasMore and isLoading are shared by the request, the scroll
 * listener and the tab listener. A tab change sets succ to the tab id and resets page to 0, while
 * scrolling to the end raises page.
 */
package com.example.jxky.myapplication.uis_1.NewStore.GoodsDetails;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.New.GoodsXqBean.GoodsDetailsEvaluteBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.google.android.flexbox.FlexboxLayout;
import com.my.views.library.CircleImageView.CircleImageView;
import com.my.views.library.CircleImageView.GlideRoundTransform;
import com.my.views.library.DpPXUtil;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *@Explain 更多评价
 */
public class GoodsDetailsMoreEvaluteActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_evalute)
    RecyclerView recy_evalute;
    @BindView(R.id.rg_evaluate)
    FlexRadioGroup rg_evaluate;
    private CommonAdapter<GoodsDetailsEvaluteBean.DataBean.EvaluteBean> adapter;
    /**
     * Handed to the adapter when it is created; each response later reassigns it to the page that
     * just arrived.
     */
    private List<GoodsDetailsEvaluteBean.DataBean.EvaluteBean> evaluteBeanList = new ArrayList<>();
    private int goods_id;
    /**
     * Zero-based page number, sent with a fixed page size of 10.
     */
    private int page;
    /**
     * Filter sent to the server, equal to the checked tab id from 0 to 4; it starts at 0, the
     * "all" tab.
     */
    private int succ;
    /**
     * Counts shown on the five tabs, read only from the first successful response.
     */
    private int whole;
    private int amap;
    private int good;
    private int center;
    private int difference;
    /**
     * Ensures the tabs are built once; without it every response would add five more buttons to
     * the group.
     */
    private boolean isFirst=true;
    /**
     * True from sending a request until onResponse or onError, so the scroll listener cannot start
     * a second request meanwhile.
     */
    private boolean isLoading;
    private boolean hasMore = true;
    @Override
    public void initParms(Bundle parms) {
        // A missing extra gives goods_id 0, which is then sent as is.
        goods_id = getIntent().getIntExtra("goods_id", 0);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_details_more_evalute;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("更多评论");
        // The adapter must exist before the request starts, because onResponse calls adapter.add.
        initRecyEvalute();
        getEvaluteData();
    }
    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }
    /*
    * 获取评论数据
    */
    private void getEvaluteData() {
        // Set before sending, so a scroll event during the request does not fire another one.
        isLoading = true;
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/preferential_query/Product_Detail/pinglun_list/?")
                .addParams("goods_id", goods_id + "")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("page", page + "")
                .addParams("pageSize", 10 + "")
                .addParams("succ",succ+"")
                .build()
                .execute(new GenericsCallback<GoodsDetailsEvaluteBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isLoading = false;
                    }

                    @Override
                    public void onResponse(GoodsDetailsEvaluteBean response, int id) {
                        isLoading = false;
                        // Only status "10000" counts as success; any other status or null data
                        // changes nothing except isLoading.
                        if ("10000".equals(response.getStatus())) {
                            if (response.getData() != null) {
                                // A failed first request leaves isFirst true, so the tabs are
                                // built from the first response that succeeds instead.
                                if(isFirst){
                                    whole=response.getData().getWhole();
                                    amap=response.getData().getAmap();
                                    good=response.getData().getGood();
                                    center=response.getData().getCenter();
                                    difference=response.getData().getDifference();
                                    initEvaluteTag();
                                    isFirst=false;
                                }
                                // An empty page ends loading more; an empty first page still
                                // replaces the list, while a later empty page leaves it as it is.
                                if (response.getData().getEvalute().size() == 0) {
                                    hasMore = false;
                                }
                                if (response.getData().getEvalute().size() > 0 || page == 0) {
                                    evaluteBeanList = response.getData().getEvalute();
                                    // For example, page 0 of a new filter with 3 items replaces
                                    // the list with those 3, while page 2 with 10 items adds 10 to
                                    // it.
                                    if (page == 0) {
                                        adapter.add(evaluteBeanList,true);
                                    } else {
                                        adapter.add(evaluteBeanList,false);
                                    }
                                }
                            }
                        }
                    }
                });
        Log.i("更多评价", GetRequest.Path);
    }
    /*
    * 初始化评论
    * */
    private void initRecyEvalute() {
        recy_evalute.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows are filled from evaluteBeanList, one review per row.
        adapter = new CommonAdapter<GoodsDetailsEvaluteBean.DataBean.EvaluteBean>(this, R.layout.goods_evaluate_item, evaluteBeanList) {
            @Override
            protected void convert(ViewHolder holder, GoodsDetailsEvaluteBean.DataBean.EvaluteBean evaluteBean, int position) {
                /*
                * 头像等基本信息
                * */
                CircleImageView cv_head = holder.getView(R.id.iv_photo);
                Glide.with(mContext).load(evaluteBean.getHead_img()).into(cv_head);
                holder.setText(R.id.tv_mobile, evaluteBean.getUser_name());
                holder.setText(R.id.tv_time, evaluteBean.getAdd_time());
                // A null or empty remark shows the placeholder text instead.
                if(!TextUtils.isEmpty(evaluteBean.getRemark())){
                    holder.setText(R.id.tv_shop_discuss, evaluteBean.getRemark());
                }else {
                    holder.setText(R.id.tv_shop_discuss, "该用户很懒，没有留下文字评论~");
                }

                /*
                * 规格
                * */
                holder.setText(R.id.tv_specification, "规格:" + evaluteBean.getShop_name());
                /*
                * 评价星星个数
                * */
                LinearLayout ll_pfdj = holder.getView(R.id.ll_pfdj);
                // Rows are reused, so the stars are cleared first; otherwise a reused row would
                // keep the earlier review's stars and add more.
                ll_pfdj.removeAllViews();
                // Each star is a 10dp square, but the margins are raw pixels.
                int h = DpPXUtil.dip2px(MyApp.context, 10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(h, h);
                params.setMargins(10, 10, 0, 0);
                // A rating of 3 draws 3 stars, and a rating of 0 draws five stars, the same as the
                // full count.
                if (evaluteBean.getNumber() != 0) {
                    for (int i = 0; i < evaluteBean.getNumber(); i++) {
                        ImageView iv = new ImageView(mContext);
                        iv.setId(i);
                        iv.setBackground(mContext.getResources().getDrawable(R.drawable.pj_icon_xj));
                        iv.setLayoutParams(params);
                        ll_pfdj.addView(iv);
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        ImageView iv = new ImageView(mContext);
                        iv.setId(i);
                        iv.setBackground(mContext.getResources().getDrawable(R.drawable.pj_icon_xj));
                        iv.setLayoutParams(params);
                        ll_pfdj.addView(iv);
                    }
                }
                /*
                * 加载评价图片
                * */
                if (evaluteBean.getImg_urls().size() > 0) {
                    List<String> imagUrls = evaluteBean.getImg_urls();
                    RecyclerView recy_photo = holder.getView(R.id.recy_photo);
                    recy_photo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    CommonAdapter<String> adapter = new CommonAdapter<String>(mContext, R.layout.user_evaluate_photo_item, imagUrls) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            Glide.with(mContext).load(s)
                                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 3)})
                                    .error(R.drawable.bucket_no_picture)
                                    .into((ImageView) holder.getView(R.id.iv_evaluate_photo));

                        }
                    };
                    recy_photo.setAdapter(adapter);
                    recy_photo.setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.recy_photo).setVisibility(View.GONE);
                }

            }
        };
        /*
        * 滑到底部加载更多
        * */
        recy_evalute.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because a LinearLayoutManager is set on this list when the
                // adapter is built.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Fires when the last item is fully visible, no request is running and pages have
                // not ended. Each such scroll raises page and sends another request.
                if (!isLoading && hasMore && lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
                    // page is raised before the call, so the request asks for the next page.
                    page++;
                    getEvaluteData();
                }
            }
        });
        recy_evalute.setAdapter(adapter);

    }
    /*
    * 评论标签
    * */
    private void initEvaluteTag(){

        // The index of each tab is its button id and the succ value sent: 0 all, 1 with pictures,
        // 2 positive, 3 neutral, 4 negative.
        final String[] tabNames = new String[]{"全部", "有图", "好评", "中评","差评"};
         int w=DpPXUtil.dip2px(MyApp.context,80);
         int h=DpPXUtil.dip2px(MyApp.context,25);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(w, h);
        params.setMargins(15, 15, 0, 0);
        for (int i = 0; i < tabNames.length; i++) {
            RadioButton rb = new RadioButton(this);
            if (i==0){
                rb.setText(tabNames[i]+" "+whole);
            } else if (i==1){
                rb.setText(tabNames[i]+" "+amap);
            }else if (i==2){
                rb.setText(tabNames[i]+" "+good);
            }else if (i==3){
                rb.setText(tabNames[i]+" "+center);
            }else if (i==4){
                rb.setText(tabNames[i]+" "+difference);
            }
            // The ids 0 to 4 are what findViewById(0) and the checked listener rely on.
            rb.setId(i);
            rb.setGravity(Gravity.CENTER);
            rb.setTextColor(MyApp.context.getResources().getColorStateList(R.color.bg_store_text_pf));
            rb.setBackground(MyApp.context.getResources().getDrawable(R.drawable.store_rect));
            rb.setButtonDrawable(null);
            rb.setLayoutParams(params);
            rg_evaluate.addView(rb);
        }
        // The first tab is checked before the listener is attached, so the default choice never
        // reaches onCheckedChanged.
        RadioButton rb = (RadioButton) rg_evaluate.findViewById(0);
        rb.setChecked(true);
        rg_evaluate.setOnCheckedChangeListener(new FlexRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@IdRes int checkedId) {
                // A new filter starts again from page 0 with hasMore reset, so its first page
                // replaces the list.
                succ =checkedId;
                page=0;
                hasMore = true;
                getEvaluteData();
            }
        });
    }
}
