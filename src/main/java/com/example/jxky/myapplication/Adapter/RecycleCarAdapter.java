/*
 * Lists cars in a RecyclerView, optionally with a single header view at position 0. Each car's
 * initial letter is shown only on the first car with that letter. When a header exists, adapter
 * positions are turned into list indexes by subtracting one. The SectionIndexer methods treat the
 * character code of each car's first letter as its section number. Clicks report the list index,
 * not the adapter position, to the registered listener.
 */
package com.example.jxky.myapplication.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.Carbean;
import com.my.views.library.DpPXUtil;

import java.util.List;

public class RecycleCarAdapter extends RecyclerView.Adapter<RecycleCarAdapter.MyViewHolder> implements SectionIndexer {
    private List<Carbean.ResultBean> list;
    private Context contexts;
    private View headerView;
    /**
     * HEADET is both the header's view type and its adapter position; ITEM is the view type of
     * every car row.
     */
    private final int HEADET = 0;
    private final int ITEM = 1;
    private OnItemClickListetnr listener;

    public RecycleCarAdapter(Context context, List<Carbean.ResultBean> list) {
        this.list = list;
        this.contexts = context;
    }

    public void setOnItemClickListener(OnItemClickListetnr listener) {
        this.listener = listener;
    }

    /**
     * Only one header is allowed, and a second call throws. notifyItemInserted(0) moves every car
     * row down by one position.
     */
    public void addHeaderView(View v) {
        if (headerView != null) {
            throw new RuntimeException("不允许添加多个头部");
        }
        headerView = v;
        notifyItemInserted(HEADET);
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, position 0 is an ordinary car row.
        if (headerView != null && position == HEADET) {
            return HEADET;
        }
        return ITEM;
    }

    @Override
    public RecycleCarAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder;
        // The header view is wrapped as it is, so its holder fields stay null. Car rows get a
        // newly built view from getItem.
        if (viewType == HEADET) {
            holder = new MyViewHolder(headerView);
        } else {
            View v = getItem();
            holder = new MyViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecycleCarAdapter.MyViewHolder holder, int position) {
        // Header rows need no binding.
        if (headerView == null || position != HEADET) {
            final int dataIndex = getDataIndex(position);
            final Carbean.ResultBean resultBean = list.get(dataIndex);
            Glide.with(contexts).load(resultBean.getImg_url()).override(160, 160).error(R.drawable.bucket_no_picture).into(holder.iv_car);
            holder.tv_car_name.setText(resultBean.getTitle());
            holder.tv_letter.setText(resultBean.getLettter_first());
            // only the first entry of each initial letter shows the letter header
            if (dataIndex == getPositionForSection(getSectionForPosition(dataIndex))) {
                holder.tv_letter.setVisibility(View.VISIBLE);
            } else {
                holder.tv_letter.setVisibility(View.GONE);
            }
            // Rows bound while no listener is registered get no click listener.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports dataIndex, so the receiver can index the car list directly.
                        listener.OnItemClick(v, dataIndex);
                    }
                });
            }


        }

    }

    /**
     * Example: with a header, adapter position 3 maps to list index 2; without a header it stays
     * 3.
     */
    private int getDataIndex(int position) {
        int i = headerView != null ? position - 1 : position;
        return i;
    }

    @Override
    public int getItemCount() {
        // The header, when set, takes position 0 ahead of the list.
        return headerView != null ? list.size() + 1 : list.size();
    }

    /**
     * Adds to the list, clearing it first when isClean is true, then redraws every row, the header
     * included.
     */
    public void add(List<Carbean.ResultBean> lists, boolean isClean) {
        if (isClean) {
            list.clear();
        }
        list.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Builds a car row in code: a 30 dp grey letter bar (id tv1) above a white line holding a 40
     * dp square image (id iv1) and the name (id tv2). These are the ids MyViewHolder binds.
     */
    private View getItem() {
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout container = new LinearLayout(contexts);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(p1);
        TextView tv = new TextView(contexts);
        int h1 = DpPXUtil.dip2px(contexts, 30);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h1));
        tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv.setPadding(20, 0, 0, 0);
        tv.setId(R.id.tv1);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.BLACK);
        LinearLayout ll = new LinearLayout(contexts);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setBackgroundColor(Color.WHITE);
        ll.setPadding(10, 5, 10, 5);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.setLayoutParams(p1);
        ImageView iv = new ImageView(contexts);
        iv.setId(R.id.iv1);
        int h2 = DpPXUtil.dip2px(MyApp.context, 40);
        iv.setLayoutParams(new LinearLayout.LayoutParams(h2, h2));

        TextView tv2 = new TextView(contexts);
        tv2.setTextColor(Color.BLACK);
        tv2.setId(R.id.tv2);
        tv2.setPadding(20, 0, 0, 0);

        ll.addView(iv);
        ll.addView(tv2);
        container.addView(tv);
        container.addView(ll);
        return container;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the start for the first car whose first character code equals sectionIndex,
        // so the cost grows with the list. When nothing matches it returns list.size(), which no
        // valid index equals.
        for (int i = 0; i < list.size(); i++) {
            char l = list.get(i).getLettter_first().charAt(0);
            if (l == sectionIndex) {
                return i;
            }
        }
        return list.size();
    }

    @Override
    public int getSectionForPosition(int position) {
        // Letter strings must be non-empty for charAt(0). Example: letters A, B, B give sections
        // 65, 66, 66. For index 2, getPositionForSection(66) returns 1, so onBindViewHolder hides
        // row 2's letter bar.
        char l = list.get(position).getLettter_first().charAt(0);
        return l;
    }

    /**
     * The fields are nullable because the header holder binds none of them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv2)
        TextView tv_car_name;
        @Nullable
        @BindView(R.id.tv1)
        TextView tv_letter;
        @Nullable
        @BindView(R.id.iv1)
        ImageView iv_car;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row view and its index in the car list.
     */
    public interface OnItemClickListetnr {
        void OnItemClick(View view, int position);
    }
}
