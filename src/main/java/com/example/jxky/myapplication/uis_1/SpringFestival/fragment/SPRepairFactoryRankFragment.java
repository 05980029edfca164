/*
 * Shows a ranking of shops for one fixed type, loaded page by page from a ranking endpoint
 * filtered by a date-range string. The range lives in start_time and end_time, joined into
 * add_time as "start - end". The radio group either restores the default range or reveals a filter
 * row whose date picker sets the start on one pick and the end on the next, reloading after each.
 * getDataList resets paging and replaces the rows, while scrolling to the bottom calls loadMore to
 * append pages until one comes back empty or fails. A separate header request fills the first
 * radio button's text and the two date labels.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.my.views.library.CustomView.CustomDatePickers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class SPRepairFactoryRankFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ImageView iv_rank_icon;
    private ImageView iv_back;
    private RelativeLayout rl_xlc;
    private RelativeLayout rl_time_filtrate;
    private RadioGroup rg_condition;
    private TextView tv_time1;
    private TextView tv_time2;
    private RecyclerView recy_rank;
    private RadioButton rb1;
    private RadioButton rb2;
    private String start_time;
    private String end_time;
    private String add_time;
    private List<SPRankBean.DataBean> list = new ArrayList<>();
    private CommonAdapter<SPRankBean.DataBean> adapter;
    private CustomDatePickers customDatePicker;
    private String AppointmentTime;
    /**
     * Counter for numbering rows that arrive without a rank. Each such bind takes pos+1, so after
     * a reset the first unranked row shows 13 and the next shows 14.
     */
    private int pos = 12;
    /**
     * True while the next picker result sets the start date, false while it sets the end date; the
     * picker callback flips it after every pick.
     */
    private boolean isFrist = true;
    /**
     * page is the last requested page index. isLoadMore stops paging once a page comes back empty
     * or fails, and isLoading blocks a second request while one is pending.
     */
    private int page;
    private boolean isLoadMore = true;
    private boolean isLoading = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sp_xlc_rank, container, false);
        // Order matters: initView sets the default range that getDataList reads, and initRecy must
        // create the adapter before a list response tries to fill it. initTime runs last and
        // writes tv_time1, which the header response may overwrite when it arrives.
        initView(view);
        initRecy();
        getData();
        getDataList();
        initTime();
        return view;
    }

    private void initView(View view) {
        iv_rank_icon = view.findViewById(R.id.iv_rank_icon);
        iv_back = view.findViewById(R.id.iv_back);
        rl_xlc = view.findViewById(R.id.rl_xlc);
        rl_time_filtrate = view.findViewById(R.id.rl_time_filtrate);
        rg_condition = view.findViewById(R.id.rg_condition);
        tv_time1 = view.findViewById(R.id.tv_time1);
        tv_time2 = view.findViewById(R.id.tv_time2);
        recy_rank = view.findViewById(R.id.recy_rank);
        rb1 = view.findViewById(R.id.rb_all);
        rb2 = view.findViewById(R.id.rb_filtrate);
        // Default range, restored again whenever the all button is checked.
        start_time = "2020-01-01";
        end_time = "2020-02-29";
        add_time = start_time+" - "+end_time;
        rl_time_filtrate.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        rg_condition.setOnCheckedChangeListener(this);
    }
    private void initTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        AppointmentTime= "2020-01-01 00:00:00";
        // Only the date part before the space is shown.
        tv_time1.setText(AppointmentTime.split(" ")[0]);
        //日期选择器对话框
        customDatePicker = new CustomDatePickers(getActivity(), new CustomDatePickers.ResultHandler() {
            @Override
            public void handle(String time) {
                //回调接口，获得选中的时间
                AppointmentTime = time;
                // First pick: the date before the space becomes the start, the current end is
                // kept, and the list reloads; the next pick will set the end.
                if (isFrist){
                    tv_time1.setText(time.split(" ")[0]);
                    isFrist = false;
                    start_time = time.split(" ")[0];
                    add_time = start_time+" - "+end_time;
                    getDataList();
                }else {
                    // Second pick: the date becomes the end and the list reloads with the new
                    // range. AppointmentTime keeps only the date, and the next click resets it
                    // before a new start is chosen.
                    customDatePicker.setTitleText("结束时间");
                    tv_time2.setText(time.split(" ")[0]);
                    AppointmentTime =time.split(" ")[0];
                    isFrist = true;
                    end_time = time.split(" ")[0];
                    add_time = start_time+" - "+end_time;
                    getDataList();
                }
            }
        }, AppointmentTime, "2020-02-29 23:59:59");
        //不显示时分秒
        customDatePicker.showSpecificTime(false);
        //不循环滚动
        customDatePicker.setIsLoop(false);
    }

    /**
     * Header request. On success with at least one entry, the first entry's title labels the first
     * radio button, and its add_time, which must contain " - ", is split into the two date labels.
     * Errors are ignored.
     */
    private void getData() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/spring_festival/Springfestival/Festival_Ranking_List?")
                .addParams("type", "xlc")
                .build()
                .execute(new GenericsCallback<BaseDataBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseDataBean response, int id) {
                        if ("10000".equals(response.getStatus())&&response.getData()!=null&&response.getData().size()>0){
                            rb1.setText(response.getData().get(0).getTitle());
                            tv_time1.setText(response.getData().get(0).getAdd_time().split(" - ")[0]);
                            tv_time2.setText(response.getData().get(0).getAdd_time().split(" - ")[1]);
                        }
                    }
                });
    }
    private void getDataList(){
        // 每次筛选都重置 page、isLoadMore、pos
        page = 0;
        isLoadMore = true;
        pos = 12;
        // Raising isLoading before the request keeps the scroll listener from calling loadMore
        // until this response or error arrives.
        isLoading = true;
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/spring_festival/Springfestival/Festival_Ranking?")
                .addParams("type", "xlc")
                .addParams("add_time", add_time)
                .addParams("page", ""+page)
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<SPRankBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error empties the shown list and reports no data. A non-success
                        // status, by contrast, leaves the old rows in place.
                        isLoading = false;
                        list.clear();
                        adapter.add(list,true);
                      ToastUtils.showShortToast(getActivity(),"暂无数据");
                    }

                    @Override
                    public void onResponse(SPRankBean response, int id) {
                        isLoading = false;
                        // A successful first page replaces the previous filter's rows, even when
                        // it is empty.
                        if ("10000".equals(response.getStatus())){
                            list = response.getData();
                            adapter.add(list,true);
                        }
                    }
                });
        Log.i("修理厂排行",GetRequest.Path);
    }

    private void initRecy() {
        recy_rank.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        adapter = new CommonAdapter<SPRankBean.DataBean>(getActivity(),R.layout.double_eleven_rank_item,list) {
            @Override
            protected void convert(ViewHolder holder, SPRankBean.DataBean dataBean, int position) {
                TextView tv_rank = holder.getView(R.id.tv_rank);
                ImageView iv_rank = holder.getView(R.id.iv_rank);
                // A ranking image, when present, replaces the numeric rank; otherwise the number
                // is shown.
                if (!TextUtils.isEmpty(dataBean.getRanking_img())){
                    tv_rank.setVisibility(View.INVISIBLE);
                    iv_rank.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(dataBean.getRanking_img()).into(iv_rank);
                }else {
                    tv_rank.setVisibility(View.VISIBLE);
                    iv_rank.setVisibility(View.INVISIBLE);
                    // Rows with rank 0 get the next pos value stored back into the bean, so
                    // rebinding the same row after scrolling shows the same number instead of
                    // drawing a new one.
                    if (dataBean.getRank()!=0){
                        tv_rank.setText(""+dataBean.getRank());
                    }else {
                        pos = pos+1;
                        dataBean.setRank(pos);
                        tv_rank.setText(""+dataBean.getRank());
                    }
                }
               ImageView iv_head = holder.getView(R.id.iv_head_photo2);
                // The layout holds two head images; only the second is used here.
                holder.getView(R.id.iv_head_photo).setVisibility(View.GONE);
               iv_head.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(dataBean.getShop_img()).into(iv_head);
                holder.setText(R.id.tv_info,dataBean.getShop_name());
                holder.setText(R.id.tv_money,""+dataBean.getAmount_real()+"元");
            }
        };
        recy_rank.setAdapter(adapter);
        recy_rank.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                // 当滑到底部时自动加载
                if (lastVisibleItem == layoutManager.getItemCount() - 1) {
                    if (isLoadMore && !isLoading){
                        loadMore();
                    }
                }
            }
        });
    }

    private void loadMore() {
        // page is advanced before sending, so the first call after getDataList asks for page 1.
        page ++;
        isLoading = true;
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/spring_festival/Springfestival/Festival_Ranking?")
                .addParams("type", "xlc")
                .addParams("add_time", add_time)
                .addParams("page", ""+page)
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<SPRankBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                      // Any error is treated as the end of the data: paging stays off until
                      // getDataList resets it.
                      ToastUtils.showShortToast(getActivity(),"加载完毕");
                      isLoadMore = false;
                      isLoading = false;
                    }

                    @Override
                    public void onResponse(SPRankBean response, int id) {
                        isLoading = false;
                        // A non-empty successful page is appended (add with false); an empty page
                        // or any other status ends paging.
                        if ("10000".equals(response.getStatus())&& response.getData().size() > 0){
                            list = response.getData();
                            adapter.add(list,false);
                        } else {
                            isLoadMore = false;
                        }
                    }
                });
        Log.i("加载更多",GetRequest.Path);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.rl_time_filtrate:
                // Before a start pick the picker is reset to the default start time. Before an end
                // pick it opens at the chosen start time.
                if (isFrist){
                    AppointmentTime = "2020-01-01 00:00:00";
                    customDatePicker.setTitleText("开始时间");
                }else {
                    customDatePicker.setTitleText("结束时间");
                }
                customDatePicker.show(AppointmentTime);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId){
            // Restores the default range, hides the filter row and reloads. Choosing the filter
            // button only shows the row and waits for a date pick before reloading.
            case R.id.rb_all:
                rl_time_filtrate.setVisibility(View.GONE);
                start_time = "2020-01-01";
                end_time = "2020-02-29";
                add_time = start_time+" - "+end_time;
                tv_time1.setText(add_time.split(" - ")[0]);
                tv_time2.setText(add_time.split(" - ")[1]);
                getDataList();
                break;
            case R.id.rb_filtrate:
                rl_time_filtrate.setVisibility(View.VISIBLE);
                break;
        }
    }
}
