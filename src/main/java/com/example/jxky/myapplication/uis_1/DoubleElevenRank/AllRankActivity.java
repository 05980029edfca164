/*
 * Shows a ranking screen. One request fetches the ranking categories and a background image, and
 * each category becomes a tab. Choosing a tab requests the first page of that category's list into
 * a pull-to-refresh list. Tab data, the current rows, the page counter and the adapter live in
 * fields shared by the three request callbacks. So the tab reply must arrive before any list
 * request, and the first list reply must create the adapter before load-more can run. Tapping a
 * row opens a store detail screen with the shop id and the saved coordinates.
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
import com.example.jxky.myapplication.uis_1.DoubleElevenRank.Adapter.AllRankAdapter;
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

public class AllRankActivity extends MyBaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tl_rank)
    TabLayout tabLayout;

    @BindView(R.id.recy_rank)
    PullToRefreshRecyclerView recy_rank;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;


    /**
     * Ranking categories from the tab request; tab position i maps to element i, so tabs must be
     * added in this list's order.
     */
    private List<DERanksBean.DataBean.InfoBean> infoBeanList = new ArrayList<>();

    /**
     * Rows currently shown; a first-page reply replaces this list, while load-more appends to it
     * in place and then passes the whole list to adapter.equal.
     */
    private List<DERankListBean.DataBean.InfoBean> rankBeanList = new ArrayList<>();
    /**
     * Next page number to request: reset to 0 for a new category and raised after each successful
     * page, so after the first page it is 1.
     */
    private int page;
    private String type;
    private int goods_sort;
    private String Longitude;
    private String Latitude;
    private CommonAdapter<DERankListBean.DataBean.InfoBean> infoAdapter;
    private AllRankAdapter adapter;
    private int shop_sort_tech;
    /**
     * Reset to 1 on every category switch and handed to the adapter through setParams; nothing
     * else in this class changes it.
     */
    private int index = 1;

    @Override
    public void initParms(Bundle parms) {
        // 存储格式为 "经度,纬度"
        Longitude = SPUtils.getLongitude_Latitude().substring(0, SPUtils.getLongitude_Latitude().indexOf(","));

        // lastIndexOf("") returns the string length, so this takes everything after the first
        // comma, "39.9" in the example above.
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
        // The background stays hidden until the tab request returns a success status and starts
        // loading its image.
        iv_bg.setVisibility(View.GONE);


    }

    private void getRankTab() {
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "/mobile_index.php/eleven/Doubleeleven/Total_List")
                .build().execute(new GenericsCallback<DERanksBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(DERanksBean response, int id) {
                // Only status "10000" counts as success; any other status, or an error, leaves the
                // screen with no tabs and no list.
                if ("10000".equals(response.getStatus())) {
                    infoBeanList = response.getData().getInfo();

                    Glide.with(MyApp.context).load(response.getData().getBackground().getImg_url()).into(iv_bg);
                    iv_bg.setVisibility(View.VISIBLE);
                    if (infoBeanList != null && infoBeanList.size() > 0) {
                        for (int i = 0; i < infoBeanList.size(); i++) {
                            tabLayout.addTab(tabLayout.newTab().setText(infoBeanList.get(i).getRanking_name()));
                        }
                        goods_sort = infoBeanList.get(0).getGoods_sort();
                        // More than three tabs switch the bar to scrollable mode; three or fewer
                        // keep the default mode.
                        if (tabLayout.getTabCount() > 3) {
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        }

                        // Called only after tabs exist, since initTab reads the selected position
                        // and indexes infoBeanList by it.
                        initTab();
                    }
                }
            }
        });

        Log.i("总排行榜的tab", GetRequest.Path);
    }

    private void initTab() {
        // Adding the first tab to an empty TabLayout selects it, so position 0 is already selected
        // here and the first category loads without a click; the listener is attached afterwards,
        // so that automatic selection does not fire it.
        if (tabLayout.getSelectedTabPosition() == 0 && infoBeanList != null) {
            type = infoBeanList.get(0).getId();
            goods_sort = infoBeanList.get(0).getGoods_sort();
            shop_sort_tech = infoBeanList.get(0).getShop_sort_tech();
            getRankList(type, goods_sort, shop_sort_tech);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tab position indexes infoBeanList directly, relying on the tabs having been
                // added in that list's order.
                type = infoBeanList.get(position).getId();
                goods_sort = infoBeanList.get(position).getGoods_sort();
                shop_sort_tech = infoBeanList.get(position).getShop_sort_tech();
                getRankList(type, goods_sort, shop_sort_tech);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void getRankList(final String type, final int sort, final int shop_sort_tech) {
        // Each category switch restarts paging; the request below sends page 0 and only a
        // successful reply moves page to 1.
        page = 0;
        index = 1;
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "mobile_index.php/eleven/Doubleeleven/The_Total_List")
                .addParams("type", type + "")
                .addParams("goods_sort", sort + "")
                .addParams("pagesize", "10")
                .addParams("page", page + "")
                .build().execute(
                new GenericsCallback<DERankListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // On failure the adapter is refilled with the previous list, so a failed
                        // switch keeps showing the last category's rows.
                        if (adapter != null) {
                            adapter.add(rankBeanList, true);

                        }
                        recy_rank.setLoadMoreComplete();
                    }

                    @Override
                    public void onResponse(DERankListBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            //总排行榜
                            rankBeanList = response.getData().getInfo();

                            recy_rank.setLoadMoreComplete();
                            // page becomes 1 here, so the first load-more asks for the second
                            // page.
                            page++;
                            if (rankBeanList != null) {
                                // The first successful reply builds the adapter; later switches
                                // reuse it and only push the new parameters and rows.
                                if (adapter == null) {
                                    initRecy();
                                } else {
                                    //切换选项时刷新的数据
                                    adapter.setParams(type, sort, index, shop_sort_tech);
                                    adapter.equal(rankBeanList);

                                }
                                // A full page of 10 leaves load-more on; a shorter page, such as 7
                                // rows, turns it off.
                                if (rankBeanList.size() == 10) {
                                    recy_rank.setLoadingMoreEnabled(true);
                                } else {
                                    recy_rank.setLoadingMoreEnabled(false);
                                }
                            } else {
                                recy_rank.setLoadingMoreEnabled(false);
                                // A null list becomes an empty one, so later load-more appends
                                // never meet null and the adapter is given no rows.
                                rankBeanList = new ArrayList<>();
                                if (adapter != null) {
                                    adapter.equal(rankBeanList);
                                }
                            }

                        }
                    }
                }
        );

        Log.i("获取总排行榜列表", GetRequest.Path);
    }

    private void initRecy() {
        recy_rank.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the category fields as they stand at the first reply; later
        // switches update them through setParams.
        adapter = new AllRankAdapter(AllRankActivity.this, rankBeanList, type, goods_sort, shop_sort_tech);
        adapter.setOnclickListen(new AllRankAdapter.onClickListen() {
            @Override
            public void onclick(int shop_id) {
                //启动新的各个商家店铺的详情页
                Intent intent = new Intent(MyApp.context, NewStoreActivity.class);
                intent.putExtra("shop_id", shop_id);
                //此时的经纬度的定位即为默认的定位
                intent.putExtra("longitude_latitude", Longitude + "," + Latitude);
                startActivity(intent);
            }
        });

        recy_rank.setAdapter(adapter);
        // Pull-to-refresh does nothing; only reaching the end of the list sends a request.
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

    private void loadMore() {
        // Load-more uses a different endpoint from the first page and sends the sort under "sort"
        // rather than "goods_sort", with the current page counter.
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl + "mobile_index.php/eleven/Doubleeleven/All/?")
                .addParams("type", type + "")
                .addParams("sort", goods_sort + "")
                .addParams("pagesize", "10")
                .addParams("page", page + "")
                .build().execute(new GenericsCallback<DERankListBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                recy_rank.setLoadMoreComplete();
                // After a network error load-more stays off until a category switch whose first
                // page is full turns it back on.
                recy_rank.setLoadingMoreEnabled(false);
            }

            @Override
            public void onResponse(DERankListBean response, int id) {
                // Every reply ends the load, so a failed status or a null info list lets the next
                // scroll ask again.
                recy_rank.setLoadMoreComplete();
                if (response.getStatus().equals("10000") && response.getData().getInfo() != null) {
                    List<DERankListBean.DataBean.InfoBean> rankBeanLists = response.getData().getInfo();
                    if (rankBeanLists.size() > 0) {
                        // page advances only when rows arrive; an empty page turns load-more off,
                        // so the end of the ranking stops further requests.
                        page++;
                        recy_rank.setLoadingMoreEnabled(true);
                        rankBeanList.addAll(rankBeanLists);
                        adapter.equal(rankBeanList);
                    } else {
                        recy_rank.setLoadingMoreEnabled(false);
                    }
                }
            }
        });

        Log.i("排行榜加载更多", GetRequest.Path);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        // The back arrow behaves like the system back key.
        onBackPressed();
    }

}
