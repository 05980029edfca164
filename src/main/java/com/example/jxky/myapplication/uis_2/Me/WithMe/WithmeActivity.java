/*
 * Shows the About screen with the installed version. ButterKnife fills the two annotated fields
 * before doBusiness sets their text, and the bound back arrow calls bcak to close the screen.
 */
package com.example.jxky.myapplication.uis_2.Me.WithMe;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;

/**
 * 关于我们: the app's version.
 */
public class WithmeActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_version_name)
    TextView tv_vn;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_withme;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("关于我们");
        // The version name gets a leading "V"; for example, a version name "1.2" shows as "V1.2".
        tv_vn.setText("V" + DeviceUtil.getVersionName(this));
    }

    @OnClick(R.id.tv_actionbar_back)
    public void bcak() {
        onBackPressed();
    }
}
