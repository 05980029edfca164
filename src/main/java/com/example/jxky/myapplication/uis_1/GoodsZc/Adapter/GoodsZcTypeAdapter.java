/*
 * Lists categories in a RecyclerView and highlights one of them. setSelectorPos stores the
 * position to highlight and redraws every row. Each bind resets the selector flag on all items,
 * sets it on that position, and colours the row white if it is the highlighted one and light grey
 * otherwise. Taps are reported through OnClickListener with the row's bound position. The list is
 * the caller's own object, and its beans' flags are changed here.
 */
package com.example.jxky.myapplication.uis_1.GoodsZc.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.GoodsZcBean.GoodsZcListBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsZcTypeAdapter extends RecyclerView.Adapter<GoodsZcTypeAdapter.GoodsTypeHolder> {
    private Activity mActivity;
    /**
     * This initial list is replaced in the constructor. A null list gives an item count of zero.
     */
    private List<GoodsZcListBean.DataBean.ListBean> list = new ArrayList<>();

    public GoodsZcTypeAdapter(Activity mActivity,List<GoodsZcListBean.DataBean.ListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    /**
     * Position to highlight. It starts at 0, so the first item is highlighted until setSelectorPos
     * is called.
     */
    private int nextSelector;
    private int lastSelector;
    public void setSelectorPos(int pos){
        nextSelector = pos;
        // Rebinds every row, because both the previously highlighted row and the new one change
        // colour.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsTypeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.goods_type_item, viewGroup, false);
        GoodsTypeHolder typeHolder = new GoodsTypeHolder(view);
        return typeHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsTypeHolder goodsTypeHolder, final int i) {
        GoodsZcListBean.DataBean.ListBean bean = list.get(i);
        goodsTypeHolder.tv_goods_type.setText(bean.getTitle());
        // The flags on the shared beans are rewritten on each bind, so only nextSelector's item
        // ends up marked.
        for(int j=0;j<list.size();j++){
            list.get(j).setSelector(false);
        }

        list.get(nextSelector).setSelector(true);
        if(list.get(nextSelector).isSelector()) {
            // Example: with nextSelector 2, row 2 stays white. Row 0 is also set white here, then
            // set grey below because its flag is false.
            goodsTypeHolder.rl_type.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if(!bean.isSelector()){
            goodsTypeHolder.rl_type.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        lastSelector = nextSelector;

        // The click handler captures this bind's position i. A listener must be set with
        // setOnClickListener before any tap.
        goodsTypeHolder.rl_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onclick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class GoodsTypeHolder extends RecyclerView.ViewHolder{
        ImageView iv_goods_type;
        TextView tv_goods_type;
        RelativeLayout rl_type;
        public GoodsTypeHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods_type = itemView.findViewById(R.id.iv_goods_type);
            tv_goods_type = itemView.findViewById(R.id.tv_goods_type);
            rl_type = itemView.findViewById(R.id.rl_type);
        }
    }

    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    /**
     * Callback for row taps. pos is the adapter position the row was bound at.
     */
    public interface OnClickListener{
        void onclick(int pos);
    }
}
