package com.calrodex.zjpt.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

/**
 * Binds the back button and the two identity choices of activity_select_id after the base class has
 * bound the top bar.
 */
public class SHSelectIDActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSelectIDActivity target;

  private View view2131230975;
  private View mJobWantedView;
  private View mRecruitView;

  @UiThread
  public SHSelectIDActivity_ViewBinding(SHSelectIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSelectIDActivity_ViewBinding(final SHSelectIDActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_back, "method 'onViewClickedback'");
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.m_job_wanted, "method 'onViewClicked'");
    mJobWantedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_recruit, "method 'onViewClicked'");
    mRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    mJobWantedView.setOnClickListener(null);
    mJobWantedView = null;
    mRecruitView.setOnClickListener(null);
    mRecruitView = null;

    super.unbind();
  }
}
