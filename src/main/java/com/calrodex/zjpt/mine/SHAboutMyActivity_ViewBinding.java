/*
 * Butter Knife-style binding for the about screen. The constructor first runs the base binding,
 * then looks up the version text view under the given root (by default the window's decor view)
 * and stores it in the activity's field. unbind clears that field before the base class unbinds.
 */
package com.calrodex.zjpt.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

public class SHAboutMyActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHAboutMyActivity target;

    @UiThread
    public SHAboutMyActivity_ViewBinding(SHAboutMyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHAboutMyActivity_ViewBinding(SHAboutMyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mBanben = Utils.findRequiredViewAsType(source, R.id.m_banben, "field 'mBanben'", TextView.class);
    }

    @Override
    public void unbind() {
        SHAboutMyActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanben = null;

        super.unbind();
    }
}
