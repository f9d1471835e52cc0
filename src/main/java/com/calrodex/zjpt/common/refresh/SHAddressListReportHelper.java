/*
 * Loads a paged list of address records from the network service and feeds it to the
 * pull-to-refresh framework inherited from WZPARefreshHelper. Each refreshData call sends the page
 * size and page number kept by the base class. It then sorts the reply into one outcome on the
 * listener: a list through sucess, an empty-state code through sucessEmpty, or an error through
 * failed. Page one replaces the accumulated records and later pages append to them, and
 * __deliverData hands that one accumulated list to the listener.
 */
package com.calrodex.zjpt.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.util.ZSLConnectSP;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.AddressData;
import com.calrodex.zjpt.networkService.module.AddressItem;
import com.calrodex.zjpt.networkService.module.AddressResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SHAddressListReportHelper  extends WZPARefreshHelper {

    // service
    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp=ZSLConnectSP.getInstance();
    // data
    private List<AddressItem> mData;
    /**
     * Records accumulated across pages. Page one clears and refills it, later pages append to it,
     * and the list object itself is what the listener receives.
     */
    private List<AddressItem> mTotalData = new ArrayList<AddressItem>();
    private String msgTypeId;


    /**
     * Time of the last page-one load that found no earlier data. A reload of page one over
     * existing data reuses it unchanged.
     */
    private Date mRefreshDate;
    private int type = 0;
    private Activity mActivity;
    private String mTitle;




    /**
     * Configures the service with the activity and the string "re_address_list" before any request
     * is made.
     */
    public SHAddressListReportHelper(Activity activity) {
        mActivity = activity;
        mService.setParams(activity, "re_address_list");
    }

    /**
     * 设置数据请求参数
     */
    public void setParam(String msgTypeId) {
        this.msgTypeId = msgTypeId;
    }

    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {



        // The request carries only the paging values held by the base class, sent under the keys
        // size and page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", mNumPerPage);
        params.put("page", mCurrentPage);


        // Requests the getListByEnterpriseId action with the reply parsed into AddressResponse.
        // Every outcome is reported through the anonymous listener below.
        mService.joenterpriseaddress("getListByEnterpriseId", params, AddressResponse.class, false, new SHNetworkService.NetworkServiceListener<AddressResponse>() {

            @Override
            public void success(Response<AddressResponse> response, AddressResponse allJobListResponse) {

                // A result of "0000" counts as success. Any other result becomes failed with the
                // fixed code 20005.
                if (allJobListResponse.getResult().equals("0000")){
                    if (allJobListResponse.getData() != null) {
                        AddressResponse.Data data = allJobListResponse.getData();

                        if (data == null) {
                            if (listener != null) {
                                listener.sucessEmpty(4);
                            }
                        } else {
                            AddressData page = data.getPage();
                            if (page==null){
                                if (listener != null) {
                                    listener.sucessEmpty(4);
                                }
                                return;
                            }
                            int current = page.getCurrent();
                            int pages = page.getPages();
                            boolean isLastPage = false;
                            // It is the last page when the server's current page equals its page
                            // count. For example, current 3 of pages 3 gives true, and current 2
                            // of 3 gives false.
                            if (current==pages){
                                isLastPage = true;
                            }

                            List<AddressItem> refreshNewsList = page.getRecords();





                            // Page one replaces everything. The inner split decides whether this
                            // is a first load or a reload over data already shown.
                            if (mCurrentPage == 1) {

                                // Reload over existing data: the new records replace mData. An
                                // empty reply clears the accumulated list and reports code 4.
                                if (mData != null && mData.size() > 0) {
                                    mData = refreshNewsList;
                                    mTotalData.clear();
                                    if (mData != null && mData.size() > 0) {
                                        mTotalData.addAll(mData);
                                        if (listener != null) {
                                            // isFirst is false and the earlier mRefreshDate is
                                            // passed, so the stamp keeps the time of the first
                                            // load.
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
                                        // isFirst as true.
                                        mRefreshDate = new Date();
                                        mData = refreshNewsList;
                                        mTotalData.clear();
                                        mTotalData.addAll(mData);
                                        if (listener != null) {
                                            __deliverData(listener, true, mRefreshDate, isLastPage);
                                        }
                                    } else {
                                        if (listener != null) {
                                            // Code 5 is chosen when the server reports page one,
                                            // otherwise 4. For example, current 1 with no records
                                            // gives 5.
                                            if (current == 1) { // 第一页没有数据
                                                listener.sucessEmpty(5);
                                            } else {
                                                listener.sucessEmpty(4);
                                            }
                                        }
                                    }
                                }

                            } else {
                                if (listener != null) {
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        // Later pages append to the accumulated list and pass a
                                        // null date. An empty later page reports code 2 and leaves
                                        // the list as it was.
                                        mTotalData.addAll(refreshNewsList);
                                        __deliverData(listener, false, null, isLastPage);
                                    } else {
                                        listener.sucessEmpty(2);
                                    }
                                }
                            }

                        }
                    } else {
                        if (listener != null) {
                            listener.sucessEmpty(4);
                        }
                    }
                }else {
                    if (listener!=null){
                        String msg = allJobListResponse.getMsg();
                        // Uses the message carried in the reply itself, paired with the fixed code
                        // 20005.
                        listener.failed(20005, msg, 1);
                    }
                }

            }

            @Override
            public void falied(Response<AddressResponse> response, SHOperationCode operationCode) {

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
     * Hands over mTotalData itself, cast unchecked to the listener's type W. Later appends
     * therefore show up in the same list object the listener already holds.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date freshDate, boolean isLastPage) {
        List<AddressItem> addressItems = mTotalData;
        listener.sucess((W) addressItems, isLastPage, isFirst, freshDate);
    }

}
