/*
 * Shows a store's meal packages in two vertical lists, both fed by one network request. initData
 * first builds both adapters over the shared mealListBean list. getData then fetches the store
 * detail using the shop id and coordinates captured from the host NewStoreActivity in onAttach, so
 * that callback must have run before initData. The response's meal list goes into both adapters:
 * recy_tc_type shows each meal's title and icon, and recy_tc_goods shows each meal as a titled
 * section with its own nested product list. Quantity changes and the shop id for detail pages are
 * delegated to the host activity.
 */
package com.example.jxky.myapplication.uis_1.NewStore.fragment;

import android.app.Activity;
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
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.jxky.myapplication.uis_1.NewStore.GoodsDetails.GoodsDetailsActivity;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewStoreDetailsBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 门店套餐fragment
 */

public class StoreTaoCanFragment extends BaseFragment {
    @BindView(R.id.recy_tc_type)
    RecyclerView recy_tc_type;
    @BindView(R.id.recy_tc_goods)
    RecyclerView recy_tc_goods;

    /**
     * Query value for the store request, copied from the host activity in onAttach and sent
     * unchanged.
     */
    private String longitude_latitude;
    /**
     * Host's shop id, sent as text in getData; it stays 0 if onAttach has not run.
     */
    private int shop_id;


    private CommonAdapter<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean> productAdapter;
    private CommonAdapter<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean> mealAdapter;
    /**
     * Host activity, kept so the row click handlers can call its add and getShopid methods.
     */
    private NewStoreActivity activity1;

    /**
     * Both adapters are built over this list. onResponse later reassigns the field to the server's
     * list, but that does not change the list object the adapters were built with, so the new data
     * reaches them through add.
     */
    private List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean> mealListBean = new ArrayList<>();
    private List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean> dataList = new ArrayList<>();
    private List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean> typeList = new ArrayList<>();
    private List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> productList = new ArrayList<>();



    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tao_can;
    }

    @Override
    public void initData() {
        // The adapters must exist before getData, because onResponse calls add on both of them.
        initStore();
        getData();
    }

    private void getData() {
        // shop_id is concatenated with "" to send it as a string parameter, so 12 becomes "12".
        OkHttpUtils.get().tag(this).url(ConstantUrl.newbaseUrl+"mobile_index.php/shop/shop/Shop_Detail?")
                .addParams("longitude_latitude",longitude_latitude)
                .addParams("shop_id",shop_id+"")
                .build().execute(new GenericsCallback<NewStoreDetailsBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(NewStoreDetailsBean response, int id) {
                mealListBean = response.getData().getShop_detail().getMeal_list();
                // Flattens every meal's products into productList; for example, meals with 3 and 2
                // products add 5 entries.
                for (int i = 0; i < mealListBean.size(); i++) {
                    productList.addAll(mealListBean.get(i).getProduct());
                }
                // Both adapters get the same meal list, so the type column and the goods column
                // have one row per meal, in the same order.
                mealAdapter.add(mealListBean,true);
                productAdapter.add(mealListBean,true);
            }
        });
        // Runs as soon as execute returns, before the callback fires, and logs GetRequest.Path
        // under this tag.
        Log.i("门店套餐商品", GetRequest.Path);
    }

    private void initStore() {
        recy_tc_type.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mealAdapter = new CommonAdapter<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean>(getContext(), R.layout.store_type_item, mealListBean) {
            @Override
            protected void convert(ViewHolder holder, NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean mealListBean,int position) {
                holder.setText(R.id.tv_store_type, mealListBean.getTitle());
                ImageView iv_type_icon = holder.getView(R.id.iv_type_icon);
                ImageView iv_type_icon_bottom = holder.getView(R.id.iv_type_icon2);
                // The image shown depends on place. "left" with a non-null icon shows the top icon
                // and hides the bottom one. "down" with a non-null price_pic shows the bottom
                // picture and hides the top one. A row matching neither case leaves both views'
                // visibility as it was.
                if (mealListBean.getIcon() != null && mealListBean.getPlace().equals("left")) {
                    iv_type_icon.setVisibility(View.VISIBLE);
                    iv_type_icon_bottom.setVisibility(View.GONE);
                    Glide.with(mContext).load(mealListBean.getIcon()).into(iv_type_icon);
                }
                if (mealListBean.getPrice_pic() != null && mealListBean.getPlace().equals("down")) {
                    iv_type_icon.setVisibility(View.GONE);
                    iv_type_icon_bottom.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(mealListBean.getPrice_pic()).into(iv_type_icon_bottom);
                }

            }
        };
        recy_tc_type.setAdapter(mealAdapter);

        recy_tc_goods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Built over the same meal list as mealAdapter. Each row is a meal title plus an inner
        // RecyclerView of that meal's products.
        productAdapter = new CommonAdapter<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean>(getContext(), R.layout.goods_title_item, mealListBean) {

            @Override
            protected void convert(ViewHolder holder, NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean bean, int position) {
                holder.setText(R.id.tv_goods_title, bean.getTitle());
                RecyclerView recy_goods = holder.getView(R.id.recy_goods);
                recy_goods.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                final List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> productBeanList = bean.getProduct();
                // A new inner adapter and layout manager are created on every bind of the outer
                // row, over that meal's own product list.
                CommonAdapter<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> adapter = new CommonAdapter<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean>(getContext(),R.layout.goods_item,productBeanList) {
                    @Override
                    protected void convert(ViewHolder holder, final NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean productBean, int position) {
                        ImageView iv_goods = holder.getView(R.id.iv_goods);
                        Glide.with(mContext).load(productBean.getProduct_img()).into(iv_goods);
                        holder.setText(R.id.tv_goods_name,productBean.getTitle());
                        holder.setText(R.id.tv_goods_describe,productBean.getMiaoshu());
                        holder.setText(R.id.tv_goods_price,"¥"+productBean.getSeal_price());
                        ImageView iv_jian = holder.getView(R.id.iv_goods_jian);
                        ImageView iv_jia = holder.getView(R.id.iv_goods_jia);
                        TextView tv_num = holder.getView(R.id.tv_num);
                        // A zero count hides the minus button and the count text, leaving the plus
                        // button; a number of 2 shows "2" beside both buttons.
                        if (productBean.getNumber()==0){
                            iv_jian.setVisibility(View.GONE);
                            tv_num.setVisibility(View.GONE);
                        }else {
                            iv_jian.setVisibility(View.VISIBLE);
                            tv_num.setVisibility(View.VISIBLE);
                            tv_num.setText(String.valueOf(productBean.getNumber()));
                        }

                        // productBean is final so the listener can capture it. The host activity
                        // receives the product and its count field, not getNumber().
                        iv_jia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity1.add(productBean,productBean.count);
                            }
                        });

                        iv_goods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the goods detail page with the host's shop id, the product
                                // and goods ids, and from set to "1".
                                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                intent.putExtra("shop_id", activity1.getShopid());
                                intent.putExtra("pro_id", productBean.getProduct_id());
                                intent.putExtra("goods_id", productBean.getGoods_id());
                                intent.putExtra("from", "1");
                                startActivity(intent);
                            }
                        });
                    }
                };
                recy_goods.setAdapter(adapter);
            }
        };
        recy_tc_goods.setAdapter(productAdapter);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        // The shop id and coordinates are read here once and reused by getData.
        activity1 = (NewStoreActivity) activity;
        shop_id = activity1.getShopid();
        longitude_latitude = activity1.getLongitude_latitude();

    }

}
