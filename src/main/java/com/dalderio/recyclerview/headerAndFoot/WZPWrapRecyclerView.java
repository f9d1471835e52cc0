/*
 * Wraps whatever adapter is set in a WZPWrapRecyclerAdapter, built from this view's header and
 * footer lists, and gives that wrapper to RecyclerView. An observer on the inner adapter passes
 * each change on to the wrapper and shifts every position by the current header count. Callers
 * therefore keep notifying their own adapter. Adding a header or footer after a wrapper exists
 * triggers a full refresh of the wrapper.
 */
package com.dalderio.recyclerview.headerAndFoot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以添加头部和尾部的RecyclerView。
 * setAdapter时把传入的Adapter包进WZPWrapRecyclerAdapter，并监听它的数据变化，
 * 所以对原Adapter调用notifyDataSetChanged()等方法就能刷新列表；头部、尾部在setAdapter前后添加都可以。
 */
public class WZPWrapRecyclerView extends RecyclerView {

    /**
     * Header views in the order they were added. Its size is the offset the observer adds to every
     * inner position: with 2 headers, an insert at inner position 0 is reported at wrapper
     * position 2.
     */
    private List<View> mHeaderViews = new ArrayList<>();
    private List<View> mFooterViews = new ArrayList<>();
    /**
     * The adapter the caller passed in. It is kept so its observer can be unregistered when
     * another adapter is set.
     */
    private Adapter mAdapter;
    /**
     * Null until a non-null adapter is set, and null again after setAdapter(null). The add methods
     * check it before notifying.
     */
    private WZPWrapRecyclerAdapter mWrapAdapter;

    /**
     * 把内部Adapter的变化转发给包装Adapter（位置加上头部数量）
     */
    private AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // The observer is only registered on a non-null inner adapter, and mWrapAdapter is
            // assigned before that registration, so it is non-null here.
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // 包装Adapter没有批量移动的通知，整体刷新
            mWrapAdapter.notifyDataSetChanged();
        }
    };

    public WZPWrapRecyclerView(Context context) {
        super(context);
    }

    public WZPWrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WZPWrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregister from the previous adapter first. Otherwise its changes would keep being
        // passed on to the new wrapper.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        // A null adapter clears both fields and the view's adapter, and no observer is registered.
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WZPWrapRecyclerAdapter(adapter, mHeaderViews, mFooterViews);
        // The observer goes on the inner adapter, not the wrapper, so the caller's notify calls on
        // its own adapter drive the refresh.
        adapter.registerAdapterDataObserver(mDataObserver);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * 添加头部
     */
    public void addHeaderView(View view) {
        // Adding the same view twice is ignored. Before setAdapter nothing is notified; the list
        // is simply passed to the wrapper when one is built.
        if (!mHeaderViews.contains(view)) {
            mHeaderViews.add(view);
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 添加尾部
     */
    public void addFooterView(View view) {
        if (!mFooterViews.contains(view)) {
            mFooterViews.add(view);
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }
}
