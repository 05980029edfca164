/*
 * Shows a list of direct-run shops fetched from the UserShopList endpoint in a RecyclerView.
 * doBusiness sets the title, builds the adapter over an empty list, then starts one GET request
 * whose response callback hands the returned shops to the adapter. Each row shows the shop's
 * image, name, visit count and colored rating, and up to three of its child goods as tappable
 * thumbnails that open GodsXqActivity. A link on each row opens DirectGoodsActivity for that shop.
 * There is no paging or sorting, and each doBusiness call makes one request.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Direct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.DirectBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 厂家直营(列表)
 */

public class DirectShopActivity extends MyBaseAcitivity {

    @BindView(R.id.recy_direct_shop)
    RecyclerView recyclerView;

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    /**
     * Row adapter, created once in initRecy around the initially empty beanList.
     */
    private CommonAdapter<DirectBean.DataBean> adapter;

    private List<DirectBean.DataBean> beanList;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_direct_shop;
    }

    @Override
    public void doBusiness(final Context mContext) {
        tv_title.setText("厂家自营");
        // initRecy must come before getData, because onResponse uses the adapter that initRecy
        // creates.
        initRecy();
        getData();
    }

    private void initRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        beanList = new ArrayList<>();
        // Rows use directshop_item, and convert runs on every bind, including holders recycled
        // from rows of other shops.
        adapter = new CommonAdapter<DirectBean.DataBean>(this, R.layout.directshop_item, beanList) {

            @Override
            protected void convert(ViewHolder holder, final DirectBean.DataBean bean, int position) {

                // When shop_img is null no load is started, so iv is not touched for that row.
                if (bean.getShop_img() != null) {
                    ImageView iv = (ImageView) holder.getView(R.id.iv_directs_shop);
                    // Glide shows bucket_no_picture if the URL fails to load.
                    Glide.with(mContext).load(bean.getShop_img()).error(R.drawable.bucket_no_picture).into(iv);
                }

                holder.setText(R.id.tv_directs_shop_name, bean.getShop_name());
                holder.setText(R.id.tv_directs_shop_fk, "访客量" + bean.getDay_click_num());

                TextView tv_pf = (TextView) holder.getView(R.id.tv_directs_shop_pf);
                // Html.fromHtml colors only the score, so a score of 4.8 shows as 店铺评分 4.8 with
                // just 4.8 in red.
                tv_pf.setText(Html.fromHtml("店铺评分 <font color='#fa3314'>" + bean.getShop_pf() + "</font>"));

                // child_data must be non-null, because size() is called on it below without a
                // check.
                final List<DirectBean.DataBean.ChildDataBean> childDataBeanList = bean.getChild_data();

                ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
                ImageView iv2 = (ImageView) holder.getView(R.id.iv2);
                ImageView iv3 = (ImageView) holder.getView(R.id.iv3);
                // Slot i (iv1, iv2, iv3) is filled only when the list has more than i items, so a
                // shop with two children fills iv1 and iv2 and clears iv3. Items past the third
                // are never shown.
                if (childDataBeanList.size() > 0) {
                    // The item is held in a final local so the click listener reads the goods id
                    // of the item bound now.
                    final DirectBean.DataBean.ChildDataBean childBean = childDataBeanList.get(0);
                    Glide.with(mContext).load(childBean.getPic()).into(iv1);
                    iv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DirectShopActivity.this,
                                    GodsXqActivity.class);
                            intent.putExtra("godsId", childBean.getGoods_id());
                            // Every thumbnail opens the goods detail screen with type "0", the
                            // same value StoreActivity passes for its rows.
                            intent.putExtra("type", "0");
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    Glide.with(mContext).load((String) null).into(iv1);
                    iv1.setOnClickListener(null);
                }

                // When a row has fewer items than slots, the spare slots are cleared of the image and
                // click listener from an earlier row that reused this holder.
                if (childDataBeanList.size() > 1) {
                    final DirectBean.DataBean.ChildDataBean childBean = childDataBeanList.get(1);
                    Glide.with(mContext).load(childBean.getPic()).into(iv2);
                    iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DirectShopActivity.this,
                                    GodsXqActivity.class);
                            intent.putExtra("godsId", childBean.getGoods_id());
                            intent.putExtra("type", "0");
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    Glide.with(mContext).load((String) null).into(iv2);
                    iv2.setOnClickListener(null);
                }

                if (childDataBeanList.size() > 2) {
                    final DirectBean.DataBean.ChildDataBean childBean = childDataBeanList.get(2);
                    Glide.with(mContext).load(childBean.getPic()).into(iv3);
                    iv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DirectShopActivity.this,
                                    GodsXqActivity.class);
                            intent.putExtra("godsId", childBean.getGoods_id());
                            intent.putExtra("type", "0");
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    Glide.with(mContext).load((String) null).into(iv3);
                    iv3.setOnClickListener(null);
                }

                TextView tv_next = (TextView) holder.getView(R.id.tv_next);
                // A new listener is set on every bind, replacing the one left by the shop that
                // used this holder before.
                tv_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DirectShopActivity.this,
                                DirectGoodsActivity.class);
                        // Hands over the shop's id and name as the shopId and shopname extras.
                        intent.putExtra("shopId", bean.getID());
                        intent.putExtra("shopname", bean.getShop_name());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.baseUrl+"mindex/action_index.php?m=UserShopList")
                .build()
                .execute(new GenericsCallback<DirectBean>(new JsonGenericsSerializator()) {
                    // A failed request is ignored: the list stays as it was and no message is
                    // shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(DirectBean response, int id) {
                        // The field is replaced by the response list, which is then passed to the
                        // adapter.
                        beanList = response.getData();
                        adapter.add(beanList, true);

                    }
                });
        // GetRequest.Path is static and is logged as soon as execute returns, before the response
        // has arrived.
        Log.i("厂家直营", GetRequest.Path);
    }

    /**
     * The action-bar back view acts like the system back key.
     */
    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }
}
