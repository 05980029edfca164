/*
 * Adapts a list of shops to fixed-width cards for a horizontal RecyclerView. Each card shows an
 * image, a name, a score and a distance, and tapping it opens the shop detail screen with the
 * shop's id. Every row uses view type 10, inflated from gridview_item.
 */
package com.example.jxky.myapplication.Adapter.HomePagerVllayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.StringUtils;
import com.example.jxky.myapplication.uis_1.Store.StoreXqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.my.views.library.DpPXUtil;

import java.util.List;

public class HorizontalAdapter  extends DelegateAdapter.Adapter<HorizontalAdapter.HorizontalViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<BaseDataListBean.DataBean> lists;

    public HorizontalAdapter(Context context, LayoutHelper layoutHelper, List<BaseDataListBean.DataBean> beanList){
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.lists = beanList;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HorizontalViewHolder holder = null;
        switch (viewType) {
            // Only type 10 is inflated, which is the only type getItemViewType returns; other
            // types yield a null holder.
            case 10:
                View view = LayoutInflater.from(mContext).inflate(R.layout.gridview_item, parent, false);
                holder = new HorizontalViewHolder(view);
                break;
            default:

                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(HorizontalViewHolder holder, int position) {
        final BaseDataListBean.DataBean bean  = lists.get(position);
        // Converted to pixels per bind: 145dp is the card width and the image width, and 90dp is
        // the image height.
        int w  = DpPXUtil.dip2px(mContext,145);
        int h = DpPXUtil.dip2px(mContext,90);
        //设置布局参数和内边距
        holder.rl.setLayoutParams(new RelativeLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.rl.setBackgroundColor(Color.WHITE);
        // setPadding takes raw pixels, so this padding does not scale with screen density the way
        // w and h do.
        holder.rl.setPadding(8,8,8,8);
        //使用Glide加载图片
        Glide.with(mContext).load(bean.getImg())
                .override(w,h)
                .centerCrop()
                .into(holder.iv);
        holder.tv_md_yx_name.setSingleLine(true);
        holder.tv_md_yx_name.setEllipsize(TextUtils.TruncateAt.END);
        holder.tv_md_yx_name.setText(bean.getShop_name());
        holder.tv_md_yx_pf.setSingleLine(true);
        holder.tv_md_yx_pf.setEllipsize(TextUtils.TruncateAt.END);
        // The score keeps the view's own colour, and a "分" unit in #303030 is appended; a score of
        // "4.8" renders as "4.8分".
        holder.tv_md_yx_pf.setText(Html.fromHtml(bean.getShop_pf() +
                "<font color='#303030'>"+
                "分"+
                "</font>"));
        String distance = StringUtils.rounding(bean.getDistance());
        holder.tv_distance.setEllipsize(TextUtils.TruncateAt.END);
        holder.tv_distance.setSingleLine(true);
        // The distance text is formatted by StringUtils.rounding and then wrapped as "距您" +
        // distance + "Km".
        holder.tv_distance.setText("距您"+distance+"Km");
        // The bean is final so the listener reads the shop bound at this position; its id is
        // passed as the "id" extra.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoreXqActivity.class);
                intent.putExtra("id",bean.getID());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // One card per shop, so lists must not be null.
        return lists.size();
    }
    @Override
    public int getItemViewType(int position) {
        return 10;
    }
    /**
     * The view ids come from the gridview_item layout; the holder only gives them the shop-card
     * roles.
     */
    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        private RelativeLayout rl;
        private TextView tv_md_yx_name;
        private TextView tv_md_yx_pf;
        TextView tv_distance;

        private HorizontalViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_history_goods);
            rl = (RelativeLayout)itemView.findViewById(R.id.parent);
            tv_md_yx_name = (TextView)itemView.findViewById(R.id.tv_history_goods_name);
            tv_md_yx_pf = (TextView)itemView.findViewById(R.id.tv_history_goods_pice);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_history_goods_sales);
        }
    }
}
