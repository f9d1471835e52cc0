/*
 * Connects SHJobAddressActivity's list, refresh layout, header, footer and empty view fields to
 * views by id. It also sends debounced clicks on the add button to onViewClicked1. The add button
 * has no field on the activity, so only this binding holds it, in mOkAddView, which lets unbind
 * remove its listener. unbind clears the five fields and that listener, throws if called a second
 * time, and then releases the base binding.
 */
package com.calrodex.enterprise.my;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHJobAddressActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHJobAddressActivity target;

  private View mOkAddView;

  @UiThread
  public SHJobAddressActivity_ViewBinding(SHJobAddressActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHJobAddressActivity_ViewBinding(final SHJobAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    // The description names only the method, because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.m_ok_add, "method 'onViewClicked1'");
    mOkAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked1 takes no argument, so the clicked view is dropped here.
        target.onViewClicked1();
      }
    });
  }

  @Override
  public void unbind() {
    SHJobAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw at the check above.
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.nodate = null;

    // Removing the listener breaks the captured reference from the button back to the activity.
    mOkAddView.setOnClickListener(null);
    mOkAddView = null;

    super.unbind();
  }
}
