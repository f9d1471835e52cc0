/*
 * Base footer view for pull-up loading: a FrameLayout that implements both trigger interfaces with
 * empty callbacks, so SwipeToLoadLayout accepts it as a footer and subclasses override only what
 * they need. SwipeToLoadLayout calls onPrepare when a drag starts, onMove as the offset changes,
 * onRelease and then onLoadMore when loading starts, onComplete when loading ends, and onReset
 * once the content is back at rest.
 */
package com.calrodex.library.refresh.recyclerviewRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 上拉加载尾部的基类，放在SwipeToLoadLayout中，id必须为R.id.swipe_load_more_footer。
 * 所有回调都是空实现，子类只需重写需要的方法（如WZPLoadMoreFooterView）。
 */
public class SwipeLoadMoreFooterLayout extends FrameLayout implements SwipeLoadMoreTrigger, SwipeTrigger {

    /**
     * Each shorter constructor delegates to the three-argument one, using null attributes and
     * default style 0.
     */
    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始加载更多
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * 开始上拉
     */
    @Override
    public void onPrepare() {
    }

    /**
     * 尾部位置变化，y为内容区域的偏移像素（上拉时为负数）
     */
    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    /**
     * 手指松开，已达到加载位置
     */
    @Override
    public void onRelease() {
    }

    /**
     * 加载完成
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
