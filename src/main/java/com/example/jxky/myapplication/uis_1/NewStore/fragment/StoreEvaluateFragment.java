/*
 * Shows a shop's reviews: the overall and per-aspect scores, a star row, filter tags with counts,
 * review cards and a horizontal strip of technicians. onAttach takes the shop id from the hosting
 * NewStoreActivity. initData sends the first request and builds both adapters. The first
 * successful response stores databean, which drives the header, the stars and the tag buttons,
 * since all of them read it. Picking a tag sends the same request again with the tag's index as
 * type, and only the review list is refilled.
 */
package com.example.jxky.myapplication.uis_1.NewStore.fragment;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewStoreEvaluateXlcBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.google.android.flexbox.FlexboxLayout;
import com.my.views.library.CircleImageView.CircleImageView;
import com.my.views.library.CircleImageView.GlideRoundTransform;
import com.my.views.library.DpPXUtil;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 门店评价界面
 */
public class StoreEvaluateFragment extends BaseFragment {
    @BindView(R.id.tv_shop_pf)
    TextView tv_shop_pf;
    @BindView(R.id.tv_pf_hj)
    TextView tv_pf_hj;
    @BindView(R.id.tv_pf_zl)
    TextView tv_pf_zl;
    @BindView(R.id.tv_pf_td)
    TextView tv_pf_td;
    @BindView(R.id.tv_hpd)
    TextView tv_hpd;
    @BindView(R.id.recy_discuss)
    RecyclerView recy_discuss;
    @BindView(R.id.frg_label)
    FlexRadioGroup rg;
    @BindView(R.id.ll_star)
    LinearLayout ll_star;
    @BindView(R.id.rl_technician)
    RelativeLayout rl_technician;
    @BindView(R.id.recy_technician)
    RecyclerView recy_technician;

