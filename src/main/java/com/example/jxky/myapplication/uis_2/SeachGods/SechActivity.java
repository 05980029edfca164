/*
 * Searches goods by text and lists the results. doBusiness finds the views, builds the adapter
 * over beanList and wires the search button. search checks the query, and getData sends it with
 * the user id, hands the answer's goods to the adapter and toggles the empty notice. beanList is
 * shared by the response callback and the item click, so a click reads from the latest answer's
 * list.
 */
package com.example.jxky.myapplication.uis_2.SeachGods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.GodsXq2Bean.GodsXbBean1;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.DpPXUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The goods search that the home tab's search bar opens: a query field and the goods that match
 * it; a goods opens its detail page. An empty query is refused like the store lists' searches.
 */
public class SechActivity extends MyBaseAcitivity {

    private TextView tv_title;
    private EditText et_search;
    private RecyclerView recy_search;
    private TextView tv_empty;
    /**
     * Binds each GoodsBean to a sech_goods_item row: the picture, the name and the price.
     */
    private CommonAdapter<GodsXbBean1.DataBean.GoodsBean> adapter;
    /**
     * Starts empty and is replaced, not appended to, by each search answer. The click handler
     * indexes into it by position, so it must match what the adapter shows.
     */
    private List<GodsXbBean1.DataBean.GoodsBean> beanList = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sech;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title = findViewById(R.id.tv_actionbar_title);
        et_search = findViewById(R.id.et_search);
        recy_search = findViewById(R.id.recy_search);
        tv_empty = findViewById(R.id.tv_search_empty);
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        tv_title.setText("搜索商品");
        recy_search.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<GodsXbBean1.DataBean.GoodsBean>(this, R.layout.sech_goods_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, GodsXbBean1.DataBean.GoodsBean goodsBean, int position) {
                // 80dp converted to pixels is used for both width and height, so Glide loads the
                // picture at one square size for every row.
                int wh = DpPXUtil.dip2px(mContext, 80);
                Glide.with(mContext).load(goodsBean.getPic()).override(wh, wh).into((ImageView) holder.getView(R.id.iv_goods));
                holder.setText(R.id.tv_goods_name, goodsBean.getTitle());
                TextView tv_price = holder.getView(R.id.tv_price);
                // The price is wrapped in <big>, so Html.fromHtml draws the number larger than the
                // ¥ sign.
                tv_price.setText(Html.fromHtml("¥<big>" + goodsBean.getSeal_price() + "</big>"));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SechActivity.this, GodsXqActivity.class);
                // GodsXqActivity reads the goods id under the key "godsId".
                intent.putExtra("godsId", beanList.get(position).getGoods_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy_search.setAdapter(adapter);
    }

    private void search() {
        String content = et_search.getText().toString();
        // An empty query shakes the field and shows a Snackbar instead of sending a request.
        if (TextUtils.isEmpty(content)) {
            Anmiation.Sharke(et_search);
            Snackbar.make(tv_title, "搜索内容不能为空", Snackbar.LENGTH_SHORT).show();
        } else {
            getData(content);
        }
    }

    /**
     * The query goes out as "search" together with the user id; a failed request leaves the
     * current results unchanged.
     */
    private void getData(String content) {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.baseUrl + "mindex/action_index.php?m=index_user")
                .addParams("search", content)
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<GodsXbBean1>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(GodsXbBean1 response, int id) {
                        // An answer without data leaves the previous results and the empty notice
                        // as they were.
                        if (response.getData() != null) {
                            // beanList is pointed at the new list before it goes to the adapter,
                            // so later item clicks index the same list that is on screen.
                            beanList = response.getData().getGoods();
                            adapter.add(beanList, true);
                            // Zero goods shows the empty notice, and one or more goods hides it.
                            tv_empty.setVisibility(beanList.size() == 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
        // Logs the request path that the HTTP library last recorded.
        Log.i("商品搜索", GetRequest.Path);
    }
}
