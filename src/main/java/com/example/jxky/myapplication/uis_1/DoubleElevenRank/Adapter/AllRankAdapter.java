/*
 * Binds ranking rows from DERankListBean into a RecyclerView, one double_eleven_rank_item per row,
 * and the type string picks how the rank column and the picture look. Rank numbers do not come
 * from the adapter position. The first time a row is bound, it takes a number from a running
 * counter, and that number is written back into the bean. So the order in which rows are first
 * bound decides their ranks, and setParams restarts the counters.
 */
package com.example.jxky.myapplication.uis_1.DoubleElevenRank.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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

public class AllRankAdapter extends RecyclerView.Adapter<AllRankAdapter.VH> {
    private Activity mActivity;
    private List<DERankListBean.DataBean.InfoBean> infoBeen;
    private String type;
    //    1本日销售额  2本日成单  3本日产品卖出总数  4今日实际销售额
    private int goods_sort;
    private int shop_sort_tech;
    /**
     * Next rank given, outside "xlc" mode, to a row whose stored index is still 0. The constructor
     * starts it at 1, and setParams can start it at any value.
     */
    private int index;
    /**
     * Next number given in "xlc" mode to a row that has no ranking image. It starts at 13, and
     * setParams puts it back to 13.
     */
    private int indexs = 13;
    private int pos = 12;

    public AllRankAdapter(Activity mActivity, List<DERankListBean.DataBean.InfoBean> infoBeen, String type, int goods_sort, int shop_sort_tech) {
        this.mActivity = mActivity;
        this.infoBeen = infoBeen;
        this.type = type;
        this.goods_sort = goods_sort;
        this.shop_sort_tech = shop_sort_tech;
        index = 1;
    }

    /**
     * Appends rows, first emptying the held list when isClean is true, then redraws every row.
     * datas must not be null, because its size is logged before anything else. clear and addAll
     * change the list object the adapter holds, which is the one passed to the constructor or to
     * equal.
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
     * Keeps the caller's list itself rather than a copy, so later add calls change that same list.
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
     * Also puts indexs back to 13, so "xlc" numbering starts again. Rows that already hold a
     * nonzero index or indexs keep their number.
     */
    public void setParams(String type, int goods_sort, int index, int shop_sort_tech) {
        this.type = type;
        this.goods_sort = goods_sort;
        this.index = index;
        this.shop_sort_tech = shop_sort_tech;
        pos = 12;
        indexs = 13;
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
        if (!"xlc".equals(type)) {
            // An index of 0 marks a row that has not been numbered. With index at 1, the first
            // three new rows bound become 1, 2 and 3, and binding them again later reuses the
            // stored numbers.
            if (bean.getIndex() == 0) {
                bean.setIndex(index);
                vh.tv_rank.setText(bean.getIndex() + "");
                index++;
            } else {
                vh.tv_rank.setText(bean.getIndex() + "");
            }
        }


        if (("xlc").equals(type)) {
            vh.iv_rank.setVisibility(View.VISIBLE);
            // A row with a ranking image shows only the image. For example, two fresh image-less
            // rows bound after setParams read 13 and 14.
            if (!TextUtils.isEmpty(bean.getRanking_img())) {
                Glide.with(mActivity).load(bean.getRanking_img()).into(vh.iv_rank);
                vh.tv_rank.setText("");
            } else {
                Glide.with(mActivity).load("").into(vh.iv_rank);
                if (bean.getIndexs() == 0) {
                    bean.setIndexs(indexs);
                    vh.tv_rank.setText(bean.getIndexs() + "");
                    indexs++;
                } else {
                    vh.tv_rank.setText(bean.getIndexs() + "");
                }
            }

        } else {
            vh.iv_rank.setVisibility(View.GONE);
            // Ranks 1 to 3 replace the number with a medal drawable and blank the text. Higher
            // ranks set a flat background colour, which also removes a medal left on a reused
            // holder.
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
            if (bean.getIndex() > 3) {
                vh.tv_rank.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }
        }

//        大图标
        Glide.with(mActivity).load(bean.getShop_url()).into(vh.cv_head);
        // Both image views load the shop picture, and the branch below decides which one is
        // visible.
        Glide.with(mActivity).load(bean.getShop_url()).into(vh.iv_shop);
        // "js" rows show the technician name in the round avatar row, with the shop name below it
        // in small grey text. Other types show only the shop name.
        if ("js".equals(type)) {
            vh.tv_info.setText(Html.fromHtml(bean.getTechnician() + "<br/><font color='#b3b3b3'><small>" + bean.getShop_name() + "</small></font>"));
            vh.cv_head.setVisibility(View.VISIBLE);
            vh.iv_shop.setVisibility(View.GONE);
        } else {
            vh.cv_head.setVisibility(View.GONE);
            vh.iv_shop.setVisibility(View.VISIBLE);
            vh.tv_info.setText(bean.getShop_name());
        }

        // A goods_sort outside 1 to 4 leaves the text from whatever row this holder showed before.
        if (goods_sort == 1) {
            vh.tv_detail.setText(bean.getAmount_real());
        } else if (goods_sort == 2) {
            vh.tv_detail.setText(bean.getOrder_number());
        } else if (goods_sort == 3) {
            vh.tv_detail.setText(bean.getCommodity_number());
        } else if (goods_sort == 4) {
            vh.tv_detail.setText(bean.getCommodity_real());
        }

        // A tap passes the row's shop id to the listener only in "xlc" mode.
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
        CircleImageView cv_head;
        ImageView iv_shop;
        TextView tv_info;
        TextView tv_detail;
        RelativeLayout rl_rank;
        ImageView iv_rank;

        public VH(@NonNull View itemView) {
            super(itemView);
            tv_rank = itemView.findViewById(R.id.tv_rank);
            cv_head = itemView.findViewById(R.id.iv_head_photo);
            iv_shop = itemView.findViewById(R.id.iv_head_photo2);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_detail = itemView.findViewById(R.id.tv_money);
            rl_rank = itemView.findViewById(R.id.rl_rank);
            iv_rank = itemView.findViewById(R.id.iv_rank);
        }
    }
}
