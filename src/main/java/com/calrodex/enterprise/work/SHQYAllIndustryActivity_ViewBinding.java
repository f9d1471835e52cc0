/*
 * Connects SHQYAllIndustryActivity's two list fields to the views with ids m_lift and m_right
 * under a root view, after the base binding has done its own setup, and clears them again on
 * unbind.
 */
package com.calrodex.enterprise.work;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHQYAllIndustryActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHQYAllIndustryActivity target;

    @UiThread
    public SHQYAllIndustryActivity_ViewBinding(SHQYAllIndustryActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be inflated
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHQYAllIndustryActivity_ViewBinding(SHQYAllIndustryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLift = Utils.findRequiredViewAsType(source, R.id.m_lift, "field 'mLift'", WZPWrapRecyclerView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.m_right, "field 'mRight'", WZPWrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        SHQYAllIndustryActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of touching
        // the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLift = null;
        target.mRight = null;

        super.unbind();
    }
}
