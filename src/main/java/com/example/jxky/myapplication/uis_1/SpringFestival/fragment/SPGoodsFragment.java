/*
 * Lists the Spring Festival goods cards for the stored user and sends each card's two buttons to
 * SPSendFriendActivity, marked as a purchase or a gift. onCreateView only inflates the layout and
 * calls initView. initView finds the views, sets the back action, builds the adapter and then
 * requests data, so the adapter exists before any response arrives. Each row shows the card image
 * and a price, and both buttons pass the card id along with a "from" extra.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.SpringFestival.SPSendFriendActivity;
import com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage.SPGoodsBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SPGoodsFragment extends Fragment {
    private TextView tv_actionbar_back;
    private RecyclerView recy_goods;
    private CommonAdapter<SPGoodsBean.DataBean> adapter;
    /**
     * Initial backing list for the adapter; getData reassigns this field to the server's list
     * before handing it to the adapter.
     */
    private List<SPGoodsBean.DataBean> beanList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_activity_page,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tv_actionbar_back=(TextView) view.findViewById(R.id.tv_actionbar_back);
        recy_goods = (RecyclerView) view.findViewById(R.id.recy_goods);

        tv_actionbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // recy_goods must be found before initRecy sets its layout manager and adapter, and the
        // adapter must exist before getData's reply fills it.
        initRecy();
        getData();
    }

    /***
     * 初始化商品列表
     */
    private void initRecy() {
        recy_goods.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        adapter=new CommonAdapter<SPGoodsBean.DataBean>(getActivity(),R.layout.spring_festival_goods_item,beanList) {
            @Override
            protected void convert(ViewHolder holder, final SPGoodsBean.DataBean dataBean, int position) {

                    //商品背景
                    final ImageView iv_bg=(ImageView)holder.getView(R.id.iv_bg);
                    Glide.with(mContext).load(dataBean.getCard_img()).into(iv_bg);
                    //商品价格
                    final TextView tv_price=(TextView)holder.getView(R.id.tv_price);
                    // The price is wrapped in HTML so the yen sign and the enlarged amount render
                    // in #FFE15E; e.g. a price of 99 renders as "¥ " followed by a larger 99.
                    tv_price.setText(Html.fromHtml("<font color='#FFE15E'>"+"\u00a5 "+"<big>"+dataBean.getCard_price()+"</big>"+"</font>"));
                    TextView tv_go_pay=(TextView)holder.getView(R.id.tv_go_pay);
                    // Listeners are set on every bind, replacing a recycled holder's previous
                    // ones, so each button carries this row's id.
                    tv_go_pay.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(getActivity(), SPSendFriendActivity.class);
                            // The "from" extra is the only difference between the two buttons:
                            // "gopay" here and "friend" for the send-friend button.
                            intent.putExtra("from","gopay");
                            intent.putExtra("id",dataBean.getId());
                            startActivity(intent);
                        }
                    });
                    TextView tv_send_friend=(TextView)holder.getView(R.id.tv_send_friend);
                    tv_send_friend.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(getActivity(),SPSendFriendActivity.class);
                            intent.putExtra("from","friend");
                            intent.putExtra("id",dataBean.getId());
                            startActivity(intent);
                        }
                    });
            }
        };
        //点击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy_goods.setAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * Called by SPGoodsFragment_ViewBinding when tv_actionbar_back is clicked; it does the same as
     * the listener set in initView.
     */
    @OnClick({R.id.tv_actionbar_back})
    public void back(){
        getActivity().onBackPressed();
    }
    /***
     * 获取商品列表信息
     */
    private  void getData(){
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/spring_festival/Springfestival/Goods_List")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("source","Android")
                .build()
                .execute(new GenericsCallback<SPGoodsBean>(new JsonGenericsSerializator()) {

                    // Errors are ignored, so a failed request leaves the list empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(SPGoodsBean response, int id) {
                        // Rows are added only for status "10000" with a non-empty list; any other
                        // reply leaves the list as it was, and no empty-page view is shown.
                        if("10000".equals(response.getStatus())&&response.getData().size()>0){
                            beanList=response.getData();
                            adapter.add(beanList,true);
                        }
                    }
                });

    }
}
