package com.calrodex.enterprise.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;

/**
 * Binds fragment_mine_qy into SHQYMineFragment: the enterprise head, name, auth badge and slogan,
 * and the menu rows that all route to onViewClicked.
 */
public class SHQYMineFragment_ViewBinding implements Unbinder {
  private SHQYMineFragment target;

  private View mRenzhengView;
  private View mShengheView;
  private View mShouceView;
  private View mAddressView;
  private View view2131231043;
  private View view2131231056;
  private View mRelativeLayoutView;
  private View view2131230997;
  private View mJiagouView;
  private View view2131231124;

  @UiThread
  public SHQYMineFragment_ViewBinding(final SHQYMineFragment target, View source) {
    this.target = target;

    View view;
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.m_photo, "field 'mPhoto'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_renzheng, "field 'mRenzheng' and method 'onViewClicked'");
    target.mRenzheng = Utils.castView(view, R.id.m_renzheng, "field 'mRenzheng'", ImageView.class);
    mRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCont = Utils.findRequiredViewAsType(source, R.id.m_cont, "field 'mCont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_shenghe, "method 'onViewClicked'");
    mShengheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shouce, "method 'onViewClicked'");
    mShouceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_address, "method 'onViewClicked'");
    mAddressView = view;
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
    view = Utils.findRequiredView(source, R.id.m_kefu, "method 'onViewClicked'");
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_relativeLayout, "method 'onViewClicked'");
    mRelativeLayoutView = view;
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
    view = Utils.findRequiredView(source, R.id.m_jiagou, "method 'onViewClicked'");
    mJiagouView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SHQYMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mName = null;
    target.mRenzheng = null;
    target.mCont = null;

    mRenzhengView.setOnClickListener(null);
    mRenzhengView = null;
    mShengheView.setOnClickListener(null);
    mShengheView = null;
    mShouceView.setOnClickListener(null);
    mShouceView = null;
    mAddressView.setOnClickListener(null);
    mAddressView = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    mRelativeLayoutView.setOnClickListener(null);
    mRelativeLayoutView = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    mJiagouView.setOnClickListener(null);
    mJiagouView = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
  }
}
