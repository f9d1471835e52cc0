/*
 * Lists news items of one category for the stored region code, with the category and title passed
 * in as extras. The server list fills a RecyclerView, or an empty-state view when the list is
 * empty. Tapping an item opens SHNewstDeatilActivity with that item's id under the "id" key, which
 * is the extra the detail screen reads.
 */
package com.calrodex.zjpt.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.home.adapter.SHNewsListAdapter;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.NewsListData;
import com.calrodex.zjpt.networkService.module.SHNewsResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.HashMap;
import java.util.List;

public class SHNewstListActivity extends SHBaseActivity {
    private Intent intent;
    private Bundle bundle;
    @BindView(R.id.nodate)
    SHEmptyView nodate;
    @BindView(R.id.recyclerView)
    WZPWrapRecyclerView recyclerView;
    private SHNewsListAdapter shNewsListAdapter;
    private String type;
    /**
     * Starts at -1, but it is only read after being overwritten from the bundle in initData.
     */
    private int newsType = -1;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"", ""});
        setContentView(R.layout.activity_news_list);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            // Bundle.getInt returns 0 for a missing key, so without a "newsType" extra the request
            // still runs with type 0. The -1 start value only applies when there are no extras at
            // all.
            newsType = bundle.getInt("newsType");
            if (type != null && !type.equals("")) {
                changeTitle(type);
            }
            if (newsType > -1) {
                getNewData(newsType);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds a new adapter on every call, and the string type field is passed to it. The click
     * handler captures this list, so a position maps to the same item the adapter shows.
     */
    public void getAdapter(List<NewsListData> newsListData) {
        if (newsListData.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            nodate.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            shNewsListAdapter = new SHNewsListAdapter(this, newsListData, R.layout.item_news_list, type);
            recyclerView.setAdapter(shNewsListAdapter);
            shNewsListAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A fresh bundle replaces the field so that only the tapped item's id is
                    // passed on.
                    bundle = new Bundle();
                    bundle.putString("id",newsListData.get(position).getId());
                    enterActivity(bundle,SHNewstDeatilActivity.class);
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
        }
    }

    /**
     * The int category is sent as "type" together with the stored region code. A "0000" result
     * with null data leaves the views as they were, while a non-null list, even an empty one, goes
     * to getAdapter.
     */
    public void getNewData(int type) {
        String code = mSp.getCode(this);
        HashMap<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("regionCode",code);
        mNetworkService.joinfodelivery("selectJoinfodelivery", map, SHNewsResponse.class, true, new SHNetworkService.NetworkServiceListener<SHNewsResponse>() {
            @Override
            public void success(Response<SHNewsResponse> response, SHNewsResponse shResponse) {
                String result = shResponse.getResult();
                if (result.equals("0000")){
                    SHNewsResponse.NewsList bannerList = shResponse.getData();
                    if (bannerList!=null){
                        List<NewsListData> newsListData = bannerList.getList();
                        getAdapter(newsListData);
                    }
                }else {
                    String msg = shResponse.getMsg();
                    if (msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(recyclerView,msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHNewsResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(recyclerView,msg);
                }
            }
        });
    }
}
