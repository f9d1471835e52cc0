// Stand-in for the sivin Banner library (com.sivin, not served by Maven Central): only the members this app calls.
package com.sivin;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 轮播图：ViewPager 显示适配器给出的图片，底部一行标题，多于一张时每 4 秒自动翻到下一张（循环）。
 */
public class Banner extends FrameLayout {
    private static final long AUTO_PLAY_MS = 4000;

    private final ViewPager mPager;
    private final TextView mTips;
    private BannerAdapter<?> mAdapter;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
            }
            scheduleAutoPlay();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTips = new TextView(context);
        mTips.setTextColor(Color.WHITE);
        mTips.setSingleLine(true);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mTips.setPadding(pad, pad / 2, pad, pad / 2);
        addView(mTips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bindTips(position);
            }
        });
    }

    public void setBannerAdapter(BannerAdapter<?> adapter) {
        mAdapter = adapter;
    }

    /** 按适配器当前数据重建页面，回到第一张。 */
    public void notifyDataHasChanged() {
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mAdapter == null ? 0 : mAdapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                mAdapter.bindImageAt(imageView, position);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        bindTips(0);
        scheduleAutoPlay();
    }

    private void bindTips(int position) {
        mTips.setText(null);
        if (mAdapter != null && position < mAdapter.getCount()) {
            mAdapter.bindTipsAt(mTips, position);
        }
    }

    private void scheduleAutoPlay() {
        removeCallbacks(mAutoPlay);
        if (isAttachedToWindow() && mAdapter != null && mAdapter.getCount() > 1) {
            postDelayed(mAutoPlay, AUTO_PLAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }
}
