/*
 * Fills one page of a WrapContentHeightViewPager with a RecyclerView of job items; tapping a row
 * opens SHJobDetaileActivity with that item's Id. The host must call setViewPage before the view
 * is built, then setData to fill or refresh the list. The first setData builds the adapter and a
 * footer whose TextView setMsg and setInVisible change.
 */
package com.calrodex.zjpt.home.fargment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calrodex.library.view.WrapContentHeightViewPager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragment;
import com.calrodex.zjpt.home.SHJobDetaileActivity;
import com.calrodex.zjpt.main.adapter.SHHomeAdapter;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SHJobListFragment1 extends SHBaseFragment {
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    private TextView mLoadMsg;
    /**
     * Handed to the adapter when it is built; setData refills this same list in place, and the
     * click handler reads ids from it by position.
     */
    private List<JobAllListItemList> jobAllListItemLists = new ArrayList();
    private SHHomeAdapter shHomeAdapter;
    WrapContentHeightViewPager vp;
    View mView;
    int index=0;

    /**
     * Must run before initView, which dereferences vp.
     */
    public void setViewPage(WrapContentHeightViewPager vp,int index) {
        this.vp = vp;
        this.index=index;
    }
    /**
     * mLoadMsg is only assigned in setAdapterCourse, so this and setInVisible need an earlier
     * setData call.
     */
    public void setMsg(String msg) {
        mLoadMsg.setText(msg);
    }
    public void setInVisible(boolean isVisible){
        // INVISIBLE keeps the footer's space in the layout, unlike GONE.
        mLoadMsg.setVisibility(isVisible ? View.VISIBLE :View.INVISIBLE);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_joblist1, null);
        vp.setObjectForPosition(mView,index);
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

    /**
     * Null just empties the list. Example: setData of two items with no adapter yet builds the
     * adapter and footer; a later setData of one item clears the list, refills it and notifies
     * that adapter.
     */
    public void setData(List<JobAllListItemList> data) {
        jobAllListItemLists.clear();
        if (data != null) jobAllListItemLists.addAll(data);
        if(shHomeAdapter==null){
            setAdapterCourse();
        }else{
            shHomeAdapter.setData(jobAllListItemLists);
            shHomeAdapter.notifyDataSetChanged();
        }
    }

    public void setAdapterCourse() {
        if (shHomeAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            shHomeAdapter = new SHHomeAdapter(mActivity, mActivity, jobAllListItemLists, R.layout.item_home_zhiwei);
            mRecyclerview.setAdapter(shHomeAdapter);
            shHomeAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", jobAllListItemLists.get(i).getId());
                    enterActivity(bundle, SHJobDetaileActivity.class);
                }
            });
        } else {
            shHomeAdapter.setData(jobAllListItemLists);
            shHomeAdapter.notifyDataSetChanged();
        }
        // The RecyclerView is passed only for layout params; false leaves attaching to
        // addFooterView.
        View mFootView = LayoutInflater.from(mActivity).inflate
                (R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }
}
