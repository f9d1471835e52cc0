package com.calrodex.library.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.calrodex.library.R;
import com.calrodex.library.permissions.inter.WZPPermissionInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请权限跳转Activity
 */

public class WZPPermissionRequestActivity extends Activity {

    private String[] mPermissions;
    private int mRequestCode;
    /**
     * Static, so only one pending request is held at a time. A second call before the first result
     * replaces it, and the first caller never hears back.
     */
    private static WZPPermissionInterface mPermissionListener;
    private static final String PERMISSION_KEY = "permission_key";
    private static final String REQUEST_CODE = "request_code";

    public static void getPermissionsRequest(Context context, String[] permissions, int requestCode, WZPPermissionInterface iPermissionListener) {
        //申请权限回调监听
        mPermissionListener = iPermissionListener;
        Intent intent = new Intent(context, WZPPermissionRequestActivity.class);
        // NEW_TASK allows starting from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //权限参数
        Bundle bundle = new Bundle();
        bundle.putStringArray(PERMISSION_KEY, permissions);
        bundle.putInt(REQUEST_CODE, requestCode);
        intent.putExtras(bundle);
        //打开权限申请Activity
        context.startActivity(intent);
        // Only an Activity can override its transition; setting it to 0,0 hides the hand-off
        // animation.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(0,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //8.0上不固定屏幕方向
        if(Build.VERSION.SDK_INT ==Build.VERSION_CODES.O){
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_request_permission);

        // Below Marshmallow there are no runtime permissions, so success is reported at once. With
        // no listener set, the normal request path runs instead.
        if (!WZPPermissionUtils.isOverMarshmallow() && mPermissionListener != null) {
            mPermissionListener.PermissionGranted();
            mPermissionListener = null;
            finish();
            overridePendingTransition(0,0);
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPermissions = bundle.getStringArray(PERMISSION_KEY);
            mRequestCode = bundle.getInt(REQUEST_CODE, 0);
        }
        if (mPermissions != null && mPermissions.length > 0) {
            requestPermission(mPermissions);
            return;
        }
        // With no permissions the activity finishes without any callback, and the static listener
        // stays set.
        finish();
    }


    /**
     * 请求权限
     */
    private void requestPermission(String[] permissions) {
        if (WZPPermissionUtils.hasSelfPermissions(this, permissions)) {
            //已经申请过权限，直接执行成功回调
            if (mPermissionListener != null) {
                mPermissionListener.PermissionGranted();
                mPermissionListener = null;
            }
            finish();
            overridePendingTransition(0,0);
        } else {
            //申请权限
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (WZPPermissionUtils.verifyPermissions(grantResults)) {
            //同意所有权限授权
            if (mPermissionListener != null) {
                mPermissionListener.PermissionGranted();
            }
        } else if (!WZPPermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
            //全部拒绝授权，且勾选了不再询问
            //申请的权限数组和回调的数组需要一一对应
            if (permissions.length != grantResults.length) {
                // Returning here skips finish(), so the activity stays open and the listener is
                // kept.
                return;
            }
            List<String> deniedPList = new ArrayList<>();
            //包含未同意的权限
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is the value of PackageManager.PERMISSION_DENIED.
                if (grantResults[i] == -1) {
                    deniedPList.add(permissions[i]);
                }
            }
            //拒绝授权
            if (mPermissionListener != null) {
                mPermissionListener.PermissionDenied(requestCode, deniedPList);
            }
        } else {
            //部分拒绝授权，没有勾选了不再询问
            if (mPermissionListener != null) {
                mPermissionListener.PermissionCanceled(requestCode);
            }
        }
        // Clearing the listener drops the reference to the caller and stops it from receiving
        // results meant for a later request.
        mPermissionListener = null;
        finish();
        overridePendingTransition(0,0);
    }


}
