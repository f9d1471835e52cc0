/*
 * Base RecyclerView adapter for lists with one row layout: rows are inflated from the layout id
 * given at construction, wrapped in a WZPRecyclerViewHolder, and handed with their item and
 * position to the subclass's convert.
 */
package com.calrodex.zjpt.common.swipeMenu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 通用单布局 RecyclerView 适配器（附件列表等使用）：按 layoutId 创建条目，子类在 convert 中绑定数据。
 */
public abstract class WZPSwipMenuAdapter<T> extends RecyclerView.Adapter<WZPRecyclerViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData;
    private int mLayoutId;

    public WZPSwipMenuAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    @Override
    public WZPRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are honored.
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        return new WZPRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WZPRecyclerViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 替换数据（直接使用传入的列表），调用方随后 notifyDataSetChanged()
     */
    public void setData(List<T> data) {
        // The list is held by reference, so later changes by the caller show up after the next
        // notify.
        this.mData = data;
    }

    /**
     * 利用抽象方法回传出去，每个不一样的Adapter去设置
     *
     * @param vh       ViewHolder
     * @param item     当前位置的条目
     * @param position 当前位置
     */
    protected abstract void convert(WZPRecyclerViewHolder vh, T item, int position);
}
