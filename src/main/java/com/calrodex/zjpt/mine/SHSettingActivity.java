/*
 * Settings screen that shows the masked login phone and opens the user agreement, the phone change
 * screen, the password screen and a logout confirmation dialog. The account kind from mSp.getPT
 * decides which stored phone is shown and whether the password row is visible; after logout, the
 * kind read again decides which stored user data is cleared and which login screen opens.
 * Confirming logout starts the chat logout and the server logout together; only a server result of
 * "0000" clears the login, finishes all activities kept by the activity manager and opens the
 * login screen with a "state" extra.
 */
package com.calrodex.zjpt.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;
import com.calrodex.enterprise.main.SHQYLoginActivity;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.main.SHLoginActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

//设置界面
public class SHSettingActivity extends SHBaseActivity {

    @BindView(R.id.m_iphone)
    TextView mIphone;

    @BindView(R.id.m_login_ps)
    LinearLayout mLoginPs;

    private Bundle bundle;
    private Intent intent;
    /**
     * Account kind read in initData; null or empty leaves the phone text unset.
     */
    private String type;

    private SHCenterDialog mQuitDialog;

    /**
     * This activity registers itself in initData, so finishAllActivity during logout closes this
     * screen too.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"设置"});
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initData() {
        mActivityManager.pushOneActivity(this);

        intent = getIntent();
        bundle = intent.getExtras();

        String ipone = "";

        type = mSp.getPT(this);
        // Only "用户" counts as a personal user; any other non-empty value uses the enterprise phone
        // and shows the password row.
        if (type != null && !type.equals("")) {
            if (type.equals("用户")) {
                ipone = mSp.getLoginPhone(this);
                mLoginPs.setVisibility(View.GONE);
            } else {
                ipone = mSp.getLoginPhoneQY(this);
                mLoginPs.setVisibility(View.VISIBLE);
            }
        }

        if (!ipone.equals("")) {
            // Keeps the first three and characters 8 to 11: "13812345678" becomes "138****5678".
            // The phone must have at least 11 characters, or substring throws.
            ipone = ipone.substring(0, 3) + "****" + ipone.substring(7, 11);
            mIphone.setText(ipone);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // These ids are the quit dialog's buttons, which send their clicks to this method.
            case R.id.cancle_tip:
                mQuitDialog.dismiss();
                break;
            case R.id.finish_tip:
                //退出登录
                signOut();
                // The chat logout and the server logout are both started and the dialog closes
                // without waiting for either.
                logOut();
                mQuitDialog.dismiss();
                break;
        }
    }

    //退出登录
    public void logOut() {
        mNetworkService.logOut("/logOut", null, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {

                // "0000" means the server accepted the logout; any other result leaves the user
                // logged in and only shows the message.
                if (shResponse.getResult().equals("0000")) {

                    // The account kind is read again when the response arrives, to pick which
                    // stored data to clear and which login screen to open.
                    if (mSp.getPT(SHSettingActivity.this).equals("用户")) {
                        //注销
                        mSp.setUserLogin(false, SHSettingActivity.this);
                        mSp.removeUser(SHSettingActivity.this);
                        // Open activities are finished before the login screen starts, and the new
                        // screen receives "state" = "token过期".
                        mActivityManager.finishAllActivity();

                        Intent mIntent = new Intent(SHSettingActivity.this, SHLoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("state", "token过期");
                        mIntent.putExtras(bundle);
                        startActivity(mIntent);
                    } else {
                        //注销
                        mSp.setUserLogin(false, SHSettingActivity.this);
                        mSp.removeUserQY(SHSettingActivity.this);
                        mActivityManager.finishAllActivity();

                        Intent mIntent = new Intent(SHSettingActivity.this, SHQYLoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("state", "token过期");
                        mIntent.putExtras(bundle);
                        startActivity(mIntent);
                    }

                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mIphone, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mIphone, msg);
                }
            }
        });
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

    @OnClick({R.id.m_yonghu, R.id.m_update_phone, R.id.m_login_ps, R.id.m_out, R.id.m_guanyu})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.m_yonghu:
                Bundle bundle = new Bundle();
                bundle.putString("tittle", "用户协议");
                // The agreement page URL is built from the network service's base address.
                String url = mNetworkService.mIp + "/pdf/Protocol.html";
                bundle.putString("url", url);
                enterActivity(bundle, SHHtml5Activity.class);
                break;
            case R.id.m_guanyu:

                break;
            case R.id.m_update_phone:
                // Reuses the bundle and intent fields, replacing the values set in initData.
                this.bundle = new Bundle();
                this.bundle.putString("iphone", mIphone.getText().toString());
                intent = new Intent(this, SHUpdatePhoneActivity.class);
                intent.putExtras(this.bundle);

                WZPResultBack mResultBack = new WZPResultBack(this);
                // When the phone screen returns RESULT_OK, its "phone" extra is masked the same
                // way as in initData, so it also needs at least 11 characters.
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {

                            String ipone = data.getStringExtra("phone");

                            if (!ipone.equals("")) {
                                ipone = ipone.substring(0, 3) + "****" + ipone.substring(7, 11);
                                mIphone.setText(ipone);
                            }
                        }
                    }
                });
                break;
            case R.id.m_login_ps:
                enterActivity(null, SHSettingPSActivity.class);
                break;
            case R.id.m_out:
                //退出登录
                if (mQuitDialog == null) {
                    mQuitDialog = new SHCenterDialog(R.layout.dialog_tip, this);
                    TextView cancle = mQuitDialog.findViewById(R.id.cancle_tip);
                    TextView entify = mQuitDialog.findViewById(R.id.finish_tip);
                    TextView content = mQuitDialog.findViewById(R.id.edit_add_group_name);
                    content.setText("确定要退出登录吗？");
                    cancle.setOnClickListener(this);
                    entify.setOnClickListener(this);
                    entify.setText("确定");
                }
                mQuitDialog.show();
                break;
        }
    }
}
