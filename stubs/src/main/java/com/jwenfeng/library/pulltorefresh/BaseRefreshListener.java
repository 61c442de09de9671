/*
 * Stand-in for PullToRefreshLayout's BaseRefreshListener (com.jwenfeng, not served).
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    /** The list was pulled down at its top. */
    void refresh();

    /** The list was pulled up at its bottom. */
    void loadMore();
}
