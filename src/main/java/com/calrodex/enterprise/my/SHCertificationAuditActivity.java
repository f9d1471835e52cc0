/*
 * Runs an enterprise certification form: unit type, name and ID number, legal person, contact
 * details, address, logo and up to three document images. initData starts a chain of four
 * dictionary requests, where each request starts the next from its success callback, then reads a
 * LoginQYInfo and a status string from the launching Intent. setTextData uses the status to lock
 * the form and to fetch the last submitted change through getLastChange. A tap on an image sets
 * logoOrID, which later routes a camera or gallery result through __setBitmap and __uploadPhoto,
 * or, in review states, picks which stored file to download and open. enterpriseAuth checks the
 * fields in a fixed order, stops at the first failure, and posts a JoAccountEnterprise with a file
 * list, adding changeId when resubmitting after rejection.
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
 * mNetworkService, mImageUtil and mSp are not declared here, so they come from SHBaseActivity. The
 * onClick override handles the buttons of the photo-source dialog, because showBottomSelectFile
 * registers this activity as their click listener.
 */
public class SHCertificationAuditActivity extends SHBaseActivity {
    /**
     * ButterKnife binds the fields below to views in activity_certfication_audit. They are usable
     * only after binding, so every method here that touches them must run after the layout has
     * been set.
     */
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
    @BindView(R.id.m_tongxun_dizhi)
    TextView mTongxunDizhi;
    @BindView(R.id.m_address_deatil)
    EditText mAddressDeatil;
    @BindView(R.id.m_gongsi_jieshao)
    TextView mGongsiJieshao;
    @BindView(R.id.m_id_on)
    ImageView mIdOn;
    @BindView(R.id.m_id_off)
    ImageView mIdOff;
    @BindView(R.id.m_shenhe_time)
    TextView mShenheTime;
    @BindView(R.id.m_shenhe_lin)
    LinearLayout mShenheLin;
    @BindView(R.id.m_ok_post)
    RTextView mOkPost;
    @BindView(R.id.m_is_moren)
    ImageView mIsMoren;
    @BindView(R.id.m_yy_zz)
    ImageView mYyZz;
    private Intent intent;
    /**
     * Kept as a field because setTextData reads "status" from it again. When the Intent carries no
     * extras, setTextData is never called and status stays "".
     */
    private Bundle bundle;
    /**
     * Starts activities for a result and hands the result to a callback. The address case replaces
     * this instance with a new one before each use.
     */
    private WZPResultBack mResultBack;
    /**
     * A fixed name, so each camera capture overwrites the previous capture in the same folder.
     */
    private String mImageFileName = "头像.jpg";
    /**
     * Built on the first camera use and reused after that. readCallLog recreates the directory on
     * disk if it is missing.
     */
    private File mFolderFile = null;
    /**
     * Compared against "1", "2", "3", "5" and "6" in setTextData, and against "3" and "6" in
     * enterpriseAuth to decide whether changeId is sent.
     */
    private String status = "";
    /**
     * Filled only by a successful getLastChange response. enterpriseAuth sends it for statuses 3
     * and 6, so that response must arrive before resubmitting.
     */
    private String changeId;/*认证id*/
    /**
     * The image most recently taken or picked. __uploadPhoto reads its original path, so it must
     * be set before an upload starts.
     */
    private ZSLUploadFileModel mPictureBitmap;
    private SHCenterDialog mSureDialog;
    /**
     * Rebuilt each time showBottomSelectFile runs. onClick dismisses it first, so any button,
     * including cancel, closes it.
     */
    private SHBottomDialog mBottomSelectPicDialog;
    //行业
    private static final int hangye_Status = 1;
    //单位性质
    private static final int danwei_xingzhi_Status = 2;
    /**
     * These four ints tag which picker a dialog serves. __showDicts and __showDicts1 compare them
     * in a shared callback to decide which label and which value field to fill.
     */
    private static final int gongsi_guimo_Status = 3;
    //单位类型
    private static final int hrStatus = 4;
    /**
     * Both dialog helpers are recreated on every picker tap and keep only the selection callback
     * of the newest dialog.
     */
    private SHDictSelectDialogUtil mDictUtils;
    private SHDictSelectDialogUtil1 mDictUtils1;
    /**
     * One selection is shared by all three __showDicts pickers and passed as the initial
     * selection. The item chosen in one list is therefore offered as the preselection when a
     * different list opens.
     */
    private HouseholdType mSelectMZ;
    /**
     * The last chosen industry entry, passed back to __showDicts1 as its initial selection.
     */
    private DictType dictType;
    /**
     * The file the camera writes into. The capture callback reads its path after RESULT_OK.
     */
    private File mImageFile;
    private SHCacheFileUtils mFileUtils;
    /**
     * These hold the codes sent to the server, while the TextViews show the matching names. The
     * two are set together by the pickers and by setTextDeatil.
     */
    private String hangye_value = "";//行业类别的value
    private String danwei_xingzhi_value = "";//单位性质value
    private String gongsi_guimo_value = "";//规模
    private String hrStatusValue = "";//单位类型value

    /**
     * Filled by the dictionary chain started in initData. Until a response arrives, or if it
     * fails, a list stays empty and its picker tap does nothing.
     */
    private List<DictType> hangye_list = new ArrayList<>();//行业的数据
    private List<HouseholdType> danwei_xingzhi_list = new ArrayList<>();//单位性质json串
    private List<HouseholdType> gongsi_guimo_list = new ArrayList<>();//规模
    private List<HouseholdType> hrStatusValuelist = new ArrayList<>();//单位类型

