/*
 * Lists goods from shops near the stored location, fetched from the NearbyShopTCGoods endpoint
 * into a pull-to-refresh list that pages at its end. getData loads a first page for the current
 * sort, and loadMore appends the next page. Both send the same query built from page, sort and
 * sort_type. Four header tabs set those fields: zh clears the sort, while jl, jg and zx sort by
 * distance, seal_price and sales and flip between ascending and descending on repeated taps.
 * Tapping a row opens GodsXqActivity for that goods id.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.DpPXUtil;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;
import com.my.views.library.PulltorefreshRecyclerView.callback.PullToRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 门店精选列表
 */

public class StoreActivity extends MyBaseAcitivity {


    @BindView(R.id.recy_store)
    PullToRefreshRecyclerView recyclerView;

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    @BindView(R.id.tv_gods_xq2_zh)
    TextView tv_zh;

    @BindView(R.id.tv_gods_xq2_xl)
    TextView tv_jg;

    @BindView(R.id.tv_gods_xq2_zx)
    TextView tv_xl;

    @BindView(R.id.tv_gods_xq2_jg)
    TextView tv_jl;

    @BindView(R.id.iv_store_bg)
    ImageView iv_bg;

    private List<BaseDataListBean.DataBean> beanList;

    private CommonAdapter<BaseDataListBean.DataBean> adapter;

    @BindDrawable(R.drawable.mdjx_icon_shop)
    Drawable shopDrawable;

    @BindDrawable(R.drawable.mdjx_icon_dd1)
    Drawable serviceDrawable;

    @BindDrawable(R.drawable.shop_icon_sort)
    Drawable sortDrawable;

    @BindDrawable(R.drawable.shop_icon_sort2)
    Drawable sortAscDrawable;

    @BindDrawable(R.drawable.shop_icon_sort3)
    Drawable sortDescDrawable;

    /**
     * Server sort column: empty for the default order, or "distance", "seal_price" or "sales" as
     * set by the tab handlers.
     */
    private String sort = "";

    /**
     * Direction sent with sort: "asc", "desc", or empty when no column is chosen.
     */
    private String sort_type = "";

    /**
     * Per-tab toggle flags. At most one is true at a time, because each tab handler clears the
     * other two and zh clears all three. A true flag means the next tap on that tab switches to
     * descending.
     */
    private boolean distanceAscending;

    private boolean priceAscending;

    private boolean salesAscending;

