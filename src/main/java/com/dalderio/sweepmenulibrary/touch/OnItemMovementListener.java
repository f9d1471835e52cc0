package com.dalderio.sweepmenulibrary.touch;

import android.support.v7.widget.RecyclerView;

/**
 * Direction constants are distinct bits so they can be OR-ed, e.g. LEFT | RIGHT = 12; INVALID (0)
 * means no direction.
 */
public interface OnItemMovementListener {
    /**
     * 不响应
     */
    public static final int INVALID=0;
    /**
     * 向上
     */
    public static final int UP=1;
    /**
     * 向下
     */
    public static final int DOWN=2;
    /**
     * 向左
     */
    public static final int LEFT=4;
    /**
     * 向右
     */
    public static final int RIGHT = 8;

    /**
     * 监听拖拽
     * @param recyclerView
     * @param viewHolder
     * @return
     */
    public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * 监听侧滑
     * @param recyclerView
     * @param viewHolder
     * @return
     */
    public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
