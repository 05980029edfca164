/*
 * Shows a merchant recommendation list that can be filtered by brand and category in an end-side
 * drawer and sorted by sales or price. doBusiness builds the header, requests the drawer options
 * and creates the adapter, and onResume issues the list request. The shared fields cateId,
 * brandId, price and sales hold the current filter and sort; Refresh sends all four, and its
 * response replaces the list. Sort taps change a field and reload at once, while drawer choices
 * take effect only when the confirm button calls Refresh. The drawer stays locked while closed, so
 * only the filter tab opens it.
 */
package com.example.jxky.myapplication.uis_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.RecommendCateBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.google.android.flexbox.FlexboxLayout;
import com.my.views.library.DpPXUtil;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements DrawerListener only to switch the drawer's lock mode as it opens and closes.
 */
public class RecommendActivity extends MyBaseAcitivity implements DrawerLayout.DrawerListener {
    /**
     * Sort icons drawn at the end of the sort tabs: default when a column is not the active sort,
     * up for ascending, low for descending; filterIcon marks the drawer tab.
     */
    @BindDrawable(R.drawable.list_icon_sort_default)
    Drawable defaultSortIcon;
    @BindDrawable(R.drawable.list_icon_sort_up)
    Drawable sortUpIcon;
    @BindDrawable(R.drawable.list_icon_sort_low)
    Drawable sortLowIcon;
    @BindDrawable(R.drawable.list_icon_sort_sx)
    Drawable filterIcon;
    @BindView(R.id.recyview_recommend)
    RecyclerView recyclerView;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    /**
     * tv_sx opens the filter drawer, tv_zh clears sorting, and tv_xl and tv_jg are the two sort
     * columns, wired crosswise as noted in initUI.
     */
    @BindView(R.id.tv_gods_xq2_zx)
    TextView tv_sx;
    @BindView(R.id.tv_gods_xq2_xl)
    TextView tv_xl;
    @BindView(R.id.tv_gods_xq2_jg)
    TextView tv_jg;
    @BindView(R.id.tv_gods_xq2_zh)
    TextView tv_zh;
    /**
     * rg1 holds brand buttons and rg2 category buttons; both are filled at runtime by
     * initDralayout.
     */
    @BindView(R.id.rg1)
    FlexRadioGroup rg1;
    @BindView(R.id.rg2)
    FlexRadioGroup rg2;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_recommend;
    }

    @Override
    public void doBusiness(Context mContext) {
        // getCate runs asynchronously to fill the drawer, while initRecy creates the adapter and
        // its empty list.
        initUI();
        getCate();
        initRecy();

    }

    private void initUI() {
        tv_title.setText("商家推荐");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The default tab starts highlighted, which matches the state zh() restores.
        tv_zh.setTextColor(Color.parseColor("#FA3314"));
        drawerLayout.addDrawerListener(this);
        // tv_jg serves as the sales column; its sort icon is driven by xl(), tv_xl's by jg()
        tv_jg.setText("销量");
        tv_sx.setText("筛选");
        tv_xl.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, defaultSortIcon, null);
        tv_jg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, defaultSortIcon, null);
        tv_sx.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, filterIcon, null);
    }

    /**
     * Reloads with the current filters and sort each time the screen comes to the front, so
     * returning from a detail screen refreshes the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Refresh();
    }

    private CommonAdapter<BaseDataListBean.DataBean> adapter;

    private void initRecy() {
        lists = new ArrayList<>();
        adapter = new CommonAdapter<BaseDataListBean.DataBean>(this, R.layout.commn_item, lists) {
            @Override
            protected void convert(ViewHolder holder, BaseDataListBean.DataBean bean, int position) {
                ImageView iv = (ImageView) holder.getView(R.id.iv_category);
                // The image load is skipped when the bean has no image URL.
                if (bean.getImg_url() != null)
                    Glide.with(mContext).load(bean.getImg_url()).error(R.drawable.bucket_no_picture).into(iv);
                holder.setText(R.id.tv_catagroy_name, bean.getGoods_name());
                TextView tv_price = holder.getView(R.id.tv_category_pice);
                // Unlike the ranking screen, the price comes straight from the bean's own seal
                // price.
                tv_price.setText(Html.fromHtml("&yen; <big>" + bean.getSeal_price() + "</big>"));
                TextView tv_sales = holder.getView(R.id.tv_goods_count);
                tv_sales.setTextColor(Color.GRAY);
                tv_sales.setText("销量:" + bean.getSales());
                // Sales already appear in tv_goods_count, so the shared layout's other sales view
                // is hidden.
                holder.getView(R.id.tv_saleas).setVisibility(View.GONE);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(RecommendActivity.this, GodsXqActivity.class);
                intent.putExtra("godsId", lists.get(position).getId());
                intent.putExtra("type", "0");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * Selected category and brand ids, or null when none is chosen. The drawer radio groups set
     * them and reset() clears them.
     */
    private String cateId;
    private String brandId;

    /**
     * Fetches the brand and category options for the current user and builds the drawer buttons
     * from them. Errors are ignored, which leaves the drawer groups empty.
     */
    private void getCate() {
        OkHttpUtils
                .get()
                .tag(this)
                .url("https://wxb2b.mall.example/mobile_api/item/index.php?c=Goods&m=Category")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<RecommendCateBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(RecommendCateBean response, int id) {
                        List<RecommendCateBean.DataBean.BrandBean> brandBeanList = response.getData().getBrand();
                        List<RecommendCateBean.DataBean.CategoryBean> categoryBeanList = response.getData().getCategory();
                        initDralayout(brandBeanList, categoryBeanList);

                    }
                });
    }

    /**
     * Sort direction strings, "asc" or "desc", or null for no sort. xl() writes sales and jg()
     * writes price, and zh() clears both.
     */
    private String price;
    private String sales;

    /**
     * Sends the current category, brand, price and sales values together, so the last filter and
     * sort choices always travel with the request.
     */
    private void Refresh() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "mindex/action_index.php?m=sjtj")
                .addParams("category", cateId)
                .addParams("brand", brandId)
                .addParams("price", price)
                .addParams("sales", sales)
                .build().execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseDataListBean response, int id) {
                // The field is reassigned so the click handler indexes the list that was just
                // loaded.
                lists = response.getData();
                adapter.add(lists, true);
            }
        });
        Log.i("商家推荐",GetRequest.Path);
    }

    List<BaseDataListBean.DataBean> lists;
    /**
     * These flags remember the last direction for each column and are not cleared by zh(). For
     * example, xl() sends asc, zh() clears sales, and the next xl() sends desc.
     */
    private boolean salesAscending;
    private boolean priceAscending;

    private void initDralayout(final List<RecommendCateBean.DataBean.BrandBean> brandBeanList, final List<RecommendCateBean.DataBean.CategoryBean> categoryBeanList) {
        // Minimum button size of 80 by 25 dp, converted to pixels for the current screen density.
        int w = DpPXUtil.dip2px(MyApp.context, 80);
        int h = DpPXUtil.dip2px(MyApp.context, 25);
        // One params object is shared by every button; the margins are 15 pixels on the right and
        // bottom.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 15, 15);
        RadioButton rb1;
        for (int i = 0; i < brandBeanList.size(); i++) {
            RecommendCateBean.DataBean.BrandBean xBean = brandBeanList.get(i);
            rb1 = new RadioButton(this);
            rb1.setButtonDrawable(null);
            rb1.setText(xBean.getTitle());
            rb1.setMinWidth(w);
            rb1.setMinHeight(h);
            // Using the loop index as the id lets the listener read checkedId back as an index
            // into brandBeanList. Both groups reuse ids 0 to n-1, which works because each
            // listener sees only its own group.
            rb1.setId(i);
            rb1.setGravity(Gravity.CENTER);
            rb1.setLayoutParams(params);
            rb1.setPadding(2, 1, 2, 1);
            rb1.setTextColor(getResources().getColorStateList(R.color.recommend_color_selector));
            rb1.setBackground(getResources().getDrawable(R.drawable.recommend_select));
            rg1.addView(rb1);
        }
        rg1.setOnCheckedChangeListener(new FlexRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@IdRes int checkedId) {
                // -1 arrives when nothing is checked, such as after clearCheck in reset(), and is
                // skipped here because reset() nulls the id itself.
                if (checkedId != -1)
                    brandId = brandBeanList.get(checkedId).getId();
            }
        });
        RadioButton rb2;
        for (int i = 0; i < categoryBeanList.size(); i++) {
            RecommendCateBean.DataBean.CategoryBean bean = categoryBeanList.get(i);
            rb2 = new RadioButton(this);
            rb2.setButtonDrawable(null);
            rb2.setText(bean.getCategory_name());
            rb2.setMinWidth(w);
            rb2.setMinHeight(h);
            rb2.setId(i);
            rb2.setGravity(Gravity.CENTER);
            rb2.setLayoutParams(params);
            rb2.setPadding(2, 1, 2, 1);
            rb2.setTextColor(getResources().getColorStateList(R.color.recommend_color_selector));
            rb2.setBackground(getResources().getDrawable(R.drawable.recommend_select));
            rg2.addView(rb2);
        }
        rg2.setOnCheckedChangeListener(new FlexRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@IdRes int checkedId) {
                if (checkedId != -1)
                    cateId = categoryBeanList.get(checkedId).getId();
            }
        });

    }

    /**
     * Clears both selections and ids without reloading; the list changes only when sure() or
     * another action calls Refresh.
     */
    @OnClick(R.id.btn_recommed_reset)
    public void reset() {
        rg1.clearCheck();
        rg2.clearCheck();
        cateId = null;
        brandId = null;
    }

    @OnClick(R.id.btn_recommed_sure)
    public void sure() {
        // The drawer opens from the end side, so it is closed from the same side before the
        // filtered list is requested.
        drawerLayout.closeDrawer(Gravity.END);
        Refresh();
    }

    /**
     * Restores the default tab: it highlights tv_zh, resets both sort icons and drops both sort
     * parameters. It does not call Refresh, so the list changes on the next load, such as onResume
     * or a confirmed filter.
     */
    @OnClick(R.id.tv_gods_xq2_zh)
    public void zh() {
        tv_zh.setTextColor(Color.parseColor("#FA3314"));
        tv_xl.setTextColor(Color.BLACK);
        tv_jg.setTextColor(Color.BLACK);
        tv_sx.setTextColor(Color.BLACK);
        tv_xl.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, defaultSortIcon, null);
        tv_jg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, defaultSortIcon, null);
        sales = null;
        price = null;
    }

    @OnClick(R.id.tv_gods_xq2_xl)
    public void xl() {
        tv_jg.setTextColor(Color.parseColor("#FA3314"));
        tv_zh.setTextColor(Color.BLACK);
        tv_xl.setTextColor(Color.BLACK);
        tv_sx.setTextColor(Color.BLACK);
        tv_xl.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, defaultSortIcon, null);
        // Toggles the direction on each tap. The first tap sends asc with the up icon, the second
        // sends desc with the low icon, the third sends asc again, and each tap reloads.
        if (!salesAscending) {
            tv_jg.setCompoundDrawablesWithIntrinsicBounds(null, null, sortUpIcon, null);
            salesAscending = true;
            sales = "asc";
        } else {
            tv_jg.setCompoundDrawablesWithIntrinsicBounds(null, null, sortLowIcon, null);
            salesAscending = false;
            sales = "desc";
        }
        Refresh();

    }

    @OnClick(R.id.tv_gods_xq2_jg)
    public void jg() {
        // Mirrors xl() for price: the highlight and sort icon go on tv_xl, and tv_jg falls back to
        // the default icon.
        tv_xl.setTextColor(Color.parseColor("#FA3314"));
        tv_jg.setTextColor(Color.BLACK);
        tv_zh.setTextColor(Color.BLACK);
        tv_sx.setTextColor(Color.BLACK);
        tv_jg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, defaultSortIcon, null);
        if (!priceAscending) {
            tv_xl.setCompoundDrawablesWithIntrinsicBounds(null, null, sortUpIcon, null);
            priceAscending = true;
            price = "asc";
        } else {
            tv_xl.setCompoundDrawablesWithIntrinsicBounds(null, null, sortLowIcon, null);
            priceAscending = false;
            price = "desc";
        }
        Refresh();

    }

    @OnClick(R.id.tv_gods_xq2_zx)
    public void sx() {
        // This is the only way to open the drawer, because onDrawerClosed locks it against swipes.
        drawerLayout.openDrawer(Gravity.END);

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Unlocked while open, so the user can swipe the drawer shut as well as use the buttons.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Locked closed, which blocks the edge swipe; openDrawer called from sx() still works.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
