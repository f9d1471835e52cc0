/*
 * Binds the category picker's expandable left list and right recycler view to
 * SHQYPositionCategoryActivity2's fields, and clears them in unbind. A missing id or wrong view
 * type throws during binding.
 */
package com.calrodex.enterprise.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHQYPositionCategoryActivity2_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHQYPositionCategoryActivity2 target;

  @UiThread
  public SHQYPositionCategoryActivity2_ViewBinding(SHQYPositionCategoryActivity2 target) {
    // Searches the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHQYPositionCategoryActivity2_ViewBinding(SHQYPositionCategoryActivity2 target, View source) {
    super(target, source);

    this.target = target;

    target.mLift = Utils.findRequiredViewAsType(source, R.id.m_lift, "field 'mLift'", ExpandableListView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.m_right, "field 'mRight'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHQYPositionCategoryActivity2 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLift = null;
    target.mRight = null;

    // The base class is unbound after this class's fields are cleared.
    super.unbind();
  }
}
