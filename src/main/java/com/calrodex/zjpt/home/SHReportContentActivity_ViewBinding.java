/*
 * Binds the report text field of SHReportContentActivity by id and clears it on unbind.
 */
package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

public class SHReportContentActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHReportContentActivity target;

  @UiThread
  public SHReportContentActivity_ViewBinding(SHReportContentActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHReportContentActivity_ViewBinding(SHReportContentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Binding fails if R.id.report_content is missing or is not an EditText.
    target.reportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", EditText.class);
  }

  @Override
  public void unbind() {
    SHReportContentActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportContent = null;

    super.unbind();
  }
}
