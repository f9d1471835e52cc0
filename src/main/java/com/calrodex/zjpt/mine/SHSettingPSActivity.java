/*
 * Password change screen: validates the old password, the new one and its confirmation in order
 * and stops at the first failure with a snackbar. It then sends the old and new passwords to
 * "changePassWordWithToken". A result of "0000" shows a dialog that cannot be dismissed. Its OK
 * button opens the enterprise login screen with a "state" extra and finishes the manager's
 * activities. It then clears the login flag and enterprise user data and starts the chat logout.
 */
package com.calrodex.zjpt.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;
import com.calrodex.enterprise.main.SHQYLoginActivity;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.HashMap;

//设置密码
public class SHSettingPSActivity extends SHBaseActivity {

    @BindView(R.id.m_old_ps)
    EditText mOldPs;

    @BindView(R.id.m_new_ps)
    EditText mNewPs;

    @BindView(R.id.m_new_ps2)
    EditText mNewPs2;

    private SHCenterDialog mTokenDialog;

    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"设置密码"});
        setContentView(R.layout.activity_setting_ps);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.m_login)
    public void onViewClicked1() {
        changePassWordWithToken();
    }

    public void changePassWordWithToken() {

        // Checks run in this order and the first one that fails returns: empty old, empty new,
        // empty confirmation, mismatch, then the length of each new entry.
        if (mOldPs.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mNewPs, "原密码不能为空");
            return;
        }

        if (mNewPs.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mNewPs, "请输入密码");
            return;
        }

        if (mNewPs2.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mNewPs, "请再次输入密码");
            return;
        }

        // Both entries are already known to be non-empty here, so this only compares them.
        if (!mNewPs.getText().toString().equals("") && !mNewPs2.getText().toString().equals("") && !mNewPs.getText().toString().equals(mNewPs2.getText().toString())) {
            WZPSnackbarUtils.showSnackbar(mNewPs, "两次密码输入不一致，请重新输入");
            return;
        }

        // __checkPwd returns true for an invalid entry; "abc12" (5 characters) is rejected,
        // "abc123" is accepted.
        if (__checkPwd(mNewPs.getText().toString())) {
            WZPSnackbarUtils.showSnackbar(mNewPs, "密码格式不正确，必须由6-18位字母或数字组成");
            return;
        }

        if (__checkPwd(mNewPs2.getText().toString())) {
            WZPSnackbarUtils.showSnackbar(mNewPs, "再次密码格式不正确，必须由6-18位字母或数字组成");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // Only the old and new passwords are sent; the confirmation is used only for local checks.
        map.put("oldPassWord", mOldPs.getText().toString());
        map.put("newPassWord", mNewPs.getText().toString());

        mNetworkService.changePassWordWithToken("changePassWordWithToken", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {

                if (shResponse.getResult().equals("0000")) {
                    __showDialog();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mNewPs, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mNewPs, msg);
                }
            }
        });

    }

    private void __showDialog() {
        if (mTokenDialog == null) {
            mTokenDialog = new SHCenterDialog(R.layout.dialog_notice_select, this);
            // Back and outside taps cannot close it, so OK is the only way out and it always ends
            // in re-login.
            mTokenDialog.setCancelable(false);
            mTokenDialog.setCanceledOnTouchOutside(false);


            TextView tv_tip = mTokenDialog.findViewById(R.id.tip);
            tv_tip.setText("提示");

            TextView tip_content = mTokenDialog.findViewById(R.id.my_delete_case_content);
            tip_content.setText("密码修改成功，请用新的密码登录");

            View my_ok = mTokenDialog.findViewById(R.id.my_ok);

            my_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTokenDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("state", "token过期");
                    // The enterprise login screen opens for any account kind; the registered
                    // activities are finished after it starts, then stored enterprise data is
                    // removed and the chat logout begins.
                    enterActivityWithAnim(bundle, SHQYLoginActivity.class);
                    mActivityManager.finishAllActivity();
                    //注销
                    mSp.setUserLogin(false, SHSettingPSActivity.this);
                    mSp.removeUserQY(SHSettingPSActivity.this);
                    signOut();
                }
            });
        }
        mTokenDialog.show();
    }

    private void signOut() {
        //异步方法，需要一点时间执行
        EMClient.getInstance().logout(EMClient.getInstance().isConnected(), new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i("环信", "退出环信成功");
            }

            @Override
            public void onError(int code, String message) {
                Log.i("环信", "退出环信失败");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * Returns true when the password is invalid: null, empty, shorter than 6 or longer than 18
     * characters. Example: "abcdef" (6) gives false, a 19-character entry gives true. Only length
     * is checked.
     */
    private boolean __checkPwd(String pwd) {
        if (pwd == null) return true;
        if (pwd.equals("")) return true;
        if (pwd.length() < 6) return true;
        if (pwd.length() > 18) return true;
        return false;
    }

    @Override
    public void onClick(View view) {

    }
}
