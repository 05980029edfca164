/*
 * Binds each upkeep-card goods item to vip_goods_item and forwards a row tap as that item's int
 * id. The listener is read at tap time, so it may be set before or after data arrives. With none
 * set, taps are ignored.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.CheckPayUpKeepCardBean;

import java.util.List;

/**
 * The upkeep-card goods of the member center carousel (picture and title); a tap hands the goods'
 * id to the listener.
 */
public class VipGoodsAdapter extends CommonAdapter<CheckPayUpKeepCardBean.DataBean.ListBean> {

    private OnClickListener listener;

    public VipGoodsAdapter(Context context, List<CheckPayUpKeepCardBean.DataBean.ListBean> datas) {
        super(context, R.layout.vip_goods_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final CheckPayUpKeepCardBean.DataBean.ListBean bean, int position) {
        ImageView iv = holder.getView(R.id.iv_vip_goods);
        Glide.with(mContext).load(bean.getImg_url()).into(iv);
        holder.setText(R.id.tv_vip_goods_title, bean.getTitle());
        // Set on every bind, so a recycled row reports the item it shows now, not the one it held
        // before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(bean.getId());
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void click(int id);
    }
}
