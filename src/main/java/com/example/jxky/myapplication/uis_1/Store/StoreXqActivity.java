/*
 * Shows a store's detail page: it fetches the store by the "id" extra, fills in the banner, name,
 * address, phone and rating, and fades the toolbar in as the page scrolls. Four tabs swap
 * fragments into one container and switch between two bottom bars. Selections reported through
 * click (TcListener) feed submit, which adds items to the cart. Selections reported through total
 * (ClickPrice) feed goOrder, which opens the order screen. Selecting tab 0 or 1 resets that flow's
 * shared fields before its new fragment reports into them.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.BannerImageLoader;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.MainActivity;
import com.example.jxky.myapplication.uis_1.OrderDetails.PtOrderDetailsActivity;
import com.example.jxky.myapplication.uis_2.map.MapActivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.Category;
import com.example.mylibrary.HttpClient.Bean.MdBeanPackage.SotreXqBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.CustomView.StickyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StoreXqActivity extends MyBaseAcitivity implements NestedScrollView.OnScrollChangeListener,StoreServiceFragment.ClickPrice,OfflineFragment.TcListener{
    @BindView(R.id.nest_scollview)
    StickyScrollView nestedScrollView;
    @BindView(R.id.banner_store)
    Banner banner;
    @BindView(R.id.iv_store_banner)
    ImageView iv_baner;
    @BindView(R.id.tv_md_name)
    TextView tv_md_name;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The toolbar's bottom edge in pixels. It is the scroll distance over which the toolbar fades
     * in, and also the sticky offset for the scroll view.
     */
    public  int toolbarHeight;
    @BindView(R.id.store_tab)
    TabLayout tablayout;
    @BindView(R.id.tv_md_address)
    TextView tv_address;
    @BindView(R.id.tv_md_pf)
    TextView tv_pf;
    @BindView(R.id.iv_md_phone)
    ImageView iv_phone;
    @BindView(R.id.iv_md_pf)
    ImageView iv_pf;
    @BindView(R.id.tv_total_price)
    TextView tv_total;
    @BindView(R.id.ll_pa_submit)
    LinearLayout ll2;
    @BindView(R.id.ll_bottom)
    LinearLayout ll1;
    private SotreXqBean.DataBeanX xBean;
    /**
     * Last total reported through total(); selecting tab 1 sets it back to zero.
     */
    public double totalPrice;
    //线下服务使用
    @BindView(R.id.tv_tc_num)
    TextView tv_tc_num;
    @BindView(R.id.tv_pa_hj)
    TextView tv_tc_hj;
    private AlterDialogFragment alterDialogFragment;
    private String shopId;
    /**
     * Categories reported by click(). submit walks their children to find the checked ones;
     * selecting tab 0 replaces this with an empty list.
     */
    private List<Category.DataBean> list;
    private int count;
    private double price;
    /**
     * Id reported by click(); submit appends it to the child id list it sends.
     */
    private String cookId;
    /**
     * Comma-separated product ids, with sb_num holding the quantities, both taken from total().
     * goOrder needs both to be non-empty; selecting tab 1 creates fresh empty builders.
     */
    private StringBuilder sb_pro;
    private StringBuilder sb_num;

    public SotreXqBean.DataBeanX getxBean() {
        return xBean;
    }

    public void setxBean(SotreXqBean.DataBeanX xBean) {
        this.xBean = xBean;
    }

    @Override
    public void initParms(Bundle parms) {
        shopId = getIntent().getStringExtra("id");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_xq;
    }

    @Override
    public void doBusiness(Context mContext) {
        // getData is asynchronous, so initTab runs and selects tab 0 without waiting for the store
        // response.
        getData();
        initTab();
        nestedScrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Views have their laid-out positions only after layout, so the bottom is read here
            // rather than in doBusiness. It is re-read each time the window regains focus.
            toolbarHeight =  rl_toolbar.getBottom();
            nestedScrollView.setStickTop(toolbarHeight);
        }
    }

    private void initTab(){
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A FragmentTransaction can be committed only once, so each selection starts a new
                // one.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                switch (tab.getPosition()){
                    case 0:
                        // Clears the offline selection and its bar so an earlier visit's count and
                        // price don't carry over. The new fragment then reports fresh values
                        // through click().
                        count = 0;
                        price = 0;
                        list = new ArrayList<>();
                        tv_tc_num.setText(Html.fromHtml("共 <font color='#FF0000'>"+count+"</font>件"));
                        tv_tc_hj.setText(Html.fromHtml("合计: <font color='#FF0000'>"+price+"</font> 元"));
                        ll2.setVisibility(View.VISIBLE);
                        ll1.setVisibility(View.GONE);
                        transaction.replace(R.id.container,new OfflineFragment());
                        break;
                    case 1:
                        // Clears the self-run total and id lists, so goOrder sees empty lists
                        // until total() reports a selection.
                        totalPrice = 0;
                        sb_pro = new StringBuilder();
                        sb_num = new StringBuilder();
                        tv_total.setText(Html.fromHtml("合计: <font color='#fa3314' >¥"+totalPrice+"</fong>"));
                        ll2.setVisibility(View.GONE);
                        ll1.setVisibility(View.VISIBLE);
                        transaction.replace(R.id.container,new SelfFragment());
                        break;
                    case 2:
                        // Tabs 2 and 3 hide both bottom bars, so neither submit action is shown.
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.GONE);
                        transaction.replace(R.id.container,new StoreActivityFragment());
                        break;
                    case 3:
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.GONE);
                        transaction.replace(R.id.container,new ShopEvFragment());
                        break;
                }
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The order of these titles matches the positions handled in onTabSelected: 0 offline, 1
        // self-run, 2 activities, 3 reviews.
        String[] titles = {"线下服务","门店自营","活动专区","门店评论"};
        for(int i= 0;i<titles.length;i++){
            tablayout.addTab(tablayout.newTab().setText(titles[i]));
        }
        //默认选线下服务
        tablayout.getTabAt(0).select();
    }

    private void getData(){
        Log.i("门店详情", ConstantUrl.baseUrl+"mindex/action_index.php?m=shop_shows&shop_id="+shopId);
        // shop_id is sent as a query parameter. A failed request is only logged and leaves the
        // header empty.
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl+"mindex/action_index.php?m=shop_shows")
                .tag(this)
                .addParams("shop_id",shopId)
                .build()
                .execute(new GenericsCallback<SotreXqBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("门店详情走错误",e.toString());
                    }

                    @Override
                    public void onResponse(SotreXqBean response, int id) {
                       // A null data object leaves the page unfilled. A null top skips the header
                       // setup, but the first banner entry's image is still loaded into iv_baner.
                       xBean = response.getData();
                       if(xBean != null){
                           final SotreXqBean.DataBeanX.TopBean topBean = xBean.getTop();
                            if(topBean != null){
                                initTop(topBean);
                            }
                           List<SotreXqBean.DataBeanX.BannerBean> bannerBean = xBean.getBanner();
                           if(bannerBean.size()>0){
                               String img = bannerBean.get(0).getImg_url();
                               if(img != null){
                                   Glide.with(MyApp.getInstance()).load(img).error(R.drawable.bucket_no_picture).into(iv_baner);
                               }
                           }
                       }

                    }
                });
    }

    /**
     * Fills in the header and ties the address click (opens the map with latitude, longitude and
     * address) and the phone click (opens the dialer) to this topBean.
     */
    private void initTop(final SotreXqBean.DataBeanX.TopBean topBean){
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(topBean.getImgs());
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Auto-play advances every 2000 ms; onStart resumes it and onStop pauses it.
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.start();
        tv_md_name.setText(topBean.getShop_name());
        tv_title.setText(topBean.getShop_name());
        tv_address.setText(topBean.getShop_address());
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StoreXqActivity.this,MapActivity.class);
                intent.putExtra("lat",topBean.getCoordinate_Latitude());
                intent.putExtra("lon",topBean.getCoordinate_Longitude());
                intent.putExtra("shopAddress",topBean.getShop_address());
                startActivity(intent);
            }
        });

        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+topBean.getMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // shop_pf arrives as text, and a non-numeric value throws NumberFormatException. Each
        // whole-number band picks one icon: 3.5 gives pf4, exactly 5 gives pf6. Below 1 or above
        // 5, the image is left unchanged.
        double pf = Double.parseDouble(topBean.getShop_pf());
        tv_pf.setText(pf+"分");
        if(pf >=1 && pf <2){
            iv_pf.setImageResource(R.drawable.stor_list_icon_pf2);
        }else if(pf >=2 && pf <3){
            iv_pf.setImageResource(R.drawable.stor_list_icon_pf3);
        }else if(pf >=3 && pf <4){
            iv_pf.setImageResource(R.drawable.stor_list_icon_pf4);
        }else if(pf>=4 && pf <5){
            iv_pf.setImageResource(R.drawable.stor_list_icon_pf5);
        }else if(pf == 5){
            iv_pf.setImageResource(R.drawable.stor_list_icon_pf6);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int y, int oldScrollX, int oldScrollY) {
        // The toolbar goes from transparent at the top, through a fade over the first
        // toolbarHeight pixels, to opaque. For example, toolbarHeight 200 and y 50 give scale 0.25
        // and alpha 63.
        if (y <= 0) {
            rl_toolbar.setBackgroundColor(Color.argb(0, 31, 100, 240));
            tv_title.setTextColor(Color.argb(0, 0, 0, 0));
        } else if (y > 0 && y <= toolbarHeight) {
            float scale = (float) y / toolbarHeight;
            float alpha = (255 * scale);
            rl_toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 69, 0));
            tv_title.setTextColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            rl_toolbar.setBackgroundColor(Color.parseColor("#FA3314"));
            tv_title.setTextColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public void total(double price, StringBuilder sb1, StringBuilder sb2) {
        // Replaces the total rather than adding to it, because the caller sends its own running
        // total. The two builders are stored as they are given.
        totalPrice = price;
        tv_total.setText(Html.fromHtml("合计: <font color='#fa3314' >¥"+totalPrice+"</fong>"));
        sb_pro = sb1;
        sb_num = sb2;
    }

    @OnClick(R.id.button)
    public void goOrder(){
        // Both lists must be non-empty. They are passed as comma-separated strings with trailing
        // commas, alongside the fixed values is_match "0", car_id "-1" and iscar "1".
        if( sb_num.length() !=0 && sb_pro.length() !=0){
            Intent intent = new Intent(this, PtOrderDetailsActivity.class);
            intent.putExtra("is_match", "0");
            intent.putExtra("match_id", "");
            intent.putExtra("car_id","-1");
            intent.putExtra("match_number", "");
            intent.putExtra("shopid",shopId );
            intent.putExtra("num",sb_num.toString() );
            intent.putExtra("pro_id",sb_pro.toString() );
            intent.putExtra("iscar","1");
            startActivity(intent);
        } else {
            ToastUtils.showShortToast(MyApp.getInstance(),"请选择服务");
        }
    }

    @OnClick(R.id.btn_store_submit)
    public void submit(){
        // With no stored user id, this opens the login screen with a scene transition instead of
        // submitting.
        if(SPUtils.getUserID() == null){
            startActivity(new Intent(this,LoginActivity.class),ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        }else {
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            // For each checked child, sb1 gets "1," and sb2 gets the child id followed by ",". For
            // example, checking children 12 and 15 with cookId "3" sends num "1,1,1" and childid
            // "12,15,3".
            for(int i = 0;i<list.size();i++){
                List<Category.DataBean.DataChildBean>childBeanlist = list.get(i).getData_child();
                for(int j = 0;j<childBeanlist.size();j++){
                    Category.DataBean.DataChildBean bean = childBeanlist.get(j);
                    if(bean.isChecked()){
                        sb1.append(1).append(",");
                        sb2.append(bean.getId()).append(",");
                    }
                }
            }
            //如果是空字符串不提交加入购物车
            if (sb1.length() == 0||sb2.length() == 0||count == 0){
                ToastUtils.showShortToast(MyApp.getInstance(),"请选择商品");
                return ;
            }
            //提交后台
            OkHttpUtils.get().tag(this)
                    .url(ConstantUrl.baseUrl+"orders/action_orders_shoppingcars.php?m=add")
                    .addParams("userid", SPUtils.getUserID())
                    .addParams("num",sb1.toString()+1)
                    .addParams("type","1")
                    .addParams("shopid",shopId)
                    .addParams("childid",sb2.toString()+cookId)
                    .build()
                    .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(BaseStringBean response, int id) {
                            // Only status "1" shows the dialog; other statuses and failed requests
                            // give no feedback.
                            if("1".equals(response.getStatus())){
                                showDialogFragment();
                            }
                        }
                    });
        }
    }

    private void showDialogFragment(){
        alterDialogFragment = new AlterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title","商品已放入购物车,是否前往查看");
        alterDialogFragment.setArguments(bundle);
        alterDialogFragment.show(getSupportFragmentManager(),"paTc");
        alterDialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void cancle() {
                alterDialogFragment.dismiss();
            }

            @Override
            public void sure() {
                alterDialogFragment.dismiss();
                // Confirming dismisses the dialog, opens MainActivity with "from" set to -100, and
                // finishes this screen.
                Intent intent = new Intent(StoreXqActivity.this,MainActivity.class);
                intent.putExtra("from", -100);
                startActivity(intent);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back(){
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void click(int num, double point,String cookid,List<Category.DataBean> lists) {
        list = lists;
        count = num;
        price = point;
        cookId = cookid;
        tv_tc_num.setText(Html.fromHtml("共 <font color='#FF0000'>"+num+"</font>件"));
        tv_tc_hj.setText(Html.fromHtml("合计: <font color='#FF0000'>"+point+"</font> 元"));
    }
}
