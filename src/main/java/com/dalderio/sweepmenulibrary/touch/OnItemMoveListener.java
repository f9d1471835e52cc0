package com.dalderio.sweepmenulibrary.touch;

import android.support.v7.widget.RecyclerView;

/**
 * 复写拖拽和交换数据的方法
 */

public interface OnItemMoveListener {
    /**
     * 当两个Item位置互换的时候被调用
     *
     * @param srcViewHolder    拖拽的ViewHolder
     * @param targetViewHolder 目标位置的ViewHolder
     * @return 开发者处理了操作应该返回true，开发者没有处理就返回false
     */
    boolean onItemMove(RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder);

    /**
     * 当Item滑动到删除位置的时候被调用
     */
    void onItemDismiss(RecyclerView.ViewHolder srcViewHolder);
}
