/*
 * Connects SHRegisterActivity to its layout: each bound field is found by id, cast to its declared
 * type and stored on the activity. The four tappable views get debounced listeners that all call
 * onViewClicked1. Those views are also kept in fields so that unbind can detach their listeners.
 * unbind then nulls every field and lets the base binding clear its own.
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

public class SHRegisterActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHRegisterActivity target;

  private View danweiTypeView;

  private View getimgYzmView;

  private View loginQyView;

  private View registerXieyiView;

  @UiThread
  public SHRegisterActivity_ViewBinding(SHRegisterActivity target) {
    // Searches the window's decor view, so the views can be found only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHRegisterActivity_ViewBinding(final SHRegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This view is both a field and a click target, so it is looked up once and reused for both.
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names what needed it.
    view = Utils.findRequiredView(source, R.id.m_danwei_type, "field 'mDanweiType' and method 'onViewClicked1'");
    target.mDanweiType = Utils.castView(view, R.id.m_danwei_type, "field 'mDanweiType'", TextView.class);
    danweiTypeView = view;
    // DebouncingOnClickListener ignores further taps until the previous one has been handled,
    // which keeps a quick double tap on m_login_qy from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.mFarenName = Utils.findRequiredViewAsType(source, R.id.m_faren_name, "field 'mFarenName'", EditText.class);
    target.mFarenId = Utils.findRequiredViewAsType(source, R.id.m_faren_id, "field 'mFarenId'", EditText.class);
    target.mLoginZhanghao = Utils.findRequiredViewAsType(source, R.id.m_login_zhanghao, "field 'mLoginZhanghao'", EditText.class);
    target.mLoginMima = Utils.findRequiredViewAsType(source, R.id.m_login_mima, "field 'mLoginMima'", EditText.class);
    target.mLoginMima2 = Utils.findRequiredViewAsType(source, R.id.m_login_mima_2, "field 'mLoginMima2'", EditText.class);
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.m_login_phone, "field 'mLoginPhone'", EditText.class);
    target.mLoginYzm = Utils.findRequiredViewAsType(source, R.id.m_login_yzm, "field 'mLoginYzm'", EditText.class);
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.m_text1, "field 'mText1'", TextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.m_text2, "field 'mText2'", TextView.class);
    target.mText3 = Utils.findRequiredViewAsType(source, R.id.m_text3, "field 'mText3'", TextView.class);
    target.mText4 = Utils.findRequiredViewAsType(source, R.id.m_text4, "field 'mText4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_getimg_yzm, "method 'onViewClicked1'");
    getimgYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_login_qy, "method 'onViewClicked1'");
    loginQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_register_xieyi, "method 'onViewClicked1'");
    registerXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHRegisterActivity target = this.target;
    // A null target means unbind has already run; clearing it right after makes a second call
    // throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDanweiType = null;
    target.mFarenName = null;
    target.mFarenId = null;
    target.mLoginZhanghao = null;
    target.mLoginMima = null;
    target.mLoginMima2 = null;
    target.mLoginPhone = null;
    target.mLoginYzm = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mText4 = null;

    // Removing each listener drops that view's reference back to the activity.
    danweiTypeView.setOnClickListener(null);
    danweiTypeView = null;
    getimgYzmView.setOnClickListener(null);
    getimgYzmView = null;
    loginQyView.setOnClickListener(null);
    loginQyView = null;
    registerXieyiView.setOnClickListener(null);
    registerXieyiView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
