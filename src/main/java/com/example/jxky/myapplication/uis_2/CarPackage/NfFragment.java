/*
 * Lists the years for the car chosen so far and records the picked one in Car2Activity. initData
 * builds the list and an adapter over beanlist. Each time the fragment becomes visible, onVisible
 * asks the server for the list using ids from the activity's intent and its stored nf value, then
 * adds the parsed results to the adapter. A tap reads that row's item from beanlist, stores its id
 * with setPzId and moves the activity's pager to page 2.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.mylibrary.HttpClient.Bean.Carbean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Second step of the car picker: the years for the chosen displacement. The pick is kept in the
 * activity (pzId, which the trim step sends as "pz") and the pager moves on.
 * Must be hosted by Car2Activity.
 */
public class NfFragment extends BaseFragment {

    @BindView(R.id.recy_nf)
    RecyclerView recyclerView;

    /**
     * Backs the adapter. The click handler reads rows from it by position, so it must be the same
     * list the adapter shows.
     */
    private List<Carbean.ResultBean> beanlist;
    private CommonAdapter<Carbean.ResultBean> adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nf;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        beanlist = new ArrayList<>();
        adapter = new CommonAdapter<Carbean.ResultBean>(getContext(), R.layout.tag_tv_itme, beanlist) {
            @Override
            protected void convert(ViewHolder holder, Carbean.ResultBean resultBean, int position) {
                TextView tv_tag = holder.getView(R.id.tv_tag_item);
                // Padding is in pixels: 20 on the left, top and bottom and none on the right. It
                // is set on every bind because rows are reused.
                tv_tag.setPadding(20, 20, 0, 20);
                tv_tag.setText(resultBean.getTitle());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Car2Activity activity = (Car2Activity) getActivity();
                // The position comes from the adapter, and beanlist.get throws if the list no
                // longer has that index.
                Carbean.ResultBean bean = beanlist.get(position);
                activity.setPzId(bean.getId());
                // Index 2 is the page after this one.
                activity.ChoseVp(2);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onVisible() {
        // The mz, cxId and plId values come from the intent that started the activity, so those
        // extras must be present. nf comes from the activity's own state.
        Car2Activity activity = (Car2Activity) getActivity();
        Intent intent = activity.getIntent();
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "car/car_parts.php?m=menulistsrs")
                .tag(this)
                .addParams("mz", intent.getStringExtra("mz"))
                .addParams("jmz", intent.getStringExtra("cxId"))
                .addParams("pl", intent.getStringExtra("plId"))
                .addParams("nf", activity.getNfId())
                .build()
                .execute(new GenericsCallback<Carbean>(new JsonGenericsSerializator()) {
                    // Failures are ignored, leaving the list as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Carbean response, int id) {
                        adapter.add(response.getResult(), true);
                    }
                });
    }
}
