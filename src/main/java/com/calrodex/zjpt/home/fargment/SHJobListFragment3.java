/*
 * Lists job items through SHQiyeWorkListAdapter on one page of a WrapContentHeightViewPager;
 * tapping a row opens SHJobDetaileQYActivity with that item's Id. Call setViewPage before the view
 * is built, and setGongsiName before the first setData, since the name reaches the adapter only
 * when it is created. The first setData builds the adapter and a footer TextView used by setMsg
 * and setInVisible.
 */
package com.calrodex.zjpt.home.fargment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calrodex.enterprise.work.SHJobDetaileQYActivity;
import com.calrodex.enterprise.work.adapter.SHQiyeWorkListAdapter;
import com.calrodex.library.view.WrapContentHeightViewPager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragment;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SHJobListFragment3 extends SHBaseFragment {
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    private TextView mLoadMsg;
    /**
     * The adapter is built on this list; setData refills it in place, and the click handler reads
     * ids from it by position.
     */
    private List<JobAllListItemList> jobAllListItemLists = new ArrayList();
    private SHQiyeWorkListAdapter shHomeAdapter;
    WrapContentHeightViewPager vp;
    View mView;
    int index = 0;
    /**
     * Read once, when the adapter is built; later changes don't reach an existing adapter.
     */
    private String gongsiName;

    /**
     * Needed before initView, which dereferences vp.
     */
    public void setViewPage(WrapContentHeightViewPager vp, int index) {
        this.vp = vp;
        this.index = index;
    }
    /**
     * mLoadMsg is set only in setAdapterCourse, so this and setInVisible need an earlier setData
     * call.
     */
    public void setMsg(String msg) {
        mLoadMsg.setText(msg);
    }

    public void setInVisible(boolean isVisible) {
        mLoadMsg.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_joblist1, null);
        vp.setObjectForPosition(mView, index);
        return mView;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        mRecyclerview.setFocusable(false);
        mRecyclerview.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {

    }

    public void setGongsiName(String gongsiName) {
        this.gongsiName = gongsiName;
    }

    /**
     * Null empties the list. Example: setData of two items with no adapter yet builds the adapter
     * with the current gongsiName and a footer; a later setData of one item just clears, refills
     * and notifies.
     */
    public void setData(List<JobAllListItemList> data) {
        jobAllListItemLists.clear();
        if (data != null) jobAllListItemLists.addAll(data);
        if (shHomeAdapter == null) {
            setAdapterCourse();
        } else {
            shHomeAdapter.setData(jobAllListItemLists);
            shHomeAdapter.notifyDataSetChanged();
        }
    }

    public void setAdapterCourse() {
        if (shHomeAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            shHomeAdapter = new SHQiyeWorkListAdapter(mActivity, jobAllListItemLists, R.layout.item_home_zhiwei,gongsiName);
            mRecyclerview.setAdapter(shHomeAdapter);
            shHomeAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", jobAllListItemLists.get(i).getId());
                    enterActivity(bundle, SHJobDetaileQYActivity.class);
                }
            });
        } else {
            shHomeAdapter.setData(jobAllListItemLists);
            shHomeAdapter.notifyDataSetChanged();
        }
        // The RecyclerView gives layout params only; false leaves attaching to addFooterView.
        View mFootView = LayoutInflater.from(mActivity).inflate
                (R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }
}
