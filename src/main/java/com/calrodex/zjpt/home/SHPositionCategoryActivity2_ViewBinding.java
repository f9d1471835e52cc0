/*
 * Binds the four views of SHPositionCategoryActivity2 by id into its fields and clears them again
 * on unbind.
 */
package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHPositionCategoryActivity2_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHPositionCategoryActivity2 target;

  @UiThread
  public SHPositionCategoryActivity2_ViewBinding(SHPositionCategoryActivity2 target) {
    // Without an explicit root, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHPositionCategoryActivity2_ViewBinding(SHPositionCategoryActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails when the id is absent from source or
    // the view is not of the given type.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.m_number, "field 'mNumber'", TextView.class);
    target.mLift = Utils.findRequiredViewAsType(source, R.id.m_lift, "field 'mLift'", ExpandableListView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.m_right, "field 'mRight'", WZPWrapRecyclerView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.m_top, "field 'mTop'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHPositionCategoryActivity2 target = this.target;
    // unbind may run only once; a second call finds target null and throws. The fields are nulled
    // before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumber = null;
    target.mLift = null;
    target.mRight = null;
    target.mTop = null;

    super.unbind();
  }
}
