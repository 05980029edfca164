/*
 * Fills a RecyclerView with category titles for the store's product fragment. Tapping a title
 * passes that row's index to the fragment's setPage and turns that row's background white.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.NewStore.fragment.StoreProduceFragment;
import com.example.mylibrary.HttpClient.Bean.New.StoreDpTypeBean;

import java.util.List;

public class StoreDpTypeAdapter extends RecyclerView.Adapter<StoreDpTypeAdapter.ViewHolder> {
    /**
     * Public and may be null, in which case getItemCount reports zero rows.
     */
    public List<StoreDpTypeBean.DataBean.CategoryDataBean> dataList;
    public int selectTypeId;
    public StoreProduceFragment activity;

    public StoreDpTypeAdapter(StoreProduceFragment activity, List<StoreDpTypeBean.DataBean.CategoryDataBean> dataList) {
        this.activity=activity;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public StoreDpTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The row is inflated with attachToRoot false so that the RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.store_type_item, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final StoreDpTypeBean.DataBean.CategoryDataBean CategoryListBean = dataList.get(i);
        viewHolder.bindData(CategoryListBean, i);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView type;
        private StoreDpTypeBean.DataBean.CategoryDataBean item;
        RelativeLayout ll_dp_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.tv_store_type);
            ll_dp_type=(RelativeLayout) itemView.findViewById(R.id.ll_dp_type);
            // The whole row gets a click listener here, while bindData separately attaches a
            // listener to the title text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }

        public void bindData(StoreDpTypeBean.DataBean.CategoryDataBean item, final int position) {
            this.item = item;
            type.setText(item.getTitle());
            // The listener sits on the title TextView, not the row, and captures this bind's
            // position, so index i in dataList maps to page i in the fragment; tapping the third
            // title calls setPage(2).
            type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.setPage(position);
                    itemView.setBackgroundColor(Color.WHITE);
                }
            });
        }
    }


}
