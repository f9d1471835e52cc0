/*
 * Shows the signed-in enterprise's profile page and keeps it current. On creation only the
 * corporation name is filled, from the locally cached login data. Each resume first requests the
 * authentication status. A result of "0000" then triggers getById, which refreshes the cached
 * member info, the industry text and the circular logo. The status, refusal reason and member info
 * stored by these callbacks are what the information and certification rows hand to the next
 * screen. The phone row opens a bottom dialog whose buttons call back into onClick.
 */
package com.calrodex.enterprise.main.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.calrodex.enterprise.my.SHCertificationAuditActivity;
import com.calrodex.enterprise.my.SHEnterpriseInformationActivity;
import com.calrodex.enterprise.my.SHJobAddressActivity;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragment;
import com.calrodex.zjpt.mine.SHAboutMyActivity;
import com.calrodex.zjpt.mine.SHKefuListActivity;
import com.calrodex.zjpt.mine.SHSettingActivity;
import com.calrodex.zjpt.mine.SHWebviewPDFActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.GetQYData;
import com.calrodex.zjpt.networkService.module.LoginQYData;
import com.calrodex.zjpt.networkService.module.LoginQYInfo;
import com.calrodex.zjpt.networkService.module.SHAuthResponse;
import com.calrodex.zjpt.networkService.module.SHGetResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.HashMap;

public class SHQYMineFragment extends SHBaseFragment {

