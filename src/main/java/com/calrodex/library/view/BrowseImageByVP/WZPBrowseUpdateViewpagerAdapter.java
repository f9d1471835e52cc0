/*
 * Pages through a caller-owned list of PhotoView objects, adding each to the ViewPager when its
 * page is created and removing it when destroyed, and reports every item as changed on refresh.
 */
package com.calrodex.library.view.BrowseImageByVP;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * 图片浏览（可刷新）：与WZPBrowseViewPagerAdapter相同，但getItemPosition返回POSITION_NONE，
 * 调用notifyDataSetChanged()时所有页面都会重建。
 */
public class WZPBrowseUpdateViewpagerAdapter extends PagerAdapter {

    /**
     * 直接持有调用方的列表（不复制）
     */
    private List<PhotoView> mAllViews;

    public WZPBrowseUpdateViewpagerAdapter(List<PhotoView> views) {
        this.mAllViews = views;
    }

    @Override
    public int getCount() {
        if (mAllViews != null) {
            return mAllViews.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = mAllViews.get(position);
        // Each PhotoView is attached as is, so a view must not already belong to another parent
        // when its page is created.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 按对象移除：刷新后列表可能已变化，position不一定还对应原来的View
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
