/*
 * Shows a ranking screen whose tabs come from a column request and whose list for the selected tab
 * comes from a paged request. getRankTab fetches the tabs and background image, then initTab loads
 * the first tab's list and re-requests the list whenever another tab is selected. getRankList
 * always restarts at page 0 and builds the adapter on its first successful response; loadMore then
 * requests the next page and appends it. Fields type, goods_sort and page carry the current tab
 * and paging position from getRankList to loadMore, so loadMore must only run after a first-page
 * load.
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
import com.example.jxky.myapplication.uis_1.DoubleElevenRank.Adapter.DoubleElevenRanksAdapter;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.mylibrary.HttpClient.Bean.DoubleElevenRankBean.DERankListBean;
import com.example.mylibrary.HttpClient.Bean.DoubleElevenRankBean.DERanksBean;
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

public class DoubleElevenRanksActivity extends MyBaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tl_rank)
    TabLayout tabLayout;
    @BindView(R.id.recy_rank)
    PullToRefreshRecyclerView recy_rank;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Tab definitions in the same order as the tabs added to tabLayout, so a tab position is used
     * directly as an index into this list.
     */
    private List<DERanksBean.DataBean.InfoBean> infoBeanList = new ArrayList<>();
    private String type;
    private int goods_sort;
    private int shop_sort_tech;
    private List<DERankListBean.DataBean.InfoBean> rankBeanList = new ArrayList<>();
    private DoubleElevenRanksAdapter adapter;
    private String Longitude;
    private String Latitude;
    private int index = 1;
    /**
     * Next page number to request: reset to 0 for a new first page and incremented after each
     * successful load, so after the first page it holds 1.
     */
    private int page;
    private CommonAdapter<DERankListBean.DataBean.InfoBean> infoAdapter;


    @Override
    public void initParms(Bundle parms) {
        // Expects the stored value to contain a comma; with "120.1,30.2" this takes "120.1", and
        // without any comma indexOf returns -1 and substring throws.
        Longitude = SPUtils.getLongitude_Latitude().substring(0, SPUtils.getLongitude_Latitude().indexOf(","));
        // lastIndexOf("") returns the string length, so this takes everything after the first
        // comma, e.g. "30.2".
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
        getRankTab();
        // The background stays hidden until the tab response supplies an image and makes it
        // visible again.
        iv_bg.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back})
    public void back() {
        onBackPressed();
    }

    /**
     * 排行榜的tab导航栏
     */
    private void getRankTab() {
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl +"/mobile_index.php/eleven/Doubleeleven/column").build()
                .execute(new GenericsCallback<DERanksBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(DERanksBean response, int id) {
                        // Nothing is built unless the status is "10000"; errors are ignored, so
                        // the screen then shows no tabs.
                        if ("10000".equals(response.getStatus())) {
                            infoBeanList = response.getData().getInfo();
                            ///背景顺便拿出来
                            Glide.with(MyApp.context).load(response.getData().getBackground().getImg_url()).into(iv_bg);
                            iv_bg.setVisibility(View.VISIBLE);
                            if (infoBeanList != null&&infoBeanList.size()>0) {
                                for (int i = 0; i < infoBeanList.size(); i++) {////tab的内容
                                    tabLayout.addTab(tabLayout.newTab().setText(infoBeanList.get(i).getRanking_name()));
                                }
                                goods_sort = infoBeanList.get(0).getGoods_sort();///公用的排序方式
                                // With four or more tabs the bar becomes scrollable instead of
                                // squeezing every tab into the fixed width.
                                if (tabLayout.getTabCount()>3){
                                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                }

                                // Runs only when at least one tab exists, because initTab reads
                                // element 0 of infoBeanList.
                                initTab();
                            }
                        }

                    }
                });
        Log.i("双11PK排行榜的tab", GetRequest.Path);
    }

    private void initTab() {
        // The first added tab is already selected and the listener below is attached afterwards,
        // so no selection event fires for it; this explicit call loads its list.
        if (tabLayout.getSelectedTabPosition() == 0 && infoBeanList != null) { ////默认选择第一个tab
            type = infoBeanList.get(0).getId();
            goods_sort = infoBeanList.get(0).getGoods_sort();
            shop_sort_tech = infoBeanList.get(0).getShop_sort_tech();

            getRankList(type, goods_sort,shop_sort_tech);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Each selection copies the tab's id and sort settings into fields that loadMore
                // reuses for later pages.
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

    /**
     * 获取排行榜列表（第一页）
     */
    private void getRankList(final String type, final int sort, final int shop_sort_tech) {
        // Switching tabs restarts paging, so stale page counts from another tab are never sent.
        page = 0;
        index = 1;
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl+"mobile_index.php/eleven/Doubleeleven/All/?")
                .addParams("type", "" + type)
                .addParams("sort", "" + sort)
                .addParams("pagesize", "10")
                .addParams("page", "" + page)
                .build().execute(new GenericsCallback<DERankListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the current list is handed back to the adapter and the loading footer
                // is cleared, so the previous content stays on screen.
                if (adapter != null) {
                    adapter.add(rankBeanList, true);
                }
                recy_rank.setLoadMoreComplete();
            }

            @Override
            public void onResponse(DERankListBean response, int id) {
                if (response.getStatus().equals("10000")) {
                    rankBeanList = response.getData().getInfo();
                    recy_rank.setLoadMoreComplete();
                    // After the first page succeeds, page becomes 1, which is the value loadMore
                    // sends next.
                    page++;
                    if (rankBeanList != null) {
                        // The adapter and the load-more listener are created only once; later tabs
                        // update the existing adapter with the new parameters and list.
                        if (adapter == null) {
                            initRecy();
                        } else {
                            adapter.setParams(type,sort,index,shop_sort_tech);
                            adapter.equal(rankBeanList);
                        }
                        // A full page of 10 items suggests more may follow; e.g. 7 items disables
                        // load-more for this tab.
                        if (rankBeanList.size() == 10) {
                            recy_rank.setLoadingMoreEnabled(true);
                        } else {
                            recy_rank.setLoadingMoreEnabled(false);
                        }
                    } else {
                        // A null list is treated as empty: load-more is switched off and the
                        // adapter is cleared with a new empty list.
                        recy_rank.setLoadingMoreEnabled(false);
                        rankBeanList = new ArrayList<>();
                        if (adapter != null) {
                            adapter.equal(rankBeanList);
                        }
                    }
                }
            }
        });
        Log.i("获取双11排行榜列表", GetRequest.Path);
    }

    private void initRecy() {
        recy_rank.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)); //默认是垂直布局
        // Receives the list loaded for the first tab together with its type and sort values.
        adapter = new DoubleElevenRanksAdapter(this, rankBeanList, type, goods_sort, shop_sort_tech);
        adapter.setOnclickListen(new DoubleElevenRanksAdapter.onClickListen() {
            @Override
            public void onclick(int shop_id) {
                Intent intent = new Intent(MyApp.context, NewStoreActivity.class);
                intent.putExtra("shop_id", shop_id);
                // The stored coordinates are joined back into the "longitude,latitude" form for
                // the store screen.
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
     * 加载更多
     */
    private void loadMore() {

        // Reuses the type, goods_sort and page fields left by the last list load, so it always
        // continues the currently selected tab.
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl+"mobile_index.php/eleven/Doubleeleven/All/?")
                .addParams("type", "" + type)
                .addParams("sort", "" + goods_sort)
                .addParams("pagesize", "10")
                .addParams("page", "" + page)
                .build().execute(new GenericsCallback<DERankListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                recy_rank.setLoadMoreComplete();
                // A failed request stops further automatic load-more attempts for this tab until
                // getRankList runs again.
                recy_rank.setLoadingMoreEnabled(false);
            }

            @Override
            public void onResponse(DERankListBean response, int id) {
                // Responses with another status or a null list leave the list and the footer state
                // unchanged.
                if (response.getStatus().equals("10000") && response.getData().getInfo() != null) {
                    List<DERankListBean.DataBean.InfoBean> rankBeanLists = response.getData().getInfo();
                    if (rankBeanLists.size() > 0) {
                        recy_rank.setLoadMoreComplete();
                        page++;
                        recy_rank.setLoadingMoreEnabled(true);
                        // New items are appended to the list shown on screen, and the whole list
                        // is passed to the adapter again.
                        rankBeanList.addAll(rankBeanLists);
                        adapter.equal(rankBeanList);
                    } else {
                        // An empty page marks the end of the ranking, so the footer stops asking
                        // for more.
                        recy_rank.setLoadingMoreEnabled(false);
                    }
                }
            }
        });
        Log.i("排行榜加载更多", GetRequest.Path);
    }


}
