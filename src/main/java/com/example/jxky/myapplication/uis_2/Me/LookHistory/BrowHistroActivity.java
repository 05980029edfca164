/*
 * Shows the signed-in user's browsing history as an expandable list of groups, with an edit mode
 * for selecting and deleting entries. doBusiness builds the adapter and then calls Refresh, which
 * loads the history for SPUtils.getUserID() and expands every group. The right action-bar text
 * toggles edit mode, which shows the checkboxes and the delete bar. The select-all checkbox and
 * the adapter's allCheck callback keep each other in step through flag2. Deleting sends the
 * checked history ids to the server and, on status "1", calls Refresh again to reload the list.
 */
package com.example.jxky.myapplication.uis_2.Me.LookHistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.Adapter.BrowHistoryAdapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.LookHistoryBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BrowHistroActivity extends MyBaseAcitivity{
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_brow_histro;
    }

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.explv)
    ExpandableListView expandableListView;
    @BindView(R.id.ll_all_delete)
    LinearLayout ll_del;
    @BindView(R.id.tv_actionbar_right)
    TextView tv_right;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    private BrowHistoryAdapter adapter;
    /**
     * flag is true while edit mode is on. flag2 mirrors whether the select-all checkbox is
     * checked, so the next tap on it knows which way to toggle.
     */
    private boolean flag,flag2;
    /**
     * Starts empty so the adapter can be built before any data arrives. Refresh later points this
     * field at the server's list, and all_dele and allData walk whatever it holds at that time.
     */
    private List<LookHistoryBean.DataBean> beanList = new ArrayList<>();
    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("浏览纪录");
        tv_right.setText("编缉");
        initAdapter();
        // initAdapter must run first, because Refresh's response handler calls adapter.add and
        // expandableListView.expandGroup.
        Refresh();
    }

    private void initAdapter() {
        adapter = new BrowHistoryAdapter(this,beanList);
        expandableListView.setAdapter(adapter);
        expandableListView.setGroupIndicator(null);
        // The adapter reports item taps through goXq and the select-all state through allCheck.
        adapter.setClickListen(new BrowHistoryAdapter.ClickListen() {
            @Override
            public void goXq(String id) {
                Intent intent = new Intent(BrowHistroActivity.this, GodsXqActivity.class);
                intent.putExtra("godsId",id);
                intent.putExtra("type","0");
                startActivity(intent);
            }

            @Override
            public void allCheck(boolean b) {
                // Updates only the checkbox text, flag2 and the checked state, leaving the data
                // alone. setChecked does not fire the click handler, so this does not loop back
                // into all().
                if (b){
                    cbAll.setText("取消全选");
                    flag2 = true;
                    cbAll.setChecked(true);
                }else {
                    cbAll.setText("全选");
                    flag2 = false;
                    cbAll.setChecked(false);
                }
            }
        });

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }

    @OnClick(R.id.tv_actionbar_right)
    public void right(){
        // The first tap enters edit mode: the label changes, the adapter shows the checkboxes and
        // the delete bar becomes visible. The next tap reverses all three.
        if (!flag){
            tv_right.setText("完成");
            flag = true;
            adapter.isShow(true);
            ll_del.setVisibility(View.VISIBLE);
        }else {
            tv_right.setText("编缉");
            flag = false;
            adapter.isShow(false);
            ll_del.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_all_dele)
    public void all_dele(){
        // Joins the history_id of every checked child across all groups, each followed by a comma.
        // For example, checked ids 5 and 9 give "5,9,".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < beanList.size(); i++) {
            List<LookHistoryBean.DataBean.ChildDataBean> childList = beanList.get(i).getChild_data();
            for (int j = 0; j < childList.size(); j++) {
                LookHistoryBean.DataBean.ChildDataBean bean = childList.get(j);
                if (bean.isCheck()){
                    sb.append( bean.getHistory_id()).append(",");
                }
            }
        }
        // An empty builder means nothing was checked, so a toast asks the user to pick an item and
        // no request is sent.
        if(sb.length() == 0 ){
            ToastUtils.showShortToast(MyApp.context,"请选择商品");
        }else {
            deItem(sb.toString());
        }
    }

    private void deItem(String goodsId) {
        // The joined ids are appended to the query as the id parameter. A network error is ignored
        // and the user gets no feedback.
        OkHttpUtils.get().url(ConstantUrl.baseUrl+"mindex/action_index.php?m=delhistory&id="+goodsId).
                build().execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseDataListBean response, int id) {
                // Status "1" means success: a toast confirms the deletion and Refresh reloads the
                // list. Any other status shows the server's msg.
                if ("1".equals(response.getStatus())){
                    ToastUtils.showShortToast(MyApp.context,"已删除");
                    Refresh();
                }else {
                    ToastUtils.showShortToast(MyApp.context,response.getMsg());
                }

            }
        });
        Log.i("删除浏览记录2", GetRequest.Path);
    }

    @OnClick(R.id.cb_all)
    public void all(){
        // Toggles select-all based on flag2. It sets every child's check flag through allData and
        // also tells the adapter through isAllCheck, so the data read by all_dele and the
        // displayed rows agree.
        if (!flag2){
                cbAll.setText("取消全选");
                flag2 = true;
                allData(true);
            adapter.isAllCheck(true);
        }else {
                cbAll.setText("全选");
                flag2 = false;
                allData(false);
                adapter.isAllCheck(false);
        }
    }

    /**
     * Sets the check flag on every child of every group currently in beanList. With an empty list
     * it does nothing.
     */
    public void allData(boolean b){
        for (int i = 0; i < beanList.size(); i++) {
            List<LookHistoryBean.DataBean.ChildDataBean> childBeanList = beanList.get(i).getChild_data();
            for (int j = 0; j < childBeanList.size(); j++) {
                LookHistoryBean.DataBean.ChildDataBean x = childBeanList.get(j);
                x.setCheck(b);
            }
        }
    }
    private void Refresh() {
        OkHttpUtils.get().url(ConstantUrl.baseUrl+"mindex/action_index.php?m=myhistory")
                .addParams("user_id",SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<LookHistoryBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(LookHistoryBean response, int id) {

                        // The response list replaces beanList rather than being merged into it,
                        // and that same list is handed to the adapter.
                        beanList = response.getData();
                        adapter.add(beanList,true);
                        // Expands each group after the data is set. setGroupIndicator(null) hid
                        // the expand arrows, and ExpandableListView groups start collapsed.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            expandableListView.expandGroup(i);
                        }
                    }
                });
        Log.i("浏览记录", GetRequest.Path);
    }
}
