package com.calrodex.library.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

/**
 * 功能描述：ViewPager + Fragment 的通用适配器
 *   1.构造时传入FragmentManager和Fragment集合，第i页就是集合中的第i个Fragment
 *   2.setPagerChangeListener 把ViewPager的页面切换回调给调用者
 */
public class SHBasePagerAdapter extends FragmentPagerAdapter {

    /**
     * 页面集合（保存传入的引用，不复制）
     */
    private List<Fragment> mFragmentList;

    public SHBasePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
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
     * 监听ViewPager的页面切换
     *
     * @param viewPager 使用本适配器的ViewPager
     * @param listener  页面选中时回调
     */
    public void setPagerChangeListener(ViewPager viewPager, final BasePagerChangeListener listener) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onPagerSelected(position);
                }
            }
        });
    }

    /**
     * 页面选中的回调
     */
    public interface BasePagerChangeListener {
        void onPagerSelected(int position);
    }
}
