/*
 * Shows the flow layout screen and makes the view bound to tv show a short toast when tapped.
 * bindLayout supplies the layout id and bindView returns null, and doBusiness needs tv to be bound
 * before it runs.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

public class FollowActivity extends MyBaseAcitivity {

    @BindView(R.id.tv1)
    TextView tv;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_flowlayout;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The toast uses MyApp's context rather than this activity.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShortToast(MyApp.context,"程序员");
            }
        });



    }



}
