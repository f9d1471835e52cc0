/*
 * Shows an enterprise's certification record and lets the user view it, edit it or file a change
 * request, depending on a status string read from the launch bundle. initData starts a chain of
 * dictionary requests (industry, unit nature, company size, corporate type) that fills the pick
 * lists. It then hands the bundled record to setTextData, which picks read-only or editable mode
 * and may call getById to load the full record into the form. Image taps either take or pick a
 * photo, preview it and upload it, or, in view mode, download the stored file and open it in
 * another app. The shared field logoOrID, set by each image tap, tells the preview, upload and
 * browse code which of the four image slots to use. enterpriseAuth checks the form, builds the
 * request from the fields and stored file ids, and posts it to one of two endpoints chosen by
 * biangengOrEdit.
 */
package com.calrodex.enterprise.my;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.calrodex.enterprise.work.util.SHBrowseFilesByOtherAppUtil;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.WZPPictureUtils;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.ZSLUploadFileModel;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.operate_to_sd_card.SHCacheFileUtils;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHCircleImageView;
import com.calrodex.library.view.SHLoadingDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.common.view.SHDictSelectDialogUtil;
import com.calrodex.zjpt.common.view.SHDictSelectDialogUtil1;
import com.calrodex.zjpt.main.Utils.Dict;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.AddressItem;
import com.calrodex.zjpt.networkService.module.AttachmentList;
import com.calrodex.zjpt.networkService.module.DictType;
import com.calrodex.zjpt.networkService.module.FileList;
import com.calrodex.zjpt.networkService.module.GetQYData;
import com.calrodex.zjpt.networkService.module.HouseholdType;
import com.calrodex.zjpt.networkService.module.JoAccountEnterprise;
import com.calrodex.zjpt.networkService.module.LoginQYData;
import com.calrodex.zjpt.networkService.module.LoginQYInfo;
import com.calrodex.zjpt.networkService.module.SHAuthResponse;
import com.calrodex.zjpt.networkService.module.SHDictResponse;
import com.calrodex.zjpt.networkService.module.SHGetResponse;
import com.calrodex.zjpt.networkService.module.SHLeibieDictResponse;
import com.calrodex.zjpt.networkService.module.SelectCity;
import com.calrodex.zjpt.networkService.module.UploadData;
import com.calrodex.zjpt.networkService.module.UploadPhotoResponse;
import com.calrodex.zjpt.networkService.util.SHDownLoadUtil;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 类说明 企业认证信息页面
 */
public class SHEnterpriseInformationActivity extends SHBaseActivity {
    @BindView(R.id.m_photo)
    SHCircleImageView mPhoto;
    @BindView(R.id.m_fr_type)
    TextView mFrType;
    @BindView(R.id.m_fr_mingcheng)
    EditText mFrMingcheng;
    @BindView(R.id.m_fr_id)
    EditText mFrId;
    @BindView(R.id.m_danwei_xingzhi)
    TextView mDanweiXingzhi;
    @BindView(R.id.m_fr_name)
    EditText mFrName;
    @BindView(R.id.m_fr_shenfenID)
    EditText mFrShenfenID;
    @BindView(R.id.m_hyly)
    TextView mHyly;
    @BindView(R.id.m_lianxiren)
    EditText mLianxiren;
    @BindView(R.id.m_lianxi_tell)
    EditText mLianxiTell;
    @BindView(R.id.m_qiye_email)
    EditText mQiyeEmail;
    @BindView(R.id.m_http)
    EditText mHttp;
    @BindView(R.id.m_gongsi_guimo)
    TextView mGongsiGuimo;
    @BindView(R.id.m_yy_zz)
    ImageView mYyZz;
    @BindView(R.id.m_id_on)
    ImageView mIdOn;
    @BindView(R.id.m_id_off)
    ImageView mIdOff;
    @BindView(R.id.m_tongxun_dizhi)
    TextView mTongxunDizhi;
    @BindView(R.id.m_address_deatil)
    EditText mAddressDeatil;
    @BindView(R.id.m_gongsi_jieshao)
    TextView mGongsiJieshao;
    @BindView(R.id.m_ok_post)
    RTextView mOkPost;
    @BindView(R.id.m_is_moren)
    ImageView mIsMoren;
    @BindView(R.id.m_shenhe_lin)
    LinearLayout mShenheLin;
    @BindView(R.id.m_shenhe_time)
    TextView mShenheTime;

    /**
     * Last industry item chosen in the industry dialog; it is passed back to that dialog as the
     * current selection when the dialog is opened again.
     */
    private DictType dictType;
    private SHDictSelectDialogUtil mDictUtils;// 单选
    private SHDictSelectDialogUtil1 mDictUtils1;// 行业类别单选
    /**
     * Last item chosen in any of the three HouseholdType dictionaries (unit nature, company size,
     * corporate type). One field serves all three, so the dialog for one list is given the item
     * picked from another list.
     */
    private HouseholdType mSelectMZ;
    private SHBottomDialog mBottomSelectPicDialog;
    private SHCacheFileUtils mFileUtils;
    private SHLoadingDialog mLoadingDialog;
    private SHCenterDialog mSureDialog;
    /**
     * 打开照相机相关属性
     */
    private WZPResultBack mResultBack;// 打开其他页面用于接收返回值
    /**
     * Fixed file name: each capture deletes and recreates this file, so only the latest camera
     * photo is kept on disk.
     */
    private String mImageFileName = "头像.jpg";// 拍照获取的照片名字
    /**
     * Created on the first camera use and kept for later captures; the directory is recreated if
     * it has gone missing.
     */
    private File mFolderFile = null;// 拍照时图片存入的文件夹
    private File mImageFile;// 拍照返回时获取的图片
    /**
     * Result of decoding the chosen or captured image. __setBitmap previews its thumbnail and
     * __uploadPhoto sends its original path, so it must be set before either is called.
     */
    private ZSLUploadFileModel mPictureBitmap;// 相册、相机获取的图片
    /**
     * Read from the bundle in setTextData. It chooses the page mode, which buttons the "更多" menu
     * shows, and whether changeId is sent on submit ("3" and "6").
     */
    private String status = "";
    /**
     * Dictionary values sent on submit. They start empty and are filled either from the fetched
     * record or from a dialog choice; of these four, enterpriseAuth refuses to submit only when
     * the unit nature value is empty.
     */
    private String hangye_value = "";// 行业ID
    private String danwei_xingzhi_value = "";// 单位性质
    private String gongsi_guimo_value = "";// 公司规模
    private String hrStatusValue = "";// 法人类型
    /**
     * Set by getById from the response; enterpriseAuth sends it only when status is "3" or "6".
     */
    private String changeId;

