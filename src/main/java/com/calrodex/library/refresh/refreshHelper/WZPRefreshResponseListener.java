/*
 * Result callback for refreshData: data with page flags and time, a failure, or an empty result.
 */
package com.calrodex.library.refresh.refreshHelper;

import java.util.Date;

public interface WZPRefreshResponseListener<R> {
    void sucess(R t, boolean isLast, boolean isFirst, Date recordTime);

    void failed(int code, String error, int type);

    void sucessEmpty(int type);
}
