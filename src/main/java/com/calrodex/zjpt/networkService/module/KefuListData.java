/*
 * Holds hxName and hxNicename read-only; each getter maps a missing value to "", never null.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 在线客服：环信账号 hxName 与昵称 hxNicename。
 */
public class KefuListData {
    private String hxName;
    private String hxNicename;

    public String getHxName() {
        return hxName == null ? "" : hxName;
    }

    public String getHxNicename() {
        return hxNicename == null ? "" : hxNicename;
    }
}
