/*
 * Sizes a ViewPager to the height of one registered page: pages register their root views by
 * position, resetHeight picks which one and requests layout, and onMeasure measures that view and
 * remeasures the pager with its height.
 */
package com.calrodex.library.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 高度随当前页内容变化的ViewPager（放在NestedScrollView中使用）。
 * 各页通过setObjectForPosition登记自己的根View，resetHeight(position)后按该页内容的高度重新测量。
 */
public class WrapContentHeightViewPager extends ViewPager {

    /**
     * 页码 -> 该页的根View
     */
    private Map<Integer, View> mObjs = new HashMap<>();
    private int mCurrentPosition = 0;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 登记某一页的根View
     */
    public void setObjectForPosition(View view, int position) {
        mObjs.put(position, view);
    }

    /**
     * 按position页的内容高度重新设置ViewPager的高度
     */
    public void resetHeight(int position) {
        // Only records the page; the height changes on the layout pass that requestLayout
        // schedules.
        mCurrentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先让ViewPager创建页面（Fragment的View在这里生成并登记），再按当前页测量高度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = mObjs.get(mCurrentPosition);
        if (child == null) {
            // An unregistered page leaves the first measurement as the result.
            return;
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Exact width with unbounded height lets the page report its natural content height.
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        // Remeasures with that exact height plus vertical padding so the pages are laid out at the
        // new size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
