/*
 * Runs the same paging flow for a NestedScrollView: a refresh resets mCurrentPage to 1, a load
 * more advances it and rolls it back on an empty or failed result, and each outcome reaches the
 * caller's listener before the layout's state is reset. Each gesture is also reported to an
 * optional RefreshTypeListener, except the first refresh, which mIsFirstRefresh tracks. setViews
 * must run before setAutoLoadMore, and getRefreshType before the gestures that should be reported.
 */
package com.calrodex.library.refresh.refreshHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.widget.NestedScrollView;

import com.calrodex.library.refresh.recyclerviewRefresh.OnLoadMoreListener;
import com.calrodex.library.refresh.recyclerviewRefresh.OnRefreshListener;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeLoadMoreFooterLayout;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeRefreshHeaderLayout;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;

import java.util.Date;

public abstract class WZPARefreshHelperToScrollview implements WZPIRefreshHelperToScrollview {

    public int mCurrentPage = 1;
    public int mNumPerPage = 10;
    public Activity mActivity;
    private RefreshTypeListener mRefreshTypeListener;
    private NestedScrollView mRecyclerView;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * True until the first onRefresh runs; that first refresh is never passed to
     * mRefreshTypeListener.
     */
    private boolean mIsFirstRefresh = true;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }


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
    public <W> void setViews(SwipeToLoadLayout swipeToLoadLayout, NestedScrollView
            recyclerView, SwipeRefreshHeaderLayout refreshView, SwipeLoadMoreFooterLayout
                                     load, WZPRefreshResponseListener<W> listener) {
        this.mSwipeToLoadLayout = swipeToLoadLayout;
        mRecyclerView = recyclerView;
        mSwipeToLoadLayout.setLoadMoreCompleteToDefaultScrollingDuration(1);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is cleared even when no listener is set, so a listener registered after
                // the first refresh still never sees that one.
                if (!mIsFirstRefresh && mRefreshTypeListener != null) {
                    mRefreshTypeListener.onRefresh();
                }
                mIsFirstRefresh = false;
                // Restart at page 1; the next load more asks for page 2.
                mCurrentPage = 1;
                refreshData(new WZPRefreshResponseListener<W>() {
                    @SuppressLint("NewApi")
                    @Override
                    public void sucess(W t, boolean isLast, boolean isFirst, Date recordTime) {
                        if (listener != null) {
                            listener.sucess(t, isLast, isFirst, recordTime);
                        }
                        // Clear the header spinner, then disable load more on the last page or
                        // re-enable it otherwise, so a disable from an earlier last or empty page
                        // doesn't stick.
                        swipeToLoadLayout.setRefreshing(false);
                        if (isLast) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        } else {
                            swipeToLoadLayout.setLoadMoreEnabled(true);
                        }

                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void failed(int code, String error, int type) {
                        swipeToLoadLayout.setRefreshing(false);
                        if (listener != null) {
                            listener.sucessEmpty(type);
                        }
                        // refreshView must be a WZPRefreshHeaderView, or the cast throws
                        // ClassCastException.
                        WZPRefreshHeaderView wzpRefreshHeaderView = (WZPRefreshHeaderView) refreshView;
                        wzpRefreshHeaderView.refreshFail();
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void sucessEmpty(int type) {
                        swipeToLoadLayout.setRefreshing(false);
                        if (listener != null) {
                            listener.sucessEmpty(type);
                        }
                        // LOADMORE and REFRESH_EMPTY stop and disable the footer; LOADMOREENF puts
                        // it in loading and enables it; other codes change nothing here.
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
                // Unlike refresh, every load more is reported, and before the page advances.
                if (mRefreshTypeListener != null) {
                    mRefreshTypeListener.onLoadMore();
                }
                // refreshData sees the advanced page, e.g. 2 right after a refresh.
                mCurrentPage += 1;
                refreshData(new WZPRefreshResponseListener<W>() {
                    @Override
                    public void sucess(W t, boolean isLast, boolean isFirst, Date recordTime) {
                        if (listener != null) {
                            listener.sucess(t, isLast, isFirst, recordTime);
                        }
                        swipeToLoadLayout.setLoadingMore(false);
                        // Only the last page turns load more off; otherwise it is left as it was.
                        if (isLast) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }
                    }

                    @Override
                    public void sucessEmpty(int type) {
                        // Roll back so the page matches loaded data: a request for page 3 that
                        // comes back empty leaves it at 2.
                        mCurrentPage--;
                        if (listener != null) {
                            listener.sucessEmpty(type);
                        }
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void failed(int code, String error, int type) {
                        // Failure rolls back too but leaves load more enabled state alone, so the
                        // next attempt asks for page 3 again.
                        mCurrentPage--;
                        if (listener != null) {
                            listener.sucessEmpty(type);
                        }
                        // load must be a WZPLoadMoreFooterView, or the cast throws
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
        // Does nothing before setViews has stored the layout.
        if (mSwipeToLoadLayout != null) {
            mSwipeToLoadLayout.setRefreshing(true);
        }
    }

    /**
     * 自动加载更多
     */
    @Override
    public void setAutoLoadMore() {
        // Throws NullPointerException before setViews; this setter replaces any scroll-change
        // listener already on the view, so only the latest call's listener stays.
        mRecyclerView.setOnScrollChangeListener(new NestedScrollView
                .OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // Runs on every scroll change, not just when scrolling stops, so each further
                // change at the bottom calls setLoadingMore(true) again.
                if (!mRecyclerView.canScrollVertically(1)) {
                    mSwipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    /**
     * Stores the listener that onRefresh and onLoadMore report to; passing null stops the reports.
     */
    public void getRefreshType(RefreshTypeListener listener) {
        mRefreshTypeListener = listener;
    }


    /**
     * Called before refreshData: onRefresh for every refresh but the first, onLoadMore for each
     * load more.
     */
    public interface RefreshTypeListener {
        void onRefresh();

        void onLoadMore();

    }

    public interface GetResponseListener<T> {
        void getResponse(T t);
    }

}
