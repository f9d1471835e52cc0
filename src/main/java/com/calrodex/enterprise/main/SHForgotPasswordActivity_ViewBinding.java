/*
 * Connects SHForgotPasswordActivity to its layout. The constructor finds the four EditTexts and
 * mGetYzm by id and stores them in the activity's fields. It routes clicks on mGetYzm and
 * m_login_qy to onViewClicked1 through DebouncingOnClickListener, and keeps those two views.
 * unbind later uses them to remove the listeners, then clears every field; it may run only once.
 */
package com.calrodex.enterprise.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

public class SHForgotPasswordActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Nulled by unbind, which makes a second unbind detectable.
   */
  private SHForgotPasswordActivity target;

  private View view2131231026;

  private View view2131231073;

  @UiThread
  public SHForgotPasswordActivity_ViewBinding(SHForgotPasswordActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHForgotPasswordActivity_ViewBinding(final SHForgotPasswordActivity target, View source) {
    // The base class binds its own views before these are looked up.
    super(target, source);

    this.target = target;

    View view;
    target.mLoginZhanghao = Utils.findRequiredViewAsType(source, R.id.m_login_zhanghao, "field 'mLoginZhanghao'", EditText.class);
    target.mLoginIphone = Utils.findRequiredViewAsType(source, R.id.m_login_iphone, "field 'mLoginIphone'", EditText.class);
    target.mLoginYzm = Utils.findRequiredViewAsType(source, R.id.m_login_yzm, "field 'mLoginYzm'", EditText.class);
    target.mLoginMima = Utils.findRequiredViewAsType(source, R.id.m_login_mima, "field 'mLoginMima'", EditText.class);
    // mGetYzm is both a field and a click source, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.m_get_yzm, "field 'mGetYzm' and method 'onViewClicked1'");
    target.mGetYzm = Utils.castView(view, R.id.m_get_yzm, "field 'mGetYzm'", TextView.class);
    // Kept so unbind can detach the listener.
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // m_login_qy has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.m_login_qy, "method 'onViewClicked1'");
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHForgotPasswordActivity target = this.target;
    // A repeated unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginZhanghao = null;
    target.mLoginIphone = null;
    target.mLoginYzm = null;
    target.mLoginMima = null;
    target.mGetYzm = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer hold the activity.
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;

    // The base class unbinds last, after this class's own state is cleared.
    super.unbind();
  }
}
