/*
 * Runs the enterprise sign-up screen: it asks for the phone-state permission, and a grant fetches
 * an image verification code, while the list of unit types loads from a dictionary service. Each
 * code request makes a fresh UUID, saves it through mSp and sends it, and the four characters that
 * come back are spread across mText1 to mText4. Picking a unit type in the bottom dialog fills
 * hrStatusValue, which setRegister requires before anything else. setRegister checks the fields in
 * a fixed order and stops at the first failure. It then posts the account with the typed code and
 * the saved UUID; success returns RESULT_OK to the caller, and failure fetches a new code.
 */
package com.calrodex.enterprise.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.model.Response;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.common.view.SHDictSelectDialogUtil;
import com.calrodex.zjpt.main.Utils.Dict;
import com.calrodex.zjpt.mine.SHHtml5Activity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.HouseholdType;
import com.calrodex.zjpt.networkService.module.JoAccountEnterprise;
import com.calrodex.zjpt.networkService.module.SHDictResponse;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.module.SHYZMResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * /p :企业注册页面
 */

public class SHRegisterActivity extends SHBaseActivity {


    /**
     * Tag passed to __showDicts; the selection callback stores a choice only when its type equals
     * this value.
     */
    private static final int hrStatus = 0;
    @BindView(R.id.m_danwei_type)
    TextView mDanweiType;
    @BindView(R.id.m_faren_name)
    EditText mFarenName;
    @BindView(R.id.m_faren_id)
    EditText mFarenId;
    @BindView(R.id.m_login_zhanghao)
    EditText mLoginZhanghao;
    @BindView(R.id.m_login_mima)
    EditText mLoginMima;
    @BindView(R.id.m_login_mima_2)
    EditText mLoginMima2;
    @BindView(R.id.m_login_phone)
    EditText mLoginPhone;
    @BindView(R.id.m_login_yzm)
    EditText mLoginYzm;
    @BindView(R.id.m_text1)
    TextView mText1;
    @BindView(R.id.m_text2)
    TextView mText2;
    @BindView(R.id.m_text3)
    TextView mText3;
    @BindView(R.id.m_text4)
    TextView mText4;
    /**
     * The Intent that started this screen, kept so it can be handed back with RESULT_OK after a
     * successful registration.
     */
    private Intent intent;

    /**
     * Does nothing; taps on this screen's buttons reach onViewClicked1 through the bound listeners
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"企业注册"});
        setContentView(R.layout.activity_register);

    }

    @Override
    protected void initData() {
        intent = getIntent();
        // Starts the permission request. The code image is first fetched only from the success
        // callback, so a refused permission leaves the four code boxes empty until the user taps
        // for a new code.
        readCallLogClick();
        // Runs alongside the permission request; the type picker ignores taps until this list
        // arrives.
        getDicListByNodeKey();
        mFarenName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the unit name at 100 characters: pasting 105 characters deletes positions
                // 100 to 105, leaving 100. The delete calls this method again, but the length is
                // then 100, so it stops there.
                if (s.length() > 100) {
                    WZPSnackbarUtils.showSnackbar(mFarenName, "单位名称不能超过100字！");
                    s.delete(100, s.length());
                    return;
                }
            }
        });
    }


    /**
     * Value of the chosen unit type; it stays empty until a pick is made, and setRegister refuses
     * to submit while it is empty.
     */
    private String hrStatusValue = "";
    /**
     * Replaced wholesale when the dictionary call returns result "0000"; empty before that.
     */
    private List<HouseholdType> hrStatusValuelist = new ArrayList<>();
    private SHDictSelectDialogUtil mDictUtils;
    /**
     * Last chosen item, handed back to the dialog with the list each time it opens.
     */
    private HouseholdType mSelectMZ;

