/*
 * Connects SHMessageFragment to its inflated layout. The constructor looks up both bottom buttons
 * in source, sends their clicks to bottomViewClick, and puts the same two views into mTextViews in
 * order. unbind undoes all of this and may run only once. If either view is missing from the
 * layout, the required-view lookup fails while the binding is being built.
 */
package com.calrodex.zjpt.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;

public class SHMessageFragment_ViewBinding implements Unbinder {
  private SHMessageFragment target;

  private View bottomFirstView;
  private View bottomSecondView;

  @UiThread
  public SHMessageFragment_ViewBinding(final SHMessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tx_bottom_first, "method 'bottomViewClick'");
    bottomFirstView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a fast double tap
    // reaches bottomViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_bottom_second, "method 'bottomViewClick'");
    bottomSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomViewClick(p0);
      }
    });
    // The first button must come first, because SHMessageFragment styles mTextViews by index.
    target.mTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tx_bottom_first, "field 'mTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_bottom_second, "field 'mTextViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SHMessageFragment target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViews = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    bottomFirstView.setOnClickListener(null);
    bottomFirstView = null;
    bottomSecondView.setOnClickListener(null);
    bottomSecondView = null;
  }
}
