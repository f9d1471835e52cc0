/*
 * Screen for changing the account's phone number. initData reads the stored account type into pt
 * and shows the current number taken from the launching intent. The code button checks the new
 * number and starts a 60-second countdown before it requests a code. The confirm button sends the
 * new number and code to one of two endpoints: for pt equal to "用户" a success opens a dialog that
 * forces a fresh login, and for any other value a success returns the new number to the caller and
 * closes the screen.
 */
package com.calrodex.zjpt.mine;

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
import com.ruffian.library.widget.RTextView;
import com.calrodex.enterprise.main.view.CountDownTimerUtils;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.main.SHLoginActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.HashMap;

public class SHUpdatePhoneActivity extends SHBaseActivity {
    @BindView(R.id.m_iphone)
    TextView mIphone;
    @BindView(R.id.m_new_ipone)
    EditText mNewIpone;
    @BindView(R.id.m_new_code)
    EditText mNewCode;
    @BindView(R.id.m_new_yzm)
    TextView mNewYzm;
    @BindView(R.id.m_ok_ps)
    RTextView mOkPs;
    @BindView(R.id.m_content)
    TextView mContent;

    /**
     * The activity registers itself here in initData, so the dialog's finishAllActivity call can
     * close it together with the other tracked screens.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private Intent intent;
    private Bundle bundle;
    private CountDownTimerUtils mDownTimerUtils;

    /**
     * Built the first time __showDialog runs and reused on later calls.
     */
    private SHCenterDialog mTokenDialog;

    /**
     * Compared with equals in initData and in onViewClicked1, so it must be set before either
     * runs.
     */
    private String pt;
    private String iphone;//接收上个界面的

    @Override
    protected void initViews() {
        setActivityType(10003 , R.mipmap.back , new String[]{"修改手机号"});
        setContentView(R.layout.activity_update_phone);
    }

    @Override
    protected void initData() {
        pt = mSp.getPT(SHUpdatePhoneActivity.this);

        mActivityManager.pushOneActivity(SHUpdatePhoneActivity.this);

        // Kept as a field because the enterprise success path puts the new number into this same
        // intent and hands it back through setResult.
        intent=getIntent();
        bundle=intent.getExtras();
        // Without extras, mIphone keeps its layout text and iphone stays null.
        if(bundle!=null){
            iphone=bundle.getString("iphone");
            mIphone.setText(iphone);
        }

        // Only the exact value "企业" gets the first hint. The confirm button branches on "用户"
        // instead, so a value that matches neither gets the second hint here and the enterprise
        // request there.
        if(pt.equals("企业")){
            mContent.setText("修改手机号后，忘记密码时，将验证新的手机号码进行重置");
        }else{
            mContent.setText("修改手机号后，再次登录需要使用新手机号，所登记的联系方式会自动更新");
        }

    }

