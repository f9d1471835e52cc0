/*
 * Confirms or cancels a PC-side login tied to a scanned code. The UUID comes from the launching
 * intent. Pressing m_ok posts it to /pcLogin with oper "sure"; on the result "0000" it shows a
 * success snackbar and finishes 1.5 s later through the handler. Back and the title-bar back
 * button open a confirm dialog instead of closing. The dialog's confirm button posts oper "cancel"
 * and finishes only on "0000", while its cancel button just hides the dialog. The activity
 * registers itself with SHActivityManager when its views are set up and unregisters in onDestroy.
 */
package com.calrodex.zjpt.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseUnProcessBackActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.module.ScanResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.HashMap;

public class SHScanActivity extends SHBaseUnProcessBackActivity {

    @BindView(R.id.m_ok)
    RTextView mOk;
    private SHCenterDialog mQuitDialog;
    /**
     * Null until initData runs, and still null if the intent has no extras. It is sent as-is in
     * both requests.
     */
    private String mUUID;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Any message finishes the activity; here it only delays closing. Built in a field
     * initializer, it uses the looper of the thread that constructs the activity, which is the
     * main thread.
     */
    private Handler mHadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    };

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"扫码登录", ""});
        setContentView(R.layout.activity_scan);
        mActivityManager.pushOneActivity(this);
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // An absent key yields an empty string rather than null.
            mUUID = b.getString("UUID", "");
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // The dialog's buttons reach this switch through listeners set in __showDialog. That
        // method creates mQuitDialog before attaching them, so the dialog is non-null when they
        // fire.
        switch (view.getId()) {
            case R.id.cancle_tip:
                mQuitDialog.dismiss();
                break;
            case R.id.finish_tip:
                __canclePCLogin(view);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    //PC端登录
    private void __pcLogin() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", mUUID);
        map.put("oper", "sure");
        mNetworkService.getSmsCodeUUID("/pcLogin", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // Only "0000" counts as success. Any other result shows the server message when
                // one is present and leaves the screen open.
                if (shResponse.getResult().equals("0000")) {
                    WZPSnackbarUtils.showSnackbar(mOk, "登录成功");
                    // The 1500 ms delay keeps the snackbar readable before the handler finishes
                    // the activity.
                    mHadler.sendEmptyMessageDelayed(1, 1500);
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mOk, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mOk, msg);
                }
            }
        });
    }

    @Override
    public void leftFinish() {
        __showDialog();
    }

    /**
     * Back does not close the screen directly. Leaving goes through the dialog, whose confirm
     * button sends the cancel request.
     */
    @Override
    public void onBackPressed() {
        __showDialog();
    }

    //取消对话框显示
    private void __showDialog() {
        // The dialog is built once and reused, so its texts and listeners are set only on the
        // first call.
        if (mQuitDialog == null) {
            mQuitDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = mQuitDialog.findViewById(R.id.cancle_tip);
            TextView entify = mQuitDialog.findViewById(R.id.finish_tip);
            TextView mContent = mQuitDialog.findViewById(R.id.edit_add_group_name);
            mContent.setText("确定要放弃登录吗？");
            cancle.setOnClickListener(this);
            entify.setOnClickListener(this);
            entify.setText("确定");
        }
        mQuitDialog.show();
    }

    //放弃登录
    private void __canclePCLogin(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", mUUID);
        map.put("oper", "cancel");
        mNetworkService.getSmsCodeUUID("/pcLogin", map, ScanResponse.class, false, new SHNetworkService.NetworkServiceListener<ScanResponse>() {
            @Override
            public void success(Response<ScanResponse> response, ScanResponse shResponse) {
                // The dialog is dismissed before finishing. On any other result it stays open and
                // the message is anchored to the tapped button.
                if (shResponse.getResult().equals("0000")) {
                    mQuitDialog.dismiss();
                    finish();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(view, msg);
                    }
                }
            }

            @Override
            public void falied(Response<ScanResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(view, msg);
                }
            }
        });
    }

    @OnClick(R.id.m_ok)
    public void onViewClicked() {
        __pcLogin();
    }
}
