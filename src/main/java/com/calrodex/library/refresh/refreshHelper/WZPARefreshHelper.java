/*
 * Connects a SwipeToLoadLayout's refresh and load-more gestures to the subclass's refreshData,
 * keeping the page to request in mCurrentPage. A refresh resets the page to 1 and a load more
 * advances it, undoing the advance when the result is empty or failed. Each outcome goes to the
 * caller's listener first, then the layout's busy state is cleared and load more is switched on or
 * off. setViews must run before setAutoLoadMore, which reads the stored RecyclerView, and before
 * setAutoRefresh does anything.
 */
package com.calrodex.library.refresh.refreshHelper;

import android.support.v7.widget.RecyclerView;

import com.calrodex.library.refresh.recyclerviewRefresh.OnLoadMoreListener;
import com.calrodex.library.refresh.recyclerviewRefresh.OnRefreshListener;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeLoadMoreFooterLayout;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeRefreshHeaderLayout;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;

import java.util.Date;

public abstract class WZPARefreshHelper implements WZPIRefreshHelper {

    public int mCurrentPage = 1;
    public int mNumPerPage = 10;
    private RecyclerView mRecyclerView;

    private SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * 设置view
     *
     * @param recyclerView recyclerview
     * @param refreshView  刷新的view
     * @param load         加载更多的view
     * @param listener     返回结果的监听
     * @param <W>          返回结果
     */
    @Override
    public <W> void setViews(SwipeToLoadLayout swipeToLoadLayout, RecyclerView
            recyclerView, SwipeRefreshHeaderLayout refreshView, SwipeLoadMoreFooterLayout
                                     load, WZPRefreshResponseListener<W> listener) {
        this.mSwipeToLoadLayout = swipeToLoadLayout;
        mRecyclerView = recyclerView;
        mSwipeToLoadLayout.setLoadMoreCompleteToDefaultScrollingDuration(1);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts over, so the next load more asks for page 2.
                mCurrentPage = 1;
                refreshData(new WZPRefreshResponseListener<W>() {
                    @Override
                    public void sucess(W t, boolean isLast, boolean isFirst, Date recordTime) {
                        if (listener != null) {
                            listener.sucess(t, isLast, isFirst, recordTime);
                        }
                        // Clear the header spinner; on the last page turn load more off so the
                        // footer can't ask past it, otherwise turn it back on, undoing a disable
                        // left by an earlier last or empty page.
                        swipeToLoadLayout.setRefreshing(false);
                        if (isLast) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        } else {
                            swipeToLoadLayout.setLoadMoreEnabled(true);
                        }

                    }

                    @Override
                    public void failed(int code, String error, int type) {
                        swipeToLoadLayout.setRefreshing(false);
                        if (listener != null) {
                            listener.sucessEmpty(type);
                        }
                        // refreshView must be a WZPRefreshHeaderView here, or this cast throws
                        // ClassCastException.
                        WZPRefreshHeaderView wzpRefreshHeaderView = (WZPRefreshHeaderView) refreshView;
                        wzpRefreshHeaderView.refreshFail();
                    }

                    @Override
                    public void sucessEmpty(int type) {
                        swipeToLoadLayout.setRefreshing(false);
                        if (listener != null) {
                            listener.sucessEmpty(type);
                        }
                        // LOADMORE and REFRESH_EMPTY stop the footer and turn load more off;
                        // LOADMOREENF shows it loading and keeps load more on; REFRESH, ERROR and
                        // any other code leave the footer as it is.
                        if (type == WZPRefreshConstant.LOADMORE ||
                                type == WZPRefreshConstant.REFRESH_EMPTY) {
                            swipeToLoadLayout.setLoadingMore(false);
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        } else if (type == WZPRefreshConstant.LOADMOREENF) {
                            swipeToLoadLayout.setLoadingMore(true);
                            swipeToLoadLayout.setLoadMoreEnabled(true);
                        }

                    }
                });
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance before the request so refreshData runs with the new page: after a
                // refresh (page 1) the first load more runs with page 2.
                mCurrentPage += 1;
                refreshData(new WZPRefreshResponseListener<W>() {
                    @Override
                    public void sucess(W t, boolean isLast, boolean isFirst, Date recordTime) {
                        if (listener != null) {
                            listener.sucess(t, isLast, isFirst, recordTime);
                        }
                        swipeToLoadLayout.setLoadingMore(false);
                        // Load more is only turned off here, on the last page; otherwise its state
                        // is left alone.
                        if (isLast) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }
                    }

                    @Override
                    public void sucessEmpty(int type) {
                        // Undo the advance so the page matches what was loaded: asking for page 3
                        // and getting nothing sets it back to 2.
                        mCurrentPage--;
                        if (listener != null) {
                            listener.sucessEmpty(type);
                        }
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void failed(int code, String error, int type) {
                        // Same rollback on failure; load more is not turned off here, so a later
                        // load more asks for page 3 again.
                        mCurrentPage--;
                        if (listener != null) {
                            listener.sucessEmpty(type);
                        }
                        // load must be a WZPLoadMoreFooterView, or this cast throws
                        // ClassCastException.
                        WZPLoadMoreFooterView wzpRefreshHeaderView = (WZPLoadMoreFooterView) load;
                        wzpRefreshHeaderView.loadFail();
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                });
            }
        });

    }

    /**
     * 刷新数据
     */
    public abstract <W> void refreshData(WZPRefreshResponseListener<W> listener);

    /**
     * 数据刷新
     */
    @Override
    public void setAutoRefresh() {
        // Before setViews there is no layout, so the call does nothing.
        if (mSwipeToLoadLayout != null) {
            mSwipeToLoadLayout.setRefreshing(true);
        }
    }

    /**
     * 自动加载更多
     */
    @Override
    public void setAutoLoadMore() {
        // Throws NullPointerException if setViews hasn't run; each call adds one more scroll
        // listener instead of replacing one.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when scrolling comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Direction 1 is downward; false means the list is already at its bottom.
                    if (!mRecyclerView.canScrollVertically(1)) {
                        mSwipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }


}
