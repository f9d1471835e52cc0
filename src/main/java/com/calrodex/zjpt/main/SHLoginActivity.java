/*
 * Signs a user in with a phone number and an SMS verification code. The code button checks the
 * number, starts a 60-second countdown on the code label and requests a code. The login button
 * posts the phone and code to the server. On a "0000" result the returned login data is saved to
 * preferences, MainActivity opens, and the chat client logs in with the member's chat name and
 * password. One loading dialog is shown before the login request and dismissed on each outcome.
 */
package com.calrodex.zjpt.main;

import android.content.Intent;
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
import com.calrodex.enterprise.main.view.CountDownTimerUtils;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHLoadingDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.mine.SHHtml5Activity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.LoginData;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.HashMap;
import java.util.UUID;

public class SHLoginActivity extends SHBaseActivity {


    @BindView(R.id.m_login_name)
    EditText mLoginName;
    @BindView(R.id.m_login_pass)
    EditText mLoginPass;
    @BindView(R.id.m_login_yzm)
    TextView mLoginYzm;

    private Intent intent;
    private Bundle bundle;
    /**
     * Each code request creates a new timer here. onDestroy cancels it so the countdown stops
     * updating the label once the screen is gone.
     */
    private CountDownTimerUtils mDownTimerUtils;
    /**
     * Read from the launching extras. Only the exact text "token过期" changes what the back button
     * does; any other value, or null, falls through to onBackPressed.
     */
    private String state;
    private SHLoadingDialog mLoadingDialog;

    @Override
    protected void getStatusBarColor() {
        mStuatusBarBg = R.color.colorWhite;
        super.getStatusBarColor();
    }

    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_login1);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            state = bundle.getString("state");
        }

        // Created once and reused for every login attempt. The login callbacks and the chat error
        // callback all dismiss this same instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        }

        // Fills the phone field with the last stored login phone, so a returning user only needs a
        // new code. Null or empty leaves the field blank.
        String ipone = mSp.getLoginPhone(this);
        if (ipone != null && !ipone.equals("")) {
            mLoginName.setText(ipone);
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Null until the user has asked for a code at least once.
        if (mDownTimerUtils != null) {
            mDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @OnClick({2131230975, 2131230974, 2131230983, 2131230981, 2131230985, 2131230984, 2131231074})
    @Override
    public void onViewClicked(View view) {
        // Login and code requests read the field text at click time, so edits made after an
        // earlier request are used.
        switch (view.getId()) {
            case R.id.login:
                login(mLoginName.getText().toString(), mLoginPass.getText().toString());
                break;
            case R.id.m_login_yzm:
                getPhoneCode(mLoginName.getText().toString());
                break;
            case R.id.login_back:
                // When launched with state "token过期", back opens MainActivity instead of going
                // through onBackPressed.
                if ("token过期".equals(state)){
                    enterActivity(null,MainActivity.class);
                }else{
                    onBackPressed();
                }
                break;

            case R.id.login_xieyi: {
                Bundle mbundle = new Bundle();
                mbundle.putString("tittle","用户协议");
                // The agreement URL is built from the network service's base address plus
                // "/pdf/Protocol.html", so it changes with that address.
                String strUrl = mNetworkService.mIp + "/pdf/Protocol.html";
                mbundle.putString("url", strUrl);
                enterActivity(mbundle, SHHtml5Activity.class);
            }
                break;
        }
    }

    /**
     * Only checks that both fields are non-empty; unlike getPhoneCode it does not check the phone
     * length. The dialog is shown before the call, so every callback branch must dismiss it or it
     * stays on screen.
     */
    public void login(String phone, String code) {
        if (phone.equals("")) {
            WZPSnackbarUtils.showSnackbar(mLoginName, "手机号码不能为空");
            return;
        }
        if (code.equals("")) {
            WZPSnackbarUtils.showSnackbar(mLoginName, "验证码不能为空");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("source", 0);
        mLoadingDialog.show();
        mNetworkService.login("/login", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {

            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                //登陆成功
                if (shResponse.getResult().equals("0000")) {
                    LoginData loginData = shResponse.getData();
                    // The user is marked logged in on any "0000" result, even when data is null.
                    // User info and navigation happen only when data is present.
                    mSp.setUserLogin(true, SHLoginActivity.this);

                    if (loginData != null) {
                        mSp.setUserInfo(loginData, SHLoginActivity.this);
                        mLoadingDialog.dismiss();
                        enterActivity(null, MainActivity.class);
                        // Chat login runs after MainActivity is started and uses the member info's
                        // chat credentials. A chat failure only shows a snackbar and does not undo
                        // the app login.
                        loginHuanXin(loginData.getMember_info().getHxName(), loginData.getMember_info().getHxPassword());
                    } else {
                        mLoadingDialog.dismiss();
                    }

                    // A new random UUID is stored on every successful login and replaces the
                    // previous one.
                    mSp.setUserUuid(SHLoginActivity.this, getMyUUID());
                } else {
                    // The server refused the request: its message is shown only if non-empty, and
                    // the dialog is dismissed either way.
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mLoginName, msg);
                    }
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                // The request failed: the dialog is dismissed first, then the operation code's
                // reason is shown if present.
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mLoginName, msg);
                }
            }
        });
    }

    //=============================== UUID ================================
    /**
     * 获取UUID
     */
    private String getMyUUID() {
        // Random version-4 UUID, so each call returns a different 36-character string that does
        // not depend on the device.
        UUID uuid = UUID.randomUUID();
        String strUUID = uuid.toString();
        Log.d("debug", "----->UUID" + uuid);
        return strUUID;
    }


    //==================== 登录环信 ====================
    public void loginHuanXin(String uuid, String pwd) {
        // If the chat client is already connected, no login is attempted and none of the callbacks
        // below run.
        if (EMClient.getInstance().isConnected()) {
            Log.e("环信--->", "自动登陆成功");
        } else {
            EMClient.getInstance().login(uuid, pwd, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // After a successful chat login, the stored groups and conversations are
                    // loaded into the client.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d("环信", "登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(final int code, final String message) {
                    mLoadingDialog.dismiss();
                    Log.d("环信", "登录聊天服务器失败！");
                    // The failure code and message are only logged by position; the user sees a
                    // generic notice.
                    WZPSnackbarUtils.showSnackbar(mLoginName, "登录聊天服务器失败");
                }

            });
        }
    }



    /**
     * Rejects empty input, then any length other than 11 characters. For example, a 10-character
     * input shows the format error and no timer starts.
     */
    public void getPhoneCode(String tell) {
        if (tell.equals("")) {
            WZPSnackbarUtils.showSnackbar(mLoginName, "手机号码不能为空");
            return;
        }

        if (tell.length() != 11) {
            WZPSnackbarUtils.showSnackbar(mLoginName, "请输入正确的手机号码");
            return;
        }

        // The countdown starts before the request and is not stopped if the request fails. 60000
        // ms with 1000 ms ticks gives 60 label updates. Each call replaces this field, and
        // onDestroy cancels only the latest timer.
        mDownTimerUtils = new CountDownTimerUtils(mLoginYzm, 60000L, 1000L);
        mDownTimerUtils.start();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", tell);
        mNetworkService.login("/getPhoneValidateCode", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    WZPSnackbarUtils.showSnackbar(mLoginName, "验证码获取成功");
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mLoginName, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mLoginName, msg);
                }
            }
        });
    }

}
