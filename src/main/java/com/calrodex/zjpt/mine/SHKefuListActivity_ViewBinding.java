/*
 * Binds the list and empty view of an SHKefuListActivity on top of the base binding. The
 * one-argument constructor binds against the window's decor view. The two-argument one lets the
 * superclass bind its views first, then assigns recyclerView and nodate. unbind clears these two
 * fields before calling super.unbind, and throws if called twice.
 */
package com.calrodex.zjpt.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * Binds the list and the empty view of activity_kefu_list into SHKefuListActivity,
 * after the base class has bound the top bar.
 */
public class SHKefuListActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Kept apart from the superclass's reference so this subclass can detect a repeated unbind
   * itself.
   */
  private SHKefuListActivity target;

  @UiThread
  public SHKefuListActivity_ViewBinding(SHKefuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHKefuListActivity_ViewBinding(SHKefuListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WZPWrapRecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  public void unbind() {
    SHKefuListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodate = null;

    super.unbind();
  }
}
