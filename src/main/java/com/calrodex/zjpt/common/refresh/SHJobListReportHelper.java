/*
 * Loads a paged list of job positions for the current compartment into a scroll-view refresh
 * helper inherited from WZPARefreshHelperToScrollview. Each refreshData call stores the
 * compartment code read from ZSLConnectSP, adds the inherited paging values and the filter from
 * setParam, and asks the service for selectPositionDifferent. The reply becomes one listener
 * outcome: a list through sucess, an empty-state code through sucessEmpty, or an error through
 * failed. Page one replaces the accumulated records and later pages append to them.
 */
package com.calrodex.zjpt.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelperToScrollview;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.AllJobListResponse;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.calrodex.zjpt.networkService.module.JobitemData;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SHJobListReportHelper  extends WZPARefreshHelperToScrollview {

    // service
    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp=ZSLConnectSP.getInstance();
    // data
    private List<JobAllListItemList> mData;
    /**
     * Records accumulated across pages. Page one clears and refills it, later pages append to it,
     * and the listener receives this same list object.
     */
    private List<JobAllListItemList> mTotalData = new ArrayList<JobAllListItemList>();
    private String msgTypeId;


    /**
     * Time of the first non-empty page-one load. It stays unchanged when page one is reloaded over
     * existing data.
     */
    private Date mRefreshDate;
    private int type = 0;
    private Activity mActivity;
    private String mTitle;
    /**
     * Starts empty and is overwritten at the start of every refreshData call.
     */
    private String compartment="";




    /**
     * Configures the service with the activity and the string "re_job_list" before any request is
     * made.
     */
    public SHJobListReportHelper(Activity activity) {
        mActivity = activity;
        mService.setParams(activity, "re_job_list");
    }

    /**
     * 设置数据请求参数
     */
    public void setParam(String msgTypeId) {
        // The stored value is sent as parm on each later request. If it is never set, an empty
        // string is sent.
        this.msgTypeId = msgTypeId;
    }

    /**
     * 下拉刷新  上拉加载接口
     *
     * @param listener 结果回调
     */
    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {

         // Reading the code again on every call means a changed compartment is used from the next
         // refresh on.
         compartment = msp.getCode(mActivity);


        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", mNumPerPage);
        params.put("currentPage", mCurrentPage);
        params.put("compartment", compartment);
        params.put("parm", msgTypeId == null ? "" : msgTypeId);


        mService.joposition("selectPositionDifferent", params, AllJobListResponse.class, false, new SHNetworkService.NetworkServiceListener<AllJobListResponse>() {

            @Override
            public void success(Response<AllJobListResponse> response, AllJobListResponse allJobListResponse) {

                // A result of "0000" counts as success. Any other result becomes failed with the
                // fixed code 20005 and the reply's message.
                if (allJobListResponse.getResult().equals("0000")){
                    if (allJobListResponse.getData() != null) {
                        AllJobListResponse.Data data = allJobListResponse.getData();

                        if (data == null) {
                            if (listener != null) {
                                listener.sucessEmpty(4);
                            }
                        } else {
                            JobitemData page = data.getPage();
                            if (page==null){
                                if (listener != null) {
                                    listener.sucessEmpty(4);
                                }
                                return;
                            }
                            int current = page.getCurrent();
                            int pages = page.getPages();
                            boolean isLastPage = false;
                            // It is the last page when current equals pages. For example, current
                            // 2 of pages 2 gives true, and current 2 of 5 gives false.
                            if (current==pages){
                                isLastPage = true;
                            }

                            List<JobAllListItemList> refreshNewsList = page.getRecords();





                            // Page one replaces everything. The inner split tells a reload over
                            // shown data from a first load.
                            if (mCurrentPage == 1) {

                                // Reload: the new records replace mData. An empty reply clears the
                                // accumulated list and reports code 4.
                                if (mData != null && mData.size() > 0) {
                                    mData = refreshNewsList;
                                    mTotalData.clear();
                                    if (mData != null && mData.size() > 0) {
                                        mTotalData.addAll(mData);
                                        if (listener != null) {
                                            // isFirst is false and the first load's refresh date
                                            // is passed again.
                                            __deliverData(listener, false, mRefreshDate, isLastPage);
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.sucessEmpty(4);
                                        }
                                    }
                                } else {
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        // First non-empty load: records the time and reports
                                        // isFirst as true. An empty first load reports code 4.
                                        mRefreshDate = new Date();
                                        mData = refreshNewsList;
                                        mTotalData.clear();
                                        mTotalData.addAll(mData);
                                        if (listener != null) {
                                            __deliverData(listener, true, mRefreshDate, isLastPage);
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.sucessEmpty(4);
                                        }
                                    }
                                }

                            } else {
                                if (listener != null) {
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        // Later pages append and pass a null date. An empty later
                                        // page reports code 2 and leaves the accumulated list as
                                        // it was.
                                        mTotalData.addAll(refreshNewsList);
                                        __deliverData(listener, false, null, isLastPage);
                                    } else {
                                        listener.sucessEmpty(2);
                                    }
                                }
                            }

                        }
                    } else if (listener != null) {
                        // A missing data section is treated as empty with code 4.
                        listener.sucessEmpty(4);
                    }
                }else {
                    if (listener!=null){
                        String msg = allJobListResponse.getMsg();
                        listener.failed(20005, msg, 1);
                    }
                }

            }

            @Override
            public void falied(Response<AllJobListResponse> response, SHOperationCode operationCode) {

                // The service's failure callback passes the operation code's value and reason
                // through unchanged.
                String msg = operationCode.getReason();
                if (listener != null) {
                    listener.failed(operationCode.getValue(), msg, 1);
                }
            }
        });

    }


    /**
     * Passes mTotalData itself, cast unchecked to W, so records appended on later pages land in
     * the list object the listener already holds.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date freshDate, boolean isLastPage) {
        List<JobAllListItemList> addressItems = mTotalData;
        listener.sucess((W) addressItems, isLastPage, isFirst, freshDate);
    }

}
