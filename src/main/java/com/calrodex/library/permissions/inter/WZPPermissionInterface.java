/*
 * Callbacks for how a permission request ends: granted, denied with a code and the rejected
 * permissions, or cancelled.
 */
package com.calrodex.library.permissions.inter;

import java.util.List;

public interface WZPPermissionInterface {

    /**
     * 权限申请成功
     */
    void PermissionGranted();

    /**
     * 权限申请失败
     *
     * @param permissions 被拒绝的权限
     */
    void PermissionDenied(int code, List<String> permissions);

    /**
     * 申请权限后点击取消
     */
    void PermissionCanceled(int code);

}
