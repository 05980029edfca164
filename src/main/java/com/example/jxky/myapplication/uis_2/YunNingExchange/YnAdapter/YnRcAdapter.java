/*
 * Binds a list of exchange goods to rows of the item_yn layout, one row per item. Each row gets a
 * name, a value label, an image loaded with Glide, and up to three description lines cut from one
 * comma-separated string. A tap on a row's goShop icon passes the whole list and that row's
 * position to the listener given through setOnItemClickListener. That listener is read only when
 * the tap happens, so it has to be set before then.
 */
package com.example.jxky.myapplication.uis_2.YunNingExchange.YnAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_2.YunNingExchange.Bean.YouNingBean;

import java.util.Arrays;
import java.util.List;

public class YnRcAdapter extends RecyclerView.Adapter<YnRcAdapter.BaseViewHolder> {
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private List<YouNingBean.Data> datas;

    public YnRcAdapter(Context mContext, List<YouNingBean.Data> datas) {
        this.mContext = mContext;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yn, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        holder.tv1.setText(datas.get(position).getGoods_name());
        // Html.fromHtml parses the label as markup, so the price sits inside a font tag after the
        // fixed prefix.
        holder.tv5.setText(Html.fromHtml("价值:" + "<font size='18sp-'>" + datas.get(position).getSeal_price() + "</font>"));
        Glide.with(mContext).load(datas.get(position).getImg_url()).into(holder.goods);
        String str = datas.get(position).getMiaoshu();
        // Holders are recycled, so a holder may still carry rows hidden by an earlier bind.
        holder.l1.setVisibility(View.VISIBLE);
        holder.l2.setVisibility(View.VISIBLE);
        holder.l3.setVisibility(View.VISIBLE);
        // An empty description hides all three rows. A null one throws here.
        if (!str.equals("")) {
            // Spaces are removed before splitting. For example "a, b ,c" becomes three parts and
            // fills tv2 to tv4. String.split drops trailing empty parts, so "a," gives one part
            // and hides l2 and l3.
            String[] split = str.replace(" ", "").split(",");
            List<String> list = Arrays.asList(split);
            if (list.size() == 1) {
                holder.tv2.setText(list.get(0));
                // Rows are reset to VISIBLE above for each bind, so only unused rows are hidden here.
                holder.l2.setVisibility(View.INVISIBLE);
                holder.l3.setVisibility(View.INVISIBLE);
            } else if (list.size() == 2) {
                holder.tv2.setText(list.get(0));
                holder.tv3.setText(list.get(1));
                holder.l3.setVisibility(View.INVISIBLE);
            } else if (list.size() == 3) {
                holder.tv2.setText(list.get(0));
                holder.tv3.setText(list.get(1));
                holder.tv4.setText(list.get(2));
            }
        } else {
            holder.l1.setVisibility(View.INVISIBLE);
            holder.l2.setVisibility(View.INVISIBLE);
            holder.l3.setVisibility(View.INVISIBLE);
        }
        holder.goShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final value captured at bind time, and it is passed together
                // with the adapter's own list.
                mOnItemClickListener.onItemClick(datas,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so binding never runs on it.
        return datas != null ? datas.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(List<YouNingBean.Data> datas,int position);
    }

    /**
     * Looks up the five text views, two images and three row layouts once per inflated view, so
     * binds reuse them.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private TextView tv1, tv2, tv3, tv4, tv5;
        private ImageView goods, goShop;
        private LinearLayout l1, l2, l3;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv_2);
            tv3 = itemView.findViewById(R.id.tv_3);
            tv4 = itemView.findViewById(R.id.tv_4);
            tv5 = itemView.findViewById(R.id.tv_5);
            goShop = itemView.findViewById(R.id.img_goshop);
            goods = itemView.findViewById(R.id.img_shop);
            l1 = itemView.findViewById(R.id.l_1);
            l2 = itemView.findViewById(R.id.l_2);
            l3 = itemView.findViewById(R.id.l_3);
        }
    }
}
