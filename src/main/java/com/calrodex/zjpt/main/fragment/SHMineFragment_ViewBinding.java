/*
 * Connects the mine screen's views to an SHMineFragment. The constructor finds each view in the
 * given root by id, fills six view fields on the target and attaches debounced click listeners to
 * nine views. All nine listeners forward to target.onViewClicked, which must tell them apart by
 * the view it receives. The nine clicked views are kept in fields so unbind can detach their
 * listeners and drop them. unbind may run once per binding; after it clears target, a second call
 * throws IllegalStateException.
 */
package com.calrodex.zjpt.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.library.view.SHCircleImageView;
import com.calrodex.zjpt.R;

/**
 * Binds fragment_mine into SHMineFragment: the head photo, masked phone, slogan, the three counters
 * and the menu rows. 2131231015 in the @OnClick array has no name in public.xml, so it is not bound.
 */
public class SHMineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SHMineFragment target;

  /**
   * Views that received a listener, kept only so unbind can remove it; two of them are also target
   * fields.
   */
  private View view2131231100;
  private View view2131231080;
  private View view2131231121;
  private View view2131231045;
  private View view2131231064;
  private View view2131230997;
  private View view2131231043;
  private View view2131231124;
  private View view2131231056;

  @UiThread
  public SHMineFragment_ViewBinding(final SHMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the layout lacks the
    // id, so a renamed or removed view breaks binding at creation instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.m_photo, "field 'mPhoto' and method 'onViewClicked'");
    target.mPhoto = Utils.castView(view, R.id.m_photo, "field 'mPhoto'", SHCircleImageView.class);
    view2131231100 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_name, "field 'mName' and method 'onViewClicked'");
    target.mName = Utils.castView(view, R.id.m_name, "field 'mName'", TextView.class);
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four text views are display-only: they are found and cast in one step and get no
    // listener, so no extra view field is kept for them.
    target.mCont = Utils.findRequiredViewAsType(source, R.id.m_cont, "field 'mCont'", TextView.class);
    target.mZhiweiNumber = Utils.findRequiredViewAsType(source, R.id.m_zhiwei_number, "field 'mZhiweiNumber'", TextView.class);
    target.mReportNumber = Utils.findRequiredViewAsType(source, R.id.m_report_number, "field 'mReportNumber'", TextView.class);
    target.mZjNumber = Utils.findRequiredViewAsType(source, R.id.m_zj_number, "field 'mZjNumber'", TextView.class);
    // From here on the views are click targets only; the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.m_sczw, "method 'onViewClicked'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_jbzw, "method 'onViewClicked'");
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_llzj, "method 'onViewClicked'");
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_adout, "method 'onViewClicked'");
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_iphone, "method 'onViewClicked'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_setting, "method 'onViewClicked'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_kefu, "method 'onViewClicked'");
    view2131231056 = view;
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
    SHMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields removes its references to views of the layout being torn
    // down.
    target.mPhoto = null;
    target.mName = null;
    target.mCont = null;
    target.mZhiweiNumber = null;
    target.mReportNumber = null;
    target.mZjNumber = null;

    // Each listener captures target, so a listener left on a view would keep the fragment
    // reachable from the view tree; removing it first, then dropping the field, breaks that link.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
  }
}
