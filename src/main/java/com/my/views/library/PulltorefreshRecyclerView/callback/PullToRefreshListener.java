package com.my.views.library.PulltorefreshRecyclerView.callback;

/** Told when the list is pulled down to refresh and when it is scrolled to its end for more. */
public interface PullToRefreshListener {
    void onRefresh();

    /**
     * Asks for the rows after the last one, where onRefresh starts over from the top.
     */
    void onLoadMore();
}
