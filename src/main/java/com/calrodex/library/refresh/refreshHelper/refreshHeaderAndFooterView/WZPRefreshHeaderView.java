/*
 * Runs the pull-down-to-refresh header, driven by callbacks from the swipe layout. On the first
 * onMove after a reset, it reads the last refresh time stored under mKey and shows how long ago
 * that was. After that, the label and arrow follow the pull distance around a threshold. onRefresh
 * swaps the arrow for a spinning icon. onComplete shows success and stores the current time under
 * mKey, unless refreshFail ran first. onReset hides the icons, clears both flags and stops the
 * spin. setRefreshKey must be called before the first pull so that the read and the write use the
 * intended key.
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
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeRefreshHeaderLayout;
import com.calrodex.library.util.ZSLConnectSP;
import com.calrodex.library.util.ZSLTools;

import java.util.Date;

/**
     * 自定义下拉刷新HeadView
     */

public class WZPRefreshHeaderView extends SwipeRefreshHeaderLayout {

    private TextView mTitle,mRefreshTime;
    private ImageView mArrowImage, mRefresh,mRefreshStatus;
    /**
     * Compared with y directly, in raw units. At exactly y == 40 neither branch of onMove runs, so
     * the label and arrow keep their previous state.
     */
    private int mHeaderHeight = 40;//swipe可以下拉的高度，按照实体进行设定
    private Animation rotateUp;
    private Animation rotateDown;
    private boolean rotated = false;
    private ZSLConnectSP mSp = ZSLConnectSP.getInstance();
    private Context mContext;
    /**
     * Set by refreshFail; it blocks the success state and the saving of the refresh time in
     * onComplete until onReset clears it.
     */
    private boolean mIsRefreshFail = false;
    /**
     * Makes __setRefreshTime do its work once per gesture; onReset clears it.
     */
    private boolean mIsSetTime = false;
    /**
     * One key serves both getRefreshTime and setRefreshTime, so a header keeps its own
     * last-refresh time apart from headers using other keys.
     */
    private String mKey;
    private ObjectAnimator mLoadingAnimator;

    public WZPRefreshHeaderView(Context context) {
        super(context);
        mContext = context;
    }

    public WZPRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public WZPRefreshHeaderView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setRefreshKey(String key){
        this.mKey = key;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitle = (TextView)this.findViewById(R.id.state_tv);
        mRefreshTime = (TextView)this.findViewById(R.id.tx_refreshtime);
        mRefresh = (ImageView)this.findViewById(R.id.refreshing_icon);
        mArrowImage = (ImageView)this.findViewById(R.id.pull_icon);
        mRefreshStatus = (ImageView)this.findViewById(R.id.state_iv);
        if (rotateUp == null){
            rotateUp = AnimationUtils.loadAnimation(mContext, R.anim.rotate_up);
        }
        if (rotateDown == null){
            rotateDown = AnimationUtils.loadAnimation(mContext, R.anim.rotate_down);
            mIsRefreshFail = false;
        }
    }

    @Override
    public void onRefresh() {
        mArrowImage.clearAnimation();
        mArrowImage.setVisibility(GONE);
        mRefresh.setVisibility(VISIBLE);
        mRefreshStatus.setVisibility(GONE);
        __loadingAnim(mRefresh);
        mTitle.setText("正在刷新");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Called on every move event, but it only reads and formats the stored time on the first
        // move since the last reset.
        __setRefreshTime();
        if (!isComplete) {
            mArrowImage.setVisibility(VISIBLE);
            mRefresh.setVisibility(GONE);
            // For example, y = 50 shows the release text and flips the arrow up once; y = 30 flips
            // it back if needed and shows the pull text.
            if (y > mHeaderHeight) {
                mTitle.setText("释放立即刷新");
                if (!rotated){
                    mArrowImage.clearAnimation();
                    mArrowImage.startAnimation(rotateUp);
                    rotated = true;
                }
            } else if (y < mHeaderHeight) {
                if (rotated){
                    mArrowImage.clearAnimation();
                    mArrowImage.startAnimation(rotateDown);
                    rotated = false;
                }
                mTitle.setText("下拉刷新");
            }
        }
    }

    @Override
    public void onComplete() {
        // Skipped after refreshFail, so neither the success state nor a new timestamp replaces a
        // failed refresh.
        if (mIsRefreshFail == false){
            rotated = false;
            mRefreshStatus.setVisibility(VISIBLE);
            mTitle.setText("刷新成功");
            mRefreshStatus.setImageResource(R.mipmap.load_succeed);
            mArrowImage.clearAnimation();
            mArrowImage.setVisibility(GONE);
            mRefresh.setVisibility(GONE);
            mIsRefreshFail = false;
            // Only a successful refresh is recorded, so the next pull's elapsed-time text counts
            // from the last success.
            mSp.setRefreshTime(new Date(),mContext,mKey);

        }
    }

    @Override
    public void onReset() {
        rotated = false;
        mArrowImage.clearAnimation();
        // The arrow stays hidden until the next onMove makes it visible again.
        mArrowImage.setVisibility(GONE);
        mRefresh.setVisibility(GONE);
        mIsRefreshFail = false;
        mRefreshStatus.setVisibility(GONE);
        mIsSetTime = false;
        // Cancels the spin started in onRefresh and drops the reference.
        __stopLoadingAnim();
    }

    private void __stopLoadingAnim(){
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
            mLoadingAnimator = null;
        }
    }

    /**
     * Cancels any earlier animator before creating one, so at most one spin is tracked. It does 0
     * to 360 degrees per 2000 ms, linear, repeating forever.
     */
    private void __loadingAnim(ImageView iv){
        __stopLoadingAnim();
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f);
        mLoadingAnimator = mAnimator;
        mAnimator.setDuration(2000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mAnimator.start();
    }

    /**
     * When ZSLTools.getDateDvalue returns exactly "1分钟内", the label reads "刚刚刷新"; otherwise "更新"
     * is appended to the returned interval.
     */
    private void __setRefreshTime(){
        if (mIsSetTime ==false){
            mIsSetTime = true;
            Date mLastTime = mSp.getRefreshTime(mContext,mKey);
            String mTimeInterval = ZSLTools.getDateDvalue(new Date(),mLastTime);
            if (mTimeInterval.equals("1分钟内")){
                mRefreshTime.setText("刚刚刷新");
            }else {
                mRefreshTime.setText(mTimeInterval + "更新");
            }
        }
    }

    /**
     * Shows the failure icon and text and sets mIsRefreshFail, so that a following onComplete
     * leaves them in place.
     */
    public void refreshFail(){
        mTitle.setText("刷新失败");
        mRefreshStatus.setVisibility(VISIBLE);
        mArrowImage.setVisibility(GONE);
        mRefresh.setVisibility(GONE);
        mRefreshStatus.setImageResource(R.mipmap.load_failed);
        mIsRefreshFail = true;
    }
}
