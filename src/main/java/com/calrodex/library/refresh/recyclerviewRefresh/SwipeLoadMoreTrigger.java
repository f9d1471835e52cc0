/*
 * Single-method contract: an onLoadMore hook taking and returning nothing.
 */
package com.calrodex.library.refresh.recyclerviewRefresh;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
