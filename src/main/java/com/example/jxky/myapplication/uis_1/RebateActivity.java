/*
 * Sets up the activity_rebate screen's action bar: it hides the title, the right-hand text and the
 * right-hand image, and turns the back text into a "活动规则" label that closes the screen when
 * tapped.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;

public class RebateActivity extends MyBaseAcitivity{

    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvLeft;
    private ImageView imgBack;

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns null; this screen's layout comes only from bindLayout.
     */
    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_rebate;
    }
    /**
     * Must run after the layout is set, because every findViewById here assumes the ids exist, and
     * a missing one would throw on the visibility calls.
     */
    private void initView(){
        tvTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        tvRight = (TextView) findViewById(R.id.tv_actionbar_right);
        tvLeft = (TextView) findViewById(R.id.tv_actionbar_back);
        // Despite its name, this is the right-hand action-bar image, and it is hidden.
        imgBack = (ImageView) findViewById(R.id.iv_actionbar_right);

        imgBack.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tvLeft.setText("活动规则");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity is the only action here; the label text does not change
                // this.
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        initView();
    }

}
