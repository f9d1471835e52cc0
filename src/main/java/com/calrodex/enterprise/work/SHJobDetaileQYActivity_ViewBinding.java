/*
 * Connects the activity's annotated view fields to views found under a given root, and sends
 * clicks on m_company_speak to onViewClickedbtn. The constructor looks up every required view by
 * id and casts it to the field's type. It also keeps the clickable view so that unbind can later
 * detach its listener. unbind clears each field and the listener, then hands off to the base
 * binding, and it may run only once.
 */
package com.calrodex.enterprise.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHJobDetaileQYActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHJobDetaileQYActivity target;

  /**
   * Kept only so unbind can remove the listener it installed.
   */
  private View companySpeakView;

  @UiThread
  public SHJobDetaileQYActivity_ViewBinding(SHJobDetaileQYActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHJobDetaileQYActivity_ViewBinding(final SHJobDetaileQYActivity target, View source) {
    // The base binding handles the fields declared on SHBaseActivity before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or has a different type, and the third
    // argument names the field in that error.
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
    target.mTalkJob = Utils.findRequiredViewAsType(source, R.id.m_talk_job, "field 'mTalkJob'", RTextView.class);
    target.mPostJob = Utils.findRequiredViewAsType(source, R.id.m_post_job, "field 'mPostJob'", RTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mTell = Utils.findRequiredViewAsType(source, R.id.m_tell, "field 'mTell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_company_speak, "method 'onViewClickedbtn'");
    companySpeakView = view;
    // DebouncingOnClickListener drops taps that arrive too close together, so the company screen
    // opens once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedbtn();
      }
    });
  }

  @Override
  public void unbind() {
    SHJobDetaileQYActivity target = this.target;
    // A second unbind, or one after clearing, throws instead of silently doing nothing.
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
    target.mTell = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    companySpeakView.setOnClickListener(null);
    companySpeakView = null;

    // The base fields are cleared last, after this class has released its own fields.
    super.unbind();
  }
}
