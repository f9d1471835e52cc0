/*
 * Single-method contract: an onRefresh hook with no arguments or result.
 */
package com.calrodex.library.refresh.recyclerviewRefresh;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
