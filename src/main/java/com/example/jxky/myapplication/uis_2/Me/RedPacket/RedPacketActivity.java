/*
 * Lists the user's red packets: each resume sends a GET with the stored user id, and the parsed
 * data list goes to the RecyclerView adapter, which is set up once in doBusiness. Each row shows
 * the amount with an enlarged number, an end-date line and one of two icons, picked from the
 * packet's status. The field beanlist starts as the adapter's backing list and is replaced by each
 * response.
 */
package com.example.jxky.myapplication.uis_2.Me.RedPacket;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RedPacketActivity extends MyBaseAcitivity {
    private List<BaseDataListBean.DataBean> beanlist;
    private CommonAdapter<BaseDataListBean.DataBean> adapter;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.recy_red_packet)
    RecyclerView recyclerview;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_red_packet;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("我的红包");

        initRecy();

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in doBusiness fetches again whenever the screen returns to the
        // foreground, for example after another screen on top of it closes.
        getData();
    }

    private void initRecy() {
        beanlist = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<BaseDataListBean.DataBean>(this, R.layout.red_packer_item, beanlist) {
            @Override
            protected void convert(ViewHolder holder, BaseDataListBean.DataBean bean, int position) {
                TextView tv_red_packer_count = holder.getView(R.id.tv_red_packer_count);
                // For an amount of 20 the text is "¥20"; the span from index 1 to length 3
                // enlarges only "20" by 1.5 times and leaves the currency sign at normal size.
                SpannableString spanStr = new SpannableString("¥"+bean.getAmount_redpocket());
                spanStr.setSpan(new RelativeSizeSpan(1.5f), 1, spanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_red_packer_count.setText(spanStr);
                holder.setText(R.id.tv_red_packer_end_time,"有效日期"+bean.getEnd_time());
                ImageView iv = (ImageView) holder.getView(R.id.iv_red_packer);
                // The literal comes first, so a null status does not throw; like any value other
                // than "0", it selects the second icon.
                if ("0".equals(bean.getIs_status())) {
                    iv.setImageResource(R.drawable.my_hongbao_kdh);
                }else {
                    iv.setImageResource(R.drawable.my_hongbao_ydh);
                }
            }
        };
        recyclerview.setAdapter(adapter);
    }

    private void getData() {
        // The query sends the platform tag and the user id read from SPUtils, and the callback
        // parses the body into BaseDataListBean with the generic JSON serializer.
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "user/back_redpocket.php?m=redpocket_list")
                .addParams("source", "Android")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        beanlist = response.getData();
                        // The adapter receives the response's data list with a flag of true, and
                        // beanlist now points at that same list.
                        adapter.add(beanlist, true);
                    }
                });
        Log.i("我的红包", GetRequest.Path);
    }
}
