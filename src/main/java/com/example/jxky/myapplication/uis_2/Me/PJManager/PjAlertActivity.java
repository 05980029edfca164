/*
 * Shows a notifications screen: a fixed title and a vertical list whose rows come from a six-entry
 * string array, plus a back button that behaves like the system Back key.
 */
package com.example.jxky.myapplication.uis_2.Me.PJManager;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;

import java.util.Arrays;

public class PjAlertActivity extends MyBaseAcitivity {
    @BindView(R.id.recy_alert)
    RecyclerView recyclerView;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pj_alert;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("消息通知");
        initRecy();
    }

    private void initRecy() {
        String[] heights = {"aa", "aa", "aa", "aa", "aa", "aa"};
        // A RecyclerView lays out no items until it has a layout manager, so this vertical
        // LinearLayoutManager is set before the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each array entry becomes one row of pj_alert_item, so the list always shows six rows.
        CommonAdapter<String> adapter = new CommonAdapter<String>(this, R.layout.pj_alert_item, Arrays.asList(heights)) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * ButterKnife binds this to the action-bar back view, and it delegates to onBackPressed so a
     * tap matches the hardware Back key.
     */
    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
