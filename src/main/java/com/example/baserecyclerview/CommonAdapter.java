package com.example.baserecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import com.example.baserecyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of rows that all share one layout; convert binds an item to its row. The list given
 * to the constructor stays the adapter's list, so callers may keep indexing it.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        // Listeners are set once per holder and read the position only when tapped, so a recycled
        // holder reports the row it shows at that moment.
        setListener(holder);
        return holder;
    }

    /**
     * Adds the given items to the adapter's list, first emptying it when isClean is true, and
     * redraws. The given list may be the adapter's own list.
     */
    public void add(List<T> datas, boolean isClean) {
        // The copy is needed because datas may be mDatas itself. Without it, add(mDatas, true)
        // would clear the list before copying from it and leave it empty.
        List<T> items = new ArrayList<>(datas);
        if (isClean) {
            mDatas.clear();
        }
        mDatas.addAll(items);
        notifyDataSetChanged();
    }
}
