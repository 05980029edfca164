/*
 * Shows a list of options for a car being added and uploads the user's pick. Each time the
 * fragment becomes visible, it queries the server using values from the host Car2Activity's intent
 * and getters. The reply fills the list; if it is empty, an upload with an empty pick is made at
 * once. Tapping a row sends that row's id with the host's other selections and then backs out of
 * the host screen. initUi, reached through initData, must run before either path, because it fills
 * the fields and the adapter that both read.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.Carbean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PzFragment extends BaseFragment {

    @BindView(R.id.recy_pz)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter's constructor; the click handler reads the tapped row
     * from this field by position.
     */
    private List<Carbean.ResultBean> beanlist;
    private Car2Activity activity;
    private CommonAdapter<Carbean.ResultBean> adapter;
    /**
     * Query values read once in initUi: plId and mz from intent extras of the same names, jmz from
     * the cxId extra, and nfid from the host's getNfId. Each visible-time list request sends them.
     */
    private String nfid;
    private String plId;
    private String mz;
    private String jmz;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pz;
    }

    @Override
    public void initData() {
        initUi();

    }

    private void initUi() {
        // The cast requires the host to be a Car2Activity; any other host throws
        // ClassCastException here, before any field is set.
        activity = (Car2Activity) getActivity();
        Intent intent = activity.getIntent();
        plId = intent.getStringExtra("plId");
        mz = intent.getStringExtra("mz");
        jmz = intent.getStringExtra("cxId");
        nfid = activity.getNfId();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        beanlist = new ArrayList<>();
        // Each row is one TextView showing the item's title, padded 20 px on the left, top and
        // bottom and 0 on the right.
        adapter = new CommonAdapter<Carbean.ResultBean>(getContext(),R.layout.tag_tv_itme,beanlist) {
            @Override
            protected void convert(ViewHolder holder, Carbean.ResultBean resultBean, int position) {
                TextView tv_tag = holder.getView(R.id.tv_tag_item);
                tv_tag.setPadding(20,20,0,20);
                tv_tag.setText(resultBean.getTitle());


            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped row's id becomes the car_pz value; MakeCarName then uploads it and
                // closes the host screen.
                Carbean.ResultBean bean=beanlist.get(position);
                String pZid =bean.getId();
                MakeCarName(pZid);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });



    }

    /**
     * 上传车型与当前车型综合
     */
    public void MakeCarName(String pZid) {
        // Values sent, in order: the cxId extra as car_pp, the plId extra as car_cx, the host's
        // NfId as car_pl, the host's PzId as car_nf, and the picked id as car_pz.
        String id1 = activity.getIntent().getStringExtra("cxId");
        String id2 =activity.getIntent().getStringExtra("plId");;
        String id3 = activity.getNfId();
        String id4 = activity.getPzId();

        // The upload is fired and the screen is closed right away, without waiting for the reply;
        // a failed upload is told in a toast.
        postId(id1, id2, id3, id4,pZid);
        activity.onBackPressed();

    }

    private void postId(String id1, String id2, String id3, String id4, String eResultBean) {
        Log.i("添加车辆",  "https://test.example/mobile_api/car/car_parts.php?m=car_add" + "?userid=" + SPUtils.getUserID() + "&car_pp=" + id1 + "&car_cx=" + id2 + "&car_pl=" + id3 + "&car_nf=" + id4+"&car_pz="+"pzid");
        // POST carrying the user id from SPUtils. Status "1" is treated as success and shows
        // nothing; any other status shows the server's msg, and a network failure shows a fixed
        // retry message.
        OkHttpUtils.post()
                .url(ConstantUrl.baseUrl + "car/car_parts.php?m=car_add")
                .addParams("userid", SPUtils.getUserID())
                .addParams("car_pp", id1)
                .addParams("car_cx", id2)
                .addParams("car_pl", id3)
                .addParams("car_nf", id4)
                .addParams("car_pz",eResultBean)
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context, "网络异常,请重试");
                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        if (!"1".equals(response.getStatus())) {
                            ToastUtils.showShortToast(MyApp.context, response.getMsg());
                        }
                    }
                });

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every change to visible, not once, so coming back to this page queries again
        // with the host's current PzId.
        if (isVisibleToUser){
                // This local shadows the field and reads the host afresh; its getPzId supplies the
                // pz filter for the query.
                Car2Activity activity = (Car2Activity) getActivity();
                String pzid=activity.getPzId();
                OkHttpUtils.get()
                        .url(ConstantUrl.baseUrl+"car/car_parts.php?m=menulistsrss")
                        .addParams("mz",mz)
                        .addParams("jmz",jmz)
                        .addParams("pl",plId)
                        .addParams("nf",nfid)
                        .addParams("pz",pzid)
                        .build()
                        .execute(new GenericsCallback<Carbean>(new JsonGenericsSerializator()) {
                            // A failed query is ignored and leaves the list as it was.
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(Carbean response, int id) {
                                List<Carbean.ResultBean> beanlist = response.getResult();
                                // With no options returned, MakeCarName("") uploads with an empty
                                // car_pz and leaves the screen. Otherwise the rows go to the
                                // adapter with the true flag.
                                if (beanlist.size()==0){
                                    MakeCarName("");

                                }else {
                                    adapter.add(beanlist,true);
                                }

                            }
                        });
            }
        }
    }
