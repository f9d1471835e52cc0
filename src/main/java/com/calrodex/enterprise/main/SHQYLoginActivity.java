/*
 * Runs the enterprise-account login screen. On start it asks for READ_PHONE_STATE, and once that
 * is granted it fetches a four-character image captcha tied to a fresh random UUID saved through
 * mSp. Edits to the account field are debounced through mHandler, so an enterprise-name lookup
 * fills mLoginName 800 ms after the last keystroke. login() checks the inputs, hashes the password
 * twice with MD5 and posts it with the stored UUID and the typed captcha. Success saves the login
 * state and user data, opens QYMainActivity and signs in to the chat server; a failure with a
 * message clears the captcha digits and fetches a new captcha.
 */
package com.calrodex.enterprise.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.MD5Util;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHLoadingDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.main.MainActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.LoginData;
import com.calrodex.zjpt.networkService.module.LoginQYData;
import com.calrodex.zjpt.networkService.module.SHQYResponse;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.module.SHYZMResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class SHQYLoginActivity extends SHBaseActivity {


  @BindView(R.id.m_login_zhanghao)
  EditText mLoginZhanghao;
  @BindView(R.id.m_login_name)
  TextView mLoginName;
  @BindView(R.id.m_login_passw)
  EditText mLoginPassw;
  @BindView(R.id.m_login_yzm)
  EditText mLoginYzm;
  @BindView(R.id.m_login_qy)
  RTextView mLoginQy;
  @BindView(R.id.m_text1)
  TextView mText1;
  @BindView(R.id.m_text2)
  TextView mText2;
  @BindView(R.id.m_text3)
  TextView mText3;
  @BindView(R.id.m_text4)
  TextView mText4;
  private SHLoadingDialog mLoadingDialog;
  private Intent intent;
  private String state;
  private Bundle bundle;

  /**
   * RC_SEARCH is the message code for the debounced name lookup, and INTERVAL is its delay in
   * milliseconds.
   */
  private final int RC_SEARCH = 1;
  private final int INTERVAL = 800;

  /**
   * A Handler built with no Looper uses the Looper of the thread that constructs it, here the
   * activity's main thread, so getNameByLoginName runs on the UI thread.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case RC_SEARCH:

          getNameByLoginName();
          break;

        default:
          break;
      }

    }
  };

  @Override
  protected void getStatusBarColor() {
    mStuatusBarBg = R.color.colorWhite;
    super.getStatusBarColor();

  }

  @Override
  protected void initViews() {
    setActivityType(10000);
    setContentView(R.layout.activity_login_qy);
  }

  @Override
  protected void initData() {
    intent = getIntent();

    bundle = intent.getExtras();
    if (bundle != null) {
      // state is read later by onViewClickedback to choose between returning to MainActivity and a
      // normal back press.
      state = bundle.getString("state");
    }

    // The dialog is created only once and then reused by login() for every attempt.
    if (mLoadingDialog == null) {
      mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
    }

    // The first captcha is loaded only from the permission-granted callback, so after a denial no
    // captcha appears until the user taps refresh.
    readCallLogClick();

    // look up the company name once typing in the account field has paused
    mLoginZhanghao.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Any pending lookup is dropped before a new one is queued, so only the last edit in a
        // burst is sent. For example, typing "abc" quickly sends one request for "abc", not three.
        if (mHandler.hasMessages(RC_SEARCH)) {
          mHandler.removeMessages(RC_SEARCH);
        }
        mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
      }
    });

  }

  @Override
  public void onClick(View v) {
  }

  /**
   * The checks run in order and stop at the first empty field: account, enterprise name (filled by
   * the lookup), password, captcha.
   */
  public void login() {

    if (mLoginZhanghao.getText().toString().equals("")) {
      WZPSnackbarUtils.showSnackbar(mLoginName,"请输入登录账号");
      return;
    }

    if (mLoginName.getText().toString().equals("")) {
      WZPSnackbarUtils.showSnackbar(mLoginName,"单位名称不能为空");
      return;
    }
    // An empty password also discards the shown captcha and requests a new one.
    if (mLoginPassw.getText().toString().equals("")) {
      WZPSnackbarUtils.showSnackbar(mLoginName,"请输入登录密码");
      mText1.setText("");
      mText2.setText("");
      mText3.setText("");
      mText4.setText("");
      getIMGYZM();

      return;
    }
    if (mLoginYzm.getText().toString().equals("")) {
      WZPSnackbarUtils.showSnackbar(mLoginName,"请输入图形验证码");
      return;
    }

    mLoadingDialog.show();

    HashMap<String, Object> map = new HashMap<>();

    map.put("loginName", mLoginZhanghao.getText().toString());
    String pass = mLoginPassw.getText().toString();

    String md5Json = MD5Util.encrypt(pass);

    // The stored hash is MD5(fixed prefix + MD5(password) + fixed suffix). Changing either
    // constant changes every hash that is sent.
    String ps = "shxy" + md5Json + "20170728";
    String newPass = MD5Util.encrypt(ps);

    map.put("password", newPass);
    // This must be the UUID that getIMGYZM saved when it fetched the captcha on screen, so the
    // typed code is checked against that image.
    map.put("validateUuId", mSp.getUUID(this));
    map.put("source", 1);
    map.put("imageCode", mLoginYzm.getText().toString());


    mNetworkService.login("/login", map, SHQYResponse.class, false,
        new SHNetworkService.NetworkServiceListener<SHQYResponse>() {

      @Override
      public void success(Response<SHQYResponse> response, SHQYResponse responses) {
        // "0000" is the only result treated as success; any other value, including a null message,
        // goes to the error branch.
        if (responses.getResult().equals("0000")) {
          mSp.setUserLogin(true, SHQYLoginActivity.this);

          LoginQYData loginData = responses.getData();
          if (loginData != null) {
            mSp.setUserInfoQY(loginData, SHQYLoginActivity.this);


            // The dialog is dismissed before the next activity is entered.
            mLoadingDialog.dismiss();

            enterActivity(null, QYMainActivity.class);

            // The chat-server login is attempted only when both the chat name and the chat
            // password are non-empty.
            if (!loginData.getMember_info().getHxName().equals("") && !loginData.getMember_info().getHxPassword()
                    .equals("")) {
              loginHuanXin(loginData.getMember_info().getHxName(), loginData.getMember_info().getHxPassword());
            }
          } else {
            mLoadingDialog.dismiss();
          }
          // getMyUUID returns a new random value, so this user UUID differs from the captcha UUID
          // stored in mSp.
          mSp.setUserUuid(SHQYLoginActivity.this, getMyUUID());


        } else {
          // When the server sends a message, the old captcha is cleared and replaced before the
          // message is shown. With an empty message only the dialog is dismissed.
          String msg = responses.getMsg();
          if (msg != null && !msg.equals("")) {
            getIMGYZM();
            mText1.setText("");
            mText2.setText("");
            mText3.setText("");
            mText4.setText("");
            WZPSnackbarUtils.showSnackbar(mLoginName,msg);

          }
          mLoadingDialog.dismiss();
        }

      }

      @Override
      public void falied(Response<SHQYResponse> response, SHOperationCode code) {
        String msg = code.getReason();
        mLoadingDialog.dismiss();
        if (msg != null && !msg.equals("")) {
          getIMGYZM();
          mText1.setText("");
          mText2.setText("");
          mText3.setText("");
          mText4.setText("");

          WZPSnackbarUtils.showSnackbar(mLoginName,msg);

        }
      }
    });
  }

  /**
   * createAccount runs on a new thread. Its failures are only logged, each recognised error code
   * getting its own log line.
   */
  public void RegisteredHuanXin(final String user, final String pass) {
    new Thread(new Runnable() {
      public void run() {
        try {
          // 调用sdk注册方法 
          EMClient.getInstance().createAccount(user, pass);
        } catch (HyphenateException e) {
          int errorCode = e.getErrorCode();
          if (errorCode == 2) {
            Log.i("环信", "网络不可用，请检查网络!");
          } else if (errorCode == 203) {
            Log.i("环信", "用户已经存在!");
          } else if (errorCode == 202) {
            Log.i("环信", "注册失败,未经许可!");
          } else if (errorCode == 205) {
            Log.i("环信", "非法用户名");
          } else if (errorCode == 208) {
            Log.i("环信", "注册失败");
          } else if (errorCode == 0) {
            Log.i("环信", "注册成功");
          }
          e.printStackTrace();
        }
      }
    }).start();
  }


  public void loginHuanXin(String userName, String hxPwd) {
    // If the client is already connected, no new login is made.
    if (EMClient.getInstance().isConnected()) {
      Log.e("环信--->", "自动登陆成功");
    } else {
      // 调用sdk登陆方法登陆聊天服务器
      EMClient.getInstance().login(userName, hxPwd, new EMCallBack() {
        @Override
        public void onSuccess() {
          // After sign-in, groups and conversations are loaded into the client's local cache.
          EMClient.getInstance().groupManager().loadAllGroups();
          EMClient.getInstance().chatManager().loadAllConversations();
          Log.d("环信", "登录聊天服务器成功！");
        }

        @Override
        public void onProgress(int progress, String status) {

        }

        @Override
        public void onError(int code, String message) {
          Log.d("环信", "登录聊天服务器失败！");
          WZPSnackbarUtils.showSnackbar(mLoginName,"登录聊天服务器失败");

        }
      });
    }
  }

  @OnClick({R.id.m_getimg_yzm, R.id.m_login_qy, R.id.m_zhuce, R.id.m_wangji_pass})
  public void onViewClicked1(View view) {
    switch (view.getId()) {
      case R.id.m_getimg_yzm:
        getIMGYZM();
        break;
      case R.id.m_login_qy:
        login();
        break;
      case R.id.m_zhuce:
        intent = new Intent(this, SHRegisterActivity.class);
        WZPResultBack resultBack = new WZPResultBack(this);
        // Returning from registration always refreshes the captcha, whatever the result code. The
        // success snackbar appears only on RESULT_OK.
        resultBack.startForResult(intent, new WZPResultBack.Callback() {
          @Override
          public void onActivityResult(int resultCode, Intent data) {
            getIMGYZM();
            if (resultCode == RESULT_OK) {
              WZPSnackbarUtils.showSnackbar(mLoginZhanghao,"注册成功！");

            }
          }
        });
        break;
      case R.id.m_wangji_pass:
        intent = new Intent(this, SHForgotPasswordActivity.class);
        WZPResultBack resultBack1 = new WZPResultBack(this);
        resultBack1.startForResult(intent, new WZPResultBack.Callback() {
          @Override
          public void onActivityResult(int resultCode, Intent data) {
            if (resultCode == RESULT_OK) {
              WZPSnackbarUtils.showSnackbar(mLoginZhanghao,"找回成功！");


            }
          }
        });
        break;
    }


  }

  /**
   * Sends the account field's current text. On a non-success result or a failure, mLoginName keeps
   * its previous text.
   */
  public void getNameByLoginName() {

    HashMap<String, Object> map = new HashMap<>();

    map.put("loginName", mLoginZhanghao.getText().toString());

    mNetworkService.joAccountEnterprise("getNameByLoginName", map, SHResponse.class, false,
        new SHNetworkService.NetworkServiceListener<SHResponse>() {

          @Override
          public void success(Response<SHResponse> response, SHResponse responses) {
            if (responses.getResult().equals("0000")) {

              LoginData loginData = responses.getData();
              if (loginData != null) {
                mLoginName.setText(loginData.getName());

              }

            } else {
              String msg = responses.getMsg();
              if (msg != null && !msg.equals("")) {
                WZPSnackbarUtils.showSnackbar(mLoginZhanghao,msg);

              }
            }

          }

          @Override
          public void falied(Response<SHResponse> response, SHOperationCode code) {
            String msg = code.getReason();
            if (msg != null && !msg.equals("")) {
              WZPSnackbarUtils.showSnackbar(mLoginZhanghao,msg);

            }
          }
        });
  }

  public void getIMGYZM() {
    HashMap<String, Object> map = new HashMap<>();

    // A new UUID is saved before the request is sent. A login sent while the request is still
    // pending therefore already uses the new UUID.
    String uuid = getMyUUID();
    mSp.setUUID(this, uuid);
    map.put("validateUuId", uuid);


    mNetworkService.getValidateCodeApp("/getValidateCodeApp", map, SHYZMResponse.class, false,
        new SHNetworkService.NetworkServiceListener<SHYZMResponse>() {

          @Override
          public void success(Response<SHYZMResponse> response, SHYZMResponse responses) {
            // Success here is judged by the message text, not by a result code.
            if ("成功".equals(responses.getMsg())) {
              String code = responses.getCode();

              // Only a code of exactly four characters is shown, one per TextView: for example
              // "a7K2" gives "a", "7", "K", "2". Any other length leaves the four views unchanged.
              if (code.length() == 4) {
                mText1.setText(code.substring(0, 1));
                mText2.setText(code.substring(1, 2));
                mText3.setText(code.substring(2, 3));
                mText4.setText(code.substring(3, 4));
              }
            } else {
              String msg = responses.getMsg();
              if (msg != null && !msg.equals("")) {
                WZPSnackbarUtils.showSnackbar(mLoginZhanghao,msg);

              }
            }
          }

          @Override
          public void falied(Response<SHYZMResponse> response, SHOperationCode code) {
            String msg = code.getReason();
            if (msg != null && !msg.equals("")) {
              WZPSnackbarUtils.showSnackbar(mLoginZhanghao,msg);

            }
          }
        });
  }

  /**
   * Returns the 36-character string form of a random version-4 UUID.
   */
  private String getMyUUID() {
    UUID uuid = UUID.randomUUID();
    String uniqueId = uuid.toString();
    Log.d("debug", "----->UUID" + uuid);
    return uniqueId;
  }


  private void readCallLogClick() {
    // Request code 50007 ties this request to the three annotated callbacks below.
    WZPPermissionHelper.with(this).requestCode(50007)
        .requestPermission(Manifest.permission.READ_PHONE_STATE).request();
  }

  @WZPPermissionSuccess(requestCode = 50007)
  private void readCallLog() {

    getIMGYZM();

  }

  @WZPPermissionCancled(requestCode = 50007)
  private void readCallLogCancled() {
    WZPSnackbarUtils.showSnackbar(mLoginZhanghao,"您取消了打开手机读写权限");

  }

  @WZPPermissionDenied(requestCode = 50007)
  private void readCallLogDenied(WZPDeniedBean bean) {
    if (bean == null) {
      return;
    }
    List<String> denyList = bean.getDenyList();

    ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);

    for (int i = 0; i < denyList.size(); i++) {
      if (Manifest.permission.READ_PHONE_STATE.equals(denyList.get(i))) {
        pu.showDialog("打开手机",getPackageName());
      }
    }

  }
  @OnClick(R.id.login_back)
  public void onViewClickedback() {
    // A screen opened with state "token过期" switches mSp's PT to "用户" and goes to MainActivity. Any
    // other state uses the normal back navigation.
    if ("token过期".equals(state)) {
      mSp.setPT(this, "用户");
      enterActivity(null, MainActivity.class);

    } else {
      onBackPressed();
    }
  }
}