    /**
     * Set first from the Intent and then replaced by the page returned from getLastChange.
     */
    private LoginQYInfo loginQYInfo = null;//认证成功后的企业数据
    /**
     * Read from the Intent and shown unchanged in __showDialog.
     */
    private String refuseReason;//拒绝数据理由
    /**
     * Read again later, inside the asynchronous upload callback. If another image is tapped before
     * an upload finishes, the returned id lands in the slot of the newer tap.
     */
    private int logoOrID = -1;//0:logo,1:营业执照,2:ID正面,3:ID反面
    /**
     * These keep the full upload records. The submission uses only the id strings logo, SHurl,
     * IDOnurl and IDOffurl.
     */
    private AttachmentList attachmentLogo = null;//logo服务器路径
    private AttachmentList attachmentSH = null;//营业执照服务器路径
    private AttachmentList attachmentIDOn = null;//正面服务器路径
    private AttachmentList attachmentIDOff = null;//反面服务器路径
    private AddressItem addressItem = null;
    /**
     * Region codes for the five address levels. They come from setTextDeatil, from a five-level
     * city pick, or from setAddress. enterpriseAuth rejects the form only when both province and
     * city are empty.
     */
    private String province = "";
    private String city = "";
    private String zone = "";
    private String street = "";
    private String community = "";
    /**
     * Ids returned by the city picker, cleared before each fill so that its size counts the levels
     * of the latest pick.
     */
    private  List<String> mHjStrList=new ArrayList<>();
    /**
     * Server file ids. An empty value means nothing is uploaded or loaded for that slot, and
     * enterpriseAuth requires SHurl to be non-empty.
     */
    private String logo = "";
    private String SHurl = "";//营业执照
    private String IDOnurl = "";//ID_正面
    private String IDOffurl = "";  //ID_反面
    /**
     * Records of files already stored on the server. toBrowseFile downloads from these when a
     * document image is tapped in a review state.
     */
    private FileList fileListSH = null;
    private FileList fileListIDON = null;
    private FileList fileListIDOFF = null;
    /**
     * Shown while an image uploads and dismissed on success, on an error result and on failure.
     */
    private SHLoadingDialog mLoadingDialog;
    /**
     * Decides whether a document tap opens the picker (false) or downloads the stored file (true).
     * setTextData sets it to false only for a status outside 1, 2, 3, 5 and 6.
     */
    private boolean isSelectIamgeBig = true;
    /**
     * Sent as phoneStatus ("0" or "1"). It is toggled by m_is_moren and loaded from the server in
     * setTextDeatil.
     */
    private int isShowTell = 0;  //0不显示，1显示

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"认证审核"});
        setContentView(R.layout.activity_certfication_audit);
    }

    @Override
    protected void initData() {
        // The chain of lookups is asynchronous, so the pickers may still have empty lists when the
        // user first taps them.
        getHangyeLeiBie();  /*行业类别数据*/
        mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        mResultBack = new WZPResultBack(this);
        mFileUtils = SHCacheFileUtils.getInstance(this);
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras the form starts blank and editable, and no review banner is shown.
        if (bundle != null) {
            loginQYInfo = (LoginQYInfo) bundle.getSerializable("loginQYInfo1");
            refuseReason = bundle.getString("refuseReason");
            // This call relies on the bundle field already being assigned, because setTextData
            // reads the status from it.
            setTextData(loginQYInfo);
        }

        /*限制联系人输入框长度*/
        mLianxiren.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting here fires afterTextChanged again, but the second pass sees length 20
                // and stops. Pasting 25 characters runs delete(20, 25) once and shows one
                // snackbar.
                if (s.length() > 20) { //20个字符
                    WZPSnackbarUtils.showSnackbar(mShenheTime, "联系人不能超过20字！");
                    s.delete(20, s.length());
                }
            }
        });
        /*限制法人姓名输入框长度*/
        mFrName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 20) { //20个字符
                    WZPSnackbarUtils.showSnackbar(mShenheTime, "法人姓名不能超过20字！");
                    s.delete(20, s.length());
                }
            }
        });

        /*限制公司网址输入框长度*/
        mHttp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 20) { //20个字符
                    WZPSnackbarUtils.showSnackbar(mShenheTime, "公司网址不能超过20字！");
                    s.delete(20, s.length());
                }
            }
        });

    }


    /**
     * 填充数据
     *
     * @param loginQYInfo
     */
    public void setTextData(LoginQYInfo loginQYInfo) {
        // Only the three identity fields come from the object passed in, and they are then locked.
        // setTextDeatil fills the rest once getLastChange answers.
        if (loginQYInfo != null) {
            mFrType.setText(loginQYInfo.getCorporationTypeName());
            hrStatusValue = loginQYInfo.getCorporationType();
            mFrMingcheng.setText(loginQYInfo.getCorporationName());
            mFrId.setText(loginQYInfo.getCorporationNumber());
            mFrType.setEnabled(false);
            mFrMingcheng.setEnabled(false);
            mFrId.setEnabled(false);
        }

        // Statuses 1, 2 and 5 lock the form through setEnadleFalse. Statuses 3 and 6 leave it
        // editable for resubmission. All five call getLastChange to load the stored submission.
        status = bundle.getString("status"); /* status =1 已认证, 2 认证中,3 未通过,5二次认证, 6 二次认证不通过 */
        if (status.equals("1")) {//认证已经通过
            mShenheLin.setVisibility(View.VISIBLE);
            // Keeps the first ten characters of authTime, so authTime must be at least ten
            // characters long or substring throws.
            String strtime = "认证已通过，认证时间为" + loginQYInfo.getAuthTime().substring(0, 10);
            mShenheTime.setText(strtime);
            setEnadleFalse();
            getLastChange();
        } else if (status.equals("2")) {//认证中
            mShenheLin.setVisibility(View.VISIBLE);
            String strtime = "认证中...";
            mShenheTime.setText(strtime);
            setEnadleFalse();
            getLastChange();

        } else if (status.equals("3")) {//未通过
            mShenheLin.setVisibility(View.VISIBLE);
            // This label contains the substring that the m_shenhe_time click handler checks, so
            // only statuses 3 and 6 let a tap on the banner open the reason dialog.
            String strtime = "认证未通过查看原因";
            mShenheTime.setText(strtime);
            getLastChange();

        } else if (status.equals("5")) {//再次审核认证
            mShenheLin.setVisibility(View.VISIBLE);
            String strtime = "再次审核认证中...";
            mShenheTime.setText(strtime);
            getLastChange();
            setEnadleFalse();

        } else if (status.equals("6")) {//未通过
            mShenheLin.setVisibility(View.VISIBLE);
            String strtime = "认证未通过查看原因";
            mShenheTime.setText(strtime);
            getLastChange();

        } else {
            // Any other status hides the banner and sets isSelectIamgeBig to false, so document
            // taps open the photo picker.
            mShenheLin.setVisibility(View.GONE);
            isSelectIamgeBig = false;
        }
    }

    /*设置输入框不能输入文字*/
    public void setEnadleFalse() {
        // Locks every input and greys the submit button. The three document images are kept
        // enabled so that taps can still open the stored files through toBrowseFile.
        mOkPost.setEnabled(false);
        mOkPost.setBackgroundColor(ContextCompat.getColor(this, R.color.color_dfe1e2));//背景设置
        mFrType.setEnabled(false);
        mFrMingcheng.setEnabled(false);
        mFrId.setEnabled(false);
        mDanweiXingzhi.setEnabled(false);
        // Removing the compound drawables from the picker TextViews leaves them showing their text
        // alone.
        mDanweiXingzhi.setCompoundDrawables(null, null, null, null);//去除图标
        mFrName.setEnabled(false);
        mFrShenfenID.setEnabled(false);
        mHyly.setEnabled(false);
        mHyly.setCompoundDrawables(null, null, null, null);//去除图标
        mLianxiren.setEnabled(false);
        mLianxiTell.setEnabled(false);
        mQiyeEmail.setEnabled(false);
        mHttp.setEnabled(false);
        mGongsiGuimo.setEnabled(false);
        mGongsiGuimo.setCompoundDrawables(null, null, null, null);//去除图标
        mPhoto.setEnabled(false);
        mYyZz.setEnabled(true);
        mIdOn.setEnabled(true);
        mIdOff.setEnabled(true);
        mTongxunDizhi.setEnabled(false);
        mTongxunDizhi.setCompoundDrawables(null, null, null, null);//去除图标
        mAddressDeatil.setEnabled(false);
        mGongsiJieshao.setEnabled(false);
        mIsMoren.setEnabled(false);
    }

    /**
     * 填充详细数据
     *
     * @param loginQYInfo
     */
    public void setTextDeatil(LoginQYInfo loginQYInfo) {
        // Fills the whole form from a server record, including the code fields, so a resubmission
        // without edits sends the same codes that were loaded.
        if (loginQYInfo != null) {
            mFrType.setText(loginQYInfo.getCorporationTypeName());
            hrStatusValue = loginQYInfo.getCorporationType();
            mFrMingcheng.setText(loginQYInfo.getCorporationName());
            mFrId.setText(loginQYInfo.getCorporationNumber());
            mFrType.setEnabled(false);
            mFrMingcheng.setEnabled(false);
            mFrId.setEnabled(false);
            danwei_xingzhi_value = loginQYInfo.getUnitNature();
            mDanweiXingzhi.setText(loginQYInfo.getUnitNatureName());
            mFrName.setText(loginQYInfo.getLegalPersonName());
            mFrShenfenID.setText(loginQYInfo.getLegalPersonCard());
            hangye_value = loginQYInfo.getIndustryField();
            mHyly.setText(loginQYInfo.getIndustryFieldName());
            mLianxiren.setText(loginQYInfo.getContacts());
            mLianxiTell.setText(loginQYInfo.getContactNumber());
            // An empty phoneStatus leaves isShowTell and the toggle unchanged. "0" shows the off
            // icon and any other number shows the on icon. A non-numeric value makes parseInt
            // throw.
            if (!loginQYInfo.getPhoneStatus().equals("")){
               isShowTell= Integer.parseInt(loginQYInfo.getPhoneStatus());
                if (isShowTell==0){
                    mIsMoren.setBackgroundResource(R.mipmap.off);
                }else {
                    mIsMoren.setBackgroundResource(R.mipmap.on);
                }
            }

            mQiyeEmail.setText(loginQYInfo.getMail());
            mHttp.setText(loginQYInfo.getWebsite());
            gongsi_guimo_value = loginQYInfo.getCompanySize();
            mGongsiGuimo.setText(loginQYInfo.getCompanySizeName());
            mAddressDeatil.setText(loginQYInfo.getDetailedAddress());
            mGongsiJieshao.setText(loginQYInfo.getIntroduce());

            // The five names are joined with no separator for display, while the codes are kept
            // separately for submission.
            String quyu = loginQYInfo.getProvinceName() + loginQYInfo.getCityName() + loginQYInfo.getZoneName() + loginQYInfo.getStreetName() + loginQYInfo.getCommunityName();
            mTongxunDizhi.setText(quyu);
            province = loginQYInfo.getProvince();
            city = loginQYInfo.getCity();
            zone = loginQYInfo.getZone();
            street = loginQYInfo.getStreet();
            community = loginQYInfo.getCommunity();
            /**logo*/
            String urlLogo = mNetworkService.pathImgUrl(loginQYInfo.getLogoUrl());
            // Keeping the stored logo id means a resubmission that does not touch the logo still
            // sends it.
            logo = loginQYInfo.getLogo();

            int mBorderColor = ContextCompat.getColor(this, R.color.color_d7eefc);
            WZPImageLoaderOptions options0 = new WZPImageLoaderOptions.Builder(mPhoto, urlLogo)
                    .isCircle().circleBorderWidth(1)
                    .circleBorderColor(mBorderColor).build();
            mImageUtil.showImage(options0);

            // With no stored files, only the logo is loaded, and the document images keep whatever
            // the layout shows.
            List<FileList> filelist = loginQYInfo.getFileList();
            if (filelist.size() == 0) {
                return;
            }

            // Type "1", "2" and "3" fill the license, ID-front and ID-back slots. A later entry of
            // the same type overwrites an earlier one, and other types are ignored.
            for (int i = 0; i < filelist.size(); i++) {
                if (filelist.get(i).getType().equals("1")) {/**营业执照*/
                    fileListSH = filelist.get(i);
                    String urlSH = mNetworkService.pathImgUrl(filelist.get(i).getFileUrl());
                    SHurl = filelist.get(i).getFileId();
                    WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mYyZz, urlSH)
                            .imageRadiusDp(3).error(R.mipmap.i_yingyezhizhao).placeholder(R.mipmap.i_yingyezhizhao).build();
                    mImageUtil.showImage(options);
                } else if (filelist.get(i).getType().equals("2")) {/**ID-正面*/
                    fileListIDON = filelist.get(i);
                    String urlON = mNetworkService.pathImgUrl(filelist.get(i).getFileUrl());
                    filelist.get(i).getFileId();
                    IDOnurl = filelist.get(i).getFileId();
                    WZPImageLoaderOptions options1 = new WZPImageLoaderOptions.Builder(mIdOn, urlON)
                            .imageRadiusDp(3).error(R.mipmap.id_on).placeholder(R.mipmap.id_on).build();
                    mImageUtil.showImage(options1);
                } else if (filelist.get(i).getType().equals("3")) {/**ID-反面*/
                    fileListIDOFF = filelist.get(i);
                    String urlOFF = mNetworkService.pathImgUrl(filelist.get(i).getFileUrl());
                    IDOffurl = filelist.get(i).getFileId();
                    WZPImageLoaderOptions options2 = new WZPImageLoaderOptions.Builder(mIdOff, urlOFF)
                            .imageRadiusDp(3).error(R.mipmap.id_off).placeholder(R.mipmap.id_off).build();
                    mImageUtil.showImage(options2);

                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Dismissing before the switch means the cancel button, which matches no case, just closes
        // the dialog.
        mBottomSelectPicDialog.dismiss();
        switch (v.getId()) {
            case R.id.btn_camera:/*照相*/
                readCallLogClick();
                break;
            case R.id.btn_picture:/**从相册中选择*/
                readSdCard();
                break;
        }
    }

    @OnClick({R.id.m_ok_post, R.id.m_tongxun_dizhi, R.id.m_yy_zz, R.id.m_id_on, R.id.m_id_off, R.id.m_gongsi_guimo, R.id.m_hyly, R.id.m_fr_type, R.id.m_photo, R.id.m_danwei_xingzhi, R.id.m_shenhe_time, R.id.m_is_moren})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.m_ok_post:/* 确认提交企业认证信息*/
                /**调接口*/
                enterpriseAuth();
                break;
            case R.id.m_tongxun_dizhi:/*界面跳转 联系地址*/
                // Each tap on the address label builds a fresh WZPResultBack for the city picker.
                mResultBack = new WZPResultBack(this);
                mResultBack.startForResult(SHSelectCityActivity.class, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {

                            // The chosen levels come back in order. Their names are concatenated
                            // for the label and their ids are collected.
                            ArrayList<SelectCity> list = data.getParcelableArrayListExtra("resultBack");
                            StringBuffer sb = new StringBuffer();
                            mHjStrList.clear();
                            for (SelectCity selectCity : list) {
                                sb.append(selectCity.getName());
                                mHjStrList.add(selectCity.getId());
                            }
                            mTongxunDizhi.setText(sb.toString());
                            // Codes are replaced only when exactly five levels come back. A
                            // three-level pick updates the label but leaves province through
                            // community at their previous values.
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
            case R.id.m_yy_zz:/*营业执照*/
                // logoOrID is set before both branches, because __setBitmap, __uploadPhoto and
                // toBrowseFile all read it later to choose a slot.
                logoOrID = 1;
                if (!isSelectIamgeBig) {
                    showBottomSelectFile();
                } else {
                    __applyToMenuAnnex();
                }
                break;
            // mPhoto is disabled in the locked states, so this branch runs only while the form is
            // editable.
            case R.id.m_photo:/*logo*/
                logoOrID = 0;
                showBottomSelectFile();
                break;
            case R.id.m_id_on: /*ID正面*/
                logoOrID = 2;
                if (!isSelectIamgeBig) {
                    showBottomSelectFile();
                } else {
                    __applyToMenuAnnex();
                }
                break;
            case R.id.m_id_off:/*ID反面*/
                logoOrID = 3;
                if (!isSelectIamgeBig) {
                    showBottomSelectFile();
                } else {
                    __applyToMenuAnnex();
                }
                break;
            case R.id.m_danwei_xingzhi:/*弹出对话框 单位性质*/
                // An empty list means the dictionary request has not returned or has failed, and
                // the tap does nothing.
                if (danwei_xingzhi_list.size() > 0) {
                    __showDicts(danwei_xingzhi_list, "单位性质", mDanweiXingzhi, danwei_xingzhi_Status);
                }
                break;
            case R.id.m_fr_type:/*单位类型*/
                if (hrStatusValuelist.size() > 0) {
                    __showDicts(hrStatusValuelist, "单位类型", mFrType, hrStatus);
                }
                break;

            case R.id.m_hyly:/*弹出对话框 行业类别*/
                if (hangye_list.size() > 0) {
                    // Only entries whose grade is "1" are offered in the industry picker.
                    List<DictType> hangyeALLLift = new ArrayList<>();
                    for (int i = 0; i < hangye_list.size(); i++) {
                        if (hangye_list.get(i).getGrade().equals("1")) {/*grade 1 为大的分类，其他为小的分类*/
                            hangyeALLLift.add(hangye_list.get(i));
                        }
                    }
                    if (hangyeALLLift.size() > 0) {
                        // sn is compared as an int, so "9" sorts before "10", which string order
                        // would reverse. An sn that is not numeric makes parseInt throw.
                        Collections.sort(hangyeALLLift, new Comparator<DictType>() {
                            @Override
                            public int compare(DictType o1, DictType o2) {
                                int sn = Integer.parseInt(o1.getSn());
                                int sn2 = Integer.parseInt(o2.getSn());
                                if (sn > sn2) {
                                    return 1;
                                } else if (sn == sn2) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                    }
                    // Runs even when no grade "1" entry was found, which opens the picker with an
                    // empty list.
                    __showDicts1(hangyeALLLift, "行业类别", mHyly, hangye_Status);
                }
                break;
            case R.id.m_gongsi_guimo:/*弹出对话框 公司规模*/
                if (gongsi_guimo_list.size() > 0) {
                    __showDicts(gongsi_guimo_list, "公司规模", mGongsiGuimo, gongsi_guimo_Status);
                }
                break;
            case R.id.m_shenhe_time:/**查看原因*/
                // The banner opens the reason dialog only while its text holds the "查看原因" wording
                // set for statuses 3 and 6.
                String tiemstr = mShenheTime.getText().toString();
                if (tiemstr.contains("查看原因")) {
                    __showDialog();
                }
                break;
            case R.id.m_is_moren:/**是否显示联系电话*/
                // Flips between 0 and 1 and swaps the icon to match. The value is sent as
                // phoneStatus on submit.
                if (isShowTell==0){
                    isShowTell = 1;
                    mIsMoren.setBackgroundResource(R.mipmap.on);
                }else {
                    isShowTell = 0;
                    mIsMoren.setBackgroundResource(R.mipmap.off);
                }

                break;
        }
    }

    /**
     * @param addressItem
     */
    public void setAddress(AddressItem addressItem) {
        // Unlike setTextDeatil, this writes the region names followed by the detailed address into
        // the detail field, and overwrites all five region codes.
        String quyu = addressItem.getProvinceName() + addressItem.getCityName() + addressItem.getZoneName() + addressItem.getStreetName() + addressItem.getCommunityName() + addressItem.getDetailedAddress();
        mAddressDeatil.setText(quyu);
        province = addressItem.getProvince();
        city = addressItem.getCity();
        zone = addressItem.getZone();
        street = addressItem.getStreet();
        community = addressItem.getCommunity();
    }


    /**
     * 获取最后更改详细信息
     */
    public void getLastChange() {
        // Sends an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        mNetworkService.getLastChange("getLastChange", map, SHGetResponse.class, true, new SHNetworkService.NetworkServiceListener<SHGetResponse>() {
            @Override
            public void success(Response<SHGetResponse> response, SHGetResponse shResponse) {
                String result = shResponse.getResult();
                // On "0000", a null data object leaves the form as it is. Otherwise changeId is
                // stored and the form is refilled from the returned page.
                if (result.equals("0000")) {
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
     * 企业认证信息提交
     */
    public void enterpriseAuth() {
        // The checks run in this order and the first failure shows a snackbar and returns. The
        // legal person ID, industry, email, website and size are not checked here.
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
        // The unit ID must be exactly 15 or 18 characters long, so 16 is rejected with the same
        // message as an empty field.
        if (mFrId.getText().toString().length() != 15 && mFrId.getText().toString().length() != 18) {
            WZPSnackbarUtils.showSnackbar(mFrName, "请输入15或18位单位证件号码");
            return;
        }
        if (mFrName.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "法人姓名不能为空");
            return;
        }
        // The stored code is checked rather than the label, so a label filled without a code still
        // fails.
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
        // The phone length must be 11 or 12 characters, so 10 or 13 is rejected.
        if (mLianxiTell.getText().toString().length() > 12 || mLianxiTell.getText().toString().length() < 11) {
            WZPSnackbarUtils.showSnackbar(mFrName, "请输入正确的联系电话");
            return;
        }

        // Rejects the form only when both province and city are empty, so either code alone
        // passes.
        if (province.equals("") && city.equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "通讯地址不能为空");
            return;
        }
        if (mAddressDeatil.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "详细地址不能为空");
            return;
        }

        // Only the license id is required. The two ID images are optional and are added below only
        // when present.
        if (SHurl.equals("")) {
            WZPSnackbarUtils.showSnackbar(mFrName, "营业执照不能为空");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        JoAccountEnterprise ja = new JoAccountEnterprise();
        ja.setCorporationType(hrStatusValue);/*单位类型*/
        ja.setCorporationName(mFrMingcheng.getText().toString());/*单位名称*/
        ja.setCorporationNumber(mFrId.getText().toString());/*单位证件号码*/
        ja.setLegalPersonName(mFrName.getText().toString());/*法人姓名*/
        ja.setLegalPersonCard(mFrShenfenID.getText().toString());/*法人身份证号码*/
        ja.setIndustryField(hangye_value); /*行业领域*/
        ja.setUnitNature(danwei_xingzhi_value);/*单位性质*/
        ja.setContacts(mLianxiren.getText().toString());/*联系人*/
        ja.setContactNumber(mLianxiTell.getText().toString());/*联系电话*/
        // Concatenating with "" turns 0 or 1 into "0" or "1".
        ja.setPhoneStatus(isShowTell+"");
        ja.setMail(mQiyeEmail.getText().toString());

        ja.setWebsite(mHttp.getText().toString());/*公司网址*/
        ja.setCompanySize(gongsi_guimo_value);/*公司规模*/
        ja.setProvince(province);/*通讯地址省份code*/
        ja.setCity(city);
        ja.setZone(zone);/*通讯地址市区code*/
        ja.setStreet(street);/*通讯地址街道code*/
        ja.setCommunity(community);/*通讯地址社区code*/
        ja.setDetailedAddress(mAddressDeatil.getText().toString());/*企业具体地址*/
        // With no logo id, setLogo is not called at all.
        if (!logo.equals("")) {
            ja.setLogo(logo);
        }
        ja.setIntroduce(mGongsiJieshao.getText().toString()); /*公司介绍*/

        // The account phone comes from the stored enterprise login info, not from the form.
        LoginQYData loginQYData = mSp.getUserInfoQY(this);
        String phone = loginQYData.getMember_info().getPhone();
        ja.setPhone(phone);

        // The license entry is always first. The ID entries follow only when their ids are
        // non-empty, so the list holds one to three items.
        List<FileList> fileLists = new ArrayList<>();
        fileLists.add(new FileList("1", SHurl));//营业执照
        if (!IDOnurl.equals("")) {
            fileLists.add(new FileList("2", IDOnurl));
        }
        if (!IDOffurl.equals("")) {
            fileLists.add(new FileList("3", IDOffurl));
        }

        map.put("joAccountEnterprise", ja);
        map.put("fileList", fileLists);

        // Only a rejected submission, status 3 or 6, carries changeId.
        if (status.equals("3") || status.equals("6")) {/* 认证未通过时重新提交*/
            map.put("changeId", changeId);/**二次认证的标识*/
        }

        mNetworkService.enterpriseAuth("enterpriseAuth", map, SHAuthResponse.class, true, new SHNetworkService.NetworkServiceListener<SHAuthResponse>() {
            @Override
            public void success(Response<SHAuthResponse> response, SHAuthResponse shResponse) {
                String result = shResponse.getResult();
                // On "0000" the form is locked and the banner shows the in-progress text. The
                // status field itself is not changed.
                if (result.equals("0000")) {

                    mShenheLin.setVisibility(View.VISIBLE);
                    mShenheTime.setText("认证中...");
                    mOkPost.setEnabled(false);
                    mOkPost.setBackgroundColor(ContextCompat.getColor(SHCertificationAuditActivity.this, R.color.color_dfe1e2));//背景设置
                    setEnadleFalse();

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
        // First link of the dictionary chain. The later lookups start only if this one returns
        // "0000".
        mNetworkService.joindustrycategory("list", null, SHLeibieDictResponse.class, false, new SHNetworkService.NetworkServiceListener<SHLeibieDictResponse>() {
            @Override
            public void success(Response<SHLeibieDictResponse> response, SHLeibieDictResponse shResponse) {
                String result = shResponse.getResult();
                if (result.equals("0000")) {
                    // A failure at this step leaves all three later lists empty, because those
                    // requests are never sent.
                    getDanWeiXingZhi();/**请求单位性质*/
                    SHLeibieDictResponse.DictList dictList = shResponse.getData();
                    if (dictList != null) {
                        // Replaces the list reference, so a null data object keeps the empty
                        // initial list.
                        hangye_list = dictList.getData();/*行业类别*/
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
        // The nodeKey from Dict selects which dictionary the generic lookup returns. The same
        // endpoint serves the next two steps with other keys.
        map.put("nodeKey", Dict.unit_nature);
        mNetworkService.sysDic("getDicListByNodeKey", map, SHDictResponse.class, false, new SHNetworkService.NetworkServiceListener<SHDictResponse>() {
            @Override
            public void success(Response<SHDictResponse> response, SHDictResponse shResponse) {
                String result = shResponse.getResult();
                if (result.equals("0000")) {
                    // Starts the size lookup only on "0000". A different result stops the chain
                    // here.
                    getGongsiGuiMo();
                    danwei_xingzhi_list = shResponse.getData().getList();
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
                // Called before the result is checked, so the unit type lookup still runs when
                // this response is not "0000", though not when the request itself fails.
                getDicListByNodeKey();/**单位类型*/
                String result = shResponse.getResult();
                if (result.equals("0000")) {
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
     * 获取单位类型
     */
    public void getDicListByNodeKey() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeKey", Dict.corporate_type);
        mNetworkService.sysDic("getDicListByNodeKey", map, SHDictResponse.class, false, new SHNetworkService.NetworkServiceListener<SHDictResponse>() {
            @Override
            public void success(Response<SHDictResponse> response, SHDictResponse shResponse) {
                String result = shResponse.getResult();
                if (result.equals("0000")) {
                    // The last link, which fills the list used by the m_fr_type picker.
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
     * 谈出对话框 三个对话一样的样式
     *
     * @param datas
     * @param type
     */
    private void __showDicts(final List<HouseholdType> datas, final String title, final TextView tv, final int type) {
        // Each call builds a new bottom dialog. The type tag tells the shared callback whether to
        // fill the unit nature, the company size or the unit type.
        SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict, this, R.style.BottomDialogSyle);
        mDictUtils = new SHDictSelectDialogUtil(dialog, new SHDictSelectDialogUtil.LoopviewSelectedListener() {
            @Override
            public void selected(HouseholdType item) {
                if (type == danwei_xingzhi_Status) {  /*单位性质*/
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    // Each branch stores the item's value as the code and its name as the label.
                    danwei_xingzhi_value = item.getItemValue();/**单位性质 是 value*/

                } else if (type == gongsi_guimo_Status) {  /**规模*/
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    gongsi_guimo_value = item.getItemValue();/**公司规模 是 value*/

                } else if (type == hrStatus) {  /**单位类型*/
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    hrStatusValue = item.getItemValue();/**value*/
                }
            }
        });
        // The current shared selection is passed as the initial choice, whichever picker set it.
        mDictUtils.setData(datas, title, mSelectMZ);
    }

    /**
     * 谈出对话框  行业类别
     *
     * @param datas
     * @param type
     */
    private void __showDicts1(final List<DictType> datas, final String title, final TextView tv, final int type) {
        // Handles only hangye_Status and stores the item's id, not a value field, as the industry
        // code.
        SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict, this, R.style.BottomDialogSyle);
        mDictUtils1 = new SHDictSelectDialogUtil1(dialog, new SHDictSelectDialogUtil1.LoopviewSelectedListener() {
            @Override
            public void selected(DictType item) {
                if (type == hangye_Status) {  /**行业类别*/
                    dictType = item;
                    tv.setText(item.getName());
                    hangye_value = item.getId();/**行业类别*/
                }
            }
        });
        mDictUtils1.setData(datas, title, dictType);
    }

    /**
     * 弹出审核结果的框
     */
    private void __showDialog() {
        // The dialog cannot be cancelled by back press or by an outside touch, so only its OK
        // button closes it.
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


    /*点击弹出照相或者相册的框*/
    private void showBottomSelectFile() {
        // The three buttons route to this activity's onClick, which dismisses the dialog and then
        // starts the camera or gallery flow.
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
     * 通过相机获取图片
     */
    /**
     * 点击打开相机
     **/
    private void readCallLogClick() {
        // WZPPermissionHelper reports the outcome to the method annotated with the same
        // requestCode, 50001, which is one of readCallLog, readCallLogCancled or
        // readCallLogDenied.
        WZPPermissionHelper.with(this)
                .requestCode(50001)    //一个requestCode对应一个具体的功能方法
                .requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * 勾选权限 2
     */
    @WZPPermissionSuccess(requestCode = 50001)
    private void readCallLog() {
        // Runs once the camera and storage permissions are granted. It makes sure the editPhoto
        // folder exists before the target file is created.
        String filePath = mFileUtils.__GetStorageDirectory("/editPhoto");
        if (mFolderFile == null) {
            mFolderFile = new File(filePath);
        }
        if (!mFolderFile.exists()) {
            mFolderFile.mkdirs();
        }
        try {
            // The old capture is deleted and an empty file is created for the camera to write
            // into. An IOException is only printed and the camera is still launched.
            mImageFile = new File(mFolderFile, mImageFileName);
            mImageFile.delete();
            mImageFile.createNewFile();

        } catch (IOException e1) {
            e1.printStackTrace();
        }
        Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", mImageFile));

        } else {
            intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
        }
        mResultBack.startForResult(intent_camera, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    String bitmapurl = mImageFile.getPath();
                    // __setImage returns null when the photo cannot be decoded, which gives the
                    // resolution hint. Otherwise the thumbnail is shown and the original file is
                    // uploaded.
                    mPictureBitmap = ZSLTools.__setImage(bitmapurl, SHCertificationAuditActivity.this);
                    if (mPictureBitmap == null) {
                        WZPSnackbarUtils.showSnackbar(mShenheTime, "请降低相机照片分辨率再试");
                    } else {
                        __setBitmap(mPictureBitmap.getThumbnail());/*view显示图片*/
                        __uploadPhoto();/*上传图片*/
                    }
                }
            }
        });
    }

    /**
     * 勾选权限  取消
     */
    @WZPPermissionCancled(requestCode = 50001)
    private void readCallLogCancled() {
        // 取消勾选某权限，可能是勾选只读取一次，下次再读取的时候，还是自动取消
        WZPSnackbarUtils.showSnackbar(mShenheTime, "您取消了打开相机");
    }


    /**
     * 勾选权限  不勾选 且拒绝
     */
    @WZPPermissionDenied(requestCode = 50001)
    private void readCallLogDenied(WZPDeniedBean bean) {

        // Camera denial shows its dialog and the loop continues. Storage denial shows its dialog
        // and returns. With both denied and camera listed first, two dialogs appear; with storage
        // first, only one.
        if (bean == null) {
            return;
        }
        List<String> denyList = bean.getDenyList();//已拒绝的permissions集合
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                pu.showDialog("打开相机", this.getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))) {
                pu.showDialog("操作SD卡", this.getPackageName());
                return;
            }
        }
    }

    /**
     * 选中图片，获取图片
     **/
    private void readSdCard() {
        WZPPermissionHelper.with(this)
                .requestCode(50002)    //一个requestCode对应一个具体的功能方法
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * 读取SD卡成功
     */
    @WZPPermissionSuccess(requestCode = 50002)
    private void readSdCardSuccess() {

        // Runs once the read permission for request 50002 is granted, and asks any gallery app for
        // an image.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    Uri originalUri = WZPPictureUtils.geturi(data, SHCertificationAuditActivity.this);
                    SHLogUtil.i("你好", "回传回来图片地址为：originalUri=" + originalUri);
                    // With a single-column projection, getString(0) below reads the DATA column,
                    // the file path of the chosen image.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    //好像是android多媒体数据库的封装接口，具体的看Android文档
                    Cursor mCursor = getContentResolver().query(originalUri, proj, null, null, null);
                    // A null cursor ends the flow with no message to the user.
                    if (mCursor != null) {
                        mCursor.moveToFirst();
                        //获得用户选择的图片的路径
                        String bitmapurl = mCursor.getString(0);
                        SHLogUtil.i("你好", "回传回来图片地址为：bitmapurl=" + bitmapurl);
                        mPictureBitmap = ZSLTools.__setImage(bitmapurl, SHCertificationAuditActivity.this);
                        if (mPictureBitmap == null) {
                            WZPSnackbarUtils.showSnackbar(mShenheTime, "请降低相机照片分辨率再试");
                        } else {
                            __setBitmap(mPictureBitmap.getThumbnail());/*view显示图片*/
                            __uploadPhoto();/*上传图片*/
                            mCursor.close();
                        }
                    }
                }
            }
        });
    }


    /**
     * 读取sd卡取消
     */
    @WZPPermissionCancled(requestCode = 50002)
    private void readSdCardCancled() {
        // 取消勾选某权限，可能是勾选只读取一次，下次再读取的时候，还是自动取消
        WZPSnackbarUtils.showSnackbar(mShenheTime, "您取消了读取SD卡");
    }

    /**
     * 读取SD不勾选且拒绝
     */
    @WZPPermissionDenied(requestCode = 50002)
    private void readSdCardDenied(WZPDeniedBean bean) {
        // Any denial for 50002 shows the settings dialog for storage reading.
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("读取SD卡", this.getPackageName());
    }

    /**
     * 视图设置图片
     *
     * @param thumbnail
     */
    private void __setBitmap(Bitmap thumbnail) {
        // logoOrID picks the view. The logo is drawn as a bordered circle and the documents with
        // 3dp corners, and -1 draws nothing.
        if (logoOrID == 0) {/**logo*/
            int mBorderColor = ContextCompat.getColor(this, R.color.color_d7eefc);
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mPhoto, thumbnail)
                    .isCircle().circleBorderWidth(1)
                    .circleBorderColor(mBorderColor).build();
            mImageUtil.showImage(options);
        } else if (logoOrID == 1) {/**营业执照*/
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mYyZz, thumbnail)
                    .imageRadiusDp(3).error(R.mipmap.i_yingyezhizhao).placeholder(R.mipmap.i_yingyezhizhao).build();
            mImageUtil.showImage(options);
        } else if (logoOrID == 2) {/**ID正面*/
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mIdOn, thumbnail)
                    .imageRadiusDp(3).error(R.mipmap.id_on).placeholder(R.mipmap.id_on).build();
            mImageUtil.showImage(options);
        } else if (logoOrID == 3) {/**ID反面*/
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mIdOff, thumbnail)
                    .imageRadiusDp(3).error(R.mipmap.id_off).placeholder(R.mipmap.id_off).build();
            mImageUtil.showImage(options);
        }

    }


    /*上传图片*/
    private void __uploadPhoto() {
        // Uploads the original file, not the thumbnail, under the form key "file", and shows the
        // loading dialog until a response arrives.
        String photoPath = mPictureBitmap.getOriginalPath();
        HashMap<String, File> fileMap = new HashMap<>();
        fileMap.put("file", new File(photoPath));
        mLoadingDialog.show();
        mNetworkService.gwtUploadFile("upload", UploadPhotoResponse.class, null, fileMap, new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {
            @Override
            public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse shResponse) {
                String result = shResponse.getResult();
                if (result.equals("0000")) {
                    UploadData da = shResponse.getData();
                    if (da != null) {
                        List<AttachmentList> images = da.getAttachmentList();
                        // Only the first attachment is used, and its id goes to the slot that
                        // logoOrID names when the response arrives.
                        if (images != null && images.size() > 0) {
                            if (logoOrID == 0) {/**logo*/
                                attachmentLogo = images.get(0);
                                logo = images.get(0).getId();
                            } else if (logoOrID == 1) {/**营业执照*/
                                attachmentSH = images.get(0);
                                SHurl = images.get(0).getId();
                            } else if (logoOrID == 2) {
                                /*ID正面*/
                                attachmentIDOn = images.get(0);
                                IDOnurl = images.get(0).getId();
                            } else if (logoOrID == 3) {
                                /*ID反面*/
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
            public void currentProgress(Progress progress) {
            }

            @Override
            public void falied(Response<UploadPhotoResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mShenheTime, msg);
                }
                mLoadingDialog.dismiss();
            }

        });
    }

    /**
     * 采用申请权限的方法，（同时申请SD卡的读写两个权限）
     */
    private void __applyToMenuAnnex() {
        // Reading and writing storage are both needed because toBrowseFile saves the download to
        // external storage before opening it.
        WZPPermissionHelper.with(this)
                .requestCode(50003)    //一个requestCode对应一个具体的功能方法
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /*权限申请成功，下载并打开附件*/
    @WZPPermissionSuccess(requestCode = 50003)
    private void toBrowseFile() {
        // Chooses the stored record for the tapped document. A logo tap (0) or a slot with no
        // stored record returns silently.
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
        // A null changeId turns into the folder name "null" through string concatenation.
        String ni = fileList.getChangeId();
        // 文件夹名，防止冲突
        String path = Environment.getExternalStorageDirectory().getPath() + "/职介平台/附件/" + ni + "/";
        String url = mNetworkService.pathImgUrl(fileList.getFileUrl());
        // 开始下载
        __todownLoad(url, fileList.getTypeName(), path);
    }

    @WZPPermissionCancled(requestCode = 50003)
    private void toBrowseFileCancled() {
        // 取消勾选某权限，可能是勾选只读取一次，下次再读取的时候，还是自动取消
        WZPSnackbarUtils.showSnackbar(mShenheTime, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = 50003)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        // A null bean shows nothing. Otherwise the settings dialog for storage opens.
        if (bean == null) {
            return;
        }
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", this.getPackageName());
    }

    /**
     * 正式开启下载功能
     *
     * @param url
     * @param filename
     * @param filepath
     */
    private void __todownLoad(String url, String filename, String filepath) {
        // On success the downloaded path is opened with another app. On error the downloader's
        // message is shown, or a fixed fallback when it is empty.
        SHDownLoadUtil.downLoad(url, filename, filepath, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHCertificationAuditActivity.this);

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

}
