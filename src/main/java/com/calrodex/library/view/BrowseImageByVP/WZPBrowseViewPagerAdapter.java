/*
 * Pager adapter over a list of PhotoViews that are built beforehand. The page at each position is
 * the list element itself: instantiateItem adds it to the container and destroyItem removes it.
 */
package com.calrodex.library.view.BrowseImageByVP;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * 图片浏览
 */
public class WZPBrowseViewPagerAdapter extends PagerAdapter {

    private List<PhotoView> mAllViews;

    public WZPBrowseViewPagerAdapter(List<PhotoView> views){
        this.mAllViews=views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of failing.
        if(mAllViews!=null){
            return mAllViews.size();
        }

        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {

        // Pages are matched by identity because instantiateItem returns the view itself as the
        // page key.
        return view==o;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v=mAllViews.get(position);

        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is looked up again by position rather than taken from the object argument; both
        // are the same element.
        View v=mAllViews.get(position);

        container.removeView(v);
    }
}
