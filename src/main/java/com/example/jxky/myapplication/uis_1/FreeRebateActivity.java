/*
 * Shows a scrolling ticker of rebate red-packet winners under a trimmed action bar. doBusiness
 * first sets up the action bar, then starts an asynchronous HTTP request for the list. When the
 * response has non-null data, that list replaces lists, and initRecy inflates one row per entry
 * into the ViewFlipper. Errors are ignored, so after a failed request the flipper stays empty and
 * the back label is the only working control.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.Bean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FreeRebateActivity extends MyBaseAcitivity {


    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvTitle;
    private ImageView imgBack;
    /**
     * Replaced by the response's list rather than appended to.
     */
    private List<Bean.DataBean> lists=new ArrayList<>();
    ViewFlipper mViewFlipper;
     /**
      * Scratch fields that initRecy rewrites for each row, so after the loop they refer to the
      * last row added.
      */
     View childView;
     TextView adManay;
     TextView adName;
     TextView adPhone;
    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_free_rebate;
    }

    @Override
    public void doBusiness(Context mContext) {

        initView();
        getRecycDate();
    }

    //获取滚动数据
    public void getRecycDate() {

        // The call returns at once, and the rows appear later from the callback, after doBusiness
        // has finished.
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "user/back_redpocket.php?m=redpocket_lists&source=%E5%B0%8F%E7%A8%8B%E5%BA%8F&user_id=11821")
                .build()
                .execute(new GenericsCallback<Bean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(Bean response, int id) {

                        // A null data list leaves the ticker untouched, while an empty list
                        // reaches initRecy, whose loop then adds nothing.
                        if(response.getData()!=null){
                            //刷新滚动数据
                            lists=response.getData();
                            initRecy(lists);

                        }

                    }
                });

        Log.i("用户信息", GetRequest.Path);
    }



    /**
     * Rows are added to whatever the flipper already holds, because nothing here removes existing
     * children.
     */
    private void initRecy(List<Bean.DataBean> lists) {

        mViewFlipper= (ViewFlipper) findViewById(R.id.viewflipper);

        for (int i=0;i<lists.size();i++){
            childView= View.inflate(this, R.layout.item_viewflipper,null);
            adManay= (TextView) childView.findViewById(R.id.tv_size);
            adName= (TextView) childView.findViewById(R.id.tv_name);
            adPhone= (TextView) childView.findViewById(R.id.tv_phone);
            // Each value is wrapped in font tags and parsed with Html.fromHtml: the user name is
            // white, and the shop name (in book-title marks) and the amount get the second colour
            // between white labels.
            adPhone.setText(Html.fromHtml("<font color='#FFFFFF'>" + lists.get(i).getUser_name()+ "</font>"));
            adName.setText(Html.fromHtml("<font color='#FFFFFF'>在:</font><font color='#FFEB51'>" +"《"+ lists.get(i).getShop_name()+"》"+ "</font>"));
            adManay.setText(Html.fromHtml("<font color='#FFFFFF'>获得</font><font color='#FFEB51'>" +lists.get(i).getAmount_redpocket()+ "</font><font color='#FFFFFF'>元返利红包</font>"));


            mViewFlipper.addView(childView);

        }




    }

    //初始化Actionbar
    private void initView() {
        // Of the four action-bar views, the right image, right text and title are hidden, and the
        // back text becomes the screen's label and closes the activity when tapped.
        tvTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        tvRight = (TextView) findViewById(R.id.tv_actionbar_right);
        tvLeft = (TextView) findViewById(R.id.tv_actionbar_back);
        imgBack = (ImageView) findViewById(R.id.iv_actionbar_right);


        //隐藏掉不用的控件
        imgBack.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tvLeft.setText("抢免单红包");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FreeRebateActivity.this.finish();
            }
        });






    }


}
