/*
 * Shows a promotion page inside the store screen: a server list of promoted products, with a
 * fallback layout when the list is empty, and two image buttons. initData requests the list, and
 * the response toggles between layout1 and the RecyclerView. When there are items it builds the
 * adapter, and each card's buy image opens the goods detail screen for that product. Clicks on iv1
 * and iv2 reach toUpkeeCards and toInsun through the generated binding. iv1 sends users without a
 * stored user id to the login screen.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.app.ActivityOptions;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.SpaceItemDecoration;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_2.Insurance.InsuranceActivity;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.BalanceShoppingMallActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StoreActivityFragment extends BaseFragment {
    @BindView(R.id.recy_activity)
    RecyclerView recyclerview;
    @BindView(R.id.layout1)
    View layout;
    /**
     * Starts empty and is replaced by the response's data list on success.
     */
    private List<BaseDataListBean.DataBean> beanlists=new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_store_activity;
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl+"user/user_act.php?m=Double_twelve")
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        beanlists=response.getData();
                        // An empty list shows layout1 and hides the RecyclerView; a non-empty list
                        // does the reverse and builds the adapter.
                        if (beanlists.size()==0){
                            layout.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }else {

                            layout.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            initRecy(beanlists);
                        }

                    }
                });
    }

    private void initRecy(List<BaseDataListBean.DataBean> lists) {
        // The layout manager and SpaceItemDecoration(2, 1) are set here, so the list is configured
        // only once data has arrived.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(new SpaceItemDecoration(2, 1));
        CommonAdapter<BaseDataListBean.DataBean> adapter=new CommonAdapter<BaseDataListBean.DataBean>(getContext(),R.layout.double_twelve,lists) {
            @Override
            protected void convert(ViewHolder holder, final BaseDataListBean.DataBean bean, int position) {
                ImageView iv=holder.getView(R.id.iv_double_twelve);
                Glide.with(mContext).load(bean.getProduct_img()).into(iv);
                holder.setText(R.id.tv_double_twelve_name,bean.getProduct_title());

                TextView tv_title=holder.getView(R.id.tv_double_twelve_price_title);
                // A fixed label puts ¥ on one line, padded with leading spaces, and the price
                // caption on the next.
                tv_title.setText("         ¥\n双12价");
                holder.setText(R.id.tv_double_twelve_price,bean.getSeal_price());
                holder.setText(R.id.tv_yh_title,bean.getPromtion_name());
                ImageView tv_qg=holder.getView(R.id.iv_qg_double_twelve);
                tv_qg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras "from" = "double" and "type" = "0" are fixed; only "godsId"
                        // changes per card.
                        Intent intent=new Intent(getActivity(),GodsXqActivity.class);
                        intent.putExtra("from","double");
                        intent.putExtra("type","0");
                        intent.putExtra("godsId",bean.getGoods_id());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.iv1)
    public  void toUpkeeCards(){
        // A null user id from SPUtils counts as logged out and opens login with a scene transition
        // animation; otherwise the balance shopping mall opens directly.
        if (SPUtils.getUserID()==null){
            Intent intent=new Intent(getActivity(),LoginActivity.class);
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        }else {

            startActivity(new Intent(getActivity(),BalanceShoppingMallActivity.class));
        }
    }
    @OnClick(R.id.iv2)
    public  void toInsun(){
        // Opens the insurance screen with no login check.
        startActivity(new Intent(getActivity(),InsuranceActivity.class));
    }


}
