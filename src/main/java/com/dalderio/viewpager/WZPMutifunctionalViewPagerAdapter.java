/*
 * Serves prebuilt page views from a list: each position adds its view to the container, the view
 * itself serves as the page key, and destroyItem removes it again. The stored list is the same
 * instance the caller passed in, not a copy, and a null list counts as zero pages.
 */
package com.dalderio.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 动态挡板,兼容性adapter也处理了
 */
public class WZPMutifunctionalViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> mAllViews;

    public WZPMutifunctionalViewPagerAdapter(ArrayList<View> mAllViews) {
        this.mAllViews = mAllViews;
    }

    @Override
    public int getCount() {
        return mAllViews != null ? mAllViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the view as its key.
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
        View images = mAllViews.get(position);
        container.removeView(images);
    }
}
