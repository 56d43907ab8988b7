package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (library not served): the layout
 * handed to OnRefreshListener / OnLoadMoreListener. SmartRefreshLayout implements it.
 */
public interface RefreshLayout {

    /** Ends the pull-to-refresh indicator. */
    RefreshLayout finishRefresh();

    /** Ends the load-more state, so the next scroll to the end can load more again. */
    RefreshLayout finishLoadMore();
}
