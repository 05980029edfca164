/*
 * Shows a recommended maintenance plan for a vehicle and the goods it includes. initParms reads
 * brand, model, km and yh_time from the launching Intent. doBusiness then wires the two action
 * buttons, builds the goods list and requests the plan with those values plus the saved user id. A
 * successful reply fills in the plan title, explanation and total price and replaces the goods
 * shown. Each goods row switches between a display layout and an editing layout according to its
 * check flag.
 */
package com.example.jxky.myapplication.uis_1.Noopsyche;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.NoopsycheUpkeepBeanPackge.NoopsycheUpkeepBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NoopsycheRecommendProductActivity extends MyBaseAcitivity implements View.OnClickListener {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    @BindView(R.id.tv_upkeep_type)
    TextView tv_upkeep_type;
    @BindView(R.id.tv_type_explain)
    TextView tv_type_explain;
    @BindView(R.id.tv_recover_default)
    TextView tv_recover_default;
    @BindView(R.id.tv_change_product)
    TextView tv_change_product;
    @BindView(R.id.recy_goods)
    RecyclerView recy_goods;
    @BindView(R.id.tv_shop_price)
    TextView tv_shop_price;

    private CommonAdapter<NoopsycheUpkeepBean.DataBean.GoodsBean> adapter;
    private List<NoopsycheUpkeepBean.DataBean.GoodsBean> goodsBeanList = new ArrayList<>();
    /**
     * The first four come from the Intent and are sent as query parameters of the same names;
     * title and explain are filled from the response.
     */
    private String brand_id,model_id,km,yh_time,title,explain;
    /**
     * Plan total from the response, shown with a "¥" prefix.
     */
    private double amount_real;


    @Override
    public void initParms(Bundle parms) {
        // The parms bundle is not read. Values come from getIntent(), so a missing extra leaves
        // its field null.
        brand_id = getIntent().getStringExtra("brand_id");
        model_id = getIntent().getStringExtra("model_id");
        km = getIntent().getStringExtra("km");
        yh_time = getIntent().getStringExtra("yh_time");

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_noopsyche_recommend_product;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("智能养护");
        // This activity is the shared listener for both buttons, and onClick tells them apart by
        // view id.
        tv_recover_default.setOnClickListener(this);
        tv_change_product.setOnClickListener(this);
        // The adapter must exist before getData, since onResponse calls adapter.add.
        initRecy();
        getData();
    }

    private void getData() {
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl+"mobile_index.php/brainpower/Noopsyche/index?")
                .addParams("user_id",SPUtils.getUserID())
                .addParams("brand_id",brand_id)
                .addParams("model_id",model_id)
                .addParams("km",km)
                .addParams("yh_time",yh_time)
                .build().execute(new GenericsCallback<NoopsycheUpkeepBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(NoopsycheUpkeepBean response, int id) {
                // Putting the constant first keeps a null status from throwing. A reply whose
                // status is not "10000", or that has no list object, changes nothing on screen.
                if ("10000".equals(response.getStatus()) && response.getData().getList()!=null){
                    title = response.getData().getList().getTitle();
                    explain = response.getData().getList().getExplain();
                    amount_real = response.getData().getList().getAmount_real();
                    tv_upkeep_type.setText(title);
                    tv_type_explain.setText(explain);
                    // The double is joined to the string as is, so 199.5 shows as "¥199.5" and 200
                    // as "¥200.0".
                    tv_shop_price.setText("¥"+amount_real);
                    // An empty goods array leaves the previous rows in place rather than clearing
                    // them.
                    if (response.getData().getGoods().size()>0){
                        goodsBeanList = response.getData().getGoods();
                        adapter.add(goodsBeanList,true);
                    }
                }

            }
        });
        // Logged as soon as execute returns, before any response arrives, using GetRequest.Path.
        Log.i("智能养护推荐商品", GetRequest.Path);
    }

    private void initRecy() {
        recy_goods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CommonAdapter<NoopsycheUpkeepBean.DataBean.GoodsBean>(this,R.layout.noopsyche_product_item,goodsBeanList) {
            @Override
            protected void convert(ViewHolder holder, NoopsycheUpkeepBean.DataBean.GoodsBean goodsBean, int position) {
                ImageView iv_goods = holder.getView(R.id.iv_goods);
                Glide.with(mContext).load(goodsBean.getImg_url()).into(iv_goods);
                TextView tv_goods_title = holder.getView(R.id.tv_goods_title);
                tv_goods_title.setText(goodsBean.getTitle());
                TextView tv_goods_price = holder.getView(R.id.tv_goods_price);
                // Html.fromHtml renders the price inside big tags, so for a seal price of 88 the
                // digits "88" appear larger than the "¥".
                tv_goods_price.setText(Html.fromHtml("¥<big>"+goodsBean.getSeal_price()+"</big>"));
                TextView tv_goods_num = holder.getView(R.id.tv_goods_num);
                // The quantity is shown as "x" plus the number, for example "x2".
                tv_goods_num.setText("x"+goodsBean.getNumber());
                // A view inside this item layout that shares its name with the activity's field.
                TextView tv_change_product = holder.getView(R.id.tv_change_product);
                FrameLayout fl_del = holder.getView(R.id.fl_del);
                FrameLayout fl_add = holder.getView(R.id.fl_add);
                TextView tv_change_num = holder.getView(R.id.tv_change_num);
                TextView tv_del = holder.getView(R.id.tv_del);

                // Unchecked rows show the title, price and count. Checked rows hide those and show
                // the change, delete, add and quantity controls instead. Both branches set every
                // one of these views, so a recycled holder never keeps the other mode's
                // visibility.
                if (!goodsBean.isCheck()) {
                    tv_goods_title.setVisibility(View.VISIBLE);
                    tv_goods_price.setVisibility(View.VISIBLE);
                    tv_goods_num.setVisibility(View.VISIBLE);
                    tv_change_product.setVisibility(View.GONE);
                    fl_del.setVisibility(View.GONE);
                    fl_add.setVisibility(View.GONE);
                    tv_change_num.setVisibility(View.GONE);
                    tv_del.setVisibility(View.GONE);

                } else {
                    tv_goods_title.setVisibility(View.GONE);
                    tv_goods_price.setVisibility(View.GONE);
                    tv_goods_num.setVisibility(View.GONE);
                    tv_change_product.setVisibility(View.VISIBLE);
                    fl_del.setVisibility(View.VISIBLE);
                    fl_add.setVisibility(View.VISIBLE);
                    tv_change_num.setVisibility(View.VISIBLE);
                    tv_del.setVisibility(View.VISIBLE);

                }

            }
        };
        recy_goods.setAdapter(adapter);
    }

    /**
     * Bound to the action bar's back view through the binding class, which calls this method on
     * click.
     */
    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_recover_default:

                break;
            case R.id.tv_change_product:
                break;
        }
    }
}
