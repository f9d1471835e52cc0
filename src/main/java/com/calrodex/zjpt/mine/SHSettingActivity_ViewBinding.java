/*
 * Binds the settings screen of an SHSettingActivity after the base binding has run. It assigns the
 * phone label and the login-password row to target fields. Five rows get debounced listeners that
 * call target.onViewClicked1, which must tell the rows apart by the view passed in. Those five
 * views are stored so unbind can remove the listeners, clear the two target fields and then let
 * the superclass unbind; calling unbind twice throws.
 */
package com.calrodex.zjpt.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

/**
 * Binds activity_setting into SHSettingActivity after the base class has bound the top bar. Every
 * setting row routes to onViewClicked1.
 */
public class SHSettingActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * This class's own copy of the target, so it can detect a repeated unbind; the superclass keeps
   * its own.
   */
  private SHSettingActivity target;

  /**
   * Views that got a listener; only the login-password row is also a target field, so the other
   * four are reachable from here alone.
   */
  private View mLoginPsView;
  private View mYonghuView;
  private View mUpdatePhoneView;
  private View mOutView;
  private View mGuanyuView;

  @UiThread
  public SHSettingActivity_ViewBinding(SHSettingActivity target) {
    // Binding against the decor view searches the whole window, so ids from both the base part and
    // the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSettingActivity_ViewBinding(final SHSettingActivity target, View source) {
    // The superclass binds first so its fields exist before these; unbind reverses the order.
    super(target, source);

    this.target = target;

    View view;
    // The phone label is display-only and gets no listener.
    target.mIphone = Utils.findRequiredViewAsType(source, R.id.m_iphone, "field 'mIphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_login_ps, "field 'mLoginPs' and method 'onViewClicked1'");
    target.mLoginPs = Utils.castView(view, R.id.m_login_ps, "field 'mLoginPs'", LinearLayout.class);
    mLoginPsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yonghu, "method 'onViewClicked1'");
    mYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_update_phone, "method 'onViewClicked1'");
    mUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_out, "method 'onViewClicked1'");
    mOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_guanyu, "method 'onViewClicked1'");
    mGuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared before the superclass unbinds, mirroring construction in reverse.
    target.mIphone = null;
    target.mLoginPs = null;

    mLoginPsView.setOnClickListener(null);
    mLoginPsView = null;
    mYonghuView.setOnClickListener(null);
    mYonghuView = null;
    mUpdatePhoneView.setOnClickListener(null);
    mUpdatePhoneView = null;
    mOutView.setOnClickListener(null);
    mOutView = null;
    mGuanyuView.setOnClickListener(null);
    mGuanyuView = null;

    super.unbind();
  }
}
