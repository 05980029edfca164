/*
 * The list wraps the caller's adapter in WrapAdapter, which adds a header row, an empty row and a
 * footer row as fixed view types. The header's layout height is the pull distance: touch moves
 * resize it and a release decides between refreshing and collapsing. The refreshing and
 * loadingMore flags shut off each gesture while either call is pending, until the matching
 * complete or fail method clears them. setAdapter must come before scrolling with load-more on,
 * because the scroll check reads both adapters.
 */
package com.my.views.library.PulltorefreshRecyclerView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.views.library.PulltorefreshRecyclerView.callback.PullToRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A RecyclerView with a refresh row above its rows and a load-more row below them. Pulling the
 * top of the list down past the refresh row's height calls onRefresh, and the row stays until
 * setRefreshComplete; scrolling to the last row calls onLoadMore, once until setLoadMoreComplete
 * or setLoadMoreFail. Both are off until enabled. The refresh row is always the list's position 0,
 * so the positions of the adapter's rows are one more than their indexes. An empty adapter shows
 * the empty view in place of its rows.
 */
public class PullToRefreshRecyclerView extends RecyclerView {
    /**
     * View types for the fixed rows. Span sizing and binding treat any type at or above
     * TYPE_HEADER as fixed, so the wrapped adapter's own types must stay below 100000.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 100001;
    private static final int TYPE_EMPTY = 100002;

    private final TextView header;
    private final TextView footer;
    /**
     * 60dp in pixels, for example 180px at density 3.0; it is both the pull needed to refresh and
     * the height held while refreshing. The footer gets two thirds of it, 120px.
     */
    private final int refreshHeight;
    private View emptyView;
    private Adapter innerAdapter;
    private WrapAdapter wrapAdapter;
    private PullToRefreshListener listener;
    private boolean pullRefreshEnabled;
    private boolean loadingMoreEnabled;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean showLastRefreshTime;
    private String lastRefreshTime;
    /**
     * -1 means no pull gesture is being tracked; up and cancel reset it.
     */
    private float lastY = -1;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (getResources().getDisplayMetrics().density * 60);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // The header starts at height 0, so it is hidden until pulled.
        header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight * 2 / 3));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        innerAdapter = adapter;
        wrapAdapter = new WrapAdapter();
        // Each change to the wrapped adapter becomes a full refresh of the wrapper, since its
        // positions are offset by the header and the empty and footer rows may appear or vanish.
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                wrapAdapter.notifyDataSetChanged();
            }
        });
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Fixed rows span the whole row in a grid; with 3 spans the header takes all 3
                    // and each of the adapter's rows takes 1. Before setAdapter every position
                    // gets 1.
                    return wrapAdapter != null && wrapAdapter.getItemViewType(position) >= TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Switching load-more clears any pending load and the footer text, and refreshes the
        // wrapper so the footer row is added or removed.
        loadingMore = false;
        footer.setText("");
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Whether the refresh row tells when the list was last refreshed. */
    public void displayLastRefreshTime(boolean display) {
        showLastRefreshTime = display;
    }

    public void setRefreshComplete() {
        refreshing = false;
        // The completion time is kept as hours and minutes and shown on the next pull only if
        // displayLastRefreshTime(true) was set.
        lastRefreshTime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        setHeaderHeight(0);
    }

    public void setLoadMoreComplete() {
        loadingMore = false;
        footer.setText("");
    }

    /** Ends a load that brought nothing; scrolling to the end again asks once more. */
    public void setLoadMoreFail() {
        loadingMore = false;
        footer.setText("没有更多了");
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // An upward drag can ask for a negative height; it is clamped to 0.
        lp.height = Math.max(0, height);
        header.setLayoutParams(lp);
        String text;
        if (refreshing) {
            text = "正在刷新...";
        } else {
            // The label says whether releasing now would refresh; with refreshHeight 180, a height
            // of 200 shows the release label and 120 the pull label.
            text = height >= refreshHeight ? "松开刷新" : "下拉刷新";
        }
        if (showLastRefreshTime && lastRefreshTime != null) {
            text += "\n上次刷新: " + lastRefreshTime;
        }
        header.setText(text);
    }

    private boolean headerShown() {
        // True when the header is attached and its top is not above the padding, meaning the list
        // sits at its very top.
        return header.getParent() != null && header.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When pull refresh is off, a refresh is running or no listener is set, touches go
        // straight to the list.
        if (!pullRefreshEnabled || refreshing || listener == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded down starts tracking from itself, so its dy is 0.
                if (lastY == -1) {
                    lastY = e.getRawY();
                }
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                int height = header.getLayoutParams().height;
                if (headerShown() && (dy > 0 || height > 0)) {
                    // The header grows by half the finger's travel, so a 100px drag adds 50px.
                    // Returning true keeps the list from also scrolling; the height > 0 check lets
                    // an upward move shrink a header that is already open.
                    setHeaderHeight(height + (int) (dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // A release at or past refreshHeight holds the header at that height and calls
                // onRefresh; a shorter pull collapses it to 0.
                if (header.getLayoutParams().height >= refreshHeight) {
                    refreshing = true;
                    setHeaderHeight(refreshHeight);
                    listener.onRefresh();
                    return true;
                }
                setHeaderHeight(0);
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only when scrolling stops, and not while a load or a refresh is
        // pending.
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingMore || refreshing || listener == null) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        // The last visible position equals the wrapper's last position, which is the footer
        // whenever it is shown. GridLayoutManager extends LinearLayoutManager, so grids count too;
        // other managers never load more.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == wrapAdapter.getItemCount() - 1
                && innerAdapter.getItemCount() > 0) {
            loadingMore = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    /** The adapter's rows between the refresh row and the load-more row. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private boolean showEmpty() {
            return emptyView != null && innerAdapter.getItemCount() == 0;
        }

        private boolean showFooter() {
            return loadingMoreEnabled && innerAdapter.getItemCount() > 0;
        }

        @Override
        public int getItemCount() {
            // Header, then one empty row or the adapter's rows, then the footer. 5 rows with
            // load-more give 7; no rows with an empty view give 2; no rows and no empty view give
            // 1.
            return 1 + (showEmpty() ? 1 : innerAdapter.getItemCount()) + (showFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (showEmpty()) {
                return TYPE_EMPTY;
            }
            // With 5 rows, positions 1 to 5 are rows and 6 is the footer.
            if (position > innerAdapter.getItemCount()) {
                return TYPE_FOOTER;
            }
            // The wrapped adapter sees its own index, one less than the list position.
            return innerAdapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    // Each fixed type wraps one shared view, so each can fill only one row.
                    return new FixedHolder(header);
                case TYPE_FOOTER:
                    return new FixedHolder(footer);
                case TYPE_EMPTY:
                    return new FixedHolder(emptyView);
                default:
                    return innerAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Fixed rows are never bound; the adapter's rows are bound at position minus one.
            if (getItemViewType(position) < TYPE_HEADER) {
                innerAdapter.onBindViewHolder(holder, position - 1);
            }
        }
    }

    /**
     * Holder for the header, footer and empty views, which need no binding.
     */
    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
