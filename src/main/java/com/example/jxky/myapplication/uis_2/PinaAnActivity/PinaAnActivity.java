/*
 * Shows a page of goods grouped into zones, with one tab per zone above a two-column grid.
 * doBusiness starts an asynchronous fetch of the zones and then builds the grid adapter. When the
 * response arrives, initRg adds one radio tab per zone, and checking a tab stores its index and
 * puts that zone's goods into the adapter. Tapping a cell opens the goods detail screen. Tapping
 * the cell's image button first fetches the goods' spec children and then opens the order page for
 * one child. The fields index and beanList are shared by the tab listener, the adapter's convert
 * and both click paths.
 */
package com.example.jxky.myapplication.uis_2.PinaAnActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.SpaceItemDecoration;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.PopWindow.XqPooWindwow;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.jxky.myapplication.uis_1.OrderDetails.PtOrderDetailsActivity;
import com.example.mylibrary.HttpClient.Bean.GodsXqHeaderBena;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.DpPXUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * description：平安活动
 */
public class PinaAnActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    @BindView(R.id.recy_pingan)
    RecyclerView recyclerView;

    @BindView(R.id.rg_pingan)
    RadioGroup rg;

    /**
     * Created once in initRecy over the list that beanList referred to at that moment; later zone
     * switches reach it through add, not through a new adapter.
     */
    private CommonAdapter<PingAnBean.DataBeanX.ZoneBean.DataBean> adapter;
    /**
     * Goods of the selected zone; reassigned on each tab switch, and the click handlers read this
     * field, so a position is looked up in the zone now shown.
     */
    private List<PingAnBean.DataBeanX.ZoneBean.DataBean> beanList = new ArrayList<>();
    private XqPooWindwow xpw;
    private ImageView tvGodsCostPrice;
    /**
     * Hold the latest spec response from goPtOrderDetails(int); they are read only inside that
     * response handler.
     */
    private GodsXqHeaderBena.DataBean headerBean;
    private List<GodsXqHeaderBena.DataBean.ChildrenBean> childrenBeanList = new ArrayList<>();
    private String goodsId;
    /**
     * Position of the checked tab, equal to its view id; convert uses it to style the discount
     * label, red coupon text for 0 and 1 and an empty white label for 2.
     */
    private int index;
    private ImageView recyImg;
    private ImageView ivTitleImg;

    @Override
    public void initParms(Bundle parms) {

    }


    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pina_an;
    }

    @Override
    public void doBusiness(Context mContext) {

        //设置标题
        tv_title.setText("平安活动");

        // The request is asynchronous: its callback builds the tabs, and their listener calls
        // adapter, which initRecy creates right after this call returns.
        getData();

        initRecy();

    }

    private void initRecy() {
        // Two columns; the decoration gets spacing 10 and the same span count 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(10, 2));
        adapter = new CommonAdapter<PingAnBean.DataBeanX.ZoneBean.DataBean>(this, R.layout.gridview_pinan_item, beanList) {

            @Override
            protected void convert(ViewHolder holder, PingAnBean.DataBeanX.ZoneBean.DataBean zoneBean, int position) {
                // 176 dp converted to pixels, so Glide loads a square image of that size on any
                // screen density.
                int wh = DpPXUtil.dip2px(mContext, 176);
                Glide.with(mContext).load(zoneBean.getImg_url()).override(wh, wh).into((ImageView) holder.getView(R.id.iv_history_goods));
                holder.setText(R.id.tv_history_goods_name, zoneBean.getTitle());
                holder.setText(R.id.tv_history_goods_pice, "¥" + zoneBean.getSeal_price());
                TextView tv_yh = holder.getView(R.id.tv_history_goods_sales);
                tv_yh.setTextColor(Color.WHITE);
                tv_yh.setGravity(Gravity.CENTER);
                // The style depends on the zone, not the item, so every cell of one zone looks
                // alike; an index above 2 matches no branch and leaves the label as it was.
                if (index == 0) {
                    tv_yh.setBackgroundColor(Color.RED);
                    tv_yh.setText("用券" + zoneBean.getDisc() + "折");
                } else if (index == 1) {
                    tv_yh.setBackgroundColor(Color.RED);
                    tv_yh.setText("用券" + zoneBean.getDisc() + "折");
                } else if (index == 2) {
                    tv_yh.setBackgroundColor(Color.WHITE);
                    tv_yh.setText("");
                }
                // The field is overwritten on every bind; the listener below captures this bind's
                // position instead.
                tvGodsCostPrice = (ImageView) holder.getView(R.id.tv_gods_cost_price);
                tvGodsCostPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goPtOrderDetails(position);
                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads the field beanList, so position maps into the zone currently shown; the
                // detail screen gets hcz "1" and type "0" with the goods id.
                String goodsId = beanList.get(position).getGoods_id();
                Intent intent = new Intent(PinaAnActivity.this, GodsXqActivity.class);
                intent.putExtra("hcz","1");
                intent.putExtra("godsId",goodsId);
                intent.putExtra("type","0");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Looked up with findViewById rather than a binding; tapping it opens PinaAnHDActivity.
        recyImg = (ImageView) findViewById(R.id.recy_img);
        recyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PinaAnActivity.this, PinaAnHDActivity.class);
                startActivity(intent);
            }
        });
        ivTitleImg = (ImageView) findViewById(R.id.iv_title1);
        ivTitleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PinaAnActivity.this, PianHaoCheZhuActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // onError does nothing, so a failed request leaves no tabs and an empty grid.
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "goods/action_goods.php?m=act_zone").build().execute(new GenericsCallback<PingAnBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(PingAnBean response, int id) {
                // Expects the response to carry data with a zone list; each zone becomes one tab.
                final List<PingAnBean.DataBeanX.ZoneBean> zoneBeanList = response.getData().getZone();
                initRg(zoneBeanList);

            }
        });
    }

    private void initRg(final List<PingAnBean.DataBeanX.ZoneBean> zoneBeanList) {
        // Width 0 with weight 1 splits the group's width evenly among the tabs; this one params
        // object, with 15 dp converted to pixels on each side, is shared by all buttons.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams
                (0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        int margins = DpPXUtil.dip2px(this,15);
        lp.setMargins(margins,0,margins,0);
        for (int i = 0; i < zoneBeanList.size(); i++) {
            PingAnBean.DataBeanX.ZoneBean zoneBean = zoneBeanList.get(i);
            RadioButton rb = new RadioButton(PinaAnActivity.this);
            rb.setText(zoneBean.getActivity_name());
            rb.setTextColor(getResources().getColorStateList(R.color.cleaning_car_selector));
            // The id is the zone's list position, which the listener turns back into an index.
            // Example: the third tab gets id 2, so checking it loads zoneBeanList.get(2) and
            // convert blanks the discount labels.
            rb.setId(i);
            // Null removes the radio circle, leaving the background drawable to show the checked
            // state.
            rb.setButtonDrawable(null);
            rb.setBackground(getDrawable(R.drawable.check_zhekou_style));
            rb.setGravity(Gravity.CENTER);
            rb.setLayoutParams(lp);
            //给单选按钮添加监听事件
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        index = buttonView.getId();
                        // The field is replaced before the list goes to the adapter, so the click
                        // handlers see the new zone.
                        beanList = zoneBeanList.get(index).getData();
                        adapter.add(beanList, true);
                    }
                }
            });
            //设置默认的选中按钮
            if (i == 0) {
                // Checking the button before it joins the group still fires the listener, since
                // the state changes from false, so the first zone's goods load as soon as the tabs
                // are built.
                rb.setChecked(true);
            }
            rg.addView(rb);
        }
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    //查询商品规格后进入下单页
    private void goPtOrderDetails(int position) {
        String godsId = beanList.get(position).getGoods_id();
        // Spec lookup for the tapped goods, sent with the stored user id; the request is tagged
        // with this activity.
        String Url = ConstantUrl.baseUrl + "ios/ios_detaills.php?m=lists&id=" + godsId + "&user_id=" + SPUtils.getUserID();
        OkHttpUtils.get().tag(this).url(Url).build().execute(new GenericsCallback<GodsXqHeaderBena>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(GodsXqHeaderBena response, int id) {
                headerBean = response.getData();
                if (headerBean.getChildren() != null && !headerBean.getChildren().isEmpty()) {
                    childrenBeanList = headerBean.getChildren();
                    // With exactly two children the second one is ordered; for any other size the
                    // first is used. An empty children list orders nothing.
                    if (childrenBeanList.size() == 2) {
                        GodsXqHeaderBena.DataBean.ChildrenBean xBean = childrenBeanList.get(1);
                        String godsID = xBean.getId();
                        goPtOrderDetails(godsID);
                    } else {
                        GodsXqHeaderBena.DataBean.ChildrenBean xBean = childrenBeanList.get(0);
                        String godsID = xBean.getId();
                        goPtOrderDetails(godsID);
                    }
                }
            }
        });
    }

    private void goPtOrderDetails(String id) {
        // Every order started here carries the same fixed extras; only pro_id changes, taking the
        // id of the chosen spec child.
        Intent intent = new Intent(this, PtOrderDetailsActivity.class);
        intent.putExtra("hcz","1");

        /***
         * 商家ID,默认传12
         */
        intent.putExtra("shopid", "12");

        intent.putExtra("car_id", "-1");

        intent.putExtra("num", "1");

        //商品ID
        intent.putExtra("pro_id", id);
        intent.putExtra("iscar", "1");

        intent.putExtra("discounts", "");

        intent.putExtra("activityId", "");

        startActivity(intent);
    }
}
