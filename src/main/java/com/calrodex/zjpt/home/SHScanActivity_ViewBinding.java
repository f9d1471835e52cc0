package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.ruffian.library.widget.RTextView;

/**
 * Binds the confirm button of activity_scan after the base class has bound the top bar. The bare
 * @OnClick on onClick names no view id; the quit dialog's buttons get that listener in code.
 */
public class SHScanActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHScanActivity target;

  private View mOkView;

  @UiThread
  public SHScanActivity_ViewBinding(SHScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHScanActivity_ViewBinding(final SHScanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_ok, "field 'mOk' and method 'onViewClicked'");
    target.mOk = Utils.castView(view, R.id.m_ok, "field 'mOk'", RTextView.class);
    mOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SHScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOk = null;

    mOkView.setOnClickListener(null);
    mOkView = null;

    super.unbind();
  }
}
