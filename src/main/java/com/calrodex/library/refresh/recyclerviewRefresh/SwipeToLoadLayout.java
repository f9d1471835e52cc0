/*
 * Places a header above the content and a footer below it, and shifts all three together by one
 * vertical offset that dragging, releasing or animation changes. A touch starts a drag only when
 * the content cannot scroll further in that direction; the drag updates the status, and on release
 * the layout either starts a refresh or load or springs back. setRefreshing and setLoadingMore
 * drive the same paths from code, and finishing posts a delayed return to offset zero whose end
 * action resets the status. The sign of the status integer tells whether the header or the footer
 * is the active trigger.
 */
package com.calrodex.library.refresh.recyclerviewRefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.calrodex.library.R;

/**
 * 下拉刷新 / 上拉加载更多布局。
 * <p>
 * 子控件按id查找：R.id.swipe_refresh_header（实现SwipeRefreshTrigger + SwipeTrigger的头部）、
 * R.id.swipe_target（内容，RecyclerView或NestedScrollView）、
 * R.id.swipe_load_more_footer（实现SwipeLoadMoreTrigger + SwipeTrigger的尾部）。
 * 头部排在内容上方、尾部排在内容下方，三者随内容偏移量mTargetOffset一起移动（下拉为正，上拉为负）。
 * <p>
 * 状态切换（onPrepare/onMove/onRelease/onRefresh/onLoadMore/onComplete、监听回调）都直接执行，
 * 不依赖动画结束；完成后的复位（onReset）放到主线程post中执行，只有在确实需要滚动时才通过动画完成。
 */
public class SwipeToLoadLayout extends ViewGroup {

    /**
     * 状态：小于0属于刷新，大于0属于加载更多
     */
    private static final int STATUS_REFRESH_RETURNING = -4;//刷新完成，正在回到初始位置
    private static final int STATUS_REFRESHING = -3;//正在刷新
    private static final int STATUS_RELEASE_TO_REFRESH = -2;//下拉超过头部高度，松开即刷新
    private static final int STATUS_SWIPING_TO_REFRESH = -1;//正在下拉
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 1;//正在上拉
    private static final int STATUS_RELEASE_TO_LOAD_MORE = 2;//上拉超过尾部高度，松开即加载
    private static final int STATUS_LOADING_MORE = 3;//正在加载更多
    private static final int STATUS_LOAD_MORE_RETURNING = 4;//加载完成，正在回到初始位置

    /**
     * 手指移动距离与内容移动距离的比例
     */
    private static final float DRAG_RATIO = 0.5f;

    private static final int RELEASE_SCROLLING_DURATION = 200;//松手后滚到刷新/加载位置
    private static final int AUTO_SCROLLING_DURATION = 300;//自动刷新/加载时滚到刷新/加载位置
    private static final int SWIPING_TO_DEFAULT_SCROLLING_DURATION = 200;//未达到触发位置松手后回弹
    /**
     * Used as the start delay of the return animation, so the finished look stays on screen this
     * long before the content moves back.
     */
    private static final int COMPLETE_DELAY_DURATION = 300;//完成后停留，用来显示“刷新成功/加载成功”
    /**
     * Return duration after a refresh; the load-more counterpart is the settable field below.
     */
    private static final int REFRESH_COMPLETE_TO_DEFAULT_SCROLLING_DURATION = 500;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mLoadMoreEnabled = true;
    private int mStatus = STATUS_DEFAULT;

    /**
     * 内容区域当前的偏移（像素），下拉为正，上拉为负
     */
    private int mTargetOffset;
    /**
     * Unrounded drag position; a float, so the half-pixel steps produced by DRAG_RATIO add up
     * instead of being truncated away on each move.
     */
    private float mDragOffset;
    /**
     * Filled by onMeasure; each height is both the release threshold for a drag and the resting
     * offset while refreshing or loading.
     */
    private int mHeaderHeight;
    private int mFooterHeight;

    private int mLoadMoreCompleteToDefaultScrollingDuration = 300;

    private final int mTouchSlop;
    /**
     * Y of the last down event; the touch-slop test measures from here.
     */
    private float mInitDownY;
    /**
     * Y of the last move applied to mDragOffset, so each move adds only its own delta.
     */
    private float mLastY;

    /**
     * Main-looper handler used to run the completion return after the current call stack unwinds.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The single offset animation in progress; any new animation cancels and replaces it.
     */
    private ValueAnimator mAnimator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Minimum finger travel before a move counts as a drag rather than a tap.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    /**
     * 设置加载更多完成后回到初始位置的滚动时长（毫秒）
     */
    public void setLoadMoreCompleteToDefaultScrollingDuration(int duration) {
        this.mLoadMoreCompleteToDefaultScrollingDuration = duration;
    }

