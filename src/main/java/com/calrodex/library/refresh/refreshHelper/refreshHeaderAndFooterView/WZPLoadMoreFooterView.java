/*
 * Runs the pull-up-to-load-more footer, driven by callbacks from the swipe layout. onMove switches
 * the label and flips the arrow as the pull passes a threshold. onRelease swaps the arrow for the
 * loading icon, and onLoadMore starts spinning it. onComplete shows the success state unless
 * loadFail ran first. onReset restores the idle look and clears the failure flag. The rotated flag
 * stops the flip animations from restarting on every move event. mLoadingAnimator holds the single
 * running spin so that it can be cancelled.
 */
package com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrodex.library.R;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeLoadMoreFooterLayout;

/**
     * 自定义上拉加载FooterView
     */

public class WZPLoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private Context mContext;
    /**
     * Compared with -y in onMove as a raw value, with no density conversion.
     */
    private int mFooterHeight = 40;//swipe可以上拉的高度，按照实体进行设定
    private TextView tvLoadMore;
    private ImageView mArrowImage, mRefresh, mLoadStatus;
    private Animation rotateUp;
    private Animation rotateDown;
    /**
     * True once the arrow has been flipped up; the flip animations only run when this flag
     * changes.
     */
    private boolean rotated = false;
    private boolean mIsLoadFail = false;
    private ObjectAnimator mLoadingAnimator;

    /**
     * The other two constructors chain into this one, so it is the one place mContext is first
     * set.
     */
    public WZPLoadMoreFooterView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public WZPLoadMoreFooterView(Context context) {
        this(context, null);
        mContext = context;
    }

    public WZPLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvLoadMore = (TextView)this.findViewById(R.id.loadstate_tv);
        mArrowImage = (ImageView)this.findViewById(R.id.pullup_icon);
        mRefresh = (ImageView)this.findViewById(R.id.loading_icon);
        mLoadStatus = (ImageView)this.findViewById(R.id.loadstate_iv);
        // The views and animations are looked up only here, after inflation; every later callback
        // dereferences them, so none may run before this.
        if (rotateUp == null){
            rotateUp = AnimationUtils.loadAnimation(mContext, R.anim.rotate_up);
        }
        if (rotateDown == null){
            rotateDown = AnimationUtils.loadAnimation(mContext, R.anim.rotate_down);
            mIsLoadFail = false;
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // y is negative while pulling up. For example, y = -45 gives 45 >= 40, so the label
            // asks to release; y = -30 falls to the else branch.
            if (-y >= mFooterHeight) {
                tvLoadMore.setText("释放立即加载");
                // Guarded by rotated so the up-flip starts once per crossing rather than on each
                // move event.
                if (!rotated){
                    mArrowImage.clearAnimation();
                    mArrowImage.startAnimation(rotateUp);
                    rotated = true;
                }
            } else {
                tvLoadMore.setText("上拉加载更多");
                if (rotated){
                    mArrowImage.clearAnimation();
                    mArrowImage.startAnimation(rotateDown);
                    rotated = false;
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        tvLoadMore.setText("正在加载");
        // __loadingAnim cancels any earlier spin before starting a new one.
        __loadingAnim(mRefresh);
    }

    @Override
    public void onRelease() {
        mArrowImage.setVisibility(GONE);
        mRefresh.setVisibility(VISIBLE);
    }

    @Override
    public void onComplete() {
        // Once loadFail has set the flag, the success icon and text are skipped until onReset
        // clears it.
        if (mIsLoadFail ==false)
        {
            rotated = false;
            mLoadStatus.setVisibility(VISIBLE);
            mLoadStatus.setImageResource(R.mipmap.load_succeed);
            mRefresh.setVisibility(GONE);
            __stopLoadingAnim();
            mArrowImage.clearAnimation();
            tvLoadMore.setText("加载成功");
            mIsLoadFail = false;
        }
    }

    @Override
    public void onReset() {
        mLoadStatus.setVisibility(GONE);
        mArrowImage.setVisibility(VISIBLE);
        mRefresh.setVisibility(GONE);
        __stopLoadingAnim();
        mArrowImage.clearAnimation();
        rotated = false;
        mIsLoadFail = false;
    }

    /**
     * Cancels any previous animator first, so only one spin runs. Each turn is 0 to 360 degrees
     * over 2000 ms at constant speed, restarting forever until __stopLoadingAnim cancels it.
     */
    private void __loadingAnim(ImageView iv){
        __stopLoadingAnim();
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f);
        mAnimator.setDuration(2000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mAnimator.start();
        mLoadingAnimator = mAnimator;
    }

    private void __stopLoadingAnim(){
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
            mLoadingAnimator = null;
        }
    }

    /**
     * Shows the failure state and sets mIsLoadFail, so that a following onComplete leaves this
     * state on screen.
     */
    public void loadFail(){
        tvLoadMore.setText("加载失败");
        mLoadStatus.setVisibility(VISIBLE);
        mArrowImage.setVisibility(GONE);
        mLoadStatus.setImageResource(R.mipmap.load_failed);
        mRefresh.setVisibility(GONE);
        __stopLoadingAnim();
        mIsLoadFail = true;
    }
}
