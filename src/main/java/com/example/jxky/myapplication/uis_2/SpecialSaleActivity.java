/*
 * Shows a daily-sale product list split into four categories, chosen with a radio group.
 * doBusiness sets the title, builds the RecyclerView adapter over childBeanList and registers the
 * activity as the group's listener. Each onResume fetches all categories over HTTP. It stores the
 * response in bean and beanlist, then selects the first button, which loads that category into the
 * adapter. Tapping an item opens GodsXqActivity with ids taken from the tapped item and from the
 * response.
 */
package com.example.jxky.myapplication.uis_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.MrtmBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SpecialSaleActivity extends MyBaseAcitivity implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_mrtm)
    RecyclerView recyclerview;
    @BindView(R.id.rg_mrtm)
    RadioGroup rg_mrtm;
    @BindView(R.id.rb_mrtm_lqxt)
    RadioButton rb1;
    /**
     * Built once in initRecy, so onCheckedChanged can only fill it after doBusiness has run.
     */
    private CommonAdapter<MrtmBean.DataBean.DataChildBean> adapter;
    /**
     * Replaced by a category's list on each check change; item clicks index into it, so it must
     * hold the list last passed to the adapter.
     */
    List<MrtmBean.DataBean.DataChildBean> childBeanList=new ArrayList<>();
    /**
     * Whole response, kept so item clicks can read the response-level discount id.
     */
    private MrtmBean bean;
    /**
     * Category list from the response, indexed 0 to 3 by the radio buttons; null until the first
     * response arrives.
     */
    private List<MrtmBean.DataBean> beanlist;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_special_sale;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("每日特卖");
        initRecy();
        // Registered after initRecy so that adapter already exists whenever onCheckedChanged runs.
        rg_mrtm.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //创建网络请求
        Log.i("每日特卖", ConstantUrl.baseUrl+"mindex/action_index.php?m=category&api_val=daysale");
        // Runs on every resume, so coming back to the screen reloads the categories. The tag links
        // the request to this activity.
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl+"mindex/action_index.php?m=category&api_val=daysale")
                .tag(this)
                .build()
                .execute(new GenericsCallback<MrtmBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(MrtmBean response, int id) {
                        bean=response;
                        beanlist = response.getData();
                        // Checking rb1 fires onCheckedChanged, which loads category 0 into the
                        // adapter.
                        // If rb1 is already checked, RadioGroup reports no change, so category 0
                        // is loaded directly.
                        if (rb1.isChecked()) {
                            onCheckedChanged(rg_mrtm, R.id.rb_mrtm_lqxt);
                        } else {
                            rb1.setChecked(true);
                        }

                    }
                });
    }

    private void initRecy() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Rows use the commn_item layout and the application context.
        adapter = new CommonAdapter<MrtmBean.DataBean.DataChildBean>
                (MyApp.context, R.layout.commn_item, childBeanList) {
            @Override
            protected void convert(ViewHolder holder, MrtmBean.DataBean.DataChildBean dataBean, int position) {
                Glide.with(MyApp.context).load(dataBean.getImg_url()).into((ImageView) holder.getView(R.id.iv_category));
                holder.setText(R.id.tv_catagroy_name,dataBean.getGoods_name());
                TextView tv_price = (TextView) holder.getView(R.id.tv_category_pice);
                // The price is wrapped in a big tag, so a seal price of 99 renders as a
                // normal-size ¥ followed by a larger 99.
                tv_price.setText(Html.fromHtml("¥<big>" + dataBean.getSeal_price() + "</big>"));
                holder.setText(R.id.tv_maker_price,"官网价"+dataBean.getSeal_price());

                TextView sales= (TextView) holder.getView(R.id.tv_saleas);
                // The sales line is always hidden in this list.
                sales.setVisibility(View.GONE);
            }
        };
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the category currently shown, because childBeanList was the
                // list last handed to the adapter.
                MrtmBean.DataBean.DataChildBean dataBean = childBeanList.get(position);
                Intent intent = new Intent(SpecialSaleActivity.this, GodsXqActivity.class);
                intent.putExtra("godsId", dataBean.getId());
                intent.putExtra("type", "0");
                // Each item must have at least one pro_data entry; the first entry supplies both
                // the discount product id and the activity id.
                intent.putExtra("discount_pro_id",dataBean.getPro_data().get(0).getId());
                intent.putExtra("activityId",dataBean.getPro_data().get(0).getDis_p_id());
                // discount_id comes from the response as a whole, so every item in it passes the
                // same value.
                intent.putExtra("discount_id",bean.getDiscount_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
            onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the four buttons to indices 0 through 3 of beanlist. It therefore requires a loaded
        // response with at least four categories. Before a response has loaded, a tap does nothing.
        if (beanlist == null) {
            return;
        }
        switch (checkedId){
            case R.id.rb_mrtm_lqxt:
                childBeanList=beanlist.get(0).getData_child();
                break;
            case R.id.rb_mrtm_diy:
                childBeanList=beanlist.get(1).getData_child();
                break;
            case R.id.rb_mrtm_scxt:
                childBeanList=beanlist.get(2).getData_child();
                break;
            case R.id.rb_mrtm_rhxt:
                childBeanList=beanlist.get(3).getData_child();
                break;
            // An unmatched id leaves childBeanList as it was, so the adapter is given the current
            // list again.
            default:
                break;
        }
        // Runs for every handled change, passing true along with the newly chosen category's list.
        adapter.add(childBeanList,true);
    }
}
