/*
 * RecyclerView adapter over a mixed list. OrderHeader objects become category title rows, and
 * every other object is cast to OrderItem and shown as a goods row. The title row is a TextView
 * built in code, while goods rows use the shared commn_item layout. add either replaces or extends
 * the list the caller passed in. A tap on a goods row passes its goods id to the TextClickListener
 * when one is set.
 */
package com.example.jxky.myapplication.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderHeader;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderItem;

import java.util.List;

/**
 * Single points items, grouped: an OrderHeader row names a category, the OrderItem rows after it
 * are its goods (picture, name, points, sales); a tap on a goods hands its id to the listener.
 */
public class JFTcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context mContext;
    private List<Object> dataList;
    private TextClickListener textClickListener;

    public JFTcAdapter(Context context, List<Object> dataList) {
        this.mContext = context;
        // Kept by reference, so add changes the caller's list as well.
        this.dataList = dataList;
    }

    /** With flage true the rows are replaced, else the new ones are appended. */
    public void add(List<Object> list, boolean flage) {
        if (flage) {
            dataList.clear();
        }
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any object that is not an OrderHeader counts as an item and is cast to OrderItem when
        // bound, so the list may hold only these two types.
        return dataList.get(position) instanceof OrderHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            TextView tv = new TextView(mContext);
            // A MATCH_PARENT width makes the grey title band span the list's width.
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setPadding(20, 20, 20, 20);
            tv.setTextColor(Color.BLACK);
            // Text size is in scale-independent pixels; padding is in raw pixels.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
            return new HeaderHolder(tv);
        }
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.commn_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object o = dataList.get(position);
        // The holder's class, chosen from the row type in onCreateViewHolder, decides the branch.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).tv.setText(((OrderHeader) o).getShopName());
            return;
        }
        final OrderItem item = (OrderItem) o;
        ItemHolder h = (ItemHolder) holder;
        // Glide is asked for a 200 by 200 pixel image; a null URL skips loading entirely.
        if (item.getImg_url() != null) {
            Glide.with(mContext).load(item.getImg_url()).override(200, 200)
                    .error(R.drawable.bucket_no_picture).into(h.iv);
        }
        h.tv_name.setText(item.getProduct_title());
        // Points are shown with the 积分 suffix in the layout's price view.
        h.tv_point.setText(item.getPoint() + "积分");
        h.tv_sales.setText("成交 " + item.getAid());
        // The listener is read when the row is tapped, so a listener set after binding still
        // receives taps.
        h.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textClickListener != null) {
                    textClickListener.itemClick(item.getGoods_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tv;

        HeaderHolder(TextView tv) {
            super(tv);
            this.tv = tv;
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv_name;
        TextView tv_point;
        TextView tv_sales;
        View parent;

        ItemHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv_category);
            tv_name = view.findViewById(R.id.tv_catagroy_name);
            tv_point = view.findViewById(R.id.tv_category_pice);
            tv_sales = view.findViewById(R.id.tv_seales2);
            parent = view.findViewById(R.id.commn_item_parent);
        }
    }

    public void setTextClickListener(TextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    public interface TextClickListener {
        void itemClick(String goodsId);
    }
}
