/*
 * Shows one enterprise's details and its job list on one screen. initData reads the enterprise
 * record from the launching intent's extras and fills the header text views through setViewData.
 * It then builds a one-page pager that holds a job list fragment, and starts a scroll-view refresh
 * helper keyed to the enterprise id. The helper reports back through sucess, sucessEmpty and
 * failed, which push data or end-of-list state into the fragment at index 0 of mFragmentList. A
 * toggle view switches the description between full length and three lines; it is shown only when
 * the text is measured to need more than three lines.
 */
package com.calrodex.enterprise.work;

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
import com.calrodex.zjpt.common.refresh.SHQYJobListReportHelper;
import com.calrodex.zjpt.common.refresh.common.SHRefreshFactory;
import com.calrodex.zjpt.home.adapter.VotePagerAdapter;
import com.calrodex.zjpt.home.fargment.SHJobListFragment3;
import com.calrodex.zjpt.networkService.module.JoAccountEnterpriseVo;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SHCompanyDetaileQYActivity extends SHBaseFragmentActivity implements WZPRefreshResponseListener<List<JobAllListItemList>> {

  /**
   * Last list handed to sucess; sucessEmpty clears it when a refresh comes back empty.
   */
  private List<JobAllListItemList> jobAllListItemLists;

  private JoAccountEnterpriseVo joAccountEnterpriseVo;
  private Intent intent;
  private Bundle bundle;

  @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
  @BindView(R.id.container) WrapContentHeightViewPager mContainer;

  @BindView(R.id.swipe_refresh_header) WZPRefreshHeaderView mRefreshHeader;
  @BindView(R.id.swipe_load_more_footer) WZPLoadMoreFooterView mLoadView;
  @BindView(R.id.swipe_target) NestedScrollView scrollView;

  @BindView(R.id.m_tittle) TextView mTittle;
  @BindView(R.id.m_money) TextView mMoney;
  @BindView(R.id.m_content) TextView mContent;
  @BindView(R.id.m_type) TextView mType;
  @BindView(R.id.m_content_detail) TextView mContentDetail;
  @BindView(R.id.m_imageview) TextView mImageview;

  @BindView(R.id.m_qiye_lxr) TextView mQiyeLxr;
  @BindView(R.id.m_qiye_lxtell) TextView mQiyeLxtell;
  @BindView(R.id.m_qiye_address) TextView mQiyeAddress;
  @BindView(R.id.m_qiye_eamil) TextView mQiyeEamil;
  @BindView(R.id.m_qiye_www) TextView mQiyeWww;



  private WZPIRefreshHelperToScrollview mRefreshHelper;
  /**
   * Tracks whether the description is expanded; false means the next tap expands it.
   */
  private boolean isimageview = false;

  @Override
  protected void initViews() {
    setActivityType(10003, R.mipmap.back, new String[]{"公司详情"});
    setContentView(R.layout.activity_company_detaile1);
  }

  @Override
  protected void initData() {

    intent = getIntent();
    bundle = intent.getExtras();
    // Extras may be absent; then setViewData is skipped and the header views keep the values from
    // the layout.
    if (bundle!=null) {
      joAccountEnterpriseVo = bundle.getParcelable("joAccountEnterpriseVo");
      setViewData(joAccountEnterpriseVo);
    }


    // Runs after the extras are read because it takes the corporation name from
    // joAccountEnterpriseVo.
    __initFragment();

    FragmentManager fm = getSupportFragmentManager();

    VotePagerAdapter adapter = new VotePagerAdapter(fm, mFragmentList);
    mContainer.setAdapter(adapter);
    // Sizes the pager to page 0, the only page; the listener below resizes it whenever another
    // page is selected.
    mContainer.resetHeight(0);

    adapter.setPagerChangeListener(mContainer, new VotePagerAdapter.VotePagerChangeListener() {
      @Override
      public void onPagerSelected(int pagerPosition) {
        mContainer.resetHeight(pagerPosition);
      }
    });

    // Loading starts last, once the fragment it feeds is in mFragmentList.
    getDataByRefresh();
  }

  public void setViewData(JoAccountEnterpriseVo joPositionVo) {
    if (joPositionVo==null) {
      return;
    }
    mQiyeLxr.setText("联系人："+joPositionVo.getContacts());

    joPositionVo.getPhoneStatus();
    String phoneNumber = joPositionVo.getContactNumber();
    mQiyeLxtell.setText("联系电话："+phoneNumber);

    // Address parts are joined with no separator, in order from province down to the detailed
    // address.
    String quyu = joPositionVo.getProvinceName()+joPositionVo.getCityName()+joPositionVo.getZoneName()+
                    joPositionVo.getStreetName()+joPositionVo.getCommunityName()+joPositionVo.getDetailedAddress();

    mQiyeAddress.setText("通讯地址："+quyu);
    mTittle.setText(joPositionVo.getCorporationName());

    // An email or website that is null or empty hides its row instead of showing a bare label.
    if (joPositionVo.getMail()==null||joPositionVo.getMail().equals("")) {
      mQiyeEamil.setVisibility(View.GONE);
    }else {
      mQiyeEamil.setText("企业邮箱："+joPositionVo.getMail());
    }

    if (joPositionVo.getWebsite()==null||joPositionVo.getWebsite().equals("")) {
      mQiyeWww.setVisibility(View.GONE);
    }else {
      mQiyeWww.setText("企业网址："+joPositionVo.getWebsite());
    }

    // Joins the corporate type and company size with " | " only when both are non-empty. For
    // example, type "A" and size "B" give "A | B", an empty type with size "B" gives "B", and both
    // empty leave the text empty.
    String contall="";

    if (!joPositionVo.getCorporateTypeName().equals("")) {
      contall=joPositionVo.getCorporateTypeName();
    }
    if (!joPositionVo.getCompanySizeName().equals("")) {
      if (!contall.equals("")) {
        contall=contall+" | "+joPositionVo.getCompanySizeName();
      }else {
        contall=joPositionVo.getCompanySizeName();
      }
    }


    mContent.setText(contall);
    mType.setText(joPositionVo.getIndustryFieldName());

    mContentDetail.setText(joPositionVo.getIntroduce());

    // Posted so the check runs after layout, when getWidth returns the real width that isTextView
    // needs.
    mContentDetail.post(new Runnable() {
      @Override
      public void run() {

        boolean isTextView = isTextView(mContentDetail);
        if (isTextView) {//true显示
          mImageview.setVisibility(View.VISIBLE);
        }else {//false隐藏
          mImageview.setVisibility(View.GONE);
        }
      }
    });

    mImageview.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!isimageview){
          ((TextView)mImageview).setText("收起");
          Drawable drawableRight = getResources().getDrawable(R.mipmap.up);
          drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
          mImageview.setCompoundDrawables(null,null,drawableRight,null);
          // A limit of 10000 lines acts as no limit; collapsing restores the three lines that
          // isTextView measures against.
          mContentDetail.setMaxLines(10000);
          isimageview = true;
        }else{
          mImageview.setText("展开");
          Drawable drawableRight = getResources().getDrawable(R.mipmap.down1);
          drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
          mImageview.setCompoundDrawables(null,null,drawableRight,null);
          mContentDetail.setMaxLines(3);
          isimageview = false;
        }
      }
    });

  }


  //判断textview模式是否显示完
  private boolean isTextView(TextView mCompanyDesTxt)
  {
    // Compares the width of the whole text drawn on one line with three lines' worth of content
    // width. For example, width 320 with padding 10 on each side gives n = 900, so text measuring
    // 950 px shows the toggle and text measuring 850 px hides it.
    float m =  mCompanyDesTxt.getPaint().measureText(mCompanyDesTxt.getText().toString() );
    float n = 3 * (mCompanyDesTxt.getWidth() - mCompanyDesTxt.getPaddingRight() - mCompanyDesTxt.getPaddingLeft());
    if (m>n) {//true显示
      return  true;
    }
    return false;//false隐藏
  }


  /**
   * Holds the pager pages; __initFragment adds one SHJobListFragment3, which the refresh callbacks
   * fetch at index 0.
   */
  private List<Fragment> mFragmentList = new ArrayList<>();

  private void __initFragment() {
    Bundle bundle = new Bundle();

    SHJobListFragment3 sf = new SHJobListFragment3();
    sf.setArguments(bundle);
    sf.setGongsiName(joAccountEnterpriseVo.getCorporationName());
    sf.setViewPage(mContainer, 0);
    mFragmentList.add(sf);
  }




  @Override
  public void onClick(View v) {

  }


  private void getDataByRefresh() {

    // The helper is created and wired to the swipe layout, scroll view, header, footer and this
    // listener only once; later calls reuse it.
    if (mRefreshHelper == null) {
      mRefreshHelper = SHRefreshFactory.createToScrollviewHelper(SHRefreshFactory.RefreshEnum.re_job_list_qy, this);
      mRefreshHelper.setViews(mSwipeToLoadLayout, scrollView, mRefreshHeader, mLoadView, this);
    }

    // The key and the cast below both match the re_job_list_qy helper; the cast throws
    // ClassCastException if the factory returns another class. The enterprise id is set before
    // automatic refresh and load-more start, so the first request carries it.
    mRefreshHeader.setRefreshKey("re_job_list_qy");

    ((SHQYJobListReportHelper) mRefreshHelper).setParam(joAccountEnterpriseVo.getId());
    mRefreshHelper.setAutoRefresh();
    mRefreshHelper.setAutoLoadMore();
  }

  @Override
  public void sucess(List<JobAllListItemList> t, boolean isLastData, boolean isFirst, Date date) {

    // Keeps the list so that sucessEmpty can clear it later, and hands it to the single job list
    // fragment.
    jobAllListItemLists=t;
    SHJobListFragment3 hcf=  (SHJobListFragment3) mFragmentList.get(0);
    hcf.setData(t);

    // On the last page the fragment gets setInVisible(true) and an end-of-list message; otherwise
    // it gets setInVisible(false).
    if (isLastData) {
      hcf.setInVisible(true);
      hcf.setMsg("没有更多");
    }else {

      hcf.setInVisible(false);
    }

  }

  @Override
  public void sucessEmpty(int type) {

    SHJobListFragment3 hcf=  (SHJobListFragment3) mFragmentList.get(0);
    // Type 1 clears both the stored list and the fragment's data, but only if sucess has delivered
    // a list before. Type 3 marks the end of the list, and other types change nothing.
    if (type==1) {
      if (jobAllListItemLists!=null) {
        jobAllListItemLists.clear();
        hcf.setData(null);//刷新数据清空
      }

    }else {
      if (type==3) {
        hcf.setInVisible(true);
        hcf.setMsg("没有更多");
      }

    }
  }

  @Override
  public void failed(int code, String msg, int type) {
    // The snackbar is anchored on the title view and shows the failure message as given; code and
    // type are not used.
    WZPSnackbarUtils.showSnackbar(mTittle, msg);
  }

  private String formatPhoneNum(String oldNum){
    // Keeps the first two and last two digits of an 11-digit run and masks the seven between them,
    // e.g. 13812345678 becomes 13*******78; shorter runs pass through unchanged.
    return oldNum.replaceAll("(\\d{2})\\d{7}(\\d{2})","$1*******$2");
  }
}
