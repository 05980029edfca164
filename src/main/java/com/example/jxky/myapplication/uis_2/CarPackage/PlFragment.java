/*
 * Lists the displacement options fetched for the car chosen earlier and, on a tap, records the
 * pick in the hosting Car2Activity and advances its pager. initData builds the list and its click
 * handling once. onVisible sends the request each time the page becomes visible, reading the
 * earlier choices from the activity's intent, and the response fills the same adapter.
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
 * First step of the car picker: the displacements of the chosen series. The pick is kept in
 * the activity (strPl its text, nfId the id that the next steps send as "nf") and the pager moves on.
 * Must be hosted by Car2Activity.
 */
public class PlFragment extends BaseFragment {

    @BindView(R.id.recy_pl)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter's constructor; click positions index into it.
     */
    private List<Carbean.ResultBean> beanlist;
    private CommonAdapter<Carbean.ResultBean> adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pl;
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
                // The padding is in pixels, not dp: 20 on the left, top and bottom, none on the
                // right.
                tv_tag.setPadding(20, 20, 0, 20);
                tv_tag.setText(resultBean.getTitle());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The cast throws ClassCastException under any other host activity.
                Car2Activity activity = (Car2Activity) getActivity();
                Carbean.ResultBean bean = beanlist.get(position);
                // Both values are stored before ChoseVp(1) switches the pager, so the page it
                // moves to can read them from the activity.
                activity.setStrPl(bean.getTitle());
                activity.setNfId(bean.getId());
                activity.ChoseVp(1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    protected void onVisible() {
        Car2Activity activity = (Car2Activity) getActivity();
        Intent intent = activity.getIntent();
        // The three earlier choices come from the activity's intent extras under new names for the
        // server: mz stays mz, cxId is sent as jmz and plId as pl. The request is tagged with this
        // fragment.
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "car/car_parts.php?m=menulistsr")
                .tag(this)
                .addParams("mz", intent.getStringExtra("mz"))
                .addParams("jmz", intent.getStringExtra("cxId"))
                .addParams("pl", intent.getStringExtra("plId"))

                .build()
                .execute(new GenericsCallback<Carbean>(new JsonGenericsSerializator()) {
                    // A failed request is ignored and leaves the list as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Carbean response, int id) {
                        // The result list goes to the adapter's add with true, and this runs again
                        // on every visit to the page.
                        adapter.add(response.getResult(), true);
                    }
                });
    }
}
