/*
 * Shows a grid of product cards, one per DataBean in the list passed in, each with a picture,
 * name, price and sales count. Tapping a card opens GodsXqActivity for that card's item. The
 * DelegateAdapter takes its layout from onCreateLayoutHelper, creates every card from
 * gridview_item, and binds card n to element n of the shared list.
 */
package com.example.jxky.myapplication.Adapter.HomePagerVllayout;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.my.views.library.DpPXUtil;

import java.util.List;

/**
 * 就是表格
 */
public class GridHelper3Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Held by reference, so changes the owner makes show after the next notify.
     */
    private List<BaseDataBean.DataBean> lists;

    public GridHelper3Adapter(Context context, LayoutHelper helper, List<BaseDataBean.DataBean> btnList) {
        this.mContext = context;
        this.mHelper = helper;
        this.lists = btnList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewItemHolder viewItemHolder = null;
        // getItemViewType always returns 7, so the card layout is always inflated; any other type
        // would yield a null holder.
        if (viewType == 7) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item, parent, false);
            viewItemHolder = new RecyclerViewItemHolder(view);
        }
        return viewItemHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewItemHolder holde1 = (RecyclerViewItemHolder) holder;
        final BaseDataBean.DataBean dataBean = lists.get(position);
        int wh = DpPXUtil.dip2px(mContext, 178);
        // The picture is fetched at the square size dip2px gives for 178, only its source data is
        // kept in Glide's disk cache, and bucket_no_picture is shown if loading fails.
        Glide.with(mContext).load(dataBean.getImg_url()).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(wh, wh).error(R.drawable.bucket_no_picture).into(holde1.iv_goods);
        holde1.tv_goods_name.setText(dataBean.getGoods_name());
        // The price is marked up so that only the number is enlarged; a seal price of 19.9 becomes
        // ¥ followed by a larger 19.9.
        holde1.tv_price.setText(Html.fromHtml("¥<big>" + dataBean.getSeal_price() + "</big>"));
        holde1.tv_sales.setText(Html.fromHtml("销量:  <font color='#ff0000'>" + "<big>" + dataBean.getSales() + "</big>"));
        holde1.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again from the list at click time, so if the list changed since
                // binding, the tap opens whatever now sits at this position.
                BaseDataBean.DataBean dataBean1 = lists.get(position);
                Intent i = new Intent(mContext, GodsXqActivity.class);
                i.putExtra("godsId", dataBean1.getId());
                i.putExtra("type", "0");
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 7;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        TextView tv_goods_name;
        ImageView iv_goods;
        TextView tv_price;
        TextView tv_sales;
        View parent;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            tv_goods_name = itemView.findViewById(R.id.tv_history_goods_name);
            iv_goods = itemView.findViewById(R.id.iv_history_goods);
            tv_price = itemView.findViewById(R.id.tv_history_goods_pice);
            tv_sales = itemView.findViewById(R.id.tv_history_goods_sales);
        }
    }
}
