/*
 * Binds SHAddAddressActivity's annotated fields to views in its layout and routes taps on the
 * region field, the default toggle and the delete button to onViewClicked1. The constructor looks
 * up each required view by id and casts it to the field's type. It keeps every clicked view in a
 * field so that unbind can detach the listener later. unbind clears the target's fields and
 * listeners and then the base bindings; calling it a second time throws IllegalStateException.
 */
package com.calrodex.enterprise.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

public class SHAddAddressActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHAddAddressActivity target;

  private View view2131231032;

  private View view2131231044;

  private View view2131231008;

  @UiThread
  public SHAddAddressActivity_ViewBinding(SHAddAddressActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHAddAddressActivity_ViewBinding(final SHAddAddressActivity target, View source) {
    // The base class binds its own views first, before this class binds the subclass's views.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_address_name, "field 'mAddressName'");
    target.mAddressName = Utils.castView(view, R.id.m_address_name, "field 'mAddressName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_address_deatil, "field 'mAddressDeatil'");
    target.mAddressDeatil = Utils.castView(view, R.id.m_address_deatil, "field 'mAddressDeatil'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_del_lin, "field 'mDelLin'");
    target.mDelLin = Utils.castView(view, R.id.m_del_lin, "field 'mDelLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_gongzuo_quyu, "field 'mGongzuoQuyu' and method 'onViewClicked1'");
    target.mGongzuoQuyu = Utils.castView(view, R.id.m_gongzuo_quyu, "field 'mGongzuoQuyu'", TextView.class);
    view2131231032 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_is_moren, "field 'mIsMoren' and method 'onViewClicked1'");
    target.mIsMoren = Utils.castView(view, R.id.m_is_moren, "field 'mIsMoren'", ImageView.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // The delete button has a listener but no field; it is stored only so that unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.m_del_address, "method 'onViewClicked1'");
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHAddAddressActivity target = this.target;
    // Guards against a second unbind, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressName = null;
    target.mAddressDeatil = null;
    target.mDelLin = null;
    target.mGongzuoQuyu = null;
    target.mIsMoren = null;

    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;

    super.unbind();
  }
}
