/*
 * Connects the detail activity's annotated view fields to views found in the activity window or in
 * a given root view. Construction fills all five fields, and each lookup is required. unbind
 * clears them and then lets the base binding clear its own.
 */
package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHNewstDeatilActivity_ViewBinding extends SHBaseActivity_ViewBinding {

  private SHNewstDeatilActivity target;

  @UiThread
  public SHNewstDeatilActivity_ViewBinding(SHNewstDeatilActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHNewstDeatilActivity_ViewBinding(SHNewstDeatilActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTittle = Utils.findRequiredViewAsType(source, R.id.m_tittle, "field 'mTittle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
    target.mNewsdeatil = Utils.findRequiredViewAsType(source, R.id.m_newsdeatil, "field 'mNewsdeatil'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WZPWrapRecyclerView.class);
    target.mFujian = Utils.findRequiredViewAsType(source, R.id.m_fujian, "field 'mFujian'", TextView.class);
  }

  @Override
  public void unbind() {
    SHNewstDeatilActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTittle = null;
    target.mContent = null;
    target.mNewsdeatil = null;
    target.recyclerView = null;
    target.mFujian = null;

    super.unbind();
  }
}
