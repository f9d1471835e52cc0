/*
 * Connects SHBaseActivity's annotated fields and click handler to the views in its window. The
 * constructor looks up each required view and keeps the clickable ones in its own fields. It gives
 * those views debounced listeners that forward to onViewClicked, then fills the two view lists in
 * the fixed index order the activity relies on. unbind clears the activity's view fields and those
 * listeners, and may run only once.
 */
package com.calrodex.zjpt.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;

public class SHBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SHBaseActivity target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners: back_lin,
   * lin_left, right_iv, right_tv and right_lift_img, in that order.
   */
  private View view2131230764;

  private View view2131230954;

  private View view2131231248;

  private View view2131231252;

  private View view2131231250;

  @UiThread
  public SHBaseActivity_ViewBinding(SHBaseActivity target) {
    // Using the decor view as the root lets lookups reach both the layout_base shell and any
    // subclass layout attached inside it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHBaseActivity_ViewBinding(final SHBaseActivity target, View source) {
    this.target = target;

    View view;
    target.mTop = Utils.findRequiredViewAsType(source, R.id.base_top, "field 'mTop'", RelativeLayout.class);
    // If a required view is missing, ButterKnife throws IllegalStateException, and the description
    // text names the field or method.
    view = Utils.findRequiredView(source, R.id.back_lin, "field 'mBackLin' and method 'onViewClicked'");
    target.mBackLin = Utils.castView(view, R.id.back_lin, "field 'mBackLin'", LinearLayout.class);
    view2131230764 = view;
    // The debounced listener drops a second click that arrives before the first one is handled,
    // then calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'mBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_left, "field 'mLeftLin' and method 'onViewClicked'");
    target.mLeftLin = Utils.castView(view, R.id.lin_left, "field 'mLeftLin'", LinearLayout.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.textview_left, "field 'mLeftTv'", TextView.class);
    // right_iv, right_tv and right_lift_img get click listeners here and are also placed in the
    // view lists below.
    view = Utils.findRequiredView(source, R.id.right_iv, "method 'onViewClicked'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_lift_img, "method 'onViewClicked'");
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // List order sets the indices: title 0 and right_tv 1 here; back 0, right_iv 1 and
    // right_lift_img 2 in the image list.
    target.mAllTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title, "field 'mAllTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mAllTextViews'", TextView.class));
    target.mAllImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'mAllImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'mAllImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_lift_img, "field 'mAllImageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SHBaseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mBackLin = null;
    target.mBackTv = null;
    target.mLeftLin = null;
    target.mLeftTv = null;
    target.mAllTextViews = null;
    target.mAllImageViews = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
  }
}
