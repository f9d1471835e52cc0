/*
 * Lists jobs with pull-to-refresh and load-more, filtered by a status and type taken from the
 * launching Intent's extras. initData reads those extras, then getDataByRefresh creates the
 * refresh helper once, attaches the swipe layout and views to it, passes the status as its
 * parameter and starts a refresh. The helper reports back through sucess, sucessEmpty or failed.
 * sucess refills courseLists: the first time it builds the adapter and footer, and after that it
 * only notifies. Tapping a row opens one of two detail screens, chosen by recType.
 */
package com.calrodex.zjpt.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calrodex.enterprise.work.SHJobDetaileQYActivity;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.common.refresh.SHJobListAllReportHelper;
import com.calrodex.zjpt.common.refresh.common.SHRefreshFactory;
import com.calrodex.zjpt.main.adapter.SHHomeAdapter;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SHALlJobListActivity extends SHBaseActivity implements WZPRefreshResponseListener<List<JobAllListItemList>>, SHEmptyView.EmptyRefreshListener {
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    private TextView mLoadMsg;
    @BindView(R.id.nodate)
    SHEmptyView nodate;

    private Intent intent;
    private Bundle bundle;
    /**
     * The default 3 only survives when there are no extras, and in that case no request is made.
     */
    private int recStatus = 3;
    private String recType;
    private SHHomeAdapter shHomeAdapter;

    //job list
    private List<JobAllListItemList> courseLists = new ArrayList<>();

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"职位列表", ""});
        setContentView(R.layout.fragment_joblist);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();

        // Without extras the activity stays blank: no request is started.
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, which overwrites the default 3.
            recStatus = bundle.getInt("recStatus");
            recType = bundle.getString("recType");
            getDataByRefresh();
        }
    }

    @Override
    public void onClick(View view) {

    }

    public void setAdapterCourse() {
        if (shHomeAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            shHomeAdapter = new SHHomeAdapter(SHALlJobListActivity.this, this, courseLists, R.layout.item_home_zhiwei);
            mRecyclerview.setAdapter(shHomeAdapter);

            shHomeAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", courseLists.get(pos).getId());
                    // Only the exact string "用户" opens SHJobDetaileActivity; any other value opens
                    // the enterprise screen, and a null recType throws here.
                    if (recType.equals("用户")) {
                        enterActivity(bundle, SHJobDetaileActivity.class);
                    } else {
                        enterActivity(bundle, SHJobDetaileQYActivity.class);
                    }
                }
            });

            // The footer, and with it mLoadMsg, is created only along with the first adapter, so
            // it is added exactly once.
            __addRefreshBottom();
        } else {
            shHomeAdapter.setData(courseLists);
            shHomeAdapter.notifyDataSetChanged();
        }
    }

    private void getDataByRefresh() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is created once and reused, so a retry from the empty view takes this path
        // again without rebuilding it.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_job_list, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        // The refresh key depends on the status; for status 3 it is "re_job_list_3".
        mRefreshHeader.setRefreshKey("re_job_list_" + recStatus);
        ((SHJobListAllReportHelper) mRefreshHelper).setParam(recStatus + "");
        mRefreshHelper.setAutoRefresh();
        mRefreshHelper.setAutoLoadMore();
    }

    @Override
    public void sucess(List<JobAllListItemList> t, boolean isLastData, boolean isFirst, Date date) {
        // Each success replaces the list contents with t instead of appending to them.
        courseLists.clear();
        courseLists.addAll(t);
        setAdapterCourse();

        // On the last page the footer shows the end-of-list text; otherwise the footer is hidden.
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
        // Type 4 always switches to the empty view. Type 2 only shows the footer message once an
        // adapter exists.
        if (type == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        // Before the first success there is no adapter, so any empty result shows the empty view
        // and stops here.
        if (shHomeAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
            return;
        }

        if (type == 2) {
            // mLoadMsg exists only after the first adapter was built.
            if (mLoadMsg != null) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }
    }

    @Override
    public void failed(int code, String msg, int type) {
        // A failure only shows a snackbar; the list and visibility are left unchanged.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }

    private void __addRefreshBottom() {
        // Inflated against the list for layout params but not attached, since addFooterView
        // attaches it.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    @Override
    public void emptyRefresh() {
        // Retrying from the empty view restores the list's visibility and refreshes with the same
        // status.
        getDataByRefresh();
    }
}
