/*
 * Loads a paged list of job postings for a search screen and feeds it to a refresh listener.
 * Callers set filters through the setters. The refresh base class then calls refreshData, which
 * puts the page counters and every filter that is set into a request map and sends it. The reply
 * either replaces the list (page 1), appends a page, signals empty or reports failure. mTotalData
 * collects every delivered record and is handed to the listener as the same object, so later
 * refreshes and page loads change what the listener holds. Filters stay in force across calls
 * until a setter replaces them.
 */
package com.calrodex.zjpt.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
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

public class SHJobSearchHelper extends WZPARefreshHelper {

    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();
    private Activity mActivity;
    /**
     * Last page-1 record list received. Whether it was non-empty decides if the next page-1 result
     * counts as a first load (first=true, new timestamp) or as a reload.
     */
    private List<JobAllListItemList> mData;
    /**
     * All records delivered so far. It is cleared on each page-1 result and grown on each later
     * page, and the listener receives this same instance.
     */
    private List<JobAllListItemList> mTotalData = new ArrayList<>();
    /**
     * Time of the first non-empty page-1 load. Reloads pass this same time on, and later pages
     * pass null instead.
     */
    private Date mRefreshDate;
    private String msgTypeId;
    private int type = 0;
    //参数

    private String compartment = "";
    /**
     * Sent as industryCategoryList only when non-empty. refreshData calls size() on this list, so
     * it must not be null.
     */
    private List hangyeID = new ArrayList<>();
    /**
     * Sent as categoryList only when non-empty. As with the other lists, it must not be null.
     */
    private List ZhiweiID = new ArrayList<>();
    /**
     * Sent under the key regoinCodeLifeList only when non-empty. It must not be null.
     */
    private List addressID = new ArrayList<>();
    /**
     * -1 means no bound. Any value above -1 is sent, so 0 counts as a real minimum.
     */
    private long minSalary = -1;
    private long maxSalary = -1;
    private List<String> workingLifeList = new ArrayList<>();
    private List<String> degreeList = new ArrayList<>();
    private String unitNature = "";
    private String nature = "";
    private String name;


    public SHJobSearchHelper(Activity activity) {
        mActivity = activity;
        // Registers this helper's activity and the tag "re_job_serch" with the shared service
        // before any request is made.
        mService.setParams(mActivity, "re_job_serch");
    }

    public void setTittle(String tittle) {

        name = tittle;
    }

    public void setHangYeID(List hangyeId) {
        this.hangyeID = hangyeId;
    }

    public void setZhiweiID(List zhiweiID) {
        this.ZhiweiID = zhiweiID;
    }

    public void setAddressID(List addressID) {
        this.addressID = addressID;
    }

    /**
     * Pass -1 for either bound to leave it out. For example, setMoney(3000, -1) sends minSalary
     * 3000 and no maxSalary.
     */
    public void setMoney(long minSalary, long maxSalary) {
        this.minSalary = minSalary;
        this.maxSalary = maxSalary;
    }

    /**
     * Empty lists or empty or null strings drop that filter from the next request. The lists
     * themselves must not be null.
     */
    public void setMore(List<String> workingLifeList, List<String> degreeList, String unitNature, String nature) {
        this.workingLifeList = workingLifeList;
        this.degreeList = degreeList;
        this.unitNature = unitNature;
        this.nature = nature;

    }

    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        // The region is re-read from the preferences store on every call, so a changed region
        // takes effect on the next refresh or page load.
        compartment = msp.getCode(mActivity);
        final HashMap<String, Object> map = new HashMap<>();
        // Page size and current page come from the base class. An mCurrentPage of 1 is handled
        // below as a full reload.
        map.put("pageSize", mNumPerPage);
        map.put("currentPage", mCurrentPage);
        map.put("regionCode", compartment);
        map.put("orderBy", 0);
        if (name != null && !name.equals("")) {
            map.put("name", name);
        }
        if (hangyeID.size()>0) {
            map.put("industryCategoryList", hangyeID);
        }
        if (ZhiweiID.size()>0) {
            map.put("categoryList", ZhiweiID);
        }

        if (minSalary > -1) {
            map.put("minSalary", minSalary);
        }
        if (maxSalary > -1) {
            map.put("maxSalary", maxSalary);
        }
        if (workingLifeList.size()>0) {
            map.put("workingLifeList", workingLifeList);
        }
        if (degreeList.size() > 0) {
            map.put("degreeList", degreeList);
        }
        if (unitNature != null && !unitNature.equals("")) {
            map.put("unitNature", unitNature);
        }
        if (nature != null && !nature.equals("")) {
            map.put("nature", nature);
        }
        if (addressID.size() > 0) {
            map.put("regoinCodeLifeList", addressID);
        }


        mService.joposition("selectJobPositionByParmsNotoken", map, AllJobListResponse.class, false, new SHNetworkService.NetworkServiceListener<AllJobListResponse>() {
            @Override
            public void success(Response<AllJobListResponse> response, AllJobListResponse result) {
                // Only the result code "0000" counts as success. Any other code goes to failed
                // with 20005 and the server's message.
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
                            // isLastPages compares the server's current page with its page count.
                            // For example, current 3 of 3 gives true, while current 2 of 3 gives
                            // false, so loading more stays possible.
                            boolean isLastPages = (currentPage == pageSize);
                            List<JobAllListItemList> refreshNewsList = ucp.getRecords();
                            // Page 1 means a first load or a pull-to-refresh. Any later page is
                            // appended to what is already held.
                            if (mCurrentPage == 1) {
//刷新
                                if (mData != null && mData.size() > 0) {
                                    // Earlier non-empty data exists, so this is a reload.
                                    // mTotalData is cleared before the emptiness check, so an
                                    // empty reply also drops the old records.
                                    mData = refreshNewsList;

                                    mTotalData.clear();
                                    if (mData != null && mData.size() > 0) {
                                        mTotalData.addAll(mData);
                                        if (listener != null) {
                                            // A reload passes first=false and keeps the original
                                            // refresh time.
                                            __deliverData(listener, false, mRefreshDate, isLastPages);
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.sucessEmpty(4);
                                        }
                                    }

                                } else {
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        // No earlier records exist, so this is the first
                                        // successful load: stamp the time now and pass first=true.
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
                                        // The listener always gets the whole accumulated list, not
                                        // just the new page.
                                        mTotalData.addAll(refreshNewsList);
                                        __deliverData(listener, false, null, isLastPages);

                                    } else {
                                        // An empty later page reports code 2 and leaves mTotalData
                                        // unchanged. Empty page-1 results report code 4 instead.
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

                        // 20005 is a fixed code for server-side business errors. Transport
                        // failures in falied pass the operation code's own value.
                        listener.failed(20005, msg, 1);
                    }


                }

            }

            @Override
            public void falied(Response<AllJobListResponse> response, SHOperationCode result) {
                String msg = result.getReason();
                if (listener != null) {
                    listener.failed(result.getValue(), msg, 1);
                }
            }
        });


    }

    /**
     * Casts the shared mTotalData to W unchecked. The listener's W must accept a
     * List<JobAllListItemList>, or using the result throws a ClassCastException.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean first, Date lastRefreshTime, boolean isLastPages) {

        listener.sucess((W) mTotalData, isLastPages, first, lastRefreshTime);
    }
}
