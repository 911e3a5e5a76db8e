// Stand-in for SmartRefreshLayout 1.1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh container as its listeners see it. */
public interface RefreshLayout {

    /** Ends the refreshing state now. */
    RefreshLayout finishRefresh();

    /** Ends the refreshing state after delayed ms. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the loading-more state after delayed ms. */
    RefreshLayout finishLoadMore(int delayed);
}
