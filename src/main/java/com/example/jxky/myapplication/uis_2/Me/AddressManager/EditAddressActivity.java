/*
 * Screen that creates or edits a delivery address. When the intent extra from is "1", it fills the
 * form from a serialized Address.DataBean; otherwise the form starts empty. The user picks
 * province, city and district in a three-level picker. On save it checks the name, phone, region
 * and street text, then posts them with the user id to the address endpoint. The prefill and the
 * picker callback both write the proviceName, cityName and districtName fields that the save
 * request reads, and the screen closes when the response status is "1".
 */
package com.example.jxky.myapplication.uis_2.Me.AddressManager;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Anmiation;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.Address;
import com.example.mylibrary.HttpClient.Bean.BaseDataClass;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lljjcoder.utils.CityPickerConfig;

import okhttp3.Call;

/**
 * 编辑地址的类
 */

public class EditAddressActivity extends MyBaseAcitivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.et_address_name)
    EditText et_eddress_name;          // 姓名
    @BindView(R.id.et_detailed_Address)
    EditText et_detailed_address;       // 详细地址
    @BindView(R.id.et_address_phone)
    EditText et_address_phone;          //电话号码

    @BindView(R.id.tv_address_location)
    TextView tv_address_loacation;       //地区


    /**
     * These region names are sent with the save request. They are null until the prefill or the
     * picker sets them.
     */
    private String proviceName;
    private String cityName;
    private String districtName;
    /**
     * Launch mode from the intent, and it may be null. Only the value "1" starts the prefill from
     * an existing bean.
     */
    private String from;
    private Address.DataBean bena;
    /**
     * Record id that is posted with every save. It stays "-1" unless the prefill copies an id from
     * the bean.
     */
    private String ID = "-1";

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initParms(Bundle parms) {
        from = getIntent().getStringExtra("from");
    }

    @Override
    public void doBusiness(Context mContext) {

        tv_title.setText("地址管理");

        //这是输入法显示与隐藏的管理
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //如果是有从地址管理界面的item点击事件的话，跳转过来，否则就不用处理
        if ("1".equals(from)) {

            // Expects a serializable Address.DataBean under "bean" whenever from is "1". The
            // getters below are called on it right away.
            bena = (Address.DataBean) getIntent().getSerializableExtra("bean");

            et_eddress_name.setText(bena.getUser_name());
            et_address_phone.setText(bena.getMobile());

            proviceName = bena.getProvince();
            cityName = bena.getCity();
            districtName = bena.getArea();

            // Joins the three names with hyphens. This also makes the region label non-empty, so
            // the save check on it passes without opening the picker.
            tv_address_loacation.setText(proviceName + "-" + cityName + "-" + districtName);

            et_detailed_address.setText(bena.getAddress());

            ID = bena.getId();
        }



        //设置监听EditText 的变化监听
        et_address_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // If the text grows past 11 characters, this drops the last one, and setText fires
                // this watcher again. A pasted 13-character number goes to 12 and then to 11, and
                // the branch below then hides the keyboard.
                if (s.length() > 11) {                                          //我们这里默认就是不能超过最多11位的
                    String str = et_address_phone.getText().toString();
                    str = str.substring(0, str.length() - 1);
                    et_address_phone.setText(str);
                    // Moves the cursor back to the end, since replacing the text with setText
                    // would otherwise leave it elsewhere.
                    et_address_phone.setSelection(str.length());
                } else if (s.length() == 11) {
                    //输入满了隐藏软盘
                    imm.hideSoftInputFromWindow(EditAddressActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });


    }

    //返回Acitivty
    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        this.onBackPressed();
    }

    //点击選擇地区
    @OnClick(R.id.tv_address_location)
    public void loaction() {
        //三级联动
        CityConfig cityConfig=new CityPickerConfig().getCityPickerConfig(this);
        // The picker is a shared instance, so the config and listener are set again on every click
        // before it is shown.
        CityPickerView.getInstance().setConfig(cityConfig);
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // The label uses the beans' string forms, while the stored fields use getName. A
                // null bean keeps the name it had before, so the label and the posted values can
                // differ.
                tv_address_loacation.setText(province + "-" + city + "-" + district);
                if (province != null) {
                    proviceName = province.getName();
                }
                if (city != null) {
                    cityName = city.getName();
                }
                if (district != null) {
                    districtName = district.getName();
                }
            }
            @Override
            public void onCancel() {
                // Cancelling only shows a toast. The region picked earlier, or the prefilled one,
                // stays in place.
                ToastUtils.showLongToast(MyApp.context, "已取消");
            }
        });
        CityPickerView.getInstance().showCityPicker(this);
    }

    //保存地址
    @OnClick(R.id.btn_save_address)
    public void Save_Address() {
        // Checks run in this order: name, phone, region, street address. The first failure shakes
        // its field, shows a snackbar and returns, so nothing is posted.
        String addressName = et_eddress_name.getText().toString();                       //姓名
        //1.判断是否为空
        if (addressName.length() == 0) {
            Anmiation.Sharke(et_eddress_name);
            Snackbar.make(tv_title, "收件人姓名字不能为空", Snackbar.LENGTH_SHORT).show();
            return;
        } else if (addressName.length() > 15) {
            Anmiation.Sharke(et_eddress_name);
            Snackbar.make(tv_title, "收件人姓名不能超过15个字符", Snackbar.LENGTH_SHORT).show();
            return;
        }

        String phone = et_address_phone.getText().toString();

        // Only exactly 11 characters passes, and the content is not checked for digits. The
        // watcher already caps input at 11, so this check mostly rejects shorter numbers.
        if (phone.length() != 11 || phone.length() == 0) {
            Anmiation.Sharke(et_address_phone);
            Snackbar.make(tv_title, "请输入11位手机号码", Snackbar.LENGTH_SHORT).show();
            return;
        }
        //判断一下选择地区有没有为空

        String address_location = tv_address_loacation.getText().toString();

        // Checks the label text, not the stored names. A label filled by the prefill or the picker
        // counts as a chosen region.
        if (TextUtils.isEmpty(address_location)) {

            Anmiation.Sharke(tv_address_loacation);
            Snackbar.make(tv_title, "地区不能为空", Snackbar.LENGTH_SHORT).show();
            return;

        }

        //  判断详细地址是否有内容

        String detailed_Address = et_detailed_address.getText().toString();

        // A length of 1 to 4 is rejected, and 5 or more passes.
        if (detailed_Address.length() == 0) {

            Anmiation.Sharke(et_detailed_address);

            Snackbar.make(tv_title, "详细地址不能为空", Snackbar.LENGTH_SHORT).show();
            return;

        } else if (detailed_Address.length() < 5) {

            Anmiation.Sharke(et_detailed_address);

            Snackbar.make(tv_title, "详细地址至少要大于5个字符", Snackbar.LENGTH_SHORT).show();


            return;

        }

        // Logs every value that the request below sends.
        Log.i("保存的是", SPUtils.getUserID() + "___" + addressName + "___" + phone + "____" + proviceName + "__" + cityName + "______"
                + districtName + "___" + detailed_Address + "______" + ID);

        // Posts the checked fields with the stored user id and ID, and parses the JSON reply into
        // BaseDataClass.
        OkHttpUtils.post().url(ConstantUrl.baseUrl + "orders/address.php?m=add_ress")
                .addParams("userid", SPUtils.getUserID())
                .addParams("name", addressName)
                .addParams("mobile", phone)
                .addParams("province", proviceName)
                .addParams("city", cityName)
                .addParams("area", districtName)
                .addParams("address", detailed_Address)
                .addParams("id", ID)
                .build().execute(new GenericsCallback<BaseDataClass>(new JsonGenericsSerializator()) {
            // Failed requests are ignored here. The form stays open and no message is shown.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseDataClass response,int id) {
                // A status of "1" goes back to the previous screen. Any other status keeps the
                // form and asks the user to retry.
                if("1".equals(response.getStatus())){
                    onBackPressed();
                }else{
                    Snackbar.make(tv_title,"网络异常,请重试",Snackbar.LENGTH_SHORT).show();
                }


            }
        });
    }

}