    /**
     * Replaced wholesale when the industry request succeeds. It holds every grade, and the tap
     * handler filters it down to grade "1" items.
     */
    private List<DictType> hangye_list = new ArrayList<>();
    private List<HouseholdType> danwei_xingzhi_list = new ArrayList<>();// 单位性质
    private List<HouseholdType> gongsi_guimo_list = new ArrayList<>();// 公司规模
    private List<HouseholdType> hrStatusValuelist = new ArrayList<>();// 法人类型

    /**
     * Record from the bundle; getById replaces it with the fuller server copy, and that copy
     * supplies the id for later lookups.
     */
    private LoginQYInfo loginQYInfo = null;
    /**
     * Type codes passed into the dictionary dialogs so that the shared selection callback knows
     * which value field and label to update.
     */
    private static final int hangye_Status = 0X1;// 行业服务
    private static final int danwei_xingzhi_Status = 0X2;// 单位性质
    private static final int gongsi_guimo_Status = 0X3;// 公司规模
    private static final int hrStatus = 0X4;// 法人类型
    /**
     * Image slot targeted by the current picture flow, set by the tap before the picker opens. -1
     * matches no branch in __setBitmap, __uploadPhoto or toBrowseFile, so those do nothing.
     */
    private int logoOrID = -1;//0代表logo1代表营业执照2 代表身份证front 3代表身份证back

    private AttachmentList attachmentLogo = null;
    private AttachmentList attachmentSH = null;
    private AttachmentList attachmentIDOn = null;
    private AttachmentList attachmentIDOff = null;
    private Intent intent;
    private Bundle bundle;
    /**
     * Despite the names, these four hold attachment or file ids, not URLs. They come from the
     * loaded record or from an upload response and go into the submit request. SHurl must be
     * non-empty to submit.
     */
    private String logo = "";
    private String SHurl = "";
    private String IDOnurl = "";
    private String IDOffurl = "";
    private AddressItem addressItem = null;
    /**
     * Area ids sent on submit. They are filled by setTextDeatil, by the city picker (only when it
     * returns five levels) or by setAddress. The names shown in mTongxunDizhi are kept separately.
     */
    private String province = "";
    private String city = "";
    private String zone = "";
    private String street = "";
    private String community = "";
    /**
     * Chooses the submit endpoint: 1 sends to updateGeneralInfo; -1 and 2 send to enterpriseAuth,
     * which is also refused locally when the three corporate fields are unchanged.
     */
    private int biangengOrEdit = -1;//-1为默认 1为编辑 2为变更
    /**
     * Ids returned by the city picker, in picker order; it is cleared on each successful pick.
     */
    private List<String> mHjStrList = new ArrayList<>();
    private List<FileList> filelist;
    /**
     * Read from the bundle and shown only by __showDialog, which opens when the status label
     * offers "查看原因".
     */
    private String refuseReason;//打回原因
    /**
     * Server file records for the licence and the two ID sides. toBrowseFile downloads them in
     * view mode; each stays null until setTextDeatil finds a file of that type.
     */
    private FileList fileListSH = null;
    private FileList fileListIDON = null;
    private FileList fileListIDOFF = null;
    /**
     * Decides what a tap on the licence or ID images does. true downloads and opens the stored
     * file; false opens the take/pick picture dialog. The logo image ignores this flag.
     */
    private boolean isSelectIamgeBig = true;//true为点击图片查看大图 false为重新选择图片
    /**
     * Phone visibility flag: 0 shows the off icon and anything else shows the on icon. It is sent
     * as its decimal string on submit.
     */
    private int isShowTell = 0;//0为不展示 1为展示
    /**
     * Corporate type name, name and number as last loaded. enterpriseAuth compares the current
     * inputs with these to reject change requests that change nothing.
     */
    private String oldmFrType = "";
    private String oldmFrName = "";
    private String oldmFrID = "";
    @Override
    protected void initViews() {
        // The right-hand title text "更多" must match the string checked in
        // processRightTextViewClick, or the menu will not open.
        setActivityType(10003, R.mipmap.back, new String[]{"企业信息", "更多"});
        setContentView(R.layout.activity_certfication_audit);

    }


