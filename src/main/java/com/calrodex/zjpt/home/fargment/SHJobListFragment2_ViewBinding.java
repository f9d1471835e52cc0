/*
 * Links SHJobListFragment2's mRecyclerview field to the swipe_target view of a given view tree and
 * clears it again. Unbind works once; calling it again throws IllegalStateException since target
 * is then null.
 */
package com.calrodex.zjpt.home.fargment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHJobListFragment2_ViewBinding implements Unbinder {
  private SHJobListFragment2 target;

  @UiThread
  public SHJobListFragment2_ViewBinding(SHJobListFragment2 target, View source) {
    this.target = target;

    // Throws when swipe_target is missing or not a WZPWrapRecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHJobListFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
