/*
 * Fluent helper for runtime permission requests: with wraps an Activity, a Fragment or another
 * object, requestCode and requestPermission store settings, and request resolves a Context and
 * hands everything to WZPPermissionRequestActivity. Its callback routes the granted, denied or
 * canceled outcome back through WZPPermissionUtils to the wrapped object with the stored code. The
 * two static requestPermission methods chain these calls in one step.
 */
package com.calrodex.library.permissions;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.calrodex.library.permissions.inter.WZPPermissionInterface;

import java.util.List;

/**
 * 请求Permissions帮助类
 */
public class WZPPermissionHelper {

    private WZPPermissionHelper(Object object) {
        this.mObject = object;
    }

    /**
     * 请求权限快捷方法-被calss注解的类内使用，或者被依附的Activity使用
     **/
    public static void requestPermission(Activity activity, int requestCode, String[]
            requiredPermissions) {
        with(activity).requestCode(requestCode).requestPermission(requiredPermissions).request();
    }

    /**
     * 请求权限快捷方法-被calss注解的Fragement使用
     **/
    public static void requestPermission(Fragment fragment, int requestCode, String[]
            requiredPermissions) {
        with(fragment).requestCode(requestCode).requestPermission(requiredPermissions).request();
    }

    public static WZPPermissionHelper with(Activity activity) {
        return new WZPPermissionHelper(activity);
    }

    public static WZPPermissionHelper with(Fragment fragment) {
        return new WZPPermissionHelper(fragment);
    }

    /**
     * The overloads differ only in static type; each stores the target as given, so any object is
     * accepted here and checked later in request.
     */
    public static WZPPermissionHelper with(Object object) {
        return new WZPPermissionHelper(object);
    }

    private String[] mRequestPermission;
    /**
     * This stays 0 if requestCode is never called, just as mRequestPermission stays null if
     * requestPermission is never called.
     */
    private int mRequestCode;
    private Object mObject;

    /**
     * 设置请求Code
     *
     * @param requestCode
     * @return
     */
    public WZPPermissionHelper requestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    /**
     * 请求权限
     *
     * @param requestpPermissions
     * @return
     */
    public WZPPermissionHelper requestPermission(String... requestpPermissions) {
        this.mRequestPermission = requestpPermissions;
        return this;
    }

    public void request() {
        Context context = null;
        // Activities are Contexts; both fragment kinds return their host Activity, which is null
        // while the fragment is detached.
        if (mObject instanceof Context) {
            context = (Context) mObject;
        } else if (mObject instanceof android.app.Fragment) {
            context = ((android.app.Fragment) mObject).getActivity();
        }else if(mObject instanceof Fragment){
            context = ((Fragment) mObject).getActivity();
        }
        // Unsupported targets and detached fragments stop here, with no request made and no
        // callback fired.
        if (context == null) {
            return;
        }
        WZPPermissionRequestActivity.getPermissionsRequest(context, mRequestPermission, mRequestCode, new WZPPermissionInterface() {
            @Override
            public void PermissionGranted() {
                // The callbacks pass the helper's mRequestCode, not the requestCode argument the
                // callback receives.
                WZPPermissionUtils.executeSucceedMethod(mObject, mRequestCode);
            }

            @Override
            public void PermissionDenied(int requestCode, List<String> deniedList) {
                WZPPermissionUtils.executeDenieddMethod(mObject, mRequestCode,deniedList);
            }

            @Override
            public void PermissionCanceled(int requestCode) {
                WZPPermissionUtils.executeCancledMethod(mObject, mRequestCode);
            }
        });
    }
}
