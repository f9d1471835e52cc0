// Stand-in for the customised kankan.wheel LoopView (not served by Maven Central): only the members this app calls.
package kankan.wheel.loopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直拖动或甩动后停靠到最近的一项，中间一项为选中项；选中项变化时回调 OnItemSelectedListener。
 * setInitPosition 只设置位置，不回调。
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mTouchSlop;

    private List<String> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;
    private boolean mLoop = true;
    private int mSelected;
    /** 当前滚动位置，以“项”为单位，整数时正好停在某一项上。 */
    private float mPosition;
    private float mItemHeight;

    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mOuterPaint.setColor(0xffafafaf);
        mCenterPaint.setColor(0xff313131);
        mLinePaint.setColor(0xffd5d5d5);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** 不循环：滚到首尾即停。 */
    public void setNotLoop() {
        mLoop = false;
        setInitPosition(mSelected);
    }

    /** 定制滚轮的布局开关；本替代实现所有滚轮布局相同，不起作用。 */
    public void setPercent(boolean percent) {
    }

    /** 定制滚轮的布局开关；本替代实现所有滚轮布局相同，不起作用。 */
    public void setFirst(boolean first) {
    }

    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<String>() : items;
        setInitPosition(mSelected);
        requestLayout();
    }

    /** 越界的位置（如 -1）取最近的有效项。 */
    public void setInitPosition(int position) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mSelected = Math.max(0, Math.min(position, mItems.size() - 1));
        mPosition = mSelected;
        invalidate();
    }

    /** 字号，单位 sp。 */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mOuterPaint.setTextSize(px);
        mCenterPaint.setTextSize(px * 1.1f);
        mItemHeight = px * 2.2f;
        requestLayout();
        invalidate();
    }

    public int getSelectedItem() {
        return mSelected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        float widest = 0;
        for (String item : mItems) {
            widest = Math.max(widest, mCenterPaint.measureText(item == null ? "" : item));
        }
        int width = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mItems.size();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mLinePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mLinePaint);
        if (count == 0 || mItemHeight <= 0) {
            return;
        }
        int first = (int) Math.floor(mPosition) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(mPosition) + VISIBLE_ITEMS / 2 + 1;
        for (int i = first; i <= last; i++) {
            if (!mLoop && (i < 0 || i >= count)) {
                continue;
            }
            String text = mItems.get(((i % count) + count) % count);
            float y = centerY + (i - mPosition) * mItemHeight;
            Paint paint = Math.abs(y - centerY) < half ? mCenterPaint : mOuterPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text == null ? "" : text, centerX, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty() || mItemHeight <= 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                mPosition = clamp(mPosition + (mLastY - event.getY()) / mItemHeight);
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target;
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    // 甩动：按速度多滚约 0.3 秒的距离
                    target = mPosition - mVelocityTracker.getYVelocity() * 0.3f / mItemHeight;
                } else {
                    // 点击：滚到被点的那一项
                    target = mPosition + (event.getY() - getHeight() / 2f) / mItemHeight;
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                smoothScrollTo(Math.round(clamp(target)));
                return true;
            default:
                return true;
        }
    }

    private float clamp(float position) {
        return mLoop ? position : Math.max(0, Math.min(position, mItems.size() - 1));
    }

    private void smoothScrollTo(final int target) {
        mAnimator = ValueAnimator.ofFloat(mPosition, target);
        mAnimator.setDuration((long) Math.min(600, 150 + Math.abs(target - mPosition) * 60));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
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
                int count = mItems.size();
                int index = ((target % count) + count) % count;
                mPosition = index;
                invalidate();
                if (index != mSelected) {
                    mSelected = index;
                    if (mListener != null) {
                        mListener.onItemSelected(index, LoopView.this);
                    }
                }
            }
        });
        mAnimator.start();
    }
}
