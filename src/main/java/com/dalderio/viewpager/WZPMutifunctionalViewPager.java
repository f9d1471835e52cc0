/*
 * Builds one full-size ImageView per page and shows them in a ViewPager in one of three modes:
 * guide pages, plain pages, or an endless loop that puts a copy of the last image before the first
 * and a copy of the first after the last. Each set*Pages call reads the callback's pageSize, fills
 * the shared view list, installs an adapter and adds a page-change listener that maps raw
 * positions back to real ones. Autoplay reposts a runnable on a Handler and pauses while the user
 * drags. scrollFinish turns on fling detection, so a long leftward fling on the last page reports
 * completion.
 */
package com.dalderio.viewpager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * 多功能viewpager,支持自动轮播,无限轮播
 *
 * 循环,公式 ==> position - 1 ,nums + 1
 */
public class WZPMutifunctionalViewPager extends ViewPager {

    /**
     * Kept for creating the page ImageViews.
     */
    private Context mContext;
    /**
     * Raw adapter position that autoplay advances from; onPageSelected and the start of a drag
     * keep it in step with the pager.
     */
    private int mCurrentIndex = 0;
    /**
     * View count; in endless mode this is the real page count plus two, so the real pages sit at
     * raw positions 1 to mPageSize - 2.
     */
    private int mPageSize;
    private Handler mHandler;
    private Runnable mRunable;
    private OnViewpagerListener mListener;
    private WZPImageLoadLibraryUtil mImageLoadUtil;
    private ArrayList<View> mAllView;
    private long mDuration;
    private int mItem = -1;
    /**
     * Set when a drag starts, so only the idle state after a user drag restarts autoplay, not the
     * idle state after a programmatic scroll.
     */
    private boolean mTouch = false;
    /**
     * Set by startAutoChangeImage and not cleared by stopAutoChange, so a drag that ends in idle
     * still restarts autoplay afterwards.
     */
    private boolean mIsAuto = false;
    private CurrentPageListener mCurrentPageListener;
    /**
     * Gates the gesture checks in the touch methods, because mGestureDetector exists only after
     * scrollFinish has set this.
     */
    private boolean mIsSmoothGuide = false;
    /**
     * Minimum leftward fling distance in pixels: a quarter of the screen width.
     */
    private float mFlaggingWidth;
    private GestureDetector mGestureDetector;