    @BindView(R.id.m_photo)
    ImageView mPhoto;
    @BindView(R.id.m_name)
    TextView mName;
    /**
     * Root view inflated in initView and returned to the base class.
     */
    View mView;
    @BindView(R.id.m_renzheng)
    ImageView mRenzheng;
    @BindView(R.id.m_cont)
    TextView mCont;
    /**
     * Stays an empty string until the first status response with data arrives, so a tap on the
     * information or certification row before then passes "".
     */
    private String status = "";
    private String refuseReason = "";
    private TextView mFujianInfoTv;
    private SHCenterDialog mAnnexDialog;
    private Bundle bundle;
    /**
     * Null until getById succeeds with a page, so an early tap on those rows puts null into the
     * bundle.
     */
    private LoginQYInfo loginQYInfo1;
    /**
     * Compared against "1000" in getAuthStatus to pick the badge icon.
     */
    private String enterpriseStatus;//企业认证的状态

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mine_qy, null);
        return mView;
    }

    @Override
    protected void initData() {
        // Nothing is cached before login, so the name text is left as the layout defines it.
        LoginQYData loginQYData = mSp.getUserInfoQY(mActivity);
        if (loginQYData != null) {
            LoginQYInfo loginQYInfo = loginQYData.getMember_info();
            mName.setText(loginQYInfo.getCorporationName());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the badge and enterprise details are reloaded
        // whenever the page comes back to the foreground.
        mNetworkService.setParams(mActivity, getClass().getName());
        getAuthStatus();
    }

    /**
     * Handles taps on the buttons of the call dialog, which showBottomSelectCall wires to this
     * fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.btn_moblePhone:
                // The tag was set to the number string in showBottomSelectCall, so the cast yields
                // the number to dial.
                String moblePhone = (String) v.getTag();
                ZSLTools.call(mActivity, moblePhone);
                mBottomSelectLikeIOS.dismiss();
                break;
        }
    }

    /**
     * Replaced by a new dialog on every showBottomSelectCall, so onClick always dismisses the most
     * recent one.
     */
    private SHBottomDialog mBottomSelectLikeIOS;

    @OnClick({ R.id.m_shenghe,R.id.m_shouce, R.id.m_address, R.id.m_iphone, R.id.m_kefu, R.id.m_relativeLayout, R.id.m_renzheng, R.id.m_adout, R.id.m_jiagou, R.id.m_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_shouce:
                Bundle bundle = new Bundle();
                // Bundle keys must match exactly on the reading side, including the spelling
                // "tittle".
                bundle.putString("tittle", "用户手册");
                String url = mNetworkService.mIp;
                // The manual URL is the network service base address with "/pdf/1.pdf" appended.
                url = url + "/pdf/1.pdf";
                bundle.putString("url", url);
                enterActivity(bundle, SHWebviewPDFActivity.class);
                break;
            case R.id.m_relativeLayout:
                Bundle bundle1 = new Bundle();
                // Hands over whatever the last status and detail responses stored, which may still
                // be empty or null.
                bundle1.putString("status", status);
                bundle1.putSerializable("loginQYInfo1", loginQYInfo1);
                bundle1.putString("refuseReason", refuseReason);
                enterActivity(bundle1, SHEnterpriseInformationActivity.class);

                break;
            case R.id.m_shenghe:
                //企业赋权认证
                Bundle bundle2 = new Bundle();
                bundle2.putString("status", status);
                bundle2.putSerializable("loginQYInfo1", loginQYInfo1);
                bundle2.putString("refuseReason", refuseReason);
                enterActivity(bundle2, SHCertificationAuditActivity.class);
                break;
            case R.id.m_address:
                enterActivity(null, SHJobAddressActivity.class);
                break;
            case R.id.m_adout:
                enterActivity(null, SHAboutMyActivity.class);
                break;
            case R.id.m_kefu:
                enterActivity(null, SHKefuListActivity.class);
                break;
            case R.id.m_iphone:
                // The first argument is empty, so the landline row is hidden and only the mobile
                // button, carrying "000-00000000", is shown.
                showBottomSelectCall("", "000-00000000");
                break;
            case R.id.m_setting:
                enterActivity(null, SHSettingActivity.class);
                break;
        }
    }


    /**
     * show IOS call item
     */
    private void showBottomSelectCall(String tellPhone, String moblePhone) {
        mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios_call, mActivity, R.style.MyDialogStyle);
        RelativeLayout rel_tellPhone = (RelativeLayout) mBottomSelectLikeIOS.findViewById(R.id.rel_tellPhone);
        Button btn1 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_tellPhone);
        Button btn2 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_moblePhone);
        Button btn3 = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
        // The landline row appears only for a non-null, non-empty number. Otherwise the whole row
        // is hidden, not just the button.
        if (tellPhone != null && !tellPhone.equals("")) {
            rel_tellPhone.setVisibility(View.VISIBLE);
            btn1.setText(tellPhone);
            btn1.setTag(tellPhone);
        } else {
            rel_tellPhone.setVisibility(View.GONE);
        }

        btn2.setText(moblePhone);
        btn2.setTag(moblePhone);
        // All three buttons share this fragment's onClick, which tells them apart by view id.
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);

        mBottomSelectLikeIOS.show();
    }


    /**
     * Loads the full enterprise record for the cached member id. With no cached login data it
     * returns without sending anything.
     */
    public void getById() {
        LoginQYData loginQYData = mSp.getUserInfoQY(mActivity);
        if (loginQYData == null) {
            return;
        }
        LoginQYInfo loginQYInfo = loginQYData.getMember_info();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", loginQYInfo.getId());

        mNetworkService.getById("getById", map, SHGetResponse.class, true, new SHNetworkService.NetworkServiceListener<SHGetResponse>() {
            @Override
            public void success(Response<SHGetResponse> response, SHGetResponse shResponse) {
                // Only the "0000" result goes down the data path. Any other result shows the
                // server message, if it has one, in a snackbar.
                if (shResponse.getResult().equals("0000")) {
                    GetQYData getQYData = shResponse.getData();
                    // A response without data or page leaves every view and the cache unchanged.
                    if (getQYData != null && getQYData.getPage() != null) {
                        loginQYInfo1 = getQYData.getPage();
                        // Reads the cache again and writes the fresh record back, so later reads
                        // of the cached login, such as initData, see the updated info.
                        LoginQYData loginQYData = mSp.getUserInfoQY(mActivity);

                        if (loginQYData != null) {
                            loginQYData.setMember_info(loginQYInfo1);
                            mSp.setUserInfoQY(loginQYData, mActivity);
                        }
                        mCont.setText(loginQYInfo1.getIndustryFieldName());

                        // The stored logo path is turned into a full address by pathImgUrl, then
                        // drawn as a circle with a light border colour.
                        String urlLogo = mNetworkService.pathImgUrl(loginQYInfo1.getLogoUrl());
                        int mBorderColor = ContextCompat.getColor(mActivity, R.color.color_d7eefc);
                        WZPImageLoaderOptions options0 = new WZPImageLoaderOptions.Builder(mPhoto, urlLogo)
                                .isCircle()
                                .circleBorderColor(mBorderColor)
                                .build();
                        mImageUtil.showImage(options0);

                    }

                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mName,msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHGetResponse> response, SHOperationCode code) {
                // Network-level failures show their reason in a snackbar anchored on the name
                // view, but only when the reason is non-empty.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mName,msg);
                }
            }
        });
    }

    //获取企业状态
    public void getAuthStatus() {
        HashMap<String, Object> map = new HashMap<>();

        // The request carries no parameters.
        mNetworkService.getAuthStatus("getAuthStatus", map, SHAuthResponse.class, false, new SHNetworkService.NetworkServiceListener<SHAuthResponse>() {
            @Override
            public void success(Response<SHAuthResponse> response, SHAuthResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // getById is started before the status fields are read, so details refresh on
                    // any "0000" result, even when the status data is null.
                    getById();
                    SHAuthResponse.AuthData authData = shResponse.getData();
                    if (authData != null) {
                        status = authData.getAuthstatus();
                        enterpriseStatus = authData.getEnterpriseStatus();
                        refuseReason = authData.getRefuseReason();
                        // Exactly "1000" shows the i_renzheng badge. Every other value shows
                        // i_weirenzheng.
                        if (enterpriseStatus.equals("1000")) {
                            mRenzheng.setBackgroundResource(R.mipmap.i_renzheng);
                        } else {
                            mRenzheng.setBackgroundResource(R.mipmap.i_weirenzheng);
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mName,msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHAuthResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mName,msg);
                }
            }
        });
    }

    //弹框显示
    private void showBrowseDialog() {
        if (mAnnexDialog == null) {

            mAnnexDialog = new SHCenterDialog(R.layout.dialog_addbox, mActivity);
            TextView title = (TextView) mAnnexDialog.findViewById(R.id.tv_tv_dialog_bottom);
            TextView right = (TextView) mAnnexDialog.findViewById(R.id.tv_dialog_right);
            mFujianInfoTv = (TextView) mAnnexDialog.findViewById(R.id.tv_dialog_content);
            title.setText("提示");
            right.setText("确定");
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAnnexDialog.dismiss();
                    bundle = new Bundle();
                    bundle.putSerializable("loginQYInfo1", loginQYInfo1);
                    bundle.putString("type", "认证");
                    bundle.putString("status", status);

                    enterActivity(bundle, SHCertificationAuditActivity.class);

                }
            });
        }
        mFujianInfoTv.setText("未认证的企业请先进行企业认证！");
        mAnnexDialog.show();
    }
}
