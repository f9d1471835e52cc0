/*
 * Loads a paged job list from one of three server endpoints and reports the results to a
 * WZPRefreshResponseListener. The endpoint is chosen by the string passed to setParam, so setParam
 * must be called before refreshData. refreshData sends the page size and current page to
 * SHNetworkService.platform. The success callback checks the result code and reads the page
 * record. It then replaces the accumulated rows on page 1 or appends to them on later pages, and
 * hands the whole list to the listener.
 */
package com.calrodex.zjpt.common.refresh.common;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.util.ZSLConnectSP;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.AllJobListResponse;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.calrodex.zjpt.networkService.module.JobitemData;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 足迹收藏列表
 */
public class SHZuJiOrShouCangListHelper extends WZPARefreshHelper
{

	private Activity mActivity;
	public SHNetworkService mService = SHNetworkService.getInstance();
	/**
	 * Set only when page 1 arrives while mData is still empty. Later page-1 deliveries reuse it,
	 * and load-more deliveries pass null instead.
	 */
	private Date mRefreshDate;
	/**
	 * Holds the last non-empty first page received. Whether it is empty decides which page-1
	 * branch runs.
	 */
	private List<JobAllListItemList> mData;
	private ZSLConnectSP msp = ZSLConnectSP.getInstance();
	/**
	 * Selects the endpoint: "收藏" and "浏览" each pick their own path, and any other value falls
	 * through to the reports list.
	 */
	private String msgType;
	/**
	 * Holds all rows shown so far. It is cleared on page 1, extended on later pages, and handed to
	 * the listener as the same object.
	 */
	private List<JobAllListItemList> mTotalData = new ArrayList<>();
	private String mTitle;
	private int type = 0;

	public SHZuJiOrShouCangListHelper(Activity activity)
	{
		mActivity = activity;
		// An enum constant's string form is its name, so the service receives "re_zuji_list".
		mService.setParams(activity, SHRefreshFactory.RefreshEnum.re_zuji_list + "");
	}
	
	public void setParam(String choose)
	{
		msgType = choose;
	}

	@Override
	public <W> void refreshData(final WZPRefreshResponseListener<W> listener)
	{
		String utl = "";
		if (msgType.equals("收藏")){
			utl = "jocollection/selectListByJoCollection";
		}else if (msgType.equals("浏览")){
			utl = "jotracks/selectListionByJoTracks";
		}else {
			utl = "joreports/findJoReportsList";
		}
		// mNumPerPage and mCurrentPage are not declared here; they come from WZPARefreshHelper.
		HashMap<String, Object> map = new HashMap<>();
		//每页的条数
		map.put("pageSize",mNumPerPage);
		//起始的位置
		map.put("currentPage",mCurrentPage);
		mService.platform(utl,map,AllJobListResponse.class,false,
				new SHNetworkService.NetworkServiceListener<AllJobListResponse>()
		{

			@Override
			public void success(Response<AllJobListResponse> response, AllJobListResponse newsResponses) {
				// Only result "0000" counts as success. Any other code is reported as failure
				// 20005, the value of SHAPPConstants.SERVER_ERROR, together with the server's
				// message.
				if (newsResponses.getResult().equals("0000")) {
					if (newsResponses.getData() != null) {
						AllJobListResponse.Data wd = newsResponses.getData();
						if (wd == null) {
							if (listener != null) {
								listener.sucessEmpty(4); // 空页面
							}
						} else {
							JobitemData ucp = wd.getPage();
							if (ucp == null) {
								if (listener != null) {
									listener.sucessEmpty(4);//空页面
								}
							} else {
								int currentPage = ucp.getCurrent();
								// getPages holds the total page count, not a page size. With
								// current 3 and pages 3 the page is marked last; with current 2 of
								// 3 it is not.
								int pageSize = ucp.getPages();

								boolean isLastPage = false;
								if (currentPage==pageSize){
									isLastPage = true;
								}
								List<JobAllListItemList> refreshNewsList = ucp.getRecords();

								// The local mCurrentPage decides between replacing and appending,
								// not the current value the server returns.
								if (mCurrentPage == 1) //下拉刷新
								{
									//下拉刷新有数据
									if(mData != null && mData.size() > 0)
									{

										// A refresh with rows already loaded swaps in the new list
										// and delivers with isFirst false and the earlier refresh
										// date. If the new list is empty, the empty page is shown
										// instead.
										mData = refreshNewsList;

										mTotalData.clear();

										if (mData != null && mData.size() > 0) {
											mTotalData.addAll(mData);
											if (listener != null) {
												__deliverData(listener, false,mRefreshDate,isLastPage);
											}
										} else {
											if (listener != null) {
												listener.sucessEmpty(4);
											}
										}
									}
									//下拉刷新 没数据
									else
									{
										if (refreshNewsList != null && refreshNewsList.size() > 0) {
											// On the first successful load, the refresh time is
											// stamped and the list is delivered with isFirst true.
											mRefreshDate = new Date();

											mData = refreshNewsList;

											mTotalData.clear();
											mTotalData.addAll(mData);

											if (listener != null) {
												__deliverData(listener, true,mRefreshDate ,isLastPage);
											}
										} else {
											if (listener != null) {
												listener.sucessEmpty(4);
											}
										}
									}
								} else //加载更多
								{
									if (listener != null) {
										if (refreshNewsList != null && refreshNewsList.size() > 0) {
											// The new page is appended to the accumulated rows. An
											// empty later page reports sucessEmpty(2), unlike the
											// code 4 used for page 1.
											mTotalData.addAll(refreshNewsList);
											__deliverData(listener, false, null,isLastPage);
										} else {
											listener.sucessEmpty(2);
										}
									}
								}
							}
						}
					} else if (listener != null) {
						listener.sucessEmpty(4); // 空页面
					}
				}
				else
				{
					if (listener != null) {
						String msg = newsResponses.getMsg();
						listener.failed(20005, msg, 1);
					}
				}
			}

			@Override
			public void falied(Response<AllJobListResponse> error, SHOperationCode operationCode)
			{
				String msg = operationCode.getReason();
				if (listener != null)
				{
					// Network-level failures pass on the SHOperationCode value and reason
					// unchanged.
					listener.failed(operationCode.getValue(), msg, 1);
				}
			}
		});
	}
	/**
	 * The unchecked cast hands the listener the helper's own mTotalData list. Later clears and
	 * appends therefore change the same object the listener already holds.
	 */
	private <W>void __deliverData(WZPRefreshResponseListener<W> listener,boolean isFirst ,Date date,boolean isLastPages)
	{
		listener.sucess((W)mTotalData,isLastPages ,isFirst, date);
	}
}
