/*
 * Fills the activity's bound view fields by finding each id under a root view, and sets them back
 * to null on unbind. The base binding is constructed first and unbound last, so it covers the
 * parent class's fields.
 */
package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHALlJobListActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHALlJobListActivity target;

    @UiThread
    public SHALlJobListActivity_ViewBinding(SHALlJobListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHALlJobListActivity_ViewBinding(SHALlJobListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if a view with this id is missing or has a different type; the error text names
        // the field.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
        target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    }

    @Override
    public void unbind() {
        SHALlJobListActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so the instance counts as unbound even if a
        // later step fails.
        this.target = null;
        target.mRecyclerview = null;
        target.mSwipeToLoadLayout = null;
        target.mRefreshHeader = null;
        target.mLoadView = null;
        target.nodate = null;
        super.unbind();
    }
}
