/*
 * Shows the saved job addresses and lets the user return one to the caller, open one for editing,
 * or start adding a new one. Loading goes through a refresh helper from SHRefreshFactory.
 * getDataByRefresh resets the visible views and starts an automatic refresh, and the helper
 * reports back through sucess, sucessEmpty or failed. sucess replaces courseLists.
 * setAdapterAddress builds the adapter and footer on its first call and only pushes data on later
 * calls. The add and edit paths both open SHAddAddressActivity for a result and reload the list
 * when it returns RESULT_OK.
 */
package com.calrodex.enterprise.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrodex.enterprise.my.Adapter.SHJobAddressAdapter;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.common.refresh.common.SHRefreshFactory;
import com.calrodex.zjpt.networkService.module.AddressItem;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SHJobAddressActivity extends SHBaseActivity implements SHJobAddressAdapter.onItemEditListener, SHEmptyView.EmptyRefreshListener, WZPRefreshResponseListener<List<AddressItem>> {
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
    /**
     * The same list instance is handed to the adapter and then changed in place, so the adapter
     * and this activity always see the same items.
     */
    private List<AddressItem> courseLists = new ArrayList<>();
    private SHJobAddressAdapter shJobAddressAdapter;
    /**
     * Shared by the row click, edit and add paths, and overwritten on each use; none of them
     * relies on a value left by another.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Stays null until __addRefreshBottom runs, which happens together with adapter creation.
     */
    private TextView mLoadMsg;

    @Override
    protected void initViews() {
       setActivityType(10003, R.mipmap.back, new String[]{"招聘地址", ""});
        setContentView(R.layout.activity_job_address_list);

    }

    @Override
    protected void initData() {
        // The first load starts as soon as data initialisation runs; no list is shown before the
        // helper answers.
        getDataByRefresh();
    }

    @Override
    public void onClick(View view) {

    }

   /**
    * A null adapter marks that no data has arrived yet, and sucessEmpty relies on this to choose
    * the empty view.
    */
   public void setAdapterAddress() {
        if (this.shJobAddressAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(SHJobAddressActivity.this));
            shJobAddressAdapter = new SHJobAddressAdapter(this, courseLists, R.layout.item_job_address_list);
            mRecyclerview.setAdapter(shJobAddressAdapter);
            shJobAddressAdapter.setOnItemEditClickListener(this);
            shJobAddressAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // The result reuses the intent that launched this screen, so any extras the
                    // caller sent come back along with the chosen AddressItem.
                    intent = getIntent();
                    Bundle bundle = new Bundle();
                    // 将选中的地址作为结果返回
                    bundle.putParcelable("AddressItem",courseLists.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            // The footer is added only in this branch, so it is created once, together with the
            // adapter.
            __addRefreshBottom();
        } else {
            // The same list object is passed again, then notifyDataSetChanged redraws every row.
            shJobAddressAdapter.setData(courseLists);
            shJobAddressAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onItemEditListener(int position) {
        // Sends a label, the current item count and the selected AddressItem; position must be a
        // valid index into courseLists.
        bundle = new Bundle();
        bundle.putString("type", "编辑");
       bundle.putInt("size", courseLists.size());
        bundle.putParcelable("AddressItem",courseLists.get(position));
        intent = new Intent(SHJobAddressActivity.this, SHAddAddressActivity.class);
        intent.putExtras(bundle);
        WZPResultBack mResultBack = new WZPResultBack(SHJobAddressActivity.this);
        // The list reloads only on RESULT_OK; any other result leaves the rows as they are.
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    getDataByRefresh();
                }
            }
        });
    }

    @OnClick(R.id.m_ok_add)
    public void onViewClicked1() {
        bundle = new Bundle();
        // Unlike the row edit path, this sends only the label, with no AddressItem and no count.
        bundle.putString("type", "新增");
        intent = new Intent(SHJobAddressActivity.this, SHAddAddressActivity.class);
        intent.putExtras(bundle);
        WZPResultBack mResultBack = new WZPResultBack(SHJobAddressActivity.this);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    getDataByRefresh();
                }
            }
        });
    }

    private void getDataByRefresh() {
        // Showing the list and hiding the empty view first lets a retry from the empty state bring
        // the list back.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // A new helper is created on every call and replaces mRefreshHelper, so each reload starts
        // fresh.
        mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_address_list, this);
        mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        //设置刷新的key
        mRefreshHeader.setRefreshKey("re_address_list");
        mRefreshHelper.setAutoRefresh();
        mRefreshHelper.setAutoLoadMore();
    }


    @Override
    public void sucess(List<AddressItem> t, boolean isLastData, boolean isFirst, Date actionTime) {
        courseLists.clear();
        courseLists.addAll(t);
        setAdapterAddress();
        // On the last page the footer shows the end message; otherwise it turns INVISIBLE, which
        // keeps its space in the list.
        if (isLastData) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.INVISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int Code) {
        // If no data has arrived yet, any empty result shows the empty view whatever the code.
        // Later, code 5 (empty first page) and code 4 (a refresh emptied the list) show the empty
        // view, code 2 shows the end-of-list message, and other codes change nothing.
        if (this.shJobAddressAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            // Registers this activity so the empty view's retry calls emptyRefresh, which reloads
            // through getDataByRefresh.
            nodate.setEmptyRefreshListener(this);
            return;
        }
        if (Code == 5 || Code == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        if (Code == 2) {
            if (mLoadMsg != null) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }
    }

    @Override
    public void failed(int i, String s, int i1) {
        // Only the message is shown; both codes are ignored and the list and its visibility stay
        // as they were.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, s);

    }

    private void __addRefreshBottom() {
        // The footer is inflated with the list as parent so it gets layout params, but it is not
        // attached here, because addFooterView attaches it.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        // The footer layout's show id must be a TextView for this cast to succeed.
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }

}
