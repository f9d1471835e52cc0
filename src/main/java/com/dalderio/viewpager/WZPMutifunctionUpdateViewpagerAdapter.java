/*
 * Each page is a view from a caller-owned list; it is added to the container on demand and removed
 * by identity. getItemPosition reports every page as POSITION_NONE, so calling
 * notifyDataSetChanged after the list changes makes ViewPager drop and re-create all pages.
 */
package com.dalderio.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 可刷新的挡板adapter：与WZPMutifunctionalViewPagerAdapter相同，但getItemPosition返回POSITION_NONE，
 * 调用notifyDataSetChanged()时所有页面都会重建。
 */
public class WZPMutifunctionUpdateViewpagerAdapter extends PagerAdapter {

    /**
     * 直接持有ViewPager填充的列表（不复制）
     */
    private ArrayList<View> mAllViews;

    public WZPMutifunctionUpdateViewpagerAdapter(ArrayList<View> mAllViews) {
        this.mAllViews = mAllViews;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mAllViews != null ? mAllViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page object returned by instantiateItem is the View itself, so comparing by identity
        // is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View images = mAllViews.get(position);
        container.addView(images);
        return images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 按对象移除：刷新后列表可能已变化，position不一定还对应原来的View
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
