/*
 * Callback contract for permission outcomes; denial also passes its request code and a list of
 * strings.
 */
package com.hyphenate.easeui.permissions.inter;

import java.util.List;

/**
 * 权限回调接口
 */
public interface WZPPermissionInterface {
    void PermissionGranted();
    void PermissionDenied(int requestCode, List<String> list);
    void PermissionCanceled(int requestCode);
}
