/*
 * Callback that SwipeToLoadLayout runs when a load more starts.
 */
package com.calrodex.library.refresh.recyclerviewRefresh;

public interface OnLoadMoreListener {
    void onLoadMore();
}
