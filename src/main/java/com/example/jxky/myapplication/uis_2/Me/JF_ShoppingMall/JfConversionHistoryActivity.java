/*
 * Lists the user's points-exchange records, each with an image, title, description, id text and a
 * three-step progress bar. Every onResume calls getData, which fetches the whole history in one
 * request and, on status "1", hands the list to the adapter created in initRecy from doBusiness.
 * In convert, each record's status string chooses how many steps are marked done and which icons
 * the step view draws.
 */
package com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.StepView.StepViewLayout;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JfConversionHistoryActivity extends MyBaseAcitivity {

    @BindView(R.id.recy_conversion_history)
    RecyclerView recyclerView;

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;


    private CommonAdapter<BaseDataListBean.DataBean> adapter;

    /**
     * Backing list shared with the adapter.
     */
    List<BaseDataListBean.DataBean> beanList = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {

        return R.layout.activity_jf_conversion_history;
    }

    @Override
    public void doBusiness(Context mContext) {

        tv_title.setText("兑换记录");
        initRecy();
    }

    private void initRecy() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is built with the application context MyApp.context, while images are loaded
        // through the adapter's mContext.
        adapter = new CommonAdapter<BaseDataListBean.DataBean>(MyApp.context, R.layout.jfconversion_history, beanList) {
            @Override
            protected void convert(ViewHolder holder, BaseDataListBean.DataBean bean, int position) {
                String url = bean.getImg_url();
                // A null or empty url starts no image load, and the image view is left as it is.
                if (url != null && !"".equals(url)) {
                    Glide.with(mContext).load(url).error(R.drawable.bucket_no_picture).into((ImageView) holder.getView(R.id.history_img));
                }
                holder.setText(R.id.tv_catagroy_name, bean.getProduct_title());//商品名称
                holder.setText(R.id.tv_category_pice, "兑换成功");
                holder.setText(R.id.tv_seales2, bean.getDescribe());//商品描述
                // time_tv is given the record's id value.
                holder.setText(R.id.time_tv, bean.getId());


                // The index into these labels is the step position that twoi refers to.
                String[] all = {"申请兑换","平台发货","送达修理厂"};

                StepViewLayout setpview = holder.getView(R.id.step_view0);

                Drawable[] defaultIcons = new Drawable[all.length];


                // Status "0", "1" and "2" map to twoi 0, 1 and 2 and mark the first twoi+1 icons
                // with record_icon_jindu, the rest with recl_two; e.g. "1" marks the first two
                // steps.
                String i = bean.getStatus();
                // Any other status keeps twoi at 0 and leaves all three entries of defaultIcons
                // null.
                int twoi = 0;

                if(i.equals("0")){
                     defaultIcons[0] = ContextCompat.getDrawable(JfConversionHistoryActivity.this,R.drawable.record_icon_jindu);
                     defaultIcons[1] = ContextCompat.getDrawable(JfConversionHistoryActivity.this,R.drawable.recl_two);
                     defaultIcons[2] = ContextCompat.getDrawable(JfConversionHistoryActivity.this,R.drawable.recl_two);

                    twoi=0;
                }
                if(i.equals("1")){
                    defaultIcons[0] = ContextCompat.getDrawable(JfConversionHistoryActivity.this,R.drawable.record_icon_jindu);
                    defaultIcons[1] = ContextCompat.getDrawable(JfConversionHistoryActivity.this,R.drawable.record_icon_jindu);
                    defaultIcons[2] = ContextCompat.getDrawable(JfConversionHistoryActivity.this,R.drawable.recl_two);

                    twoi=1;
                }
                if(i.equals("2")){
                    defaultIcons[0] = ContextCompat.getDrawable(JfConversionHistoryActivity.this,R.drawable.record_icon_jindu);
                    defaultIcons[1] = ContextCompat.getDrawable(JfConversionHistoryActivity.this,R.drawable.record_icon_jindu);
                    defaultIcons[2] = ContextCompat.getDrawable(JfConversionHistoryActivity.this,R.drawable.record_icon_jindu);
                    twoi=2;
                }

                // The same twoi is passed both as the completing position and with the step texts,
                // so the two stay in step.
                setpview.setComplectingPosition(twoi);
                setpview.setStepViewTexts(all,twoi)
                                .setTextSize(14)
                                //已完成的颜色点
                                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(JfConversionHistoryActivity.this, R.color.completed))
                                //未完成的圆点
                                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(JfConversionHistoryActivity.this, R.color.uncompleted))
                            //完成的字体颜色
                        .setStepViewComplectedTextColor(ContextCompat.getColor(JfConversionHistoryActivity.this, R.color.completed))
                            //未完成的字体颜色
                        .setStepViewUnComplectedTextColor(ContextCompat.getColor(JfConversionHistoryActivity.this, R.color.uncompleted))
                            //没有完成的点
                        .setStepsViewIndicatorDefaultIcon(defaultIcons);


            }
        };
        recyclerView.setAdapter(adapter);
    }


    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //载入兑换的商品
        getData();
    }

    private void getData() {
        // There is no paging here; the full exchange history comes back in one response.
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "goods/integralgoods.php?m=imm_exchange")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                            // This endpoint uses "1" for success, unlike the "10000" checked on
                            // the balance screen; other statuses and errors leave the list
                            // unchanged.
                            if("1".equals(response.getStatus())){
                                List<BaseDataListBean.DataBean> list = response.getData();
                                // Passed with true, the same flag the balance screen uses for its
                                // first page, so each resume reloads the list.
                                adapter.add(list,true);
                            }

                    }
                });

        // Logs the static GetRequest.Path right after the request is started.
        Log.i("积分兑换记录", GetRequest.Path);
    }
}