    /**
     * 请继承此方法来处理使用此控件的点击处理方式
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a code request passed validation, so the null check covers
        // screens where no code was asked for.
        if (mDownTimerUtils != null) {
            mDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.m_new_yzm, R.id.m_ok_ps})
    public void onViewClicked1(View view) {
        // Both bound views share this handler and are told apart by their view id.
        switch (view.getId()) {
            case R.id.m_new_yzm:
                getPhoneCodeYH(mNewIpone.getText().toString());
                break;
            case R.id.m_ok_ps:
                // Any pt value other than "用户" takes the enterprise branch.
                if(pt.equals("用户")){
                    //用户登录
                    setUpdateIphoneYH(mNewIpone.getText().toString(),mNewCode.getText().toString());
                }else{
                    //企业登录
                    setUpdateIphoneQY(mNewIpone.getText().toString(),mNewCode.getText().toString());
                }


                break;
        }
    }

    // 用户修改手机号
    public void setUpdateIphoneYH(final String phone,String cod){
        //请先判断参数是否为空
        if(phone.equals("")){
            WZPSnackbarUtils.showSnackbar(mNewIpone,"手机号码不能为空");
            return;
        }

        if(cod.equals("")){
            WZPSnackbarUtils.showSnackbar(mNewIpone,"验证码不能为空");
            return;
        }

        // This point is reached only when both the number and the code are non-empty.
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("code",cod);
        mNetworkService.joaccountmember("updateJoAccountMember",map,
                SHResponse.class,true,new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse data) {
                        // A result of "0000" leads to the re-login dialog. Any other result shows
                        // the server message only when it is non-null and non-empty, so a blank
                        // message shows nothing.
                        if(data.getResult().equals("0000")){
                            //成功后提示用新手机号重新登录
                            __showDialog();

                        }else{
                            String msg = data.getMsg();
                            if(msg!=null&&!msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mNewIpone,msg);
                            }
                        }

                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode code) {
                        // Transport or operation failures show the reason from the operation code
                        // under the same non-empty rule.
                        String msg = code.getReason();
                        if(msg!=null&&!msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mNewIpone,msg);
                        }
                    }
                });
    }

    // 企业修改手机
    public void setUpdateIphoneQY(final String newPhone,String cod){
        //请先判断参数是否为空
        if(newPhone.equals("")){
            WZPSnackbarUtils.showSnackbar(mNewIpone,"手机号码不能为空");
            return;
        }

        if(cod.equals("")){
            WZPSnackbarUtils.showSnackbar(mNewIpone,"验证码不能为空");
            return;
        }

        HashMap<String,Object> map = new HashMap<>();
        // The enterprise request names the number "newPhone", while the user request names it
        // "phone".
        map.put("newPhone",newPhone);
        map.put("code",cod);
        mNetworkService.changePhoneWithToken("changePhoneWithToken",map,
                SHResponse.class,true,new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse data) {
                        if(data.getResult().equals("0000")){
                            // newPhone is final so this callback can capture it. The caller reads
                            // it back as the "phone" extra together with RESULT_OK.
                            intent.putExtra("phone",newPhone);
                            setResult(RESULT_OK,intent);
                            finish();
                        }else{
                            String msg = data.getMsg();
                            if(msg!=null&&!msg.equals("")){
                                WZPSnackbarUtils.showSnackbar(mNewIpone,msg);
                            }

                        }
                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if(msg!=null&&!msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mNewIpone, msg);
                        }
                    }
                });
    }

    // 获取验证码
    public void getPhoneCodeYH(String tell){
        //请先判断参数是否为空
        if(tell.equals("")){
            WZPSnackbarUtils.showSnackbar(mNewIpone,"手机号码不能为空");
            return;
        }else if(!(tell.length()==11)){
            WZPSnackbarUtils.showSnackbar(mNewIpone,"请输入正确的手机号码");
            return;
        }
        // The countdown starts before the request is sent, so it runs whether or not the request
        // succeeds. It lasts 60000 ms and ticks every 1000 ms. The field holds the latest timer so
        // onDestroy can cancel it.
        mDownTimerUtils = new CountDownTimerUtils(mNewYzm, 60000, 1000);
        mDownTimerUtils.start();

        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",tell);
        mNetworkService.login("/getPhoneValidateCode",map,
                SHResponse.class,true,new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse data) {
                        if(data.getResult().equals("0000")){
                            WZPSnackbarUtils.showSnackbar(mNewIpone,"验证码获取成功");
                        }else{
                            String msg = data.getMsg();
                            if(msg!=null&&!msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mNewIpone,msg);

                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if(msg!=null&&!msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mNewIpone,msg);
                        }
                    }
                });
    }

    /**
     * 手机号修改成功后的重新登录提示框
     */
    private void __showDialog() {
        // Built only once. Later calls skip the setup and just show the existing dialog.
        if (mTokenDialog == null) {
            mTokenDialog = new SHCenterDialog(R.layout.dialog_notice_select, this);
            // Both cancel paths are turned off, so the dialog can only be left through its OK
            // button.
            mTokenDialog.setCancelable(false);
            mTokenDialog.setCanceledOnTouchOutside(false);

            TextView mtip = (TextView) mTokenDialog.findViewById(R.id.tip);
            mtip.setText("提示");
            TextView mtxt = (TextView) mTokenDialog.findViewById(R.id.my_delete_case_content);
            mtxt.setText("手机号修改成功，请用新手机号登录");
            mTokenDialog.findViewById(R.id.my_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order: the login screen opens with a "state" extra, then every tracked
                    // activity is finished, then user accounts have their login flag and stored
                    // user cleared and are signed out of chat.
                    mTokenDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("state", "token过期");
                    enterActivityWithAnim(bundle, SHLoginActivity.class);
                    mActivityManager.finishAllActivity();

                    // This reads the account type again from mSp rather than using the pt field.
                    if (mSp.getPT(SHUpdatePhoneActivity.this).equals("用户")) {
                        mSp.setUserLogin(false, SHUpdatePhoneActivity.this);
                        mSp.removeUser(SHUpdatePhoneActivity.this);
                        //退出环信
                        signOut();
                    }
                }
            });
        }
        mTokenDialog.show();
    }

    /**
     * 主动退出
     */
    private void signOut() {
        // The first argument is passed as the current connection state. Success and failure are
        // only logged, so a failed logout does not stop the move to the login screen.
        EMClient.getInstance().logout(EMClient.getInstance().isConnected(), new EMCallBack() {


            @Override
            public void onSuccess() {
                Log.i("环信", "退出环信成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.i("环信", "退出环信失败");
            }

            @Override
            public void onProgress(int i, String s) {
            }


        });
    }
}
