package com.calrodex.library.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 功能描述：懒加载的Fragment父类
 *   Fragment第一次真正对用户可见时（视图已创建、setUserVisibleHint为true、没有被hide）
 *   回调一次 onFragmentFirstVisible()，子类按需覆写做首次加载。
 *   既适用于ViewPager里的Fragment（setUserVisibleHint），也适用于show/hide切换的Fragment（onHiddenChanged）。
 */
public class SHLazyLoadBaseFragment extends Fragment {

    /**
     * 视图是否已经创建
     */
    private boolean mIsViewCreated = false;

    /**
     * 是否还没有回调过 onFragmentFirstVisible
     */
    private boolean mIsFirstVisible = true;

    public SHLazyLoadBaseFragment() {
        super();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        __checkFirstVisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreated = true;
        __checkFirstVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            __checkFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsViewCreated = false;
    }

    /**
     * 视图已创建并且对用户可见时，只回调一次
     */
    private void __checkFirstVisible() {
        if (mIsFirstVisible && mIsViewCreated && getUserVisibleHint() && !isHidden()) {
            mIsFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * Fragment第一次对用户可见，子类在这里做懒加载（默认什么也不做）
     */
    protected void onFragmentFirstVisible() {

    }
}
