/*
 * Shows one store's home page and collects the products the user picks there for checkout.
 * doBusiness hides the bottom bar, then starts four jobs: a detail request that fills the header,
 * skill tags, banner, discount coupons and the gift popup; a second request to the same endpoint
 * that drives the floating icons; the four tabbed pages; and a call that empties the server cart
 * for this user and store. The public add, adds, remove and removes methods keep two selection
 * lists. They share one item count (num) and one running total (sum), both shown in the bottom
 * bar. goPay sends the chosen ids and counts as comma-joined strings and, on success, opens the
 * store order list.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.BasePackage.MvpViewInterface;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.BannerImageLoader;
import com.example.jxky.myapplication.Util.DoubleUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.Util.WXUtil;
import com.my.views.library.DialogFragment.LoadingDialog;
import com.example.jxky.myapplication.View.PopWindow.AddShoppingCarPopWindow;
import com.example.jxky.myapplication.View.PopWindow.StoreGiftPopWindow;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderListActivity;
import com.example.jxky.myapplication.uis_1.NewStore.fragment.StoreEvaluateFragment;
import com.example.jxky.myapplication.uis_1.NewStore.fragment.StoreExchangeFragment;
import com.example.jxky.myapplication.uis_1.NewStore.fragment.StoreProduceFragment;
import com.example.jxky.myapplication.uis_1.NewStore.fragment.StoreTaoCanFragment;
import com.example.mylibrary.HttpClient.Bean.New.AddShoppingCarBean;
import com.example.mylibrary.HttpClient.Bean.New.NewStoreDetailsBean;
import com.example.mylibrary.HttpClient.Bean.New.NewStoreDetailsBean2;
import com.example.mylibrary.HttpClient.Bean.New.StoreBaseBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreDpBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreYhqGiftBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//门店添加商品
public class NewStoreActivity extends MyBaseAcitivity implements View.OnClickListener, MvpViewInterface {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tab_store_home_page)
    TabLayout tabLayout;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.recy_skill)
    RecyclerView recy_skill;
    private CommonAdapter<NewStoreDetailsBean.DataBean.ShopDetailBean.ShopSkillBean> adapter;
    /**
     * Counts how many skill rows have been filled in; convert only writes text while it is below
     * 4, and nothing resets it.
     */
    private int tag = 0;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vp_shop)
    ViewPager vp_shop;
    @BindView(R.id.tv_shop_time)
    TextView tv_shop_time;
    @BindView(R.id.tv_shop_type)
    TextView tv_shop_type;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_shop_distance)
    TextView tv_shop_distance;
    @BindView(R.id.tv_shop_grade)
    TextView tv_shop_grade;
    @BindView(R.id.tv_shop_deal)
    TextView tv_shop_deal;
    @BindView(R.id.iv_christmas)
    ImageView iv_christmas;
    @BindView(R.id.iv_charge)
    ImageView iv_charge;
    @BindView(R.id.recy_coupon)
    RecyclerView recy_coupon;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;
    private StoreGiftPopWindow storeGiftPopWindow;
    private NewStoreActivity activity;
    private String longitude_latitude;
    /**
     * Meal products picked through add; each entry carries its own quantity in its count field,
     * and goPay reads them in list order.
     */
    private List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> productList = new ArrayList<>();
    /**
     * Single products picked through adds, kept like productList and sent after the meal products
     * in goPay.
     */
    private List<StoreDpBean.DataBean.ProductBean> productBeanList = new ArrayList<>();
    /**
     * Running price total for both lists together; each added unit adds its seal price and each
     * removal subtracts it, and the result is shown as "¥" plus the value.
     */
    private double sum = 0.0;
    /**
     * Number of distinct entries shown in tv_goods_num; it grows only when a new item enters
     * either list.
     */
    private int num = 0;
    private int beforeEditText = 0;
    private AddShoppingCarPopWindow popWindow;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    @BindView(R.id.ll_goods_count)
    LinearLayout ll_goods_count;
    @BindView(R.id.tv_shop_price)
    TextView tv_shop_price;
    /**
     * Set only when the detail response succeeds; initUi, initRecy, initBanner and goPay all read
     * it, so they depend on that response having arrived.
     */
    private NewStoreDetailsBean.DataBean.ShopDetailBean shopDetailBean;
    private int DpShopid;
    private String shop_name;
    /**
     * Store coordinates stay empty strings until the detail loads and are then passed on to the
     * map and order screens.
     */
    private String storeLatitude = "";
    private String storeLongitude = "";
    /**
     * Filled by initUi from the store detail and dialled by call().
     */
    private String phoneNo;
    /**
     * Replaced by each showDialog call, so closeDialog dismisses only the most recent dialog.
     */
    private LoadingDialog loadingDialog;
    private int shop_id;
    @BindView(R.id.iv_h5)
    ImageView iv_h5;
    /**
     * Gift entries from the detail response; a non-empty list opens the gift popup once the detail
     * loads.
     */
    private List<NewStoreDetailsBean.DataBean.LayerBean> layerBeanList = new ArrayList<>();
    /**
     * Replaced by the response list; when it is empty the coupon row is hidden instead of being
     * bound.
     */
    private List<NewStoreDetailsBean.DataBean.DisStoreBean> disStoreBeanList = new ArrayList<>(); //门店销售折扣

    @Override
    public void initParms(Bundle parms) {
        // A missing extra gives 0, which is then sent as "0" in every request that uses the shop
        // id.
        shop_id = getIntent().getIntExtra("shop_id", 0);
        // May be null when the caller passes no location; it is forwarded as-is to both detail
        // requests.
        longitude_latitude = getIntent().getStringExtra("longitude_latitude");
        shop_name = getIntent().getStringExtra("shop_name");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_home_page;
    }


    @Override
    public void doBusiness(Context mContext) {
        // Kept hidden until getData succeeds, so the settlement button cannot be reached before
        // shopDetailBean is set.
        fl_bottom.setVisibility(View.GONE);
        // getData and getDataIcon run as independent requests, and either may finish first; only
        // getData opens the loading dialog.
        getData();
        getDataIcon();
        initTabLayout();
        // Empties this user's server cart for the store, so the server matches the empty local
        // lists this screen starts with.
        clearShoppingCar();
        ll_goods_count.setOnClickListener(this);
    }

    /**
     * Builds four pages whose titles and fragments are matched by index: 0 meal packages, 1 single
     * items, 2 benefit exchange, 3 reviews.
     */
    private void initTabLayout() {
        List<String> Title = new ArrayList<>();
        Title.add("套餐");
        Title.add("单品");
        Title.add("权益兑换");
        Title.add("评价");
        // Declared final so the anonymous adapter can capture it; the adapter returns these same
        // instances instead of creating new ones.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new StoreTaoCanFragment());
        fragments.add(new StoreProduceFragment());
        fragments.add(new StoreExchangeFragment());
        fragments.add(new StoreEvaluateFragment());
        vp_shop.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only delegates to the superclass, so pages that leave the window are destroyed
                // as usual, with their state saved by the state adapter.
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return Title.get(position);
            }
        });
        // The tabs are created from getPageTitle, so the titles list must stay the same length as
        // the fragments list.
        tabLayout.setupWithViewPager(vp_shop);
        // ViewPager raises any limit below 1 to 1, so the pages next to the current one are still
        // kept alive.
        vp_shop.setOffscreenPageLimit(0);
        vp_shop.setCurrentItem(0);
    }

    /**
     * Deletes the server cart entries for this user and store; both success and failure are
     * ignored, so the page opens the same either way.
     */
    private void clearShoppingCar() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/ShopCar_dels/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", shop_id + "").build()
                .execute(new GenericsCallback<StoreBaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(StoreBaseBean response, int id) {
                    }
                });

    }

    /**
     * Shows the blocking dialog, then requests the store detail; only a success status fills the
     * screen, and every path closes the dialog.
     */
    private void getData() {
        showDialog();
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/shop/Shop_Detail?")
                .addParams("longitude_latitude", longitude_latitude)
                .addParams("shop_id", shop_id+"")
                .build()
                .connTimeOut(2000000l)
                .readTimeOut(2000000l)
                .writeTimeOut(2000000L)
                .execute(new GenericsCallback<NewStoreDetailsBean>(new JsonGenericsSerializator()) {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeDialog();
                    }

                    @Override
                    public void onResponse(NewStoreDetailsBean response, int id) {
                        // "10000" is the success status; any other status only closes the dialog,
                        // and the bottom bar stays hidden.
                        if ("10000".equals(response.getStatus())) {
                            fl_bottom.setVisibility(View.VISIBLE);
                            // Must be assigned before initUi, initRecy and initBanner below,
                            // because all three read the field rather than the response.
                            shopDetailBean = response.getData().getShop_detail();
                            layerBeanList  = response.getData().getLayer();
                            storeLatitude = shopDetailBean.getCoordinate_Latitude();
                            storeLongitude = shopDetailBean.getCoordinate_Longitude();
                            initUi();
                            initRecy();
                            initBanner();
                            // Assigned before initRecyCoupon because the adapter there is built
                            // from this field.
                            disStoreBeanList = response.getData().getDis_store();
                            if(disStoreBeanList.size()!= 0){
                                initRecyCoupon();
                            }else{
                                recy_coupon.setVisibility(View.GONE);
                            }
                            // The gift popup appears only when the response carries at least one
                            // gift entry.
                            if(layerBeanList.size() != 0) {
                                showStoreGiftPopWindow();
                            }
                            closeDialog();
                    } else {
                            closeDialog();
                    }



                }
                });
        Log.i("门店首页", GetRequest.Path);
    }

    /**
     * Sends the same detail request as getData but parses it as NewStoreDetailsBean2 for the
     * floating icon data. Icons are set up only on a success status with a non-null floating list,
     * even though the other icon lists are checked separately inside.
     */
    private void getDataIcon() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/shop/Shop_Detail?")
                .addParams("longitude_latitude", longitude_latitude)
                .addParams("shop_id", shop_id+"")
                .build()
                .connTimeOut(2000000l)
                .readTimeOut(2000000l)
                .writeTimeOut(2000000L)
                .execute(new GenericsCallback<NewStoreDetailsBean2>(new JsonGenericsSerializator()) {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Closes the dialog opened by getData if it is still showing, because this
                        // request may fail while the other is still loading.
                        closeDialog();
                    }

                    @Override
                    public void onResponse(NewStoreDetailsBean2 response, int id) {
                        if ("10000".equals(response.getStatus())) {
                            if(response.getData().getFloating() != null){
                                initImageIcon(response);
                            }
                        }

                    }
                });
        Log.i("门店首页图标", GetRequest.Path);
    }

    /**
     * Touch start points shared by the iv_christmas and iv_charge listeners; each gesture writes
     * them on ACTION_DOWN before any MOVE on the same view reads them.
     */
    private float downX;
    private float downY;
    /**
     * Separate start fields used only by the iv_h5 listener.
     */
    private float downXX;
    private float downYY;
    private float downViewX = 0;
    private float downViewXX =0;

    /**
     * Makes all three icons visible first, then loads an image and attaches drag and click
     * handlers for each list that has at least one entry, always using that list's first element.
     */
    private void initImageIcon(NewStoreDetailsBean2 bean) {
        iv_h5.setVisibility(View.VISIBLE);
        iv_charge.setVisibility(View.VISIBLE);
        iv_christmas.setVisibility(View.VISIBLE);

        //设定宽度和高度
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Screen size in pixels serves as the drag bounds; the values are final so the touch
        // listeners can capture them.
        final int with = outMetrics.widthPixels;  //屏幕宽度
        final int  height=outMetrics.heightPixels;

        if(bean.getData().getFloating2()!= null && !bean.getData().getFloating2().isEmpty()){
            final String icon_url = bean.getData().getFloating2().get(0).getImg_url();
            final String android_url = bean.getData().getFloating2().get(0).getAndroid_url();
            Glide.with(this)
                    .load(icon_url)
                    .into(iv_christmas);

            // mark is read as seconds and may be a decimal, e.g. "2.5" gives 2500 ms; after that
            // time the icon is hidden, and the 1000 ms tick does nothing.
            int time = (int) (Double.valueOf(bean.getData().getFloating2().get(0).getMark()) * 1000);
            CountDownTimer timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    iv_christmas.setVisibility(View.GONE);
                }
            };
            timer.start();
            iv_christmas.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true keeps the MOVE and UP events coming to this listener;
                    // returning false passes the event on.
                    boolean flag = true;//设置监听是否消耗事件 false不消耗 true 消耗
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN://按下
                            // getX is relative to the view, which moves with the finger; each MOVE
                            // therefore yields only the offset from the original grab point. For
                            // example, if the view is grabbed at 20 and a MOVE arrives at 30, the
                            // view shifts by 10.
                            downX = event.getX();
                            downY = event.getY();
                            downViewX = iv_christmas.getX();//点击view的时候获取view的x值
                            break;
                        case MotionEvent.ACTION_MOVE://移动
                            float moveX = event.getX() - downX;
                            float moveY = event.getY() - downY;
                            float viewX = iv_christmas.getX();//移动中不断获取最新位置
                            float viewY = iv_christmas.getY();
                            int viewHeigth = iv_christmas.getHeight();
                            int viewWidth = iv_christmas.getWidth();
                            // Clamps the view inside the screen: with a width of 1080, a view
                            // width of 100, viewX of 1000 and moveX of 10, the sum 1110 exceeds
                            // 1080, so X becomes 980.
                            if (viewX + moveX + viewWidth > with) {
                                iv_christmas.setX(with - viewWidth);
                            } else if (viewX + moveX <= 0) {
                                iv_christmas.setX(0);
                            } else {
                                iv_christmas.setX(viewX + moveX);//初始位置为 原位置加上移动距离
                            }
                            if (viewY + moveY + viewHeigth > height) {
                                iv_christmas.setY(height -viewHeigth);
                            } else if (viewY + moveY <= 0) {
                                iv_christmas.setY(0);
                            } else {
                                iv_christmas.setY(viewY + moveY);
                            }
                            break;
                        case MotionEvent.ACTION_UP://弹起
                            float upX = iv_christmas.getX();
                            // Integer halving, e.g. 1080 / 2 = 540; the view snaps to the left or
                            // right edge depending on whether its left X is past that line.
                            float center = with/ 2;
                            if (iv_christmas.getX() > center) {
                                iv_christmas.setX(with - iv_christmas.getWidth());
                            } else {
                                iv_christmas.setX(0);
                            }
                            // When X after snapping equals X at touch-down by exact float
                            // equality, the gesture counts as a tap: performClick runs the click
                            // listener and the event is not consumed.
                            if (downViewX == upX) {
                                v.performClick();
                                flag = false;
                            }
                            break;
                        // Actions such as ACTION_CANCEL are not consumed and leave the view where
                        // it is.
                        default:
                            flag = false;
                            break;
                    }
                    return flag;
                }
            });

            // android_url is taken as a fully qualified Activity class name and loaded by
            // reflection. An unknown name only prints the stack trace, and a null name makes
            // Class.forName throw the NullPointerException that is logged.
            iv_christmas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final Class clazz = Class.forName(android_url);
                        final Intent intent = new Intent(MyApp.context, clazz);
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException n){
                        Log.i("AA",n+"");
                    }
                }
            });
        }

        // Handles the iv_charge icon in the same way as iv_christmas, except that there is no
        // timer, so this icon stays visible.
        if(bean.getData().getFloating() != null && !bean.getData().getFloating().isEmpty()){
            String icon_url = bean.getData().getFloating().get(0).getImg_url();
            final String android_url = bean.getData().getFloating().get(0).getAndroid_url();
            Glide.with(this)
                    .load(icon_url)
                    .into(iv_charge);

            iv_charge.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean flag = true;//设置监听是否消耗事件 false不消耗 true 消耗
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN://按下
                            downX = event.getX();
                            downY = event.getY();
                            downViewX = iv_charge.getX();//点击view的时候获取view的x值
                            break;
                        case MotionEvent.ACTION_MOVE://移动
                            float moveX = event.getX() - downX;
                            float moveY = event.getY() - downY;
                            float viewX = iv_charge.getX();//移动中不断获取最新位置
                            float viewY = iv_charge.getY();
                            int viewHeigth = iv_charge.getHeight();
                            int viewWidth = iv_charge.getWidth();
                            if (viewX + moveX + viewWidth> with) {
                                iv_charge.setX(with - viewWidth);
                            } else if (viewX + moveX <= 0) {
                                iv_charge.setX(0);
                            } else {
                                iv_charge.setX(viewX + moveX);//初始位置为 原位置加上移动距离
                            }
                            if (viewY + moveY + viewHeigth > height) {
                                iv_charge.setY(height -viewHeigth);
                            } else if (viewY + moveY <= 0) {
                                iv_charge.setY(0);
                            } else {
                                iv_charge.setY(viewY + moveY);
                            }
                            break;
                        case MotionEvent.ACTION_UP://弹起
                            float upX = iv_charge.getX();
                            float center = with / 2;
                            if (iv_charge.getX() > center) {
                                iv_charge.setX(with - iv_charge.getWidth());
                            } else {
                                iv_charge.setX(0);
                            }
                            if (downViewX == upX) {
                                v.performClick();
                                flag = false;
                            }
                            break;
                        default:
                            flag = false;
                            break;
                    }
                    return flag;
                }
            });

            iv_charge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final Class clazz = Class.forName(android_url);
                        final Intent intent = new Intent(MyApp.context, clazz);
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException n){
                        Log.i("AA",n+"");
                    }
                }
            });

        }

        // The iv_h5 icon shares a web page to a WeChat chat on click instead of opening an
        // Activity.
        if (bean.getData().getFloating_two() != null && !bean.getData().getFloating_two().isEmpty()) {
            String icon_urlh5 = bean.getData().getFloating_two().get(0).getImg_url();
            bean.getData().getFloating_two().get(0).getAndroid_url();
            iv_h5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IWXAPI api = WXAPIFactory.createWXAPI(MyApp.context, "YOUR_WX_APP_ID");

                    WXWebpageObject webpage = new WXWebpageObject();
                    // The page link carries this bean's shop id and the current user id, joined by
                    // a comma into one query value.
                    webpage.webpageUrl = "https://www.carshop.example/doubleEleven/index.php?franchisee="+bean.getData().getShop_detail().getShop_id()+","+ SPUtils.getUserID();
                    Log.i("H5分享","https://www.carshop.example/doubleEleven/index.php?franchisee="+bean.getData().getShop_detail().getShop_id()+","+ SPUtils.getUserID());
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "邀请您一起600元抢1200磁护养护大礼包";
                    msg.description = "现加盟示例汽服会员，享5大会员权益，加盟600实得1200元，加盟金额翻翻，还送200元划痕！超值惊喜等你来!";

                    // The share thumbnail is the app's icon_96 drawable, converted to bytes.
                    msg.thumbData = WXUtil.bmpToByteArray(BitmapFactory.decodeResource(MyApp.context.getResources(), R.drawable.icon_96),true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // WeChat needs a unique transaction string per request; here it becomes
                    // "webpage" followed by the current milliseconds.
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // WXSceneSession sends the share to a chat rather than to the timeline.
                    req.scene =  SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                }
            });
            Glide.with(this)
                    .load(icon_urlh5)
                    .into(iv_h5);

            iv_h5.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean flag = true;//设置监听是否消耗事件 false不消耗 true 消耗
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN://按下
                            // Uses its own start fields, so dragging this icon does not overwrite
                            // the start point stored for the other two.
                            downXX = event.getX();
                            downYY = event.getY();
                            downViewXX = iv_h5.getX();//点击view的时候获取view的x值
                            break;
                        case MotionEvent.ACTION_MOVE://移动
                            float moveX = event.getX() - downXX;
                            float moveY = event.getY() - downYY;
                            float viewX = iv_h5.getX();//移动中不断获取最新位置
                            float viewY = iv_h5.getY();
                            int viewHeigth = iv_h5.getHeight();
                            int viewWidth = iv_h5.getWidth();
                            if (viewX + moveX + viewWidth > with) {
                                iv_h5.setX(with - viewWidth);
                            } else if (viewX + moveX <= 0) {
                                iv_h5.setX(0);
                            } else {
                                iv_h5.setX(viewX + moveX);//初始位置为 原位置加上移动距离
                            }
                            if (viewY + moveY + viewHeigth > height) {
                                iv_h5.setY(height -viewHeigth);
                            } else if (viewY + moveY <= 0) {
                                iv_h5.setY(0);
                            } else {
                                iv_h5.setY(viewY + moveY);
                            }
                            break;
                        case MotionEvent.ACTION_UP://弹起
                            float upX = iv_h5.getX();
                            float center = with / 2;
                            if (iv_h5.getX() > center) {
                                iv_h5.setX(with - iv_h5.getWidth());
                            } else {
                                iv_h5.setX(0);
                            }
                            if (downViewXX == upX) {
                                v.performClick();
                                flag = false;
                            }
                            break;
                        default:
                            flag = false;
                            break;
                    }
                    return flag;
                }
            });

        }
    }
    /**
     * Appends the current time in milliseconds to the type, e.g. type "webpage" and time 12345
     * give "webpage12345"; a null type gives the milliseconds alone.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shows the store discount coupons in a horizontal row; tapping one asks the server to give
     * that coupon to the current user.
     */
    private void initRecyCoupon() {
        LinearLayoutManager manager2 = new LinearLayoutManager(NewStoreActivity.this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_coupon.setLayoutManager(manager2);
        adapter2 = new CommonAdapter<NewStoreDetailsBean.DataBean.DisStoreBean>(this, R.layout.store_discount_coupon_item, disStoreBeanList) {
            @Override
            protected void convert(ViewHolder holder, NewStoreDetailsBean.DataBean.DisStoreBean disStoreBean, int position) {
                TextView tv_coupon_price = holder.getView(R.id.tv_coupon_price);
                // Renders the reduction amount with a smaller "元" after it, e.g. "20" shows as 20
                // followed by a small 元.
                tv_coupon_price.setText(Html.fromHtml(disStoreBean.getFull_reduction() + "<small>元</small>"));
                holder.setText(R.id.tv_coupon_name, disStoreBean.getCoupon_name());
                holder.setText(R.id.tv_limit_price, disStoreBean.getFull_moneys());
            }
        };
        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Here tag(this) is the click listener object, not the activity, so
                // activity-tagged cancellation would not cover this request. The coupon id is
                // looked up by the tapped position in disStoreBeanList. The server message is
                // shown as a toast, and failures stay silent.
                OkHttpUtils.get().tag(this)
                        .url(ConstantUrl.newbaseUrl + "/mobile_index.php/shop/Shop/Store_Get?")
                        .addParams("user_id", SPUtils.getUserID())
                        .addParams("id", disStoreBeanList.get(position).getId() + "")
                        .addParams("shop_id", shop_id + "")
                        .build()
                        .execute(new GenericsCallback<StoreBaseBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }

                            @Override
                            public void onResponse(StoreBaseBean response, int id) {
                                ToastUtils.showShortToast(NewStoreActivity.this, response.getMsg());
                            }
                        });
                Log.i("门店领取优惠券",GetRequest.Path);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy_coupon.setAdapter(adapter2);
    }

    private CommonAdapter<NewStoreDetailsBean.DataBean.DisStoreBean> adapter2;

    /**
     * Anchors the gift popup on ll_store; choosing a gift claims it by id and then dismisses the
     * popup.
     */
    private void showStoreGiftPopWindow() {
        storeGiftPopWindow = new StoreGiftPopWindow(layerBeanList, this);
        storeGiftPopWindow.showPopWindow(ll_store);
        storeGiftPopWindow.setStoreGiftListener(new StoreGiftPopWindow.StoreGiftListener() {
            @Override
            public void click(int yhqId) {
                getYhqReceive(yhqId);
                storeGiftPopWindow.dismiss();
            }
        });
    }

    //进店有礼优惠券领取
    private void getYhqReceive(int ID) {
        // Unlike the coupon claim, this request sends only the user id and gift id, without a shop
        // id.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop/Store_Get_Layer?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("id", ID+"")
                .build()
                .execute(new GenericsCallback<StoreYhqGiftBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(StoreYhqGiftBean response, int id) {
                        ToastUtils.showShortToast(MyApp.context,response.getMsg());
                    }
                });
        Log.i("进店有礼优惠券领取",GetRequest.Path);
    }



    /**
     * Requires shopDetailBean to be set; it also stores the phone number that call() dials later.
     */
    private void initUi() {
        tv_shop_name.setText(shopDetailBean.getShop_name());
        // Sets the store name size to 18 in sp units, so it scales with the user's font setting.
        tv_shop_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        tv_shop_time.setText("营业时间:" + shopDetailBean.getStart_time() + "-" + shopDetailBean.getEnd_time());
        tv_shop_type.setText(shopDetailBean.getShop_type());
        // Score and deal count are wrapped in an HTML font tag so that only the value appears in
        // red.
        tv_shop_grade.setText(Html.fromHtml("评分: <font color='"+"#fc0834"+"'>" +shopDetailBean.getShop_pf()+"</font>"));
        tv_shop_deal.setText(Html.fromHtml("成交: <font color='"+"#fc0834"+"'>" +shopDetailBean.getOrder_number()+"单</font>"));
        tv_shop_address.setText("地址: " + shopDetailBean.getShop_address());
        tv_shop_distance.setText(shopDetailBean.getDistance_title());
        phoneNo = shopDetailBean.getShop_mobile();
    }

    /**
     * Binds the store's skill labels into a horizontal row, using the shared tag counter described
     * on the field.
     */
    private void initRecy() {
        List<NewStoreDetailsBean.DataBean.ShopDetailBean.ShopSkillBean> shopSkillBeen = shopDetailBean.getShop_skill();
        LinearLayoutManager manager = new LinearLayoutManager(MyApp.getInstance());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_skill.setLayoutManager(manager);
        adapter = new CommonAdapter<NewStoreDetailsBean.DataBean.ShopDetailBean.ShopSkillBean>(MyApp.context, R.layout.tag_skill_item, shopSkillBeen) {


            @Override
            protected void convert(ViewHolder holder, NewStoreDetailsBean.DataBean.ShopDetailBean.ShopSkillBean shopSkillBean, int position) {
                // Only the first four bound rows get their text and tag icon; rows bound after
                // that keep the layout defaults.
                if (tag < 4) {
                    holder.setText(R.id.tv_skill, shopSkillBean.getShop_skill());
                    holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                    tag++;
                }
            }


        };
        recy_skill.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Copies the store's image URLs into a new list and starts a banner with no indicator, a
     * depth-page animation and a 1500 ms autoplay delay.
     */
    private void initBanner() {

        List<String> Imaglist = new ArrayList<>();
        for (int i = 0; i < shopDetailBean.getShop_imgs().size(); i++) {
            Imaglist.add(shopDetailBean.getShop_imgs().get(i));
        }

        //设置banner样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(Imaglist);
        banner.setBannerAnimation(Transformer.DepthPage);
        //开始设置
        banner.isAutoPlay(true);
        banner.setDelayTime(1500);
        banner.start();

    }

    @OnClick(R.id.ll_intro)
    public void intro() {
        Intent intent = new Intent(this, NewStoreIntroActivity.class);
        intent.putExtra("shop_id", shop_id);
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    @OnClick(R.id.iv_call)
    public void call() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNo));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens the map with the store coordinates and the user's saved location, which is read from
     * SPUtils rather than from the launch extras.
     */
    @OnClick(R.id.ll_address)
    public void storeMapLocation() {
        Intent intent = new Intent(this, NewStoreMapActivity.class);
        intent.putExtra("storeLatitude", storeLatitude);
        intent.putExtra("storeLongitude", storeLongitude);
        intent.putExtra("longitude_latitude", SPUtils.getLocation());
        startActivity(intent);
    }

    /**
     * Accessors that return the values this screen was launched with.
     */
    public int getShopid() {
        return shop_id;
    }

    public String getShopname() {
        return shop_name;
    }

    public String getLongitude_latitude() {
        return longitude_latitude;
    }

    public NewStoreActivity getStoreActivity() {
        return this;
    }

    /**
     * An item already in productList gets its count raised. A new item is added and raises num. In
     * both cases updata with event 1 adds one unit price to sum: for example, adding the same item
     * priced "30.5" twice leaves num at 1 and sum at 61.0. List membership is decided by the
     * bean's equals.
     */
    public void add(NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean items, int count) {
        if (productList.contains(items)) {
            items.count++;
        } else {
            num++;
            tv_goods_num.setText("" + num);
            productList.add(items);
        }
        updata(items, 1);
    }


    /**
     * Always subtracts one unit price and lowers the item's count. When the count was 1, num is
     * set to 0 for the whole badge, and the item itself stays in productList with a count of 0.
     */
    public void remove(NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean item) {
        //判断数值是否等于1 且点击了减号
        if (item.count == 1) {
            num = 0;
            tv_goods_num.setText("" + num);
        }
        item.count--;
        // getSeal_price must parse as a double; otherwise Double.parseDouble throws a
        // NumberFormatException.
        sum = DoubleUtil.sub(sum, Double.parseDouble(item.getSeal_price()));
        tv_shop_price.setText("¥" + sum);
    }


    /**
     * Event 2 sets sum and num to 0 and the item's count back to 1 without touching either list.
     * Event 1 adds one unit price to sum. Any other value does nothing.
     */
    public void updata(NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean items, int event) {
        if (event == 2) {
            sum = 0;
            tv_shop_price.setText("¥" + sum);
            items.count = 1;
            num = 0;
            tv_goods_num.setText("" + num);
        } else if (event == 1) {
            int count = 1;
            sum = DoubleUtil.sum(sum, count * Double.parseDouble(items.getSeal_price()));
            tv_shop_price.setText("¥" + sum);
        }
    }

    /**
     * Same as add but for single products; it shares num and sum with the meal list, so the badge
     * and total cover both lists.
     */
    public void adds(StoreDpBean.DataBean.ProductBean item, int count) {
        if (productBeanList.contains(item)) {
            item.count++;
        } else {
            productBeanList.add(item);
            num++;
            tv_goods_num.setText("" + num);
        }
        updatas(item, 1);
    }

    /**
     * Single-product version of updata with the same event codes: 2 resets and 1 adds one unit
     * price.
     */
    public void updatas(StoreDpBean.DataBean.ProductBean item, int event) {
        if (event == 2) {
            sum = 0;
            tv_shop_price.setText("¥" + sum);
            item.count = 1;
            num = 0;
            tv_goods_num.setText("" + num);
        } else if (event == 1) {
            int count = 1;
            sum = DoubleUtil.sum(sum, count * Double.parseDouble(item.getSeal_price()));
            tv_shop_price.setText("¥" + sum);
        }
    }

    /**
     * Single-product version of remove, with the same handling when the count was 1.
     */
    public void removes(StoreDpBean.DataBean.ProductBean item) {
        //判断数值是否等于1 且点击了减号
        if (item.count == 1) {
            num = 0;
            tv_goods_num.setText("" + num);
        }
        item.count--;
        sum = DoubleUtil.sub(sum, Double.parseDouble(item.getSeal_price()));
        tv_shop_price.setText("¥" + sum);
    }

    /**
     * Only the goods-count area is handled; doBusiness registered this activity as its listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_goods_count:
                showShoppingCarPopWindowns();
                break;
        }
    }

    /**
     * Creates a new popup on each tap and hands it both live selection lists, then shows it
     * anchored to the bottom bar and the store layout.
     */
    private void showShoppingCarPopWindowns() {
        popWindow = new AddShoppingCarPopWindow(NewStoreActivity.this, productList, productBeanList);
        popWindow.showPopWindow(fl_bottom, ll_store);
    }

    /**
     * With no user id the user is sent to login with a scene transition. Otherwise the ids and
     * counts from both lists are joined in matching order: meal product 11 with count 2 plus
     * single product 7 with count 1 give childid "11,7," and num "2,1,".
     */
    @OnClick(R.id.ll_settlement)
    public void goPay() {
        if (SPUtils.getUserID() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(NewStoreActivity.this).toBundle());
        } else {
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            StringBuilder sb3 = new StringBuilder();

            if (productList.size() != 0) {
                for (int i = 0; i < productList.size(); i++) {
                    sb1.append(productList.get(i).getProduct_id()).append(",");
                    sb2.append(productList.get(i).count).append(",");
                }
            }
            if (productBeanList.size() != 0) {
                for (int i = 0; i < productBeanList.size(); i++) {
                    sb1.append(productBeanList.get(i).getProduct_id()).append(",");
                    sb2.append(productBeanList.get(i).count).append(",");
                }
            }
            // The empty check runs after the strings are built; with both lists empty the request
            // is never sent.
            if (productBeanList.size() == 0 && productList.size() == 0) {
                ToastUtils.showShortToast(MyApp.context, "你还没有选择商品");
                return;
            }
                OkHttpUtils.get().tag(this)
                        .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/ShopCar/?")
                        .addParams("childid", sb1.toString())
                        .addParams("type", "0")
                        .addParams("num", sb2.toString())
                        .addParams("shop_id", shopDetailBean.getShop_id() + "")
                        .addParams("user_id", SPUtils.getUserID())
                        .addParams("source", "Android")
                        .build()
                        .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.showShortToast(MyApp.context, e.getMessage());
                            }

                            @Override
                            public void onResponse(AddShoppingCarBean response, int id) {
                                // On success the order list opens with the store's contact and
                                // location details; car_id reuses the joined product id string.
                                if (response != null) {
                                    if (response.getStatus().equals("10000")) {
                                        ToastUtils.showShortToast(MyApp.context, "添加成功");
                                        Intent intent = new Intent(MyApp.context, StoreOrderListActivity.class);
                                        intent.putExtra("shop_id", shopDetailBean.getShop_id());
                                        intent.putExtra("shop_address", shopDetailBean.getShop_address());
                                        intent.putExtra("phone", shopDetailBean.getShop_mobile());
                                        intent.putExtra("shop_name", shopDetailBean.getShop_name());
                                        intent.putExtra("storeLatitude", storeLatitude);
                                        intent.putExtra("storeLongitude", storeLongitude);
                                        intent.putExtra("car_id", sb1.toString());
                                        intent.putExtra("from", "1");
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showShortToast(MyApp.context, response.getMsg());
                                    }
                                }
                            }
                        });
                Log.i("添加购物车",GetRequest.Path);
            }
    }
    /**
     * The MvpViewInterface callbacks are left empty; loading is shown through showDialog and
     * closeDialog instead.
     */
    @Override
    public void showData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showErro() {

    }

    /**
     * The dialog cannot be cancelled by the user, so it stays until closeDialog is called from a
     * request callback.
     */
    public void showDialog() {
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getSupportFragmentManager(), "load");
    }

    /**
     * The null check covers calls made before any dialog has been shown.
     */
    public void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
