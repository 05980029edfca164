package com.example.jxky.myapplication.uis_1.OrderDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;

/**
 * Order screen of a promotion's goods, opened from the goods detail's spec pop-up in "double"
 * mode with the picked spec ("pro_id") and its activity ("activityId").
 */
public class zpOrderDetailsActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    private String pro_id;//规格id
    private String activityId;//活动id

    @Override
    public void initParms(Bundle parms) {
        // Either field is null when the opener did not set that extra.
        pro_id = getIntent().getStringExtra("pro_id");
        activityId = getIntent().getStringExtra("activityId");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_zp_order_details;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("确认订单");
    }

    /**
     * The click is wired in zpOrderDetailsActivity_ViewBinding through a debounced listener.
     */
    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }
}
