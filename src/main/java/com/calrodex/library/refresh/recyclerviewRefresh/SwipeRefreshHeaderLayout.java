/*
 * Base header view for pull-down refresh: a FrameLayout that implements both trigger interfaces
 * with empty callbacks, so SwipeToLoadLayout accepts it as a header and subclasses override only
 * what they need. SwipeToLoadLayout calls onPrepare when a drag starts, onMove as the offset
 * changes, onRelease and then onRefresh when refreshing starts, onComplete when refreshing ends,
 * and onReset once the content is back at rest.
 */
package com.calrodex.library.refresh.recyclerviewRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 下拉刷新头部的基类，放在SwipeToLoadLayout中，id必须为R.id.swipe_refresh_header。
 * 所有回调都是空实现，子类只需重写需要的方法（如WZPRefreshHeaderView）。
 */
public class SwipeRefreshHeaderLayout extends FrameLayout implements SwipeRefreshTrigger, SwipeTrigger {

    /**
     * Each shorter constructor delegates to the three-argument one, using null attributes and
     * default style 0.
     */
    public SwipeRefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始刷新
     */
    @Override
    public void onRefresh() {
    }

    /**
     * 开始下拉
     */
    @Override
    public void onPrepare() {
    }

    /**
     * 头部位置变化，y为内容区域向下偏移的像素
     */
    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    /**
     * 手指松开，已达到刷新位置
     */
    @Override
    public void onRelease() {
    }

    /**
     * 刷新完成
     */
    @Override
    public void onComplete() {
    }

    /**
     * 回到初始位置
     */
    @Override
    public void onReset() {
    }
}
