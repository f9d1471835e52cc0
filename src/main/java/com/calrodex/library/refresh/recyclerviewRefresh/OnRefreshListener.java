/*
 * Callback registered on SwipeToLoadLayout to run when a refresh starts.
 */
package com.calrodex.library.refresh.recyclerviewRefresh;

public interface OnRefreshListener {
    void onRefresh();
}
