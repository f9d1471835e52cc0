package com.calrodex.library.refresh.refreshHelper;

import android.support.v7.widget.RecyclerView;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeLoadMoreFooterLayout;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeRefreshHeaderLayout;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;

/**
 * Contract for RecyclerView paging helpers. setViews must come before setAutoLoadMore, which uses
 * the views it stores, and setAutoRefresh does nothing until then.
 */
public interface WZPIRefreshHelper {
    /**
     * 设置view
     *
     * @param recyclerView recyclerview
     * @param refreshView  刷新的view
     * @param load         加载更多的view
     * @param listener     返回结果的监听
     * @param <W>          返回结果
     */
    <W> void setViews(SwipeToLoadLayout swipeToLoadLayout, RecyclerView recyclerView,
                      SwipeRefreshHeaderLayout refreshView, SwipeLoadMoreFooterLayout load,
                      WZPRefreshResponseListener<W> listener);

    /**
     * 数据刷新
     */
    void setAutoRefresh();

    /**
     * 自动加载更多
     */
    void setAutoLoadMore();
}
