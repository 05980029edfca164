/*
 * Edits a saved car's displacement, year and trim through a chain of picker screens, then posts
 * the whole car back. initParms copies brand, series, displacement and year from the passed row
 * into a separate working bean, and keeps the trim id apart in pzId. doBusiness fills the views
 * from the row's own display fields. Each picker result updates the bean or pzId and clears the
 * steps after it, so after an earlier step changes, the later rows must be picked again in order.
 * save sends the bean, pzId and the row's id, and the screen closes only when the reply's status
 * is "1".
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.BaseDataClass;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import okhttp3.Call;

/**
 * One of my cars ("bean" from CarMangerActivity): its displacement, year and trim rows each open
 * ComInfor2Activity for that step ("idx" 1, 2, 3) with the car's ids; the picked ids replace the
 * car's and are saved with car_add.
 */
public class ComInforActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.iv_cominfor)
    ImageView iv_car;
    @BindView(R.id.tv_cominfor_name)
    TextView tv_name;
    @BindView(R.id.tv_cominfor_pl)
    TextView tv_pl;
    @BindView(R.id.tv_cominfor_nf)
    TextView tv_nf;
    @BindView(R.id.tv_cominfor_nk)
    TextView tv_nk;
    /**
     * The row passed in. It is read only for its id, its image and the texts shown at start, and
     * the pickers never change it.
     */
    private BaseDataListBean.DataBean car;
    /**
     * The working copy of the car's ids. The pickers change it, save sends it, and it is handed to
     * each picker together with the step number.
     */
    private BaseDataClass.DataBean bean;
    /**
     * The trim id, held apart from bean. It becomes an empty string after a displacement or year
     * change, so a save sends car_pz empty until a trim is picked again.
     */
    private String pzId;

    @Override
    public void initParms(Bundle parms) {
        // The intent must carry a BaseDataListBean.DataBean under "bean". With no extra, car is
        // null and the copies below throw a NullPointerException.
        car = (BaseDataListBean.DataBean) getIntent().getSerializableExtra("bean");
        bean = new BaseDataClass.DataBean();
        bean.setCar_pp(car.getCar_pp());
        bean.setCar_cx(car.getCar_cx());
        bean.setCar_pl(car.getCar_pl());
        bean.setCar_nf(car.getCar_nf());
        pzId = car.getCar_pz();
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_com_infor;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("车辆信息");
        // The image is loaded with the application context, so Glide ties the load to the app
        // rather than to this activity's lifecycle.
        Glide.with(MyApp.context).load(car.getS()).into(iv_car);
        tv_name.setText(car.getQ());
        tv_pl.setText(car.getE());
        tv_nf.setText(car.getR());
        tv_nk.setText(car.getA());
    }

    @OnClick({R.id.tv_cominfor_pl, R.id.tv_cominfor_nf, R.id.tv_cominfor_nk})
    public void choose(View v) {
        // Maps the tapped row to its step: displacement is 1, year is 2 and any other row (trim)
        // is 3. The same number is the request code that onActivityResult reads to know which
        // field changed.
        int idx = v.getId() == R.id.tv_cominfor_pl ? 1 : v.getId() == R.id.tv_cominfor_nf ? 2 : 3;
        Intent intent = new Intent(this, ComInfor2Activity.class);
        intent.putExtra("idx", idx);
        intent.putExtra("bean", bean);
        startActivityForResult(intent, idx);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other result code, leaves every field as it was. data is read
        // only after this check.
        if (resultCode != RESULT_OK) {
            return;
        }
        String id = data.getStringExtra("id");
        String title = data.getStringExtra("title");
        // A new displacement or year makes the later steps' picks stale: they are picked again.
        if (requestCode == 1) {
            // Example: picking displacement id "7" sets car_pl to "7", nulls car_nf and empties
            // pzId. A save right after sends car_nf as null and car_pz as empty.
            bean.setCar_pl(id);
            bean.setCar_nf(null);
            pzId = "";
            tv_pl.setText(title);
            tv_nf.setText("");
            tv_nk.setText("");
        } else if (requestCode == 2) {
            bean.setCar_nf(id);
            pzId = "";
            tv_nf.setText(title);
            tv_nk.setText("");
        } else if (requestCode == 3) {
            // A trim pick changes no earlier field.
            pzId = id;
            tv_nk.setText(title);
        }
    }

    @OnClick(R.id.btn_cominfor_save)
    public void save() {
        OkHttpUtils.post()
                .url(ConstantUrl.baseUrl + "car/car_parts.php?m=car_add")
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .addParams("id", car.getId())
                .addParams("car_pp", bean.getCar_pp())
                .addParams("car_cx", bean.getCar_cx())
                .addParams("car_pl", bean.getCar_pl())
                .addParams("car_nf", bean.getCar_nf())
                .addParams("car_pz", pzId)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    // Any failed request shows the same network toast and keeps the screen and its
                    // edits, so save can be pressed again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context, "网络异常,请重试");
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // The status is compared as the string "1". Any other value, including
                        // null, shows the server's msg and keeps the screen open.
                        if ("1".equals(response.getStatus())) {
                            finish();
                        } else {
                            ToastUtils.showShortToast(MyApp.context, response.getMsg());
                        }
                    }
                });
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }
}