    /**
     * Page index sent to the server. It starts at 0, goes back to 0 whenever the sort changes, and
     * moves forward only after a full page of results.
     */
    private int page;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store;
    }

    @Override
    public void doBusiness(final Context mContext) {
        tv_title.setText("门店精品");
        // The default tab starts highlighted, matching the empty sort fields.
        tv_zh.setTextColor(Color.parseColor("#ff5c11"));
        Glide.with(mContext).load("https:/ img.shopimages.example/default/mdjp_banner.png").into(iv_bg);
        initRecy();
        getData();
    }

    private void initRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is switched off here, and paging at the list end is the only loading
        // this screen sets up.
        recyclerView.setPullRefreshEnabled(false);
        beanList = new ArrayList<>();
        adapter = new CommonAdapter<BaseDataListBean.DataBean>(this, R.layout.commn_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, BaseDataListBean.DataBean bean, int position) {

                // Sizes come from dp: a 130dp row height, a 10dp outer margin and a 110dp image
                // width. The 20 image margin and the text paddings are raw pixels.
                int h = DpPXUtil.dip2px(mContext,130);
                int p = DpPXUtil.dip2px(mContext,10);

                RelativeLayout parent = (RelativeLayout) holder.getView(R.id.commn_item_parent);
                parent.setBackground(getDrawable(R.drawable.textview_border2));
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                // Row height and margins are set in code on each bind, replacing the row's layout
                // parameters from commn_item.
                parent.setLayoutParams(lp);
                lp.setMargins(p, p, p, 0);
                //图片
                int wh=DpPXUtil.dip2px(mContext,110);

                ImageView iv = (ImageView) holder.getView(R.id.iv_category);
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(wh, h);
                lp2.setMargins(0, 0, 20, 0);
                iv.setLayoutParams(lp2);
                // No image load is started when pic is null.
                if (bean.getPic()!=null){
                    Glide.with(mContext).load(bean.getPic()).into(iv);
                }
                TextView tv_categroy = (TextView) holder.getView(R.id.tv_catagroy_name);
                tv_categroy.setSingleLine(true);
                holder.setText(R.id.tv_catagroy_name, bean.getTitle());

                TextView tv_storename = (TextView) holder.getView(R.id.tv_seales2);
                tv_storename.setSingleLine(true);
                // The shop name is kept to one line at most 10 ems wide and ends in an ellipsis
                // when longer.
                tv_storename.setMaxEms(10);
                tv_storename.setTextColor(Color.parseColor("#515151"));
                tv_storename.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                tv_storename.setPadding(0, 20, 0, 0);
                tv_storename.setCompoundDrawablePadding(10);
                tv_storename.setEllipsize(TextUtils.TruncateAt.END);
                tv_storename.setCompoundDrawablesRelativeWithIntrinsicBounds(shopDrawable,null,null,null);
                tv_storename.setText(bean.getShop_name());

                TextView tv1 = (TextView) holder.getView(R.id.tv1);
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(serviceDrawable,null,null,null);
                // Only the order count is colored red by the font tag.
                tv1.setText(Html.fromHtml("服务订单总数 <font color='#fa3314'>"+bean.getService_number()+"</font>"));

                TextView tv_price = (TextView) holder.getView(R.id.tv_category_pice);
                tv_price.setTextColor(Color.BLACK);
                // The price number is wrapped in big so it renders larger than the currency sign.
                tv_price.setText(Html.fromHtml("¥ <big>"+bean.getSeal_price()+"</big>"));
                tv_price.setPadding(0,0,0,10);

                TextView tv_sales = (TextView) holder.getView(R.id.tv_maker_price);
                tv_sales.setPadding(0,0,0,10);
                tv_sales.setGravity(Gravity.END);
                tv_sales.setText("销量"+bean.getSales());

                TextView tv_icon = (TextView) holder.getView(R.id.tv_saleas);
                tv_icon.setGravity(Gravity.CENTER);
                tv_icon.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                tv_icon.setBackground(getResources().getDrawable(R.drawable.mdjx_bg_y));
                // Every row gets the same fixed badge text.
                tv_icon.setText("推荐");
                tv_icon.setTextColor(Color.WHITE);

                // The distance line is filled only for a distance of zero or more, shown as 距离
                // followed by the value and km.
                if (bean.getDistance() >= 0) {
                    TextView tv_distance=(TextView)holder.getView(R.id.tv_distance);
                    tv_distance.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                    tv_distance.setPadding(0,20,0,0);
                    holder.setText(R.id.tv_distance, "距离" + bean.getDistance() + "km");
                }

            }

        };
        recyclerView.setAdapter(adapter);
        // onRefresh is left empty, and onLoadMore fetches the next page through loadMore.
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // One is subtracted from the position before indexing beanList, so position 1
                // opens the first goods.
                String id = beanList.get(position - 1).getGoods_id();
                Intent intent = new Intent(StoreActivity.this,
                        GodsXqActivity.class);
                intent.putExtra("godsId", id);
                intent.putExtra("type", "0");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getData() {
        // getData and loadMore send the same query: the stored location, page, a fixed page size
        // of 10, sort and sort_type.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.baseUrl+"mindex/action_index.php?m=NearbyShopTCGoods")
                .addParams("current", SPUtils.getLocation())
                .addParams("page", page + "")
                .addParams("pagesize", 10 + "")
                .addParams("sort", sort)
                .addParams("sort_type", sort_type)
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    // A failed first load is ignored with no message, and the load-more state is
                    // left unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        // The field is replaced by the response list, which goes to the adapter
                        // with the true flag, unlike the false used in loadMore.
                        beanList = response.getData();
                        adapter.add(beanList, true);
                        // More than 9 items means a full page of 10 came back, so page advances
                        // and load-more is enabled. For example, 10 items at page 0 make the next
                        // loadMore ask for page 1, while 6 items keep page at 0 and turn load-more
                        // off.
                        if (beanList.size()>9){
                            page++;
                            recyclerView.setLoadingMoreEnabled(true);
                        }else {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                });
        Log.i("精选门店第一次加载", GetRequest.Path);
    }

    /**
     * Resets to the default order. It highlights tv_zh, restores the neutral sort icon and color
     * on the other three tabs, clears sort, sort_type and all toggles, and reloads from page 0.
     */
    @OnClick(R.id.rl_gods_xq2_zh)
    public void zh(){
        tv_zh.setTextColor(Color.parseColor("#ff5c11"));
        tv_jl.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDrawable,null);
        tv_jg.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDrawable,null);
        tv_xl.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDrawable,null);
        tv_jl.setTextColor(Color.parseColor("#515151"));
        tv_jg.setTextColor(Color.parseColor("#515151"));
        tv_xl.setTextColor(Color.parseColor("#515151"));
        page=0;
        sort="";
        sort_type="";
        distanceAscending=false;
        priceAscending=false;
        salesAscending=false;
        getData();
    }
    @OnClick(R.id.rl_gods_xq2_jl)
    public void jl() {
        tv_jl.setTextColor(Color.parseColor("#ff5c11"));
        tv_zh.setTextColor(Color.parseColor("#515151"));
        tv_jg.setTextColor(Color.parseColor("#515151"));
        tv_xl.setTextColor(Color.parseColor("#515151"));
        tv_jg.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDrawable,null);
        tv_xl.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDrawable,null);
        // Repeated taps alternate: the first tap sends asc and sets the flag, the second sends
        // desc and clears it, and the third sends asc again. Because jg and zx clear this flag,
        // returning from another tab always starts ascending.
        if (!distanceAscending) {
            tv_jl.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortAscDrawable,null);
            distanceAscending = true;
            sort_type="asc";

        } else {
            tv_jl.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDescDrawable,null);
            distanceAscending = false;
            sort_type="desc";
        }
        // Clearing the other flags keeps at most one tab in a toggled state.
        priceAscending=false;
        salesAscending=false;
        // A new sort starts again from the first page.
        page=0;
        sort="distance";
        //加载数据
        getData();
    }

    /**
     * Same toggle scheme as jl, but it sorts by seal_price and drives the tv_jg label and icon.
     */
    @OnClick(R.id.rl_gods_xq2_jg)
    public void jg() {
        tv_jg.setTextColor(Color.parseColor("#ff5c11"));
        tv_zh.setTextColor(Color.parseColor("#515151"));
        tv_jl.setTextColor(Color.parseColor("#515151"));
        tv_xl.setTextColor(Color.parseColor("#515151"));
        tv_jl.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDrawable,null);
        tv_xl.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDrawable,null);
        if (!priceAscending) {
            tv_jg.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortAscDrawable,null);
            priceAscending = true;
            sort_type="asc";
        } else {
            tv_jg.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDescDrawable,null);
            priceAscending = false;
            sort_type="desc";
        }
        distanceAscending=false;
        salesAscending=false;
        page=0;
        sort="seal_price";
        //加载数据
        getData();
    }

    /**
     * Same toggle scheme as jl, but it sorts by sales and drives the tv_xl label and icon.
     */
    @OnClick(R.id.rl_gods_xq2_zx)
    public void zx() {
        tv_xl.setTextColor(Color.parseColor("#ff5c11"));
        tv_zh.setTextColor(Color.parseColor("#515151"));
        tv_jl.setTextColor(Color.parseColor("#515151"));
        tv_jg.setTextColor(Color.parseColor("#515151"));
        tv_jl.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDrawable,null);
        tv_jg.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDrawable,null);
        if (!salesAscending) {
            tv_xl.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortAscDrawable,null);
            salesAscending = true;
            sort_type="asc";
        } else {
            tv_xl.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortDescDrawable,null);
            salesAscending = false;
            sort_type="desc";
        }
        distanceAscending=false;
        priceAscending=false;
        page=0;
        sort="sales";
        //加载数据
        getData();
    }

    /**
     * Asks for the page at the current index with the current sort and appends it; page was
     * already advanced by the previous full response.
     */
    public void loadMore() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.baseUrl+"mindex/action_index.php?m=NearbyShopTCGoods")
                .addParams("current", SPUtils.getLocation())
                .addParams("page", page + "")
                .addParams("pagesize", 10 + "")
                .addParams("sort", sort)
                .addParams("sort_type", sort_type)
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Load-more is marked complete on failure as well as on success, and then
                        // a retry hint is shown.
                        recyclerView.setLoadMoreComplete();
                        ToastUtils.showShortToast(MyApp.context,"加载失败，请重试");
                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        List<BaseDataListBean.DataBean> lists=response.getData();
                        // Rows are appended both to beanList, which the item-click handler
                        // indexes, and to the adapter with the false flag.
                        beanList.addAll(lists);
                        adapter.add(lists,false);
                        recyclerView.setLoadMoreComplete();
                        // Same full-page test as getData. A short page ends paging and shows an
                        // all-loaded message.
                        if (lists.size()>9){
                            page++;
                            recyclerView.setLoadingMoreEnabled(true);
                        }else {
                            recyclerView.setLoadingMoreEnabled(false);
                            ToastUtils.showShortToast(MyApp.context,"全部加载完毕....");
                        }
                    }
                });
        Log.i("加载更多", GetRequest.Path);
    }

    /**
     * The action-bar back view acts like the system back key.
     */
    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }
}
