/*
 * Shows three options, and when one is tapped it checks whether a user ID is stored before opening
 * that option's screen. Setup runs through the base-class hooks: bindLayout supplies the layout,
 * initParms ignores its bundle, and doBusiness sets the action-bar title and makes this activity
 * the click listener for the three text views. The back arrow is wired separately through the
 * @OnClick annotation. doBusiness dereferences the bound TextView fields, so the view binding must
 * fill them before it runs.
 */
package com.example.jxky.myapplication.uis_1.GroupCustomer;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.UpKeepCardActivity;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.SafenessJfActivity;
import com.example.jxky.myapplication.uis_2.YunNingExchange.YunNingActivity;

public class GroupCustomerActivity extends MyBaseAcitivity implements View.OnClickListener {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_dh_pa)
    TextView tv_dh_pa;
    @BindView(R.id.tv_dh_byk)
    TextView tv_dh_byk;
    @BindView(R.id.tv_dh_yn)
    TextView tv_dh_yn;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        // Returns no view object, so the layout is supplied only through the resource ID from
        // bindLayout.
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_group_customer;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("集团客户");
        // All three options share the one onClick below, which tells them apart by view ID.
        tv_dh_pa.setOnClickListener(this);
        tv_dh_byk.setOnClickListener(this);
        tv_dh_yn.setOnClickListener(this);
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Built before the switch but used only in the else branches; the login branches use their
        // own Intent instead.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tv_dh_pa :
                // A null user ID means no user is stored, so the login screen opens instead of the
                // chosen screen.
                if(SPUtils.getUserID() == null){
                    // The Intent is built from the application context, but this activity starts
                    // it so that the scene-transition options from this window can apply.
                    Intent i = new Intent(MyApp.context, LoginActivity.class);
                    startActivity(i, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                }else{
                    intent.setClass(this, SafenessJfActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_dh_byk :
                if(SPUtils.getUserID() == null){
                    Intent i = new Intent(MyApp.context, LoginActivity.class);
                    startActivity(i, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                }else{
                    intent.setClass(this, UpKeepCardActivity.class);
                    // This is the only branch that adds an extra: key "from" with the value
                    // "myService".
                    intent.putExtra("from", "myService");
                    startActivity(intent);
                }
                break;
            case R.id.tv_dh_yn :
                if(SPUtils.getUserID() == null){
                    Intent i = new Intent(MyApp.context, LoginActivity.class);
                    startActivity(i, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                }else{
                    intent.setClass(this, YunNingActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