    @OnClick({R.id.m_danwei_type, R.id.m_getimg_yzm, R.id.m_login_qy, R.id.m_register_xieyi})
    public void onViewClicked1(View view) {
        switch (view.getId()) {

            case R.id.m_danwei_type:
                // Ignores taps until the dictionary list has loaded, so the dialog never opens
                // with no entries.
                if (hrStatusValuelist.size() > 0)
                    __showDicts(hrStatusValuelist, "法人类型", (TextView) view, hrStatus);
                break;

            case R.id.m_getimg_yzm:
                getIMGYZM();
                break;
            case R.id.m_login_qy:
                setRegister();
                break;

            case R.id.m_register_xieyi:
                Bundle bundle = new Bundle();
                bundle.putString("tittle", "用户协议");
                // The agreement page is served from the same host as the API, built from
                // mNetworkService.mIp.
                String url = mNetworkService.mIp + "/pdf/Protocol.html";
                bundle.putString("url", url);
                enterActivity(bundle, SHHtml5Activity.class);
                break;

        }
    }

    private void readCallLogClick() {
        // Request code 50007 ties this request to the three annotated callbacks below, which the
        // helper picks by matching codes.
        WZPPermissionHelper.with(this).requestCode(50007).requestPermission(Manifest.permission.READ_PHONE_STATE).request();
    }

    @WZPPermissionSuccess(requestCode = 50007)
    private void readCallLog() {
        getIMGYZM();
    }

