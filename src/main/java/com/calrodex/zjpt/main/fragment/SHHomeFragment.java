/*
 * Drives the home screen. It reads or seeds the stored region code and name, reports a visit, and
 * loads two headline news titles, the carousel images and a paged job list for that region. The
 * job list is shown by one of three child list fragments in a wrap-height ViewPager. The selected
 * tab sets recStatus, the server filter, and recStatusOnclick, the page index, and each refresh
 * builds a new scroll-view refresh helper whose results go to the fragment at that index. Picking
 * a new region reloads news, banner and jobs, and the scan button asks for camera permission, runs
 * a QR capture and sends the text to a scan-login request.
 */
package com.calrodex.zjpt.main.fragment;

import android.Manifest;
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
import com.calrodex.zjpt.home.fargment.SHJobListFragment1;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.BannerListData;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.calrodex.zjpt.networkService.module.NewsListData;
import com.calrodex.zjpt.networkService.module.SHBannerResponse;
import com.calrodex.zjpt.networkService.module.SHJobDeatilResponse;
import com.calrodex.zjpt.networkService.module.SHNewsResponse;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.sivin.Banner;
import com.sivin.BannerAdapter;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 *
 */
public class SHHomeFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<JobAllListItemList>> {
    /**
     * 首页轮播
     */
    @BindView(R.id.id_banner)
    Banner idBanner;
    /**
     * 选择地址
     */
    @BindView(R.id.location)
    TextView location;
    /**
     * Shows the title of the first item returned by getNewData; tapping it opens the policy news
     * list.
     */
    @BindView(R.id.m_frist)
    TextView mFrist;
    /**
     * Shows the title of the second news item when at least two arrive; tapping it opens the same
     * list as mFrist.
     */
    @BindView(R.id.m_seord)
    TextView mSeord;
    /**
     * 底部内容（全部，热门，最新）
     */
    @BindView(R.id.container)
    WrapContentHeightViewPager mContainer;
    /**
     * This header, the scroll view, the footer and the layout below are handed together to the
     * refresh helper in getDataByRefresh.
     */
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipe_target)
    NestedScrollView scrollView;
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * 顶部选择 TextView
     */
    @BindViews({R.id.m_all, R.id.m_remen, R.id.m_new})
    List<TextView> mTv;

    /**
     * fragment 列表
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    //上方选择数据
    private String[] mTopSelect = {"全部", "热门", "最新"};
    /**
     * Root view returned from initView, also kept on the fragment.
     */
    View mView;

    //请求数据的参数
    private int recStatus = 3;//（1最新 2热门 3全部 4 高补贴）
    /**
     * Index into mFragmentList of the page that receives list results; kept paired with recStatus
     * so index 0, 1, 2 goes with status 3, 2, 1.
     */
    private int recStatusOnclick = 0;//当前选中页的下标

    /**
     * Shared by the click handlers to carry extras to the next activity; each case assigns a fresh
     * Bundle before use.
     */
    private Bundle bundle;

    //请求刷新
    private WZPIRefreshHelperToScrollview mRefreshHelper;

    //处理数据
    private List<JobAllListItemList> jobAllListItemLists = new ArrayList<>();
    //图片加载
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();

    //新闻/公告
    private int NewType = 0;
    //第一次进入请求banner
    private boolean isFristBanner = false;

    //通知公告
    private List<NewsListData> newsListData = new ArrayList<>();

    /**
     * 布局文件
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root params are not resolved against container
        // and the view is not attached here.
        mView = inflater.inflate(R.layout.fragment_home, null);
        return mView;
    }

    /**
     * init data
     */
    @Override
    protected void initData() {
        //取出区域码
        String code = mSp.getCode(mActivity);
        // The region code gets a default when it is missing or empty. This happens before
        // the visit count, getNewData and getBannerData read it, so those requests carry a code.
        if (code == null || code.equals("")) {
            mSp.setCode(mActivity, "614063");
        }
        //发送访客
        saveBrowseAndVisitNum();
        //取出区域名称
        String codeName = mSp.getCodeName(mActivity);
        // A missing name is stored with a default for later reads; only a name that was already
        // saved is written to the location label here.
        if (codeName == null || codeName.equals("")) {
            mSp.setCodeName(mActivity, "胡家庙");
        } else {
            location.setText(codeName);
        }
        //上方顶部数据
        for (int i = 0; i < mTopSelect.length; i++) {
            // Labels the three tab views in @BindViews order, so tab i lines up with pager page i
            // and fragment i.
            mTv.get(i).setText(mTopSelect[i]);
        }

        //通知公告
        getNewData(NewType);
        //默认第一个
        changeViewColor(0);
        // The fragments must exist before the adapter is built, since the adapter takes
        // mFragmentList and its order defines the pages.
        __initFragment();
        // Child fragment manager, so the pages are nested inside this fragment.
        FragmentManager fm = getChildFragmentManager();

        //初始化ViewPager
        VotePagerAdapter adapter = new VotePagerAdapter(fm, mFragmentList);
        mContainer.setAdapter(adapter);
        // Sizes the pager to page 0, the tab highlighted just above.
        mContainer.resetHeight(0);

        //监听ViewPager
        adapter.setPagerChangeListener(mContainer, new VotePagerAdapter.VotePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                recStatusOnclick = position;
                // Position maps to the server status: 0 gives 3 (全部), 1 gives 2 (热门), 2 gives 1
                // (最新).
                recStatus = 3 - position;
                // recStatus must be set before the refresh, which captures it both as the request
                // parameter and for dropping results that arrive late.
                getDataByRefresh();
                //修改顶部颜色
                changeViewColor(position);
                //重新设置ViewPager  高度
                mContainer.resetHeight(position);
            }
        });

        //刷新
        getDataByRefresh();
        //banner
        if (!isFristBanner) {
            // The flag limits this to one banner request per fragment instance even if initData
            // runs again; a region change calls getBannerData directly instead.
            getBannerData();
            isFristBanner = true;
        }
    }


    /**
     * 点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 初始化 fragment
     */
    private void __initFragment() {
        Bundle bundle = new Bundle();
        //全部
        SHJobListFragment1 sf = new SHJobListFragment1();
        // The argument is the page index 0, 1 or 2, not the server status; each fragment gets its
        // own new Bundle so one page's value is not overwritten by the next.
        bundle.putInt("recStatus", 0);
        sf.setArguments(bundle);
        // Gives the fragment the pager and its own page index.
        sf.setViewPage(mContainer, 0);
        //热门
        SHJobListFragment1 sf1 = new SHJobListFragment1();
        bundle = new Bundle();
        bundle.putInt("recStatus", 1);
        sf1.setArguments(bundle);
        sf1.setViewPage(mContainer, 1);

        //最新
        SHJobListFragment1 sf2 = new SHJobListFragment1();
        bundle = new Bundle();
        bundle.putInt("recStatus", 2);
        sf2.setArguments(bundle);
        sf2.setViewPage(mContainer, 2);

        // Added in the order 全部, 热门, 最新 so list index equals pager position and recStatusOnclick.
        mFragmentList.add(sf);
        mFragmentList.add(sf1);
        mFragmentList.add(sf2);
    }

    /**
     * 修改上方顶部点击颜色
     *
     * @param position
     */
    private void changeViewColor(int position) {
        // Gives the tab at position the highlight colour and every other tab the plain colour, so
        // only one tab appears selected; a position outside 0..2 leaves all tabs plain.
        int num = mTv.size();
        for (int i = 0; i < num; i++) {
            if (i == position) {
                mTv.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.color_39aaf2));
            } else {
                mTv.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
            }
        }


    }

    /**
     * 跳转到政策资讯
     *
     * @param view
     */
    @OnClick({R.id.m_frist, R.id.m_seord})
    public void onViewClickedText(View view) {
        switch (view.getId()) {//接下来的2个case为要响应的按钮ID
            case R.id.m_frist:
                // Both headline views open the policy news list with newsType 0, whatever title
                // they show.
                bundle = new Bundle();
                bundle.putString("type", "政策资讯");
                bundle.putInt("newsType", 0);
                enterActivity(bundle, SHNewstListActivity.class);
                break;
            case R.id.m_seord:

                bundle = new Bundle();
                bundle.putString("type", "政策资讯");
                bundle.putInt("newsType", 0);
                enterActivity(bundle, SHNewstListActivity.class);
                break;
        }
    }

    /**
     * 跳转到列表
     *
     * @param view
     */
    @OnClick({2131230973, 2131231013, 2131231122, 2131230906, 2131230907, 2131230905, 2131231081, 2131231114,
            2131230998, 2131231128, 2131231028, 2131231036, 2131230908})
    public void onViewClicked(View view) {
        // The annotation lists raw resource ID values while the cases compare against R constants;
        // a click whose ID matches no case does nothing.
        switch (view.getId()) {
            case R.id.m_all://全部
                // Tab taps set the page and the same status and index pair as onPagerSelected,
                // then refresh directly.
                mContainer.setCurrentItem(0);
                recStatus = 3;
                recStatusOnclick = 0;
                getDataByRefresh();

                break;
            case R.id.m_remen://热门
                mContainer.setCurrentItem(1);
                recStatus = 2;
                recStatusOnclick = 1;
                getDataByRefresh();

                break;
            case R.id.m_new://最新
                mContainer.setCurrentItem(2);
                recStatus = 1;
                recStatusOnclick = 2;
                getDataByRefresh();

                break;
            case R.id.m_gonggao://公告-新闻类型（0:政策资讯；1.通知公告；2.培训活动；3.社区专栏）
                bundle = new Bundle();
                bundle.putString("type", "通知公告");
                bundle.putInt("newsType", 1);


                enterActivity(bundle, SHNewstListActivity.class);
                break;
            case R.id.m_huodong://培训活动
                bundle = new Bundle();
                bundle.putString("type", "培训活动");
                bundle.putInt("newsType", 2);
                enterActivity(bundle, SHNewstListActivity.class);
                break;
            case R.id.m_shequ://社区专栏
                bundle = new Bundle();
                bundle.putString("type", "社区专栏");
                bundle.putInt("newsType", 3);

                enterActivity(bundle, SHNewstListActivity.class);
                break;
            // Both 求职入职 and 找工作 open the full job list with status 3 and recType 用户; 福利特惠 below
            // uses status 4.
            case R.id.i_ruzhi://求职入职
                bundle = new Bundle();
                bundle.putInt("recStatus", 3);
                bundle.putString("recType", "用户");
                enterActivity(bundle, SHALlJobListActivity.class);
                break;
            case R.id.i_look://找工作
                bundle = new Bundle();
                bundle.putInt("recStatus", 3);
                bundle.putString("recType", "用户");
                enterActivity(bundle, SHALlJobListActivity.class);
                break;
            case R.id.i_fuli://福利特惠
                bundle = new Bundle();
                bundle.putInt("recStatus", 4);
                bundle.putString("recType", "用户");
                enterActivity(bundle, SHALlJobListActivity.class);
                break;
            case R.id.i_zczx://政策资讯
                bundle = new Bundle();
                bundle.putString("type", "政策资讯");
                bundle.putInt("newsType", 0);
                enterActivity(bundle, SHNewstListActivity.class);
                break;
            case R.id.m_search://搜索
                enterActivity(null, SHJobSearchActivity.class);
                break;
            case R.id.m_ewm://扫一扫
                // Camera permission is requested first; scanning itself starts only in the success
                // handler for code 50001.
                __applyToPic();
                break;
            case R.id.location://选择地址：选中的地区存为区域码和名称，按新地区重新加载
                // WZPResultBack starts the region picker and hands its result to this callback; a
                // cancelled or empty result leaves the region unchanged.
                new WZPResultBack(this).startForResult(SHSelectCodeActivity.class, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            // Code and name are stored before the three reloads because each
                            // reload reads the region code back from preferences.
                            mSp.setCode(mActivity, data.getStringExtra("code"));
                            mSp.setCodeName(mActivity, data.getStringExtra("codeName"));
                            location.setText(data.getStringExtra("codeName"));
                            getNewData(NewType);
                            getBannerData();
                            getDataByRefresh();
                        }
                    }
                });
                break;


        }
    }

    /**
     * banner image 加载
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each item is passed in as path, so it must be a BannerListData or this cast throws
            // ClassCastException.
            BannerListData bannerListData = (BannerListData) path;
            // Items with a null or empty image path leave the ImageView as it was.
            if (bannerListData.getFullAttaPath() != null && !bannerListData.getFullAttaPath().equals("")) {
                //取出图片
                String url = mNetworkService.pathImgUrl(bannerListData.getFullAttaPath());
                // Loads with 3dp corners and the banner mipmap as both placeholder and error
                // image.
                WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(imageView, url)
                        //圆角弧度
                        .imageRadiusDp(3)
                        //加载失败时的图片
                        .error(R.mipmap.banner)
                        //加载前的占位图片
                        .placeholder(R.mipmap.banner)
                        .build();
                mImageUtil.showImage(options);
            }

        }
    }

    /**
     * 给服务端发送访客访问
     */
    public void saveBrowseAndVisitNum() {
        // Reports one visit for the current region code; the outcome is only written to the log,
        // never shown to the user.
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaId", mSp.getCode(mActivity));
        map.put("type", "visit");
        map.put("deviceType", "android");
        mNetworkService.saveBrowseAndVisitNum("saveBrowseAndVisitNum", map, SHJobDeatilResponse.class, false, new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
            @Override
            public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse shResponse) {
                // "0000" is the success result code checked by every request in this fragment.
                if (shResponse.getResult().equals("0000")) {
                    Log.i("给服务端发送访客", "发送成功！！！！！！");
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        Log.i("给服务端发送访客", "发送失败！！！！！！");
                    }
                }
            }

            @Override
            public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    //请求失败
                    Log.i("给服务端发送错误日志", "发送失败！！！！！！");
                }
            }
        });
    }

    /**
     * 新闻
     */
    public void getNewData(int type) {
        // The code is read at call time, so after a region change this request uses the newly
        // stored code.
        String code = mSp.getCode(mActivity);
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("regionCode", code);
        mNetworkService.joinfodelivery("selectJoinfodelivery", map, SHNewsResponse.class, false, new SHNetworkService.NetworkServiceListener<SHNewsResponse>() {
            @Override
            public void success(Response<SHNewsResponse> response, SHNewsResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    SHNewsResponse.NewsList bannerList = shResponse.getData();
                    if (bannerList != null) {
                        // The fetched list replaces newsListData.
                        newsListData = bannerList.getList();
                        // Two or more items fill both headlines with the first two titles; exactly
                        // one sets only the first line and leaves the second as it was; none
                        // clears both.
                        if (newsListData.size() >= 2) {
                            mFrist.setText(newsListData.get(0).getTitle());
                            mSeord.setText(newsListData.get(1).getTitle());
                        } else if (newsListData.size() == 1) {
                            mFrist.setText(newsListData.get(0).getTitle());
                        } else {
                            mFrist.setText("");
                            mSeord.setText("");
                        }
                    }
                } else {
                    // A non-success result shows the server message in a snackbar anchored to the
                    // banner, and only when the message is non-empty.
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(idBanner, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHNewsResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    //请求失败
                    WZPSnackbarUtils.showSnackbar(idBanner, msg);
                }
            }
        });
    }

    /**
     * banner 地址
     */
    public void getBannerData() {
        // Region code is read at call time, as in getNewData.
        String code = mSp.getCode(mActivity);
        HashMap<String, Object> map = new HashMap<>();
        // 轮播图展示位置：4 首页
        map.put("parm", 4);
        map.put("compartment", code);
        mNetworkService.jobanner("downLoadBanner", map, SHBannerResponse.class, false, new SHNetworkService.NetworkServiceListener<SHBannerResponse>() {
            @Override
            public void success(Response<SHBannerResponse> response, SHBannerResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    SHBannerResponse.BannerList bannerList = shResponse.getData();
                    if (bannerList != null) {
                        List<BannerListData> bannerListData = bannerList.getList();
                        // An empty list hides the carousel with INVISIBLE, which keeps its space
                        // in the layout, while a non-empty one shows it and binds the items.
                        if (bannerListData.size() > 0) {
                            idBanner.setVisibility(View.VISIBLE);
                            setBanner(bannerListData);

                        } else {
                            idBanner.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(idBanner, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHBannerResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    //请求失败
                    WZPSnackbarUtils.showSnackbar(idBanner, msg);
                }
            }
        });
    }

    /**
     * banner
     *
     * @param bannerListData
     */
    public void setBanner(List<BannerListData> bannerListData) {
        //设置数据适配器
        BannerAdapter<BannerListData> adapter = new BannerAdapter<BannerListData>(bannerListData) {

            //绑定图片
            @Override
            public void bindImage(ImageView imageView, BannerListData bannerListData) {
                // Items with no image path are left unbound.
                if (bannerListData.getFullAttaPath() != null && !bannerListData.getFullAttaPath().equals("")) {
                    //取出图片
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    String url = mNetworkService.pathImgUrl(bannerListData.getFullAttaPath());

                    // Same loading as GlideImageLoader but with 5dp corners.
                    WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(imageView, url)
                            //圆角弧度
                            .imageRadiusDp(5)
                            //加载失败时的图片
                            .error(R.mipmap.banner)
                            //加载前的占位图片
                            .placeholder(R.mipmap.banner)
                            .build();
                    mImageUtil.showImage(options);
                }
            }

            //绑定标题
            @Override
            protected void bindTips(TextView tv, BannerListData bannerListData) {

            }
        };
        // A new adapter is built on each call and replaces the previous one on the banner.
        idBanner.setBannerAdapter(adapter);
        idBanner.notifyDataHasChanged();
    }

    /**
     * 刷新
     */
    private void getDataByRefresh() {
        // A new helper is created and wired on every call, replacing the previous one held in
        // mRefreshHelper.
        mRefreshHelper = SHRefreshFactory.createToScrollviewHelper(SHRefreshFactory.RefreshEnum.re_job_list, mActivity);
        // Captures the status at request time; for example, a request made for 全部 (3) that answers
        // after switching to 热门 sees recStatus 2 and is ignored.
        final int status = recStatus;
        mRefreshHelper.setViews(mSwipeToLoadLayout, scrollView, mRefreshHeader, mLoadView,
                new WZPRefreshResponseListener<List<JobAllListItemList>>() {
                    @Override
                    public void sucess(List<JobAllListItemList> t, boolean isLastData, boolean isFirst, Date date) {
                        // Results of a request made for another tab are dropped.
                        if (status == recStatus) {
                            SHHomeFragment.this.sucess(t, isLastData, isFirst, date);
                        }
                    }

                    @Override
                    public void sucessEmpty(int type) {
                        if (status == recStatus) {
                            SHHomeFragment.this.sucessEmpty(type);
                        }
                    }

                    @Override
                    public void failed(int code, String msg, int type) {
                        // Failures are not filtered by tab and are always shown.
                        SHHomeFragment.this.failed(code, msg, type);
                    }
                });
        // Key and parameter carry the status, for example "re_job_list_2" and "2" for 热门; the cast
        // requires the factory to return a SHJobListReportHelper for re_job_list, or it throws
        // ClassCastException.
        mRefreshHeader.setRefreshKey("re_job_list_" + recStatus);
        ((SHJobListReportHelper) mRefreshHelper).setParam("" + recStatus);
        // Automatic refresh and load-more are enabled only after the views, key and parameter are
        // set.
        mRefreshHelper.setAutoRefresh();
        mRefreshHelper.setAutoLoadMore();
    }

    @Override
    public void sucess(List<JobAllListItemList> t, boolean isLastData, boolean isFirst, Date date) {
        // Keeps the latest list, which sucessEmpty clears on an empty first page.
        jobAllListItemLists = t;
        // Results go to the page at recStatusOnclick; the status check in getDataByRefresh keeps
        // them matched to the current tab.
        SHJobListFragment1 hcf = (SHJobListFragment1) mFragmentList.get(recStatusOnclick);
        hcf.setData(t);
        // The pager height is recalculated after new data, since it wraps the current page's
        // content.
        mContainer.resetHeight(recStatusOnclick);
        // On the last page the fragment shows "没有更多"; otherwise that footer is hidden.
        if (isLastData) {
            hcf.setInVisible(true);
            hcf.setMsg("没有更多");
        } else {
            hcf.setInVisible(false);
        }
    }

    @Override
    public void sucessEmpty(int type) {
        SHJobListFragment1 hcf = (SHJobListFragment1) mFragmentList.get(recStatusOnclick);
        // Height is reset for every empty result; any type other than 2 or 4 changes nothing else.
        mContainer.resetHeight(recStatusOnclick);
        // Type 4 (empty first page) empties the stored list and passes null to the fragment. Type 2
        // (empty later page) only marks "没有更多". The stored list is null only if sucess was given null.
        if (type == 4) {
            if (jobAllListItemLists != null) {
                jobAllListItemLists.clear();
                hcf.setData(null);
            }
        } else if (type == 2) {
            hcf.setInVisible(true);
            hcf.setMsg("没有更多");
        }
    }

    /**
     * Shows the failure message in a snackbar anchored to the banner.
     */
    @Override
    public void failed(int code, String msg, int type) {
        //请求失败
        WZPSnackbarUtils.showSnackbar(idBanner, msg);

    }

    /**
     * 扫一扫
     */
    private void __applyToPic() {
        // Request code 50001 links this request to the three annotated handlers below, so changing
        // it means changing all four places.
        WZPPermissionHelper.with(this)
                .requestCode(50001)
                .requestPermission(Manifest.permission.CAMERA)
                .request();
    }

    /**
     * 扫描二维码
     */
    @WZPPermissionSuccess(requestCode = 50001)
    private void toScanQRCode() {
        WZPResultBack resultBack = new WZPResultBack(this);
        resultBack.startForResult(SHZXingCaptureActivity.class, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The capture screen returns the decoded text in the "SCAN_RESULT" extra.
                    String result = data.getStringExtra("SCAN_RESULT");
                    __parseResult(result);
                }
            }
        });
    }

    @WZPPermissionCancled(requestCode = 50001)
    private void toScanQRCodeCancled() {
        // Runs when the permission request is cancelled, and only shows a snackbar.
        WZPSnackbarUtils.showSnackbar(idBanner, "打开相机");
    }

    @WZPPermissionDenied(requestCode = 50001)
    private void toScanQRCodeDenied(WZPDeniedBean bean) {
        // A null bean is ignored; otherwise a dialog is built with this app's package name.
        if (bean == null) {
            return;
        }
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(mActivity);
        pu.showDialog("打开相机", mActivity.getPackageName());
    }

    private void __parseResult(String result) {
        // Null or empty text stops here, so any remaining text goes on to the scan-login request.
        if (result == null || result.equals("")) return;
        if (result != null && !result.equals("")) {
            __scanLogin(result);
        } else {
            enterActivity(null, SHScanErrorActivity.class);
        }
    }

    /**
     * 扫码登录
     *
     * @param uuid
     */
    private void __scanLogin(String uuid) {

        // Network parameters are set with this activity and class name before the request is sent.
        mNetworkService.setParams(mActivity, getClass().getName());
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);

        // The scanned text is sent as uuid and reused below as the UUID extra.
        mNetworkService.getSmsCodeUUID("/scanLogin", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // Only result "0000" opens SHScanActivity; any other result or a failed request
                // opens SHScanErrorActivity.
                if (shResponse.getResult().equals("0000")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("UUID", uuid);
                    enterActivity(bundle, SHScanActivity.class);
                } else {
                    enterActivity(null, SHScanErrorActivity.class);
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                enterActivity(null, SHScanErrorActivity.class);
            }
        });
    }

}
