/*
 * Butter Knife view binding for SHAllIndustryActivity. The constructor looks up the four required
 * views by id, in the window's decor view unless another root is given, and stores them in the
 * activity's fields. unbind nulls those fields and then lets the base binding release its own.
 */
package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAllIndustryActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHAllIndustryActivity target;

  @UiThread
  public SHAllIndustryActivity_ViewBinding(SHAllIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHAllIndustryActivity_ViewBinding(SHAllIndustryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNumber = Utils.findRequiredViewAsType(source, R.id.m_number, "field 'mNumber'", TextView.class);
    target.mLift = Utils.findRequiredViewAsType(source, R.id.m_lift, "field 'mLift'", WZPWrapRecyclerView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.m_right, "field 'mRight'", WZPWrapRecyclerView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.m_top, "field 'mTop'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHAllIndustryActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumber = null;
    target.mLift = null;
    target.mRight = null;
    target.mTop = null;

    super.unbind();
  }
}
