/*
 * Shows one points-mall goods and lets the user trade points for it. initParms reads the goods id
 * before doBusiness wires the title bar and the exchange button and calls getData. getData's
 * callback fills the goods and person fields, and exchange reads both, so a tap before a usable
 * detail answer arrives does nothing. exchange checks the login, then the loaded goods, then the
 * points, and only then sends the request. On success it replaces this screen with the exchange
 * records.
 */
package com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import okhttp3.Call;

/**
 * A points goods ("goodsId" from the points mall): picture, title, points needed, stock and
 * description, with the user's points; exchanging it asks the server, which answers status "1"
 * when done (the exchange records open) or a message (shown). With fewer points than needed, no
 * request is sent.
 */
public class JfscXqActivity extends MyBaseAcitivity {

    /**
     * Sent as "id" with both the detail request and the exchange request; it is null when the
     * extra is absent.
     */
    private String goodsId;
    /**
     * First entry of the detail answer. It stays null until a usable answer arrives, and exchange
     * returns early while it is null.
     */
    private BaseDataListBean.DataBean goods;
    /** The user's points, from the detail answer. */
    private String person;

    @Override
    public void initParms(Bundle parms) {
        // initParms runs before doBusiness, so the id is already set when getData builds its
        // request.
        goodsId = getIntent().getStringExtra("goodsId");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_jfsc_xq;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText("商品详情");
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_jfsc_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange();
            }
        });
        getData();
    }

    /**
     * Fetches the goods detail for this user. Network errors are ignored and leave the screen as
     * laid out.
     */
    private void getData() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "goods/integralgoods.php?m=jfgoods_details")
                .addParams("id", goodsId)
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        // The fields and views are filled only for status "1" with at least one
                        // entry; for example, status "1" with an empty list is skipped just like a
                        // failed status.
                        if ("1".equals(response.getStatus()) && response.getData() != null && response.getData().size() > 0) {
                            goods = response.getData().get(0);
                            person = response.getPerson();
                            String url = goods.getPic();
                            // The picture is loaded only for a non-empty url, and a failed load
                            // falls back to bucket_no_picture.
                            if (url != null && !"".equals(url)) {
                                Glide.with(MyApp.context).load(url).error(R.drawable.bucket_no_picture)
                                        .into((ImageView) findViewById(R.id.iv_jfsc_xq));
                            }
                            ((TextView) findViewById(R.id.tv_jfsc_xq_title)).setText(goods.getTitle());
                            ((TextView) findViewById(R.id.tv_jfsc_xq_point)).setText("所需积分: " + goods.getPoint());
                            ((TextView) findViewById(R.id.tv_jfsc_xq_stock)).setText("剩余库存: " + goods.getStock_headquarters());
                            ((TextView) findViewById(R.id.tv_jfsc_xq_my_point)).setText("我的积分: " + (TextUtils.isEmpty(person) ? "0" : person));
                            // The description is HTML and is rendered through Html.fromHtml; a
                            // null description shows as empty text.
                            String describe = goods.getDescribe();
                            ((TextView) findViewById(R.id.tv_jfsc_xq_describe)).setText(describe == null ? "" : Html.fromHtml(describe));
                        }
                    }
                });
        // Logs the request path that the HTTP library last recorded in GetRequest.Path.
        Log.i("积分商品详情", GetRequest.Path);
    }

    /**
     * The checks run in a fixed order: no user id opens login, goods not yet loaded does nothing,
     * too few points shows 积分不足, and only after all three is the exchange request sent.
     */
    private void exchange() {
        if (SPUtils.getUserID() == null) {
            startActivity(new Intent(this, LoginActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            return;
        }
        if (goods == null) {
            return;
        }
        // Points arrive as text; an empty or missing total counts as 0.
        double mine = TextUtils.isEmpty(person) ? 0 : Double.parseDouble(person);
        // Both sides are parsed as numbers. For example, person "80" against point "100" gives 80
        // < 100, so the toast shows and no request goes out.
        if (mine < Double.parseDouble(goods.getPoint())) {
            ToastUtils.showShortToast(MyApp.context, "积分不足");
            return;
        }
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "goods/integralgoods.php?m=exchange")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("id", goodsId)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // The server's message is shown for every answer, whether or not the
                        // exchange succeeded.
                        ToastUtils.showShortToast(MyApp.context, response.getMsg());
                        // On status "1" the records screen opens and this screen finishes, so back
                        // does not return to the goods that was just exchanged.
                        if ("1".equals(response.getStatus())) {
                            startActivity(JfConversionHistoryActivity.class);
                            finish();
                        }
                    }
                });
        Log.i("积分兑换", GetRequest.Path);
    }
}
