/*
 * Shows the points mall screen: the user's point balance, a row of store tabs, and a two-column
 * grid of redeemable goods for the selected store. Each onResume queries the balance and the store
 * list, and a non-empty store list rebuilds the tabs. Selecting a tab stores that store's id in
 * goodsId and fetches its goods into the single grid adapter built in doBusiness. Scrolling fades
 * the action bar from transparent to white over headerHeight pixels, a height measured when the
 * window gains focus.
 */
package com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.SpaceItemDecoration;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.CustomView.StickyScrollView;
import com.my.views.library.DpPXUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JfscEntranceActivity extends MyBaseAcitivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_my_jf)
    TextView tv_my_jf;
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    @BindView(R.id.jfsc1_actionbar)
    View actionabr;
    @BindView(R.id.recy_jfsc)
    RecyclerView recyclerview;
    @BindView(R.id.jfsc_stickyscollview)
    StickyScrollView scollview;
    @BindView(R.id.jfsc_tablayout)
    TabLayout tablayout;

    @BindDrawable(R.drawable.nav_fanhui)
    Drawable scrolledBackIcon;
    @BindDrawable(R.mipmap.tab_icon_return)
    Drawable topBackIcon;

    /**
     * Action bar height in pixels, set in onWindowFocusChanged. Until then it is 0, so any
     * positive scroll skips the fade range and jumps straight to the opaque white state.
     */
    private int headerHeight;
    /**
     * Id of the store whose tab is selected, sent as the "id" parameter of the goods request. It
     * is null until a tab is selected.
     */
    private String goodsId;
    private CommonAdapter<BaseDataListBean.DataBean> adapter;
    /**
     * Handed to the adapter when the adapter is built, then reassigned to each goods response
     * before being passed to adapter.add.
     */
    private List<BaseDataListBean.DataBean> hotList=new ArrayList<>();
    /**
     * Stores from the last non-empty store-list response. Tab positions index into this list, so
     * it must match the tabs built by initTab.
     */
    private List<BaseDataListBean.DataBean> lists=new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_jfsc1;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("积分商城");
        actionabr.setBackgroundColor(Color.TRANSPARENT);
        // The listener is registered before any tab exists, so the first tab initTab adds to the
        // empty TabLayout is reported through onTabSelected, and that starts the first goods
        // fetch.
        tablayout.addOnTabSelectedListener(this);
        // Must run before any response arrives, because onResponse in getHotExchange calls add on
        // the adapter created here.
        initRecy();
        initScollview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail or history screen refreshes the
        // balance and rebuilds the tabs.
        QueryMyPoint();
    }

    /**
     * 积分商品列表接口
     */
    private void getHotExchange() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl+"goods/integralgoods.php?m=jfgoods_list")
                .addParams("id", goodsId)
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        hotList = response.getData();
                        adapter.add(hotList,true);
                    }
                });
        // Logs the static GetRequest.Path as it stands after the request is built and executed.
        Log.i("积分商品列表",GetRequest.Path);
    }

    /**
     * 查询我的积分，和商城Id列表
     */
    private void QueryMyPoint() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl+"goods/integralgoods.php?m=b2cstore_list")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("rigion","云南省")
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("我的积分错误",e.toString());
                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        String point = response.getPerson();//积分总数
                        // A null or empty point string shows "0" rather than a blank field.
                        if (point!=null&&!"".equals(point)){
                            tv_my_jf.setText(point);
                        }else {
                            tv_my_jf.setText("0");
                        }
                        List<BaseDataListBean.DataBean> data=response.getData();
                        // getData() must not be null here. An empty list leaves the existing tabs
                        // and lists untouched.
                        if (data.size()>0){
                            lists=data;
                            initTab();//商品积分商城ID列表
                        }
                    }
                });
    }

    /**
     * 给scrollview设置滑动效果
     */
    private void initScollview() {
        scollview.setOnScrollListener(new StickyScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldy) {
                // t is the vertical scroll offset in pixels. At the top or above it, the bar is
                // fully transparent, the title is white and topBackIcon is shown.
                if (t <= 0) {
                    actionabr.setBackgroundColor(Color.argb(0, 31, 100, 240));
                    tv_title.setTextColor(Color.argb(255,255,255,255));
                    tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(topBackIcon, null, null, null);
                } else if (t > 0 && t <= headerHeight) {
                    // Example: headerHeight 200 and t 50 give scale 0.25 and alpha 63.75, cast to
                    // 63. The bar is white and the title black, both at alpha 63. The back icon
                    // stays as the last outer branch set it.
                    float scale = (float) t / headerHeight;
                    float alpha = (255 * scale);
                    actionabr.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tv_title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                } else {
                    // Past headerHeight the bar is opaque white, the title is black, and the back
                    // icon switches to scrolledBackIcon.
                    actionabr.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tv_title.setTextColor(Color.BLACK);
                    tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(scrolledBackIcon, null, null, null);
                }

            }
        });

    }

    /**
     * 拿到actionabr的高度
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The height is read only on gaining focus, after layout has given actionabr a size. The
        // same height is passed to the scroll view's setStickTop.
        if (hasFocus) {
            headerHeight = actionabr.getHeight();
            scollview.setStickTop(headerHeight);
        }
    }

    /**
     * 初始化recyclerview
     */
    private void initRecy() {
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.addItemDecoration(new SpaceItemDecoration(10, 2));
        // The 165 by 134 dp image size is converted to pixels once and reused to size every Glide
        // load in the grid.
        final int w=DpPXUtil.dip2px(MyApp.context,165);
        final int h= DpPXUtil.dip2px(MyApp.context,134);
        adapter=new CommonAdapter<BaseDataListBean.DataBean>(MyApp.context,R.layout.gridview_jf_item,hotList) {
            @Override
            protected void convert(ViewHolder holder, final BaseDataListBean.DataBean bean, int position) {
                final ImageView iv = (ImageView) holder.getView(R.id.iv_history_goods);
                String url=bean.getPic();
                // A null or empty picture url skips loading, so a recycled holder keeps the image
                // it showed before.
                if (url!=null&&!"".equals(url)){
                    Glide.with(mContext).load(url).error(R.drawable.bucket_no_picture).override(w,h).into(iv);
                }
                holder.setText(R.id.tv_history_goods_name, "所需积分: " + bean.getPoint());
                holder.setText(R.id.tv_size, "剩余库存: " + bean.getStock_headquarters());
                holder.setText(R.id.tv_gods_cost_price, bean.getTitle());
                final  View parent= holder.getView(R.id.parent);
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the goods details with this item's id and a shared-element
                        // transition from the tapped image under the name "share".
                        Intent intent = new Intent(JfscEntranceActivity.this, JfscXqActivity.class);
                        intent.putExtra("goodsId",bean.getId());
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(JfscEntranceActivity.this,iv,"share").toBundle());
                    }
                });

            }
        };
        recyclerview.setAdapter(adapter);
    }

    /**
     * 初始化tablayout
     */
    private void initTab() {
        // Clears the old tabs so repeated resumes do not stack duplicates. The first tab added
        // afterwards becomes selected and reaches onTabSelected.
        tablayout.removeAllTabs();
        for (int i = 0; i < lists.size(); i++) {
                TabLayout.Tab tab = tablayout.newTab();
                BaseDataListBean.DataBean bena = lists.get(i);
                // Inflated without a parent and padded in raw pixels. onTabSelected and
                // onTabUnselected later look up R.id.tv_tag_item inside this custom view.
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.tag_tv_itme, null);
                tv.setText(bena.getShop_name());
                tv.setPadding(20, 10, 20, 10);
                tv.setGravity(Gravity.CENTER);
                tab.setCustomView(tv);
                tablayout.addTab(tab);
        }
        // getTabAt(0) is non-null here because QueryMyPoint calls initTab only when lists has at
        // least one entry.
        tablayout.getTabAt(0).isSelected();
    }

    @OnClick(R.id.tv_actionbar_back)
        public void back() {
        onBackPressed();
    }
    @OnClick (R.id.tv_jf_detail)
    public void detail() {
        startActivity(JfDetailActivity.class);
    }
    @OnClick(R.id.tv_jf_historyh)
    public void history() {
        startActivity(JfConversionHistoryActivity.class);//积分兑换记录
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Restyles the tab as white text on a filled pill with an 80 px corner radius. The tab's
        // position then picks the store id from lists, and that store's goods are fetched.
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tag_item);
        tv.setTextColor(Color.WHITE);
        GradientDrawable d=new GradientDrawable();
        d.setColor(Color.parseColor("#FA3314"));
        d.setCornerRadius(80);
        tv.setBackground(d);
        goodsId = lists.get(tab.getPosition()).getID();
        getHotExchange();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Restores black text with a thin light outline and no fill.
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tag_item);
        tv.setTextColor(Color.BLACK);
        GradientDrawable d=new GradientDrawable();
        d.setCornerRadius(80);
        d.setStroke(1,Color.parseColor("#F7F7F7"));
        tv.setBackground(d);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