    /**
     * 是否允许上拉加载更多；关闭后不能再上拉，setLoadingMore(true)也不再生效
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.mLoadMoreEnabled = enabled;
    }

    /**
     * true：滚到刷新位置并立即回调头部onRefresh和OnRefreshListener.onRefresh；
     * false：正在刷新时回调头部onComplete，随后回到初始位置并回调onReset
     */
    public void setRefreshing(boolean refreshing) {
        // Children are looked up again here so that a call made before the first measure still
        // finds the header.
        __findChildren();
        if (refreshing) {
            // Ignored unless idle, so calling it during a drag, a refresh, a load or a return does
            // nothing.
            if (mStatus == STATUS_DEFAULT) {
                __startRefresh(true);
            }
        } else if (mStatus == STATUS_REFRESHING) {
            // The status changes at once, so a repeated setRefreshing(false) or a new
            // setRefreshing(true) does nothing until the reset has run.
            mStatus = STATUS_REFRESH_RETURNING;
            if (mHeaderView != null) {
                ((SwipeTrigger) mHeaderView).onComplete();
            }
            // Posted so it runs after the current call stack, e.g. after __startRefresh returns
            // when the listener finishes synchronously; it cancels any scroll still in progress
            // and waits COMPLETE_DELAY_DURATION before moving to 0.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    __animateTo(0, REFRESH_COMPLETE_TO_DEFAULT_SCROLLING_DURATION,
                            COMPLETE_DELAY_DURATION, mResetAction);
                }
            });
        }
    }

    /**
     * true：滚到加载位置并立即回调尾部onLoadMore和OnLoadMoreListener.onLoadMore；
     * false：正在加载时回调尾部onComplete，随后回到初始位置并回调onReset
     */
    public void setLoadingMore(boolean loadingMore) {
        __findChildren();
        if (loadingMore) {
            // Needs both idle status and load-more enabled.
            if (mStatus == STATUS_DEFAULT && mLoadMoreEnabled) {
                __startLoadMore(true);
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            mStatus = STATUS_LOAD_MORE_RETURNING;
            if (mFooterView != null) {
                ((SwipeTrigger) mFooterView).onComplete();
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Uses the settable duration instead of a constant.
                    __animateTo(0, mLoadMoreCompleteToDefaultScrollingDuration,
                            COMPLETE_DELAY_DURATION, mResetAction);
                }
            });
        }
    }

    /**
     * 回到初始位置后：恢复默认状态并通知当前的头部或尾部
     */
    private final Runnable mResetAction = new Runnable() {
        @Override
        public void run() {
            // The trigger is read before the status is cleared because __currentTrigger chooses
            // header or footer by the sign of the status; at STATUS_DEFAULT it would return null
            // and onReset would reach neither view.
            SwipeTrigger trigger = __currentTrigger();
            mStatus = STATUS_DEFAULT;
            mDragOffset = 0;
            if (trigger != null) {
                trigger.onReset();
            }
        }
    };

    /**
     * automatic is true when called from setRefreshing and false after a release past the header
     * height. The automatic path first replays onPrepare and an onMove at the full header height,
     * so the header sees the same sequence as after a manual drag; both paths then fire onRelease
     * and onRefresh before scrolling.
     */
    private void __startRefresh(boolean automatic) {
        // Stops any running animation first, so its end action (possibly mResetAction) cannot
        // later put the status back to default in the middle of the refresh.
        __cancelAnimator();
        SwipeTrigger trigger = (SwipeTrigger) mHeaderView;
        if (automatic && trigger != null) {
            mStatus = STATUS_RELEASE_TO_REFRESH;
            trigger.onPrepare();
            trigger.onMove(mHeaderHeight, false, true);
        }
        if (trigger != null) {
            trigger.onRelease();
        }
        mStatus = STATUS_REFRESHING;
        if (mHeaderView != null) {
            ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        }
        // At the header height the header is fully visible; if the content is already there,
        // __animateTo returns at once with no end action.
        __animateTo(mHeaderHeight, automatic ? AUTO_SCROLLING_DURATION : RELEASE_SCROLLING_DURATION, 0, null);
        // 监听最后回调：它可能同步调用setRefreshing(false)
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /**
     * Mirrors __startRefresh for the footer with negative offsets: the content rests at
     * -mFooterHeight so the footer shows below it.
     */
    private void __startLoadMore(boolean automatic) {
        __cancelAnimator();
        SwipeTrigger trigger = (SwipeTrigger) mFooterView;
        if (automatic && trigger != null) {
            mStatus = STATUS_RELEASE_TO_LOAD_MORE;
            trigger.onPrepare();
            trigger.onMove(-mFooterHeight, false, true);
        }
        if (trigger != null) {
            trigger.onRelease();
        }
        mStatus = STATUS_LOADING_MORE;
        if (mFooterView != null) {
            ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
        }
        __animateTo(-mFooterHeight, automatic ? AUTO_SCROLLING_DURATION : RELEASE_SCROLLING_DURATION, 0, null);
        // 监听最后回调：它可能同步调用setLoadingMore(false)
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 按id查找三个子控件；头部/尾部必须实现对应的Trigger接口
     */
    private void __findChildren() {
        // Each lookup runs only while its field is still null, so a view is found once and then
        // kept; a header or footer lacking either trigger interface is ignored and stays null,
        // which disables that direction.
        if (mTargetView == null) {
            mTargetView = findViewById(R.id.swipe_target);
        }
        if (mHeaderView == null) {
            View header = findViewById(R.id.swipe_refresh_header);
            if (header instanceof SwipeTrigger && header instanceof SwipeRefreshTrigger) {
                mHeaderView = header;
            }
        }
        if (mFooterView == null) {
            View footer = findViewById(R.id.swipe_load_more_footer);
            if (footer instanceof SwipeTrigger && footer instanceof SwipeLoadMoreTrigger) {
                mFooterView = footer;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        __findChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        __findChildren();
        // Size available inside the padding; the content is forced to exactly this size, clamped
        // at 0 so that a tiny parent cannot produce a negative spec.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
        if (mHeaderView != null) {
            // Header and footer are measured against the parent specs and their own layout params;
            // the heights found here drive the thresholds and the resting offsets.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        if (mFooterView != null) {
            measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
            mFooterHeight = mFooterView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mHeaderView != null) {
            // The header's bottom sits at the content's top. E.g. with a 120px header, no padding
            // and offset 60, the header spans -60 to 60 and the content starts at 60.
            int headerTop = top + mTargetOffset - mHeaderView.getMeasuredHeight();
            mHeaderView.layout(left, headerTop, left + mHeaderView.getMeasuredWidth(),
                    headerTop + mHeaderView.getMeasuredHeight());
        }
        if (mTargetView != null) {
            int targetTop = top + mTargetOffset;
            mTargetView.layout(left, targetTop, left + mTargetView.getMeasuredWidth(),
                    targetTop + mTargetView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            // The footer's top is the bottom of the padded area plus the offset, so an offset of
            // minus the footer height brings it fully into view.
            int footerTop = top + height + mTargetOffset;
            mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(),
                    footerTop + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down event is recorded but not intercepted, so the child still receives the
                // gesture; interception happens only on a move that __tryStartSwiping accepts.
                mInitDownY = ev.getY();
                mLastY = mInitDownY;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the content, and later moves
                // go to onTouchEvent.
                return __tryStartSwiping(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = y;
                mLastY = y;
                // Claims the gesture when no child consumed the down, so the later moves arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // When idle, a move may start a drag; the move that starts it only sets the start
                // point and does not shift the content.
                if (mStatus == STATUS_DEFAULT) {
                    __tryStartSwiping(y);
                } else if (__isSwiping()) {
                    // Content moves half the finger distance: a 100px move since mLastY adds 50 to
                    // mDragOffset.
                    mDragOffset += (y - mLastY) * DRAG_RATIO;
                    mLastY = y;
                    __onSwiping();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like up, so an interrupted drag still either triggers or
                // springs back.
                if (__isSwiping()) {
                    __onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * 内容到顶后下拉、到底后上拉超过touchSlop时开始拖动
     */
    private boolean __tryStartSwiping(float y) {
        if (mStatus != STATUS_DEFAULT) {
            return false;
        }
        __findChildren();
        float dy = y - mInitDownY;
        // A pull-down needs travel past the slop, a header and content already at its top; dy is
        // measured from the down point, so small moves add up until they pass the slop.
        if (dy > mTouchSlop && mHeaderView != null && !__canChildScroll(-1)) {
            mStatus = STATUS_SWIPING_TO_REFRESH;
            mLastY = y;
            // The drag starts from the current offset, so the first move continues from wherever
            // the content sits.
            mDragOffset = mTargetOffset;
            ((SwipeTrigger) mHeaderView).onPrepare();
            return true;
        }
        // A pull-up also requires load-more to be enabled and the content to be at its bottom.
        if (dy < -mTouchSlop && mLoadMoreEnabled && mFooterView != null && !__canChildScroll(1)) {
            mStatus = STATUS_SWIPING_TO_LOAD_MORE;
            mLastY = y;
            mDragOffset = mTargetOffset;
            ((SwipeTrigger) mFooterView).onPrepare();
            return true;
        }
        return false;
    }

    private boolean __canChildScroll(int direction) {
        // Missing content counts as not scrollable, so a drag may start without a target view.
        return mTargetView != null && mTargetView.canScrollVertically(direction);
    }

    private boolean __isSwiping() {
        return mStatus == STATUS_SWIPING_TO_REFRESH || mStatus == STATUS_RELEASE_TO_REFRESH
                || mStatus == STATUS_SWIPING_TO_LOAD_MORE || mStatus == STATUS_RELEASE_TO_LOAD_MORE;
    }

    private void __onSwiping() {
        // A negative status means a refresh drag: the offset is clamped at 0 so dragging back up
        // cannot pass rest, and the status becomes release-to-refresh once the offset reaches the
        // header height. E.g. with a 120px header, offset 130 gives RELEASE_TO_REFRESH, and
        // dragging back to 100 returns to SWIPING_TO_REFRESH.
        if (mStatus < 0) {
            mDragOffset = Math.max(0, mDragOffset);
            mStatus = mDragOffset >= mHeaderHeight ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH;
        } else {
            // A load-more drag mirrors this with non-positive offsets compared against the footer
            // height.
            mDragOffset = Math.min(0, mDragOffset);
            mStatus = -mDragOffset >= mFooterHeight ? STATUS_RELEASE_TO_LOAD_MORE : STATUS_SWIPING_TO_LOAD_MORE;
        }
        // The cast drops fractional pixels only for display; mDragOffset keeps them.
        __moveTo((int) mDragOffset, false);
    }

    /**
     * 手指松开：超过触发位置就刷新/加载，否则回弹
     */
    private void __onRelease() {
        if (mStatus == STATUS_RELEASE_TO_REFRESH) {
            __startRefresh(false);
        } else if (mStatus == STATUS_RELEASE_TO_LOAD_MORE) {
            __startLoadMore(false);
        } else {
            // Below the threshold the content springs back to 0, and mResetAction then clears the
            // status and calls onReset on the trigger.
            __animateTo(0, SWIPING_TO_DEFAULT_SCROLLING_DURATION, 0, mResetAction);
        }
    }

    private SwipeTrigger __currentTrigger() {
        // The sign of the status selects the header or the footer; at default there is no active
        // trigger.
        if (mStatus < 0) {
            return (SwipeTrigger) mHeaderView;
        } else if (mStatus > 0) {
            return (SwipeTrigger) mFooterView;
        }
        return null;
    }

    /**
     * 移动头部、内容、尾部到新的偏移，并通知当前的头部或尾部
     */
    private void __moveTo(int offset, boolean automatic) {
        // The views are shifted by the delta instead of being laid out again; mTargetOffset is
        // stored so that onLayout puts them in the same places on the next layout pass.
        int delta = offset - mTargetOffset;
        mTargetOffset = offset;
        if (delta != 0) {
            if (mHeaderView != null) {
                mHeaderView.offsetTopAndBottom(delta);
            }
            if (mTargetView != null) {
                mTargetView.offsetTopAndBottom(delta);
            }
            if (mFooterView != null) {
                mFooterView.offsetTopAndBottom(delta);
            }
            invalidate();
        }
        SwipeTrigger trigger = __currentTrigger();
        if (trigger != null) {
            // isComplete is true whenever no drag is in progress, i.e. while refreshing, loading
            // or returning; onMove is called even when the delta is 0.
            trigger.onMove(offset, !__isSwiping(), automatic);
        }
    }

    /**
     * 滚动到指定偏移，结束后执行endAction；已在该位置时（例如控件尺寸为0）直接执行endAction
     */
    private void __animateTo(int offset, int duration, int startDelay, final Runnable endAction) {
        __cancelAnimator();
        // A move to the current offset runs the end action synchronously, so with a zero header
        // height the reset happens within the call.
        if (offset == mTargetOffset) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mTargetOffset, offset);
        // A negative duration is clamped to 0.
        animator.setDuration(Math.max(duration, 0));
        animator.setStartDelay(startDelay);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                __moveTo((Integer) animation.getAnimatedValue(), true);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel as well, so this flag
            // keeps a cancelled or replaced animation from running its end action.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                // mAnimator is cleared only if it still points to this animation, so a newer
                // animator is not dropped.
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void __cancelAnimator() {
        if (mAnimator != null) {
            // mAnimator is cleared before cancelling, so the ended animation's identity check sees
            // that it is no longer current.
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
        }
    }
}
