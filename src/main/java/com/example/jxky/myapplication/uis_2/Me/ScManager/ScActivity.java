/*
 * Manages the user's favourites list. Each resume calls Refresh, which resets the select-all box
 * and fetches the list; a status of "0" switches to the empty view, and anything else fills
 * ScAdapter. The right action-bar button toggles an edit mode (flag) that shows the bulk-delete
 * bar, and the select-all box toggles a second state (flag2) that marks every bean. Single deletes
 * from the adapter and bulk deletes both go through deleItem, which reloads the whole list when
 * the server answers "1".
 */
package com.example.jxky.myapplication.uis_2.Me.ScManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.Adapter.ScAdapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ScActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_actionbar_right)
    TextView tv_right;
    @BindView(R.id.recy_sc)
    RecyclerView recyclerView;
    private ScAdapter scAdapter;
    @BindView(R.id.tv_empty_sc)
    TextView tv_empty_sc;
    @BindView(R.id.ll_all_delete)
    LinearLayout ll_dele;
    /**
     * True while edit mode is on; only edit() changes it.
     */
    private boolean flag;
    @BindView(R.id.cb_all)
    CheckBox cb;
    /**
     * Select-all state: cbAll and the adapter's all callback set it, and Refresh resets it to
     * false.
     */
    private boolean flag2;
    /**
     * Starts as the adapter's list and is replaced by each response's data; allDele and allData
     * then read and set check flags on it.
     */
    private List<BaseDataBean.DataBean> beanList = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sc;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("我的收藏");
        tv_right.setText("编缉");

        initUi();

    }

    private void initUi() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        scAdapter = new ScAdapter(this, beanList);
        recyclerView.setAdapter(scAdapter);

        // The adapter reports back through these callbacks: a delete tap on one row, a tap to open
        // details, and a change in whether all rows are checked.
        scAdapter.setClickListener(new ScAdapter.ClickListener() {
            @Override
            public void dele(String id, int postion) {
                Log.i("删除id", id);
                // Passes a single id with no trailing comma, unlike the list that allDele builds.
                deleItem(id);
            }

            @Override
            public void xq(String id,String type) {
                Intent intent = new Intent(ScActivity.this, GodsXqActivity.class);
                intent.putExtra("godsId", id);
                intent.putExtra("type", type);
                startActivity(intent);
            }

            @Override
            public void all(boolean b) {
                // Only mirrors the adapter's state on the box and flag2; the beans' check flags
                // are not touched here.
                if (b) {
                    cb.setText("取消全选");
                    flag2 = true;
                    cb.setChecked(true);
                }else {
                    cb.setText("全选");
                    flag2 = false;
                    cb.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        Refresh();

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.tv_all_dele)
    public void allDele() {
        // Builds a list of the checked beans' ids, each followed by a comma: with ids 3 and 7
        // checked the result is "3,7,".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < beanList.size(); i++) {
            BaseDataBean.DataBean xBean = beanList.get(i);
            if (xBean.isCleck()) {
                sb.append(xBean.getId()).append(",");
            }
        }
        // If no bean is checked the builder stays empty, so a toast is shown and no request is
        // sent.
        if (sb.length() == 0) {
            ToastUtils.showShortToast(MyApp.context, "请选择商品");
        } else {
            deleItem(sb.toString());
        }
    }

    @OnClick(R.id.tv_actionbar_right)
    public void edit() {
        // Entering edit mode shows the delete bar and passes true to the adapter's isShow; leaving
        // edit mode hides the bar and passes false.
        if (!flag) {
            tv_right.setText("完成");
            ll_dele.setVisibility(View.VISIBLE);
            flag = true;
            scAdapter.isShow(true);
        } else {
            tv_right.setText("编缉");
            ll_dele.setVisibility(View.GONE);
            flag = false;
            scAdapter.isShow(false);
        }
    }

    @OnClick(R.id.cb_all)
    public void cbAll() {
        // A CheckBox toggles itself before its click listener runs, so the checked state is set
        // explicitly from flag2 to keep the box, flag2, the beans and the adapter in step.
        if (!flag2) {
            cb.setText("取消全选");
            cb.setChecked(true);
            flag2 = true;
            allData(true);
            scAdapter.isAllCheck(true);
        } else {
            cb.setText("全选");
            cb.setChecked(false);
            flag2 = false;
            allData(false);
            scAdapter.isAllCheck(false);
        }
    }

    /**
     * Sets the check flag on every loaded bean; allDele later reads these flags.
     */
    public void allData(boolean b) {
        for (int i = 0; i < beanList.size(); i++) {
            BaseDataBean.DataBean xBean = beanList.get(i);
            xBean.setCleck(b);
        }

    }

    private void Refresh() {
        // Resetting select-all before the fetch means a reload never starts with the box ticked.
        cb.setChecked(false);
        cb.setText("全选");
        flag2 = false;
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "ios/ios_sc.php?m=sclist")
                .addParams("loging_in_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<BaseDataBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataBean response, int id) {
                        // Status "0" is treated as an empty list: the empty view shows, and the
                        // edit button and delete bar are hidden.
                        if ("0".equals(response.getStatus())) {
                            tv_empty_sc.setVisibility(View.VISIBLE);
                            tv_right.setVisibility(View.INVISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            ll_dele.setVisibility(View.GONE);
                        } else {
                            tv_empty_sc.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_right.setVisibility(View.VISIBLE);
                            // The fresh list replaces beanList, and isAllCheck(false) clears row
                            // checks to match the reset box.
                            beanList = response.getData();
                            scAdapter.add(beanList, true);
                            scAdapter.isAllCheck(false);
                        }
                    }
                });
        Log.i("我的收藏", GetRequest.Path);
    }

    private void deleItem(String id) {
        // ids holds either one id or the comma list from allDele; on status "1" the list is
        // reloaded, otherwise a short snackbar appears on the title view.
        OkHttpUtils.get().url("https://wx.shop.example/qapi/ios/ios_sc.php?m=sclist_z")
                .addParams("ids", id)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        if ("1".equals(response.getStatus())) {
                            Refresh();
                        }else {
                            Snackbar.make(tv_title,"网络异常",Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
        Log.i("取消收藏", GetRequest.Path);
    }
}
