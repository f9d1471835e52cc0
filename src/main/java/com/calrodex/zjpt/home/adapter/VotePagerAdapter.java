/*
 * Pages a fixed list of fragments, one per top tab in list order, and leaves all paging and
 * page-change callbacks to SHBasePagerAdapter.
 */
package com.calrodex.zjpt.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.calrodex.library.base.SHBasePagerAdapter;

import java.util.List;

/**
 * 顶部 tab（全部 / 热门 / 最新 等）下的 fragment 分页适配器，页序即列表顺序；
 * 分页与翻页回调（setPagerChangeListener）都由 SHBasePagerAdapter 提供。
 */
public class VotePagerAdapter extends SHBasePagerAdapter {

    public VotePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }

    /**
     * Adds no methods; it gives callers a listener type named for this adapter.
     */
    public interface VotePagerChangeListener extends BasePagerChangeListener {
    }
}
