/*
 * Fills the activity's nodate and recyclerView fields from the view tree once the parent binding
 * has run, and on unbind clears them before the parent clears its own, so the activity keeps no
 * view references afterwards.
 */
package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * Binds the list and the empty view of activity_news_list into SHNewstListActivity,
 * after the base class has bound the top bar.
 */
public class SHNewstListActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHNewstListActivity target;

  @UiThread
  public SHNewstListActivity_ViewBinding(SHNewstListActivity target) {
    // With no explicit source, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHNewstListActivity_ViewBinding(SHNewstListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHNewstListActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodate = null;
    target.recyclerView = null;

    super.unbind();
  }
}