    @WZPPermissionCancled(requestCode = 50007)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mLoginZhanghao, "您取消了打开手机读写权限");
    }

    @WZPPermissionDenied(requestCode = 50007)
    private void readCallLogDenied(WZPDeniedBean bean) {
        if (bean == null) return;
        List<String> denyList = bean.getDenyList();
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        // Shows the settings dialog once for each READ_PHONE_STATE entry in the deny list; other
        // denied permissions are passed over.
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.READ_PHONE_STATE.equals(denyList.get(i))) {
                pu.showDialog("打开手机", getPackageName());
            }
        }
    }

    //生成UUID  随机数
    private String getMyUUID() {

        //获得UUID
        UUID uuid = UUID.randomUUID();
        // A random UUID string, new on every call, that identifies one code request.
        String uniqueId = uuid.toString();
        Log.d("debug", "----->UUID" + uuid);
        return uniqueId;

    }

    //获取验证码
    public void getIMGYZM() {

        HashMap<String, Object> map = new HashMap<>();

        String uuid = getMyUUID();

        // Saved before the request goes out, so setRegister later sends the id that the shown code
        // was issued under; each newer request overwrites it.
        mSp.setUUID(this, uuid);

        map.put("validateUuId", uuid);

        mNetworkService.getValidateCodeApp("/getValidateCodeApp", map, SHYZMResponse.class, false,
                new SHNetworkService.NetworkServiceListener<SHYZMResponse>() {
                    @Override
                    public void success(Response<SHYZMResponse> response, SHYZMResponse shResponse) {
                        // Success here is judged by the message text "成功", while the other calls
                        // test the result "0000".
                        if ("成功".equals(shResponse.getMsg())) {
                            String code = shResponse.getCode();
                            // The code is shown only when it is exactly four characters long:
                            // "A7k2" puts A, 7, k and 2 in the four boxes, and any other length
                            // leaves them unchanged.
                            if (code.length() == 4) {
                                mText1.setText(code.substring(0, 1));
                                mText2.setText(code.substring(1, 2));
                                mText3.setText(code.substring(2, 3));
                                mText4.setText(code.substring(3, 4));
                            }
                        } else {
                            String msg = shResponse.getMsg();
                            // Null or empty messages are not shown, so a failure with no text
                            // passes silently.
                            if (msg != null && !msg.equals(""))
                                WZPSnackbarUtils.showSnackbar(mDanweiType, msg);
                        }
                    }

                    @Override
                    public void falied(Response<SHYZMResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg != null && !msg.equals(""))
                            WZPSnackbarUtils.showSnackbar(mDanweiType, msg);
                    }
                });
    }


    //获取单位类型
    public void getDicListByNodeKey() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeKey", Dict.corporate_type);
        mNetworkService.sysDic("getDicListByNodeKey", map, SHDictResponse.class, false,
                new SHNetworkService.NetworkServiceListener<SHDictResponse>() {
                    @Override
                    public void success(Response<SHDictResponse> response, SHDictResponse shResponse) {
                        if (shResponse.getResult().equals("0000")) {
                            // The list is taken as returned, and the picker then opens with these
                            // entries.
                            hrStatusValuelist = shResponse.getData().getList();
                        } else {
                            String msg = shResponse.getMsg();
                            if (msg != null && !msg.equals(""))
                                WZPSnackbarUtils.showSnackbar(mDanweiType, msg);
                        }
                    }

                    @Override
                    public void falied(Response<SHDictResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg != null && !msg.equals(""))
                            WZPSnackbarUtils.showSnackbar(mDanweiType, msg);
                    }
                });
    }

    public void setRegister() {

        // Checks run in this order and stop at the first failure, so only one message shows at a
        // time: type, name, id number, account, both passwords, phone, code, password match, then
        // password lengths.
        if (hrStatusValue.equals("")) {
            WZPSnackbarUtils.showSnackbar(mDanweiType, "请选择单位类型");
            return;
        }
        if (mFarenName.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mDanweiType, "请输入单位名称");
            return;
        }
        if (mFarenId.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mDanweiType, "请输入15或18位单位证件号码");
            return;
        }

        // The id number must be exactly 15 or 18 characters long, so 16 fails; its characters are
        // not checked.
        if (mFarenId.getText().toString().length() != 15 && mFarenId.getText().toString().length() != 18) {
            WZPSnackbarUtils.showSnackbar(mDanweiType, "请输入15或18位单位证件号码");
            return;
        }


        // __checkUser returns true for an invalid account, so this condition is not negated,
        // unlike the isPhone test below.
        if (__checkUser(mLoginZhanghao.getText().toString())) {
            WZPSnackbarUtils.showSnackbar(mDanweiType, "登录账号格式不正确，必须由6-20位字母或数字组成");
            return;
        }

        if (mLoginMima.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mDanweiType, "请输入密码");
            return;
        }

        if (mLoginMima2.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mDanweiType, "请再次输入密码");
            return;
        }

        if (!isPhone(mLoginPhone.getText().toString())) {
            WZPSnackbarUtils.showSnackbar(mDanweiType, "请输入正确的手机号码");
            return;
        }

        if (mLoginYzm.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mDanweiType, "请输入验证码");
            return;
        }

        if (!mLoginMima.getText().toString().equals("") && !mLoginMima2.getText().toString().equals("")) {
            if (!mLoginMima.getText().toString().equals(mLoginMima2.getText().toString())) {
                WZPSnackbarUtils.showSnackbar(mDanweiType, "两次密码输入不一致，请重新输入");
                return;
            }
        }


        // Length rules run after the match check, so two equal passwords of 5 characters get the
        // format message, not the mismatch one.
        if (__checkPwd(mLoginMima.getText().toString())) {
            WZPSnackbarUtils.showSnackbar(mDanweiType, "密码格式不正确，必须由6-18位字母或数字组成");
            return;
        }

        if (__checkPwd(mLoginMima2.getText().toString())) {
            WZPSnackbarUtils.showSnackbar(mDanweiType, "再次密码格式不正确，必须由6-18位字母或数字组成");
            return;
        }


        HashMap<String, Object> map = new HashMap<>();

        JoAccountEnterprise joAccountEnterprise = new JoAccountEnterprise();

        joAccountEnterprise.setCorporationType(hrStatusValue);
        joAccountEnterprise.setCorporationName(mFarenName.getText().toString());
        joAccountEnterprise.setCorporationNumber(mFarenId.getText().toString());

        joAccountEnterprise.setLoginName(mLoginZhanghao.getText().toString());
        joAccountEnterprise.setPassword(mLoginMima.getText().toString());
        joAccountEnterprise.setPhone(mLoginPhone.getText().toString());

        // The request carries the account object plus the typed code and the UUID saved by the
        // last getIMGYZM, which pairs the typed code with the image it was read from.
        map.put("joAccountEnterprise", joAccountEnterprise);
        map.put("imageCode", mLoginYzm.getText().toString());
        map.put("validateUuId", mSp.getUUID(this));

        mNetworkService.joAccountEnterprise("register", map, SHResponse.class, true,
                new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse shResponse) {
                        if (shResponse.getResult().equals("0000")) {
                            // Hands the starting Intent back unchanged along with RESULT_OK and
                            // closes the screen.
                            setResult(RESULT_OK,intent);
                            finish();
                        } else {
                            String msg = shResponse.getMsg();
                            // A rejection with a message fetches a new code and blanks the four
                            // boxes, so the user must read a fresh code; a rejection with no
                            // message changes nothing.
                            if (msg != null && !msg.equals("")) {
                                getIMGYZM();
                                mText1.setText("");
                                mText2.setText("");
                                mText3.setText("");
                                mText4.setText("");
                                WZPSnackbarUtils.showSnackbar(mDanweiType, msg);
                            }

                        }
                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        // A transport failure also clears the typed code, unlike the rejected
                        // branch above, before fetching a new image.
                        if (msg != null && !msg.equals("")) {
                            mLoginYzm.setText("");
                            getIMGYZM();
                            mText1.setText("");
                            mText2.setText("");
                            mText3.setText("");
                            mText4.setText("");
                            WZPSnackbarUtils.showSnackbar(mDanweiType, msg);
                        }

                    }
                });
    }


    /**
     * 11位的手机号码的正则表达
     */
    public static boolean isPhone(String phone) {
        // Matches the whole string: a 1, then a digit from 3 to 9, then nine more digits.
        // "13812345678" matches, while "12812345678" fails on its second digit. The length test
        // rejects anything that is not 11 characters before the pattern is compiled.
        String regex = "^1[3-9]\\d{9}$";
        if (phone.length() != 11) {
            return false;
        } else {
            Pattern p = Pattern
                    .compile(regex);
            Matcher m = p.matcher(phone);
            boolean isMatch = m.matches();
            if (!isMatch) {
                return false;
            }
            return isMatch;

        }
    }

    /**
     * /p 验证登录账号，格式不正确时返回true
     */
    private boolean __checkUser(String user) {
        // Only the length is tested: 6 to 20 characters pass, so "abc12" (5 characters) returns
        // true and brings up the account message.
        if (user == null || user.equals("") || user.length() < 6 || user.length() > 20) {
            return true;
        }
        return false;
    }

    /**
     * /p 验证密码，格式不正确时返回true
     */
    private boolean __checkPwd(String pwd) {
        // Same rule with a range of 6 to 18 characters; "abcdefghijklmnopqrs" (19 characters)
        // returns true.
        if (pwd == null || pwd.equals("") || pwd.length() < 6 || pwd.length() > 18) {
            return true;
        }
        return false;
    }


    /**
     * 显示业务字字典
     */
    private void __showDicts(List<HouseholdType> datas, String title, final TextView tv, final int type) {
        // A new dialog and a new SHDictSelectDialogUtil are built on every open; mDictUtils keeps
        // only the latest.
        SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict, this, R.style.BottomDialogSyle);
        mDictUtils = new SHDictSelectDialogUtil(dialog, new SHDictSelectDialogUtil.LoopviewSelectedListener() {

            @Override
            public void selected(HouseholdType item) {
                // Stores the display name in the tapped TextView and the item value in
                // hrStatusValue, which is what setRegister sends.
                if (type == hrStatus) {
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    hrStatusValue = item.getItemValue();
                }
            }
        });

        mDictUtils.setData(datas, title, mSelectMZ);
    }

    /**
     * Creates an account with the Hyphenate chat client on a worker thread, because createAccount
     * blocks until it returns. Failures are only logged by error code; nothing reaches the screen
     * or the caller.
     */
    public void RegisteredHuanXin(final String user, final String pass) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().createAccount(user, pass);//同步方法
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

}
