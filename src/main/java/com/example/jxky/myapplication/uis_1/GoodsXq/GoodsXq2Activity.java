/*
 * Shows one shop's page: a header with shop details, a star image and the collect count, a
 * two-column grid of the shop's goods, and a right-hand drawer listing its categories. Sort
 * buttons, the search box's Enter key and category picks each change the string filter fields and
 * then call Refresh. Refresh sends all filters in one request and rebuilds the header, the goods
 * grid and the category drawer from the reply. Refresh writes into adapter and categoryAdapter, so
 * initRecy and initRecy_drawer must run before any reply arrives. A separate request fills the
 * cart badge, and the collect button flips the collected state locally once the server answers.
 */
package com.example.jxky.myapplication.uis_1.GoodsXq;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.HeaderAndFooterWrapper;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.SpaceItemDecoration;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.MainActivity;
import com.example.mylibrary.HttpClient.Bean.CommonBena;
import com.example.mylibrary.HttpClient.Bean.GodsXq2Bean.GodsXbBean1;
import com.example.mylibrary.HttpClient.Bean.ShopCarBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.BageView.BadgeView;
import com.my.views.library.DpPXUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the radio-group listener for the bottom bar, whose buttons act as one-shot actions
 * (dial, open drawer) rather than tabs that stay selected.
 */
