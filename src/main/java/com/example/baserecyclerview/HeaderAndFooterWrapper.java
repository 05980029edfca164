/*
 * Wraps an inner adapter so header views come first, then the inner rows, then footer views, all
 * in one run of positions. getItemViewType marks a header or footer by adding its index to
 * TYPE_HEADER or TYPE_FOOTER, and onCreateViewHolder turns that type back into the stored view.
 * Inner positions are passed on after subtracting the header count. A ForwardingObserver
 * registered in the constructor turns any change the inner adapter reports into a full redraw of
 * the wrapper. When the list uses a grid, spanFixedRows makes header and footer rows take the
 * whole line.
 */
package com.example.baserecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above and footer views below the rows of another adapter. The rows of the
 * inner adapter move down by the number of headers; headers and footers fill a whole grid line.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A header's type is TYPE_HEADER plus its index and a footer's type is TYPE_FOOTER plus its
     * index. The gap between the two bases leaves room for 100000 headers before the ranges meet.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // Registered once here, so every later change in the inner adapter redraws the whole
        // wrapper, whose positions are shifted by the headers.
        mInnerAdapter.registerAdapterDataObserver(new ForwardingObserver(this));
    }

    /**
     * Headers appear in the order they are added: the first one added is at position 0.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    public void addFooterView(View view) {
        mFootViews.add(view);
    }

    private int getHeadersCount() {
        return mHeaderViews.size();
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            // Example: with 2 headers, position 1 gives TYPE_HEADER + 1, which onCreateViewHolder
            // maps back to mHeaderViews.get(1).
            return TYPE_HEADER + position;
        }
        int inner = position - getHeadersCount();
        if (inner >= getRealItemCount()) {
            // Example: with 2 headers and 5 inner rows, position 7 gives inner 5, so the type is
            // TYPE_FOOTER + 0, the first footer.
            return TYPE_FOOTER + inner - getRealItemCount();
        }
        return mInnerAdapter.getItemViewType(inner);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer types are tested first because every footer type is also at least TYPE_HEADER.
        if (viewType >= TYPE_FOOTER) {
            return new FixedHolder(mFootViews.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER) {
            return new FixedHolder(mHeaderViews.get(viewType - TYPE_HEADER));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - getHeadersCount();
        // Header and footer holders show their fixed view unchanged, so only inner positions are
        // bound, shifted back by the header count.
        if (inner >= 0 && inner < getRealItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getRealItemCount() + mFootViews.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Types at or above TYPE_HEADER take the full span, which covers both headers and footers;
        // inner rows take one span each.
        spanFixedRows(this, recyclerView, TYPE_HEADER);
    }

    /** Lets the rows whose view type is at least fixedType fill a whole line of a grid. */
    static void spanFixedRows(final RecyclerView.Adapter adapter, RecyclerView recyclerView, final int fixedType) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The type is looked up on each call, so rows added later still get the right
                    // span.
                    return adapter.getItemViewType(position) >= fixedType ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /** Holder of a header, footer or other view that the wrapper shows as it is. */
    static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /** Redraws the wrapper whenever its inner adapter reports a change. */
    static class ForwardingObserver extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter wrapper;

        ForwardingObserver(RecyclerView.Adapter wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onChanged() {
            // Every range event comes down to this full redraw, because the positions in the inner
            // adapter's events do not match the wrapper's shifted positions.
            wrapper.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }
}
