/*
 * Butter Knife binding for the selection screen: it looks up the recyclerview by id in the given
 * root view and stores it in the activity's field, after the base class has bound its own views.
 * unbind clears the field and then the base bindings.
 */
package com.calrodex.enterprise.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectCodeActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHSelectCodeActivity target;

  @UiThread
  public SHSelectCodeActivity_ViewBinding(SHSelectCodeActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSelectCodeActivity_ViewBinding(SHSelectCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHSelectCodeActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;

    super.unbind();
  }
}
