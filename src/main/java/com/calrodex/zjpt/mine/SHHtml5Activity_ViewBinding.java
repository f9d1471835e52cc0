/*
 * Binds the web screen's container layout and WebView into the activity's fields by id. The lookup
 * fails if either view is missing or has another type. unbind sets both fields to null before the
 * base class releases its own bindings.
 */
package com.calrodex.zjpt.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

public class SHHtml5Activity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHHtml5Activity target;

    @UiThread
    public SHHtml5Activity_ViewBinding(SHHtml5Activity target) {
        // The one-argument form binds against the activity's whole window, so the ids are searched
        // in the full decor view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHHtml5Activity_ViewBinding(SHHtml5Activity target, View source) {
        super(target, source);

        this.target = target;

        target.mLinear = Utils.findRequiredViewAsType(source, R.id.m_linear, "field 'mLinear'", LinearLayout.class);
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.m_webview, "field 'mWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        SHHtml5Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinear = null;
        target.mWebview = null;

        super.unbind();
    }
}
