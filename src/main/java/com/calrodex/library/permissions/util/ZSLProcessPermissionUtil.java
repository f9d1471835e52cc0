/*
 * Shows an alert telling the user that the permission for a feature was refused, and its positive
 * button opens this app's system settings details page so the permission can be granted there.
 */
package com.calrodex.library.permissions.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒绝且不再询问时的处理：弹框提示，并可跳转到本应用的系统设置页去开启权限
 */
public class ZSLProcessPermissionUtil {

    private Activity mActivity;

    public ZSLProcessPermissionUtil(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 显示提示框
     *
     * @param label       被拒绝的功能，如“打开相机”
     * @param packageName 应用包名，用于打开该应用的设置页
     */
    public void showDialog(String label, final String packageName) {
        new AlertDialog.Builder(mActivity)
                .setTitle("权限提示")
                .setMessage("您已拒绝" + label + "的权限，请到设置-应用权限中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI built from packageName selects which app's details page
                        // opens; the intent is started from the held activity, so that activity
                        // must still be alive when the button is pressed.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null));
                        mActivity.startActivity(intent);
                    }
                })
                .show();
    }
}
