package com.calrodex.zjpt.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

/**
 * 顶部 tab（全部 / 热门 / 最新 等）下的 fragment 分页适配器，页序即列表顺序。
 * setPagerChangeListener 在 ViewPager 翻页时回调选中的页码。
 */
public class VotePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    public VotePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * 离开缓存范围的页面不拆掉，留着它的视图：列表页只在第一次创建视图时装好列表，回来时仍显示原来的行
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    /**
     * 监听 ViewPager 的页面切换
     *
     * @param viewPager 显示本适配器的 ViewPager
     * @param listener  页面选中时回调
     */
    public void setPagerChangeListener(ViewPager viewPager, final VotePagerChangeListener listener) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onPagerSelected(position);
                }
            }
        });
    }

    public interface VotePagerChangeListener {
        void onPagerSelected(int position);
    }
}
