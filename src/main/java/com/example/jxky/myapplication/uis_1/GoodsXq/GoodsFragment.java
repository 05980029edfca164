package com.example.jxky.myapplication.uis_1.GoodsXq;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.HeaderAndFooterWrapper;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.Adapter.GrildInnerBaseAdapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.BannerImageLoader;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_2.IM.ChatActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.EvalutBean;
import com.example.mylibrary.HttpClient.Bean.GodsXqHeaderBena;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.google.android.flexbox.FlexboxLayout;
import com.my.views.library.BageView.BadgeView;
import com.my.views.library.DpPXUtil;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 商品详情,商品
 */
public class GoodsFragment extends BaseFragment {

    @BindView(R.id.recy_xq_tab1)
    RecyclerView recyclerView;

    private GodsXqActivity activity1;
    private String godsId;
    private String type;
    private boolean isAddFooter;
    private String from;
    MyListener listener;

    private List<List<String>> pathList = new ArrayList<>();
    @BindView(R.id.bv)
    BadgeView bv;
    @BindView(R.id.fl_mesg)
    FrameLayout fl_mesg;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initData() {
        getEv();
        if ("1".equals(type)) {
            fl_mesg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity1 = (GodsXqActivity) activity;
        godsId = activity1.getGodsId();
        type = activity1.getType();
        from = activity1.getIntent().getStringExtra("from");
        listener = (MyListener) getActivity();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        getMesg();
    }

    private void getMesg() {
        OkHttpUtils.get().tag(this)
                .url("https://api.shop.example/mobile_api/chat/chat_news.php?m=ings")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("msg_id", SPUtils.getMsgId())
                .build().execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseDataListBean response, int id) {
                List<BaseDataListBean.DataBean> list = response.getData();
                bv.setText("" + list.size());
            }
        });
        Log.i("消息数量", GetRequest.Path);
    }


    @OnClick(R.id.fl_mesg)
    public void goChat() {
        if (SPUtils.getUserID() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        } else {
            startActivity(new Intent(getActivity(), ChatActivity.class));
        }

    }

    private void getEv() {
        Log.i("评论的是", ConstantUrl.baseUrl + "ios/ios_test.php?m=relist&spid=" + godsId);
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "ios/ios_test.php?m=relist")
                .addParams("spid", godsId)
                .build().execute(new GenericsCallback<EvalutBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(EvalutBean response, int id) {
                List<EvalutBean.DataBean.EvaluteBean> TempList = new ArrayList<>();
                List<EvalutBean.DataBean.EvaluteBean> evBeanList = response.getData().getEvalute();
                EvalutBean.DataBean.EvalutesumBean evalutesumBean = response.getData().getEvalutesum();


                if (evBeanList.size() > 0 && evBeanList.size() <= 2) {
                    TempList.addAll(evBeanList);
                    isAddFooter = true;
                } else if (evBeanList.size() > 2) {
                    List<EvalutBean.DataBean.EvaluteBean> newList = evBeanList.subList(0, 2);
                    TempList.addAll(newList);
                    isAddFooter = true;
                } else if (evBeanList.size() == 0) {
                    isAddFooter = false;
                }
                //初始化评价
                initEv(TempList, evalutesumBean);
            }
        });
    }

    /**
     * 初始化评论
     *
     * @param evBeanList
     * @param evalutesumBean
     */
    private void initEv(final List<EvalutBean.DataBean.EvaluteBean> evBeanList, EvalutBean.DataBean.EvalutesumBean evalutesumBean) {
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        CommonAdapter<EvalutBean.DataBean.EvaluteBean> evAdapter = new CommonAdapter<EvalutBean.DataBean.EvaluteBean>(MyApp.getInstance(), R.layout.pl_item, evBeanList) {
            @Override
            protected void convert(ViewHolder holder, EvalutBean.DataBean.EvaluteBean evaluteBean, int position) {
                holder.setText(R.id.tv_custmenr_name, evaluteBean.getUser_name());
                holder.setText(R.id.tv_custment_date, evaluteBean.getAdd_time());
                String content = evaluteBean.getRemark();
                TextView tv_content = (TextView) holder.getView(R.id.tv_custmenr_content);
                if (content != null && !content.isEmpty()) {
                    holder.setText(R.id.tv_custmenr_content, evaluteBean.getRemark());
                } else {
                    tv_content.setText("暂未发表任何评论!");
                }
                String imgurl = evaluteBean.getHead_img();
                ImageView iv = (ImageView) holder.getView(R.id.iv_custmenr_art);
                if (imgurl != null && !imgurl.isEmpty()) {
                    Glide.with(mContext).load(imgurl).error(R.drawable.bucket_no_picture).into(iv);
                } else {
                    iv.setImageResource(R.drawable.cir_img);
                }

                //图片
                GridView gv = holder.getView(R.id.recy_inner_cusument);
                for (int i = 0; i < evBeanList.size(); i++) {
                    List<String> imgList = evBeanList.get(i).getImg_urls();
                    pathList.add(imgList);
                }
                GrildInnerBaseAdapter gba = new GrildInnerBaseAdapter(MyApp.getInstance(), position - 1, pathList);
                gv.setAdapter(gba);


                //规格
                TextView tv_gg = holder.getView(R.id.tv_ev_specification);
                tv_gg.setSingleLine(true);
                tv_gg.setEllipsize(TextUtils.TruncateAt.END);
                String title = evaluteBean.getShop_name();
                if (title.lastIndexOf("【") != -1 && title.lastIndexOf("】") != -1) {
                    String str1 = title.substring(title.lastIndexOf("【"), title.length());
                    tv_gg.setText("规格: " + str1);
                } else {
                    tv_gg.setText("规格: 【" + title + "】");
                }
            }
        };
        View header = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.gods_xq_tab1_header, recyclerView, false);

        TextView footer = new TextView(MyApp.getInstance());
        LinearLayout.LayoutParams parasm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 85);
        parasm.setMargins(0, 2, 0, 60);

        footer.setLayoutParams(parasm);
        footer.setText("查看全部评论");
        footer.setTextColor(Color.BLACK);
        footer.setGravity(Gravity.CENTER);
        footer.setBackgroundColor(Color.WHITE);


        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(evAdapter);
        headerAndFooterWrapper.addHeaderView(header);
        if (isAddFooter == true) {
            headerAndFooterWrapper.addFooterView(footer);
        }
        recyclerView.setAdapter(headerAndFooterWrapper);

        //初始化头部
        initHeader(header, evalutesumBean);


        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity1.ChoseVp(2);
            }
        });

    }

    /**
     * 初始化头部
     *
     * @param header
     * @param evalutesumBean (评价总数,好评率)
     */
    private void initHeader(View header, EvalutBean.DataBean.EvalutesumBean evalutesumBean) {
        final GodsXqHeaderBena.DataBean headerBean = activity1.getHeaderBean();
        TextView tv_title = ButterKnife.findById(header, R.id.tvv_gods_title);
        TextView tv_seleas = ButterKnife.findById(header, R.id.tv_gods_xq_sales);
        TextView tv_pj_num = ButterKnife.findById(header, R.id.tv_pj_num);
        TextView tv_hpl = ButterKnife.findById(header, R.id.tv_hpl);
        if (headerBean != null && headerBean.getChildren() != null) {
            if (headerBean.getChildren().size() > 0) {
                GodsXqHeaderBena.DataBean.ChildrenBean childrenBean = headerBean.getChildren().get(0);
                //标题
                tv_title.setText(childrenBean.getTitle());

                //销量
                tv_seleas.setText("销量: " + headerBean.getSales_count());

                //轮播图(从子商品中得到)
                initRpv(childrenBean, header);

                //初始化规格选项
                initTag(headerBean, header);
            }

            //评论条数
            tv_pj_num.setText("客户评价 (" + evalutesumBean.getTs() + ")");

            //好评率
            tv_hpl.setText(Html.fromHtml("好评率 <font color='#FA3314'>" + evalutesumBean.getHpl() + "</font>"));

        }


    }

    /**
     * 规格选项
     *
     * @param headerBean
     * @param header
     */
    private void initTag(final GodsXqHeaderBena.DataBean headerBean, View header) {
        FlexRadioGroup rg = ButterKnife.findById(header, R.id.rg_gg);
        final TextView tv_double_eleven = ButterKnife.findById(header, R.id.tv_double_eleven);
        final TextView tv_price = ButterKnife.findById(header, R.id.tv_gods_xq_pice);


        final List<GodsXqHeaderBena.DataBean.ChildrenBean> childrenBeanList = headerBean.getChildren();
        //创建FlexboxLayout.LayoutParams
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 15, 15);
        if (childrenBeanList.size() > 0) {
            int h = DpPXUtil.dip2px(MyApp.getInstance(), 28);
            for (int i = 0; i < childrenBeanList.size(); i++) {
                RadioButton rb = new RadioButton(MyApp.getInstance());
                rb.setButtonDrawable(null);
                rb.setId(i);
                rb.setMinWidth(100);
                rb.setHeight(h);
                rb.setGravity(Gravity.CENTER);
                rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                rb.setTextColor(getResources().getColorStateList(R.color.rb_home_color_selector2));
                rb.setBackground(getResources().getDrawable(R.drawable.goods_gg_select));
                //设置给按钮
                rb.setLayoutParams(layoutParams);
                String title = childrenBeanList.get(i).getTitle();
                if (title.lastIndexOf("【") != -1 && title.lastIndexOf("】") != -1) {
                    String str1 = title.substring(title.lastIndexOf("【"), title.length());
                    rb.setText(str1);//文本
                } else {
                    rb.setText("规格: 【" + title + "】");
                }
                rg.addView(rb);//添加
            }
        }


        RadioButton rb1 = (RadioButton) rg.findViewById(0);
        rg.setOnCheckedChangeListener(new FlexRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@IdRes int checkedId) {
                GodsXqHeaderBena.DataBean.ChildrenBean bean = childrenBeanList.get(checkedId);
                if ("1".equals(type)) {
                    tv_price.setText(Html.fromHtml("¥<font color='#F93214'><big>" + bean.getPoint() + "</big></font>"));
                } else {
                    tv_price.setText(Html.fromHtml("¥ <font color='#F93214'><big>" + bean.getSeal_price()));

                }
                if (!TextUtils.isEmpty(bean.getActivity())) {
                    tv_double_eleven.setText(bean.getActivity());
                } else {
                    tv_double_eleven.setText("暂无");
                }
                listener.sendContent(checkedId);
            }
        });
        rb1.setChecked(true);

    }


    private void initRpv(GodsXqHeaderBena.DataBean.ChildrenBean childrenBean, View header) {
        Banner banner = (Banner) header.findViewById(R.id.rpv_gods_xq);
        String pics = childrenBean.getPics();
        if (pics != null && !TextUtils.isEmpty(pics)) {
            String[] pic = pics.split(",");
            //设置样式与图片加载器
            banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
            banner.setImageLoader(new BannerImageLoader());
            //设置图片集合
            banner.setImages(Arrays.asList(pic));
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(2000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        } else if (pics == null || TextUtils.isEmpty(pics)) {
            String pic = childrenBean.getPic();
            //设置样式与图片加载器
            banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
            banner.setImageLoader(new BannerImageLoader());
            //设置图片集合
            banner.setImages(Arrays.asList(new String[]{pic}));
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(2000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }

    }

    public interface MyListener {
        void sendContent(int i);
    }

}
