/*
 * Shows a list of job items in a pull-to-refresh recycler view, loaded through a refresh helper
 * that is given the "type" extra from the launching intent, and sets the title to a favorites or
 * browsing-history wording from that same extra. Each resume calls getDataByRefresh, which shows
 * the list area, creates and wires the helper once, passes the type and starts an automatic
 * refresh. Results come back through sucess, sucessEmpty and failed. sucess refills the shared
 * list and calls setJobAdapter, which builds the adapter and adds the footer only the first time
 * and afterwards just rebinds. The footer text mLoadMsg exists only after that first build.
 */
package com.calrodex.zjpt.mine;

import android.content.Intent;
import android.os.Bundle;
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
import com.calrodex.zjpt.home.SHJobDetaileActivity;
import com.calrodex.zjpt.mine.adapter.SHSeeFootListAdapter;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//浏览脚印
public class SHSeeFootListActivity extends SHBaseActivity implements WZPRefreshResponseListener<List<JobAllListItemList>>, SHEmptyView.EmptyRefreshListener {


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

    /**
     * The one list shared by the adapter and the item click listener; sucess clears and refills it
     * in place, so a click position indexes the same data the adapter shows.
     */
    private List<JobAllListItemList> jobAllListItemLists = new ArrayList<>();

    private Intent intent;
    private Bundle bundle;

    /**
     * Read from the "type" extra; stays null when the intent has no extras, and is handed
     * unchanged to the helper's setParam on every load.
     */
    private String type;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"", ""});
        setContentView(R.layout.activity_see_foot_list);
    }

    @Override
    protected void initData() {

        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            // When extras are present a "type" string is required; "收藏" picks the favorites title
            // and any other value picks the browsing-history title.
            if (type.equals("收藏")) {
                changeTitle("职位收藏");
            } else {
                changeTitle("浏览足迹");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the job detail screen refreshes the list.
        getDataByRefresh();
    }

    @Override
    public void onClick(View view) {

    }

    private SHSeeFootListAdapter shHomeAdapter;

    /**
     * The first call sets the layout manager, creates the adapter, attaches the click listener and
     * adds the footer; later calls only hand the same list to the adapter and notify it.
     */
    public void setJobAdapter() {

        if (shHomeAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            shHomeAdapter = new SHSeeFootListAdapter(this, jobAllListItemLists, R.layout.item_home_zhiwei);
            mRecyclerview.setAdapter(shHomeAdapter);
            shHomeAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    String status = jobAllListItemLists.get(position).getStatus();

                    // Items whose status is "4" or "5" do nothing on click; any other status opens
                    // the job detail screen with the item's id under "Id".
                    if (!status.equals("4") && !status.equals("5")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", jobAllListItemLists.get(position).getId());
                        enterActivity(bundle, SHJobDetaileActivity.class);
                    }

                }
            });

            // Runs only in the first-build branch, so the footer is added once and mLoadMsg is set
            // before sucess uses it.
            __addRefreshBottom();

        } else {
            shHomeAdapter.setData(jobAllListItemLists);
            shHomeAdapter.notifyDataSetChanged();
        }
    }


    private void getDataByRefresh() {

        // Resets the visibility of the list area and the empty view before each load, so an empty
        // state shown earlier does not stay on screen once data comes back.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);

        // The helper is created and bound to the views only once, then reused by later refreshes.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_zuji_list, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        mRefreshHeader.setRefreshKey("re_zuji_list");

        ((SHZuJiOrShouCangListHelper) mRefreshHelper).setParam(type);
        mRefreshHelper.setAutoRefresh();
        mRefreshHelper.setAutoLoadMore();
    }

    @Override
    public void sucess(List<JobAllListItemList> data, boolean isEnd, boolean append, Date refreshTime) {

        // Each success replaces the whole list with data; the append flag is not consulted here.
        jobAllListItemLists.clear();
        jobAllListItemLists.addAll(data);
        setJobAdapter();

        // isEnd picks the footer text: the end-of-data string resource when true, "查看更多"
        // otherwise.
        if (isEnd) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int code) {
        // Code 4 always shows the empty view. Otherwise the empty view is shown only if nothing
        // has ever loaded (adapter still null); with an adapter, code 2 only switches the footer
        // to the end-of-data text. Example: a first load answered with code 2 finds no adapter and
        // shows the empty view.
        if (code == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }

        if (shHomeAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        } else {
            if (code == 2) {
                if (mLoadMsg != null) {
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }
            }
        }
    }

    @Override
    public void failed(int code, String msg, int key) {
        // Failure only shows the message; the list and visibility stay as they were.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }

    private void __addRefreshBottom() {
        // The recycler is passed as parent with attachToRoot false, so the footer gets the
        // recycler's layout params while addFooterView does the actual adding.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = mFootView.findViewById(R.id.show);
    }

    /**
     * The empty view's refresh action reruns the same load path as onResume.
     */
    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }
}
