/*
 * Binds the activity's tag flow layout field from its view tree after the base class binds its own
 * views, and clears that field on unbind.
 */
package com.calrodex.enterprise.work;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SHBrightSpottActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHBrightSpottActivity target;

  @UiThread
  public SHBrightSpottActivity_ViewBinding(SHBrightSpottActivity target) {
    // The window's decor view is used as the search root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHBrightSpottActivity_ViewBinding(SHBrightSpottActivity target, View source) {
    super(target, source);

    this.target = target;

    // If the view is missing or is not a TagFlowLayout, ButterKnife throws an exception naming
    // this field.
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    SHBrightSpottActivity target = this.target;
    // Unbinding twice fails fast because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idFlowlayout = null;

    super.unbind();
  }
}
