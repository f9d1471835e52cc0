/*
 * Fluent builder that collects a target object, a request code and a list of permissions, then
 * hands them to WZPPermissionRequestActivity. The target can be an Activity or other Context, a
 * framework Fragment or a support Fragment. request() turns the target into a Context and passes a
 * listener that sends the grant, deny or cancel outcome back to the target through
 * WZPPermissionUtils, keyed by the stored request code. requestCode and requestPermission should
 * be called before request(), since request reads both fields.
 */
package com.hyphenate.easeui.permissions;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.hyphenate.easeui.permissions.inter.WZPPermissionInterface;

import java.util.List;

public class WZPPermissionHelper {

    private int mRequestCode;
    private Object mObject;
    private String[] mRequestPermission;

    public static void requestPermission(Activity activity,int requestCode, String[] needRequestPermissionList) {
        with(activity).requestCode(requestCode).requestPermission(needRequestPermissionList).request();
    }

    public static void requestPermission(Fragment fragment,int requestCode, String[] needRequestPermissionList) {
        with(fragment).requestCode(requestCode).requestPermission(needRequestPermissionList).request();
    }

    public static WZPPermissionHelper with(Activity activity) {
        return new WZPPermissionHelper(activity);
    }

    public static WZPPermissionHelper with(Fragment fragment) {
        return new WZPPermissionHelper(fragment);
    }

    /**
     * Accepts any object, but request() only goes on for a Context or a Fragment; for anything
     * else it returns with no callback.
     */
    public static WZPPermissionHelper with(Object object) {
        return new WZPPermissionHelper(object);
    }

    private WZPPermissionHelper(Object object) {
        mObject = object;
    }

    public WZPPermissionHelper requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public WZPPermissionHelper requestPermission(String... requestPermission) {
        mRequestPermission = requestPermission;
        return this;
    }

    public void request() {
        Context context=null;
        if (mObject instanceof Context) {
            context=(Context)mObject;
        } else if (mObject instanceof android.app.Fragment) {
            context= ((android.app.Fragment) mObject).getActivity();
        } else if (mObject instanceof  Fragment){
            context= ((Fragment) mObject).getActivity();
        }
        // A fragment that is not attached gives a null activity here, and the request is dropped
        // with no callback.
        if (context==null)
            return;
        WZPPermissionRequestActivity.getPermissionsRequest(context, mRequestPermission, mRequestCode, new WZPPermissionInterface() {
            @Override
            public void PermissionGranted() {
                // Each callback passes the builder's mRequestCode rather than the code the
                // activity reports, so routing depends on the value set through requestCode.
                WZPPermissionUtils.executeSucceedMethod(mObject, mRequestCode);
            }

            @Override
            public void PermissionDenied(int requestCode, List<String> deniedList) {
                WZPPermissionUtils.executeDenieddMethod(mObject, mRequestCode, deniedList);
            }

            @Override
            public void PermissionCanceled(int requestCode) {
                WZPPermissionUtils.executeCancledMethod(mObject, mRequestCode);
            }
        });
    }
}
