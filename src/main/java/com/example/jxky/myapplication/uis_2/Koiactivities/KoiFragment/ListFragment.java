/*
 * Shows two ranked lists behind two clickable text views. onCreateView binds the views and starts
 * two separate GET requests for the stored user id, each asking for page 0 with a page size of 10.
 * On status 1, each success handler builds a LinearLayoutManager and a new adapter for its own
 * RecyclerView; an error or any other status shows a short toast. The second response also fills a
 * summary line with its count. onClick only swaps the styling and which RecyclerView is visible,
 * so a tap never refetches the lists.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities.KoiFragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiAdapter.ListRcOneAdapter;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiAdapter.ListRcTwoAdapter;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean.ListOneBean;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean.ListTwoBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.List;

import okhttp3.Call;

public class ListFragment extends Fragment implements View.OnClickListener {
    private TextView tvOne, tvTwo,tvYJ;
    private RecyclerView rcOne, rcTwo;
    /**
     * These hold the last lists received from the two requests. Each is replaced whole on a
     * successful response and used only to build its adapter.
     */
    private List<ListOneBean.Data> perpsonBean;
    private List<ListTwoBean.Data.Shop> shopBean;
    /**
     * Both adapters are created inside the response handlers, so each stays null until its request
     * succeeds.
     */
    private ListRcOneAdapter listOneAdapter;
    private ListRcTwoAdapter listTwoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.koi_list_item, container, false);
        initView(view);
        // Nothing in this class orders the two handlers. Each touches only its own views and
        // fields, so neither depends on the other.
        getData();
        getRcTwoData();
        return view;
    }

    private void initView(View view) {
        tvOne = (TextView) view.findViewById(R.id.tv_one);
        tvTwo = (TextView) view.findViewById(R.id.tv_two);
        rcOne = (RecyclerView) view.findViewById(R.id.rc_ph);
        rcTwo = (RecyclerView) view.findViewById(R.id.rc_ph_two);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        // Receives the sentence built in getRcTwoData.
        tvYJ= (TextView) view.findViewById(R.id.yj_tv);
    }

    public void getData(){
        // page and pagesize are fixed in the URL, so only page 0 with a page size of 10 is
        // requested; user_id is added as a parameter.
        OkHttpUtils.get().url(ConstantUrl.baseUrl+"user/user_act.php?m=xlg_fish_rangking&page=0&pagesize=10")
                .tag(this)
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<ListOneBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context,"加载失败");
                    }

                    @Override
                    public void onResponse(ListOneBean response, int id) {
                        if (response.getStatus()==1){
                            perpsonBean = response.getData();
                            // The layout manager and adapter are set anew on each successful
                            // response, so calling getData again replaces the adapter rather than
                            // updating it.
                            rcOne.setLayoutManager(new LinearLayoutManager(getActivity()));
                            listOneAdapter = new ListRcOneAdapter(getActivity(), perpsonBean);
                            rcOne.setAdapter(listOneAdapter);
                        }else {
                            ToastUtils.showShortToast(MyApp.context,"加载失败");
                        }
                    }
                });
        Log.i("修理工订单金额排行",GetRequest.Path);
    }

    @Override
    public void onClick(View v) {
        // Each case gives the clicked view hdph_button_bg with text #515151 and the other view
        // hdph_button_bg_2 with white text. It then shows the matching list and hides the other
        // with GONE, so the hidden one takes no space. Context.getDrawable needs API level 21 or
        // later.
        switch (v.getId()) {
            case R.id.tv_one:
                tvOne.setBackground(getActivity().getDrawable(R.drawable.hdph_button_bg));
                tvTwo.setBackground(getActivity().getDrawable(R.drawable.hdph_button_bg_2));
                tvOne.setTextColor(Color.parseColor("#515151"));
                tvTwo.setTextColor(Color.parseColor("#ffffff"));
                rcOne.setVisibility(View.VISIBLE);
                rcTwo.setVisibility(View.GONE);
                break;
            case R.id.tv_two:
                tvOne.setBackground(getActivity().getDrawable(R.drawable.hdph_button_bg_2));
                tvTwo.setBackground(getActivity().getDrawable(R.drawable.hdph_button_bg));
                tvOne.setTextColor(Color.parseColor("#ffffff"));
                tvTwo.setTextColor(Color.parseColor("#515151"));
                rcOne.setVisibility(View.GONE);
                rcTwo.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void getRcTwoData(){
        OkHttpUtils.get().url(ConstantUrl.baseUrl+"user/user_act.php?m=xlc_amount&page=0&pagesize=10")
                .tag(this)
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<ListTwoBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context,"加载失败");
                    }

                    @Override
                    public void onResponse(ListTwoBean response, int id) {
                        if (response.getStatus()==1){
                            // Html.fromHtml renders the count inside a font tag coloured #bc6921;
                            // for example, a count of 12 appears in that colour within the
                            // sentence.
                            tvYJ.setText(Html.fromHtml("已经有<font color='#bc6921'>"+response.getData().getNumber()+"</font>家修理厂参与本次活动"));
                            shopBean = response.getData().getShop();
                            rcTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
                            listTwoAdapter = new ListRcTwoAdapter(getActivity(), shopBean);
                            rcTwo.setAdapter(listTwoAdapter);
                        }else {
                            ToastUtils.showShortToast(MyApp.context,"加载失败");
                        }
                    }
                });
        // Logs GetRequest.Path under a fixed tag once execute has returned.
        Log.i("修理厂订单金额排行",GetRequest.Path);

    }
}
