/*
 * Lists job postings filtered by recStatus, backed by a pull-to-refresh list that shows an empty
 * view when nothing comes back. getDataByRefresh sets up a refresh helper with the bound views and
 * this fragment as listener. Results come back through sucess, sucessEmpty or failed. sucess
 * refills courseLists, then builds the adapter or updates it. Tapping an item opens the detail
 * screen, and a RESULT_OK return reloads the list. setPararms has to run before initData so that
 * the first request uses the chosen status.
 */
package com.calrodex.enterprise.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calrodex.enterprise.work.SHQYJobDetaileActivity;
import com.calrodex.enterprise.work.adapter.SHWorkListAdapter;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragment;
import com.calrodex.zjpt.common.refresh.SHWorkListFragmentHelper;
import com.calrodex.zjpt.common.refresh.common.SHRefreshFactory;
import com.calrodex.zjpt.networkService.module.SelectJobList;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SHWorkListFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<SelectJobList>>, SHEmptyView.EmptyRefreshListener{
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.nodate)
    SHEmptyView nodate;
    /**
     * Text view in the list footer. It stays null until the first successful result builds the
     * adapter and footer, so code that can run earlier has to check it.
     */
    private TextView mLoadMsg;
    private String enterpriseStatus;
    private String recStatus = "";//work状态
    private SHWorkListAdapter shWorkListAdapter;
    private Intent intent;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so after each
     * success it holds exactly the latest items, and item clicks read their ids from it by
     * position.
     */
    private List<SelectJobList> courseLists = new ArrayList<>();
    View mView;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_work_list,null);
        return mView;
    }
    /**
     * If the bundle lacks the key, getString returns null, and recStatus then shows up as "null"
     * in the refresh key.
     */
    public void setPararms(Bundle savedInstanceState){
        recStatus = savedInstanceState.getString("recStatus");
    }
    @Override
    protected void initData() {
        getDataByRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }
    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }
    /**
     * A null adapter marks the first result. That pass wires the layout manager, adapter, click
     * handler and footer once. Later passes only hand over the refilled list and redraw, so the
     * footer is never added twice.
     */
    public void setJobAdapter(){
        if (shWorkListAdapter ==null){
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            shWorkListAdapter =new SHWorkListAdapter(mActivity,courseLists,R.layout.item_work_list);
            mRecyclerview.setAdapter(shWorkListAdapter);
            shWorkListAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    intent =new Intent(mActivity,SHQYJobDetaileActivity.class);
                    Bundle bundle =new Bundle();
                    bundle.putString("Id",courseLists.get(position).getId());
                    bundle.putString("status",courseLists.get(position).getStatus());
                    intent.putExtras(bundle);
                    WZPResultBack mResultBack = new WZPResultBack(mActivity);
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            // Only RESULT_OK triggers a full reload, so backing out of the detail
                            // screen leaves the list as it was.
                            if (mActivity.RESULT_OK == resultCode){
                                getDataByRefresh();
                            }
                        }

                    });
                }
            });
            __addRefreshBottom();
        }else {
            shWorkListAdapter.setData(courseLists);
            shWorkListAdapter.notifyDataSetChanged();
        }

    }
    private void getDataByRefresh(){
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // A new helper is built on every call, including retries from the empty view and
        // refresh().
        mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_work_list, mActivity);
        mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        // The key is "re_work_list_" plus recStatus. For example, status "2" gives
        // "re_work_list_2", and the default empty status gives "re_work_list_".
        mRefreshHeader.setRefreshKey("re_work_list_"+recStatus);
        ((SHWorkListFragmentHelper) mRefreshHelper).setParam(recStatus);
        mRefreshHelper.setAutoRefresh();
        mRefreshHelper.setAutoLoadMore();
    }
    @Override
    public void sucess(List<SelectJobList> t, boolean isLastData, boolean isFirst, Date date) {
        courseLists.clear();
        courseLists.addAll(t);
        setJobAdapter();
        // setJobAdapter ran just above, so mLoadMsg is set here. The footer is shown in both
        // cases, and only its text differs between the last page and more to come.
        if (isLastData) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int p) {
        // With no adapter, nothing has been shown yet, so the empty view with its retry hook
        // replaces the list whatever p is. With an adapter, p equal to 5 does the same, p equal to
        // 2 only changes the footer text, and any other value leaves the screen unchanged.
        if (shWorkListAdapter==null){
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }else {
            if (p == 5) {
                mSwipeToLoadLayout.setVisibility(View.GONE);
                nodate.setVisibility(View.VISIBLE);
                nodate.setContent(R.mipmap.nodate);
                nodate.setEmptyRefreshListener(this);
            }
            if (p == 2) {
                if(mLoadMsg!=null){
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }

            }
        }

    }

    @Override
    public void failed(int count, String msg, int type) {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }
    private void __addRefreshBottom() {
        // The footer is inflated against the recycler but not attached (false), so it gets list
        // layout params before addFooterView adds it.
        View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    public void refresh(int type){
        getDataByRefresh();
    }
}
