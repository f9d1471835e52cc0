/*
 * Declares three action-state codes and a callback that receives a view holder together with one
 * of those codes when its selection state changes.
 */
package com.dalderio.sweepmenulibrary.touch;

import android.support.v7.widget.RecyclerView;

/**
 * 当Item的选择状态改变的时候被调用
 */

public interface OnItemStateChangedListener {
    /**
     * 正常状态
     */
    public static final int ACTION_STATE_IDLE = 0;
    /**
     * 侧滑或移动状态
     */
    public static final int ACTION_STATE_SWIPE = 1;
    /**
     * 拖拽状态
     */
    public static final int ACTION_STATE_DRAG = 2;

    void onSelectedChanged(RecyclerView.ViewHolder viewHolder,int actionState);



}
