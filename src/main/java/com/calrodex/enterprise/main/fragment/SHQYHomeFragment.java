/*
 * Drives the enterprise home screen. On first load it stores a default area code and name when
 * none is saved, reports a visit, loads two news headlines and a banner carousel, and then
 * requests the first job list page. Three SHJobListFragment2 pages sit in a
 * WrapContentHeightViewPager. Swiping or tapping a tab sets recStatus and recStatusOnclick, and
 * getDataByRefresh then builds a new refresh helper whose results come back through sucess,
 * sucessEmpty and failed into the page at recStatusOnclick. Every request reads the area code from
 * mSp, so picking a new area reloads news, banners and jobs. A camera permission request gates the
 * QR scanner, and its result is posted to the scan login endpoint.
 */
package com.calrodex.enterprise.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.calrodex.enterprise.main.SHSelectCodeActivity;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPIRefreshHelperToScrollview;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.WrapContentHeightViewPager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragment;
import com.calrodex.zjpt.common.refresh.SHJobListReportHelper;
import com.calrodex.zjpt.common.refresh.common.SHRefreshFactory;
import com.calrodex.zjpt.common.zbarUtil.SHScanErrorActivity;
import com.calrodex.zjpt.home.SHALlJobListActivity;
import com.calrodex.zjpt.home.SHJobSearchActivity;
import com.calrodex.zjpt.home.SHNewstListActivity;
import com.calrodex.zjpt.home.SHScanActivity;
import com.calrodex.zjpt.home.SHZXingCaptureActivity;
import com.calrodex.zjpt.home.adapter.VotePagerAdapter;
import com.calrodex.zjpt.home.fargment.SHJobListFragment2;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.BannerListData;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.calrodex.zjpt.networkService.module.NewsListData;
import com.calrodex.zjpt.networkService.module.SHBannerResponse;
import com.calrodex.zjpt.networkService.module.SHJobDeatilResponse;
import com.calrodex.zjpt.networkService.module.SHNewsResponse;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.module.UserBannerBean;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.sivin.Banner;
import com.sivin.BannerAdapter;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 
 *企业版首页
 */
