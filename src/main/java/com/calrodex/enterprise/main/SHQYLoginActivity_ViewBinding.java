/*
 * Connects SHQYLoginActivity to its layout. The constructor finds each required view under the
 * source view, assigns it to the matching activity field, and attaches click listeners that
 * forward to onViewClicked1 or onViewClickedback. It keeps references to the clickable views so
 * that unbind() can later remove their listeners. unbind() may run only once: it clears the
 * activity's fields and listeners and then calls the superclass.
 */
package com.calrodex.enterprise.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

public class SHQYLoginActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHQYLoginActivity target;

  private View loginQyView;
  private View getImgYzmView;
  private View zhuceView;
  private View wangjiPassView;
  private View loginBackView;

  @UiThread
  public SHQYLoginActivity_ViewBinding(SHQYLoginActivity target) {
    // With no root view given, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHQYLoginActivity_ViewBinding(final SHQYLoginActivity target, View source) {
    // The superclass binds its own views before this class assigns its fields.
    super(target, source);

    this.target = target;

    View view;
    target.mLoginZhanghao = Utils.findRequiredViewAsType(source, R.id.m_login_zhanghao, "field 'mLoginZhanghao'", EditText.class);
    target.mLoginName = Utils.findRequiredViewAsType(source, R.id.m_login_name, "field 'mLoginName'", TextView.class);
    target.mLoginPassw = Utils.findRequiredViewAsType(source, R.id.m_login_passw, "field 'mLoginPassw'", EditText.class);
    target.mLoginYzm = Utils.findRequiredViewAsType(source, R.id.m_login_yzm, "field 'mLoginYzm'", EditText.class);
    // m_login_qy is both a field and a click target, so it is found once as a View and then cast
    // to RTextView for the field.
    view = Utils.findRequiredView(source, R.id.m_login_qy, "field 'mLoginQy' and method 'onViewClicked1'");
    target.mLoginQy = Utils.castView(view, R.id.m_login_qy, "field 'mLoginQy'", RTextView.class);
    loginQyView = view;
    // DebouncingOnClickListener ignores further clicks from any bound view until the current click
    // has been handled, which blocks double submission of login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.m_text1, "field 'mText1'", TextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.m_text2, "field 'mText2'", TextView.class);
    target.mText3 = Utils.findRequiredViewAsType(source, R.id.m_text3, "field 'mText3'", TextView.class);
    target.mText4 = Utils.findRequiredViewAsType(source, R.id.m_text4, "field 'mText4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_getimg_yzm, "method 'onViewClicked1'");
    getImgYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zhuce, "method 'onViewClicked1'");
    zhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wangji_pass, "method 'onViewClicked1'");
    wangjiPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back, "method 'onViewClickedback'");
    loginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedback();
      }
    });
  }

  @Override
  public void unbind() {
    SHQYLoginActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds references to the views after
    // unbinding.
    target.mLoginZhanghao = null;
    target.mLoginName = null;
    target.mLoginPassw = null;
    target.mLoginYzm = null;
    target.mLoginQy = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mText4 = null;

    // The stored click targets have their listeners removed, since each listener holds a reference
    // to the activity.
    loginQyView.setOnClickListener(null);
    loginQyView = null;
    getImgYzmView.setOnClickListener(null);
    getImgYzmView = null;
    zhuceView.setOnClickListener(null);
    zhuceView = null;
    wangjiPassView.setOnClickListener(null);
    wangjiPassView = null;
    loginBackView.setOnClickListener(null);
    loginBackView = null;

    super.unbind();
  }
}