    @Override
    protected void initData() {
        // Starts the dictionary chain first. Each link only runs after the previous one answers,
        // so the pick lists fill in some time after the page is shown.
        getHangyeLeiBie();
        // Loading dialog, result helper and cache utils are created here because the upload,
        // camera and picker flows use them later.
        mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        mResultBack = new WZPResultBack(this);
        mFileUtils = SHCacheFileUtils.getInstance(this);
        intent = getIntent();
        bundle = intent.getExtras();
        // setTextData reads the bundle field itself, so the bundle must be assigned before it is
        // called. Without extras the page stays in its default editable layout with status left at
        // "".
        if (bundle != null) {
            loginQYInfo = (LoginQYInfo) bundle.getSerializable("loginQYInfo1");
            setTextData(loginQYInfo);
            refuseReason = bundle.getString("refuseReason");
        }
        //联系人
        mLianxiren.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 20 characters. Deleting inside afterTextChanged triggers the
                // watcher again, but that second pass sees length 20 and stops. For example,
                // pasting 25 characters shows the message and keeps the first 20.
                if (s.length() > 20) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, "联系人不能超过20字！");
                    s.delete(20, s.length());
                }
            }
        });
        //法人姓名
        mFrName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 20-character cap as the contact field: the excess tail is removed and a
                // message is shown.
                if (s.length() > 20) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, "法人姓名不能超过20字！");
                    s.delete(20, s.length());
                }
            }
        });
        //网址
        mHttp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 20-character cap, applied to the website text.
                if (s.length() > 20) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, "公司网址不能超过20字！");
                    s.delete(20, s.length());
                }
            }
        });
    }

    /**
     * Fills and locks the three corporate fields from the bundled record and remembers them as the
     * "old" values. It then reads status from the bundle and sets the page mode, in most modes
     * also calling getById to load the full record.
     */
    public void setTextData(LoginQYInfo loginQYInfo) {
        if (loginQYInfo != null) {
            mFrType.setText(loginQYInfo.getCorporationTypeName());
            hrStatusValue = loginQYInfo.getCorporationType();// 法人类型ID
            mFrMingcheng.setText(loginQYInfo.getCorporationName());
            mFrId.setText(loginQYInfo.getCorporationNumber());
            mFrType.setEnabled(false);
            mFrMingcheng.setEnabled(false);
            mFrId.setEnabled(false);
            oldmFrType = loginQYInfo.getCorporationTypeName();
            oldmFrName = loginQYInfo.getCorporationName();
            oldmFrID = loginQYInfo.getCorporationNumber();
        }
        // The status comes from the bundle field, not from the argument. Each branch below
        // compares it with a fixed string.
        status = bundle.getString("status");
        // "1": approved. The label shows the first 10 characters of authTime, the form is locked,
        // and the full record is loaded for display.
        if (status.equals("1")) {
            mShenheLin.setVisibility(View.VISIBLE);
            String strtime = "认证已通过，认证时间为" + loginQYInfo.getAuthTime().substring(0, 10);
            mShenheTime.setText(strtime);
            setEnadleFalse();
            getById();
        } else if (status.equals("2")) {
            mShenheLin.setVisibility(View.VISIBLE);
            mShenheTime.setText("认证中...");
            setEnadleFalse();
            getById();
            updateAllTextView("");
        } else if (status.equals("3")) {
            mShenheLin.setVisibility(View.VISIBLE);
            String strtime = "认证未通过查看原因";
            mShenheTime.setText(strtime);
            // setEnadleBGengOrUpdate hides the status row, so it is made visible again afterwards
            // to keep the "查看原因" label tappable.
            setEnadleBGengOrUpdate(false);//true为编辑  false 为变更
            mShenheLin.setVisibility(View.VISIBLE);
            biangengOrEdit = 2;
            isSelectIamgeBig = false;
            getById();
        } else if (status.equals("5")) {
            mShenheLin.setVisibility(View.VISIBLE);
            mShenheTime.setText("再次审核认证中...");
            getById();
            setEnadleFalse();
        } else if (status.equals("6")) {//在此状态原因可以显示
            mShenheLin.setVisibility(View.VISIBLE);
            String strtime = "认证未通过查看原因";
            mShenheTime.setText(strtime);
            setEnadleBGengOrUpdate(false);//true为编辑  false 为变更
            mShenheLin.setVisibility(View.VISIBLE);
            biangengOrEdit = 2;
            isSelectIamgeBig = false;
            getById();
        } else {//其余状态一律可以编辑
            mShenheLin.setVisibility(View.GONE);
            isSelectIamgeBig = false;
        }
    }


    /**
     * 不可编辑
     */
    public void setEnadleFalse() {
        // Read-only mode: the submit button is disabled and greyed, and the pick rows lose their
        // right-hand drawable.
        mOkPost.setEnabled(false);
        mOkPost.setBackgroundColor(ContextCompat.getColor(this, R.color.color_dfe1e2));
        mFrType.setEnabled(false);
        mFrMingcheng.setEnabled(false);
        mFrId.setEnabled(false);
        mDanweiXingzhi.setEnabled(false);
        mDanweiXingzhi.setCompoundDrawables(null, null, null, null);
        mFrName.setEnabled(false);
        mFrShenfenID.setEnabled(false);
        mHyly.setEnabled(false);
        mHyly.setCompoundDrawables(null, null, null, null);
        mLianxiren.setEnabled(false);
        mLianxiTell.setEnabled(false);
        mQiyeEmail.setEnabled(false);
        mHttp.setEnabled(false);
        mGongsiGuimo.setEnabled(false);
        mGongsiGuimo.setCompoundDrawables(null, null, null, null);
        mPhoto.setEnabled(false);
        // The three document images stay enabled so that, with isSelectIamgeBig true, tapping them
        // still opens the stored file.
        mYyZz.setEnabled(true);
        mIdOn.setEnabled(true);
        mIdOff.setEnabled(true);
        mTongxunDizhi.setEnabled(false);
        mTongxunDizhi.setCompoundDrawables(null, null, null, null);
        mAddressDeatil.setEnabled(false);
        mGongsiJieshao.setEnabled(false);
        mIsMoren.setEnabled(false);
    }

    /**
     * @param isBiangengOrBianjie 可编辑
     *          true为编辑
     *          false为变更审核
     */
    public void setEnadleBGengOrUpdate(boolean isBiangengOrBianjie) {
        // Editable mode: the status row is hidden, and submit is enabled and coloured. The
        // argument only decides whether the corporate type, name and number can be edited and how
        // the button is labelled.
        mShenheLin.setVisibility(View.GONE);
        mOkPost.setEnabled(true);
        mOkPost.setBackgroundColor(ContextCompat.getColor(this, R.color.color_39aaf2));
        // true (edit) keeps the corporate identity fields locked and labels the button "保存"; false
        // (change request) unlocks them and labels it "提交审核".
        if (isBiangengOrBianjie) {
            mFrType.setEnabled(false);
            mFrMingcheng.setEnabled(false);
            mFrId.setEnabled(false);
            mOkPost.setText("保存");
        } else {
            mFrType.setEnabled(true);
            mFrMingcheng.setEnabled(true);
            mFrId.setEnabled(true);
            mOkPost.setText("提交审核");
        }
        mDanweiXingzhi.setEnabled(true);
        mDanweiXingzhi.setCompoundDrawables(null, null, ContextCompat.getDrawable(this, R.mipmap.my_back), null);
        mFrName.setEnabled(true);
        mFrShenfenID.setEnabled(true);
        mHyly.setEnabled(true);
        mHyly.setCompoundDrawables(null, null, ContextCompat.getDrawable(this, R.mipmap.my_back), null);
        mLianxiren.setEnabled(true);
        mLianxiTell.setEnabled(true);
        mQiyeEmail.setEnabled(true);
        mHttp.setEnabled(true);
        mGongsiGuimo.setEnabled(true);
        mGongsiGuimo.setCompoundDrawables(null, null, ContextCompat.getDrawable(this, R.mipmap.my_back), null);
        mPhoto.setEnabled(true);
        mYyZz.setEnabled(true);
        mIdOn.setEnabled(true);
        mIdOff.setEnabled(true);
        mTongxunDizhi.setEnabled(true);
        mTongxunDizhi.setCompoundDrawables(null, null, ContextCompat.getDrawable(this, R.mipmap.my_back), null);
        mAddressDeatil.setEnabled(true);
        mGongsiJieshao.setEnabled(true);
        mIsMoren.setEnabled(true);
    }

    /**
     * Fills the whole form from a full record and also sets the hidden values submit relies on:
     * dictionary values, area ids, logo id and file ids. It is called from getById once the server
     * answers.
     */
    public void setTextDeatil(LoginQYInfo loginQYInfo) {
        if (loginQYInfo != null) {
            oldmFrType = loginQYInfo.getCorporationTypeName();
            oldmFrName = loginQYInfo.getCorporationName();
            oldmFrID = loginQYInfo.getCorporationNumber();
            mFrType.setText(loginQYInfo.getCorporationTypeName());
            hrStatusValue = loginQYInfo.getCorporationType();// 法人类型ID
            mFrMingcheng.setText(loginQYInfo.getCorporationName());
            mFrId.setText(loginQYInfo.getCorporationNumber());
            mFrType.setEnabled(false);
            mFrMingcheng.setEnabled(false);
            mFrId.setEnabled(false);

            danwei_xingzhi_value = loginQYInfo.getUnitNature();
            mDanweiXingzhi.setText(loginQYInfo.getUnitNatureName());
            mFrName.setText(loginQYInfo.getLegalPersonName());
            mFrShenfenID.setText(loginQYInfo.getLegalPersonCard());
            hangye_value = loginQYInfo.getIndustryField();//行业id
            mHyly.setText(loginQYInfo.getIndustryFieldName());
            mLianxiren.setText(loginQYInfo.getContacts());
            mLianxiTell.setText(loginQYInfo.getContactNumber());
            // An empty phoneStatus leaves isShowTell and the icon as they were. Otherwise the
            // string is parsed as an int, and 0 shows off while any other number shows on.
            if (!loginQYInfo.getPhoneStatus().equals("")) {
                isShowTell = Integer.parseInt(loginQYInfo.getPhoneStatus());
                if (isShowTell == 0) {
                    mIsMoren.setBackgroundResource(R.mipmap.off);
                } else {
                    mIsMoren.setBackgroundResource(R.mipmap.on);
                }
            }
            mQiyeEmail.setText(loginQYInfo.getMail());
            mHttp.setText(loginQYInfo.getWebsite());
            gongsi_guimo_value = loginQYInfo.getCompanySize();//公司规模
            mGongsiGuimo.setText(loginQYInfo.getCompanySizeName());
            mAddressDeatil.setText(loginQYInfo.getDetailedAddress());
            mGongsiJieshao.setText(loginQYInfo.getIntroduce());
            // The five area names are joined with no separator for display. The matching ids are
            // stored separately below for the submit.
            String quyu = loginQYInfo.getProvinceName() + loginQYInfo.getCityName() + loginQYInfo.getZoneName()
                    + loginQYInfo.getStreetName() + loginQYInfo.getCommunityName();
            mTongxunDizhi.setText(quyu);
            province = loginQYInfo.getProvince();
            city = loginQYInfo.getCity();
            zone = loginQYInfo.getZone();
            street = loginQYInfo.getStreet();
            community = loginQYInfo.getCommunity();


            // The logo is drawn as a bordered circle from the result of pathImgUrl. The logo id is
            // kept so a resubmit without a new upload still sends it.
            String urlLogo = mNetworkService.pathImgUrl(loginQYInfo.getLogoUrl());
            logo = loginQYInfo.getLogo();
            int mBorderColor = ContextCompat.getColor(this, R.color.color_d7eefc);
            WZPImageLoaderOptions options0 = new WZPImageLoaderOptions.Builder(mPhoto, urlLogo).isCircle().circleBorderWidth(1).circleBorderColor(mBorderColor).build();
            mImageUtil.showImage(options0);
            filelist = loginQYInfo.getFileList();
            // Each file's type code picks its slot: "1" licence, "2" ID front, "3" ID back, the
            // same codes enterpriseAuth sends. Each match stores the record for browsing, keeps
            // the file id for resubmit and previews the image. A later entry of the same type
            // overwrites an earlier one.
            if (filelist.size() != 0) {
                for (int i = 0; i < filelist.size(); i++) {
                    if (filelist.get(i).getType().equals("1")) {
                        fileListSH = filelist.get(i);
                        String urlSH = mNetworkService.pathImgUrl(filelist.get(i).getFileUrl());
                        SHurl = filelist.get(i).getFileId();
                        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mYyZz, urlSH).imageRadiusDp(3).error(R.mipmap.i_yingyezhizhao).placeholder(R.mipmap.i_yingyezhizhao).build();
                        mImageUtil.showImage(options);
                    } else if (filelist.get(i).getType().equals("2")) {
                        fileListIDON = filelist.get(i);
                        String urlON = mNetworkService.pathImgUrl(filelist.get(i).getFileUrl());
                        filelist.get(i).getFileId();
                        IDOnurl = filelist.get(i).getFileId();
                        WZPImageLoaderOptions options1 = new WZPImageLoaderOptions.Builder(mIdOn, urlON).imageRadiusDp(3).error(R.mipmap.id_on).placeholder(R.mipmap.id_on).build();
                        mImageUtil.showImage(options1);
                    } else if (filelist.get(i).getType().equals("3")) {
                        fileListIDOFF = filelist.get(i);
                        String urlOFF = mNetworkService.pathImgUrl(filelist.get(i).getFileUrl());
                        IDOffurl = filelist.get(i).getFileId();
                        WZPImageLoaderOptions options2 = new WZPImageLoaderOptions.Builder(mIdOff, urlOFF).imageRadiusDp(3).error(R.mipmap.id_off).placeholder(R.mipmap.id_off).build();
                        mImageUtil.showImage(options2);
                    }
                }
            }

        }
    }

    /**
     * Shared handler for both bottom dialogs, the picture source dialog and the "更多" menu. Both
     * store their dialog in mBottomSelectPicDialog, so the dismiss targets whichever was shown
     * last. The cancel buttons also land here and only dismiss.
     */
    @Override
    public void onClick(View v) {
        mBottomSelectPicDialog.dismiss();
        switch (v.getId()) {
            case R.id.btn_camera:
                readCallLogClick();
                break;
            case R.id.btn_picture:
                readSdCard();
                break;
            case R.id.btn_edit://再次编辑
                // "Edit again" opens editing with the corporate fields locked and routes the
                // submit to updateGeneralInfo.
                setEnadleBGengOrUpdate(true);
                biangengOrEdit = 1;
                isSelectIamgeBig = false;
                break;
            case R.id.btn_biangeng://变更申请
                // "Change request" unlocks the corporate fields and routes the submit to
                // enterpriseAuth, where a change must alter at least one of them.
                setEnadleBGengOrUpdate(false);
                biangengOrEdit = 2;
                isSelectIamgeBig = false;
                break;
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        if (view.getText().toString().equals("更多")) {
            showRightMore();
        }
    }

    /**
     * Routes taps on the form rows and images. Image taps set logoOrID first, because the picker,
     * upload and browse flows read it later.
     */
    @OnClick({R.id.m_photo, R.id.m_fr_type, R.id.m_danwei_xingzhi, R.id.m_hyly, R.id.m_gongsi_guimo, R.id.m_yy_zz, R.id.m_id_on, R.id.m_id_off,
            R.id.m_tongxun_dizhi, R.id.m_ok_post, R.id.m_is_moren, R.id.m_shenhe_time})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.m_fr_type:// 法人类型
                // Each dictionary dialog opens only once its list has arrived; before the chain
                // finishes, or if it failed, the tap does nothing.
                if (hrStatusValuelist.size() > 0) {
                    __showDicts(hrStatusValuelist, "单位类型", mFrType, hrStatus);
                }
                break;
            case R.id.m_danwei_xingzhi:// 单位性质
                if (danwei_xingzhi_list.size() > 0) {
                    __showDicts(danwei_xingzhi_list, "单位性质", mDanweiXingzhi, danwei_xingzhi_Status);
                }
                break;
            case R.id.m_hyly:// 所属行业
                if (hangye_list.size() > 0) {

                    // Only grade "1" industries are offered, sorted by their sn parsed as int. For
                    // example, sn "10" and "2" sort as 2 then 10, where string order would put
                    // "10" first. Each sn must parse as an int.
                    List<DictType> hangyeALLLift = new ArrayList<DictType>();
                    for (int i = 0; i < hangye_list.size(); i++) {
                        if (hangye_list.get(i).getGrade().equals("1")) {
                            hangyeALLLift.add(hangye_list.get(i));
                        }
                    }
                    if (hangyeALLLift.size() > 0) {
                        Collections.sort(hangyeALLLift, new Comparator<DictType>() {
                            @Override
                            public int compare(DictType o1, DictType o2) {
                                int i1 = Integer.parseInt(o1.getSn());
                                int i2 = Integer.parseInt(o2.getSn());
                                if (i1 > i2) {
                                    return 1;
                                } else if (i1 == i2) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                    }

                    // Called even if no grade "1" entry exists, in which case the dialog receives
                    // an empty list.
                    __showDicts1(hangyeALLLift, "行业类别", mHyly, hangye_Status);
                }
                break;
            case R.id.m_gongsi_guimo:// 公司规模
                if (gongsi_guimo_list.size() > 0) {
                    __showDicts(gongsi_guimo_list, "公司规模", mGongsiGuimo, gongsi_guimo_Status);
                }
                break;
            // The logo always goes to the take/pick picture dialog, whatever the mode.
            case R.id.m_photo:// 编辑用户头像
                logoOrID = 0;
                showBottomSelectFile();
                break;
            case R.id.m_yy_zz://营业执照
                logoOrID = 1;
                // In view mode (isSelectIamgeBig true) the stored file is downloaded and opened;
                // otherwise a new picture is chosen for this slot.
                if (!isSelectIamgeBig) {
                    showBottomSelectFile();
                } else {
                    __applyToMenuAnnex();
                }
                break;
            case R.id.m_id_on://身份证正面图片
                logoOrID = 2;
                if (!isSelectIamgeBig) {
                    showBottomSelectFile();
                } else {
                    __applyToMenuAnnex();
                }

                break;
            case R.id.m_id_off:
                logoOrID = 3;//身份证反面图片
                if (!isSelectIamgeBig) {
                    showBottomSelectFile();
                } else {
                    __applyToMenuAnnex();
                }
                break;
            case R.id.m_tongxun_dizhi://通讯地址
                // A fresh result helper is created for the city picker; the camera and gallery
                // flows reuse the field afterwards.
                mResultBack = new WZPResultBack(this);
                mResultBack.startForResult(SHSelectCityActivity.class, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            // Names are joined for display and ids are collected in picker order.
                            // The area ids change only when exactly five come back; for example, a
                            // three-level pick updates the text but keeps the previous province to
                            // community ids.
                            ArrayList<SelectCity> list = data.getParcelableArrayListExtra("resultBack");
                            StringBuffer sb = new StringBuffer();
                            mHjStrList.clear();
                            for (SelectCity selectCity : list) {
                                sb.append(selectCity.getName());
                                mHjStrList.add(selectCity.getId());
                            }
                            mTongxunDizhi.setText(sb.toString());
                            if (mHjStrList.size() == 5) {
                                province = mHjStrList.get(0);
                                city = mHjStrList.get(1);
                                zone = mHjStrList.get(2);
                                street = mHjStrList.get(3);
                                community = mHjStrList.get(4);
                            }
                        }
                    }
                });
                break;
            case R.id.m_is_moren:
                // Toggles the phone visibility flag between 0 and 1 and swaps the icon to match.
                if (isShowTell == 0) {
                    isShowTell = 1;
                    mIsMoren.setBackgroundResource(R.mipmap.on);
                } else {
                    isShowTell = 0;
                    mIsMoren.setBackgroundResource(R.mipmap.off);
                }
                break;
            case R.id.m_ok_post:
                enterpriseAuth();
                break;
            case R.id.m_shenhe_time:
                // The reason dialog opens only for labels containing "查看原因", which setTextData
                // sets for statuses "3" and "6".
                if (mShenheTime.getText().toString().contains("查看原因")) {
                    __showDialog();
                }
                break;
        }
    }

    /**
     * 接收地址接口的返回值
     *
     * @param addressItem
     */
    public void setAddress(AddressItem addressItem) {
        // Writes the joined area names plus the detailed address into the detailed-address field
        // and replaces all five area ids.
        String quyu = addressItem.getProvinceName() + addressItem.getCityName() + addressItem.getZoneName()
                + addressItem.getStreetName() + addressItem.getCommunityName() + addressItem.getDetailedAddress();
        mAddressDeatil.setText(quyu);
        province = addressItem.getProvince();
        city = addressItem.getCity();
        zone = addressItem.getZone();
        street = addressItem.getStreet();
        community = addressItem.getCommunity();
    }


    /**
     * 注释 获取该账号的信息
     */
    public void getById() {
        // Fetches the full record for the current record's id. On result "0000" it stores changeId
        // and replaces loginQYInfo, then fills the form through setTextDeatil. Any other result or
        // a failure only shows the message when it is non-empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", loginQYInfo.getId());
        mNetworkService.getById("getById", map, SHGetResponse.class, true, new SHNetworkService.NetworkServiceListener<SHGetResponse>() {
            @Override
            public void success(Response<SHGetResponse> response, SHGetResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    GetQYData getQYData = shResponse.getData();
                    if (getQYData != null) {
                        changeId = getQYData.getChangeId();
                        loginQYInfo = getQYData.getPage();
                        setTextDeatil(loginQYInfo);
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHGetResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                }
            }
        });
    }

    /**
     * 注释  提交企业认证
     */
    public void enterpriseAuth() {
        // Checks run in order and stop at the first failure, showing a message anchored on
        // mFrName. Required items: corporate type, name and number; legal person name; unit
        // nature; contact and phone; area; detailed address; licence.
        if (mFrType.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "单位类型不能为空");
            return;
        }
        if (mFrMingcheng.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "单位姓名不能为空");
            return;
        }
        if (mFrId.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "请输入15或18位单位证件号码");
            return;
        }
        // The corporate number must be exactly 15 or 18 characters long; for example, 16
        // characters fails with the same message as an empty field.
        if (!(mFrId.getText().toString().length() == 15 || mFrId.getText().toString().length() == 18)) {
            WZPSnackbarUtils.showSnackbar(mFrName, "请输入15或18位单位证件号码");
            return;
        }
        if (mFrName.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "法人姓名不能为空");
            return;
        }
        // The unit nature is checked through its stored value, not the label, so it passes only
        // after a dialog pick or a loaded record.
        if (danwei_xingzhi_value.equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "单位性质不能为空");
            return;
        }
        if (mLianxiren.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "联系人不能为空");
            return;
        }
        if (mLianxiTell.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "联系电话不能为空");
            return;
        }
        // The contact phone must be 11 or 12 characters long.
        if (!(mLianxiTell.getText().toString().length() <= 12 && mLianxiTell.getText().toString().length() >= 11)) {
            WZPSnackbarUtils.showSnackbar(mFrName, "请输入正确的联系电话");
            return;
        }
        // The area passes if either province or city is non-empty.
        if (province.equals("") && city.equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "通讯地址不能为空");
            return;
        }
        if (mAddressDeatil.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "详细地址不能为空");
            return;
        }
        // The licence file id is required, while the two ID sides are optional and are left out of
        // fileList when empty.
        if (SHurl.equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "营业执照不能为空");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        JoAccountEnterprise ja = new JoAccountEnterprise();
        ja.setCorporationType(hrStatusValue);
        ja.setCorporationName(mFrMingcheng.getText().toString());
        ja.setCorporationNumber(mFrId.getText().toString());
        ja.setLegalPersonName(mFrName.getText().toString());
        ja.setLegalPersonCard(mFrShenfenID.getText().toString());
        ja.setIndustryField(hangye_value);
        ja.setUnitNature(danwei_xingzhi_value);
        ja.setContacts(mLianxiren.getText().toString());
        ja.setContactNumber(mLianxiTell.getText().toString());
        // The phone visibility flag is sent as "0" or "1".
        ja.setPhoneStatus(isShowTell + "");
        ja.setMail(mQiyeEmail.getText().toString());
        ja.setWebsite(mHttp.getText().toString());
        ja.setCompanySize(gongsi_guimo_value);
        ja.setProvince(province);
        ja.setCity(city);
        ja.setZone(zone);
        ja.setStreet(street);
        ja.setCommunity(community);
        ja.setDetailedAddress(mAddressDeatil.getText().toString());
        // The logo id is set only when one exists, either from the loaded record or from a new
        // upload.
        if (!logo.equals("")) {
            ja.setLogo(logo);
        }
        ja.setIntroduce(mGongsiJieshao.getText().toString());
        // The account phone comes from the stored login info, not from a form field.
        LoginQYData loginQYData = mSp.getUserInfoQY(this);
        String phone = loginQYData.getMember_info().getPhone();
        ja.setPhone(phone);

        // Type codes "1", "2" and "3" match those read back in setTextDeatil. The licence entry
        // comes first and is always present.
        List<FileList> fileLists = new ArrayList<>();
        fileLists.add(new FileList("1", SHurl));
        if (!IDOnurl.equals("")) {
            fileLists.add(new FileList("2", IDOnurl));
        }
        if (!IDOffurl.equals("")) {
            fileLists.add(new FileList("3", IDOffurl));
        }
        map.put("joAccountEnterprise", ja);
        map.put("fileList", fileLists);
        // changeId is sent only in the rejected statuses, where the page started in change-request
        // mode.
        if (status.equals("3") || status.equals("6")) {
            map.put("changeId", changeId);
        }
        String url;
        // An edit posts to updateGeneralInfo. Anything else posts to enterpriseAuth, but only if
        // the type name, name or number differs from the last loaded values; for example, an
        // unchanged trio shows the message and nothing is sent.
        if (biangengOrEdit == 1) {
            url = "updateGeneralInfo";//再次编辑
        } else {
            url = "enterpriseAuth";
            if (oldmFrType.equals(mFrType.getText().toString()) && oldmFrName.equals(mFrMingcheng.getText().toString()) && oldmFrID.equals(mFrId.getText().toString())) {
                WZPSnackbarUtils.showSnackbar(mFrName, "不属于变更业务范畴、请进行企业编辑");
                return;
            }
        }


        mNetworkService.enterpriseAuth(url, map, SHAuthResponse.class, true, new SHNetworkService.NetworkServiceListener<SHAuthResponse>() {
            @Override
            public void success(Response<SHAuthResponse> response, SHAuthResponse shResponse) {
                // On result "0000" the form is locked again and the status row is shown. The label
                // switches to "再次审核认证中..." only for non-edit submits, so an edit keeps the
                // existing label.
                if (shResponse.getResult().equals("0000")) {
                    mShenheLin.setVisibility(View.VISIBLE);
                    if (biangengOrEdit != 1) {
                        mShenheTime.setText("再次审核认证中...");
                    }
                    mOkPost.setEnabled(false);
                    mOkPost.setBackgroundColor(ContextCompat.getColor(SHEnterpriseInformationActivity.this, R.color.color_dfe1e2));
                    setEnadleFalse();//此处按钮颜色在函数里面已经修改
                    updateAllTextView("");
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHAuthResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                }
            }
        });
    }

    /**
     * 获取行业类别
     */
    public void getHangyeLeiBie() {
        // First link of the dictionary chain. On result "0000" it starts the unit-nature request
        // before storing its own list. Any other result or a failure ends the chain, leaving all
        // later lists empty.
        mNetworkService.joindustrycategory("list", null, SHLeibieDictResponse.class, false, new SHNetworkService.NetworkServiceListener<SHLeibieDictResponse>() {
            @Override
            public void success(Response<SHLeibieDictResponse> response, SHLeibieDictResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    getDanWeiXingZhi();
                    SHLeibieDictResponse.DictList dictList = shResponse.getData();
                    if (dictList != null) {
                        hangye_list = dictList.getData();
                    }

                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHLeibieDictResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                }
            }
        });
    }

    /**
     * 获取单位性质
     */
    public void getDanWeiXingZhi() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeKey", Dict.unit_nature);
        mNetworkService.sysDic("getDicListByNodeKey", map, SHDictResponse.class, false, new SHNetworkService.NetworkServiceListener<SHDictResponse>() {
            @Override
            public void success(Response<SHDictResponse> response, SHDictResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    danwei_xingzhi_list = shResponse.getData().getList();
                    getGongsiGuiMo();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHDictResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                }
            }
        });
    }

    /**
     * 获取公司规模
     */
    public void getGongsiGuiMo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeKey", Dict.company_size);
        mNetworkService.sysDic("getDicListByNodeKey", map, SHDictResponse.class, false, new SHNetworkService.NetworkServiceListener<SHDictResponse>() {
            @Override
            public void success(Response<SHDictResponse> response, SHDictResponse shResponse) {
                String resultCopde = shResponse.getResult();
                // Unlike the earlier links, this one starts the corporate-type request whatever
                // the result code, though not on a failed call.
                getDicListByNodeKey();
                if (resultCopde.equals("0000")) {
                    gongsi_guimo_list = shResponse.getData().getList();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHDictResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                }
            }
        });
    }

    /**
     * 注释   获取法人类型
     */
    public void getDicListByNodeKey() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeKey", Dict.corporate_type);
        mNetworkService.sysDic("getDicListByNodeKey", map, SHDictResponse.class, false, new SHNetworkService.NetworkServiceListener<SHDictResponse>() {
            @Override
            public void success(Response<SHDictResponse> response, SHDictResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    hrStatusValuelist = shResponse.getData().getList();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHDictResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                }
            }
        });
    }

    /**
     * 选项卡：展示数据源并记录选中的对象
     */
    private void __showDicts(List<HouseholdType> datas, String title, final TextView tv,
                             final int type) {
        // A new bottom dialog and selector are built on each open. The last pick from any of the
        // three lists is passed in as the third argument of setData.
        SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict, this,
                R.style.BottomDialogSyle);
        mDictUtils = new SHDictSelectDialogUtil(dialog, new SHDictSelectDialogUtil.LoopviewSelectedListener() {

            @Override
            public void selected(HouseholdType item) {
                // The type code routes the pick: each branch stores the item, shows its name on
                // the tapped label and keeps its item value for submit.
                if (type == danwei_xingzhi_Status) {//单位性质
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    danwei_xingzhi_value = item.getItemValue();
                } else if (type == gongsi_guimo_Status) {//公司规模
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    gongsi_guimo_value = item.getItemValue();
                } else if (type == hrStatus) {//法人类型status
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    hrStatusValue = item.getItemValue();
                }
            }
        });
        mDictUtils.setData(datas, title, mSelectMZ);
    }

    /**
     * 行业类别选项卡
     */
    private void __showDicts1(List<DictType> datas, String title, final TextView tv,
                              final int type) {
        // The industry selector works like __showDicts, but it stores the item's id as the
        // industry value and passes the last industry pick to setData.
        SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict, this,
                R.style.BottomDialogSyle);
        mDictUtils1 = new SHDictSelectDialogUtil1(dialog, new SHDictSelectDialogUtil1.LoopviewSelectedListener() {

            @Override
            public void selected(DictType item) {
                if (type == hangye_Status) {//行业服务
                    dictType = item;
                    tv.setText(item.getName());
                    hangye_value = item.getId();
                }
            }
        });
        mDictUtils1.setData(datas, title, dictType);
    }

    /**
     * 提示框
     */
    private void __showDialog() {
        // Non-cancellable dialog showing the refusal reason from the bundle; it closes only
        // through its confirm button.
        mSureDialog = new SHCenterDialog(R.layout.dialog_notice_reson, this);
        mSureDialog.setCancelable(false);
        mSureDialog.setCanceledOnTouchOutside(false);
        TextView tip = (TextView) mSureDialog.findViewById(R.id.tip);
        tip.setText("审核结果");
        TextView tipMsg = (TextView) mSureDialog.findViewById(R.id.my_delete_case_content);
        tipMsg.setText(refuseReason);
        mSureDialog.findViewById(R.id.my_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSureDialog.dismiss();
            }
        });
        mSureDialog.show();
    }

    /**
     * 点击右上更多展示
     */
    private void showRightMore() {
        // The menu offers "edit again" and "change request". The change button and its separator
        // are hidden for statuses "2", "4" and "5". All buttons are wired to onClick.
        mBottomSelectPicDialog = new SHBottomDialog(R.layout.dialog_bottom_select_ios_1, this, R.style.MyDialogStyle);
        Button btn1 = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_edit);
        View view = (View) mBottomSelectPicDialog.findViewById(R.id.textView1);
        Button btn2 = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_biangeng);
        Button btn3 = (Button) mBottomSelectPicDialog.findViewById(R.id.cancle_bottom_select);
        if (status.equals("2") || status.equals("4") || status.equals("5")) {
            btn2.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        mBottomSelectPicDialog.show();
    }

    /**
     * 选择拍照或从相册选取图片
     */
    private void showBottomSelectFile() {
        // The picture source dialog's camera, gallery and cancel buttons all route to onClick,
        // which dismisses the dialog first.
        mBottomSelectPicDialog = new SHBottomDialog(R.layout.dialog_bottom_select_ios, this, R.style.MyDialogStyle);
        Button btn1 = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_camera);
        Button btn2 = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_picture);
        Button btn3 = (Button) mBottomSelectPicDialog.findViewById(R.id.cancle_bottom_select);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        mBottomSelectPicDialog.show();
    }

    /**
     * 拍照
     */
    private void readCallLogClick() {
        // Request code 50001 links this request to the annotated success, cancel and denied
        // handlers below.
        WZPPermissionHelper.with(this).requestCode(50001)
                .requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * 权限允许
     */
    @WZPPermissionSuccess(requestCode = 50001)
    private void readCallLog() {
        // Runs once camera and storage permission are granted. It prepares an empty target file
        // and starts the camera with it as output.
        String filePath = mFileUtils.__GetStorageDirectory("/editPhoto");
        if (mFolderFile == null) {
            mFolderFile = new File(filePath);
        }
        if (!mFolderFile.exists()) {
            mFolderFile.mkdirs();
        }
        try {
            // The old file is deleted and an empty one created so the camera writes into a fresh
            // file. An IOException is only printed, and the camera is launched anyway.
            mImageFile = new File(mFolderFile, mImageFileName);
            mImageFile.delete();
            mImageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                    mImageFile));
        } else {
            intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
        }
        mResultBack.startForResult(intent_camera, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // On RESULT_OK the photo is decoded. A null result shows the lower-resolution
                // hint. Otherwise the preview and upload both run for the slot in logoOrID.
                if (resultCode == RESULT_OK) {
                    String bitmapurl = mImageFile.getPath();// 压缩本地图片path 方便上传文件的时候使用
                    mPictureBitmap = ZSLTools.__setImage(bitmapurl, SHEnterpriseInformationActivity.this);
                    if (mPictureBitmap == null) {
                        WZPSnackbarUtils.showSnackbar(mShenheTime, "请降低相机照片分辨率再试");
                    } else {
                        __setBitmap(mPictureBitmap.getThumbnail());// 针对不同的ID做出不同的操作
                        __uploadPhoto();// 上传图片数据
                    }
                }
            }
        });
    }

    /**
     * 权限拒绝
     */
    @WZPPermissionCancled(requestCode = 50001)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mShenheTime, "您取消了打开相机");
    }

    /**
     * 权限完全拒绝
     */
    @WZPPermissionDenied(requestCode = 50001)
    private void readCallLogDenied(WZPDeniedBean bean) {
        // Each denied permission gets its own settings dialog. A storage denial returns at once,
        // so with camera listed first both dialogs appear, while with storage first only its
        // dialog does.
        if (bean == null) {
            return;
        }
        List<String> denyList = bean.getDenyList();
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                pu.showDialog("打开相机", getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))) {
                pu.showDialog("操作SD卡", getPackageName());
                return;
            }
        }
    }


    private void readSdCard() {
        // Request code 50002 links this to the gallery success, cancel and denied handlers below.
        WZPPermissionHelper.with(this).requestCode(50002).requestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE).request();
    }

    @WZPPermissionSuccess(requestCode = 50002)
    private void readSdCardSuccess() {
        // Picks one image from the gallery and resolves its file path through the MediaStore DATA
        // column.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");//相片类型
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    Uri originalUri = WZPPictureUtils.geturi(data, SHEnterpriseInformationActivity.this);
                    SHLogUtil.i("你好", "回传回来图片地址为：originalUri=" + originalUri);
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // 查询所选图片在本地的路径
                    Cursor mCursor = getContentResolver().query(originalUri, proj, null, null, null);
                    // A null cursor ends the flow with no message. The cursor is closed on both
                    // decode outcomes.
                    if (mCursor != null) {
                        mCursor.moveToFirst();
                        String bitmapurl = mCursor.getString(0);// 压缩本地图片path 方便上传文件的时候使用
                        SHLogUtil.i("你好", "回传回来图片地址为：bitmapurl=" + bitmapurl);
                        // Same decode, preview and upload order as the camera path, using the file
                        // path from the query.
                        mPictureBitmap = ZSLTools.__setImage(bitmapurl, SHEnterpriseInformationActivity.this);
                        if (mPictureBitmap == null) {
                            WZPSnackbarUtils.showSnackbar(mShenheTime, "请降低相机照片分辨率再试");
                            mCursor.close();
                        } else {
                            __setBitmap(mPictureBitmap.getThumbnail());// 针对不同的ID做出不同的操作
                            __uploadPhoto();// 上传图片数据
                            mCursor.close();
                        }

                    }
                }
            }
        });
    }

    @WZPPermissionCancled(requestCode = 50002)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mShenheTime, "您取消了读取SD卡");
    }

    @WZPPermissionDenied(requestCode = 50002)
    private void readSdCardDenied(WZPDeniedBean bean) {
        // The denial details are not read; the storage settings dialog is shown directly.
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("读取SD卡", getPackageName());
    }


    /**
     * 根据不同ID 设置不同的数据
     *
     * @param thumbnail
     */
    private void __setBitmap(Bitmap thumbnail) {
        // The preview goes to the image chosen by logoOrID: the logo as a bordered circle, the
        // other three with 3dp corners and slot-specific placeholders. The preview changes before
        // the upload answers, so a failed upload leaves the new picture shown with the old id.
        if (logoOrID == 0) {
            int mBorderColor = ContextCompat.getColor(this, R.color.color_d7eefc);
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mPhoto, thumbnail).isCircle().circleBorderWidth(1).circleBorderColor(mBorderColor).build();
            mImageUtil.showImage(options);
        } else if (logoOrID == 1) {//营业执照
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mYyZz, thumbnail).imageRadiusDp(3).error(R.mipmap.i_yingyezhizhao).placeholder(R.mipmap.i_yingyezhizhao).build();
            mImageUtil.showImage(options);
        } else if (logoOrID == 2) {
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mIdOn, thumbnail).imageRadiusDp(3).error(R.mipmap.id_on).placeholder(R.mipmap.id_on).build();
            mImageUtil.showImage(options);
        } else if (logoOrID == 3) {
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mIdOff, thumbnail).imageRadiusDp(3).error(R.mipmap.id_off).placeholder(R.mipmap.id_off).build();
            mImageUtil.showImage(options);
        }
    }

    /**
     * 将拍照以后的图片进行压缩后上传
     * <p>
     * 提交所需参数
     */
    private void __uploadPhoto() {
        // The original file, not the thumbnail, is sent under the form key "file". The loading
        // dialog is dismissed in every outcome.
        String photoPath = mPictureBitmap.getOriginalPath();
        HashMap<String, File> fileMap = new HashMap<String, File>();
        fileMap.put("file", new File(photoPath));
        mLoadingDialog.show();
        mNetworkService.gwtUploadFile("upload", UploadPhotoResponse.class, null, fileMap, new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {

            @Override
            public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    UploadData da = shResponse.getData();
                    if (da != null) {
                        List<AttachmentList> images = da.getAttachmentList();
                        // Only the first returned attachment is used, and its id goes into the
                        // slot for logoOrID as read when the response arrives. A tap on another
                        // image before then sends the id to that newer slot.
                        if (images != null && images.size() > 0) {
                            if (logoOrID == 0) {
                                attachmentLogo = images.get(0);
                                logo = images.get(0).getId();
                            } else if (logoOrID == 1) {
                                attachmentSH = images.get(0);
                                SHurl = images.get(0).getId();
                            } else if (logoOrID == 2) {
                                attachmentIDOn = images.get(0);
                                IDOnurl = images.get(0).getId();
                            } else if (logoOrID == 3) {
                                attachmentIDOff = images.get(0);
                                IDOffurl = images.get(0).getId();
                            }

                        }
                    }
                    mLoadingDialog.dismiss();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                    }
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void falied(Response<UploadPhotoResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void currentProgress(Progress progress) {

            }
        });
    }

    /*******************
     * 打开其他app浏览SD卡文件附件S
     */

    private void __applyToMenuAnnex() {
        // Request code 50003 links this to the browse success, cancel and denied handlers below.
        WZPPermissionHelper.with(this).requestCode(50003)
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = 50003)
    private void toBrowseFile() {
        // The stored file record is picked by logoOrID. The logo has no entry here, and a slot
        // with no loaded file makes the tap do nothing.
        FileList fileList = null;
        if (logoOrID == 1) {
            fileList = fileListSH;
        } else if (logoOrID == 2) {
            fileList = fileListIDON;
        } else if (logoOrID == 3) {
            fileList = fileListIDOFF;
        }
        if (fileList == null) {
            return;
        }
        String ni = fileList.getChangeId();
        // The file is saved under a folder named after the file's changeId, with the file's
        // typeName as its name.
        String path = Environment.getExternalStorageDirectory().getPath() + "/职介平台/附件/" + ni + "/";// 存在路径
        String url = mNetworkService.pathImgUrl(fileList.getFileUrl());
        __todownLoad(url, fileList.getTypeName(), path);
    }

    @WZPPermissionCancled(requestCode = 50003)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(mShenheTime, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = 50003)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        // A null bean shows nothing; otherwise the storage settings dialog is shown.
        if (bean == null) {
            return;
        }
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", getPackageName());
    }

    /*******************
     * 打开其他app浏览SD卡文件附件E
     */

    /**
     * 统一下载文件方法S
     *
     * @param url
     * @param fileName
     * @param folderName
     */
    private void __todownLoad(String url, String fileName, String folderName) {
        // Downloads through SHDownLoadUtil. Once the path is reported, the file is opened with
        // another app. An error shows the given message, or a generic one when it is empty.
        SHDownLoadUtil.downLoad(url, fileName, folderName, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                // 下载完成后用其他应用打开文件
                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHEnterpriseInformationActivity.this);
            }

            @Override
            public void singleError(String msg) {
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                } else {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, "附件加载失败");
                }
            }
        });
    }
    /*******************
     * 统一下载文件方法E
     */

}
