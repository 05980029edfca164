/*
 * Builds a ranking screen from two kinds of server requests. On start it fetches the tab
 * definitions, sets the background image and adds one tab per entry, then loads the first page of
 * the ranking list for the selected tab. Choosing another tab reloads that tab's list from page 0,
 * and pulling up fetches further pages with the shared page counter. The fields type, goods_sort,
 * shop_sort_tech, page and rankBeanList are shared by getRankList and loadMore. The adapter is
 * created lazily on the first successful list response.
 */
package com.example.jxky.myapplication.uis_1.DoubleElevenRank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.DoubleElevenRank.Adapter.DoubleElevenRankAdapter;
import com.example.jxky.myapplication.uis_1.DoubleElevenRank.Adapter.DoubleElevenRanksAdapter;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.mylibrary.HttpClient.Bean.DoubleElevenRankBean.DERankBean;
import com.example.mylibrary.HttpClient.Bean.DoubleElevenRankBean.DERankListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;
import com.my.views.library.PulltorefreshRecyclerView.callback.PullToRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DoubleElevenRankActivity extends MyBaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tl_rank)
    TabLayout tabLayout;
    /**
     * Tab descriptors in server order; index i matches tab position i because tabs are added in
     * this order.
     */
    private List<DERankBean.DataBean.InfoBean> infoBeanList = new ArrayList<>();
    /**
     * Next page number to request: reset to 0 by getRankList and raised by one after each
     * successful page, so loadMore asks for the following page.
     */
    private int page;
    private int type;
    private String goods_sort;
    private String shop_sort_tech;
    @BindView(R.id.recy_rank)
    PullToRefreshRecyclerView recy_rank;
    private DoubleElevenRankAdapter adapter;
    private CommonAdapter<DERankListBean.DataBean.InfoBean> infoAdapter;
    private List<DERankListBean.DataBean.InfoBean> rankBeanList = new ArrayList<>();
    /**
     * Reset to 1 on every list reload and handed to the adapter through setParams.
     */
    private int index = 1;
    private String Longitude;
    private String Latitude;
    @Override
    public void initParms(Bundle parms) {
        // The stored value has the form "lng,lat" and must contain a comma; the longitude is the
        // text before the first comma, e.g. "120.1,30.2" gives "120.1".
        Longitude = SPUtils.getLongitude_Latitude().substring(0, SPUtils.getLongitude_Latitude().indexOf(","));
        // lastIndexOf("") returns the string length, so the latitude is everything after the first
        // comma: "30.2" in the same example.
        Latitude = SPUtils.getLongitude_Latitude().substring(SPUtils.getLongitude_Latitude().indexOf(",") + 1, SPUtils.getLongitude_Latitude().lastIndexOf(""));
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_double_eleven_rank;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only the tab request starts here; the first list load is chained from its successful
        // response.
        getRankTab();
    }

    private void getRankTab() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/eleven/Doubleeleven/November")
                .build()
                .execute(new GenericsCallback<DERankBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(DERankBean response, int id) {
                        // Only status "10000" is handled; any other status, like onError, leaves
                        // the screen without tabs or list.
                        if ("10000".equals(response.getStatus())) {

                            if (response.getData().getBackground() != null){
                                Glide.with( MyApp.context).load(response.getData().getBackground().getImg_url()).into(iv_bg);
                            }
                            infoBeanList = response.getData().getInfo();
                            if (infoBeanList != null && infoBeanList.size() > 0) {
                                for (int i = 0; i < infoBeanList.size(); i++) {
                                    // Tab positions must line up with infoBeanList indexes,
                                    // because the tab listener looks entries up by position.
                                    tabLayout.addTab(tabLayout.newTab().setText(infoBeanList.get(i).getRanking_name()));
                                }
                                goods_sort = infoBeanList.get(0).getGoods_sort();
                                // With more than three tabs the bar becomes scrollable, e.g. 4
                                // tabs scroll while 3 stay fixed width.
                                if (tabLayout.getTabCount() > 3) {
                                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                }
                                // Reached only when at least one tab exists, so initTab can safely
                                // read entry 0.
                                initTab();
                            }
                        }
                    }
                });
        Log.i("双11PK排行榜的tab", GetRequest.Path);
    }
    private void initTab() {
        // TabLayout selects the first added tab by itself, and the listener is registered only
        // afterwards, so no selection event fires for it; the first list is therefore loaded
        // explicitly here.
        if (tabLayout.getSelectedTabPosition() == 0) {
            if (infoBeanList != null) {
                type = infoBeanList.get(0).getId();
                goods_sort = infoBeanList.get(0).getGoods_sort();
                shop_sort_tech = infoBeanList.get(0).getShop_sort_tech();
                getRankList(type, goods_sort, shop_sort_tech);
            }
        }

        // Every selection reloads the list from the first page using the entry at the tab's
        // position; reselecting the same tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                type = infoBeanList.get(position).getId();
                goods_sort = infoBeanList.get(position).getGoods_sort();
               shop_sort_tech = infoBeanList.get(position).getShop_sort_tech();
                getRankList(type, goods_sort,shop_sort_tech);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    private void getRankList(int type, final String sort, String shop_sort_tech) {
        // Resetting before the request makes the page parameter "0", and later loadMore calls
        // continue from the page returned here.
        page = 0;
        index = 1;
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl+"mobile_index.php/eleven/Doubleeleven/All/?")
                .addParams("type", type + "")
                .addParams("sort", sort)
                .addParams("pagesize", "10")
                .addParams("page", page + "")  // 0
                .build()
                .execute(new GenericsCallback<DERankListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                         // On failure the adapter is given the current list again and the
                         // load-more indicator is stopped.
                         if (adapter!=null){
                             adapter.add(rankBeanList,true);
                         }
                        recy_rank.setLoadMoreComplete();
                    }

                    @Override
                    public void onResponse(DERankListBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            // The new first page replaces the list; loadMore appends to this same
                            // list later.
                            rankBeanList = response.getData().getInfo();
                            recy_rank.setLoadMoreComplete();
                            // After the first page, page is 1, so the first loadMore requests
                            // page=1.
                            page+=1;
                            if (rankBeanList!=null){
                                // initRecy reads rankBeanList, type, goods_sort and shop_sort_tech
                                // from the fields, so they must be set first; later responses only
                                // update the adapter's parameters and data.
                                if (adapter == null) {
                                    initRecy();
                                } else {
                                    adapter.setParams(type,sort,index,shop_sort_tech);
                                    adapter.add(rankBeanList,true);
                                }
                                // A full page of 10 suggests more data: 10 items enable loading
                                // more, while 7 disable it.
                                if (rankBeanList.size()==10){
                                    recy_rank.setLoadingMoreEnabled(true);
                                }else {
                                    recy_rank.setLoadingMoreEnabled(false);
                                }
                            }else{
                                recy_rank.setLoadingMoreEnabled(false);
                                // A null result is replaced by an empty list so that loadMore's
                                // addAll always has a list to work on.
                                rankBeanList = new ArrayList<>();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                             }

                        }
                    }
                });
        Log.i("获取双11排行榜列表", GetRequest.Path);
    }
    /**
     * Sets a vertical list and the adapter; a shop click opens the store screen with the shop id
     * and the saved coordinates. Pull-to-refresh does nothing, and only load-more is active.
     */
    private void initRecy() {
        recy_rank.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        adapter = new DoubleElevenRankAdapter(this, rankBeanList, type, goods_sort,shop_sort_tech);
        adapter.setOnclickListen(new DoubleElevenRanksAdapter.onClickListen() {
            @Override
            public void onclick(int shop_id) {
                Intent intent = new Intent(MyApp.context, NewStoreActivity.class);
                intent.putExtra("shop_id", shop_id);
                // Rejoins the two parts into the same "lng,lat" form they were read from.
                intent.putExtra("longitude_latitude", Longitude + "," + Latitude);
                startActivity(intent);
            }
        });
        recy_rank.setAdapter(adapter);

        recy_rank.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }
    /**
     * Requests the current page with the same type and goods_sort as the loaded list, appends the
     * results to rankBeanList and passes the whole list to the adapter.
     */
    private void loadMore() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl+"mobile_index.php/eleven/Doubleeleven/All/?")
                .addParams("type", type + "")
                .addParams("sort", goods_sort)
                .addParams("pagesize", "10")
                .addParams("page", page + "")
                .build()
                .execute(new GenericsCallback<DERankListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // After a failure, loading more stays off until a later getRankList gets a
                        // full page and enables it again.
                        recy_rank.setLoadMoreComplete();
                        recy_rank.setLoadingMoreEnabled(false);
                    }

                    @Override
                    public void onResponse(DERankListBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            if (response.getData().getInfo() != null) {
                                List<DERankListBean.DataBean.InfoBean> rankBeanLists = response.getData().getInfo();
                                if (rankBeanLists.size() > 0) {
                                    recy_rank.setLoadMoreComplete();
                                    // page advances only when items arrived; an empty page
                                    // disables further loading.
                                    page+=1;
                                    recy_rank.setLoadingMoreEnabled(true);
                                    rankBeanList.addAll(rankBeanLists);
                                    adapter.equal(rankBeanList);
                                } else {
                                    recy_rank.setLoadingMoreEnabled(false);
                                }
                            }
                        }
                    }
                });
        Log.i("排行榜加载更多", GetRequest.Path);
    }

    @OnClick(R.id.iv_back)
    public void back(){
      // The back icon behaves like the system back key.
      onBackPressed();
    }
}
