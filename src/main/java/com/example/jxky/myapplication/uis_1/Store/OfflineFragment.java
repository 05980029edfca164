/*
 * Lists one shop's packages and reports the user's checked items to the hosting activity. onAttach
 * reads the shop id from the activity's intent and takes the activity as the TcListener. initData
 * builds the adapter over an empty list before starting the request, so the response has an
 * adapter to fill. Each check or uncheck in the adapter updates a running count and point total.
 * These are passed with the latest cookie id and the whole list to the listener.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.app.Activity;
import android.util.Log;

import butterknife.BindView;

import com.example.jxky.myapplication.Adapter.PingAnTcAdpater;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.ACache;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.mylibrary.HttpClient.Bean.Category;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.ListView.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OfflineFragment extends BaseFragment {

    @BindView(R.id.lv_safeness)
    MyListView recyclerView;
    private String shopId;
    private List<Category.DataBean> lists;
    private PingAnTcAdpater paTcAdapter;
    private ACache acache;
    TcListener listener;
    /**
     * Running totals that start at zero and change only in the click callback. Example: checking
     * items worth 10 and 5 gives num 2 and point 15; unchecking the 5 gives num 1 and point 10.
     */
    private int num;
    private double point;
    private String cookieID;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_offline;
    }

    @Override
    public void initData() {
        initRecy();
        getData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        acache=ACache.get(getActivity());
        // Throws ClassCastException unless the hosting activity implements TcListener; setListener
        // can replace it afterwards.
        listener=(TcListener)activity;
        // The shop id comes from the activity's intent extra "id" and is sent as shop_id in
        // getData.
        shopId = activity.getIntent().getStringExtra("id");
    }

    private void getData() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.baseUrl + "goods/action_goods.php?m=getgoodstype_jifen_taocan_vol_10_23_shop")
                .addParams("shop_id",shopId)
                .build()
                .execute(new GenericsCallback<Category>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("走错误",e.toString());
                    }

                    @Override
                    public void onResponse(Category response, int id) {
                        // A null data list leaves the adapter untouched; otherwise lists is
                        // replaced by the response list and handed to the adapter.
                        if (response.getData() != null){
                            lists=response.getData();
                            paTcAdapter.add(lists,true);

                        }
                    }
                });
        Log.i("线下服务",GetRequest.Path);
    }

    private void initRecy() {
        lists=new ArrayList<>();
        paTcAdapter=new PingAnTcAdpater(getContext(), lists,1);
        recyclerView.setAdapter(paTcAdapter);
        paTcAdapter.setOnClick(new PingAnTcAdpater.OnClickInterface() {
            @Override
            public void onClick(boolean isCheck, Category.DataBean.DataChildBean childBean,String cookId) {
                if (isCheck){
                    point=point+childBean.getPoint();
                    num++;
                }else {
                    point=point-childBean.getPoint();  //之前处理好的整体的积分直接修改
                    num--;
                }

              // Only the most recent cookie id is kept, and it is forwarded with every click.
              cookieID=cookId;
              listener.click(num,point,cookieID,lists);
            }

            @Override
            public void goXq(String goodsId) {

            }
        });
    }
    public interface TcListener{

        public   void click(int num,double point,String cookid,List<Category.DataBean> lists);

    }

    public void setListener(TcListener tcListener){

        this.listener=tcListener;
    }
}
