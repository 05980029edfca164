/*
 * Lists the signed-in user's own product reviews in a pull-to-refresh RecyclerView, ten per page.
 * onResume resets the page counter, and getData loads page 0 into the adapter. When that page is
 * full, load-more is enabled, and LoadMore appends later pages, advancing pager after each
 * non-empty one. Each row shows the reviewer, date, text with a fallback, a specification taken
 * from the product name, the price, a star image chosen from the score and a grid of review
 * images. With no reviews, the list shows an empty view built in code whose button opens the order
 * screen.
 */
package com.example.jxky.myapplication.uis_2.Me.PJManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.Adapter.GrildInnerBaseAdapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LookOrderctivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.DpPXUtil;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;
import com.my.views.library.PulltorefreshRecyclerView.callback.PullToRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PjActivity extends MyBaseAcitivity {
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pj;
    }

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    @BindView(R.id.recy_pj)
    PullToRefreshRecyclerView recyview;
    private CommonAdapter<BaseDataBean.DataBean> adapter;

    /**
     * Star images indexed by rating. convert maps scores 0 to 5 onto indexes 1 to 4.
     */
    private int[] start = {R.drawable.stor_list_icon_pf2, R.drawable.stor_list_icon_pf3, R.drawable.stor_list_icon_pf4, R.drawable.stor_list_icon_pf5, R.drawable.stor_list_icon_pf6};
    /**
     * Holds one image-url list per review, in the same order as beanlist. It is rebuilt on every
     * row bind and passed whole to the inner grid adapter.
     */
    public List<List<String>> pathList = new ArrayList<>();
    @BindDrawable(R.mipmap.my_img_fooj)
    Drawable emptyDrawable;
    /**
     * Holds the loaded reviews. The adapter is built on it, getData replaces it with the first
     * page, and LoadMore appends to it.
     */
    private List<BaseDataBean.DataBean> beanlist = new ArrayList<>();
    /**
     * Next page number to request. It is reset to 0 on resume and incremented after each
     * successful page.
     */
    private int pager;


    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("我的评价");
        initRecy();
    }

    private void initRecy() {
        recyview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<BaseDataBean.DataBean>(this, R.layout.pl_item, beanlist) {
            @Override
            protected void convert(ViewHolder holder, BaseDataBean.DataBean dataBean, int position) {
                ImageView iv_art = holder.getView(R.id.iv_custmenr_art);
                String headerImg = dataBean.getHead_img();
                // Loads the avatar only when a url is present. Otherwise the recycled view keeps
                // whatever image it showed before.
                if (headerImg != null && !"".equals(headerImg)) {
                    Glide.with(MyApp.context).load(headerImg).override(160, 160).into(iv_art);
                }
                holder.setText(R.id.tv_custmenr_name, dataBean.getUser_name());
                holder.setText(R.id.tv_custment_date, dataBean.getAdd_time());
                String content = dataBean.getRemark();
                // A null or empty remark falls back to a fixed placeholder text.
                if (content != null && !content.isEmpty()) {
                    holder.setText(R.id.tv_custmenr_content, dataBean.getRemark());
                } else {
                    holder.setText(R.id.tv_custmenr_content, "此用户没有写任何评价");
                }

                TextView tv_gg = holder.getView(R.id.tv_ev_specification);
                String title = dataBean.getShop_name();
                // When the name contains both brackets, the text from the last 【 to the end
                // becomes the specification. For example, "Oil 【4L】" shows "规格: 【4L】". Otherwise
                // the whole name is wrapped in brackets.
                if (title.lastIndexOf("【") != -1 && title.lastIndexOf("】") != -1) {
                    String str1 = title.substring(title.lastIndexOf("【"), title.length());
                    tv_gg.setText("规格: " + str1);
                } else {
                    tv_gg.setText("规格: 【" + title + "】");
                }
                ImageView iv_pj_goods = holder.getView(R.id.iv_pj);
                // Visibility is set on every bind because rows are recycled.
                holder.getView(R.id.ll_my_pj).setVisibility(View.VISIBLE);
                iv_pj_goods.setVisibility(View.VISIBLE);
                String shopPic = dataBean.getShop_pic();
                if (shopPic != null && !"".equals(shopPic)) {
                    Glide.with(MyApp.context).load(dataBean.getShop_pic()).error(R.drawable.bucket_no_picture).into(iv_pj_goods);
                }
                holder.setText(R.id.tv_pj_goods_name, dataBean.getShop_name());
                holder.setText(R.id.tv_pj_goods_pice, "¥" + dataBean.getSale_price());
                ImageView iv_start = holder.getView(R.id.iv_godx_xq_pf);
                // The score picks the star image: 0, 1 and 2 all use start[1], 3 uses start[2], 4
                // uses start[3] and 5 uses start[4]. Any other value leaves the image the recycled
                // view last showed.
                int pf = Integer.parseInt(dataBean.getGradsum());
                switch (pf) {
                    case 0:
                    case 1:
                    case 2:
                        iv_start.setImageResource(start[1]);
                        break;
                    case 3:
                        iv_start.setImageResource(start[2]);
                        break;
                    case 4:
                        iv_start.setImageResource(start[3]);
                        break;
                    case 5:
                        iv_start.setImageResource(start[4]);
                        break;
                }
                GridView gv = holder.getView(R.id.recy_inner_cusument);

                // Rebuilds pathList from every item's image list on each bind.
                pathList.clear();
                for (int i = 0; i < beanlist.size(); i++) {
                    List<String> imgList = beanlist.get(i).getImg_urls();
                    pathList.add(imgList);
                }
                // The inner grid adapter receives the index position - 1 together with the full
                // pathList.
                GrildInnerBaseAdapter InnerAdapre = new GrildInnerBaseAdapter(MyApp.getInstance(), (position - 1), pathList);
                gv.setAdapter(InnerAdapre);

            }
        };
        // Pull-down refresh is off, so only load-more is used. Load-more stays inactive until
        // getData receives a full page.
        recyview.setPullRefreshEnabled(false);
        // The list displays this view when the adapter has no items.
        recyview.setEmptyView(getEmtpyView());
        recyview.setAdapter(adapter);
        recyview.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                LoadMore();
            }
        });
    }

    /**
     * Builds the empty state in code: a vertical, centred layout holding a text with its drawable
     * above it, followed by a button.
     */
    private View getEmtpyView() {

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        tv.setPadding(0, 300, 0, 40);
        tv.setCompoundDrawablePadding(10);
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, emptyDrawable, null, null);
        tv.setText("暂无评价");
        Button btn = new Button(this);
        btn.setText("写评价");
        // The button height is 38 dp, converted to pixels for the current screen density.
        int h = DpPXUtil.dip2px(MyApp.context, 38);
        btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, h));
        btn.setTextColor(Color.parseColor("#FA3314"));
        btn.setGravity(Gravity.CENTER);
        btn.setBackground(getDrawable(R.drawable.textview_border2));
        linearLayout.addView(tv);
        linearLayout.addView(btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order screen with index 3 and finishes this activity, so going back
                // from there does not return here.
                Intent i = new Intent(PjActivity.this, LookOrderctivity.class);
                i.putExtra("index", 3);
                startActivity(i);
                finish();
            }
        });
        return linearLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen reloads from the first page.
        pager = 0;
        getData();
    }

    private void getData() {
        // Requests page pager with a page size of 10 for the current user, tagging the request
        // with this activity.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.baseUrl + "ios/ios_sc.php?m=wdpl")
                .addParams("loging_in_id", SPUtils.getUserID())
                .addParams("pagesize", "10")
                .addParams("page", pager + "").build()
                .execute(new GenericsCallback<BaseDataBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseDataBean response, int id) {

                        // The first page replaces beanlist. For example, 10 items advance pager to
                        // 1 and enable load-more, so the next LoadMore asks for page 1. With 7
                        // items, load-more is not enabled here.
                        beanlist = response.getData();
                        adapter.add(beanlist, true);
                        pager++;
                        if (beanlist.size() == 10) {
                            recyview.setLoadingMoreEnabled(true);
                        }
                    }
                });
        Log.i("我的评价", GetRequest.Path);
    }

    private void LoadMore() {
        OkHttpUtils.get().tag(this).url(ConstantUrl.baseUrl + "ios/ios_sc.php?m=wdpl")
                .addParams("loging_in_id", SPUtils.getUserID())
                .addParams("pagesize", "10")
                .addParams("page", pager + "")
                .build()
                .execute(new GenericsCallback<BaseDataBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        recyview.setLoadMoreFail();
                    }

                    @Override
                    public void onResponse(BaseDataBean response, int id) {

                        // A non-empty page is appended and pager advances. For example, page 1
                        // with 4 items gives 14 rows and pager 2. An empty page or a network error
                        // is reported through setLoadMoreFail, and pager stays unchanged.
                        List<BaseDataBean.DataBean> tempList = response.getData();
                        if (tempList.size() > 0) {
                            beanlist.addAll(tempList);
                            adapter.add(beanlist, true);
                            pager++;
                            recyview.setLoadMoreComplete();
                        } else {
                            recyview.setLoadMoreFail();
                        }

                    }
                });
        Log.i("评价加载更多", GetRequest.Path);
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }
}
