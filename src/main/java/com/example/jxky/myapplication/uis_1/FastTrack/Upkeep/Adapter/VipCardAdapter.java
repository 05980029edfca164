/*
 * Shows each member card in vip_car_item and routes both kinds of tap to one listener set by
 * setOnClickListen. Both handlers are attached on every bind and read the listener only at tap
 * time, so a listener set after the list is shown still gets clicks. With no listener set, taps do
 * nothing.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.VipCardBean;

import java.util.List;

/**
 * The member cards of the member center carousel: picture, state and price; a tap on the card
 * reports it for opening (onClick1), a tap on "details" asks for its details page (onClick2).
 */
public class VipCardAdapter extends CommonAdapter<VipCardBean.DataBean.CardBean> {

    /**
     * Null until setOnClickListen is called; each tap checks it first.
     */
    private onClickListen listen;

    public VipCardAdapter(Context context, List<VipCardBean.DataBean.CardBean> datas) {
        super(context, R.layout.vip_car_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final VipCardBean.DataBean.CardBean cardBean, int position) {
        // tv_vip_money is given is_dredge and tv_open_state is given card_times, so keep that
        // pairing when changing the layout.
        holder.setText(R.id.tv_vip_money, cardBean.getIs_dredge());
        holder.setText(R.id.tv_open_state, cardBean.getCard_times());
        ImageView iv_vip_bg = holder.getView(R.id.iv_vip_bg);
        Glide.with(mContext).load(cardBean.getCard_img()).into(iv_vip_bg);
        // Replaced on each bind, so a recycled row reports the card it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listen != null) {
                    // is_sell goes out as an int, while is_dredges goes out as text.
                    listen.onClick1(cardBean.getCard_id(), cardBean.getIs_sell(), cardBean.getIs_dredges());
                }
            }
        });
        holder.getView(R.id.tv_vip_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listen != null) {
                    listen.onClick2(cardBean.getCard_name(), cardBean.getDetail_content());
                }
            }
        });
    }

    public void setOnClickListen(onClickListen listen) {
        this.listen = listen;
    }

    public interface onClickListen {
        void onClick1(int card_id, int is_sell, String is_dredges);

        void onClick2(String vip_name, String detail_content);
    }
}