public class SHQYHomeFragment extends SHBaseFragment implements
		WZPRefreshResponseListener<List<JobAllListItemList>> {
	/**
	 * Root view inflated in initView and returned to the base fragment.
	 */
	View mView;
	/**
	 * Holds the three job list pages in tab order. __initFragment fills it once before the adapter
	 * is built, and result callbacks index it by recStatusOnclick.
	 */
	private List<Fragment> mFragmentList = new ArrayList<Fragment>();
	
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;
	@BindView(R.id.swipe_target)
	NestedScrollView scrollView;
	@BindView(R.id.location)
	TextView location;
	@BindView(R.id.id_banner)
	Banner idBanner;
	@BindView(R.id.m_frist)
	TextView mFrist;
	@BindView(R.id.m_seord)
	TextView mSeord;
	/**
	 * Shared by the click handlers, but each branch assigns a new Bundle before enterActivity, so
	 * no extras carry over from an earlier click.
	 */
	private Bundle bundle;
	/**
	 * Bound in the order all, hot, newest. initData labels them from mTopSelect by index and
	 * changeViewColor highlights them by the same index, so both must keep this length and order.
	 */
	@BindViews({ R.id.m_all, R.id.m_remen, R.id.m_new })
	List<TextView> mTv;
	@BindView(R.id.container)
	WrapContentHeightViewPager mContainer;
	
	@BindView(R.id.swipe_refresh_header)
	WZPRefreshHeaderView mRefreshHeader;// 下拉刷新的控件
	@BindView(R.id.swipe_load_more_footer)
	WZPLoadMoreFooterView mLoadView;// 上啦加载更多控件

	private WZPIRefreshHelperToScrollview mRefreshHelper;// 滑动控件--根据滑动控件来选择不同的刷新助手进行刷新
	private String[] mTopSelect = { "全部", "热门", "最新" };// 顶部菜单
	
	// 加载控件标识
	private int recStatus = 3;
	/**
	 * Index of the selected page in mFragmentList. recStatus is the value sent with the job
	 * request and is kept at 3 minus this index, so 0 pairs with 3, 1 with 2 and 2 with 1.
	 */
	private int recStatusOnclick = 0;

	// 职位列表数据
	private List<JobAllListItemList> jobAllListItemLists = new ArrayList<>();

	private List<UserBannerBean> imageIds = new ArrayList<>();// 广告轮播数据
	private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager
			.getInstance();// 图片加载器

	// 新闻类型及新闻数据
	private int NewType = 0;
	/**
	 * Replaced by each news response; only its first two entries are ever shown.
	 */
	private List<NewsListData> newsListData = new ArrayList<>();
	/**
	 * Makes initData request the banner only on its first run for this instance. The location
	 * picker calls getBannerData directly and does not check this flag.
	 */
	private boolean isFristBanner = false;
	
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root element's layout parameters are not resolved
		// against the container.
		mView = inflater.inflate(R.layout.fragment_home, null);
		return mView;
	}

	@Override
	protected void initData() {
		//默认显示地区
		String code = mSp.getCode(mActivity);
		 // A missing or empty stored area code is replaced with the default before any request
		 // runs. saveBrowseAndVisitNum, getNewData and getBannerData all read the code from mSp.
		 if (code==null||code.equals("")) {
			 mSp.setCode(mActivity, "614063");
		}
		// Must come after the default code is stored, so the visit is reported with a non-empty
		// areaId.
		saveBrowseAndVisitNum();
		String codeName = mSp.getCodeName(mActivity);
		// When no name is stored, the default is only saved and the location label is not set in
		// this call. It keeps the layout's text until a later initData or an area selection.
		if (codeName == null || codeName.equals("")) {
			mSp.setCodeName(mActivity, "胡家庙");// 默认显示
		} else {
			this.location.setText(codeName);
		}

		// 顶部
		for (int i = 0; i < mTopSelect.length; i++) {
			mTv.get(i).setText(mTopSelect[i]);
		}
		
		//默认先获得政策数据
		getNewData(NewType);
		
		// Highlights the first tab to match pager position 0.
		changeViewColor(0);

		// The pages must exist before the adapter is constructed, because VotePagerAdapter
		// receives mFragmentList.
		__initFragment();
		FragmentManager fm = getChildFragmentManager();
		VotePagerAdapter adapter = new VotePagerAdapter(fm, mFragmentList);
		mContainer.setAdapter(adapter);
		// Sizes the wrap-content pager to the first page before any data arrives.
		mContainer.resetHeight(0);
		adapter.setPagerChangeListener(mContainer,
				new VotePagerAdapter.VotePagerChangeListener() {
					@Override
					public void onPagerSelected(int position) {
						recStatusOnclick = position;
						// 页码 0/1/2 对应 recStatus 3/2/1，与顶部菜单点击一致
						recStatus = 3 - position;
						// getDataByRefresh reads recStatus, so both fields must be set first. The
						// helper it creates replaces the one built for the previous page.
						getDataByRefresh();
						changeViewColor(position);
						mContainer.resetHeight(position);
					}
				});

		// The initial request uses the field initializers, recStatus 3 and recStatusOnclick 0.
		getDataByRefresh();
		if (!isFristBanner) {
			getBannerData();
			isFristBanner = true;
		}
	}

	@Override
	public void onClick(View v) {

	}

	
	/** 创建fragment */
	private void __initFragment() {
		// Each page gets its own Bundle, since setArguments keeps the Bundle it is given. The
		// recStatus argument here is the page index 0, 1 or 2, and setViewPage passes the pager
		// and that same index.
		Bundle bundle = new Bundle();
		SHJobListFragment2 sf = new SHJobListFragment2();
		bundle.putInt("recStatus", 0);
		sf.setArguments(bundle);
		sf.setViewPage(mContainer, 0);// 0
		SHJobListFragment2 sf1 = new SHJobListFragment2();
		bundle = new Bundle();
		bundle.putInt("recStatus", 1);
		sf1.setArguments(bundle);
		sf1.setViewPage(mContainer, 1);// 1
		SHJobListFragment2 sf2 = new SHJobListFragment2();
		bundle = new Bundle();
		bundle.putInt("recStatus", 2);
		sf2.setArguments(bundle);
		sf2.setViewPage(mContainer, 2);// 2
		// Added in page order, so a page's index in mFragmentList equals its pager position.
		mFragmentList.add(sf);
		mFragmentList.add(sf1);
		mFragmentList.add(sf2);
		
	}

	// 改变title的颜色
	private void changeViewColor(int position) {
		// Walks every tab label and colors only the one at position. A position outside 0..2
		// leaves all three in the default color.
		int num = mTv.size();
		for (int i = 0; i < num; i++) {
			if (i == position) {
				mTv.get(i).setTextColor(
						ContextCompat.getColor(mActivity, R.color.color_39aaf2));
			} else {
				mTv.get(i).setTextColor(
						ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
			}
		}
	}

	/** 访客量统计接口 */
	public void saveBrowseAndVisitNum(){
		// The visit report only writes to the log on success or failure; nothing on screen
		// changes.
		HashMap<String, Object> map = new HashMap<>();
		// 获取地区编码
		String areaId = mSp.getCode(mActivity);
		map.put("areaId", areaId);
		map.put("type", "visit");
		map.put("deviceType", "android");
		mNetworkService.saveBrowseAndVisitNum("saveBrowseAndVisitNum", map,
				SHJobDeatilResponse.class, false,
				new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
					@Override
					public void success(Response<SHJobDeatilResponse> response,
							SHJobDeatilResponse shResponse) {
						if (shResponse.getResult().equals("0000")) {
							Log.i("给服务端发送访客", "发送成功！！！！！！");
							return;
						} else {
							String msg = shResponse.getMsg();
							// The failure log is written only when the server supplied a message;
							// an empty message is ignored.
							if (msg == null || msg.equals("")) {
							} else {
								Log.i("给服务端发送访客", "发送失败！！！！！！");
							}
						}
					}

					@Override
					public void falied(Response<SHJobDeatilResponse> response,
							SHOperationCode code) {
						String msg = code.getReason();
						if (msg == null || msg.equals("")) {
						} else {
							Log.i("给服务端发送错误日志", "发送失败！！！！！！");
						}

					}
				});
	}

	/* 点击事件 */
	@OnClick({ R.id.m_frist, R.id.m_seord })
	public void onViewClickedText(View view) {
		// Both headline labels open the policy news list with newsType 0, whichever headline was
		// tapped.
		switch (view.getId()) {
		case R.id.m_frist://政策资讯
			bundle = new Bundle();
			bundle.putString("type", "政策资讯");
			bundle.putInt("newsType", 0);
			enterActivity(bundle, SHNewstListActivity.class);
			break;
		case R.id.m_seord://政策资讯
			bundle = new Bundle();
			bundle.putString("type", "政策资讯");
			bundle.putInt("newsType", 0);
			enterActivity(bundle, SHNewstListActivity.class);
			break;
		default:
			break;
		}
	}
	
	/** 点击事件 */
	@OnClick({ 2131230973, 2131231013, 2131231122, 2131230906, 2131230907,
			2131230905, 2131231081, 2131231114, 2131230998, 2131231128,
			2131231028, 2131231036, 2131230908 })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.m_search:
			enterActivity(null, SHJobSearchActivity.class);
			break;
		// i_look and i_ruzhi open the same full job list with recStatus 3 and recType 企业. i_fuli
		// opens it with 4.
		case R.id.i_look:
			bundle = new Bundle();
			bundle.putInt("recStatus", 3);
			bundle.putString("recType", "企业");
			enterActivity(bundle, SHALlJobListActivity.class);
			break;
		case R.id.i_ruzhi:
			bundle = new Bundle();
			bundle.putInt("recStatus", 3);
			bundle.putString("recType", "企业");
			enterActivity(bundle, SHALlJobListActivity.class);
			break;
		case R.id.i_zczx:
			bundle = new Bundle();
			bundle.putString("type", "政策资讯");
			bundle.putInt("newsType", 0);
			enterActivity(bundle, SHNewstListActivity.class);
			break;
		case R.id.i_fuli:
			bundle = new Bundle();
			bundle.putInt("recStatus", 4);
			bundle.putString("recType", "企业");
			enterActivity(bundle, SHALlJobListActivity.class);
			break;
		// Each title pairs with a newsType passed to the list screen: 3, 2 and 1 in these three
		// branches, 0 in the policy branches.
		case R.id.m_shequ:
			bundle = new Bundle();
			bundle.putString("type", "社区专栏");
			bundle.putInt("newsType", 3);
			enterActivity(bundle, SHNewstListActivity.class);
			break;
		case R.id.m_huodong:
			bundle = new Bundle();
			bundle.putString("type", "培训活动");
			bundle.putInt("newsType", 2);
			enterActivity(bundle, SHNewstListActivity.class);
			break;
		case R.id.m_gonggao:
			bundle = new Bundle();
			bundle.putString("type", "通知公告");
			bundle.putInt("newsType", 1);
			enterActivity(bundle, SHNewstListActivity.class);
			break;
		case R.id.m_ewm:
			// Only requests the camera permission. The scanner opens from toScanQRCode once the
			// helper reports success for request code 50001.
			__applyToPic();
			break;
		case R.id.location:// 选择地址：选中的地区存为区域码和名称，按新地区重新加载
			// WZPResultBack delivers the picker's result to this callback. Nothing is stored
			// unless the result is RESULT_OK with a non-null Intent.
			new WZPResultBack(this).startForResult(SHSelectCodeActivity.class, new WZPResultBack.Callback() {
				@Override
				public void onActivityResult(int resultCode, Intent data) {
					if (resultCode == Activity.RESULT_OK && data != null) {
						mSp.setCode(mActivity, data.getStringExtra("code"));
						mSp.setCodeName(mActivity, data.getStringExtra("codeName"));
						location.setText(data.getStringExtra("codeName"));
						// Reloads all three area-dependent sections after the new code is saved,
						// since each request reads the code from mSp at call time.
						getNewData(NewType);
						getBannerData();
						getDataByRefresh();
					}
				}
			});
			break;
		case R.id.m_all:
			// The fields are set after setCurrentItem, and then getDataByRefresh builds the
			// request. On this tab it sends recStatus 3.
			mContainer.setCurrentItem(0);
			recStatus = 3;
			recStatusOnclick = 0;
			getDataByRefresh();
			break;
		case R.id.m_remen:
			mContainer.setCurrentItem(1);
			recStatus = 2;
			recStatusOnclick = 1;
			getDataByRefresh();
			break;
		case R.id.m_new:
			mContainer.setCurrentItem(2);
			recStatus = 1;
			recStatusOnclick = 2;
			getDataByRefresh();
			break;

		default:
			break;
		}
	}
	
	/** 获取政策新闻 */
	public void getNewData(int type) {
		// Read when the method is called, so after a location change the request uses the new
		// area.
		String code = mSp.getCode(mActivity);
		HashMap<String, Object> map = new HashMap<>();
		map.put("type", type);// 政策资讯
		map.put("regionCode", code);
		mNetworkService.joinfodelivery("selectJoinfodelivery", map,
				SHNewsResponse.class, false,
				new SHNetworkService.NetworkServiceListener<SHNewsResponse>() {
					@Override
					public void success(Response<SHNewsResponse> response,
							SHNewsResponse shResponse) {
						if (shResponse.getResult().equals("0000")) {
							SHNewsResponse.NewsList bannerList = shResponse
									.getData();
							if (bannerList != null) {
								// The payload is the news list, despite the local name bannerList.
								// With two or more items the first two titles fill mFrist and
								// mSeord. With exactly one, only mFrist is set and mSeord keeps
								// its previous text. With none, both are cleared.
								newsListData = bannerList.getList();
								if (newsListData.size() >= 2) {
										mFrist.setText(newsListData.get(0).getTitle());
										mSeord.setText(newsListData.get(1).getTitle());
								} else if (newsListData.size() == 1) {
									mFrist.setText(newsListData.get(0).getTitle());
								}else{
									mFrist.setText("");
									mSeord.setText("");
								}
							}
						} else {
							// Server errors are shown only when a message is present; the snackbar
							// is anchored on idBanner.
							String msg = shResponse.getMsg();
							if (msg == null || msg.equals("")) {
							} else {
								WZPSnackbarUtils.showSnackbar(idBanner, msg);
							}
						}

					}

					@Override
					public void falied(Response<SHNewsResponse> response,
							SHOperationCode code) {
						String msg = code.getReason();
						if (msg == null || msg.equals("")) {
						} else {
							WZPSnackbarUtils.showSnackbar(idBanner, msg);
						}
					}
				});
	}
	

	/** 下载广告图片数据 */
	public void getBannerData() {
		// Sends the fixed parm value together with the current area code as compartment.
		String code = mSp.getCode(mActivity);
		HashMap<String, Object> map = new HashMap<>();
		map.put("parm", 4);
		map.put("compartment", code);
		mNetworkService.jobanner("downLoadBanner", map,
				SHBannerResponse.class, false,
				new SHNetworkService.NetworkServiceListener<SHBannerResponse>() {
					@Override
					public void success(
							Response<SHBannerResponse> response,
							SHBannerResponse shResponse) {
						if (shResponse.getResult().equals("0000")) {
							SHBannerResponse.BannerList bannerList = shResponse
									.getData();
							if (bannerList != null) {
								List<BannerListData> bannerListData = bannerList
										.getList();
								// An empty list hides the carousel with INVISIBLE, which keeps its
								// space in the layout. A null data object leaves the carousel as
								// it was.
								if (bannerListData.size() > 0) {
									idBanner.setVisibility(View.VISIBLE);
									setBanner(bannerListData);
								} else {
									idBanner.setVisibility(View.INVISIBLE);
								}
							}
						} else {
							String msg = shResponse.getMsg();
							if (msg == null || msg.equals("")) {
							} else {
								WZPSnackbarUtils.showSnackbar(idBanner, msg);
							}
						}
					}

					@Override
					public void falied(Response<SHBannerResponse> response,
							SHOperationCode code) {
						String msg = code.getReason();
						if (msg == null || msg.equals("")) {
						} else {
							WZPSnackbarUtils.showSnackbar(idBanner, msg);
						}
					}
				});
	}
	
	/**广告轮播图!!!!!! */
	public void setBanner(List<BannerListData> bannerListData) {
		// Each call builds a new adapter and sets it on idBanner, replacing the previous one.
		// bindTips leaves the caption view untouched.
		BannerAdapter<BannerListData> adapter = new BannerAdapter<BannerListData>(bannerListData) {
			@Override
			protected void bindTips(TextView tv, BannerListData bannerListData) {
				
				
			}
			@Override
		    public void bindImage(ImageView imageView, BannerListData bannerListData) {
				// Items with a missing or empty path keep whatever image the view already shows.
				// Others load the resolved URL with 5 dp corners, using the banner mipmap as both
				// placeholder and error image.
				if (bannerListData.getFullAttaPath() == null
						|| bannerListData.getFullAttaPath().equals("")) {
				} else {
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);//拉伸填满显示
					String url = mNetworkService.pathImgUrl(bannerListData
							.getFullAttaPath());
					WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(
							imageView, url).imageRadiusDp(5).error(R.mipmap.banner)
							.placeholder(R.mipmap.banner).build();
					mImageUtil.showImage(options);
				}
		    }
		};
		idBanner.setBannerAdapter(adapter);
		idBanner.notifyDataHasChanged();
	}


	/**
	 * 设置刷新模式及是否可刷新
	 * 
	 * 
	 */
	private void getDataByRefresh() {
		// 根据类型创建不同的 【滑动控件--刷新】
		mRefreshHelper = SHRefreshFactory.createToScrollviewHelper(
				SHRefreshFactory.RefreshEnum.re_job_list, mActivity);
		// Captures recStatus when the helper is created. Later callbacks compare it with the
		// current recStatus, so after a tab switch this helper's success and empty results are
		// dropped. Its failures are always passed on.
		final int status = recStatus;
		mRefreshHelper.setViews(mSwipeToLoadLayout, scrollView, // 滑动控件
				mRefreshHeader, // 下拉刷新头部
				mLoadView,// 上拉加载底部
				new WZPRefreshResponseListener<List<JobAllListItemList>>() {
					@Override
					public void sucess(List<JobAllListItemList> t, boolean isLastData,
							boolean isFirst, Date date) {
						if (status == recStatus) {
							SHQYHomeFragment.this.sucess(t, isLastData, isFirst, date);
						}
					}

					@Override
					public void sucessEmpty(int type) {
						if (status == recStatus) {
							SHQYHomeFragment.this.sucessEmpty(type);
						}
					}

					@Override
					public void failed(int code, String msg, int type) {
						SHQYHomeFragment.this.failed(code, msg, type);
					}
				});// 响应
		// The key includes recStatus, so each tab has its own refresh key, for example
		// re_job_list_3 on the first page.
		mRefreshHeader
				.setRefreshKey("re_job_list_" + recStatus);
		// 这里可以设置单独的参数
		((SHJobListReportHelper) mRefreshHelper).setParam(recStatus + "");
		// Called after setViews and setParam, so the helper already has its listener and parameter
		// when auto refresh and auto load more are turned on.
		mRefreshHelper.setAutoRefresh();
		mRefreshHelper.setAutoLoadMore();
	}

	// 刷新接口回调

	// 根据返回数据刷新成功
	@Override
	public void sucess(List<JobAllListItemList> t, boolean isLastData,
			boolean isFirst, Date date) {
		// Keeps the latest list so sucessEmpty can clear it later; the same list is handed to the
		// selected page.
		this.jobAllListItemLists = t;
		// Results go to the page that is selected now. Results of a request made for another tab
		// are dropped before reaching here.
		SHJobListFragment2 hcf = (SHJobListFragment2) mFragmentList
				.get(recStatusOnclick);
		hcf.setData(t);
		mContainer.resetHeight(recStatusOnclick);
		// When isLastData is set, the page is shown the end message. Otherwise setInVisible(false)
		// is passed so the page drops it.
		if (isLastData) {
			hcf.setInVisible(true);
			hcf.setMsg("没有更多");
		} else {
			hcf.setInVisible(false);
		}

	}

	// 返回成功，但数据为空---根据条件
	@Override
	public void sucessEmpty(int type) {
		// Type 1 clears the kept list and passes null to the page, while type 3 shows the end
		// message. Any other type only resets the pager height. If jobAllListItemLists is null,
		// type 1 leaves the page unchanged.
		SHJobListFragment2 hcf = (SHJobListFragment2) mFragmentList
				.get(recStatusOnclick);
		mContainer.resetHeight(recStatusOnclick);
		if (type == 1) {
			if (jobAllListItemLists != null) {
				jobAllListItemLists.clear();
				hcf.setData(null);
			}
		} else if (type == 3) {
			hcf.setInVisible(true);
			hcf.setMsg("没有更多");
		}

	}

	// 请求失败
	@Override
	public void failed(int code, String msg, int type) {
		// Failures from any helper end up here as a snackbar, including one built for a tab that
		// is no longer selected.
		WZPSnackbarUtils.showSnackbar(idBanner, msg);
	}
	
	/*-------------------点击图片二维码扫描登录-----------------------*/
	/** 点击二维码图片 */
	private void __applyToPic() {
		// Request code 50001 ties this request to the three annotated handlers below.
		WZPPermissionHelper.with(this)
				.requestCode(50001)
				.requestPermission("android.permission.CAMERA")
				.request();
	}

	/** 权限已授权,跳转到扫一扫页面 */
	@WZPPermissionSuccess(requestCode = 50001)
	private void toScanQRCode() {
		new WZPResultBack(this).startForResult(SHZXingCaptureActivity.class,
				new WZPResultBack.Callback() {
					@Override
					public void onActivityResult(int resultCode, Intent data) {
						// Only RESULT_OK with a non-null Intent passes the SCAN_RESULT extra on.
						// Any other result code, or a missing Intent, does nothing.
						switch (resultCode) {
						// RESULT_OK:扫描成功返回
						case Activity.RESULT_OK:
							if (data != null) {
								String result = data
										.getStringExtra("SCAN_RESULT");
								__parseResult(result);
							} else {
								break;
							}
							break;
						// 其他状态
						default:
							break;
						}
					}
				});
	}
	/** 拒绝了相机权限 */
	@WZPPermissionCancled(requestCode = 50001)
	private void toScanQRCodeCancled() {
		WZPSnackbarUtils.showSnackbar(idBanner,
				"打开相机");
	}
	/**权限被禁止*/
	@WZPPermissionDenied(requestCode = 50001)
	private void toScanQRCodeDenied(WZPDeniedBean bean) {
		// A null bean ends the handler without showing the settings dialog.
		if (bean == null) {
			return;
		}
		// Builds the dialog helper on the host activity and passes the app's package name along
		// with the message.
		ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(mActivity);
		pu.showDialog("打开相机", mActivity.getPackageName());
	}
	
	/** 解析获取的二维码中的信息 */
	private void __parseResult(String result) {
		// Null or empty scan results stop here, so __scanLogin only runs with non-empty text.
		if (result == null || result.equals("")) {
			return;
		}
		if (result == null || result.equals("")) {
			return;
		}
		__scanLogin(result);
	}
	/** 二维码扫码登录网络请求 */
	private void __scanLogin(final String uuid) {
		// setParams is called with this class's name before each scan login request.
		mNetworkService.setParams(mActivity, getClass().getName());
		HashMap<String, Object> map = new HashMap<>();
		map.put("uuid", uuid);
		// The scanned text is sent as uuid. A 0000 result opens SHScanActivity with the same text
		// under UUID, while any other result or a request failure opens SHScanErrorActivity.
		mNetworkService.getSmsCodeUUID("/scanLogin", map, SHResponse.class,
				false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
					@Override
					public void success(Response<SHResponse> response,
							SHResponse shResponse) {
						if (shResponse.getResult().equals("0000")) {
							Bundle bundle = new Bundle();
							bundle.putString("UUID", uuid);
							enterActivity(bundle, SHScanActivity.class);
							return;
						} else {
							enterActivity(null, SHScanErrorActivity.class);
							return;
						}
					}
					@Override
					public void falied(Response<SHResponse> response,
							SHOperationCode code) {
						enterActivity(null, SHScanErrorActivity.class);
						return;
					}
				});
	}
	
	//Glide图片轮播图
	public class GlideImageLoader extends ImageLoader {
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			BannerListData bannerListData = (BannerListData) path;
			if (bannerListData.getFullAttaPath() == null
					|| bannerListData.getFullAttaPath().equals("")) {
			} else {
				String url = mNetworkService.pathImgUrl(bannerListData
						.getFullAttaPath());
				WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(
						imageView, url).imageRadiusDp(3).error(R.mipmap.banner)
						.placeholder(R.mipmap.banner).build();
				mImageUtil.showImage(options);
			}
	    }
	}
}
