/*
 * Shows the user's own screen: a masked phone number when logged in, three counters refreshed by
 * the selectCount request on each resume, and entries that open other activities. Most entries
 * read the login flag from mSp and send a logged-out user to SHSelectIDActivity instead. The phone
 * entry opens an SHBottomDialog listing numbers. Its buttons report to onClick, which either dials
 * the number stored in the tapped button's tag or closes the dialog.
 */
package com.calrodex.zjpt.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHCircleImageView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragment;
import com.calrodex.zjpt.main.SHSelectIDActivity;
import com.calrodex.zjpt.mine.SHAboutMyActivity;
import com.calrodex.zjpt.mine.SHJobReportListActivity;
import com.calrodex.zjpt.mine.SHKefuListActivity;
import com.calrodex.zjpt.mine.SHSeeFootListActivity;
import com.calrodex.zjpt.mine.SHSettingActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SHCountResponse;
import com.calrodex.zjpt.networkService.module.electCountVoS;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

public class SHMineFragment extends SHBaseFragment {

    /**
     * Besides showing the photo, this view anchors every snackbar raised by selectCount.
     */
    @BindView(R.id.m_photo)
    SHCircleImageView mPhoto;
    @BindView(R.id.m_name)
    TextView mName;
    @BindView(R.id.m_cont)
    TextView mCont;
    @BindView(R.id.m_zhiwei_number)
    TextView mZhiweiNumber;
    @BindView(R.id.m_report_number)
    TextView mReportNumber;
    @BindView(R.id.m_zj_number)
    TextView mZjNumber;

    View mView;
    /**
     * Each showBottomSelectCall builds a new dialog here, so onClick dismisses the most recently
     * shown one.
     */
    private SHBottomDialog mBottomSelectLikeIOS;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView= inflater.inflate(R.layout.fragment_mine,null);
        return mView;

    }

    @Override
    protected void initData() {
        boolean islogin =mSp.getUserLogin(mActivity);
        if (islogin){
        String ipone =mSp.getLoginPhone(mActivity);
          if (!ipone.equals("")){
              // Keeps the first three characters and those at positions 7 to 10, so the value
              // needs at least 11 characters; for example 12345678901 becomes 123****8901.
              ipone=ipone.substring(0,3) + "****" +  ipone.substring(7, 11);
              mName.setText(ipone);
          }
            mCont.setText("足不出户，工作有约");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are requested every time the fragment resumes while logged in, not just once at
        // setup.
        if (mSp.getUserLogin(mActivity)){
            selectCount();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_moblePhone:
                // The number was stored as the button's tag by showBottomSelectCall, so the dialog
                // text and the dialled number stay the same.
                String moblePhone = (String) v.getTag();
                ZSLTools.call(mActivity, moblePhone);
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;
        }
    }

    /**
     * A null or empty tellPhone hides the landline row. The mobile number is always shown and kept
     * in its button's tag for onClick.
     */
    private void showBottomSelectCall(String tellPhone, String moblePhone) {
        mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios_call, mActivity, R.style.MyDialogStyle);
        RelativeLayout rel_tellPhone = (RelativeLayout) mBottomSelectLikeIOS.findViewById(R.id.rel_tellPhone);
        Button btn1 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_tellPhone);
        Button btn2 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_moblePhone);
        Button btn3 = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
        if (tellPhone != null && !tellPhone.equals("")) {
            rel_tellPhone.setVisibility(View.VISIBLE);
            btn1.setText(tellPhone);
            btn1.setTag(tellPhone);
        } else {
            rel_tellPhone.setVisibility(View.GONE);
        }
        btn2.setText(moblePhone);
        btn2.setTag(moblePhone);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        mBottomSelectLikeIOS.show();
    }
    /**
     * Every entry except about, name and phone checks the login flag first; a logged-out user is
     * sent to SHSelectIDActivity.
     */
    @OnClick({2131231100, 2131231080, 2131231121, 2131231045, 2131231064, 2131231015, 2131230997, 2131231043, 2131231124, 2131231056})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_adout:
                enterActivity(null,SHAboutMyActivity.class);
                break;
            case R.id.m_name:
                // Tapping the name only acts when logged out; a tap while logged in does nothing.
                boolean islogin=mSp.getUserLogin(mActivity);
                if (!islogin){
                    enterActivity(null, SHSelectIDActivity.class);
                }

                break;
            case R.id.m_setting:
                boolean islogin4=mSp.getUserLogin(mActivity);
                if (islogin4){
                    enterActivity(null, SHSettingActivity.class);
                }
                else {
                    enterActivity(null, SHSelectIDActivity.class);
                }

                break;
            case R.id.m_llzj:
                // This entry and the one for m_sczw both open SHSeeFootListActivity, told apart
                // only by the string in the "type" extra.
                boolean islogin2=mSp.getUserLogin(mActivity);
                if (islogin2){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type","浏览");
                    enterActivity(bundle1, SHSeeFootListActivity.class);
                }
                else {
                    enterActivity(null, SHSelectIDActivity.class);
                }

                break;
            case R.id.m_kefu:
                boolean islogin5=mSp.getUserLogin(mActivity);
                if (islogin5){
                    enterActivity(null, SHKefuListActivity.class);
                }
                else {
                    enterActivity(null, SHSelectIDActivity.class);
                }
                break;
            case R.id.m_sczw:
                  boolean islogin3=mSp.getUserLogin(mActivity);
                if (islogin3){
                    Bundle bundle = new Bundle();
                    bundle.putString("type","收藏");
                    enterActivity(bundle, SHSeeFootListActivity.class);
                }
                else {
                    enterActivity(null, SHSelectIDActivity.class);
                }

                break;
            case R.id.m_jbzw:
              boolean islogin1=mSp.getUserLogin(mActivity);
              if (islogin1){
                  enterActivity(null, SHJobReportListActivity.class);
              }
              else {
                  enterActivity(null, SHSelectIDActivity.class);
              }

                break;
            case R.id.m_iphone:
                // An empty landline is passed, so the dialog shows only the mobile row.
                showBottomSelectCall("", "000-00000000");
                break;
        }
    }
    /**
     * Posts the selectCount request with no parameters. A result code of "0000" writes the three
     * counts into their TextViews. Any other code shows the server message as a snackbar, and a
     * request failure shows the SHOperationCode reason. In both cases an empty or null message is
     * skipped.
     */
    public void selectCount(){

        mNetworkService.selectCount("selectCount",null, SHCountResponse.class, false, new SHNetworkService.NetworkServiceListener<SHCountResponse>() {
            @Override
            public void success(Response<SHCountResponse> response, SHCountResponse shResponse) {
                if (shResponse.getResult().equals("0000")){
                    SHCountResponse.CountList countList=shResponse.getData();
                    // The counts come from the nested data object of the response rather than the
                    // top level.
                    electCountVoS electCountVoS = countList.getSelectCountVo();
                    mZhiweiNumber.setText(electCountVoS.getJoCollectionCount());
                    mReportNumber.setText(electCountVoS.getJoReportsCount());
                    mZjNumber.setText(electCountVoS.getJoTracksCount());
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mPhoto, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHCountResponse> response, SHOperationCode code) {
                // Only the failure code's reason is used here; the raw response is ignored.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mPhoto, msg);
                }
            }
        });

    }



}
