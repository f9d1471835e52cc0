/*
 * Binds the report details screen's views to the activity's fields through ButterKnife lookups on
 * the given root view, and makes the lin1 row call onViewClicked111 on click. The parent binding
 * runs first in the constructor and last in unbind, so base-class views are bound before these and
 * released after them. unbind may be called only once: it clears the fields, detaches the stored
 * click listener and drops its view reference.
 */
package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

public class SHReportDeatilsActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared.
   */
  private SHReportDeatilsActivity target;

  /**
   * Kept so that unbind can detach the click listener set on lin1.
   */
  private View view2131230948;

  @UiThread
  public SHReportDeatilsActivity_ViewBinding(SHReportDeatilsActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout. The content must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHReportDeatilsActivity_ViewBinding(final SHReportDeatilsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTittle = Utils.findRequiredViewAsType(source, R.id.m_tittle, "field 'mTittle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.m_money, "field 'mMoney'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mGongsiName = Utils.findRequiredViewAsType(source, R.id.m_gongsi_name, "field 'mGongsiName'", TextView.class);
    // lin1 is both a field and a click target, so the raw view is fetched once and then cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked111'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    view2131230948 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked111();
      }
    });
    target.mJobContent = Utils.findRequiredViewAsType(source, R.id.m_job_content, "field 'mJobContent'", TextView.class);
    target.mReportTime = Utils.findRequiredViewAsType(source, R.id.m_report_time, "field 'mReportTime'", TextView.class);
    target.mBackMsg = Utils.findRequiredViewAsType(source, R.id.m_back_msg, "field 'mBackMsg'", TextView.class);
    target.mBackTime = Utils.findRequiredViewAsType(source, R.id.m_back_time, "field 'mBackTime'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.m_state, "field 'mState'", ImageView.class);
    target.linBack = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'linBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SHReportDeatilsActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTittle = null;
    target.mMoney = null;
    target.mContent = null;
    target.mTime = null;
    target.mGongsiName = null;
    target.lin1 = null;
    target.mJobContent = null;
    target.mReportTime = null;
    target.mBackMsg = null;
    target.mBackTime = null;
    target.lin2 = null;
    target.mState = null;
    target.linBack = null;

    view2131230948.setOnClickListener(null);
    view2131230948 = null;

    super.unbind();
  }
}
