/*
 * Binds the report list screen's five views by id into the activity's fields: the wrapping
 * recycler view, the swipe layout, the refresh header, the load-more footer and the empty view.
 * Each lookup fails if a view is missing or has another type, so the layout must contain all five
 * ids. unbind clears the target reference first, then the five fields, then calls the base unbind.
 * Calling unbind a second time throws.
 */
package com.calrodex.zjpt.mine;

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

public class SHJobReportListActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHJobReportListActivity target;

    @UiThread
    public SHJobReportListActivity_ViewBinding(SHJobReportListActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHJobReportListActivity_ViewBinding(SHJobReportListActivity target, View source) {
        // The base binding runs first, so inherited fields are bound before these.
        super(target, source);

        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
        target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    }

    @Override
    public void unbind() {
        SHJobReportListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mSwipeToLoadLayout = null;
        target.mRefreshHeader = null;
        target.mLoadView = null;
        target.nodate = null;

        super.unbind();
    }
}
