/*
 * Wraps the pager in a RelativeLayout inflated from a layout that holds the pager, a row of
 * indicator dots and an enter button. Guide setup copies drawable ids into mImagesResourse, whose
 * size marks the last page, and indicator setup builds dots where enabled means selected.
 * updateIndictor or updateBannerIndictor registers the pager's single page listener, which moves
 * the selected dot and, in guide use, either shows an enter view on the last page or fires
 * lastPage after a finishing fling. Only the listener registered last takes effect.
 */
package com.dalderio.viewpager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * viewpager的指示器模式，对应viewpager的整个集成模式
 */

public class WZPViewpagerAndIndictor extends RelativeLayout {

    private Context mContext;
    private WZPMutifunctionalViewPager mViewPager;
    private LinearLayout mIndictor;
    /**
     * Drawable ids filled by the pageSize callback; the list size decides which page counts as
     * last and is the modulo for dot indices.
     */
    private ArrayList<Object> mImagesResourse = new ArrayList<>();
    private ImageView mEnter;
    /**
     * Set by setGuideScrollFinish: the last page then finishes by a leftward fling and no enter
     * view is shown.
     */
    private boolean mIsFinishBySmooth = false;
    /**
     * Default dot drawable, used when setBannerIndictor gets -1.
     */
    private int mIndictorResourse = R.drawable.banner_selector;
    /**
     * Index of the selected dot, deselected on the next page change.
     */
    private int mPrsPos;
    /**
     * Set by the no-argument setGuideEnterBackground, so the enter_part_2 view is used instead of
     * mEnter.
     */
    private boolean mIsBackClick = false;
    private boolean mIsGuide;

    public WZPViewpagerAndIndictor(Context context) {
        super(context);
        __init(context);
    }

    public WZPViewpagerAndIndictor(Context context, AttributeSet attrs) {
        super(context, attrs);
        __init(context);
    }

    public WZPViewpagerAndIndictor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        __init(context);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WZPViewpagerAndIndictor(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        __init(context);
    }

    private void __init(Context context) {
        this.mContext = context;
        // Inflated with attachToRoot true, so the children become part of this layout and can be
        // found from it.
        View view = LayoutInflater.from(context).inflate(R.layout.indictor_viewpager, this, true);
        mViewPager = (WZPMutifunctionalViewPager) view.findViewById(R.id.viewpager);
        mIndictor = (LinearLayout) view.findViewById(R.id.lin_indictor);
        mEnter = (ImageView) view.findViewById(R.id.enter);
    }

    /**
     * Passes the activity to the pager for fling detection; the enter button stays hidden because
     * updateIndictor shows it only when this mode is off.
     */
    public void setGuideScrollFinish(final Activity mActivity) {
        this.mIsFinishBySmooth = true;
        mViewPager.scrollFinish(mActivity);
        mEnter.setVisibility(View.GONE);
    }

    public void setGuideEnterBackground(int resourse) {
        mEnter.setBackgroundResource(resourse);
        // Stays hidden until updateIndictor shows it on the last page.
        mEnter.setVisibility(View.GONE);
    }

    public void setGuideEnterBackground() {
        // Both views start hidden; once mIsBackClick is set, updateIndictor shows enter_part_2 on
        // the last page.
        findViewById(R.id.part_1).setVisibility(View.GONE);
        findViewById(R.id.enter_part_2).setVisibility(View.GONE);
        mIsBackClick = true;
    }

    public void setGuideEnterParams(int bottomMargin) {
        // Replaces mEnter's layout params with a wrap-content size and the given bottom margin in
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = bottomMargin;
        this.mEnter.setLayoutParams(params);
    }

    /**
     * Builds guide pages from drawable ids; image URLs and page clicks are not used in this mode.
     */
    public void setGuidePages(final int[] images) {
        Log.i("你好","图片的===》"+images.length);
        mViewPager.setGuidePages(new WZPMutifunctionalViewPager.OnViewpagerListener() {
            @Override
            public int showDrawableImage(int position) {
                // Unboxes the Integer that pageSize stored.
                return (int) mImagesResourse.get(position);
            }

            @Override
            public String showImageUrl(int position) {
                return null;
            }

            @Override
            public int pageSize() {
                // The pager's setGuidePages calls pageSize before it builds any page, so
                // showDrawableImage finds the ids already copied.
                for (int image : images) {
                    mImagesResourse.add(image);
                }
                return images.length;
            }

            @Override
            public void clickPage(int page) {

            }
        });
    }

