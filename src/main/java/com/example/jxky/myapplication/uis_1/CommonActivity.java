/*
 * Shows one category of items. The category id from the launching intent goes out in a GET
 * request, and the first entry of the parsed reply supplies the action-bar title and the rows of
 * the list. Data moves from initParms, which stores the id, through doBusiness and Refresh, which
 * send the request, to initUi, which builds the list once the reply arrives; so initParms has to
 * run before doBusiness. Tapping a row opens GodsXqActivity for that row, and the back view calls
 * onBackPressed.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.CommonBena;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class CommonActivity extends MyBaseAcitivity {


    @BindView(R.id.recy_common)
    RecyclerView recyclerView;

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    /**
     * Read from the "category" extra in initParms and sent as-is as the "category" parameter in
     * Refresh.
     */
    private String categoryId;


    @Override
    public void initParms(Bundle parms) {
        categoryId = getIntent().getStringExtra("category");

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_common;
    }

    @Override
    public void doBusiness(Context mContext) {
        Refresh();
    }

    /**
     * Sends a GET to baseUrl plus the category path, with categoryId as the "category" parameter
     * and this activity as the request tag; the generic callback parses the JSON body into
     * CommonBena, and the views are filled only in onResponse.
     */
    private void Refresh() {
        OkHttpUtils
                .get().url(ConstantUrl.baseUrl + "mindex/action_index.php?m=category")
                .tag(this)
                .addParams("category", categoryId)
                .build()
                .execute(new GenericsCallback<CommonBena>(new JsonGenericsSerializator()) {

                    // A failed request is ignored: no message is shown, and the title and list
                    // stay empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonBena response, int id) {
                        // Only the first entry of the data list is used: its name becomes the
                        // title and its children become the rows.
                        CommonBena.DataBean dataBean = response.getData().get(0);
                        tv_title.setText(dataBean.getCategory_name());
                        List<CommonBena.DataBean.DataChildBean> beanList = dataBean.getData_child();
                        initUi(beanList);

                    }
                });
    }

    /**
     * The same list is given to the adapter and read by the click listener, so a row position is
     * also an index into beanList.
     */
    private void initUi(final List<CommonBena.DataBean.DataChildBean> beanList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        CommonAdapter<CommonBena.DataBean.DataChildBean> adapter = new CommonAdapter<CommonBena.DataBean.DataChildBean>(this, R.layout.commn_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, CommonBena.DataBean.DataChildBean dataChildBean, int position) {

                holder.setText(R.id.tv_catagroy_name, dataChildBean.getGoods_name());

                Glide.with(mContext)
                        .load(dataChildBean.getImg_url())
                        .into((ImageView) holder.getView(R.id.iv_category));

                // The row layout has two sales views; this screen shows iv_gwc_icon, hides
                // tv_saleas and writes the sales count into tv_seales2 in the color #F93214.
                holder.getView(R.id.iv_gwc_icon).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_saleas).setVisibility(View.GONE);
                TextView tv_seales = holder.getView(R.id.tv_seales2);
                tv_seales.setTextColor(Color.parseColor("#F93214"));
                tv_seales.setText("销量: " + dataChildBean.getSales());
                holder.setText(R.id.tv_category_pice, "价格：" + dataChildBean.getSeal_price());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position comes from the adapter over beanList, so the third row (position 2)
                // opens beanList.get(2); its id is sent under "godsId" and the fixed value "0"
                // under "type".
                CommonBena.DataBean.DataChildBean dataChildBean = beanList.get(position);
                Intent intent = new Intent(CommonActivity.this, GodsXqActivity.class);
                intent.putExtra("godsId", dataChildBean.getId());
                intent.putExtra("type", "0");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }
}
