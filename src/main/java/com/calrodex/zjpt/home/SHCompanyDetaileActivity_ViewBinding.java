/*
 * Finds the company detail screen's views in a root view and stores each one in a field of
 * SHCompanyDetaileActivity, then sets those fields back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as the root. The two-argument constructor lets
 * the base binding bind its own views first and then fills this screen's fields. Each lookup is
 * required, so a missing id or a view of another type throws at construction. unbind works once
 * and clears this class's fields before the base class clears its own.
 */
package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.WrapContentHeightViewPager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHCompanyDetaileActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private SHCompanyDetaileActivity target;

  @UiThread
  public SHCompanyDetaileActivity_ViewBinding(SHCompanyDetaileActivity target) {
    // The whole window content is searched, so the layout must already be set on the activity, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHCompanyDetaileActivity_ViewBinding(SHCompanyDetaileActivity target, View source) {
    // The base binding runs first, so its views are bound before any field below is filled.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", WrapContentHeightViewPager.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'scrollView'", NestedScrollView.class);
    target.mTittle = Utils.findRequiredViewAsType(source, R.id.m_tittle, "field 'mTittle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.m_money, "field 'mMoney'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
    target.mContentDetail = Utils.findRequiredViewAsType(source, R.id.m_content_detail, "field 'mContentDetail'", TextView.class);
    target.mImageview = Utils.findRequiredViewAsType(source, R.id.m_imageview, "field 'mImageview'", TextView.class);
  }

  @Override
  public void unbind() {
    SHCompanyDetaileActivity target = this.target;
    // A second unbind reaches here with target already null and fails fast instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mContainer = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.scrollView = null;
    target.mTittle = null;
    target.mMoney = null;
    target.mContent = null;
    target.mType = null;
    target.mContentDetail = null;
    target.mImageview = null;

    // The base class clears its views last, reversing the order the constructor used.
    super.unbind();
  }
}
