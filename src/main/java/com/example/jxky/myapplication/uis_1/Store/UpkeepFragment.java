/*
 * Shows one shop's products in a list and re-queries the server whenever the filter bar reports
 * new sales and price values. initData reads the shop id from the fragment arguments, registers
 * this fragment as the filter bar's listener, builds the adapter and then sends the first request.
 * initRecy must run before getData because the response callback writes into the adapter. The
 * first request sends null for both filter values, because those fields are only set in click.
 * Each row's button opens LoginActivity when no user id is stored, and GodsXqActivity otherwise.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.app.ActivityOptions;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.SpaceItemDecoration;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.CustomFilterBar;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.DpPXUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UpkeepFragment extends BaseFragment implements CustomFilterBar.FilterBarClick {
    @BindView(R.id.recy_upkeep)
    RecyclerView recyclerView;
    @BindView(R.id.filterBar)
    CustomFilterBar filterBar;

    /**
     * Read once in initData and sent as shop_id on every request.
     */
    private String shopId;
    /**
     * Starts as the empty list given to the adapter, then is replaced by each response's data.
     */
    private List<BaseDataListBean.DataBean> lists;
    private CommonAdapter<BaseDataListBean.DataBean> adapter;
    /**
     * The last sales and price values from the filter bar. Both stay null until the first click.
     */
    private String param1;
    private String param2;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_upkeep;
    }

    public UpkeepFragment() {
        // Required empty public constructor
    }

    @Override
    public void initData() {
        // getArguments must hold a "shopId" string for the requests to name a shop.
        shopId = getArguments().getString("shopId");
        filterBar.setFilterBarClick(this);
        initRecy();
        getData();
    }

    /**
     * Builds a GET with shop_id, sales and price as query parameters and parses the reply into
     * BaseDataListBean. The parsed data goes to the adapter on success.
     */
    private void getData() {

        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl+"mindex/action_index.php?m=shop_balance_products")
                .addParams("shop_id",shopId)
                .addParams("sales",param1)
                .addParams("price",param2)
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        lists = response.getData();
                        adapter.add(lists, true);
                        // An empty result hides the filter bar, and nothing here shows it again. A
                        // filter choice that matches no products therefore removes the bar.
                        if (lists.size() == 0) {
                            filterBar.setVisibility(View.GONE);
                        }
                    }
                });
        // Runs right after the request is dispatched, before any response arrives.
        Log.i("余额专购",GetRequest.Path);
    }

    private void initRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(5, 1));
        lists = new ArrayList<>();
        // 178 dp is converted to pixels once, so every row's image loads at the same square size.
        int wh = DpPXUtil.dip2px(MyApp.getInstance(), 178);
        adapter = new CommonAdapter<BaseDataListBean.DataBean>(MyApp.getInstance(), R.layout.balance_shopping_mall_itme, lists) {
            @Override
            protected void convert(ViewHolder holder, final BaseDataListBean.DataBean childDataBean, int position) {
                ImageView iv = holder.getView(R.id.iv_balance_shopoing_mall);
                // When a row has no pic URL, no image load is started.
                if (childDataBean.getPic() != null) {
                    Glide.with(MyApp.getInstance()).load(childDataBean.getPic()).override(wh, wh).into(iv);
                }
                holder.setText(R.id.tv_balance_shopping_mall_title, childDataBean.getTitle());
                // Price and sales are shown with fixed text prefixes before the bean's values.
                holder.setText(R.id.tv_balance_shopping_mall_price, "¥" + childDataBean.getSeal_price());
                holder.setText(R.id.tv_balance_shop_mall_sales, "销量: " + childDataBean.getSales());
                TextView tv_buy = holder.getView(R.id.tv_balance_buy);
                tv_buy.setText("查看详情");
                tv_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null user id counts as signed out, and the login screen opens with a
                        // scene transition.
                        if (SPUtils.getUserID() == null) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        } else {
                            Intent intent = new Intent(getActivity(), GodsXqActivity.class);
                            // The goods id and the row's user_id are passed as "godsId" and
                            // "shopId", with type fixed to "2".
                            intent.putExtra("godsId", childDataBean.getGoods_id());
                            intent.putExtra("shopId", childDataBean.getUser_id());
                            intent.putExtra("type", "2");
                            startActivity(intent);
                        }
                    }
                });

            }


        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void click(String sales, String price) {
        param1 = sales;
        param2 = price;
        getData();
    }
}
