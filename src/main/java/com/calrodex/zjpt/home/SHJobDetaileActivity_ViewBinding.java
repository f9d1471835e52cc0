/*
 * Binds the job detail screen's views into fields of SHJobDetaileActivity and wires two clickable
 * views to its handler methods. The constructor first lets the base binding run, then fills fields
 * through required lookups that throw on a missing id or wrong type. m_talk_job is stored as a
 * field and also gets a click handler. m_company_speak only gets a handler and has no field. The
 * binding keeps both clickable views itself, so unbind can detach their listeners after nulling
 * the activity's fields. unbind can run once; a second call throws.
 */
package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHJobDetaileActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHJobDetaileActivity target;

  /**
   * Kept only so unbind can remove the click listener; nothing else reads it.
   */
  private View mTalkJobView;

  /**
   * m_company_speak has no field on the activity, so this reference is the only handle unbind has
   * to detach its listener.
   */
  private View mCompanySpeakView;

  @UiThread
  public SHJobDetaileActivity_ViewBinding(SHJobDetaileActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHJobDetaileActivity_ViewBinding(final SHJobDetaileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.gradView = Utils.findRequiredViewAsType(source, R.id.gradView, "field 'gradView'", WZPWrapRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WZPWrapRecyclerView.class);
    target.mJobContent = Utils.findRequiredViewAsType(source, R.id.m_job_content, "field 'mJobContent'", TextView.class);
    target.mJobYaoqiu = Utils.findRequiredViewAsType(source, R.id.m_job_yaoqiu, "field 'mJobYaoqiu'", TextView.class);
    target.mJotNumber = Utils.findRequiredViewAsType(source, R.id.m_jot_number, "field 'mJotNumber'", TextView.class);
    target.mJobYujing = Utils.findRequiredViewAsType(source, R.id.m_job_yujing, "field 'mJobYujing'", TextView.class);
    target.mTittle = Utils.findRequiredViewAsType(source, R.id.m_tittle, "field 'mTittle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", TextView.class);
    target.mJobName = Utils.findRequiredViewAsType(source, R.id.m_job_name, "field 'mJobName'", TextView.class);
    target.mJobJieshao = Utils.findRequiredViewAsType(source, R.id.m_job_jieshao, "field 'mJobJieshao'", TextView.class);
    // One lookup serves both the field and the click handler, and the message names both, so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.m_talk_job, "field 'mTalkJob' and method 'onViewClicked22'");
    // castView checks that the found view is an RTextView and throws with the field name if it is
    // not.
    target.mTalkJob = Utils.castView(view, R.id.m_talk_job, "field 'mTalkJob'", RTextView.class);
    mTalkJobView = view;
    // The listener captures target, which is why the constructor parameter is final;
    // DebouncingOnClickListener drops extra taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked22();
      }
    });
    target.mPostJob = Utils.findRequiredViewAsType(source, R.id.m_post_job, "field 'mPostJob'", RTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.bottomNotice = Utils.findRequiredViewAsType(source, R.id.bottom_notice, "field 'bottomNotice'", LinearLayout.class);
    target.mTell = Utils.findRequiredViewAsType(source, R.id.m_tell, "field 'mTell'", TextView.class);
    // This view is looked up only to attach onViewClicked1, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.m_company_speak, "method 'onViewClicked1'");
    mCompanySpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
  }

  @Override
  public void unbind() {
    SHJobDetaileActivity target = this.target;
    // Guards against a second unbind: the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradView = null;
    target.recyclerView = null;
    target.mJobContent = null;
    target.mJobYaoqiu = null;
    target.mJotNumber = null;
    target.mJobYujing = null;
    target.mTittle = null;
    target.mContent = null;
    target.mType = null;
    target.mAddress = null;
    target.mJobName = null;
    target.mJobJieshao = null;
    target.mTalkJob = null;
    target.mPostJob = null;
    target.mTime = null;
    target.bottomNotice = null;
    target.mTell = null;

    // Removing the listeners drops the anonymous classes that still hold the activity through
    // target.
    mTalkJobView.setOnClickListener(null);
    mTalkJobView = null;
    mCompanySpeakView.setOnClickListener(null);
    mCompanySpeakView = null;

    // The base class unbinds after this class, reversing the constructor's order.
    super.unbind();
  }
}
