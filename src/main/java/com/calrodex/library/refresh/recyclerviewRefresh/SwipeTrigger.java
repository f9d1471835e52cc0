package com.calrodex.library.refresh.recyclerviewRefresh;

/**
 * 自定义下拉刷新view必须要实现的接口
 */
public interface SwipeTrigger {

    /**
     * 处于下拉状态
     */
    void onPrepare();

    /**
     * 手指移动
     *
     * @param y          移动的距离
     * @param isComplete 是否完成
     * @param automatic  是否自动
     */
    void onMove(int y, boolean isComplete, boolean automatic);

    /**
     * 刷新控件释放
     */
    void onRelease();

    /**
     * 刷新完成
     */
    void onComplete();

    /**
     * 重置下拉刷新控件位置
     */
    void onReset();

}
