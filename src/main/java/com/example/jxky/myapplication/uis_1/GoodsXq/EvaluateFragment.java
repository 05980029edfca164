/*
 * Shows the reviews of one product as a list: when attached to its host GodsXqActivity it copies
 * the product id, and initData then fetches that product's reviews from the server. A reply with
 * no reviews reveals the empty-state text; otherwise initUi gives the RecyclerView an adapter that
 * fills one row per review with name, date, text, avatar, star icon, photo grid and specification.
 * A failed request changes nothing on screen.
 */
package com.example.jxky.myapplication.uis_1.GoodsXq;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.Adapter.GrildInnerBaseAdapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.mylibrary.HttpClient.Bean.EvalutBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EvaluateFragment extends BaseFragment {

    @BindView(R.id.recy_ev)
    RecyclerView recyclerview;
    @BindView(R.id.tv_empty_ev)
    TextView tv_ev;
    //商品id
    private String goodsId;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_evaluate;
    }

    @Override
    public void initData() {
        getEvData();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        //activity传递过来的值
        GodsXqActivity activity = (GodsXqActivity) context;
        goodsId = activity.getGodsId();//商品id
    }

    //数据请求
    private void getEvData() {
        OkHttpUtils.get().
                url(ConstantUrl.baseUrl + "ios/ios_test.php?m=relist").
                addParams("spid", goodsId).
                build().execute(new GenericsCallback<EvalutBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(EvalutBean response, int id) {
                // Only the evaluation list inside the response's data object is used; its size
                // alone decides between the empty-state text and the list.
                List<EvalutBean.DataBean.EvaluteBean> beanlist = response.getData().getEvalute();
                if (beanlist.size()==0){
                    tv_ev.setVisibility(View.VISIBLE);
                }else {
                    initUi(beanlist);
                }
            }
        });
        Log.i("商品评论", GetRequest.Path);
    }

    private void initUi(final List<EvalutBean.DataBean.EvaluteBean> beanList) {
        recyclerview.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        CommonAdapter<EvalutBean.DataBean.EvaluteBean> adapter = new CommonAdapter<EvalutBean.DataBean.EvaluteBean>(MyApp.getInstance(), R.layout.pl_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, EvalutBean.DataBean.EvaluteBean evaluteBean, int position) {
                holder.setText(R.id.tv_custmenr_name, evaluteBean.getUser_name());
                holder.setText(R.id.tv_custment_date, evaluteBean.getAdd_time());
                //评论内容
                String content = evaluteBean.getRemark();
                // A null or empty remark shows a fixed placeholder instead of leaving the row
                // blank.
                TextView tv_content = (TextView) holder.getView(R.id.tv_custmenr_content);
                if (content == null || content.isEmpty()) {
                    tv_content.setText("暂未发表任何评论!");
                } else {
                    holder.setText(R.id.tv_custmenr_content, evaluteBean.getRemark());
                }

                //头像
                String imgurl = evaluteBean.getHead_img();
                final ImageView iv = (ImageView) holder.getView(R.id.iv_custmenr_art);
                // A missing avatar URL shows a local drawable; a URL that fails to load falls back
                // to a different one through Glide's error image.
                if (imgurl == null || imgurl.isEmpty()) {
                    iv.setImageResource(R.drawable.cir_img);
                } else {
                    Glide.with(MyApp.getInstance()).
                            load(evaluteBean.getHead_img()).
                            error(R.drawable.bucket_no_picture).
                            into(iv);
                }
                //判断平分的等级  在屏幕上显示
                int pf = evaluteBean.getGradsum();
                ImageView iv_pf = (ImageView) holder.getView(R.id.iv_godx_xq_pf);
                // Scores 0 and 1 share the lowest icon and 2 to 5 each step up one icon; any other
                // value sets no image and leaves the view as it was.
                if (pf == 0 || pf == 1) {
                    iv_pf.setImageResource(R.drawable.stor_list_icon_pf2);
                } else if (pf == 2) {
                    iv_pf.setImageResource(R.drawable.stor_list_icon_pf3);
                } else if (pf == 3) {
                    iv_pf.setImageResource(R.drawable.stor_list_icon_pf4);
                } else if (pf == 4) {
                    iv_pf.setImageResource(R.drawable.stor_list_icon_pf5);
                } else if (pf == 5) {
                    iv_pf.setImageResource(R.drawable.stor_list_icon_pf6);
                }
                //评论的图片
                List<List<String>> pathList = new ArrayList<>();
                // Collects the image-URL list of every review in the whole list, not just this
                // row, in the same order as beanList.
                for (int i = 0; i < beanList.size(); i++) {
                    List<String> imgList = beanList.get(i).getImg_urls();
                    pathList.add(imgList);
                }
                //嵌套的gridview
                GridView gv = (GridView) holder.getView(R.id.recy_inner_cusument);
                // The inner grid adapter gets this row's position together with all rows' image
                // lists.
                GrildInnerBaseAdapter gba = new GrildInnerBaseAdapter(getContext(), position, pathList);
                gv.setAdapter(gba);
                //商品规格
                TextView tv_gg = (TextView) holder.getView(R.id.tv_ev_specification);
                String title = evaluteBean.getShop_name();
                // Only the last 【…】 group of the shop name is shown, e.g. "Tyre【A】【205/55】" gives
                // "规格: 【205/55】"; a name lacking either bracket is wrapped whole, e.g. "Oil" gives
                // "规格: 【Oil】".
                if (title.lastIndexOf("【") == -1 || title.lastIndexOf("】") == -1) {
                    tv_gg.setText("规格: 【" + title + "】");
                } else {
                    String str1 = title.substring(title.lastIndexOf("【"), title.length());
                    tv_gg.setText("规格: " + str1);
                }
            }
        };
        recyclerview.setAdapter(adapter);
    }
}
