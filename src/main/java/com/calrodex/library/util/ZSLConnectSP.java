/*
 * Stores and reads a refresh time per id in a SharedPreferences file through ZSLSharedference,
 * turning Date values into strings and back with ZSLTools. getInstance lazily creates one shared
 * instance, but the public constructor still allows separate ones.
 */
package com.calrodex.library.util;

import android.content.Context;

import java.util.Date;

public class ZSLConnectSP {
    private ZSLSharedference mSp;
    private static ZSLConnectSP mConnectSP = null;

    private static final String USERINFO = "dream_userInfo";

    private static final String REFRESHTIME = "dream_refreshTime";

    public ZSLConnectSP() {
        mSp = new ZSLSharedference();
    }

    public static ZSLConnectSP getInstance() {
        if (mConnectSP == null) {
            mConnectSP = new ZSLConnectSP();
        }
        return mConnectSP;
    }

    /**
     * 获取刷新时间
     */
    public Date getRefreshTime(Context mContext, String curId) {
        // When nothing is stored for curId, the current time is the fallback, so a first read
        // returns now.
        String dfDate = ZSLTools.parseDateToStringSec(new Date());
        String strDate = mSp.getString(REFRESHTIME, curId, dfDate, mContext);
        return ZSLTools.parseStringToDate(strDate);
    }

    /**
     * 设置刷新时间
     * @param refreshTime 时间
     * @param mContext 上下文
     */
    public void setRefreshTime(Date refreshTime, Context mContext, String curId) {
        String strRefreshTime = ZSLTools.parseDateToStringSec(refreshTime);
        mSp.putString(REFRESHTIME, curId, strRefreshTime, mContext);
    }
}
