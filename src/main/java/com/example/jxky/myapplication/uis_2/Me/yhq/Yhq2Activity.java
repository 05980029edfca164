/*
 * Lists the coupons the server says apply to one purchase and returns the one the user picks.
 * initParms copies the product, quantity, discount, car and activity extras from the launching
 * intent. onResume calls Refresh, which sends those values with the user ID as query parameters
 * and fills the adapter. When nothing comes back, a dialog shows the server's message and leaves
 * the screen. Tapping a usable row returns it as the "bean" extra with RESULT_OK and finishes, so
 * only a caller that started this activity for a result receives it.
 */
package com.example.jxky.myapplication.uis_2.Me.yhq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Yhq2Activity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_yhp)
    RecyclerView recyclerview;
    /**
     * Starts empty and is replaced by the server list in onResponse; onItemClick reads positions
     * from whatever list this field holds at that moment.
     */
    private List<BaseDataBean.DataBean> beanlist = new ArrayList<>();
    private CommonAdapter<BaseDataBean.DataBean> adapter;
    private String pro_id;
    private String num;
    private String discounts;
    private String iscar;
    private String carId;
    private String discounts_activityId;

    @Override
    public void initParms(Bundle parms) {
        Intent intent = getIntent();
        // getStringExtra leaves a field null when its extra is absent, and Refresh passes these
        // fields into the request as they are.
        pro_id = intent.getStringExtra("pro_id");
        num = intent.getStringExtra("num");
        // The "discounts" extra is sent as is_seck and "num" as number.
        discounts = intent.getStringExtra("discounts");
        discounts_activityId = intent.getStringExtra("disc_id");
        iscar=intent.getStringExtra("iscar");
        carId=intent.getStringExtra("car_id");

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_yhq2;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("我的优惠券");
        initRecy();
    }

    private void initRecy() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<BaseDataBean.DataBean>(MyApp.context, R.layout.yhq_item, beanlist) {

            @Override
            protected void convert(ViewHolder holder, BaseDataBean.DataBean dataBean, int position) {
                RelativeLayout parent = (RelativeLayout) holder.getView(R.id.rl_yhq_parent);
                // Availability "0" gets the used-style background; any other value, including
                // null, gets the normal one, matching the tap rule in onItemClick.
                if ("0".equals(dataBean.getAvai())) {
                    parent.setBackground(getResources().getDrawable(R.drawable.coupon_bg_tused));
                } else {
                    parent.setBackground(getResources().getDrawable(R.drawable.coupon_bg_notused));
                }
                // The already-used stamp is always hidden in this picker; availability is shown
                // only through the background.
                holder.getView(R.id.iv_already).setVisibility(View.INVISIBLE);
                holder.setText(R.id.tv_yhq_pcie, "¥" + dataBean.getTotal());
                holder.setText(R.id.tv_yhq_title, dataBean.getAct_explain());
                // Example: an amount of 100 yields the minimum-spend line 满100元可用.
                holder.setText(R.id.tv_yhq_title2, "满" + dataBean.getAmount() + "元可用");
                holder.setText(R.id.tv_yhq_title3, "有效期至:" + dataBean.getStart_time() + "－" + dataBean.getEnd_time());
            }
        };
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                BaseDataBean.DataBean bean = beanlist.get(position);
                // Rows with availability "0" only show a toast and keep the screen open; every
                // other row is handed back to the caller.
                if ("0".equals(bean.getAvai())) {
                    ToastUtils.showShortToast(MyApp.context, "不能使用");
                } else {


                    Intent intent = new Intent();
                    intent.putExtra("bean", bean);
                    // setResult has to run before finish for the caller to get the bean in
                    // onActivityResult.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running in onResume rather than doBusiness reloads the coupons each time the screen
        // returns to the front, for example after another activity closes.
        Refresh();
    }

    private void Refresh() {
        Log.i("查询商品优惠", ConstantUrl.baseUrl + "user/user_act.php?m=user_activity&pro_id=" + pro_id + "&number=" + num + "&userid=" + SPUtils.getUserID()+"&is_seck="+discounts+"&is_car="+iscar+"&car_id="+carId+"&disc_id="+discounts_activityId);
        // Sends the same seven parameters as the logged URL above; the log line itself plays no
        // part in the request.
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "user/user_act.php?m=user_activity")
                .addParams("pro_id", pro_id)
                .addParams("number", num)
                .addParams("userid", SPUtils.getUserID())
                .addParams("is_seck", discounts)
                .addParams("disc_id", discounts_activityId)
                .addParams("is_car", iscar)
                .addParams("car_id", carId)
                .build().execute(new GenericsCallback<BaseDataBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseDataBean response, int id) {

                // The adapter is refilled from the new list. With an empty list, the dialog below
                // tells the user why and offers only a way back.
                beanlist = response.getData();
                adapter.add(beanlist, true);
                if (beanlist.size() == 0) {
                    showMyDialog(response);
                }
            }


        });
    }

    /**
     * The title is the server's msg from the same response whose data list came back empty.
     */
    private void showMyDialog(BaseDataBean bean) {

        AlterDialogFragment dialogFragment = new AlterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", bean.getMsg());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "Guide");
        // Both buttons dismiss the dialog and then leave without calling setResult, so the caller
        // gets the default RESULT_CANCELED and no coupon.
        dialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void cancle() {
                dialogFragment.dismiss();
                onBackPressed();
            }

            @Override
            public void sure() {
                dialogFragment.dismiss();
                onBackPressed();

            }
        });

    }
    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }
}
