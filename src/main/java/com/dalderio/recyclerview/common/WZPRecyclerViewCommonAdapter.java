/*
 * Base RecyclerView adapter that inflates either one fixed layout or a layout per item, and leaves
 * binding to convert in a subclass. When a type support is given, getItemViewType returns each
 * item's layout id and onCreateViewHolder inflates that same id, so the two must agree. Each bind
 * attaches a click listener that reports the bound position to the item click listener set on the
 * adapter.
 */
package com.dalderio.recyclerview.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalderio.recyclerview.util.WZPItemClickListener;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

/**
 * 通用RecyclerView适配器：子类只需实现convert。
 * 单一布局传layoutId；多种布局传WZPMulitiTypeSupport，每条数据的布局id同时作为viewType。
 * 点击回调的位置是数据下标（与mData对应），外面包了头部/尾部也不受影响。
 */
public abstract class WZPRecyclerViewCommonAdapter<T> extends RecyclerView.Adapter<WZPRecyclerViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData;
    private int mLayoutId;
    private WZPMulitiTypeSupport<T> mTypeSupport;
    private WZPItemClickListener mItemClickListener;

    public WZPRecyclerViewCommonAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    public WZPRecyclerViewCommonAdapter(Context context, List<T> data, WZPMulitiTypeSupport<T> typeSupport) {
        // Passes -1 as the single layout id; that id is never inflated, because onCreateViewHolder
        // then uses the view type instead.
        this(context, data, -1);
        this.mTypeSupport = typeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        if (mTypeSupport != null) {
            return mTypeSupport.getLayout(mData.get(position));
        }
        // The base adapter returns 0 for every position in single-layout mode.
        return super.getItemViewType(position);
    }

    @Override
    public WZPRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mTypeSupport != null ? viewType : mLayoutId;
        View itemView = mInflater.inflate(layoutId, parent, false);
        return new WZPRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WZPRecyclerViewHolder holder, final int position) {
        // A new listener is set on every bind, replacing the one left by the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so one set after binding still receives
                // clicks.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 替换数据（直接使用传入的列表，不复制）；刷新界面需再调用notifyDataSetChanged()
     */
    public void setData(List<T> data) {
        this.mData = data;
    }

    public void setOnItemClickListener(WZPItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param item     当前数据
     * @param position 数据下标
     */
    protected abstract void convert(WZPRecyclerViewHolder holder, T item, int position);
}
