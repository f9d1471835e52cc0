/*
 * Wraps an inner adapter and places the shared header and footer views before and after its rows.
 * Headers and footers get view types counted up from two large bases, which onCreateViewHolder
 * turns back into list indexes. All other types go to the inner adapter, with positions shifted by
 * the header count. Counts are read from the shared lists on every call, so adding views needs a
 * notify. In a grid, it installs a span lookup that widens headers and footers to a full row, and
 * restores the old lookup on detach.
 */
package com.dalderio.recyclerview.headerAndFoot;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 给普通Adapter加上头部和尾部的包装Adapter（由WZPWrapRecyclerView创建）。
 * 列表顺序：头部、内部Adapter的数据、尾部；传给内部Adapter的位置已减去头部数量。
 */
public class WZPWrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 头部、尾部的viewType从这里开始按下标递增（远离普通viewType和布局id的取值范围）
     */
    private static final int BASE_ITEM_TYPE_HEADER = 10000000;
    private static final int BASE_ITEM_TYPE_FOOTER = 20000000;

    /**
     * Held as a raw type, so holders are handed back to it unchecked.
     */
    private RecyclerView.Adapter mAdapter;
    private List<View> mHeaderViews;
    private List<View> mFooterViews;
    /**
     * Keeps both the lookup that was present before attach and the one installed here, so detach
     * can tell whether to restore the first.
     */
    private GridLayoutManager.SpanSizeLookup mOldLookup;
    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup;

    /**
     * @param adapter     内部Adapter
     * @param headerViews 头部列表（与WZPWrapRecyclerView共用同一个列表）
     * @param footerViews 尾部列表（与WZPWrapRecyclerView共用同一个列表）
     */
    public WZPWrapRecyclerAdapter(RecyclerView.Adapter adapter, List<View> headerViews, List<View> footerViews) {
        this.mAdapter = adapter;
        this.mHeaderViews = headerViews;
        this.mFooterViews = footerViews;
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 5 items and 1 footer: position 1 gives 10000001, position 4 asks the
        // inner adapter for item 2, and position 7 gives 20000000 + 5 - 5 = 20000000.
        int headers = mHeaderViews.size();
        if (position < headers) {
            return BASE_ITEM_TYPE_HEADER + position;
        }
        int adapterPosition = position - headers;
        int adapterCount = mAdapter.getItemCount();
        if (adapterPosition < adapterCount) {
            return mAdapter.getItemViewType(adapterPosition);
        }
        return BASE_ITEM_TYPE_FOOTER + adapterPosition - adapterCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (__isHeaderType(viewType)) {
            // Subtracting the base recovers the header index; for example, type 10000001 maps to
            // header 1.
            return new FixedViewHolder(mHeaderViews.get(viewType - BASE_ITEM_TYPE_HEADER));
        }
        if (__isFooterType(viewType)) {
            return new FixedViewHolder(mFooterViews.get(viewType - BASE_ITEM_TYPE_FOOTER));
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders carry their own fixed view and take no data.
        if (holder instanceof FixedViewHolder) {
            return;
        }
        // The position is shifted so the inner adapter sees its own indexes; for example, position
        // 3 with 2 headers binds item 1.
        mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mAdapter.getItemCount() + mFooterViews.size();
    }

    /**
     * 网格布局时头部和尾部占满一整行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The old lookup is captured before it is replaced, so inner rows keep the span sizes
            // they had.
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (__isHeaderType(viewType) || __isFooterType(viewType)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    // The old lookup is asked with the header count removed from the position.
                    return oldLookup.getSpanSize(position - mHeaderViews.size());
                }
            });
            mOldLookup = oldLookup;
            mSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Restores the old lookup only if the grid still uses this adapter's lookup, so a lookup
        // installed by other code after attach is left alone.
        if (layoutManager instanceof GridLayoutManager
                && ((GridLayoutManager) layoutManager).getSpanSizeLookup() == mSpanSizeLookup) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(mOldLookup);
        }
    }

    private boolean __isHeaderType(int viewType) {
        // The upper bound follows the list's current size, so a type from a removed header no
        // longer matches.
        return viewType >= BASE_ITEM_TYPE_HEADER && viewType < BASE_ITEM_TYPE_HEADER + mHeaderViews.size();
    }

    private boolean __isFooterType(int viewType) {
        return viewType >= BASE_ITEM_TYPE_FOOTER && viewType < BASE_ITEM_TYPE_FOOTER + mFooterViews.size();
    }

    /**
     * 头部、尾部使用的ViewHolder，不需要绑定数据
     */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
