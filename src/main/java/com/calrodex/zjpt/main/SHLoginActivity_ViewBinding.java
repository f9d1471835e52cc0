package com.calrodex.zjpt.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

/**
 * Binds activity_login1 into SHLoginActivity after the base class has bound the top bar. Of the
 * numeric @OnClick ids, 2131230981, 2131230983 and 2131230984 have no name in public.xml and are not
 * bound.
 */
public class SHLoginActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHLoginActivity target;

  private View view2131231074;
  private View view2131230975;
  private View view2131230974;
  private View view2131230985;

  @UiThread
  public SHLoginActivity_ViewBinding(SHLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHLoginActivity_ViewBinding(final SHLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLoginName = Utils.findRequiredViewAsType(source, R.id.m_login_name, "field 'mLoginName'", EditText.class);
    target.mLoginPass = Utils.findRequiredViewAsType(source, R.id.m_login_pass, "field 'mLoginPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_login_yzm, "field 'mLoginYzm' and method 'onViewClicked'");
    target.mLoginYzm = Utils.castView(view, R.id.m_login_yzm, "field 'mLoginYzm'", TextView.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back, "method 'onViewClicked'");
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_xieyi, "method 'onViewClicked'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginName = null;
    target.mLoginPass = null;
    target.mLoginYzm = null;

    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;

    super.unbind();
  }
}
