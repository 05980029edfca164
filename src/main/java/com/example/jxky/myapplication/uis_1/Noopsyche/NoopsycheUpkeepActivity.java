/*
 * Collects the inputs for a maintenance assessment: a car picked through CarMangerActivity, the
 * last upkeep date from a date picker, and the driven mileage typed into an EditText. doBusiness
 * sets the title, fills the picker and date text with today's date, and attaches the click
 * listeners. The chosen car returns through onActivityResult under request code 1000, which stores
 * its brand and model ids in fields. Clicking the evaluate view checks each input in turn and then
 * sends brand_id, model_id, km and yh_time as extras to NoopsycheRecommendProductActivity.
 */
package com.example.jxky.myapplication.uis_1.Noopsyche;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_2.CarPackage.CarMangerActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.CustomView.CustomDatePickers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NoopsycheUpkeepActivity extends com.example.jxky.myapplication.MyBaseAcitivity implements View.OnClickListener {

    /**
     * Holds the mileage text, copied only when the keyboard's send action fires; the evaluate path
     * reads the field directly instead.
     */
    private String search;
    private CustomDatePickers customDatePicker;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" string of the current choice, handed back to the picker so it
     * reopens on the last picked date.
     */
    private String AppointmentTime;
    // 品牌id
    private String bran_id;
    // 车型id
    private String model_id;
    // 里程
    private String km;
    // 上次保养时间
    private String yh_time;

    /**
     * Car from the last successful result; its car_pp and car_cx values fill bran_id and model_id.
     */
    private BaseDataListBean.DataBean bean;

    @BindView(R.id.et_drive_km)
    EditText et_drive_km;
    @BindView(R.id.tv_evaluating)
    TextView tv_evaluating;
    @BindView(R.id.tv_last_upkeep_time2)
    TextView tv_last_upkeep_time;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    @BindView(R.id.tv_car_title)
    TextView tv_car_title;

    @BindView(R.id.iv_car_icon)
    ImageView iv_car_icon;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_noopsyche_upkeep;
    }
    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("智能养护");
        initTime();

        // Returning false leaves the action unconsumed, so the editor's default handling for the
        // key still runs.
        et_drive_km.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId== EditorInfo.IME_ACTION_SEND){
                    search = et_drive_km.getText().toString();
                }
                return false;
            }
        });

        tv_last_upkeep_time.setOnClickListener(this);
        tv_evaluating.setOnClickListener(this);
        tv_car_title.setOnClickListener(this);
    }



    /*
           时间选择器初始化
        */
    private void initTime() {
        //获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // The pattern puts one space between date and time, so split(" ")[0] keeps just the
        // yyyy-MM-dd part for display.
        AppointmentTime = sdf.format(new Date());
        tv_last_upkeep_time.setText(AppointmentTime.split(" ")[0]);

        // Picker range runs from 1970-01-01 to 2050-12-31; the handler keeps the full time string
        // for the next show() call, shows only its date part and sets the text color to #2e2e2e.
        customDatePicker = new CustomDatePickers(this, new CustomDatePickers.ResultHandler() {
            @Override
            public void handle(String time) {                 // 回调接口，获得选中的时间
                AppointmentTime = time;

                tv_last_upkeep_time.setText(time.split(" ")[0]);
                tv_last_upkeep_time.setTextColor(Color.parseColor("#2e2e2e"));
            }
        }, "1970-01-01 00:00:00", "2050-12-31 23:59:59");
        customDatePicker.showSpecificTime(false);          // 不显示时和分
        customDatePicker.setIsLoop(false);            // 不允许循环滚动
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // One Intent serves every branch; only the car and evaluate cases give it a target class.
        Intent intent = new Intent();
        switch (v.getId()){
            // 选择车型
            case R.id.tv_car_title:
                intent.setClass(this, CarMangerActivity.class);

                // Request code 1000 must match the check in onActivityResult, or the returned car
                // is ignored.
                startActivityForResult(intent,1000);

                break;
            // 上次保养时间
            case R.id.tv_last_upkeep_time2:
                customDatePicker.show(AppointmentTime);
                break;
            // 评估
            case R.id.tv_evaluating:
                // Checks run in order car, date, mileage, and the first empty one shows a toast
                // and stops; the date text already holds today's date from initTime, so that check
                // fails only if the text is emptied.
                if(TextUtils.isEmpty(tv_car_title.getText().toString())){
                    ToastUtils.showShortToast(this,"请选择车型");
                    return;
                }
                if(TextUtils.isEmpty(tv_last_upkeep_time.getText().toString())){
                    ToastUtils.showShortToast(this,"请选择上次养护时间");
                    return;
                }
                if(TextUtils.isEmpty(et_drive_km.getText().toString())){
                    ToastUtils.showShortToast(this,"请填写行驶里程");
                    return;
                }
                // Mileage and date are read at click time, while the brand and model ids come from
                // the last car result.
                km = et_drive_km.getText().toString();
                yh_time = tv_last_upkeep_time.getText().toString();


                intent.setClass(this,NoopsycheRecommendProductActivity.class);
                intent.putExtra("brand_id",bran_id);
                intent.putExtra("model_id",model_id);
                intent.putExtra("km",km);
                intent.putExtra("yh_time",yh_time);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a RESULT_OK reply to request 1000 is handled here; any other reply just goes to
        // super.
        if( requestCode == 1000 && resultCode == RESULT_OK){
            bean = (BaseDataListBean.DataBean)  data.getSerializableExtra("bean");
            // Title joins getQ() and getA() with no separator, and the icon turns visible only
            // once a car has come back, with Glide loading the getS() URL into it.
            String car_title = bean.getQ() + bean.getA();
            String imag_Url = bean.getS();
            bran_id = bean.getCar_pp();
            model_id = bean.getCar_cx();
            tv_car_title.setText(car_title);
            iv_car_icon.setVisibility(View.VISIBLE);
            Glide.with(this).load(imag_Url).into(iv_car_icon);

        }
        // super runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
