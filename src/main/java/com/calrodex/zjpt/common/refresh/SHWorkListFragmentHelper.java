/*
 * Loads paged job positions published by the logged-in enterprise into a refresh listener.
 * Optional filters cover status, salary, date range, position name and extra attributes.
 * refreshData takes the enterprise id from the stored login, adds only the filters that are set,
 * and sends the request. The reply becomes a replacement list on page 1, an appended list on later
 * pages, an empty signal or a failure. Empty page-1 replies report code 5 when the server says its
 * current page is 1, and code 4 otherwise.
 */
package com.calrodex.zjpt.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.LoginQYData;
import com.calrodex.zjpt.networkService.module.SelectJobList;
import com.calrodex.zjpt.networkService.module.SelectJobResponse;
import com.calrodex.zjpt.networkService.module.SelectPageData;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SHWorkListFragmentHelper extends WZPARefreshHelper {

    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP mSp = ZSLConnectSP.getInstance();
    private Activity mActivity;
    /**
     * Last page-1 list. Whether it was non-empty decides between the first-load path and the
     * reload path.
     */
    private List<SelectJobList> mData;
    /**
     * Accumulated records shared by reference with the listener. They are cleared on page 1 and
     * appended on later pages.
     */
    private List<SelectJobList> mTotalData = new ArrayList<>();
    private Date mRefreshDate;
    /**
     * "-1" means no status filter. Any other value is sent as status, and setParam must not be
     * given null because equals is called on it.
     */
    private String msgTypeId = "-1";
    /**
     * -1 leaves the salary bound out. Any value above -1, including 0, is sent.
     */
    private long minSalary = -1;
    private long maxSalary = -1;
    /**
     * Both times must be non-empty for either to be sent, so setting only one sends neither.
     */
    private String startTime="";
    private String endTime="";
    private String positionName = "";
    /**
     * Empty string means unset. refreshData calls equals on this field and the other setMore
     * fields, so they must not be null.
     */
    private String workingLife = "";
    private String degree = "";
    private String status = "";
    private String nature = "";

    public SHWorkListFragmentHelper(Activity activity) {
        mActivity = activity;
        // Registers the activity with the shared service under the tag "re_work_list" before any
        // request.
        mService.setParams(mActivity, "re_work_list");
    }

    public void setParam(String msgTypeId) {
        this.msgTypeId = msgTypeId;

    }

    public void setTittle(String positionName) {

        this.positionName = positionName;
    }

    public void setMoney(long minSalary,long maxSalary) {

        this.minSalary = minSalary;
        this.maxSalary = maxSalary;
    }
    public void setTime(String startTime,String endTime){
        this.startTime=startTime;
        this.endTime=endTime;
    }

    /**
     * Empty strings clear a filter. Null is not accepted for these four values because refreshData
     * calls equals on them.
     */
    public void setMore(String workingLife, String degree, String status, String nature) {
        this.workingLife = workingLife;
        this.degree = degree;
        this.status = status;
        this.nature = nature;

    }

    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", mNumPerPage);
        map.put("currentPage", mCurrentPage);
        // Without a stored enterprise login, publishEnterprise is left out. With one,
        // getMember_info() must return a member for the id lookup.
        LoginQYData loginQYData = mSp.getUserInfoQY(mActivity);
        if (loginQYData != null) {
            String publishEnterprise = loginQYData.getMember_info().getId();
            map.put("publishEnterprise", publishEnterprise);
        }
        // Status may also be set again below from setMore. HashMap.put overwrites, so when both
        // are set the setMore value is the one sent.
        if (!msgTypeId.equals("-1")) {
            map.put("status", msgTypeId);
        }
        if (minSalary>-1){
            map.put("minSalary", minSalary);
        }
        if (maxSalary>-1){
            map.put("maxSalary", maxSalary);
        }
        // Example: setTime("2020-01-01", "") sends no time range at all, because both values must
        // be non-empty.
        if (!startTime.equals("")&&!endTime.equals("")){
            map.put("startTime",startTime);
            map.put("endTime",endTime);
        }
        // positionName is the only setMore-style string here that is checked for null as well as
        // empty.
        if (positionName != null && !positionName.equals("")) {
            map.put("positionName", positionName);
        }
        if (!workingLife.equals("")) {
            map.put("workingLife", workingLife);
        }
        if (!degree.equals("")) {
            map.put("degree", degree);
        }
        if (!status.equals("")) {
            map.put("status", status);
        }
        if (!nature.equals("")) {
            map.put("nature", nature);
        }


        mService.saveAndPublish("selectJobPosition", map, SelectJobResponse.class, false, new SHNetworkService.NetworkServiceListener<SelectJobResponse>() {
            @Override
            public void success(Response<SelectJobResponse> response, SelectJobResponse result) {
                // Only "0000" is success. Other codes end in failed with 20005 and the server's
                // message.
                if (result.getResult().equals("0000")) {
                    if (result.getData() != null) {
                        SelectJobResponse.Data wd = result.getData();
                        if (wd == null) {
                            if (listener != null) {
                                listener.sucessEmpty(4);
                            }
                        } else {
                            SelectPageData ucp = wd.getPage();
                            if (ucp == null) {
                                if (listener != null) {
                                    listener.sucessEmpty(4);
                                }
                                return;
                            }

                            int currentPage = ucp.getCurrent();
                            int pageSize = ucp.getPages();
                            // True when the server's current page equals its page count. For
                            // example, current 4 of 4 stops further loading.
                            boolean isLastPages = (currentPage == pageSize);
                            List<SelectJobList> refreshNewsList = ucp.getRecords();
                            // mCurrentPage 1 from the base class means reload or first load. Other
                            // pages are appended.
                            if (mCurrentPage == 1) {
//刷新
                                if (mData != null && mData.size() > 0) {
                                    // Reload path: the shared list is cleared first, so even an
                                    // empty reply removes the old records before the empty check.
                                    mData = refreshNewsList;

                                    mTotalData.clear();
                                    if (mData != null) {
                                        mTotalData.addAll(mData);
                                    }
                                    if (listener != null) {
                                        if (mTotalData.isEmpty()) {
                                            // For example, an empty reload with server current
                                            // page 1 sends 5, and any other current page sends 4.
                                            listener.sucessEmpty(currentPage == 1 ? 5 : 4);
                                        } else {
                                            __deliverData(listener, false, mRefreshDate, isLastPages);
                                        }
                                    }

                                } else {
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        // First non-empty load: new timestamp and first=true.
                                        mRefreshDate = new Date();
                                        mData = refreshNewsList;

                                        mTotalData.clear();
                                        mTotalData.addAll(mData);
                                        if (listener != null) {
                                            __deliverData(listener, true, mRefreshDate, isLastPages);
                                        }
                                    } else {
                                        if (listener != null) {
                                            // This is the same 5/4 choice as in the reload path,
                                            // but for a first load that came back empty.
                                            if (currentPage == 1) {
                                                listener.sucessEmpty(5);
                                            } else {
                                                listener.sucessEmpty(4);
                                            }

                                        }
                                    }
                                }
                            } else {
//上拉加载
                                if (listener != null) {
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        // Adds the new page and delivers the full list with a null
                                        // timestamp and first=false.
                                        mTotalData.addAll(refreshNewsList);
                                        __deliverData(listener, false, null, isLastPages);

                                    } else {
                                        // An empty later page reports 2 and leaves the held list
                                        // unchanged.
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
            public void falied(Response<SelectJobResponse> response, SHOperationCode result) {
                // Transport or service failure: the operation code's value and reason are passed
                // to the listener.
                String msg = result.getReason();
                if (listener != null) {
                    listener.failed(result.getValue(), msg, 1);
                }
            }
        });


    }

    /**
     * Unchecked cast of the shared list to W. The listener must expect a List<SelectJobList> to
     * use the result.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean first, Date lastRefreshTime, boolean isLastPages) {

        listener.sucess((W) mTotalData, isLastPages, first, lastRefreshTime);
    }
}
