/*
 * Connects SHQYPostFragment's pager, tab strip and release button fields to views found under the
 * given root, and attaches debounced click handlers for the release button and the top-right
 * image. unbind clears the fields and listeners and may run only once.
 */
package com.calrodex.enterprise.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.library.view.WZPCategorySelectView;
import com.calrodex.zjpt.R;

public class SHQYPostFragment_ViewBinding implements Unbinder {
  private SHQYPostFragment target;

  private View mReleaseView;

  private View mRightLiftImgView;

  @UiThread
  public SHQYPostFragment_ViewBinding(final SHQYPostFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception that names the field when the id is missing or the
    // view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mCategryView = Utils.findRequiredViewAsType(source, R.id.categry, "field 'mCategryView'", WZPCategorySelectView.class);
    view = Utils.findRequiredView(source, R.id.m_release, "field 'mRelease' and method 'onViewClicked11'");
    target.mRelease = Utils.castView(view, R.id.m_release, "field 'mRelease'", ImageView.class);
    mReleaseView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked11();
      }
    });
    // This view is kept only for its click handler; no field is assigned.
    view = Utils.findRequiredView(source, R.id.right_lift_img, "method 'onViewClicked22'");
    mRightLiftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked22();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SHQYPostFragment target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCategryView = null;
    target.mRelease = null;

    // Removing the listeners releases the handlers' references to the fragment.
    mReleaseView.setOnClickListener(null);
    mReleaseView = null;
    mRightLiftImgView.setOnClickListener(null);
    mRightLiftImgView = null;
  }
}