    private CommonAdapter<NewStoreEvaluateXlcBean.DataBean.EvaluteBean> adapter;
    private CommonAdapter<NewStoreEvaluateXlcBean.DataBean.TechnicianListBean> technicianAdapter;
    private NewStoreActivity activity1;
    /**
     * Set by the first successful response. initHeader, initStar and initDiscussTag all read it,
     * and they run only after it has been stored.
     */
    private NewStoreEvaluateXlcBean.DataBean databean;
    private int shop_id, type = 0, page = 0;
    /**
     * The review adapter receives this empty list when it is built. Later responses assign new
     * lists and pass them to adapter.add.
     */
    private List<NewStoreEvaluateXlcBean.DataBean.EvaluteBean> EvaluteList = new ArrayList<>();
    private List<NewStoreEvaluateXlcBean.DataBean.EvaluteBean> list1 = new ArrayList<>();
    private List<NewStoreEvaluateXlcBean.DataBean.EvaluteBean> list2 = new ArrayList<>();
    private List<NewStoreEvaluateXlcBean.DataBean.EvaluteBean> list3 = new ArrayList<>();
    private List<NewStoreEvaluateXlcBean.DataBean.EvaluteBean> list4 = new ArrayList<>();
    private List<NewStoreEvaluateXlcBean.DataBean.TechnicianListBean> technicianListBeanList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_store_evaluate;
    }

    @Override
    public void initData() {
        // The request is asynchronous, so both adapters are created in the following calls before
        // its answer arrives, and the callback can fill them.
        initDiscussList();
        initRecy();
        initTechnicianList();
    }

    //评价列表
    private void initDiscussList() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Discuss/Discuss_List/?")
                .addParams("shop_id", shop_id + "")
                .addParams("type", "0")
                .addParams("page", "0")
                .addParams("pageSize", "20")
                .build()
                .execute(new GenericsCallback<NewStoreEvaluateXlcBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged. The review list and the technician strip stay
                        // empty, and the header keeps the layout's own text.
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(NewStoreEvaluateXlcBean response, int id) {
                        if (response != null && "10000".equals(response.getStatus())) {
                            databean = response.getData();//评分明细
                            EvaluteList = response.getData().getEvalute();//评论内容
                            technicianListBeanList = response.getData().getTechnician_list();//享受过服务的技师
                            initHeader();//填充顶部评价明细

                            adapter.add(EvaluteList, true);
                            // A null technician list hides the whole technician section instead of
                            // showing an empty strip.
                            if (technicianListBeanList != null) {
                                technicianAdapter.add(technicianListBeanList, true);
                            } else {
                                rl_technician.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        Log.i("门店评价列表", GetRequest.Path);
    }

    private void initTechnicianList() {
        // Horizontal strip with one card per technician returned for this shop.
        recy_technician.setLayoutManager(new LinearLayoutManager(MyApp.context, LinearLayoutManager.HORIZONTAL, false));
        technicianAdapter = new CommonAdapter<NewStoreEvaluateXlcBean.DataBean.TechnicianListBean>
                (getContext(), R.layout.technician_evaluate_item, technicianListBeanList) {
            @Override
            protected void convert(ViewHolder holder, NewStoreEvaluateXlcBean.DataBean.TechnicianListBean
                    technicianListBean, int position) {
                if (technicianListBean != null) {
                    ImageView iv_technician = holder.getView(R.id.iv_technician);
                    // Center-crops the avatar, then applies GlideRoundTransform with the value 3.
                    Glide.with(mContext).load(technicianListBean.getHead_img()).transform(new
                            BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 3)}).into
                            (iv_technician);
                    TextView tv_describe = holder.getView(R.id.tv_describe);
                    // The HTML keeps the description in the default color and draws the username
                    // after it in #ffe220.
                    tv_describe.setText(Html.fromHtml(technicianListBean.getTechnicians_describe() + " <font color='#ffe220'>" +
                            technicianListBean.getUsername() + "</font>"));

                }
            }
        };
        recy_technician.setAdapter(technicianAdapter);
    }

    private void initRecy() {
        // Vertical list of review cards, filled by the first response and then by each tag
        // refresh.
        recy_discuss.setLayoutManager(new LinearLayoutManager(MyApp.context));
        //设置适配器
        adapter = new CommonAdapter<NewStoreEvaluateXlcBean.DataBean.EvaluteBean>
                (getActivity(), R.layout.goods_evaluate_item, EvaluteList) {

            @Override
            protected void convert(ViewHolder holder, NewStoreEvaluateXlcBean.DataBean.EvaluteBean evaluteBean,
                                   int position) {
                if (evaluteBean != null) {
                    CircleImageView imageView = holder.getView(R.id.iv_photo);
                    // Avatars are loaded at a fixed 30dp square, converted to pixels, whatever the
                    // source image size.
                    int w = DpPXUtil.dip2px(mContext, 30);
                    Glide.with(mContext)
                            .load(evaluteBean.getHead_img())
                            .override(w, w)
                            .into(imageView);
                    holder.setText(R.id.tv_mobile, evaluteBean.getUser_name());
                    holder.setText(R.id.tv_time, evaluteBean.getAdd_time());
                    // An empty remark shows a placeholder sentence instead of a blank line.
                    if (!"".equals(evaluteBean.getRemarket())) {
                        holder.setText(R.id.tv_shop_discuss, evaluteBean.getRemarket());
                    } else {
                        holder.setText(R.id.tv_shop_discuss, "该用户很懒，没有留下文字评论~");
                    }
                    // The specification line shows the review's shop name after the 规格 label.
                    holder.setText(R.id.tv_specification, "规格: " + evaluteBean.getShop_name());
                    LinearLayout ll_pfdj = holder.getView(R.id.ll_pfdj);//评星
                    // Holders are recycled, so the stars from the review this holder showed before
                    // must be removed before this review's stars are added.
                    ll_pfdj.removeAllViews();
                    int h = DpPXUtil.dip2px(MyApp.context, 10);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(h, h);
                    // These margins are raw pixels, while the star size above is 10dp. All stars
                    // in the row share this one params object.
                    params.setMargins(10, 10, 0, 0);
                    // Draws one star per rating point, so a rating of 3 gives three stars, while a
                    // rating of 0 draws the full five.
                    if (evaluteBean.getNumber() != 0) {
                        for (int i = 0; i < evaluteBean.getNumber(); i++) {
                            ImageView iv = new ImageView(mContext);
                            iv.setId(i);
                            iv.setBackground(mContext.getResources().getDrawable(R.drawable.pj_icon_xj));
                            iv.setLayoutParams(params);
                            ll_pfdj.addView(iv);
                        }
                    } else {
                        for (int i = 0; i < 5; i++) {
                            ImageView iv = new ImageView(mContext);
                            iv.setId(i);
                            iv.setBackground(mContext.getResources().getDrawable(R.drawable.pj_icon_xj));
                            iv.setLayoutParams(params);
                            ll_pfdj.addView(iv);
                        }
                    }
                    RecyclerView recy_photo = holder.getView(R.id.recy_photo);//评价图片
                    // The photo row is hidden when the review has no pictures.
                    if (evaluteBean.getZpimg_url().size() == 0) {
                        recy_photo.setVisibility(View.GONE);
                    }

                }
            }
        };
        recy_discuss.setAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to NewStoreActivity, and any other host throws
        // ClassCastException. onAttach runs before initData, so shop_id is ready for the first
        // request.
        activity1 = (NewStoreActivity) activity;
        shop_id = activity1.getShopid();
    }

    //顶部
    private void initHeader() {
        // Score list order is index 0 overall, 1 environment, 2 quality and 3 attitude. A missing
        // list shows 5.0 in all four places.
        if (databean.getScore() != null) {
            tv_shop_pf.setText(databean.getScore().get(0) + "");

            tv_pf_hj.setText(Html.fromHtml("<font color='6d6d6d'><big>" + databean
                    .getScore().get(1) + "</font></big><br>环境"));
            tv_pf_zl.setText(Html.fromHtml("<font color='6d6d6d'><big>" + databean.getScore().get(2)
                    + "</font></big><br>质量"));
            tv_pf_td.setText(Html.fromHtml("<font color='6d6d6d'><big>" + databean.getScore().get(3)
                    + "</font></big><br>态度"));
        } else {
            tv_shop_pf.setText("5.0");
            tv_pf_hj.setText(Html.fromHtml("<font color='6d6d6d'><big>" + "5.0" + "</font></big><br>环境"));
            tv_pf_zl.setText(Html.fromHtml("<font color='6d6d6d'><big>" + "5.0" + "</font></big><br>质量"));
            tv_pf_td.setText(Html.fromHtml("<font color='6d6d6d'><big>" + "5.0" + "</font></big><br>态度"));
        }

        // Index 5 of evaluation_num is the positive-rating percentage, and indices 1 to 4 feed the
        // tag counts. When the list is missing, 100% is shown.
        if (databean.getEvaluation_num() == null) {
            tv_hpd.setText(Html.fromHtml("<font color='#FA3314'>" + "<big>100%</big>" + "</font>" + "<br>好评度"));
        } else {
            tv_hpd.setText(Html.fromHtml("<font color='#FA3314'>" + "<big>" + databean.getEvaluation_num().get(5) + "%</big>" +
                    "</font>" + "<br>好评度"));
        }
        // Stars and tags are built only here, after a successful response, because both read
        // databean.
        initStar();
        initDiscussTag();
    }

    private void initStar() {
        int w = DpPXUtil.dip2px(MyApp.context, 10);
        int h = DpPXUtil.dip2px(MyApp.context, 10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        params.setMargins(10, 10, 0, 0);
        if (databean.getScore() != null) {
            // Truncates the overall score, so "4.5" gives 4 full stars. A null score list draws no
            // stars at all.
            int star = (int) Double.parseDouble(databean.getScore().get(0));//点星
            for (int i = 0; i < star; i++) {
                // The first star has a zero left margin, and the rest use the shared params with a
                // 10px gap.
                if (i == 0) {
                    LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(w, h);
                    paramss.setMargins(0, 10, 0, 0);
                    ImageView iv = new ImageView(MyApp.context);
                    iv.setImageResource(R.drawable.pj_icon_xj);
                    ll_star.addView(iv, paramss);
                } else {
                    ImageView iv = new ImageView(MyApp.context);
                    iv.setImageResource(R.drawable.pj_icon_xj);
                    ll_star.addView(iv, params);
                }
            }
            // 非整数评分时补半星
            if (!isNumeric(databean.getScore().get(0))) {
                // Trace: "4.5" fails the digits-only test, so this half star follows the four full
                // ones, while "4" passes and the row stops at four.
                ImageView iv = new ImageView(MyApp.context);
                iv.setImageResource(R.drawable.pj_icon_bxj);
                ll_star.addView(iv, params);
            }
        }
    }

    //刷新列表
    private void RefreshDiscussTag(int type) {
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Discuss/Discuss_List/?")
                .addParams("shop_id", shop_id + "")
                .addParams("type", type + "")
                .addParams("page", "0")
                .addParams("pageSize", "20")
                .build()
                .execute(new GenericsCallback<NewStoreEvaluateXlcBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    // The list is refreshed only when status is "10000" and data is present.
                    @Override
                    public void onResponse(NewStoreEvaluateXlcBean response, int id) {
                        if (response != null && "10000".equals(response.getStatus()) && response.getData() != null) {
                            list1 = response.getData().getEvalute();
                            // list1 keeps the latest filtered result and is passed to adapter.add
                            // with true, the same way the first response is. The header and
                            // technicians are left unchanged.
                            adapter.add(list1, true);
                        }
                    }
                });
        Log.i("门店刷新评价Tag", GetRequest.Path);
    }

    //标签
    private void initDiscussTag() {
        // The array order fixes each button's id, and so the type value the server receives: 0 for
        // 全部, 1 for 有图, 2 for 好评, 3 for 中评 and 4 for 差评.
        String[] str = new String[]{"全部", "有图", "好评", "中评", "差评"};
        int w1 = DpPXUtil.dip2px(MyApp.context, 80);
        int h1 = DpPXUtil.dip2px(MyApp.context, 25);
        FlexboxLayout.LayoutParams param = new FlexboxLayout.LayoutParams(w1, h1);
        param.setMargins(15, 15, 0, 0);
        // Every tag after the first appends the count from evaluation_num at its own index, so 有图
        // with a count of 12 reads "有图 12". Without counts, the bare label is shown.
        for (int i = 0; i < str.length; i++) {
            RadioButton rb = new RadioButton(MyApp.context);
            if (i == 0) {
                rb.setText(str[i]);
            } else if (i == 1) {
                if (databean.getEvaluation_num() != null) {
                    rb.setText(str[i] + " " + databean.getEvaluation_num().get(1));
                } else {
                    rb.setText(str[i]);
                }
            } else if (i == 2) {
                if (databean.getEvaluation_num() != null) {
                    rb.setText(str[i] + " " + databean.getEvaluation_num().get(2));
                } else {
                    rb.setText(str[i]);
                }
            } else if (i == 3) {
                if (databean.getEvaluation_num() != null) {
                    rb.setText(str[i] + " " + databean.getEvaluation_num().get(3));
                } else {
                    rb.setText(str[i]);
                }
            } else if (i == 4) {
                if (databean.getEvaluation_num() != null) {
                    rb.setText(str[i] + " " + databean.getEvaluation_num().get(4));
                } else {
                    rb.setText(str[i]);
                }
            }
            // Ids 0 to 4 equal the array index, and both findViewById(0) and the change listener
            // depend on that.
            rb.setId(i);
            rb.setGravity(Gravity.CENTER);
            rb.setTextColor(MyApp.context.getResources().getColorStateList(R.color.bg_store_text_pf));
            rb.setBackground(MyApp.context.getResources().getDrawable(R.drawable.store_rect));
            // Removing the button drawable leaves only the rectangle background and the text color
            // state list to show which tag is selected.
            rb.setButtonDrawable(null);
            rb.setLayoutParams(param);

            rg.addView(rb);
        }

        // The first tag is checked before the listener is attached, so this default selection does
        // not send a second request.
        RadioButton rb1 = rg.findViewById(0);
        rb1.setChecked(true);
        rg.setOnCheckedChangeListener(new FlexRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@IdRes int checkedId) {
                RefreshDiscussTag(checkedId);
            }
        });
    }

    /**
     * Matches only strings made up entirely of ASCII digits, so "4" returns true and "4.5" returns
     * false. A null argument throws NullPointerException.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }
}
