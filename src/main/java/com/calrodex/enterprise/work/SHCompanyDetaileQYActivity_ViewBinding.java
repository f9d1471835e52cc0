/*
 * Binds the activity's annotated view fields to views found under a root view, and releases them
 * again. The superclass binding runs first for the base activity's fields. Each field here is then
 * looked up by id and cast to its declared type with Utils.findRequiredViewAsType, which throws
 * when a required view is missing or has the wrong type. unbind nulls the same fields and then
 * calls the superclass unbind; it can succeed only once per binding.
 */
package com.calrodex.enterprise.work;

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

public class SHCompanyDetaileQYActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private SHCompanyDetaileQYActivity target;

  @UiThread
  public SHCompanyDetaileQYActivity_ViewBinding(SHCompanyDetaileQYActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHCompanyDetaileQYActivity_ViewBinding(SHCompanyDetaileQYActivity target, View source) {
    super(target, source);

    this.target = target;

    // The third argument names the field in the error thrown when the id is absent or the view has
    // another type.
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

    target.mQiyeLxr = Utils.findRequiredViewAsType(source, R.id.m_qiye_lxr, "field 'mQiyeLxr'", TextView.class);;
    target.mQiyeLxtell =  Utils.findRequiredViewAsType(source, R.id.m_qiye_lxtell, "field 'mQiyeLxtell'", TextView.class);;
    target.mQiyeAddress =  Utils.findRequiredViewAsType(source, R.id.m_qiye_address, "field 'mQiyeAddress'", TextView.class);;
    target.mQiyeEamil =  Utils.findRequiredViewAsType(source, R.id.m_qiye_eamil, "field 'mQiyeEamil'", TextView.class);;
    target.mQiyeWww =  Utils.findRequiredViewAsType(source, R.id.m_qiye_www, "field 'mQiyeWww'", TextView.class);;

  }

  @Override
  public void unbind() {
    SHCompanyDetaileQYActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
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

    target.mQiyeLxr = null;
    target.mQiyeLxtell = null;
    target.mQiyeAddress = null;
    target.mQiyeEamil = null;
    target.mQiyeWww = null;

    // Superclass bindings are released after this class's fields, the reverse of the constructor,
    // which binds the superclass first.
    super.unbind();
  }
}
