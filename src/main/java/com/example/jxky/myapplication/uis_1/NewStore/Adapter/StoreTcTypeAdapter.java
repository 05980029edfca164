/*
 * Lists the meal groups as category rows in a RecyclerView. Each row shows the group title and one
 * icon chosen by the group's place value, and it gets a white background when its category_id
 * equals selectTypeId. selectTypeId is a public field the caller sets, and rows repaint only when
 * rebound, so changing it needs the adapter to be notified.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.NewStore.fragment.StoreTaoCanFragment;
import com.example.mylibrary.HttpClient.Bean.New.NewStoreDetailsBean;

import java.util.List;

/**
 * 当前的商店分类的适配器
 */
public class StoreTcTypeAdapter extends RecyclerView.Adapter<StoreTcTypeAdapter.ViewHolder> {

    public List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean> dataList;
    /**
     * Compared with each group's category_id on bind; left at its default 0, it marks any group
     * whose id is 0.
     */
    public int selectTypeId;//选中类型的id
    public StoreTaoCanFragment activity;//套餐碎片

    public StoreTcTypeAdapter(StoreTaoCanFragment activity, List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {//创建ViewHolder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.store_type_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {//绑定ViewHolder
        NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean mealListBean = dataList.get(position);
        viewHolder.bindData(mealListBean, position);
    }

    @Override
    public int getItemCount() {//获取条目数量
        // A null list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView type;
        ImageView type_icon, type_icon2;
        private NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.tv_store_type);
            type_icon = (ImageView) itemView.findViewById(R.id.iv_type_icon);
            type_icon2 = (ImageView) itemView.findViewById(R.id.iv_type_icon2);
            itemView.setOnClickListener(this);
        }

        public void bindData(NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean item, int position) {
            this.item = item;
            type.setText(item.getTitle());

            // A null place is replaced in the bean itself with an empty string, so the equals test
            // below and later binds of the same bean never see null.
            if (item.getPlace() == null) {
                item.setPlace("");
            }

            // Only "down" loads price_pic into the lower icon; any other value, the empty string
            // included, loads icon into the upper one.
            if (item.getPlace().equals("down")) {//下面的图标
                Glide.with(activity).load(item.getPrice_pic()).into(type_icon2);
            } else {//上面的图标
                Glide.with(activity).load(item.getIcon()).into(type_icon);
            }

            if (item.getCategory_id() == selectTypeId) {//设置选中状态的背景
                itemView.setBackgroundColor(0xffffffff);//白色
            } else {
                itemView.setBackgroundColor(0);//透明
            }

            type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public void onClick(View v) {
        }
    }
}
