/*
 * Binds ranking rows from DERankListBean into a RecyclerView, one double_eleven_rank_item per row.
 * It writes the rank into the second rank view, tv_rank2, and gives the top places tiered grade
 * badges. The first time a row is bound, it takes its rank from a running counter and stores it in
 * the bean, so bind order fixes ranks. The type string chooses both the tier bounds and the
 * layout: "js" shows technicians, and "xlc" rows forward taps.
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

public class DoubleElevenRanksAdapter extends RecyclerView.Adapter<DoubleElevenRanksAdapter.VH> {
    private Activity mActivity;
    private List<DERankListBean.DataBean.InfoBean> infoBeen;
    private String type;
    //    1本日销售额  2本日成单  3本日产品卖出总数  4今日实际销售额
    private int goods_sort;

    private int shop_sort_tech;
    /**
     * Next rank given to a row whose stored index is still 0. It starts at 1, and setParams can
     * set any start.
     */
    private int index;

    public DoubleElevenRanksAdapter(Activity mActivity, List<DERankListBean.DataBean.InfoBean> infoBeen, String type, int goods_sort, int shop_sort_tech) {
        this.mActivity = mActivity;
        this.infoBeen = infoBeen;
        this.type = type;
        this.goods_sort = goods_sort;
        this.shop_sort_tech = shop_sort_tech;
        index = 1;
    }

    /**
     * Empties the held list when isClean is true, then appends and redraws all rows. datas must
     * not be null, because its size is logged first. The change lands on the list object passed to
     * the constructor or to equal.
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
     * Holds the caller's list rather than a copy, so later add calls change that list.
     */
    public void equal(List<DERankListBean.DataBean.InfoBean> datas) {
        infoBeen = datas;
        notifyDataSetChanged();
    }

    public interface onClickListen {
        void onclick(int shop_id);
    }

    private onClickListen listen;

    public void setOnclickListen(onClickListen listen) {
        this.listen = listen;
    }

    /**
     * Changes only these values. Rows already numbered keep their stored index.
     */
    public void setParams(String type, int goods_sort, int index, int shop_sort_tech) {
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
        vh.tv_rank.setVisibility(View.INVISIBLE);
        vh.tv_rank2.setVisibility(View.VISIBLE);
        // An index of 0 marks a row that has not been numbered. With index at 1, fresh rows bound
        // in turn become 1, 2, 3, and binding them again reuses the stored number.
        if (bean.getIndex() == 0) {
            bean.setIndex(index);
            vh.tv_rank2.setText(bean.getIndex() + "");
            index++;
        } else {
            vh.tv_rank2.setText(bean.getIndex() + "");
        }

        // For "js", tiers are 1 to 2, 3 to 8 and 9 to 20. For example, rank 7 gets the second
        // badge.
        if ("js".equals(type)) {
            if (bean.getIndex() >= 1 && bean.getIndex() <= 2) {
                vh.tv_rank2.setBackground(mActivity.getResources().getDrawable(R.drawable.rank_grade_one));
                vh.tv_rank2.setText("");
            } else if (bean.getIndex() >= 3 && bean.getIndex() <= 8) {
                vh.tv_rank2.setBackground(mActivity.getResources().getDrawable(R.drawable.rank_grade_two));
                vh.tv_rank2.setText("");
            } else if (bean.getIndex() >= 9 && bean.getIndex() <= 20) {
                vh.tv_rank2.setBackground(mActivity.getResources().getDrawable(R.drawable.rank_grade_three));
                vh.tv_rank2.setText("");
            }
        } else {
            // For other types, tiers are 1, 2 to 4 and 5 to 10. For example, rank 7 gets the third
            // badge here.
            if (bean.getIndex() == 1) {
                vh.tv_rank2.setBackground(mActivity.getResources().getDrawable(R.drawable.rank_grade_one));
                vh.tv_rank2.setText("");
            } else if (bean.getIndex() >= 2 && bean.getIndex() <= 4) {
                vh.tv_rank2.setBackground(mActivity.getResources().getDrawable(R.drawable.rank_grade_two));
                vh.tv_rank2.setText("");
            } else if (bean.getIndex() >= 5 && bean.getIndex() <= 10) {
                vh.tv_rank2.setBackground(mActivity.getResources().getDrawable(R.drawable.rank_grade_three));
                vh.tv_rank2.setText("");
            }
        }

        // Ranks past the last tier (20 for "js", 10 otherwise) get a flat colour, which also
        // removes a badge left on a reused holder.
        if ("js".equals(type)) {
            if (bean.getIndex() > 20) {
                vh.tv_rank2.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }
        } else if (bean.getIndex() > 10) {
            vh.tv_rank2.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }


//        大图标
        Glide.with(mActivity).load(bean.getShop_url()).into(vh.cv_head);
        Glide.with(mActivity).load(bean.getShop_url()).into(vh.iv_shop);
        // "js" rows show the technician name, with the shop name below it in small grey text, in
        // the round avatar row. Other types show only the shop name.
        if ("js".equals(type)) {
            vh.tv_info.setText(Html.fromHtml(bean.getTechnician() + "<br/><font color='#b3b3b3'><small>" + bean.getShop_name() + "</small></font>"));
            vh.cv_head.setVisibility(View.VISIBLE);
            vh.iv_shop.setVisibility(View.GONE);
        } else {
            vh.cv_head.setVisibility(View.GONE);
            vh.iv_shop.setVisibility(View.VISIBLE);
            vh.tv_info.setText(bean.getShop_name());
        }

        // A goods_sort outside 1 to 4 leaves the text from the row this holder showed before.
        if (goods_sort == 1) {
            vh.tv_detail.setText(bean.getAmount_real());
        } else if (goods_sort == 2) {
            vh.tv_detail.setText(bean.getOrder_number());
        } else if (goods_sort == 3) {
            vh.tv_detail.setText(bean.getCommodity_number());
        } else if (goods_sort == 4) {
            vh.tv_detail.setText(bean.getCommodity_real());
        }

        // A tap forwards the shop id only in "xlc" mode.
        vh.rl_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("xlc".equals(type)) {
                    listen.onclick(bean.getShop_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoBeen == null ? 0 : infoBeen.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tv_rank;
        TextView tv_rank2;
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
            tv_rank2 = itemView.findViewById(R.id.tv_rank2);
        }
    }
}
