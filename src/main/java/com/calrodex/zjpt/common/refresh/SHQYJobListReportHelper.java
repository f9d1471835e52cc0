/*
 * Loads paged job postings published by one enterprise, identified by the value given to setParam,
 * into a scroll-view refresh listener. refreshData sends the base class's page size and current
 * page along with that enterprise id. The reply then replaces the held list on page 1, extends it
 * on later pages, or reports empty or failure. The accumulated list is passed to the listener as
 * the same object, so it keeps changing with each later call.
 */
package com.calrodex.zjpt.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelperToScrollview;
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

public class SHQYJobListReportHelper extends WZPARefreshHelperToScrollview {

    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();
    private Activity mActivity;
    /**
     * Last page-1 list. Whether it was non-empty decides if the next page-1 reply is treated as a
     * first load or as a reload.
     */
    private List<JobAllListItemList> mData;
    /**
     * Records delivered so far. It is cleared on page 1, appended on later pages, and shared with
     * the listener.
     */
    private List<JobAllListItemList> mTotalData = new ArrayList<>();
    private String mTitle;
    /**
     * Set only on the first non-empty page-1 load and reused by reloads.
     */
    private Date mRefreshDate;
    private String msgTypeId;
    private int type = 0;



    public SHQYJobListReportHelper(Activity activity) {
        mActivity = activity;
        // Registers the activity with the shared service under this helper's own tag before any
        // request.
        mService.setParams(mActivity, "re_job_list_qy");
    }

    /**
     * The value is sent as publishEnterprise. Set it before refreshing, because only requests made
     * after the call use it.
     */
    public void setParam(String msgTypeId) {
        this.msgTypeId = msgTypeId;

    }


    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", mNumPerPage);
        map.put("currentPage", mCurrentPage);
        // A null id becomes an empty string, so the publishEnterprise key is always present in the
        // request.
        map.put("publishEnterprise", msgTypeId == null ? "" : msgTypeId);


        mService.jopositionQY("selectListByEnterpriseWithUser", map, AllJobListResponse.class, false, new SHNetworkService.NetworkServiceListener<AllJobListResponse>() {
            @Override
            public void success(Response<AllJobListResponse> response, AllJobListResponse result) {
                // Any code other than "0000" ends in failed with 20005 and the server's message.
                if (result.getResult().equals("0000")) {
                    if (result.getData() != null) {
                        AllJobListResponse.Data wd = result.getData();
                        if (wd == null) {
                            if (listener != null) {
                                listener.sucessEmpty(4);
                            }
                        } else {
                            JobitemData ucp = wd.getPage();
                            if (ucp == null) {
                                if (listener != null) {
                                    listener.sucessEmpty(4);
                                }
                                return;
                            }

                            int currentPage = ucp.getCurrent();
                            int pageSize = ucp.getPages();
                            // Last page only when the server's current page equals its page count.
                            // For example, page 2 of 5 is false.
                            boolean isLastPages = (currentPage == pageSize);
                            List<JobAllListItemList> refreshNewsList = ucp.getRecords();
                            // mCurrentPage comes from the base class. Page 1 replaces everything,
                            // and later pages are appended.
                            if (mCurrentPage == 1) {
//刷新
                                if (mData != null && mData.size() > 0) {
                                    // Reload after earlier data. The clear happens before the
                                    // emptiness check, so an empty reply also empties the shared
                                    // list.
                                    mData = refreshNewsList;

                                    mTotalData.clear();
                                    if (mData != null && mData.size() > 0) {
                                        mTotalData.addAll(mData);
                                        if (listener != null) {
                                            __deliverData(listener, false, mRefreshDate, isLastPages);
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.sucessEmpty(4);
                                        }
                                    }

                                } else {
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        // First non-empty load: a new timestamp and first=true go
                                        // to the listener.
                                        mRefreshDate = new Date();
                                        mData = refreshNewsList;

                                        mTotalData.clear();
                                        mTotalData.addAll(mData);
                                        if (listener != null) {
                                            __deliverData(listener, true, mRefreshDate, isLastPages);
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.sucessEmpty(4);
                                        }
                                    }
                                }
                            } else {
//上拉加载
                                if (listener != null) {
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        // Appends the page and delivers the whole accumulated list
                                        // with no timestamp.
                                        mTotalData.addAll(refreshNewsList);
                                        __deliverData(listener, false, null, isLastPages);

                                    } else {
                                        // Code 2 marks an empty later page. The held list is left
                                        // as it was.
                                        listener.sucessEmpty(2);
                                    }
                                }

                            }
                        }
                    } else if (listener != null) {
                        listener.sucessEmpty(4);
                    }

                } else {
                    if (listener != null) {
                        String msg = result.getMsg();

                        listener.failed(20005, msg, 1);
                    }


                }

            }

            @Override
            public void falied(Response<AllJobListResponse> response, SHOperationCode result) {
                // Network or service failure: the operation code's value and reason pass straight
                // to the listener.
                String msg = result.getReason();
                if (listener != null) {
                    listener.failed(result.getValue(), msg, 1);
                }
            }
        });


    }

    /**
     * Unchecked cast of the shared list to W. The listener's type must accept
     * List<JobAllListItemList>.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean first, Date lastRefreshTime, boolean isLastPages) {

        listener.sucess((W) mTotalData, isLastPages, first, lastRefreshTime);
    }
}
