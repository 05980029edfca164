/*
 * Shows the technician spring-festival ranking: one endpoint supplies a tab for each period and
 * another supplies a paged ranking list, and both are requested with type "js". onCreateView wires
 * the views, then initRecy creates the adapter and scroll listener and initTab installs the tab
 * listener, all before any request is sent, so the callbacks find them ready. getData builds the
 * tabs. When a tab becomes selected, its add_time is stored and getDataList reloads page 0, and
 * reaching the bottom of the list calls loadMore for the next page. The fields add_time, page,
 * pos, isLoadMore and isLoading are shared by these steps and reset by getDataList.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage.SPRankBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.CircleImageView.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SPTechnicianRankFragment extends Fragment implements View.OnClickListener {

    private ImageView iv_rank_icon;
    private ImageView iv_back;
    private RelativeLayout rl_xlc;
    private RelativeLayout rl_js;
    private RecyclerView recy_rank;
    private TabLayout tab_js;
    /**
     * Period entries from getData; onTabSelected reads add_time from this list by tab position, so
     * tab i maps to entry i.
     */
    private List<BaseDataBean.DataBean> list = new ArrayList<>();
    /**
     * Period key sent as add_time by getDataList and loadMore; it is still null when onCreateView
     * sends the first list request, before any tab has set it.
     */
    private String add_time;
    private CommonAdapter<SPRankBean.DataBean> adapter;
    /**
     * Zero-based page index: getDataList sets it to 0 and each loadMore increments it before its
     * request, so the first load-more asks for page 1.
     */
    private int page;
    /**
     * Passed to the adapter at construction, then replaced by the list from each response before
     * that list is handed to adapter.add.
     */
    private List<SPRankBean.DataBean> rankBeanList = new ArrayList<>();
    /**
     * Base for ranks computed in convert: an item whose rank is 0 gets pos+1, so after a reset to
     * 5 the first such item shows 6 and the next shows 7.
     */
    private int pos = 5;
    /**
     * Cleared when a load-more request fails or returns an empty page, which stops further
     * paging until the next getDataList resets it.
     */
    private boolean isLoadMore = true;
    /**
     * True while a loadMore request is in flight; both loadMore callbacks clear it.
     */
    private boolean isLoading = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          View view = inflater.inflate(R.layout.fragment_sp_xlc_rank, container, false);
          // initRecy must run before getDataList so the adapter exists when the list callbacks
          // call adapter.add.
          initView(view);
          initRecy();
          initTab();
          getData();
          getDataList();
          return view;
    }
    private void initView(View view) {
        iv_rank_icon = (ImageView) view.findViewById(R.id.iv_rank_icon);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        rl_xlc = (RelativeLayout) view.findViewById(R.id.rl_xlc);
        rl_js =  (RelativeLayout) view.findViewById(R.id.rl_js);
        recy_rank = (RecyclerView) view.findViewById(R.id.recy_rank);
        tab_js = (TabLayout) view.findViewById(R.id.tab_js);
        // The layout holds two header blocks; this screen hides rl_xlc and shows rl_js.
        rl_xlc.setVisibility(View.GONE);
        rl_js.setVisibility(View.VISIBLE);
        iv_rank_icon.setBackground(getResources().getDrawable(R.drawable.xxfw_ph));
        // The rank icon works as a second back button, doing the same as iv_back in onClick.
        iv_rank_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();

            }
        });

    }
    /**
     获取技师的排行版
     */
    private void getData() {
        // Requests the period list; tabs are built only when the status string equals "10000" and
        // the data list has at least one entry.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/spring_festival/Springfestival/Festival_Ranking_List?")
                .addParams("type","js")
                .build()
                .execute(new GenericsCallback<BaseDataBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataBean response, int id) {
                        if ("10000".equals(response.getStatus())) {
                            if (response != null && response.getData()!=null && response.getData().size()>0) {
                                // list is assigned before any tab is added, so the tab listener
                                // can index it as soon as a tab becomes selected.
                                list = response.getData();
                                for (int i = 0; i < list.size(); i++) {
                                    tab_js.addTab(tab_js.newTab().setText(list.get(i).getTitle()));
                                }
                                // Leaves the first tab selected, and that tab's add_time drives
                                // the list.
                                tab_js.getTabAt(0).select();
                            }
                        }
                    }
                });
        Log.i("技师排行榜导航", GetRequest.Path);
    }
     // 技师排行榜列表
    private void getDataList() {
        // Resets paging for a fresh list: page 0, load-more enabled again, and computed ranks
        // restarting from 5.
        page = 0;
        isLoadMore = true;
        pos = 5;
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/spring_festival/Springfestival/Festival_Ranking?")
                .addParams("type","js")
                .addParams("add_time",add_time)
                .addParams("page", "" + page)
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<SPRankBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 清空适配器数据
                        rankBeanList.clear();
                        // On failure the shared list is emptied and handed to the adapter with
                        // true, the same flag the first-page success path uses, while loadMore
                        // uses false.
                        adapter.add(rankBeanList,true);

                    }

                    @Override
                    public void onResponse(SPRankBean response, int id) {
                        if ("10000".equals(response.getStatus())) {
                            if (response != null && response.getData()!=null) {
                                // The response list replaces rankBeanList and goes to the adapter
                                // with true, as the first page for the chosen tab.
                                rankBeanList = response.getData();
                                adapter.add(rankBeanList,true);

                            }
                        }
                    }
                });
        Log.i("技师排行榜列表", GetRequest.Path);
    }
    // 初始化tab
    private void initTab() {
        tab_js.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every case does the same lookup, so each position takes add_time from list at
                // that index, then reloads.
                int postion = tab.getPosition();
                switch (postion) {
                    case 0:
                        add_time = list.get(postion).getAdd_time();
                        break;
                    case 1:
                        add_time = list.get(postion).getAdd_time();
                        break;
                    case 2:
                        add_time = list.get(postion).getAdd_time();
                        break;
                    case 3:
                        add_time = list.get(postion).getAdd_time();
                        break;
                    case 4:
                        add_time = list.get(postion).getAdd_time();
                        break;
                    case 5:
                        add_time = list.get(postion).getAdd_time();
                        break;
                    case 6:
                        add_time = list.get(postion).getAdd_time();
                        break;
                    case 7:
                        add_time = list.get(postion).getAdd_time();
                        break;
                    case 8:
                        add_time = list.get(postion).getAdd_time();

                        break;
                    default:
                        add_time = list.get(postion).getAdd_time();
                        break;
                }
                // 获取列表数据
                getDataList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }
    private void initRecy() {
        recy_rank.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Binds one ranking row, showing a rank image when ranking_img is set and a rank number
        // otherwise.
        adapter = new CommonAdapter<SPRankBean.DataBean>(getActivity(), R.layout.double_eleven_rank_item, rankBeanList) {
            @Override
            protected void convert(ViewHolder holder, SPRankBean.DataBean dataBean, int position) {
                TextView tv_rank = holder.getView(R.id.tv_rank);
                ImageView iv_rank = holder.getView(R.id.iv_rank);
                if (!TextUtils.isEmpty(dataBean.getRanking_img())) {
                    tv_rank.setVisibility(View.INVISIBLE);
                    iv_rank.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(dataBean.getRanking_img()).into(iv_rank);

                } else {
                    tv_rank.setVisibility(View.VISIBLE);
                    iv_rank.setVisibility(View.INVISIBLE);
                    // A non-zero server rank is shown as is. A zero rank is replaced by the next
                    // pos value and written back into the bean, so rebinding that row later shows
                    // the same number (6 for the first such row after a reset) instead of drawing
                    // a new one.
                    if (dataBean.getRank() != 0) {
                        tv_rank.setText(dataBean.getRank() + "");
                    } else {
                        pos++;
                        dataBean.setRank(pos);
                        tv_rank.setText(dataBean.getRank() + "");
                    }
                }
                CircleImageView cv_head = (CircleImageView) holder.getView(R.id.iv_head_photo);
                ImageView iv_head_photo = holder.getView(R.id.iv_head_photo);
                // The circular head view shows the shop image.
                Glide.with(mContext).load(dataBean.getShop_img()).into(cv_head);
                TextView tv_info = holder.getView(R.id.tv_info);
                // fromHtml turns the <br/> into a line break, putting the nickname above the shop
                // name.
                tv_info.setText(Html.fromHtml(dataBean.getNackname() + "<br/>" + dataBean.getShop_name()));
                // Shows amount_real with the 元 (yuan) suffix.
                holder.setText(R.id.tv_money, dataBean.getAmount_real() + "元");
            }
        };
        // 加载更多
        recy_rank.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This cast relies on the LinearLayoutManager set at the start of initRecy.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Fires when the last item is fully visible; onScrolled can run several times
                // there, so a new page request waits until the previous one has finished.
                if (lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
                    if (isLoadMore && !isLoading) {
                        loadMore();
                    }
                }
            }
        });
        recy_rank.setAdapter(adapter);
    }
    /**
     //加载更多
     */
    private void loadMore() {
        // page and the in-flight flag change before the request is built, so the URL carries the
        // new page and scroll events during the request are ignored.
        page++;
        isLoading = true;
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/spring_festival/Springfestival/Festival_Ranking?")
                .addParams("type","js")
                .addParams("add_time",add_time)
                .addParams("page", "" + page)
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<SPRankBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isLoading = false;
                        // A failed request shows a short toast and turns paging off until
                        // getDataList runs again.
                        ToastUtils.showShortToast(getActivity(),"加载完毕");
                        isLoadMore =false;

                    }
                    @Override
                    public void onResponse(SPRankBean response, int id) {
                        isLoading = false;
                        // A status other than "10000" leaves isLoadMore set with page already
                        // advanced, so the next scroll to the bottom requests the page after it.
                        if ("10000".equals(response.getStatus())) {
                            if (response != null && response.getData().size()>0) {
                                rankBeanList = response.getData();
                                // A non-empty page is passed with false, the flag used only for
                                // pages after the first.
                                adapter.add(rankBeanList,false);

                            } else {
                                isLoadMore = false;
                            }
                        }
                    }
                });
        Log.i("加载更多", GetRequest.Path);
    }
    @Override
    public void onClick(View v) {
        // Only iv_back is registered with this listener, so only its id is handled.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
        }
    }
}
