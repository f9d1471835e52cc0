/*
 * Company detail screen. The enterprise object passed in the extras fills the header texts, and a
 * collapsible introduction shows an expand toggle only when the text is longer than about three
 * lines. A one-page pager holds a single job-list fragment. A scroll-view refresh helper loads its
 * data and answers through sucess, sucessEmpty and failed, which push results into that fragment.
 * The fragment must be in mFragmentList, through __initFragment, before getDataByRefresh starts
 * loading, because the callbacks read index 0.
 */
package com.calrodex.zjpt.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPIRefreshHelperToScrollview;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.WrapContentHeightViewPager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragmentActivity;
import com.calrodex.zjpt.common.refresh.SHJobListReportHelper;
import com.calrodex.zjpt.common.refresh.common.SHRefreshFactory;
import com.calrodex.zjpt.home.adapter.VotePagerAdapter;
import com.calrodex.zjpt.home.fargment.SHJobListFragment1;
import com.calrodex.zjpt.networkService.module.JoAccountEnterpriseVo;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SHCompanyDetaileActivity extends SHBaseFragmentActivity implements WZPRefreshResponseListener<List<JobAllListItemList>> {
    @BindView(R.id.m_tittle)
    TextView mTittle;
    @BindView(R.id.m_content)
    TextView mContent;
    @BindView(R.id.m_type)
    TextView mType;
    @BindView(R.id.m_content_detail)
    TextView mContentDetail;
    @BindView(R.id.m_imageview)
    TextView mImageview;
    @BindView(R.id.m_money)
    TextView mMoney;
    @BindView(R.id.container)
    WrapContentHeightViewPager mContainer;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipe_target)
    NestedScrollView scrollView;
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    private WZPIRefreshHelperToScrollview mRefreshHelper;
    private Intent intent;
    private Bundle bundle;
    private JoAccountEnterpriseVo joAccountEnterpriseVo;
    /**
     * Tracks whether the introduction is expanded; it flips on each toggle tap.
     */
    private boolean isimageview = false;
    //内部的tab集合
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Keeps the last successful page so that a later empty refresh can clear it.
     */
    private List<JobAllListItemList> jobAllListItemLists;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"公司详情"});
        setContentView(R.layout.activity_company_detaile1);

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            joAccountEnterpriseVo = bundle.getParcelable("joAccountEnterpriseVo");
            // Without extras the header keeps its layout defaults, but the job list is still set
            // up and loaded.
            setViewData(joAccountEnterpriseVo);
        }
        __initFragment();
        FragmentManager fm = getSupportFragmentManager();
        final VotePagerAdapter adapter = new VotePagerAdapter(fm, mFragmentList);
        mContainer.setAdapter(adapter);
        // Sizes the pager to page 0 at the start, then to whichever page the listener reports as
        // selected.
        mContainer.resetHeight(0);
        adapter.setPagerChangeListener(mContainer, new VotePagerAdapter.VotePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                mContainer.resetHeight(position);
            }
        });
        getDataByRefresh();
    }
    public void setViewData(JoAccountEnterpriseVo joPositionVo) {
        if (joPositionVo != null) {
            mTittle.setText(joPositionVo.getCorporationName());
            String contall = "";
            //如果后台有数据.就显示没有就不显示
            if(!joPositionVo.getCorporationType().equals("")){
                contall = joPositionVo.getCorporationType();
            }

            if (!joPositionVo.getCompanySizeName().equals("")) {
                if (!contall.equals("")) {
                    contall = contall + " | " + joPositionVo.getCompanySizeName();
                } else {
                    contall = joPositionVo.getCompanySizeName();
                }
            }
            mContent.setText(contall);
            //行业领域
            mType.setText(joPositionVo.getIndustryFieldName());
            mContentDetail.setText(joPositionVo.getIntroduce());
            //判断text是不是超过3行了
            mContentDetail.post(new Runnable() {
                @Override
                public void run() {
                    boolean b = isTextView(mContentDetail);
                    if (b) {
                        mImageview.setVisibility(View.VISIBLE);
                    } else {
                        mImageview.setVisibility(View.GONE);
                    }
                }
            });
            mImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isimageview) {
                        mImageview.setText("收起");
                        Drawable drawable = getResources().getDrawable(R.mipmap.up);
                        // setCompoundDrawables draws using the bounds already on the drawable, so
                        // they are set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mImageview.setCompoundDrawables(null, null, drawable, null);
                        // 10000 lines works as no limit when expanded; collapsing restores the
                        // three-line limit that isTextView measures against.
                        mContentDetail.setMaxLines(10000);
                        isimageview = true;
                    } else {
                        mImageview.setText("展开");
                        Drawable drawable = getResources().getDrawable(R.mipmap.down1);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mImageview.setCompoundDrawables(null, null, drawable, null);
                        mContentDetail.setMaxLines(3);
                        isimageview = false;
                    }
                }
            });
        }
    }

    //判断是否超出3行
    private boolean isTextView(TextView textView) {
        // Estimates overflow from the text's width on a single line against three times the inner
        // width. For example, a 300 px view with 10 px padding on each side allows 280 × 3 = 840
        // px, so text measuring 900 px reports true. Explicit line breaks are not counted.
        float textViewLength = textView.getPaint().measureText(textView.getText().toString());
        float mulLength = textView.getWidth() - textView.getPaddingRight() - textView.getPaddingLeft();
        mulLength = mulLength * 3;
        return textViewLength > mulLength ? true : false;
    }
    private void __initFragment() {
        Bundle bundle = new Bundle();
        SHJobListFragment1 sf = new SHJobListFragment1();
        // Status 3 matches the "3" passed to the refresh helper in getDataByRefresh.
        bundle.putInt("recStatus", 3);
        sf.setArguments(bundle);//传值
        sf.setViewPage(mContainer, 0);
        mFragmentList.add(sf);
    }

    @Override
    public void onClick(View v) {
    }

    private void getDataByRefresh() {
        // The helper is created and wired to the views once; later calls only reset its key and
        // parameter and start a refresh.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.createToScrollviewHelper(SHRefreshFactory.RefreshEnum.re_job_list, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, scrollView, mRefreshHeader, mLoadView, this);
        }
        mRefreshHeader.setRefreshKey("re_job_list");
        ((SHJobListReportHelper) mRefreshHelper).setParam("3");
        mRefreshHelper.setAutoRefresh();
        mRefreshHelper.setAutoLoadMore();
    }

    @Override
    public void sucess(List<JobAllListItemList> t, boolean isLastData, boolean isFirst, Date date) {
        jobAllListItemLists = t;
        SHJobListFragment1 hcf = (SHJobListFragment1) mFragmentList.get(0);
        hcf.setData(t);
    }

    @Override
    public void sucessEmpty(int type) {
        SHJobListFragment1 hcf = (SHJobListFragment1) mFragmentList.get(0);
        // Only an empty result of type 1 with earlier data clears the fragment; any other empty
        // result leaves the current list on screen.
        if (type == 1 && jobAllListItemLists != null) {
            jobAllListItemLists.clear();
            hcf.setData(null);
        }
    }

    @Override
    public void failed(int code, String msg, int type) {
        // The message is anchored to the title view, and the fragment keeps its previous data.
        WZPSnackbarUtils.showSnackbar(mTittle, msg);
    }
}
