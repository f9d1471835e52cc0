/*
 * Lists the user's job reports with pull-to-refresh and load-more. getDataByRefresh creates the
 * shared refresh helper once, wired to the swipe layout, list, header and footer with this
 * activity as listener, then sets its parameter and starts loading. The helper reports back
 * through sucess, sucessEmpty or failed. Each success replaces the backing list and either builds
 * the adapter, click handler and footer on first use or refreshes the existing adapter. A tap
 * opens the report details screen, and the empty view's retry calls getDataByRefresh again.
 */
package com.calrodex.zjpt.mine;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.common.refresh.common.SHRefreshFactory;
import com.calrodex.zjpt.common.refresh.common.SHZuJiOrShouCangListHelper;
import com.calrodex.zjpt.home.SHReportDeatilsActivity;
import com.calrodex.zjpt.mine.adapter.SHJobReportListAdapter;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SHJobReportListActivity extends SHBaseActivity implements WZPRefreshResponseListener<List<JobAllListItemList>>, SHEmptyView.EmptyRefreshListener {


    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    @BindView(R.id.nodate)
    SHEmptyView nodate;

    private TextView mLoadMsg;
    private SHJobReportListAdapter shJobReportListAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced.
     */
    private List<JobAllListItemList> jobAllListItemLists = new ArrayList<>();

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"职位举报", ""});
        setContentView(R.layout.activity_job_report_list);
    }

    @Override
    protected void initData() {
        getDataByRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The first call does one-time setup, including adding the footer that supplies mLoadMsg.
     * Later calls only pass the list to the adapter and notify it, so the footer is added once.
     */
    public void setJobAdapter() {
        if (shJobReportListAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(SHJobReportListActivity.this));
            shJobReportListAdapter = new SHJobReportListAdapter(SHJobReportListActivity.this, jobAllListItemLists, R.layout.item_job_report_list);
            mRecyclerview.setAdapter(shJobReportListAdapter);
            shJobReportListAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    Bundle bundleJobId = new Bundle();
                    // The tapped item is cast to Parcelable and passed under the key
                    // jobAllListItemLists.
                    bundleJobId.putParcelable("jobAllListItemLists", (Parcelable) jobAllListItemLists.get(i));
                    enterActivity(bundleJobId, SHReportDeatilsActivity.class);
                }
            });
            __addRefreshBottom();
        } else {
            shJobReportListAdapter.setData(jobAllListItemLists);
            shJobReportListAdapter.notifyDataSetChanged();
        }
    }

    private void getDataByRefresh() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is created once and reused, so a retry from the empty view only resets the
        // parameter and reloads.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_zuji_list, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }

        mRefreshHeader.setRefreshKey("re_zuji_list");
        ((SHZuJiOrShouCangListHelper) mRefreshHelper).setParam("举报");
        mRefreshHelper.setAutoRefresh();
        mRefreshHelper.setAutoLoadMore();
    }

    @Override
    public void sucess(List<JobAllListItemList> t, boolean isLastData, boolean isFirst, Date date) {
        // The list contents are replaced with whatever t holds, not appended to.
        jobAllListItemLists.clear();
        jobAllListItemLists.addAll(t);
        setJobAdapter();
        // When isLastData is true, the footer shows the no-more-data message. Otherwise the footer
        // is INVISIBLE, so it keeps its space rather than collapsing as GONE would.
        if (isLastData) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.INVISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int type) {
        // Type 4 always switches to the empty view, and with no adapter yet any type does too.
        // Only when the adapter exists does type 2 show the no-more-data footer text. For example,
        // type 2 before the first success shows the empty view, but after it only updates the
        // footer.
        if (type == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        if (shJobReportListAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        } else {
            if (type == 2) {
                // mLoadMsg is assigned only when the footer is added, hence the null check.
                if (mLoadMsg != null) {
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }
            }
        }
    }

    @Override
    public void failed(int code, String msg, int type) {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }

    private void __addRefreshBottom() {
        // The footer is inflated with the list as parent but not attached, so its layout params
        // apply. addFooterView then attaches it.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }
}
