package com.scwang.smartrefresh.layout.api;

/** Stand-in for com.scwang.smartrefresh's RefreshLayout (not served here): the layout as its listener sees it. */
public interface RefreshLayout {
    /** Ends the refresh after delayed milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
