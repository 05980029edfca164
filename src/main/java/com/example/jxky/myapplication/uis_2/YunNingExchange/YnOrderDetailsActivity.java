/*
 * Shows one YunNing item and places a single-unit order for it. initParms copies the four extras,
 * and doBusiness sets up the views and the submit button, then calls getGoods. getGoods fills the
 * name, price and picture from the first child of the detail answer. submit does not wait for that
 * answer, so an order can be sent before the item is shown. A successful order opens the order
 * list and closes this screen.
 */
package com.example.jxky.myapplication.uis_2.YunNingExchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.LookOrderctivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.GodsXqHeaderBena;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import okhttp3.Call;

/**
 * The exchange order of one YunNing item ("pro_id", "is_point_product"), placed for "user_id":
 * the item's own user, or the shop named "shop_name" when the order is made on its behalf.
 */
public class YnOrderDetailsActivity extends MyBaseAcitivity {

    private String pro_id;
    private String is_point_product;
    /**
     * Sent as "user_id" with the detail request and as "userid" with the order request.
     */
    private String user_id;
    private String shop_name;
    private ImageView iv_goods;
    private TextView tv_name, tv_price;

    @Override
    public void initParms(Bundle parms) {
        Intent data = getIntent();
        pro_id = data.getStringExtra("pro_id");
        is_point_product = data.getStringExtra("is_point_product");
        user_id = data.getStringExtra("user_id");
        shop_name = data.getStringExtra("shop_name");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_yn_order_details;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText("订单详情");
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_goods = (ImageView) findViewById(R.id.iv_yn_goods);
        tv_name = (TextView) findViewById(R.id.tv_yn_goods_name);
        tv_price = (TextView) findViewById(R.id.tv_yn_goods_price);
        TextView tv_shop = (TextView) findViewById(R.id.tv_yn_shop);
        // only an order on a shop's behalf names the shop
        if (shop_name != null) {
            // With a shop name the row shows it, for example 代下单门店：A for shop "A". Without one the
            // row is removed from the layout rather than left empty.
            tv_shop.setText("代下单门店：" + shop_name);
        } else {
            tv_shop.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_yn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        getGoods();
    }

    private void getGoods() {
        // The id and the user are appended to the url as text, so a null extra becomes the literal
        // text "null" in the query.
        OkHttpUtils.get().tag(this).url(ConstantUrl.baseUrl + "ios/ios_detaills.php?m=lists&id=" + pro_id + "&user_id=" + user_id)
                .build().execute(new GenericsCallback<GodsXqHeaderBena>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only request or parse failures show this toast; an answer with no children
                // leaves the placeholders without any message.
                ToastUtils.showShortToast(MyApp.context, "加载失败");
            }

            @Override
            public void onResponse(GodsXqHeaderBena response, int id) {
                if (response.getData() != null && response.getData().getChildren() != null
                        && !response.getData().getChildren().isEmpty()) {
                    // Only the first child is shown; for example, with three children only the
                    // first one's title, price and picture appear.
                    GodsXqHeaderBena.DataBean.ChildrenBean goods = response.getData().getChildren().get(0);
                    tv_name.setText(goods.getTitle());
                    tv_price.setText("价值:" + goods.getSeal_price());
                    Glide.with(MyApp.context).load(goods.getPic()).into(iv_goods);
                }
            }
        });
        Log.i("攸宁商品", GetRequest.Path);
    }

    private void submit() {
        // Every order is for one unit and is tagged with pay_device "Android"; the point flag is
        // passed on exactly as it was received.
        OkHttpUtils.get().tag(this).url(ConstantUrl.baseUrl + "orders/orders.php?m=order_add")
                .addParams("userid", user_id)
                .addParams("goods_id", pro_id)
                .addParams("number", "1")
                .addParams("is_point_product", is_point_product)
                .addParams("pay_device", "Android")
                .build().execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(MyApp.context, "下单失败");
            }

            @Override
            public void onResponse(BaseStringBean response, int id) {
                // Status "1" counts as placed. Any other status shows the server's message and
                // keeps this screen open for another try.
                if ("1".equals(response.getStatus())) {
                    Intent intent = new Intent(YnOrderDetailsActivity.this, LookOrderctivity.class);
                    // The order list screen receives index 0.
                    intent.putExtra("index", 0);
                    startActivity(intent);
                    // Finishing here means back from the order list does not return to this order
                    // form.
                    finish();
                } else {
                    ToastUtils.showShortToast(MyApp.context, response.getMsg());
                }
            }
        });
        Log.i("攸宁下单", GetRequest.Path);
    }
}
