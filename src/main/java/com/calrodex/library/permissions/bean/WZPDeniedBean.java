/*
 * Carries the denied permissions to a denied callback; the list is stored and returned as the same
 * reference, not copied.
 */
package com.calrodex.library.permissions.bean;

import java.util.List;

/**
 * 权限被拒绝（且不再询问）时传给@WZPPermissionDenied方法的参数
 */
public class WZPDeniedBean {

    /**
     * 被拒绝的权限
     */
    private List<String> mDenyList;

    public WZPDeniedBean(List<String> denyList) {
        this.mDenyList = denyList;
    }

    public List<String> getDenyList() {
        return mDenyList;
    }
}
