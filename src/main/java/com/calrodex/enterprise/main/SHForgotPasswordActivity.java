/*
 * Lets a user reset a password in two steps: request a verification code for an account and phone,
 * then submit the account, phone, code and new password. Clicks on the two bound views go through
 * onViewClicked1 to getPhoneCode or forgotPass. Each of these checks the fields, reports the first
 * problem in a snackbar and stops, or else posts a map to joAccountEnterprise under an operation
 * name. A countdown on mGetYzm is started per accepted code request and is shared with that
 * request's callbacks and with onDestroy. A result of "0000" counts as success.
 */
package com.calrodex.enterprise.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.calrodex.enterprise.main.view.CountDownTimerUtils;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SHQYResponse;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.HashMap;

/**
 * 找回密码
 */
public class SHForgotPasswordActivity extends SHBaseActivity {
    /**
     * Captured in initData so forgotPass can hand the launching intent back through setResult.
     */
    private Intent intent;
    @BindView(R.id.m_login_zhanghao)
    EditText mLoginZhanghao;
    @BindView(R.id.m_login_iphone)
    EditText mLoginIphone;
    @BindView(R.id.m_login_yzm)
    EditText mLoginYzm;
    @BindView(R.id.m_login_mima)
    EditText mLoginMima;
    @BindView(R.id.m_get_yzm)
    TextView mGetYzm;
    /**
     * Replaced on every accepted code request and null until the first one, which is why onDestroy
     * checks it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"找回密码"});
        setContentView(R.layout.activity_forgot_password);
    }

    @Override
    protected void initData() {
        intent = getIntent();
    }

    /**
     * Left empty; the bound views reach onViewClicked1 through the binding class instead.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown from ticking against mGetYzm after the activity is gone; skipped
        // when no code was ever requested.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }


    /**
     * Both views share this handler; the switch picks the action by view id.
     */
    @OnClick({R.id.m_get_yzm,R.id.m_login_qy})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.m_get_yzm:
                getPhoneCode(mLoginIphone.getText().toString());
                break;
            case R.id.m_login_qy:
                forgotPass();
                break;
        }
    }

    //忘记密码
    public void forgotPass(){
        //表单验证
        if (mLoginZhanghao.getText().toString().equals("")) {
            // Checks run in the order account, phone, code, password, and only the first empty
            // field is reported; whitespace-only text passes because only "" is compared.
            WZPSnackbarUtils.showSnackbar(mLoginZhanghao, "请输入登录账号");
            return;
        }
        if (mLoginIphone.getText().toString().equals("")) {
            // Every message anchors on mLoginZhanghao, whichever field is empty.
            WZPSnackbarUtils.showSnackbar(mLoginZhanghao, "请输入手机号码");
            return;
        }
        if (mLoginYzm.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mLoginZhanghao, "请输入手机验证码");
            return;
        }
        if (mLoginMima.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mLoginZhanghao, "请输入新密码");
            return;
        }

        // Values are the raw field text, untrimmed, under the keys the changePassWord operation
        // receives.
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginName", mLoginZhanghao.getText().toString());
        map.put("phone", mLoginIphone.getText().toString());
        map.put("code", mLoginYzm.getText().toString());
        map.put("passWord", mLoginMima.getText().toString());

        mNetworkService.joAccountEnterprise( "changePassWord", map, SHQYResponse.class, true, new SHNetworkService.NetworkServiceListener<SHQYResponse>() {
            @Override
            public void success(Response<SHQYResponse> response, SHQYResponse shResponse) {

                // On success the caller gets RESULT_OK with its own intent back, then the screen
                // closes.
                if (shResponse.getResult().equals("0000")) {
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    // A rejected change shows the server message only when it is non-empty;
                    // otherwise nothing is shown.
                    String msg = shResponse.getMsg();
                    if (msg != null && ! msg.equals(""))
                        WZPSnackbarUtils.showSnackbar(mLoginZhanghao, msg);
                }
            }
            @Override
            public void falied(Response<SHQYResponse> response, SHOperationCode operationCode) {
                // A request that fails outright reports the reason from SHOperationCode, again
                // only when non-empty.
                String msg = operationCode.getReason();
                if (msg != null && ! msg.equals(""))
                    WZPSnackbarUtils.showSnackbar(mLoginZhanghao, msg);
            }
        });
    }
    //获得手机验证码
    public void getPhoneCode(String tell) {
        // The account is required here too because it is sent along with the phone.
        if (mLoginZhanghao.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mLoginZhanghao,"登录账号不能为空");
            return;
        }
        if (tell.equals("")) {
            WZPSnackbarUtils.showSnackbar(mLoginZhanghao,"手机号码不能为空");
            return;
        } else {
            // Only the length is checked: "1380000000" (10 chars) is rejected, but 11 non-digit
            // characters would pass.
            if (tell.length() != 11) {
                WZPSnackbarUtils.showSnackbar(mLoginZhanghao,"请输入正确的手机号码");
                return;
            }
        }
        //获得倒计时 60秒
        mCountDownTimerUtils  = new CountDownTimerUtils(mGetYzm, 60000, 1000);
        // The countdown starts before the request is sent, running 60000 ms with a 1000 ms tick
        // while the request is in flight.
        mCountDownTimerUtils.start();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", tell);
        map.put("loginName", mLoginZhanghao.getText().toString());
        // This operation is read as SHResponse rather than SHQYResponse.
        mNetworkService.joAccountEnterprise( "getValidateCode", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {

                if (shResponse.getResult().equals("0000"))
                {
                    WZPSnackbarUtils.showSnackbar(mLoginZhanghao,"验证码获取成功");
                }
                else
                {
                    String msg = shResponse.getMsg();
                    if (msg != null && ! msg.equals("")) {
                        // When the server rejects the request with a message, the label is reset,
                        // the timer is cancelled and its onFinish is called directly, so the
                        // countdown ends at once instead of running the full 60000 ms.
                        mGetYzm.setText("重新获取");
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                        WZPSnackbarUtils.showSnackbar(mLoginZhanghao, msg);
                    }
                }
            }
            @Override
            public void falied(Response<SHResponse> response, SHOperationCode operationCode) {
                String msg = operationCode.getReason();
                if (msg != null && ! msg.equals(""))
                {
                    // Same reset when the request fails outright, here with onFinish called before
                    // cancel.
                    mGetYzm.setText("重新获取");
                    mCountDownTimerUtils.onFinish();
                    mCountDownTimerUtils.cancel();
                    WZPSnackbarUtils.showSnackbar(mLoginZhanghao, msg);
                }
            }
        });
    }
}
