/*
 * Binds ranking rows from DERankListBean into a RecyclerView, one double_eleven_rank_item per row,
 * using string flags. shop_sort_tech "1" shows technician rows and "0" makes rows clickable, while
 * goods_sort "1" to "4" picks the figure shown. The first time a row is bound, it takes its rank
 * from a running counter and stores it in the bean. Bind order therefore fixes ranks, and
 * setParams restarts the count.
 */
package com.example.jxky.myapplication.uis_1.DoubleElevenRank.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.DoubleElevenRankBean.DERankListBean;
import com.my.views.library.CircleImageView.CircleImageView;

import java.util.List;

public class DoubleElevenRankAdapter extends RecyclerView.Adapter<DoubleElevenRankAdapter.VH> {
    private Activity mActivity;
    private List<DERankListBean.DataBean.InfoBean> infoBeen;
    private int type;
    private String goods_sort;
    private String shop_sort_tech;
    /**
     * Next rank given to a row whose stored index is still 0. setParams may start it elsewhere,
     * for example at 11 to carry on after ten rows.
     */
    private int index = 1;

    public DoubleElevenRankAdapter(Activity mActivity, List<DERankListBean.DataBean.InfoBean> infoBeen, int type, String goods_sort, String shop_sort_tech) {
        this.mActivity = mActivity;
        this.infoBeen = infoBeen;
        this.type = type;
        this.goods_sort = goods_sort;
        this.shop_sort_tech = shop_sort_tech;

    }

    /**
     * Empties the held list when isClean is true, then appends and redraws everything. datas must
     * not be null, because its size is logged first. Both steps change the very list object passed
     * to the constructor or to equal.
     */
    public void add(List<DERankListBean.DataBean.InfoBean> datas, boolean isClean) {
        Log.i("适配器添加", datas.size() + "__" + isClean);
        if (isClean) {
            infoBeen.clear();
        }
        infoBeen.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Holds the caller's list rather than a copy, so later add calls change it.
     */
    public void equal(List<DERankListBean.DataBean.InfoBean> datas) {
        infoBeen = datas;
        notifyDataSetChanged();
    }

    public interface onClickListen {
        void onclick(int shop_id);
    }

    /**
     * Typed with the interface declared in DoubleElevenRanksAdapter, so setOnclickListen takes
     * that interface.
     */
    private DoubleElevenRanksAdapter.onClickListen listen;

    public void setOnclickListen(DoubleElevenRanksAdapter.onClickListen listen) {
        this.listen = listen;
    }

    /**
     * Changes only these four values. Rows already numbered keep their stored index.
     */
    public void setParams(int type, String goods_sort, int index, String shop_sort_tech) {
        this.type = type;
        this.goods_sort = goods_sort;
        this.index = index;
        this.shop_sort_tech = shop_sort_tech;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.double_eleven_rank_item, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i) {
        final DERankListBean.DataBean.InfoBean bean = infoBeen.get(i);
//        排名

        if (bean.getIndex() == 0) {
            bean.setIndex(index);
            vh.tv_rank.setText(bean.getIndex() + "");
            index++;
        } else {
            vh.tv_rank.setText(bean.getIndex() + "");
        }

        // Ranks 1 to 3 swap the number for a medal drawable and blank the text.
        if (bean.getIndex() == 1) {
            vh.tv_rank.setBackground(mActivity.getResources().getDrawable(R.drawable.phb_icon_no1));
            vh.tv_rank.setText("");
        } else if (bean.getIndex() == 2) {
            vh.tv_rank.setBackground(mActivity.getResources().getDrawable(R.drawable.phb_icon_no2));
            vh.tv_rank.setText("");
        } else if (bean.getIndex() == 3) {
            vh.tv_rank.setBackground(mActivity.getResources().getDrawable(R.drawable.phb_icon_no3));
            vh.tv_rank.setText("");
        }
        // Higher ranks get a flat colour, which also removes a medal left on a reused holder.
        if (bean.getIndex() > 3) {
            vh.tv_rank.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }

//        大图标
        Glide.with(mActivity).load(bean.getShop_url()).into(vh.cv_head);
        Glide.with(mActivity).load(bean.getShop_url()).into(vh.iv_shop);
        // Technician rows show the name in the round avatar row, with the shop name below it in
        // small grey text. Otherwise only the shop name shows, beside the square image.
        if ("1".equals(shop_sort_tech)) {
            vh.tv_info.setText(Html.fromHtml(bean.getTechnician() + "<br/><font color='#b3b3b3'><small>" + bean.getShop_name() + "</small></font>"));
            vh.cv_head.setVisibility(View.VISIBLE);
            vh.iv_shop.setVisibility(View.GONE);
        } else {
            vh.cv_head.setVisibility(View.GONE);
            vh.iv_shop.setVisibility(View.VISIBLE);
            vh.tv_info.setText(bean.getShop_name());
        }

        // goods_sort is compared as a string here. A value outside "1" to "4" leaves the text from
        // the row this holder showed before.
        if ("1".equals(goods_sort)) {
            vh.tv_detail.setText(bean.getAmount_real());
        } else if ("2".equals(goods_sort)) {
            vh.tv_detail.setText(bean.getOrder_number());
        } else if ("3".equals(goods_sort)) {
            vh.tv_detail.setText(bean.getCommodity_number());
        } else if ("4".equals(goods_sort)) {
            vh.tv_detail.setText(bean.getCommodity_real());
        }

        // A tap forwards the shop id only when shop_sort_tech is "0".
        vh.rl_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(shop_sort_tech)) {
                    listen.onclick(bean.getShop_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return infoBeen == null ? 0 : infoBeen.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tv_rank;
        CircleImageView cv_head;
        ImageView iv_shop;
        TextView tv_info;
        TextView tv_detail;
        RelativeLayout rl_rank;

        public VH(@NonNull View itemView) {
            super(itemView);
            tv_rank = itemView.findViewById(R.id.tv_rank);
            cv_head = itemView.findViewById(R.id.iv_head_photo);
            iv_shop = itemView.findViewById(R.id.iv_head_photo2);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_detail = itemView.findViewById(R.id.tv_money);
            rl_rank = itemView.findViewById(R.id.rl_rank);
        }
    }
}
