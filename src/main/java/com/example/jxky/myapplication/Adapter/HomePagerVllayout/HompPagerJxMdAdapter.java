/*
 * Shows a home-page section made of one item: a title image above a horizontal list of shops. The
 * outer adapter builds that item in code, and on every bind it attaches a fresh HorizontalAdapter
 * over the shared shop list and a caller-supplied view pool. The horizontal scroll position is
 * kept across recycling in two fields. They are written in onViewDetachedFromWindow and read back
 * in onViewAttachedToWindow, so a detach must come before the attach that restores it.
 */
package com.example.jxky.myapplication.Adapter.HomePagerVllayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;

import java.util.List;

public class HompPagerJxMdAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Set on the inner RecyclerView at every bind, so the horizontal rows can reuse holders from a
     * pool owned by the caller.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private  List<BaseDataListBean.DataBean> lists;
    /**
     * The inner list's scroll state, held as the first visible index and its pixel offset; the
     * adapter has exactly one item, so a single pair is enough.
     */
    private int xOffset ;
    private int position;

    public HompPagerJxMdAdapter(Context context, LayoutHelper helper, List<BaseDataListBean.DataBean> beanList,
                                RecyclerView.RecycledViewPool viewPool) {
        this.mContext = context;
        this.mHelper = helper;
        this.lists = beanList;
        this.viewPool = viewPool;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only view type 8 is built, and getItemViewType always returns 8; any other type would
        // yield a null holder.
        switch (viewType){
            case 8:
                LinearLayout linearLayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setLayoutParams(params);
                ImageView iv =new ImageView(mContext);
                iv.setLayoutParams(params);

                // Both child ids are set so RecyclerViewItemHolder can find the views with
                // findViewById; changing one side means changing the other.
                iv.setId(R.id.iv1);
                iv.setPadding(0,20,0,20);
                RecyclerView recyclerView = new RecyclerView(mContext);
                recyclerView.setLayoutParams(params);
                recyclerView.setId(R.id.recy);

                // Horizontal, not reversed; the detach and attach hooks cast the layout manager to
                // LinearLayoutManager and depend on this.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false));
                linearLayout.addView(iv);
                linearLayout.addView(recyclerView);
                holder = new RecyclerViewItemHolder(linearLayout);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewItemHolder holder1= ((RecyclerViewItemHolder)holder);
        // The title image is shown only when there is at least one shop; with an empty list it is
        // hidden.
        if (lists.size()>0){
            holder1.iv.setImageResource(R.drawable.home_title_jxmd);
        }else{
            holder1.iv.setVisibility(View.GONE);
        }
        holder1.recyclerView.setRecycledViewPool(viewPool);
        // A new adapter with a fresh LinearLayoutHelper is created on each bind over the same list
        // reference, so list changes appear after the next bind.
        HorizontalAdapter horizontalAdapter = new HorizontalAdapter(mContext,new LinearLayoutHelper(),lists);
        holder1.recyclerView.setAdapter(horizontalAdapter);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 8;
    }
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // 记录RecyclerView离开屏幕时第一个显示的Item的位置position和偏移量xOffset
        RecyclerViewItemHolder holder1= ((RecyclerViewItemHolder)holder);
        LinearLayoutManager layoutManager = (LinearLayoutManager)holder1.recyclerView.getLayoutManager();
         position = layoutManager.findFirstVisibleItemPosition();
        // Null when nothing is laid out, and then xOffset keeps its earlier value.
        View firstVisibleItemView = layoutManager.findViewByPosition(position);
        if(null != firstVisibleItemView) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) firstVisibleItemView.getLayoutParams();
            // Left edge minus the left margin: a first item scrolled 60px past the left with a
            // margin of 0 gives xOffset -60.
            xOffset = firstVisibleItemView.getLeft() - layoutParams.leftMargin;
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // 将RecyclerView偏移到position的位置，偏移量为xOffset
        super.onViewAttachedToWindow(holder);
        RecyclerViewItemHolder holder1= ((RecyclerViewItemHolder)holder);
        RecyclerView rv =holder1.recyclerView;
        LinearLayoutManager layoutManager = (LinearLayoutManager)rv.getLayoutManager();
        // Puts the saved item back at the saved offset; with position 3 and xOffset -60, item 3
        // starts 60px to the left of the list's edge.
        layoutManager.scrollToPositionWithOffset(position, xOffset);
    }
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private RecyclerView recyclerView;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recy);
            iv = (ImageView) itemView.findViewById(R.id.iv1);
        }
    }
}