    public WZPMutifunctionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public WZPMutifunctionalViewPager(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 如果要获取到当前Viewpager,请实现该接口,参数0表示原始数据,参数1表示已经循环过后的数据
     */
    public interface CurrentPageListener {
        void currentPage(int curremtPage,boolean isFinish);
    }

    /**
     * Stores a single listener, so a later call replaces the earlier one; it works as a setter.
     */
    public void getCurrentPageListener(CurrentPageListener listener) {
        this.mCurrentPageListener = listener;
    }

    /**
     * * viewpager指南页模块
     * @param mListener
     */
    public void setGuidePages(OnViewpagerListener mListener) {
        this.mListener = mListener;
        mPageSize = mListener.pageSize();
        if (mPageSize > 0) {
            // Guide pages always load drawable resources and never loop, so raw positions equal
            // real ones.
            __initViewpager(mPageSize, true, false);
        }
        // With a zero page count the list is not rebuilt, and a list that is still null gives the
        // adapter a count of zero.
        WZPMutifunctionalViewPagerAdapter mAdapter = new WZPMutifunctionalViewPagerAdapter(mAllView);
        setAdapter(mAdapter);
        //拓展功能，监听当前page
        __addOnPageChangeListener(false);
    }

    /**
     * 最简单的viewpager，如果初始化了自动和无线次循环的话就不用加了,否则不用加就可以监听当前page，点击
     * 监听事件
     * @param mListener mUpdate参数1，是否监听当前page,参数2，是否用adapter.notifyDataSetChanged()
     */
    public void setOrginalPages(OnViewpagerListener mListener,boolean... params) {
        // Both varargs are needed: params[0] picks drawable resources (true) or URLs through the
        // loader (false), and params[1] picks WZPMutifunctionUpdateViewpagerAdapter over the plain
        // adapter.
        this.mListener = mListener;
        mPageSize = mListener.pageSize();
        if (mPageSize > 0) {
            //记得第三个参数false
            __initViewpager(mPageSize, params[0],false);
        }
        PagerAdapter mAdapter;
        if(!params[1]) {
            mAdapter = new WZPMutifunctionalViewPagerAdapter(mAllView);
        }else {
            mAdapter = new WZPMutifunctionUpdateViewpagerAdapter(mAllView);
        }
        setAdapter(mAdapter);//初始化加载
        //拓展功能，监听当前page
        __addOnPageChangeListener(false);
    }

    /**
     * viewpager自己编写的无限轮播模块，如果初始化了自动滑动次就可以了
     *
     * @param mListener mUpdate参数1，是否监听当前page,参数2，是否用adapter.notifyDataSetChanged()
     */
    public void setUnlimitPages(OnViewpagerListener mListener,boolean... params) {
        this.mListener = mListener;
        // Same varargs as setOrginalPages. mPageSize is set before __initViewpager because the
        // click listeners built there read it to map positions; three images give 5 views showing
        // images 2, 0, 1, 2, 0.
        mPageSize = mListener.pageSize()+2;
        if (mListener.pageSize() > 0) {
            __initViewpager(mPageSize, params[0],true);//首尾各多一页
        }
        PagerAdapter mAdapter;
        if(!params[1]) {
            mAdapter = new WZPMutifunctionalViewPagerAdapter(mAllView);
        }else {
            mAdapter = new WZPMutifunctionUpdateViewpagerAdapter(mAllView);
        }
        setAdapter(mAdapter);//初始化加载
        //拓展功能，监听当前page
        __addOnPageChangeListener(true);
        // Start on the first real page, raw position 1, and sync mCurrentIndex so the next
        // autoplay tick goes to position 2.
        setCurrentItem(1);
        mCurrentIndex = 1;
    }

    /**
     * 动态参数，尽量保证都要有
     */
    public interface OnViewpagerListener {
        /**
         * Drawable resource id for a real page index; used when pages are built from drawables.
         */
        public int showDrawableImage(int position);

        /**
         * String passed to the image loader for a real page index.
         */
        public String showImageUrl(int position);

        /**
         * Number of real pages, without the two copies that endless mode adds.
         */
        public int pageSize();

        /**
         * Receives the real page index, already mapped back from the raw position in endless mode.
         */
        public void clickPage(int page);//0,1,2,3
    }

    //添加图片加载框架引用，需要实现接口，否则不实现即可
    public void setLoadPlateform(WZPImageLoadLibraryUtil mPlateform) {
        // Must be set before a set*Pages call that loads by URL, because images are requested
        // while the views are built; without a loader those pages get no image.
        this.mImageLoadUtil = mPlateform;
    }

    /**
     * Clears and refills the shared view list. In endless mode raw index 0 shows the last real
     * image, the final index shows image 0, and any other index i shows image i - 1.
     */
    private void __initViewpager(int pages, boolean formDrawable,boolean isUnlimit) {
        if (mAllView == null) {
            mAllView = new ArrayList<>();
        }
        mAllView.clear();
        for (int i = 0; i < pages; i++) {
            ImageView viewpager = __initViewImages(i,isUnlimit);
            if(!isUnlimit) {
            if (formDrawable) {
                viewpager.setBackgroundResource(mListener.showDrawableImage(i));
            } else {
                if (mImageLoadUtil != null) {
                    mImageLoadUtil.loadImage(viewpager, mListener.showImageUrl(i));
                }
            }
            } else {
                if (formDrawable) {
                    if(i == 0) {
                        viewpager.setBackgroundResource(mListener.showDrawableImage(mListener.pageSize()-1));
                    } else if(i == pages-1) {
                        viewpager.setBackgroundResource(mListener.showDrawableImage(0));
                    } else {
                        viewpager.setBackgroundResource(mListener.showDrawableImage(i-1));
                    }
                } else {
                    if (mImageLoadUtil != null) {
                        if(i == 0) {
                            mImageLoadUtil.loadImage(viewpager, mListener.showImageUrl(mListener.pageSize()-1));
                        } else if(i == pages-1) {
                            mImageLoadUtil.loadImage(viewpager, mListener.showImageUrl(0));
                        } else {
                            mImageLoadUtil.loadImage(viewpager, mListener.showImageUrl(i-1));
                        }
                    }
                }
            }
            mAllView.add(viewpager);
        }
    }

    private ImageView __initViewImages(int position,boolean isUnlimit) {
        // Each page is a MATCH_PARENT ImageView whose click listener is built from its raw
        // position.
        ImageView viewpager = new ImageView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewpager.setLayoutParams(params);
        viewpager.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewpager.setOnClickListener(new ViewpagerClickListener(position,isUnlimit));
        return viewpager;
    }


    //自动播放图片,到最后一页后回到第0页
    public void startAutoChangeImage(final long duration) {
        // Each tick moves one page forward, wraps to 0 after mPageSize - 1 and reposts itself with
        // the same delay; in plain mode with 4 pages, index 3 goes to 0 and index 1 goes to 2.
        this.mDuration = duration;
        mIsAuto = true;
        // A Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread.
        mHandler = new Handler();
        mRunable = new Runnable() {
            @Override
            public void run() {
                if (mCurrentIndex >= mPageSize - 1) {
                    mCurrentIndex = 0;
                } else if (mCurrentIndex < mPageSize) {
                    mCurrentIndex++;
                }
                WZPMutifunctionalViewPager.this.setCurrentItem(mCurrentIndex);
                mHandler.postDelayed(mRunable, duration);
            }
        };
        // The first move comes one full duration after the call, not at once.
        mHandler.postDelayed(mRunable, duration);
    }

    public void stopAutoChange() {
        // Removes the runnable only from the handler made by the latest start call; does nothing
        // if autoplay never started.
        if (mHandler != null)
            mHandler.removeCallbacks(mRunable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Autoplay reposts itself, so it ends with the view or it would keep the screen alive.
        stopAutoChange();
        super.onDetachedFromWindow();
    }

    /**
     * 监听页面变化,无限轮播时在首尾的假页面处跳回对应的真实页面
     */
    private void __addOnPageChangeListener(final boolean isUnlimit) {
        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if(isUnlimit) {
                    // An offset of 0 means the pager has settled on page i. Landing on a copy
                    // jumps without animation to the real page it shows: with three images, raw 0
                    // goes to 3 and raw 4 goes to 1.
                    if (v == 0) {
                        if (i == 0) {
                            WZPMutifunctionalViewPager.this.setCurrentItem(mPageSize - 2, false);
                        } else if (i == mPageSize - 1) {
                            WZPMutifunctionalViewPager.this.setCurrentItem(1, false);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The raw position is kept for autoplay while the listener gets the real index:
                // with three images, raw 0 reports 2, raw 4 reports 0 and raw 2 reports 1.
                mCurrentIndex = position;
                int current = position;
                if(isUnlimit) {
                    if (position == 0) {
                        current = mListener.pageSize() - 1;
                    } else if (position == mPageSize - 1) {
                        current = 0;
                    } else {
                        current = position - 1;
                    }
                }
                // isFinish is false here; only the fling path reports true.
                if (mCurrentPageListener != null)
                    mCurrentPageListener.currentPage(current,false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (mIsAuto) {
                    switch (i) {
                        case ViewPager.SCROLL_STATE_DRAGGING://拖动时暂停自动轮播
                            Log.i("你好","====ViewPager.SCROLL_STATE_DRAGGING"+mTouch);
                            // Pausing at drag start and taking the current item lets the restarted
                            // autoplay continue from where the user left the pager.
                            stopAutoChange();
                            mItem = getCurrentItem();
                            mTouch = true;
                            mCurrentIndex = mItem ;
                            break;
                        case ViewPager.SCROLL_STATE_IDLE://拖动结束后恢复自动轮播
                            // Restarts with the last duration; startAutoChangeImage creates a new
                            // Handler and runnable.
                            if (mTouch) {
                                Log.i("你好","====ViewPager.SCROLL_STATE_IDLE===>"+mTouch);
                                startAutoChangeImage(mDuration);
                                mTouch = false;
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Stores a threshold of a quarter of the screen width, for example 270 pixels on a 1080-pixel
     * screen, and creates the detector that the touch methods feed.
     */
    public void scrollFinish(Activity mActivity) {
        Log.i("你好","====scrollFinish(Activity activity) {");
        mIsSmoothGuide = true;
        DisplayMetrics mMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
        mFlaggingWidth =  (int) (mMetrics.widthPixels / 4);
        mGestureDetector = new GestureDetector(mActivity, onGestureListener);
    }

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        // The distance is down x minus up x, which is positive when the finger moves left; a move
        // from 900 to 500 gives 400, which passes a 270 threshold. Returning true makes
        // dispatchTouchEvent cancel the event.
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int xDown = (int) e1.getRawX();
            int xUp = (int) e2.getRawX();
            int distanceX = xDown - xUp;
            // Compares with the raw index, which equals the real index only in the non-looping
            // modes.
            if (mCurrentIndex == mPageSize -1) {
                if( distanceX >= mFlaggingWidth) {
                    if (mCurrentPageListener != null)
                        mCurrentPageListener.currentPage(mCurrentIndex, true);
                    return  true;
                }
            }
            return  false;
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector is null until scrollFinish runs, so the flag must be checked first.
        if(mIsSmoothGuide)
            mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(mIsSmoothGuide) {
            // A consumed fling becomes ACTION_CANCEL before ViewPager sees it, so the pager drops
            // the gesture instead of scrolling.
            if (mGestureDetector.onTouchEvent(event)) {
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    //监听页卡的click
    private class ViewpagerClickListener implements OnClickListener {
        /**
         * Real page index passed to clickPage.
         */
        private int mPosition;
        public ViewpagerClickListener(int position,boolean isUnlimit) {
            // Same raw-to-real mapping as onPageSelected; it reads mListener and mPageSize, which
            // must already be set when the pages are built.
            if(isUnlimit) {
                if (position == 0) {
                    this.mPosition = mListener.pageSize() - 1;
                } else if (position == mPageSize - 1) {
                    this.mPosition = 0;
                } else {
                    this.mPosition = position - 1;
                }
            } else {
                this.mPosition = position;
            }
        }
        @Override
        public void onClick(View v) {
            mListener.clickPage(mPosition);
        }
    }
}
