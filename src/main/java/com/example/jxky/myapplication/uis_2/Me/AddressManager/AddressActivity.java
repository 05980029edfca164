/*
 * Loads the user's address list from the server on each resume and shows each row with name,
 * phone, full address and a default checkbox. Default and delete taps go through send(), which
 * calls the server and then reloads through refresh(). Edit and add open EditAddressActivity, and
 * coming back triggers onResume, which reloads the list. The row-tap picker is wired only when a
 * caller waits for a result.
 */
package com.example.jxky.myapplication.uis_2.Me.AddressManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.Address;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 地址管理: the user's addresses, with set default, edit and delete; adding and editing open
 * EditAddressActivity, which comes back here. Opened for a result (an order screen), a tap on a row
 * picks it and returns its phone under "Phone".
 */
public class AddressActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_address)
    RecyclerView recyclerView;
    /**
     * Backing list for the adapter; the picker reads the tapped row's phone from it by position.
     */
    private List<Address.DataBean> beanlist = new ArrayList<>();
    private CommonAdapter<Address.DataBean> adapter;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("地址管理");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<Address.DataBean>(this, R.layout.address_item, beanlist) {
            @Override
            protected void convert(ViewHolder holder, final Address.DataBean bean, int position) {
                holder.setText(R.id.tv_address_name, bean.getUser_name());
                holder.setText(R.id.tv_address_phone, bean.getMobile());
                // Province, city, area and street are joined with no separator, and a null part
                // appears as the text null.
                holder.setText(R.id.tv_address_detail, bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
                CheckBox cb = holder.getView(R.id.cb_address_default);
                // Only an is_default of exactly "1" ticks the box; any other value, or null,
                // leaves it clear.
                cb.setChecked("1".equals(bean.getIs_default()));
                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap toggles the box on screen at once; what it shows after the
                        // server replies comes from the list that refresh() fetches afterwards.
                        send("default_ress", bean.getId());
                    }
                });
                holder.getView(R.id.tv_address_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
                        // The add button opens the same screen without the from or bean extras.
                        intent.putExtra("from", "1");
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.tv_address_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        send("del_ress", bean.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // getCallingActivity is non-null only when this screen was started for a result; otherwise
        // rows have no tap action.
        if (getCallingActivity() != null) {
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("Phone", beanlist.get(position).getMobile());
                    // Sends RESULT_OK with the row's phone under Phone, and finish returns to the
                    // caller.
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first showing and again each time the screen returns from
        // EditAddressActivity, so changes made there appear.
        refresh();
    }

    private void refresh() {
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "orders/address.php?m=list_ress")
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<Address>(new JsonGenericsSerializator()) {
                    // A failed load is ignored, and the list keeps what it showed.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Address response, int id) {
                        adapter.add(response.getData(), true);
                    }
                });
    }

    //设为默认 (default_ress) or 删除 (del_ress), then the list again
    private void send(String m, String addressId) {
        // m goes into the URL query as the action, default_ress or del_ress, while userid and id
        // name the address.
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "orders/address.php?m=" + m)
                .tag(this)
                .addParams("userid", SPUtils.getUserID())
                .addParams("id", addressId)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure nothing is reloaded.
                        ToastUtils.showShortToast(MyApp.context, "网络异常,请重试");
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // Status "1" means success; any other status shows the server's msg. In
                        // both cases the list is reloaded.
                        if (!"1".equals(response.getStatus())) {
                            ToastUtils.showShortToast(MyApp.context, response.getMsg());
                        }
                        refresh();
                    }
                });
    }

    @OnClick(R.id.btn_add_address)
    public void add() {
        startActivity(EditAddressActivity.class);
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }
}