public class GoodsXq2Activity extends MyBaseAcitivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.recy_gods_xq2)
    RecyclerView recyclerview;
    @BindView(R.id.bv_gods_xq2)
    BadgeView bv;
    @BindView(R.id.iv_gods_xq2_shop)
    ImageView iv_shop_icon; //shop-Icon
    @BindView(R.id.tv_gods_xq2_shop_name)
    TextView tv_shop_name; //shop-Name
    @BindView(R.id.iv_gods_xq2_pf)
    ImageView iv_pf;
    @BindView(R.id.tv_gods_xq2_sc_number)
    TextView tv_sc_number;
    @BindView(R.id.tv_gods_xq2_saleas)
    TextView tv_saleas;
    @BindView(R.id.tv_gods_xq_collect)
    TextView tv_collect;
    @BindView(R.id.ll_gods_xq2_shine)
    LinearLayout ll_shine;
    @BindView(R.id.rg_gods_xq2_tabbar)
    RadioGroup rg_tabbar;
    @BindView(R.id.tv_gods_xq2_zh)
    TextView tv_zh_sort;
    @BindView(R.id.tv_gods_xq2_jg)
    TextView tv_jg_sort;
    @BindView(R.id.tv_gods_xq2_xl)
    TextView tv_xl_sort;
    @BindView(R.id.tv_gods_xq2_zx)
    TextView tv_zx_sort;
    @BindView(R.id.recy_gods_xq2_drawer)
    RecyclerView recyclerView_drawer;
    @BindView(R.id.godx_xq2_drawer)
    DrawerLayout drawerLayout;
    /**
     * Search box; pressing Enter here runs a search that clears every other filter.
     */
    @BindView(R.id.et_gods_xq2) EditText et_xq2;
    
    @BindView(R.id.tv_emptyh_gods_xq2) TextView tv_emtpy;
    //收藏的小图片drawable
    @BindDrawable(R.drawable.shop_icon_collection) Drawable d1;
    /**
     * SwitchCollect shows d1 when the shop is not collected and d2 when it is.
     */
    @BindDrawable(R.drawable.shop_icon_collection2) Drawable d2;

    /**
     * dsort is the neutral arrow; the price and sales handlers show dsort2 when they switch to
     * "asc" and dsort3 when they switch to "desc".
     */
    @BindDrawable(R.drawable.shop_icon_sort)Drawable dsort;
    @BindDrawable(R.drawable.shop_icon_sort2)Drawable dsort2;
    @BindDrawable(R.drawable.shop_icon_sort3)Drawable dsort3;
    //店铺被收藏的数量
    private int collectNo;
    /**
     * Shop phone number stored by initHeader and dialled from the bottom bar.
     */
    private String mobile;

    /**
     * Set from each Refresh reply and flipped by onClickCollect after a successful collect
     * request.
     */
    private boolean isCollect; //是否被收藏
    private CommonAdapter<GodsXbBean1.DataBean.GoodsBean> adapter;
    //给分类列表添加Header的装饰者
    private HeaderAndFooterWrapper headerAndFooterWrapper;

    /**
     * Refresh replaces this list and the grid's click handler reads from it by position, so it
     * must hold the same goods the grid shows.
     */
    private List<GodsXbBean1.DataBean.GoodsBean> beanList=new ArrayList<>();
    
    /**
     * The drawer's click handler indexes this list, so Refresh replaces it together with the
     * adapter contents.
     */
    private List<GodsXbBean1.DataBean.CategoryBean> categoryList=new ArrayList<>();
    private CommonAdapter<GodsXbBean1.DataBean.CategoryBean> categoryAdapter;
    
    /**
     * Direction toggle for price sorting: false means the next press sorts ascending. The other
     * buttons never reset it, so the price direction continues from its last value.
     */
    private boolean flag1;
    /**
     * Same toggle for sales sorting, read and flipped only by xl.
     */
    private boolean flag2;
    
    /**
     * Only one of param1 and param2 is non-empty at a time, because each sort handler clears the
     * other.
     */
    private String param1="";//byprice参数
    private String param2="";//sales参数
    private String content="";//搜索Content
    private String cid="";//分类筛选
    
    @Override
    public void initParms(Bundle parms) {
        // The shop id comes from the launching intent under the key "shopId" and goes with every
        // shop and collect request.
        shopId = getIntent().getStringExtra("shopId");
    }

    private String shopId;

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_xq2;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Views, listeners and both adapters are set up first; the goods themselves load later
        // through Refresh in onResume.
        initUi();
        initRecy();
        initRecy_drawer();
        getGwcData();
    }

    private void initUi() {
        // The zh label starts highlighted, which matches the initial empty price and sales
        // parameters.
        tv_zh_sort.setTextColor(Color.parseColor("#F93214"));
        tv_jg_sort.setText("价格");
        tv_xl_sort.setText("销量");
        tv_zx_sort.setText("上新");
        // The zx label gets no arrow icon because it has no direction to toggle.
        tv_zx_sort.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
        // The lock stops users from swiping the drawer open; it opens only from the category radio
        // button. The listener unlocks it while open so it can be swiped shut, and locks it again
        // on close.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        rg_tabbar.setOnCheckedChangeListener(this);
        et_xq2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Search keeps only the typed text and resets sort and category, but it does not
                // touch flag1 or flag2 or the label highlighting.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    //搜索时清空其他过滤条件
                    content = et_xq2.getText().toString();
                    hideSoftInput();//隐藏软键盘
                    param1="";
                    param2="";
                    cid="";
                    Refresh();
                }
                // Returning false leaves the key event to the EditText's normal handling.
                return false;
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a goods detail screen refetches the list
        // with the filters currently set.
        Refresh();
    }
    /**
     * Sends all current filters at once; empty strings are still sent as parameters. The price
     * button's order goes as "byprice" (param1), the sales button's as "sales" (param2).
     */
    private void Refresh() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "mindex/action_index.php?m=index_user")
                .addParams("shop_id",shopId)
                .addParams("sales",param2)
                .addParams("byprice",param1)
                .addParams("cid",cid)
                .addParams("search",content)
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<GodsXbBean1>(new JsonGenericsSerializator()) {
                         @Override
                         public void onError(Call call, Exception e, int id) {
                             
                         }

                         @Override
                         public void onResponse(GodsXbBean1 response, int id) {
                             GodsXbBean1.DataBean data = response.getData();
                             // A reply without data changes nothing on screen.
                             if(data!=null){
                                 GodsXbBean1.DataBean.ListBean listBean = data.getList();
                                 // initHeader also resets collectNo from the server, dropping any
                                 // local +1/-1 made by onClickCollect.
                                 initHeader(listBean);
                                 isCollect = data.isCollect();
                                 SwitchCollect(isCollect);
                                 beanList = data.getGoods();
                                 adapter.add(beanList,true);
                                 // The empty-state text shows only when the shop returns zero
                                 // goods for the current filters.
                                 if(beanList.size()==0){
                                     tv_emtpy.setVisibility(View.VISIBLE);
                                 }else{
                                     tv_emtpy.setVisibility(View.GONE);
                                 }
                                 categoryList = data.getCategory();
                                 categoryAdapter.add(categoryList,true);
                                 // Setting the header wrapper again after each reply makes the
                                 // drawer rebind with the header row followed by the new
                                 // categories.
                                 recyclerView_drawer.setAdapter(headerAndFooterWrapper);
                             }
                         }
                     }
                );
        Log.i("门店搜索", GetRequest.Path);
    }

    /**
     * Builds the category drawer: a plain text row per category, wrapped so that an extra "全部分类"
     * header row sits above them.
     */
    private void initRecy_drawer() {
        recyclerView_drawer.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_drawer.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //侧拉列表Item的布局参数
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        categoryAdapter = new CommonAdapter<GodsXbBean1.DataBean.CategoryBean>(this, R.layout.tag_tv_itme, categoryList) {
            @Override
            protected void convert(ViewHolder holder, GodsXbBean1.DataBean.CategoryBean categoryBean, int position) {
                TextView tv=holder.getView(R.id.tv_tag_item);
                tv.setLayoutParams(lp);
                // Padding values are raw pixels, not dp.
                tv.setPadding(40,20,0,20);
                holder.setText(R.id.tv_tag_item,categoryBean.getTitle());
            }
        };
        TextView header=new TextView(this);
        header.setPadding(15,15,0,15);
        header.setTextColor(Color.BLACK);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
        header.setText("全部分类");
        headerAndFooterWrapper = new HeaderAndFooterWrapper(categoryAdapter);
        headerAndFooterWrapper.addHeaderView(header);
        // The listener sits on the inner adapter, but positions count the header row. With the
        // header at 0, tapping the first category gives position 1 and reads categoryList.get(0).
        categoryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //position包含Header，取分类需减1
                GodsXbBean1.DataBean.CategoryBean bean = categoryList.get(position - 1);
                // Only the category changes; the current sort and search text are sent together
                // with it.
                cid = bean.getId();
                Refresh();
                drawerLayout.closeDrawer(Gravity.END);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The header row clears the category filter and keeps sort and search, just like a
        // category pick.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看全部分类
                cid = "";
                drawerLayout.closeDrawer(Gravity.END);
                Refresh();
            }
        });
    }


    /**
     * The request is sent only when isFastClick() returns true; otherwise a Snackbar asks the user
     * to slow down and the current state is drawn again unchanged.
     */
    @OnClick(R.id.tv_gods_xq_collect)
    public void onClickCollect(){
        if(isFastClick()){
            OkHttpUtils
                    .get()
                    .tag(this)
                    .url(ConstantUrl.baseUrl+"mindex/action_index.php?m=collect_shop")
                    .addParams("shop_id",shopId)
                    .addParams("user_id",SPUtils.getUserID())
                    .build()
                    .execute(new GenericsCallback<CommonBena>(new JsonGenericsSerializator()) {
                                 @Override
                                 public void onError(Call call, Exception e, int id) {
                                     
                                 }

                                 @Override
                                 public void onResponse(CommonBena response, int id) {
                                     // The reply body is not inspected: any reply that reaches
                                     // onResponse flips the state. For example, collectNo 5 while
                                     // not collected becomes 6 and the label reads "已收藏".
                                     if(!isCollect){
                                         isCollect=true;
                                         collectNo += 1;
                                     }else{
                                         isCollect=false;
                                         collectNo -= 1;
                                     }
                                     SwitchCollect(isCollect);
                                     tv_sc_number.setText("收藏 " + collectNo);
                                 }
                             }
                    );
        }else{
            Snackbar.make(tv_collect, "点击太快,请休息一会..", Snackbar.LENGTH_LONG).show();
            SwitchCollect(isCollect);
        }
    }

    /**
     * Redraws the collect button for a given state. false shows "收藏", icon d1, background border1
     * and white text; true shows "已收藏", icon d2, background border2 and red text.
     */
    public void SwitchCollect(boolean b) {
        if(!b){
            tv_collect.setText("收藏");
            tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(d1, null, null, null);
            ll_shine.setBackground(getDrawable(R.drawable.textview_border1));
            tv_collect.setTextColor(Color.WHITE);
        }else{
            tv_collect.setText("已收藏");
            tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(d2, null, null, null);
            ll_shine.setBackground(getDrawable(R.drawable.textview_border2));
            tv_collect.setTextColor(Color.parseColor("#ff0000"));
        }
    }
    
    /**
     * Sets up the goods grid with two columns and 10-unit spacing. Each image is loaded at a
     * square of 230dp, converted to pixels once.
     */
    private void initRecy() {
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.addItemDecoration(new SpaceItemDecoration(10,2));
        final int wh = DpPXUtil.dip2px(this,230);
        adapter = new CommonAdapter<GodsXbBean1.DataBean.GoodsBean>(this, R.layout.gridview_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, GodsXbBean1.DataBean.GoodsBean goodsBean, int position) {
                // Only the image load checks for a null item; the text lines below still read from
                // goodsBean.
                if(goodsBean!=null){
                    Glide.with(mContext).load(goodsBean.getPic()).override(wh,wh).into((ImageView) holder.getView(R.id.iv_history_goods));
                }
                holder.setText(R.id.tv_history_goods_name,goodsBean.getTitle());
                TextView tv_price = holder.getView(R.id.tv_history_goods_pice);
                // The price is wrapped in a big tag so the number shows larger than the currency
                // sign. A price of 99 becomes "¥<big>99</big>".
                tv_price.setText(Html.fromHtml("¥<big>" + goodsBean.getSeal_price()+ "</big>"));
                TextView tv_cost = holder.getView(R.id.tv_gods_cost_price);
                // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
                // market price is shown crossed out.
                tv_cost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                tv_cost.setText("¥" + goodsBean.getMarket_price());
                holder.setText(R.id.tv_history_goods_sales,"销量: " + goodsBean.getSales());
            }
        };
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //跳转商品详情
                Intent intent = new Intent(GoodsXq2Activity.this, GodsXqActivity.class);
                // REORDER_TO_FRONT brings an existing detail activity in this task to the front
                // instead of stacking a new one. The goods id and type "0" go as extras.
                intent.putExtra("godsId",beanList.get(position).getGoods_id());
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("type","0");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Fills the shop header from the reply and stores mobile for the dial button.
     */
    private void initHeader(GodsXbBean1.DataBean.ListBean listBean) {
        mobile = listBean.getMobile();
        Glide.with(this).load(listBean.getImg()).into(iv_shop_icon);
        tv_shop_name.setText(listBean.getShop_name());
        double pf = listBean.getShop_pf();
        // Ratings map to score images in one-point bands: 3.5 falls in [3,4) and shows score5, and
        // exactly 5 shows score9. A value below 1, above 5 or between 4 and 5 that is not covered
        // leaves the previous image in place.
        if(pf>=1&&pf<2){
            iv_pf.setImageResource(R.mipmap.shop_icon_score1);
        }else if(pf>=2&&pf<3){
            iv_pf.setImageResource(R.mipmap.shop_icon_score3);
        }else if(pf>=3&&pf<4){
            iv_pf.setImageResource(R.mipmap.shop_icon_score5);
        }else if(pf>=4&&pf<5){
            iv_pf.setImageResource(R.mipmap.shop_icon_score7);
        } else if(pf==5){
            iv_pf.setImageResource(R.mipmap.shop_icon_score9);
        }
        collectNo = listBean.getCollect();//收藏的具体数量
        tv_sc_number.setText("收藏 " + collectNo);
        tv_saleas.setText("销量 " + listBean.getSales_count());
    }

    /**
     * Back button; it just delegates to onBackPressed.
     */
    @OnClick(2131689870)
    public void back() {
        onBackPressed();
    }

    /**
     * Price sort: highlights the price label, sets the sales arrow back to neutral and flips the
     * price direction. A first press sends byprice=asc and the next sends desc. It clears the
     * sales and search parameters but keeps cid.
     */
    @OnClick(R.id.ll_gods_xq2_jg)
    public void jg(){
        tv_jg_sort.setTextColor(Color.parseColor("#F93214"));
        tv_zh_sort.setTextColor(Color.BLACK);
        tv_xl_sort.setTextColor(Color.BLACK);
        tv_zx_sort.setTextColor(Color.BLACK);
        tv_xl_sort.setCompoundDrawablesWithIntrinsicBounds(null,null,dsort,null);
        if(!flag1){
            tv_jg_sort.setCompoundDrawablesWithIntrinsicBounds(null,null,dsort2,null);
            flag1 = true;
            param1 = "asc";
        }else{
            tv_jg_sort.setCompoundDrawablesWithIntrinsicBounds(null,null,dsort3,null);
            flag1 = false;
            param1 = "desc";
        }
        param2 = "";
        content = "";
        Refresh();
    }
    
    /**
     * Sales sort mirrors jg: it flips flag2 to alternate between "asc" and "desc", clears byprice
     * and search, and keeps cid.
     */
    @OnClick(R.id.ll_gods_xq2_xl)
    public void xl(){
        tv_xl_sort.setTextColor(Color.parseColor("#F93214"));
        tv_zh_sort.setTextColor(Color.BLACK);
        tv_jg_sort.setTextColor(Color.BLACK);
        tv_zx_sort.setTextColor(Color.BLACK);
        tv_jg_sort.setCompoundDrawablesWithIntrinsicBounds(null,null,dsort,null);
        if(!flag2){
            tv_xl_sort.setCompoundDrawablesWithIntrinsicBounds(null,null,dsort2,null);
            flag2 = true;
            param2 = "asc";
        }else{
            tv_xl_sort.setCompoundDrawablesWithIntrinsicBounds(null,null,dsort3,null);
            flag2 = false;
            param2 = "desc";
        }
        param1 = "";
        content = "";
        Refresh();
    }

    /**
     * Clears both sort directions and the search text and resets both arrows to neutral. Category
     * and the flag toggles are kept.
     */
    @OnClick(R.id.ll_gods_xq2_zh)
    public void zh(){
        tv_zh_sort.setTextColor(Color.parseColor("#F93214"));
        tv_zx_sort.setTextColor(Color.BLACK);
        tv_jg_sort.setTextColor(Color.BLACK);
        tv_xl_sort.setTextColor(Color.BLACK);
        tv_xl_sort.setCompoundDrawablesWithIntrinsicBounds(null,null,dsort,null);
        tv_jg_sort.setCompoundDrawablesWithIntrinsicBounds(null,null,dsort,null);
        param2 = "";
        param1 = "";
        content = "";
        Refresh();
    }
    
    /**
     * Sends the same parameters as zh, with price, sales and search cleared and cid kept; only
     * which label is highlighted differs.
     */
    @OnClick(R.id.ll_gods_xq2_zx)
    public void zx(){
        tv_zx_sort.setTextColor(Color.parseColor("#F93214"));
        tv_zh_sort.setTextColor(Color.BLACK);
        tv_jg_sort.setTextColor(Color.BLACK);
        tv_xl_sort.setTextColor(Color.BLACK);
        tv_xl_sort.setCompoundDrawablesWithIntrinsicBounds(null,null,dsort,null);
        tv_jg_sort.setCompoundDrawablesWithIntrinsicBounds(null,null,dsort,null);
        param2 = "";
        param1 = "";
        content = "";
        Refresh();
    }
    

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each handled button is unchecked right away so that the same button fires again on the
        // next tap.
        switch (checkedId){
            //拨打电话
            case R.id.rb_gods_xq2_lx:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((RadioButton) group.findViewById(R.id.rb_gods_xq2_lx)).setChecked(false);//取消选中，以便再次点击
                startActivity(dialIntent);
                break;
            //分类 打开侧拉的Lawyer
            case R.id.rb_gods_xq_fl:
                RadioButton r= (RadioButton) group.findViewById(R.id.rb_gods_xq_fl);
                r.setChecked(false);//取消选中，以便再次点击
                // openDrawer works even while the drawer is locked closed, because the lock only
                // blocks swipe gestures.
                drawerLayout.openDrawer(Gravity.END);
                break;
        }
    }
    
    /**
     * Fetches the cart list with shop_id "-1" and shows how many entries it has on the badge. It
     * runs once from doBusiness, not on every resume.
     */
    private void getGwcData(){
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.baseUrl+"orders/action_orders.php?m=car_lists")
                .addParams("userid", SPUtils.getUserID())
                .addParams("shop_id","-1")
                .build()
                .execute(new GenericsCallback<ShopCarBean>(new JsonGenericsSerializator()) {
             @Override
             public void onError(Call call, Exception e, int id) {
                 
             }

             @Override
             public void onResponse(ShopCarBean response, int id) {
                 List<ShopCarBean.DataBean> carList = response.getData();
                 bv.setText(carList.size() + "");
             }
         }
        );
        Log.i("购物车",GetRequest.Path);
    }
    
    /**
     * Opens MainActivity with "from" set to -100 and then finishes this shop screen.
     */
    @OnClick(R.id.tv_gods_xq2)
    public void toGwc(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from", -100);
        startActivity(intent);
        finish();
    }
}
