/*
 * Assigns pdfView and pdfpage on top of the base binding; both are required, so a layout lacking
 * either id makes construction fail rather than leaving a null field.
 */
package com.calrodex.zjpt.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds the PDF view and its page counter from activity_webview_pdf after the base class has bound
 * the top bar.
 */
public class SHWebviewPDFActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHWebviewPDFActivity target;

  @UiThread
  public SHWebviewPDFActivity_ViewBinding(SHWebviewPDFActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHWebviewPDFActivity_ViewBinding(SHWebviewPDFActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.pdfpage = Utils.findRequiredViewAsType(source, R.id.pdfpage, "field 'pdfpage'", TextView.class);
  }

  @Override
  public void unbind() {
    SHWebviewPDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled before super.unbind, so the base clears last.
    target.pdfView = null;
    target.pdfpage = null;

    super.unbind();
  }
}