    /**
     * 步骤:1,最好在自动轮播之前调用.介于当前page的变换,之间联系,错位设计
     *
     * @param indictorNums          里面有多少个item
     * @param indictorResourse      资源图片，不选择，默认
     * @param indictorWith          宽
     * @param indictorHeight        高
     * @param indictorRightMargin   右边间距
     */
    public void setBannerIndictor(int indictorNums, int indictorResourse, int indictorWith, int indictorHeight, int indictorRightMargin) {
        // Rebuilds the dots from scratch and shows the row if it was hidden. indictorNums must be
        // at least 1 because the first dot is selected afterwards; sizes and margin are in pixels.
        this.mIndictor.removeAllViews();
        if (mIndictor.getVisibility() == View.GONE)
            mIndictor.setVisibility(View.VISIBLE);
        for (int i = 0; i < indictorNums; i++) {
            View item = new View(mContext);
            // A disabled dot is unselected; the enabled one marks the current page.
            item.setEnabled(false);
            item.setBackgroundResource(indictorResourse == -1 ? mIndictorResourse : indictorResourse);//-1时使用默认资源
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indictorWith, indictorHeight);
            params.rightMargin = indictorRightMargin;
            item.setLayoutParams(params);
            mIndictor.addView(item);//预加载条目
        }
        // Reset so that the next page change deselects dot 0.
        mPrsPos = 0;//从第一个开始
        mIndictor.getChildAt(0).setEnabled(true);//选中第一个

    }

    public void removeBannerIndictor() {
        // Hides the dot row; setBannerIndictor shows it again.
        mIndictor.setVisibility(GONE);
    }

    public void setBannerParams(int bottomMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = bottomMargin;
        this.mIndictor.setLayoutParams(params);
    }

    /**
     * Called from the last guide page, either by a click on an enter view or by a finishing fling.
     */
    public interface UpdateIndictorListener {
        void lastPage();
    }

    //一定要保证再WZPMutifunctionalViewPager的发生之后,否则会覆盖
    public void updateIndictor(final boolean indictorOpen, final UpdateIndictorListener listener) {
        // Replaces any page listener set earlier on the pager, including one set by
        // updateBannerIndictor.
        mViewPager.getCurrentPageListener(new WZPMutifunctionalViewPager.CurrentPageListener() {
            @Override
            public void currentPage(int curremtPage,boolean isFinish) {
                // The last page is judged by the size of mImagesResourse, so setGuidePages must
                // have filled it.
                if (curremtPage == mImagesResourse.size() - 1) {//最后一页
                    if(!mIsFinishBySmooth) {
                        if (mIsBackClick) {//第二个位置
                            findViewById(R.id.enter_part_2).setVisibility(VISIBLE);
                            findViewById(R.id.enter_part_2).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null)
                                        listener.lastPage();
                                }
                            });
                        } else {
                            mEnter.setVisibility(VISIBLE);//正常情况下
                            mEnter.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null)
                                        listener.lastPage();
                                }
                            });
                        }
                    } else {
                        // Only the fling path passes isFinish true, so just arriving on the last
                        // page does not finish.
                        if(listener != null && isFinish)
                            listener.lastPage();
                    }
                } else {
                    // Leaving the last page hides the enter view again.
                    if(!mIsFinishBySmooth) {
                        mEnter.setVisibility(GONE);//正常情况下
                        if (mIsBackClick) {//第二个位置
                            findViewById(R.id.enter_part_2).setVisibility(GONE);
                        }
                    }
                }
                // Example with three images moving from page 2 to page 0: dot 2 is disabled, dot 0
                // is enabled and mPrsPos becomes 0.
                if (indictorOpen) {
                    mIndictor.getChildAt(mPrsPos % mImagesResourse.size()).setEnabled(false);
                    mIndictor.getChildAt(curremtPage % mImagesResourse.size()).setEnabled(true);
                    mPrsPos = curremtPage;
                }
            }
        });
    }

    public WZPMutifunctionalViewPager getBannerViewpager() {
        // Gives callers the inner pager for setUnlimitPages and other setup.
        return this.mViewPager;
    }

    public void updateBannerIndictor(final int size) {
        // Uses the given dot count instead of mImagesResourse, so it suits pagers set up without
        // setGuidePages; size must be positive. With size 3, a move from real page 2 to 0 turns
        // dot 2 off and dot 0 on. It replaces any listener set by updateIndictor.
        mViewPager.getCurrentPageListener(new WZPMutifunctionalViewPager.CurrentPageListener() {
            @Override
            public void currentPage(int curremtPage,boolean isFinish) {
                    mIndictor.getChildAt(mPrsPos % size).setEnabled(false);
                    mIndictor.getChildAt(curremtPage % size).setEnabled(true);
                    mPrsPos = curremtPage;
            }
        });
    }


    public void startAutoChangeImage(long duration) {
        // Delegates to the pager, so the same Looper rule applies.
        mViewPager.startAutoChangeImage(duration);
    }

    public void stopAutoChange() {
        mViewPager.stopAutoChange();
    }

}
