/*
 * Binds SHWelcomeActivity's three view fields by ID after the base class binds its own, and clears
 * them on unbind. The one-argument constructor binds against the window's decor view.
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.calrodex.zjpt.main;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

public class SHWelcomeActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHWelcomeActivity target;

  @UiThread
  public SHWelcomeActivity_ViewBinding(SHWelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHWelcomeActivity_ViewBinding(SHWelcomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mQidong = Utils.findRequiredViewAsType(source, R.id.m_qidong, "field 'mQidong'", LinearLayout.class);
    target.mYindaoViewPager = Utils.findRequiredViewAsType(source, R.id.m_yindao_viewPager, "field 'mYindaoViewPager'", ViewPager.class);
    target.yindao = Utils.findRequiredViewAsType(source, R.id.yindao, "field 'yindao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SHWelcomeActivity target = this.target;
    // unbind may run only once; the target is set to null, so a second call throws. This class
    // clears its own fields before super.unbind clears the base ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQidong = null;
    target.mYindaoViewPager = null;
    target.yindao = null;

    super.unbind();
  }
}
