/*
 * Shows one store product and lets the user change its quantity in the shop's cart. getData loads
 * the product and its first review into a picture banner, text views, a star row, a photo strip
 * and an HTML description WebView. The cart panel and the counters num, total and price plus the
 * map good are rebuilt from the server cart by getGwcData1, which runs on start, on resume, when
 * the panel opens and after each quantity update. Increments send an add-one request. Decrements
 * first look up the cart row's id, then send the new absolute quantity. Paying passes the keys of
 * good, joined by commas, to StoreOrderListActivity.
 */
package com.example.jxky.myapplication.uis_1.NewStore.GoodsDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.BannerImageLoader;
import com.example.jxky.myapplication.Util.DensityUtil;
import com.example.jxky.myapplication.Util.DoubleUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderListActivity;
import com.example.mylibrary.HttpClient.Bean.New.AddShoppingCarBean;
import com.example.mylibrary.HttpClient.Bean.New.GoodsXqBean.GoodsDetailsBean;
import com.example.mylibrary.HttpClient.Bean.New.ShoppingCarListBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreBaseBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.CircleImageView.CircleImageView;
import com.my.views.library.CircleImageView.GlideRoundTransform;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class GoodsDetailsActivity extends MyBaseAcitivity {
    @BindView(R.id.ns_goods_details)
    NestedScrollView ns_goods_details;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.recy_evaluate_photo)
    RecyclerView recy_evaluate_photo;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_photo)
    CircleImageView iv_photo;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_goods_size)
    TextView tv_goods_size;
    @BindView(R.id.tv_user_evaluate)
    TextView tv_user_evaluate;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_price1)
    TextView tv_goods_price1;
    @BindView(R.id.tv_goods_intro1)
    TextView tv_goods_intro1;
    @BindView(R.id.tv_goods_evaluate1)
    TextView tv_goods_evaluate1;
    @BindView(R.id.tv_goods_evaluate2)
    TextView tv_goods_evaluate2;
    @BindView(R.id.tv_check_more)
    TextView tv_check_more;
    @BindView(R.id.tv_goods_nums)
    TextView tv_goods_nums;
    @BindView(R.id.tv_pop_top)
    TextView tv_pop_top;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_price2)
    TextView tv_goods_price2;
    @BindView(R.id.tv_work_price)
    TextView tv_work_price;
    @BindView(R.id.tv_deal_amount)
    TextView tv_deal_amount;
    @BindView(R.id.add_shopping_top)
    FrameLayout add_shopping_top;
    @BindView(R.id.recy_selector)
    RecyclerView recy_selector;
    @BindView(R.id.iv_jian)
    ImageView iv_jian;
    @BindView(R.id.iv_jia)
    ImageView iv_jia;
    @BindView(R.id.tv_goods_amount)
    TextView tv_goods_amount;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.tv_go_pay)
    TextView tv_go_pay;
    @BindView(R.id.tv_clear_goods)
    TextView tv_clear_goods;
    @BindView(R.id.ll_pa_submit)
    LinearLayout ll_pa_submit;
    @BindView(R.id.br_goods)
    Banner br_goods;
    @BindView(R.id.rl_evaluate_main)
    RelativeLayout rl_evaluate_main;
    @BindView(R.id.ll_pfdj)
    LinearLayout ll_pfdj;
    /**
     * Product id from the intent, used only to open the full review list in more().
     */
    private int goods_id;
    /**
     * Replaced by the server's review list in getData; only element 0 is ever displayed.
     */
    private List<GoodsDetailsBean.DataBean.CommodityEvaluationBean> evaluationBeanList = new ArrayList<>();
    private List<ShoppingCarListBean.DataBean.ListBean> shoppingCarList = new ArrayList<>();
    private CommonAdapter<ShoppingCarListBean.DataBean.ListBean> shoppingCarAdapter;
    /**
     * Photo URLs of the first review, handed to photoAdapter after getData succeeds.
     */
    private List<String> imagUrls = new ArrayList<>();
    private CommonAdapter<String> photoAdapter;
    /**
     * order_type and type_analysis are set only when from is "1" or "2". Otherwise they stay null
     * and are still passed to the detail request.
     */
    private String order_type;
    private String type_analysis;
    /**
     * Product whose quantity the page controls. getData overwrites it with the server's id, and
     * the panel's plus button swaps it briefly because addPtGoods reads this field.
     */
    private int pro_id;
    private String contents_mobi;
    /**
     * Null until getData succeeds. add() and subtract() dereference it, so they rely on a loaded
     * product.
     */
    private GoodsDetailsBean.DataBean.GoodsBean goodsBean;
    /**
     * Number shown in tv_goods_num. A cart reload sets it to the count of cart rows, and add() and
     * subtract() force it to 0 or 1.
     */
    private int total;
    /**
     * Running cart total shown in tv_goods_price. It is taken from the server's seal_total on
     * reload and then adjusted locally by each row's seal price.
     */
    private double price;
    /**
     * Quantity last set for a product. subtractGoods sends it as the new absolute number.
     */
    private int num;
    private String from;
    private int shop_id;
    /**
     * Count shown in the "评价(n)" label. favorable_rate is shown in red next to it.
     */
    private int goods;
    private String favorable_rate;
    /**
     * Maps product id to quantity. goPay sends its keys as the car_id list, so an entry must exist
     * exactly while the product is in the cart.
     */
    private HashMap<Integer, Integer> good = new HashMap<>();
    /**
     * Cart row id found by getPtShoppingCarData and read by subtractGoods. It must be set before
     * that request is built.
     */
    private int car_id;
    /**
     * Reused by goPay, which empties it with setLength(0) before each build.
     */
    private StringBuilder sb1 = new StringBuilder();
    /**
     * True while the cart panel is hidden, so the next tap on tv_check_more shows it.
     */
    private boolean isVisibility = true;

    @Override
    public void initParms(Bundle parms) {
        from = getIntent().getStringExtra("from");
        shop_id = getIntent().getIntExtra("shop_id", 0);
        goods_id = getIntent().getIntExtra("goods_id", 0);
        pro_id = getIntent().getIntExtra("pro_id", 0);
        // Any other value of from, or a missing one, leaves both request fields null.
        if ("1".equals(from) || "2".equals(from)) {
            order_type = "0";
            type_analysis = "";
        }

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_details;
    }

    /**
     * Both adapters are created before the requests start because the response callbacks call
     * photoAdapter.add and shoppingCarAdapter.add.
     */
    @Override
    public void doBusiness(Context mContext) {
        //初始化评论图片列表
        initRecyEvaluate();
        //初始化pop
        initPop();
        //获取数据
        getData();
        //初始化nestedScrollView
        initNs();
        //获取购物车列表数据
        getGwcData1();

        // Sizes the banner to the full screen width and a fixed 360 dp height. For example, on a
        // 1080-pixel-wide screen it is 1080 pixels wide.
        DisplayMetrics curMetrics = MyApp.context.getResources().getDisplayMetrics();
        int screenWidth = curMetrics.widthPixels;
        int height = DensityUtil.dp2px(MyApp.context, 360);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, height);
        br_goods.setLayoutParams(params);
    }

    /**
     * Fetches product details for pro_id. Only status "10000" is handled. Any other status, and
     * onError, leave the page in its empty state.
     */
    private void getData() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/preferential_query/Product_Detail/Product_Lists/?")
                .addParams("pro_id", pro_id + "")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("order_type", order_type)
                .addParams("type_analysis", type_analysis)
                .build()
                .execute(new GenericsCallback<GoodsDetailsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(GoodsDetailsBean response, int id) {
                        // Each step below checks for null first, because goods and reviews can be
                        // absent independently.
                        if ("10000".equals(response.getStatus())) {
                            goods = response.getData().getGood();
                            favorable_rate = response.getData().getFavorable_rate();
                            if (response.getData().getGoods() != null) {
                                goodsBean = response.getData().getGoods();
                                contents_mobi = goodsBean.getContents_mobi();
                                // Replaces the intent's pro_id with the server id, so later cart
                                // requests and the num match in getGwcData1 use the server value.
                                pro_id = goodsBean.getId();
                                initBanner();
                            }
                            // Only the first review's images and star count are used. An empty
                            // list leaves the photo strip and stars untouched.
                            if (response.getData().getCommodity_evaluation() != null && response.getData().getCommodity_evaluation().size() > 0) {
                                evaluationBeanList = response.getData().getCommodity_evaluation();
                                imagUrls = evaluationBeanList.get(0).getImg_urls();
                                photoAdapter.add(imagUrls, true);
                                //初始化评论等级
                                initEvaluteGrade();

                            }
                            // initUi needs goodsBean and contents_mobi, which are set only when
                            // the goods block is present.
                            if (goodsBean != null) {
                                initUi();
                            }
                        }
                    }
                });
        Log.i("商品详情", GetRequest.Path);
    }

    /**
     * Uses the pics list when it has entries. Otherwise it shows the single pic in a one-element
     * list. getPics must not return null, because size() is called on it.
     */
    private void initBanner() {
        List<String> pics = goodsBean.getPics();
        // Both branches configure the banner the same way: a numbered indicator, a stack
        // animation, autoplay every 3000 ms and a centered indicator. They differ only in the
        // image list.
        if (pics.size() > 0) {
            br_goods.setBannerStyle(BannerConfig.NUM_INDICATOR);    //设置指示器样式（带数字的indicator 标题的banner就这个属性）
            br_goods.setImageLoader(new BannerImageLoader());  //设置图片加载器
            br_goods.setImages(pics);         //设置图片集合
            br_goods.setBannerAnimation(Transformer.Stack); //设置banner动画效果
            br_goods.isAutoPlay(true);               //设置自动轮播
            br_goods.setDelayTime(3000);             //设置轮播时间
            br_goods.setIndicatorGravity(BannerConfig.CENTER);//设置指示器位置（当banner模式中有指示器时）
            br_goods.start();
        } else {
            String pic = goodsBean.getPic();
            br_goods.setBannerStyle(BannerConfig.NUM_INDICATOR);    //设置指示器样式（带数字的indicator 标题的banner就这个属性）
            br_goods.setImageLoader(new BannerImageLoader());  //设置图片加载器
            br_goods.setImages(Arrays.asList(pic));         //设置图片集合
            br_goods.setBannerAnimation(Transformer.Stack); //设置banner动画效果
            br_goods.isAutoPlay(true);               //设置自动轮播
            br_goods.setDelayTime(3000);             //设置轮播时间
            br_goods.setIndicatorGravity(BannerConfig.CENTER);//设置指示器位置（当banner模式中有指示器时）
            br_goods.start();
        }

    }

    /**
     * 初始化数据
     */
    private void initUi() {
        tv_goods_name.setText(goodsBean.getTitle());
        // Html.fromHtml renders the price larger after the currency sign. For example, a seal
        // price of "29.9" shows as ¥ followed by a big 29.9.
        tv_goods_price1.setText(Html.fromHtml("¥" + "<big>" + goodsBean.getSeal_price() + "</big>"));
        tv_goods_intro1.setText(goodsBean.getMiaoshu());
        tv_goods_evaluate1.setText("评价(" + goods + ")");
        tv_goods_evaluate2.setText(Html.fromHtml("<font color='#FC0834'>" + favorable_rate + "</font> 好评"));
        // Only the first review is shown. With no reviews the review block is hidden and tv_more
        // shows a placeholder.
        if (evaluationBeanList.size() > 0) {
            Glide.with(this).load(evaluationBeanList.get(0).getHead_img()).into(iv_photo);
            tv_user.setText(evaluationBeanList.get(0).getUser_name());
            tv_time.setText(evaluationBeanList.get(0).getAdd_time());
            tv_goods_size.setText("规格:" + evaluationBeanList.get(0).getShop_name());
            // An empty or null remark is replaced by fixed placeholder text.
            if (!TextUtils.isEmpty(evaluationBeanList.get(0).getRemark())) {
                tv_user_evaluate.setText(evaluationBeanList.get(0).getRemark());
            } else {
                tv_user_evaluate.setText("该用户很懒，没有留下文字评论~");
            }
        } else {
            tv_more.setText("暂无商品详情");
            rl_evaluate_main.setVisibility(View.GONE);
        }

        // Runs last, because initWebView reads contents_mobi, which getData set before calling
        // initUi.
        initWebView();
    }

    /**
     * 初始化评论图片列表
     */
    private void initRecyEvaluate() {
        recy_evaluate_photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each photo is center-cropped, rounded by GlideRoundTransform with argument 3, and
        // replaced by bucket_no_picture if loading fails.
        photoAdapter = new CommonAdapter<String>(this, R.layout.user_evaluate_photo_item, imagUrls) {
            @Override
            protected void convert(ViewHolder holder, String imageUrl, int i) {
                Glide.with(mContext)
                        .load(imageUrl)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 3))
                        .error(R.drawable.bucket_no_picture)
                        .into((ImageView) holder.getView(R.id.iv_evaluate_photo));
            }
        };
        recy_evaluate_photo.setAdapter(photoAdapter);
    }

    //初始化评论等级
    private void initEvaluteGrade() {
        // Each star is a 10 dp square with 10-pixel left and top margins, since setMargins takes
        // pixels.
        int wh = DensityUtil.dp2px(this, 10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wh, wh);
        params.setMargins(10, 10, 0, 0);
        // Adds one star per point of the first review's number. For example, 4 adds four stars,
        // and 0 or a negative number adds none. Stars are appended to ll_pfdj without clearing it
        // first.
        if (evaluationBeanList.get(0).getNumber() > 0) {
            for (int i = 0; i < evaluationBeanList.get(0).getNumber(); i++) {
                ImageView iv_star = new ImageView(this);
                iv_star.setBackground(getResources().getDrawable(R.drawable.pj_icon_xj));
                iv_star.setLayoutParams(params);
                ll_pfdj.addView(iv_star);
            }
        }
    }

    /**
     * 初始化nestedScrollView
     */
    private void initNs() {
        //滑动超过1000时显示回到顶部按钮
        ns_goods_details.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll offsets are in pixels. Past 1000 the back-to-top button appears. At 1000
                // or less it becomes INVISIBLE, which keeps its layout space.
                if (scrollY > 1000) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 点击回到顶部
     */
    @OnClick(R.id.iv_top)
    public void goTop() {
        // A fling with zero velocity is issued, then smoothScrollTo animates back to the top.
        ns_goods_details.fling(0);
        ns_goods_details.smoothScrollTo(0, 0);
    }

    private void initWebView() {
        // JavaScript is enabled, and pages are loaded without cache.
        webview.getSettings().setJavaScriptEnabled(true);
        //不使用WebView内置的缩放组件
        webview.getSettings().setBuiltInZoomControls(false);
        //隐藏原生的缩放控件
        webview.getSettings().setDisplayZoomControls(false);
        //滚动条覆盖在内容区域内
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        WebSettings settings = webview.getSettings();
        // Allows mixed HTTP and HTTPS content in the description.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Inserts an inline style into every img tag so pictures fit the view width. For example,
        // <img src=a.png> becomes <img style=max-width:100%;height:auto src=a.png>. contents_mobi
        // must be non-null here.
        String content = contents_mobi.replace("<img", "<img style=max-width:100%;height:auto");
        // A null base URL is passed, so relative links in the description have no base to resolve
        // against.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * 初始化pop
     */
    private void initPop() {
        recy_selector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each cart row gets its own minus and plus listeners. These change the row's local
        // number, the shared num, price and good, and then call the server.
        shoppingCarAdapter = new CommonAdapter<ShoppingCarListBean.DataBean.ListBean>(this, R.layout.add_shopping_car_item, shoppingCarList) {
            @Override
            protected void convert(ViewHolder holder, ShoppingCarListBean.DataBean.ListBean listBean, int i) {
                //商品名称
                holder.setText(R.id.tv_shop_name, listBean.getTitle());
                //价格
                holder.setText(R.id.tv_shop_price, "¥" + listBean.getSeal_price());
                //减号
                ImageView iv_jians = holder.getView(R.id.iv_shop_jian);
                //加号
                ImageView iv_jias = holder.getView(R.id.iv_shop_jia);
                //数量
                EditText et_shop_count = holder.getView(R.id.et_shop_count);
                // Shows the row's quantity as a string. For example, 3 becomes "3".
                et_shop_count.setText(listBean.getNumber() + "");
                //减号点击事件
                iv_jians.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //购物车中商品减少
                        listBean.setNumber(listBean.getNumber() - 1);
                        et_shop_count.setText(listBean.getNumber() + "");
                        num = listBean.getNumber();
                        // At zero the product leaves good and total drops by one, because total
                        // counts rows. getPtShoppingCarData then finds the row's car_id and sends
                        // number 0 through subtractGoods.
                        if (listBean.getNumber() == 0) {
                            //购物车列表
                            getPtShoppingCarData(listBean.getProduct_id());
                            good.remove(listBean.getProduct_id());
                            total -= 1;
                            tv_goods_num.setText(total + "");
                            tv_goods_amount.setText("" + num);
                            tv_goods_amount.setVisibility(View.GONE);
                            iv_jian.setVisibility(View.GONE);
                        } else {
                            getPtShoppingCarData(listBean.getProduct_id());
                            good.put(listBean.getProduct_id(), listBean.getNumber());
                            tv_goods_num.setText(total + "");
                            tv_goods_amount.setText("" + num);
                            iv_jian.setVisibility(View.VISIBLE);
                        }
                        // Subtracts one unit of the row's seal price, parsed with
                        // Double.parseDouble, so a non-numeric price throws here. For example,
                        // 25.0 minus 8.5 gives 23.5.
                        price = DoubleUtil.sub(price, Double.parseDouble(listBean.getSeal_price()));
                        tv_goods_price.setText(Html.fromHtml("¥" + "<big>" + price + "</big>"));
                    }
                });
                //加号点击事件
                iv_jias.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //普通商品增加
                        listBean.setNumber(listBean.getNumber() + 1);
                        et_shop_count.setText(listBean.getNumber() + "");
                        // addPtGoods reads the pro_id field. The row's product id is swapped in,
                        // and the page's id is restored afterwards. This works because the request
                        // parameters are added before addPtGoods returns.
                        final int pagePro_id = pro_id;
                        pro_id = listBean.getProduct_id();
                        // Both branches store the same value, so this acts as an unconditional
                        // put.
                        if (!good.containsKey(listBean.getProduct_id())) {
                            good.put(listBean.getProduct_id(), listBean.getNumber());
                        } else {
                            good.put(listBean.getProduct_id(), listBean.getNumber());
                        }
                        num = listBean.getNumber();
                        tv_goods_amount.setText("" + num);
                        iv_jian.setVisibility(View.VISIBLE);
                        // Adds one unit of this row's seal price to the running total. For
                        // example, 23.5 plus 8.5 gives 32.0.
                        price = DoubleUtil.sum(price, Double.parseDouble(listBean.getSeal_price()));
                        tv_goods_price.setText(Html.fromHtml("¥" + "<big>" + price + "</big>"));
                        addPtGoods();
                        pro_id = pagePro_id;
                    }
                });
            }
        };
        recy_selector.setAdapter(shoppingCarAdapter);
    }

    /**
     * 添加商品弹框显示隐藏
     */
    @OnClick(R.id.tv_check_more)
    public void Pop() {
        // Opening the panel refetches the cart so its rows and counters reflect the server.
        // Closing it only hides the panel.
        if (isVisibility) {
            add_shopping_top.setVisibility(View.VISIBLE);
            //获取购物车1数据
            getGwcData1();
            isVisibility = false;
        } else {
            add_shopping_top.setVisibility(View.GONE);
            isVisibility = true;
        }

    }

    /**
     * 增加商品
     */
    @OnClick(R.id.iv_jia)
    public void add() {
        //商品初次添加,普通商品
        num += 1;
        total += 1;
        price = DoubleUtil.sum(price, Double.parseDouble(goodsBean.getSeal_price()));

        tv_goods_price.setText(Html.fromHtml("¥" + "<big>" + price + "</big>"));
        tv_goods_amount.setText("" + num);
        tv_goods_amount.setVisibility(View.VISIBLE);
        iv_jian.setVisibility(View.VISIBLE);
        // Any positive total is set to 1. For example, a cart reload giving 3 rows, then a press
        // making it 4, ends at 1.
        if (total >= 1) {
            total = 1;
            tv_goods_num.setText(total + "");
        } else {
            tv_goods_num.setText(total + "");
        }
        // Both branches store the same value, so the product is always recorded with its new num.
        if (!good.containsKey(pro_id)) {
            good.put(pro_id, num);
        } else {
            good.put(pro_id, num);
        }
        // Sends a request that adds exactly one unit to the cart.
        addPtGoods();
    }

    /**
     * 减少商品
     */
    @OnClick(R.id.iv_jian)
    public void subtract() {
        //普通商品
        num -= 1;
        total -= 1;
        price = DoubleUtil.sub(price, Double.parseDouble(goodsBean.getSeal_price()));

        tv_goods_num.setText(total + "");
        tv_goods_price.setText(Html.fromHtml("¥" + "<big>" + price + "</big>"));
        // At zero the product leaves good, so goPay no longer sends it. Otherwise the new quantity
        // is stored and total is shown as 1.
        if (num == 0) {
            total = 0;
            tv_goods_num.setText(total + "");
            tv_goods_amount.setVisibility(View.INVISIBLE);
            iv_jian.setVisibility(View.GONE);
            good.remove(pro_id);
        } else {
            total = 1;
            tv_goods_num.setText(total + "");
            good.put(pro_id, num);
        }
        // Looks up the product's cart row and, if found, sends num as its new quantity through
        // subtractGoods.
        getPtShoppingCarData(pro_id);
    }

    /**
     * 添加普通商品
     */
    private void addPtGoods() {
        // Adds to the cart the product held in the pro_id field. The num parameter is fixed at
        // "1", so each call adds exactly one unit whatever the local quantity is.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/ShopCar/?")
                .addParams("childid", pro_id + "")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("num", "1")
                .addParams("shop_id", shop_id + "")
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AddShoppingCarBean response, int id) {

                        // Only status "10000" shows a toast. The local counters were already
                        // changed before the request.
                        if ("10000".equals(response.getStatus())) {
                            ToastUtils.showShortToast(MyApp.context, "添加成功");
                        }
                    }
                });
        Log.i("普通商品添加购物车", GetRequest.Path);
    }

    private void addBalanceGoods() {
    }

    /**
     * 获取普通购物车列表数据
     */
    private void getPtShoppingCarData(int pro_id) {
        // The parameter pro_id shadows the field. The full cart of the shop is fetched and the
        // wanted product is matched by product id.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/shop/Shop_Car/Showproducts/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", shop_id + "")
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(ShoppingCarListBean response, int id) {
                        if ("10000".equals(response.getStatus())) {
                            if ((response.getData().getList() != null) && response.getData().getList().size() > 0) {
                                for (int i = 0; i < response.getData().getList().size(); i++) {
                                    // Each matching row sets car_id and starts its own
                                    // subtractGoods request. If nothing matches, no update is
                                    // sent.
                                    if (response.getData().getList().get(i).getProduct_id() == pro_id) {
                                        car_id = response.getData().getList().get(i).getId();
                                        subtractGoods();
                                    }
                                }
                            }
                        }
                    }
                });
        Log.i("获得普通购物车列表", GetRequest.Path);
    }

    /**
     * 获取购物车列表
     */
    private void getGwcData1() {
        // Reloads the user's cart for this shop and rebuilds the panel, good, total, price and the
        // page product's counter from it.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/shop/Shop_Car/Showproducts/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", shop_id + "")
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(ShoppingCarListBean response, int id) {
                        if ("10000".equals(response.getStatus())) {
                            if (response.getData().getList() != null) {
                                if (response.getData().getList().size() > 0) {
                                    // Replaces the list reference and passes it to the adapter
                                    // with true.
                                    shoppingCarList = response.getData().getList();
                                    shoppingCarAdapter.add(shoppingCarList, true);
                                    // Entries in good are added or overwritten here, never
                                    // removed. A product dropped elsewhere keeps its old entry
                                    // until clearShoppingCar.
                                    for (int i = 0; i < shoppingCarList.size(); i++) {
                                        if (!good.containsKey(shoppingCarList.get(i).getProduct_id())) {
                                            good.put(shoppingCarList.get(i).getProduct_id(), shoppingCarList.get(i).getNumber());
                                        } else {
                                            good.put(shoppingCarList.get(i).getProduct_id(), shoppingCarList.get(i).getNumber());
                                        }
                                        //商品数量
                                        if (shoppingCarList.get(i).getProduct_id() == pro_id) {
                                            num = shoppingCarList.get(i).getNumber();
                                            iv_jian.setVisibility(View.VISIBLE);
                                            tv_goods_amount.setVisibility(View.VISIBLE);
                                            tv_goods_amount.setText("" + num);
                                        }
                                    }

                                    tv_pop_top.setText("已为您节省" + response.getData().getDiscount_amount() + "元");
                                    tv_goods_nums.setText("已选中" + shoppingCarList.size() + "件商品");
                                    // total counts cart rows, not units. For example, two products
                                    // with 3 units each give 2. price is replaced by the server's
                                    // seal_total.
                                    total = shoppingCarList.size();
                                    tv_goods_num.setText(total + "");
                                    price = response.getData().getSeal_total();
                                    tv_goods_price.setText(Html.fromHtml("¥" + "<big>" + price + "</big>"));
                                } else {
                                    // An empty cart clears the rows and labels but leaves total,
                                    // price and num as they were.
                                    shoppingCarList.clear();
                                    shoppingCarAdapter.add(shoppingCarList, true);
                                    tv_pop_top.setText("已为您节省0元");
                                    tv_goods_nums.setText("已选中0件商品");
                                }
                            }
                        }
                    }
                });
        Log.i("获得购物车列表1", GetRequest.Path);

    }

    //商品数量减少
    private void subtractGoods() {
        // Sends the absolute quantity num for the cart row car_id, reading both fields when the
        // request is built. On success the whole cart is reloaded so the panel and counters match
        // the server.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/Number_update/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("car_id", car_id + "")
                .addParams("number", num + "")
                .addParams("shop_id", shop_id + "")
                .build()
                .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AddShoppingCarBean response, int id) {

                        if ("10000".equals(response.getStatus())) {
                            getGwcData1();
                            ToastUtils.showShortToast(MyApp.context, "修改成功");
                        }
                    }
                });
        Log.i("修改商品数量", GetRequest.Path);
    }

    /**
     * 清空购物车
     */
    private void clearShoppingCar() {
        // Clears the user's cart for this shop. The callback resets the panel and every counter
        // without checking the response status.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/ShopCar_dels/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", shop_id + "")
                .build()
                .execute(new GenericsCallback<StoreBaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(StoreBaseBean response, int id) {
                        shoppingCarList.clear();
                        shoppingCarAdapter.add(shoppingCarList, true);
                        ToastUtils.showShortToast(MyApp.context, "清空成功");
                        tv_pop_top.setText("已为您节省0元");
                        tv_goods_nums.setText("已选中0件商品");
                        total = 0;
                        tv_goods_num.setText(total + "");
                        price = 0.00;
                        tv_goods_price.setText(Html.fromHtml("¥" + "<big>" + price + "</big>"));
                        num = 0;
                        tv_goods_amount.setText(num + "");
                        tv_goods_amount.setVisibility(View.GONE);
                        iv_jian.setVisibility(View.GONE);
                        // Removes every entry through the iterator, leaving good empty.
                        if (good.size() > 0) {
                            Iterator<Map.Entry<Integer, Integer>> iterator = good.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<Integer, Integer> entry = iterator.next();
                                iterator.remove();
                            }
                        }
                    }
                });
        Log.i("清空购物车", GetRequest.Path);
    }

    /**
     * 点击去支付
     */
    @OnClick(R.id.tv_go_pay)
    public void goPay() {
        // Builds a comma-terminated id list from the keys of good. For example, {5=2, 9=1} gives
        // "5,9," in HashMap iteration order. Quantities are not sent.
        if (good.size() > 0) {
            sb1.setLength(0);
            Set<Integer> integers = good.keySet();
            for (Integer IntegCar : integers) {
                int car_id = IntegCar;
                sb1.append(car_id).append(",");
            }
            Intent intent = new Intent(MyApp.context, StoreOrderListActivity.class);
            intent.putExtra("shop_id", shop_id);
            // The stored location string is split on a comma, with part 1 used as latitude and
            // part 0 as longitude. For example, "113.2,23.1" gives latitude "23.1". A string
            // without a comma throws here.
            intent.putExtra("storeLatitude", SPUtils.getLongitude_Latitude().split(",")[1]);
            intent.putExtra("storeLongitude", SPUtils.getLongitude_Latitude().split(",")[0]);
            intent.putExtra("car_id", "" + sb1.toString());
            intent.putExtra("from", from);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast(this, "您还没有选择商品!");
        }

    }

    /**
     * 清空购物车
     */
    @OnClick(R.id.tv_clear_goods)
    public void clearGwc() {
        clearShoppingCar();
    }

    /**
     * 查看更多评论
     */
    @OnClick(R.id.rl_evaluate_main)
    public void more() {
        // Opens the full review list for the goods_id received in the intent.
        Intent intent = new Intent(this, GoodsDetailsMoreEvaluteActivity.class);
        intent.putExtra("goods_id", goods_id);
        startActivity(intent);
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Tears down the WebView in order: stop loading, disable JavaScript, clear history and
        // view, remove children, then destroy. Destroy comes last because the WebView cannot be
        // used after it.
        super.onDestroy();
        //停止加载
        webview.stopLoading();
        //清空 WebView 占用的内存资源
        webview.getSettings().setJavaScriptEnabled(false);
        webview.clearHistory();
        webview.clearView();
        webview.removeAllViews();
        webview.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses WebView processing while the activity is in the background.
        webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
        // Zeroes the local counters and hides the minus button before refetching. The visible
        // state therefore comes only from getGwcData1's response, for example after returning from
        // the order page.
        num = 0;
        total = 0;
        price = 0.00;
        tv_goods_amount.setText("" + num);
        tv_goods_amount.setVisibility(View.GONE);
        tv_goods_num.setText(total + "");
        tv_goods_price.setText(Html.fromHtml("¥" + "<big>" + price + "</big>"));
        iv_jian.setVisibility(View.GONE);
        getGwcData1();
    }
}
