/*
 * Binds the base activity's top-bar views. The constructor looks up each required view by ID in
 * the source view, which by default is the window's decor view, and casts it into the target's
 * fields. It also attaches click listeners to back_lin, lin_left, right_iv and right_tv that
 * forward to onViewClicked. unbind clears those fields and listeners and may run only once; a
 * second call throws IllegalStateException.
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

public class SHBaseUnProcessBackActivity_ViewBinding implements Unbinder {
  private SHBaseUnProcessBackActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View backLinView;
  private View leftLinView;
  private View rightIvView;
  private View rightTvView;

  @UiThread
  public SHBaseUnProcessBackActivity_ViewBinding(SHBaseUnProcessBackActivity target) {
    // Searching from the decor view reaches both layout_base and the subclass layout added inside
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHBaseUnProcessBackActivity_ViewBinding(final SHBaseUnProcessBackActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type throws, and the quoted description names the field in the
    // message.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.base_top, "field 'mTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_lin, "field 'mBackLin' and method 'onViewClicked'");
    target.mBackLin = Utils.castView(view, R.id.back_lin, "field 'mBackLin'", LinearLayout.class);
    backLinView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'mBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_left, "field 'mLeftLin' and method 'onViewClicked'");
    target.mLeftLin = Utils.castView(view, R.id.lin_left, "field 'mLeftLin'", LinearLayout.class);
    leftLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.textview_left, "field 'mLeftTv'", TextView.class);
    // The order here fixes the list indexes: title at 0 and right_tv at 1.
    target.mAllTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title, "field 'mAllTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mAllTextViews'", TextView.class));
    target.mAllImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'mAllImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'mAllImageViews'", ImageView.class));
    // Looked up again separately so that a reference is kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.right_iv, "method 'onViewClicked'");
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SHBaseUnProcessBackActivity target = this.target;
    // The target is cleared first, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mBackLin = null;
    target.mBackTv = null;
    target.mLeftLin = null;
    target.mLeftTv = null;
    target.mAllTextViews = null;
    target.mAllImageViews = null;

    backLinView.setOnClickListener(null);
    backLinView = null;
    leftLinView.setOnClickListener(null);
    leftLinView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
