/*
 * ViewPager of PhotoViews that shows either a fixed run of pages or a looping run with one padding
 * page at each end. Setup goes through setOrginalPages or setUnlimitPages. Each asks
 * OnViewpagerListener for the page count, and __initViewpager builds the PhotoViews from drawable
 * ids or through the pluggable image loader. The setup call then wraps the views in an adapter and
 * registers a page-change listener. That listener maps the pager position back to a real image
 * index for CurrentPageListener and, in looping mode, jumps from a padding page to its real twin
 * once scrolling stops.
 */
package com.calrodex.library.view.BrowseImageByVP;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览
 * 有2种请求
 * <p>
 * 1.有限子页面
 * 2.无限子页面
 */
public class WZPBrowseViewpager extends ViewPager {

    private List<PhotoView> mAllView = new ArrayList<>();
    private int mCurrentIndex = 0;

    private WZPBrowseImageLoadLibraryUtil mImageLoadUtil;

    private int mPageSize;

    private OnViewpagerListener mListener;
    private Context mContext;
    private CurrentPageListener mCurrentPageListener;

    public WZPBrowseViewpager(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public WZPBrowseViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the superclass throws IllegalArgumentException during interception, the gesture is
        // not intercepted instead of crashing.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Must be set before the setup call for network images; without it, URL pages are created but
     * stay blank.
     */
    public void setLoadPlateform(WZPBrowseImageLoadLibraryUtil util) {
        mImageLoadUtil = util;
    }

    /**
     * 当前页面索引的监听
     */
    public void getCurrentPageListener(CurrentPageListener listener) {
        // Despite the getter-style name, this stores the listener. onPageSelected calls it with
        // the real image index and always passes false for isFinished.
        mCurrentPageListener = listener;
    }

    /**
     * 設置有限子頁
     * @param params   params[0] 设置图片来源  true:本地资源     false:网络
     *                 params[1] true：使用WZPBrowseUpdateViewpagerAdapter    false：使用WZPBrowseViewPagerAdapter
     */
    public void setOrginalPages(OnViewpagerListener listener, boolean... params) {

        // mListener must be assigned before __initViewpager, which reads drawable ids and URLs
        // from it.
        mListener = listener;

        this.mPageSize = listener.pageSize();

        // With a page size of 0 or less, __initViewpager is skipped and mAllView is left as it
        // was.
        if (mPageSize > 0) {
            // params must hold at least two values: params[0] chooses local drawables (true) or
            // URLs (false), and params[1] chooses the adapter class.
            __initViewpager(mPageSize, params[0], false);
        }

        PagerAdapter pagerAdapter;

        if (!params[1]) {

            // Both adapter choices receive the same mAllView list that __initViewpager filled.
            pagerAdapter = new WZPBrowseViewPagerAdapter(mAllView);
        } else {
            pagerAdapter = new WZPBrowseUpdateViewpagerAdapter(mAllView);
        }
        setAdapter(pagerAdapter);

        this.__addOnPageChangeListener(false);
    }

    /**
     * 設置無限子頁
     * 需設定初始位置    setCurrentItem(boolean isUnLimit,int index);
     */
    public void setUnlimitPages(OnViewpagerListener listener, boolean... params) {

        mListener = listener;

        // Two padding pages are added. For 3 real images mPageSize is 5, and the pages show images
        // 2, 0, 1, 2, 0.
        mPageSize = mListener.pageSize() + 2;

        if (mListener.pageSize() > 0) {
            __initViewpager(mPageSize, params[0], true);
        }

        PagerAdapter pagerAdapter;

        if (!params[1]) {

            pagerAdapter = new WZPBrowseViewPagerAdapter(mAllView);
        } else {
            pagerAdapter = new WZPBrowseUpdateViewpagerAdapter(mAllView);
        }

        setAdapter(pagerAdapter);

        this.__addOnPageChangeListener(true);

        // Starts on position 1, the first real image, so the user can swipe backward onto the
        // padding copy of the last image right away.
        setCurrentItem(1);

        mCurrentIndex = 1;
    }

    /**
     * 设置起始位置
     */
    public void setCurrentItem(boolean isUnLimit, int index) {

        if (!isUnLimit) {
            setCurrentItem(index);
        } else {
            // In looping mode real index k sits at pager position k+1; for example, index 0 is
            // position 1.
            mCurrentIndex = index + 1;
            setCurrentItem(mCurrentIndex);
        }
    }

    /**
     * 內部函數    初始化viewpager
     *
     * @param size 需要添加的子頁個數
     */
    private void __initViewpager(int size, boolean isLocal, boolean isUnlimit) {

        if (mAllView == null) {
            mAllView = new ArrayList<>();
        }

        // Clearing first means a repeated setup replaces the pages rather than appending to them.
        mAllView.clear();

        for (int i = 0; i < size; i++) {

            PhotoView image = __initViewImages();

            if (!isUnlimit) {

                if (isLocal) {
                    image.setImageResource(mListener.showDrawableImage(i));
                } else {
                    if (mImageLoadUtil != null) {
                        mImageLoadUtil.loadImage(image, mListener.showImageUrl(i));
                    }
                }
            } else {

                if (isLocal) {

                    // Looping layout: position 0 shows the last real image, position size-1 shows
                    // the first, and every position i in between shows real image i-1.
                    if (i == 0) {
                        image.setImageResource(mListener.showDrawableImage(mListener.pageSize() - 1));

                    } else if (i == size - 1) {
                        image.setImageResource(mListener.showDrawableImage(0));

                    } else {

                        image.setImageResource(mListener.showDrawableImage(i - 1));
                    }


                } else {

                    // Without a loader the views are still added but show nothing.
                    if (mImageLoadUtil != null) {
                        if (i == 0) {
                            mImageLoadUtil.loadImage(image, mListener.showImageUrl(mListener.pageSize() - 1));

                        } else if (i == size - 1) {
                            mImageLoadUtil.loadImage(image, mListener.showImageUrl(0));

                        } else {

                            mImageLoadUtil.loadImage(image, mListener.showImageUrl(i - 1));
                        }
                    }
                }

            }

            // The list order is the page order, so the adapter position maps straight to this
            // index.
            mAllView.add(image);
        }
    }

    private PhotoView __initViewImages() {
        PhotoView imageView = new PhotoView(mContext);
        return imageView;
    }

    /**
     * 内部函数    Viewpager的页面切换监听
     *
     * @param isUnlimit 是否为无限子页面
     */
    private void __addOnPageChangeListener(boolean isUnlimit) {

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // mCurrentIndex keeps the raw pager position, padding positions included, not the
                // real index.
                mCurrentIndex = position;

                int page = 0;

                // This uses the same mapping that built the pages. With 3 images (mPageSize 5),
                // positions 0 to 4 give real indexes 2, 0, 1, 2, 0.
                if (isUnlimit) {

                    if (position == 0) {
                        page = mListener.pageSize() - 1;

                    } else if (position == mPageSize - 1) {
                        page = 0;

                    } else {

                        page = position - 1;
                    }

                } else {
                    page = position;
                }

                if (mCurrentPageListener != null) {
                    mCurrentPageListener.currentPage(page, false);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

                // 无限子页面时，首尾占位页跳回对应的真实页面
                if (isUnlimit && i == SCROLL_STATE_IDLE) {

                    // Once scrolling settles on a padding page, this jumps without animation to
                    // the real page that shows the same image. With 5 positions, 0 jumps to 3 and
                    // 4 jumps to 1. The jump fires onPageSelected again with the same real index.
                    if (getCurrentItem() == 0) {
                        setCurrentItem(mPageSize - 2, false);

                    } else if (getCurrentItem() == mPageSize - 1) {
                        setCurrentItem(1, false);
                    }

                }

            }
        });
    }


    /**
     * 初始化外围监听：  页面个数/图片来源（url or res）
     */
    public interface OnViewpagerListener {

        /**
         * Number of real images; the padding pages are not counted.
         */
        int pageSize();

        /**
         * Drawable resource id for a real index, used when params[0] is true.
         */
        int showDrawableImage(int position);

        /**
         * Image URL for a real index, handed to the loader when params[0] is false.
         */
        String showImageUrl(int position);

        void clickPage(int position);
    }



    public interface CurrentPageListener {

        /**
         * Receives the real image index, never a raw padding position.
         */
        void currentPage(int position, boolean isFinished);

    }
}
