/*
 * Binds the activity's recycler view field from its view tree after the base class binds its own
 * views, and clears that field on unbind.
 */
package com.calrodex.enterprise.my;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectCityActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHSelectCityActivity target;

  @UiThread
  public SHSelectCityActivity_ViewBinding(SHSelectCityActivity target) {
    // With no explicit root, the window's decor view is searched, so it covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSelectCityActivity_ViewBinding(SHSelectCityActivity target, View source) {
    super(target, source);

    this.target = target;

    // The descriptive string names the field in the exception ButterKnife throws when the view is
    // missing or has another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHSelectCityActivity target = this.target;
    // A second unbind fails fast because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is nulled before the base unbind so the activity no longer holds the view.
    target.mRecyclerview = null;

    super.unbind();
  }
}
