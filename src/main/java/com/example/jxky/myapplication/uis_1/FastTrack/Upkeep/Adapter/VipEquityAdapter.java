package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.VipCardBean;

import java.util.List;

/**
 * The equities of the member card in front: icon, number, name, period, count and a state button
 * (hidden for "不显示"); a tap on the button reports the equity's id, android_url and is_dredges.
 */
public class VipEquityAdapter extends CommonAdapter<VipCardBean.DataBean.CardBean.EquityBean> {

    private OnClickListen listen;

    public VipEquityAdapter(Context context, List<VipCardBean.DataBean.CardBean.EquityBean> datas) {
        super(context, R.layout.vip_car_qy_item, datas);
    }

    /**
     * Shows the given card's equities. The list is taken as it is (not copied into the current
     * one), so each card keeps its own list.
     */
    public void equal(List<VipCardBean.DataBean.CardBean.EquityBean> datas) {
        mDatas = datas;
        // Every row is rebound, so numbering starts again at 权益1 for the new card.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, final VipCardBean.DataBean.CardBean.EquityBean equityBean, int position) {
        ImageView iv_equity_icon = holder.getView(R.id.iv_equity_icon);
        Glide.with(mContext).load(equityBean.getEquity_img()).into(iv_equity_icon);
        // Numbered from the position plus one, so the first equity reads 权益1 and the third 权益3.
        holder.setText(R.id.tv_vip_content, "权益" + (position + 1));
        holder.setText(R.id.tv_title, equityBean.getEquity_name());
        holder.setText(R.id.tv_time, equityBean.getTypes());
        holder.setText(R.id.tv_num, equityBean.getNumber());
        TextView tv_equit_state = holder.getView(R.id.tv_equit_state);
        tv_equit_state.setText(equityBean.getIs_dredge());
        // Hidden only when is_dredges is not "0" and the text is "不显示". An is_dredges of "0"
        // always shows the button. Both checks start from the literal, so a null field counts as
        // no match.
        tv_equit_state.setVisibility(!"0".equals(equityBean.getIs_dredges()) && "不显示".equals(equityBean.getIs_dredge())
                ? View.GONE : View.VISIBLE);
        tv_equit_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Optional. With no listener set, a tap on the state button does nothing.
                if (listen != null) {
                    listen.click(equityBean.getEquity_id(), equityBean.getAndroid_url(), equityBean.getIs_dredges());
                }
            }
        });
    }

    public void setOnClick(OnClickListen listen) {
        this.listen = listen;
    }

    public interface OnClickListen {
        void click(int equity_id, String android_url, String is_dredges);
    }
}
