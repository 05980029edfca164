/*
 * Lets the user pick which items of one order to refund before moving to the next refund step.
 * doBusiness builds the list adapter first, then requests the order's items using the order id
 * from the Intent. A status-1 reply replaces beanList and sets type. Each item's checkbox writes
 * into its bean and keeps the select-all box in step, while all_refund flips every bean at once
 * and redraws. next() reads the checked beans through getCheckList, enforces the whole-order rule
 * when type is 0, and sends them on to InitiateRefund2Activity.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发起退款1
 * 选择需要退款的商品
 * type=0 时只能整单退款（本单使用了优惠券）
 */

public class InitiateRefundActivity extends MyBaseAcitivity {
    /**
     * Shared selection state: the adapter's click handlers, getCheckList and all_refund all read
     * the isCheck flags on these beans. A successful reply swaps in the server's list.
     */
    private List<InitiateRfundEntranceBean.DataBean> beanList = new ArrayList<>();
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_initiate_refund)
    RecyclerView recyclerView;
    private CommonAdapter<InitiateRfundEntranceBean.DataBean> adapter;
    @BindView(R.id.cb_all_initiate_refund)
    CheckBox cbAll;
    /**
     * Set in doBusiness and reset in onDestroy, so it points at this screen only while it exists.
     */
    public static InitiateRefundActivity instance = null;
    private String aid;
    /**
     * Stays at the int default 0 until a status-1 reply sets it, so without a reply next() still
     * applies the whole-order rule.
     */
    private int type;//类型

    @Override
    public void initParms(Bundle parms) {
        // Order id, later sent as the order_id query parameter.
        aid = getIntent().getStringExtra("aid");
        Log.i("接收的id",aid);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_initiate_refund;
    }

    @Override
    public void doBusiness(Context mContext) {
        instance = this;
        tv_title.setText("发起退款");
        // The adapter must exist before getData runs, because onResponse hands the new list to
        // adapter.add.
        initRecy();
        getData();
    }


    private void getData() {
        Log.i("整单退款",ConstantUrl.baseUrl +"orders/orders.php?m=type_tk_list&order_id=" + aid + "&source=Android");
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=type_tk_list")
                .tag(this)
                .addParams("order_id", aid)
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<InitiateRfundEntranceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("退款走错误", e.toString());
                    }

                    @Override
                    public void onResponse(InitiateRfundEntranceBean response, int id) {
                        // Any other status, or an error, leaves the empty list and type 0 in
                        // place.
                        if (response.getStatus() == 1) {
                            type = response.getType();
                            // The field is replaced rather than filled, so getCheckList and
                            // all_refund see the same list that is given to the adapter.
                            beanList = response.getData();
                            adapter.add(beanList, true);
                        }

                    }
                });
    }

    private void initRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new CommonAdapter<InitiateRfundEntranceBean.DataBean>(MyApp.context, R.layout.commn_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, final InitiateRfundEntranceBean.DataBean childDataBean, int position) {
                ImageView iv = holder.getView(R.id.iv_category);
                Glide.with(MyApp.context).load(childDataBean.getImg_url()).into(iv);
                holder.getView(R.id.tv_saleas).setVisibility(View.GONE);
                holder.setText(R.id.tv_catagroy_name, childDataBean.getProduct_title());
                holder.setText(R.id.tv_category_pice, "￥" + childDataBean.getReal_price());
                holder.setText(R.id.tv_goods_count, "X" + childDataBean.getQuantity());
                final CheckBox checkBox = holder.getView(R.id.cb_refund);
                checkBox.setVisibility(View.VISIBLE);
                // Rows are reused, so the box is reset from the bean on every bind, before the
                // listener is attached.
                checkBox.setChecked(childDataBean.isCheck());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box has already toggled when onClick runs, so its state is copied
                        // into the bean. The select-all box is then checked only when every item
                        // is checked. Example: with 3 items and 2 checked, checking the third
                        // makes getCheckList().size() 3, which is not below 3, so cbAll is
                        // checked.
                        childDataBean.setCheck(((CheckBox) v).isChecked());
                        if (childDataBean.isCheck()) {
                            if (getCheckList().size() < beanList.size()) {
                                cbAll.setChecked(false);
                            } else {
                                cbAll.setChecked(true);
                            }
                        } else {
                            cbAll.setChecked(false);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    /***
     * 下一步发起退款2
     */
    @OnClick(R.id.tv_initiate_refund_next)
    public void next() {
        // Checks run in this order: nothing selected, then the coupon rule, then the hand-off.
        if (getCheckList().size() == 0) {
            ToastUtils.showShortToast(MyApp.context, "您还没有选择要退款的商品");
        } else if (type == 0 && !cbAll.isChecked()) {
            ToastUtils.showShortToast(MyApp.context, "本单使用了优惠券，只能整单退款!");
        } else {
            Intent intent = new Intent(this, InitiateRefund2Activity.class);
            // getCheckList returns an ArrayList, so the cast picks the Serializable form of
            // putExtra.
            intent.putExtra("list", (Serializable) getCheckList());
            startActivity(intent);
        }
    }

    /***
     * 全选，全退款
     */

    @OnClick(R.id.cb_all_initiate_refund)
    public void all_refund() {
        // Acts as a toggle by counting rather than by reading the box's own state. If any item is
        // unchecked, all are checked; otherwise all are cleared. Example: 3 items with 1 checked
        // gives 1 < 3, so all three become checked. An empty list takes the clearing branch, since
        // 0 < 0 is false.
        if (getCheckList().size() < beanList.size()) {
            for (int i = 0; i < beanList.size(); i++) {
                InitiateRfundEntranceBean.DataBean bean = beanList.get(i);
                bean.setCheck(true);
            }
            // The box is set explicitly so it matches the decision made above, whatever state the
            // click toggled it to.
            cbAll.setChecked(true);
            ToastUtils.showMomentToast(this, MyApp.context, "已全选");
        } else {
            for (int i = 0; i < beanList.size(); i++) {
                InitiateRfundEntranceBean.DataBean bean = beanList.get(i);
                bean.setCheck(false);//取消全选
            }
            cbAll.setChecked(false);
            ToastUtils.showMomentToast(this, MyApp.context, "已取消");
        }
        // Needed because convert reads each bean's flag; without it the visible boxes keep their
        // old state.
        adapter.notifyDataSetChanged();
    }

    /***
     * 获取被选中的商品
     */

    public List<InitiateRfundEntranceBean.DataBean> getCheckList() {
        // Builds a new list on each call, in list order, and returns it empty when nothing is
        // checked.
        List<InitiateRfundEntranceBean.DataBean> isCheckList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            InitiateRfundEntranceBean.DataBean bean = beanList.get(i);
            if (bean.isCheck()) {
                isCheckList.add(bean);
            }
        }
        return isCheckList;
    }

   @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the static field does not keep holding the finished activity.
        instance = null;
    }
}
