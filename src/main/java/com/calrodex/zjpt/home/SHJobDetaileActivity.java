/*
 * Shows the details of one job posting, with its company, benefits and contact actions. On start
 * it sends a browse count, then loads the posting from one of two endpoints depending on login
 * state. Each success handler stores the company, benefit list and position in fields, fills the
 * text views and benefit grid, and turns on the report link. Click handlers read those same fields
 * and collectionStatus: collecting, reporting, chatting and opening the company page all rely on a
 * detail response having arrived first. Chat first logs into the Hyphenate client when it is not
 * already connected, then opens ChatActivity with the company's chat identity.
 */
package com.calrodex.zjpt.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.calrodex.enterprise.work.SHCompanyDetaileQYActivity;
import com.calrodex.library.util.WZPStringFormatUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.home.adapter.SHJobMoreAdapter;
import com.calrodex.zjpt.main.SHSelectIDActivity;
import com.calrodex.zjpt.message.ChatActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.JoAccountEnterpriseVo;
import com.calrodex.zjpt.networkService.module.JoBrightSpotList;
import com.calrodex.zjpt.networkService.module.JoPositionVo;
import com.calrodex.zjpt.networkService.module.LoginData;
import com.calrodex.zjpt.networkService.module.PositionDetailedInformationVo;
import com.calrodex.zjpt.networkService.module.SHJobDeatilResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * Screen state is filled asynchronously by network callbacks. Every handler treats a result of
 * "0000" as success and shows or logs the server message otherwise.
 */
public class SHJobDetaileActivity extends SHBaseActivity {
    @BindView(R.id.m_jot_number)
    TextView mJotNumber;
    @BindView(R.id.m_job_name)
    TextView mJobName;
    @BindView(R.id.m_job_jieshao)
    TextView mJobJieshao;
    @BindView(R.id.m_tittle)
    TextView mTittle;
    @BindView(R.id.m_content)
    TextView mContent;
    @BindView(R.id.m_type)
    TextView mType;
    @BindView(R.id.m_job_content)
    TextView mJobContent;
    @BindView(R.id.m_job_yaoqiu)
    TextView mJobYaoqiu;
    @BindView(R.id.recyclerView)
    WZPWrapRecyclerView recyclerView;
    @BindView(R.id.m_address)
    TextView mAddress;
    @BindView(R.id.m_time)
    TextView mTime;
    @BindView(R.id.m_tell)
    TextView mTell;
    @BindView(R.id.m_job_yujing)
    TextView mJobYujing;
    @BindView(R.id.bottom_notice)
    LinearLayout bottomNotice;
    @BindView(R.id.m_post_job)
    RTextView mPostJob;
    @BindView(R.id.m_talk_job)
    RTextView mTalkJob;
    //职位id
    private String id;
    //意图
    private Intent intent;
    //意图需要的bindle
    private Bundle bundle;
    //企业详情数据源
    private JoAccountEnterpriseVo joAccountEnterpriseVo;
    /**
     * Benefit items from the latest detail response. They are handed straight to getGradAdapter.
     */
    private List<JoBrightSpotList> joBrightSpotList;
    /**
     * Position from the latest detail response. Its id is used for collecting, reporting and the
     * browse track. It stays null until a response arrives, which keeps the title bar click from
     * doing anything.
     */
    private JoPositionVo joPositionVo;
    private SHJobMoreAdapter shJobMoreAdapter;

    /**
     * Number of open positions the company has. Both load paths set it before calling setTextView,
     * because setTextView prints it in mJotNumber.
     */
    private int positionCount;
    //标题栏右边按钮状态 1 是显示 实体心
    private int collectionStatus = -1;
    /**
     * Benefit grid. It only gets a layout manager and adapter when the benefit list is non-empty.
     */
    @BindView(R.id.gradView)
    WZPWrapRecyclerView gradView;
    @Override
    protected void initViews() {
        // The second icon is the collection toggle. changeRightImage later swaps it between save
        // and save_on.
        setActivityType("职位介绍", new int[]{R.mipmap.back, R.mipmap.save});
        setContentView(R.layout.activity_job_detaile);
    }

    @Override
    protected void initData() {
        // 发送职位访问次数
        saveBrowseAndVisitNum();
        // The browse count is sent before the extras are read, so it goes out even when no
        // position id was passed.
        intent = getIntent();
        bundle = intent.getExtras();
        // With no extras, no detail is requested. The fields stay null and collectionStatus stays
        // -1, so the collect button and report link remain inert.
        if (bundle != null) {
            id = bundle.getString("Id");

            // 判断用户是否登录
            boolean isLogin = mSp.getUserLogin(this);
            // Only the logged-in path goes on to record a track via insertReport. The guest path
            // just shows the data.
            if (isLogin) {
                // 登录访问职位详情接口
                getJodData(id);
            } else {
                // 没有登录访问职位详情接口
                getJodDataNotoken(id);
            }
        }

    }

    @Override
    public void onClick(View v) {

    }
    //给服务器发送职位访问次数
    public void saveBrowseAndVisitNum() {
        // The request carries the stored area code, a fixed type "browse" and the device type, but
        // no position id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaId", mSp.getCode(SHJobDetaileActivity.this));
        map.put("type", "browse");
        map.put("deviceType", "android");
        mNetworkService.saveBrowseAndVisitNum("saveBrowseAndVisitNum", map, SHJobDeatilResponse.class, false, new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
            @Override
            public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse shResponse) {
                // The outcome is only logged; nothing is shown to the user for this background
                // request.
                if (shResponse.getResult().equals("0000")) {
                    Log.i("给服务端发送访客","发送成功！！！！！！");
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        //显示错误信息！！！
                        Log.i("给服务端发送访客","发送失败！！！！！！");
                    }
                }
            }

            @Override
            public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                // A failed request is logged only when the failure carries a non-empty reason.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    //显示错误信息！！！
                    Log.i("给服务端发送错误日志","发送失败！！！！！！");
                }
            }
        });

    }

    // 右侧标题栏点击事件
    @Override
    public void processRightImageViewClick(View view) {
        // A user who is not logged in is sent to SHSelectIDActivity instead of toggling anything.
        boolean isLogin = mSp.getUserLogin(this);
        if (isLogin) {
            if (joPositionVo != null) {
                // collectionStatus starts at -1 and only a detail response changes it, so taps
                // before loading are ignored. After that, 0 calls insert and any other value calls
                // delete. Example: a response with status 1 makes a tap call deleteShouCang, whose
                // success sets it back to 0.
                if (collectionStatus > -1) {
                    //不显示收藏的时候  不可点击
                    if (collectionStatus == 0) {
                        //收藏
                        insertShouCang(joPositionVo.getId());
                    } else {
                        //取消收藏
                        deleteShouCang(joPositionVo.getId());
                    }
                }
            }
        } else {
            enterActivity(null, SHSelectIDActivity.class);
        }
    }
    // 左侧标题栏点击事件--不需要
    @Override
    public void processLiftRightImageViewClick(View view) {

    }
    //适配器
    public void getGradAdapter(List<JoBrightSpotList> joBrightSpotList){
        // An empty list leaves the grid without an adapter. Example: seven benefits lay out as one
        // row of five and one row of two.
        if(joBrightSpotList.size()>0){
            gradView.setLayoutManager(new GridLayoutManager(this, 5));
            shJobMoreAdapter = new SHJobMoreAdapter(this, joBrightSpotList, R.layout.item_job);
            gradView.setAdapter(shJobMoreAdapter);
        }

    }
    // 职位详情接口
    public void getJodData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        // The position id is sent under the key "Id", taken from the intent extra of the same
        // name.
        map.put("Id", id);
        mNetworkService.selectjoddeatil("selectDetailedInformationById", map, SHJobDeatilResponse.class, true, new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
            @Override
            public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    SHJobDeatilResponse.JobDeatil jobDeatil = shResponse.getData();
                    if (jobDeatil != null) {
                        // 当前公司发布的有效的岗位数
                        positionCount = jobDeatil.getPositionCount();
                        //获取当前对象详细信息
                        PositionDetailedInformationVo pv = jobDeatil.getPositionDetailedInformationVo();
                        if (pv != null) {
                            //0则为未收藏，1则为已收藏
                            collectionStatus = pv.getCollectionStatus();
                            // Only the value 1 changes the icon. Otherwise the default save icon
                            // set in initViews stays.
                            if (collectionStatus == 1) {
                                //显示实心
                                changeRightImage(R.mipmap.save_on);
                            }
                            joAccountEnterpriseVo = pv.getJoAccountEnterpriseVo();// 当前对象企业信息
                            joBrightSpotList = pv.getJoBrightSpotList();// 当前对象福利加分项集合
                            joPositionVo = pv.getJoPositionVo();// 当前对象职位信息
                            //insertReport把职位浏览记录添加
                            insertReport(joPositionVo.getId());
                            // 设置页面TEXTView值
                            setTextView(joPositionVo,joAccountEnterpriseVo);

                            // 加载福利！！！！！！！！！！！！
                            getGradAdapter(joBrightSpotList);

                            //举报岗位点击
                            setOnclickReport(mJobYujing);
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        //显示错误信息！！！
                        WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                // A transport-level failure shows the failure reason in a snackbar when it is
                // non-empty.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    //显示错误信息！！！
                    WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                }
            }
        });
    }

    //没有登录的时候获取职位详情内容
    public void getJodDataNotoken(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", id);
        // The guest endpoint returns the same response shape. The handler below mirrors getJodData
        // but skips insertReport.
        mNetworkService.selectjoddeatilNoToken("getInformationByEnterpriseNoToken", map, SHJobDeatilResponse.class, true, new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
            @Override
            public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    SHJobDeatilResponse.JobDeatil jobDeatil = shResponse.getData();
                    if (jobDeatil != null) {
                        // 当前公司发布的有效的岗位数
                        positionCount = jobDeatil.getPositionCount();
                        //获取当前对象详细信息
                        PositionDetailedInformationVo pv = jobDeatil.getPositionDetailedInformationVo();
                        if (pv != null) {
                            //0则为未收藏，1则为已收藏
                            collectionStatus = pv.getCollectionStatus();
                            if (collectionStatus == 1) {
                                //显示实心
                                changeRightImage(R.mipmap.save_on);
                            }
                            joAccountEnterpriseVo = pv.getJoAccountEnterpriseVo();// 当前对象企业信息
                            joBrightSpotList = pv.getJoBrightSpotList();// 当前对象福利加分项集合
                            joPositionVo = pv.getJoPositionVo();// 当前对象职位信息
                            // 设置页面TEXTView值
                            setTextView(joPositionVo,joAccountEnterpriseVo);
                            // 加载福利列表
                            getGradAdapter(joBrightSpotList);

                            //举报岗位点击
                            setOnclickReport(mJobYujing);
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        //显示错误信息！！！
                        WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    //显示错误信息！！！
                    WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                }
            }
        });
    }

    //  JOTTRACKS职位浏览记录添加接口
    public void insertReport(String reportID) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dataId", reportID);
        mNetworkService.jotracks("insertOrUpdate", map, SHJobDeatilResponse.class, false, new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
            @Override
            public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse shResponse) {
                // Success is silent; only a non-"0000" result with a message is shown.
                if (!shResponse.getResult().equals("0000")) {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        //显示错误信息！！！
                        WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    //显示错误信息！！！
                    WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                }
            }
        });
    }

    //收藏
    public void insertShouCang(String reportID) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dataId", reportID);
        // Collecting goes to the insertOrUpdate operation with the position id under "dataId".
        mNetworkService.jocollection("insertOrUpdate", map, SHJobDeatilResponse.class, false, new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
            @Override
            public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    //显示成功信息！！！
                    collectionStatus = 1;
                    changeRightImage(R.mipmap.save_on);
                    WZPSnackbarUtils.showSnackbar(mJobContent, "收藏成功");
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        //显示错误信息！！！
                        WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    //显示错误信息！！！
                    WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                }
            }
        });
    }

    //取消收藏
    public void deleteShouCang(String reportID) {
        HashMap<String, Object> map = new HashMap<>();
        // Removal sends the same position id under "Id", unlike insert, which uses "dataId".
        map.put("Id", reportID);

        mNetworkService.jocollection("delete", map, SHJobDeatilResponse.class, false, new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
            @Override
            public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    //显示成功信息！！！
                    collectionStatus = 0;
                    changeRightImage(R.mipmap.save);
                    WZPSnackbarUtils.showSnackbar(mJobContent, "取消收藏成功");
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        //显示错误信息！！！
                        WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    //显示错误信息！！！
                    WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                }
            }
        });
    }

    //设置页面TEXTView值
    public void setTextView(JoPositionVo joPositionVo,JoAccountEnterpriseVo joAccountEnterpriseVo) {
        // Position fields fill the title, summary line, salary, duties, requirements, address and
        // date.
        if (joPositionVo != null) {//职位详情---职位信息
            // 设置职位名称
            mTittle.setText(joPositionVo.getName());

            /**
             * 	workNatureName	String		工作性质名称
             workingLivesName	String		工作年限描述
             educationRequirementName	String		学历要求
             recruitingNumbers	String		招聘人数
             */

            // 拼接职位字符串
            String cont = "";
            // Non-empty parts are joined with " | ", and empty ones are skipped without leaving a
            // separator. Example: nature "全职", years "", education "本科", count "3" gives "全职 | 本科
            // | 3人".
            if(!joPositionVo.getWorkNatureName().equals("")){
                cont = joPositionVo.getWorkNatureName();
            }
            if(!joPositionVo.getWorkingLivesName().equals("")){
                if(!cont.equals("")){
                    cont = cont + " | " + joPositionVo.getWorkingLivesName();
                }else{
                    cont = joPositionVo.getWorkingLivesName();
                }
            }
            if(!joPositionVo.getEducationRequirementName().equals("")){
                if(!cont.equals("")){
                    cont = cont + " | " + joPositionVo.getEducationRequirementName();
                }else{
                    cont = joPositionVo.getEducationRequirementName();
                }
            }
            // Only the recruiting count gets the "人" suffix.
            if(!joPositionVo.getRecruitingNumbers().equals("")){
                if(!cont.equals("")){
                    cont = cont + " | " + joPositionVo.getRecruitingNumbers() + "人";
                }else{
                    cont = joPositionVo.getRecruitingNumbers() + "人";
                }
            }

            // 设置职位基本信息
            mContent.setText(cont);

            // 设置薪资
            if(!joPositionVo.getMaxSalaryStr().equals("") && !joPositionVo.getMinSalaryStr().equals("")){
                // Equal bounds show one figure; different bounds show a range; a missing bound
                // shows "面议". Example: min "3000", max "5000", unit "元/月" gives "3000 - 5000元/月",
                // while 5000 and 5000 gives "5000元/月".
                if(joPositionVo.getMaxSalaryStr().equals(joPositionVo.getMinSalaryStr())){
                    mType.setText(joPositionVo.getMinSalaryStr() + joPositionVo.getSalaryUnitName());
                }else{
                    mType.setText(joPositionVo.getMinSalaryStr() + " - " + joPositionVo.getMaxSalaryStr() + joPositionVo.getSalaryUnitName());
                }
            }else{
                mType.setText("面议");
            }

            // 设置职责
            mJobContent.setText(joPositionVo.getDescribe());
            // 设置要求
            mJobYaoqiu.setText(joPositionVo.getRequirements());

            // 设置地址
            String quyu = joPositionVo.getProvinceName()+joPositionVo.getCityName()+joPositionVo.getZoneName()+joPositionVo.getStreetName()+joPositionVo.getCommunityName()+joPositionVo.getDetailedAddress();
            // The address parts are concatenated with no separators. Example: province, city and
            // district names simply run together, followed by the detailed address.
            mAddress.setText(quyu);

            // 设置职位发布时间
            if(joPositionVo.getOperateTime() != null && !joPositionVo.getOperateTime().equals("")){
                // Shows only the first ten characters, which is the date when the value begins
                // with a yyyy-MM-dd date. This needs at least ten characters.
                mTime.setText(joPositionVo.getOperateTime().substring(0,10));
            }

        }
        if (joAccountEnterpriseVo != null) {// 企业信息
            // 设置公司电话
            mTell.setText(joAccountEnterpriseVo.getContactNumber());

            // Enterprise status "1002" hides the bottom notice. The position status check below
            // runs after this, so it can still hide the notice when this line made it visible.
            if(joAccountEnterpriseVo.getStatus().equals("1002")){
                bottomNotice.setVisibility(View.GONE);
            }else{
                bottomNotice.setVisibility(View.VISIBLE);
            }


            // The position status is read inside the enterprise block, so it is checked only when
            // enterprise data is present.
            if(joPositionVo.getStatus() != null) {
                if(joPositionVo.getStatus().equals("4") || joPositionVo.getStatus().equals("5")){
                    bottomNotice.setVisibility(View.GONE);
                    mJobYujing.setVisibility(View.GONE);
                    //隐藏右边收藏按钮
                    changeRightImageVISIBLE();
                }
            }

            //地址 | 在招职位
            setTextColor(mJotNumber, joPositionVo.getCommunityName()+"| 在招职位", "" + positionCount, R.color.color_1b82d2, "个");
            // 设置公司名称
            mJobName.setText(joAccountEnterpriseVo.getCorporationName());

            // Company size, type and industry use the same " | " joining rule as the position
            // summary above.
            String contall = "";
            if(!joAccountEnterpriseVo.getCompanySizeName().equals("")){
                contall = joAccountEnterpriseVo.getCompanySizeName();
            }
            if(!joAccountEnterpriseVo.getCorporateTypeName().equals("")){
                if(!contall.equals("")){
                    contall = contall + " | " + joAccountEnterpriseVo.getCorporateTypeName();
                }else{
                    contall = joAccountEnterpriseVo.getCorporateTypeName();
                }
            }
            if(!joAccountEnterpriseVo.getIndustryFieldName().equals("")){
                if(!contall.equals("")){
                    contall = contall + " | " + joAccountEnterpriseVo.getIndustryFieldName();
                }else{
                    contall = joAccountEnterpriseVo.getIndustryFieldName();
                }
            }
            // 设置公司其他基本信息
            mJobJieshao.setText(contall);


        }
    }


    //点击跳转企业详情
    @OnClick(R.id.m_job_name)
    public void onViewClicked1() {
        // Hands over whatever enterprise object has been loaded, which is null before the detail
        // response.
        Bundle bundle = new Bundle();
        bundle.putParcelable("joAccountEnterpriseVo", joAccountEnterpriseVo);
        enterActivity(bundle, SHCompanyDetaileQYActivity.class);
    }

    // 进入聊天
    @OnClick(R.id.m_talk_job)
    public void onViewClicked22() {
        // 判断用户是否登录
        boolean isLogin = mSp.getUserLogin(this);
        // hxStatus 是环信的状态，有些企业注册了没有登录环信，那也就没有帐号了
        if (isLogin) {
            if(joAccountEnterpriseVo != null) {// 当前对象企业信息
                // Only a chat status of "200" continues to login. Any other value shows a warning
                // and stops.
                if(joAccountEnterpriseVo.getHxStatus().equals("200")){
                    LoginData loginData = mSp.getUserInfo(this);
                    if(loginData != null){
                        // The chat login uses the current user's stored chat name and password,
                        // not the company's.
                        loginHuanXin(loginData.getMember_info().getHxName(), loginData.getMember_info().getHxPassword());
                    }
                }else{
                    // 给出提示
                    WZPSnackbarUtils.showSnackbar(mAddress, "对方聊天服务异常，消息可能发送不成功，建议尝试电话联系！");
                }
            }
        } else {
            enterActivity(null, SHSelectIDActivity.class);
        }
    }

    // 自动登陆
    public void loginHuanXin(String phone, String pass) {
        //进行登录
        if (EMClient.getInstance().isConnected()) {
            Log.e("环信--->", "自动登陆成功");
            // When already connected, the chat opens at once without a new login.
            if(joAccountEnterpriseVo != null) {// 当前对象企业信息
                Intent chat = new Intent(SHJobDetaileActivity.this, ChatActivity.class);
                Bundle args = new Bundle();
                // The platform value is stored under both "platform" and "platformKF". The logo
                // path goes through pathImgUrl before being passed on.
                args.putInt("chatType", 1);
                args.putString("userId", joAccountEnterpriseVo.getHxName());
                args.putString("hxNicename", joAccountEnterpriseVo.getHxNicename());
                String platform = mSp.getPT(SHJobDetaileActivity.this);
                args.putString("platform",platform);
                args.putString("platformKF", platform);
                String logourl = mNetworkService.pathImgUrl(joAccountEnterpriseVo.getLogoUrl());
                args.putString("logourl", logourl);
                chat.putExtras(args);
                startActivity(chat);
            }
        } else {
            // After login, groups and conversations are loaded before ChatActivity opens, so the
            // chat screen starts with local history.
            EMClient.getInstance().login(phone, pass, new EMCallBack() {
                @Override
                public void onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d("环信", "登录聊天服务器成功！");
                    if(joAccountEnterpriseVo != null) {// 当前对象企业信息
                        Intent chat = new Intent(SHJobDetaileActivity.this, ChatActivity.class);
                        Bundle args = new Bundle();
                        args.putInt("chatType", 1);
                        args.putString("userId", joAccountEnterpriseVo.getHxName());
                        args.putString("hxNicename", joAccountEnterpriseVo.getHxNicename());
                        String platform = mSp.getPT(SHJobDetaileActivity.this);
                        args.putString("platform", platform);
                        args.putString("platformKF", platform);
                        String logourl = mNetworkService.pathImgUrl(joAccountEnterpriseVo.getLogoUrl());
                        args.putString("logourl", logourl);
                        chat.putExtras(args);
                        startActivity(chat);
                    }
                }

                @Override
                public void onProgress(int i, String s) {

                }

                @Override
                public void onError(int i, String s) {
                    // Any login error only shows a snackbar; the error code and message are not
                    // used.
                    WZPSnackbarUtils.showSnackbar(mAddress, "聊天服务异常，请联系客服处理000-00000000");

                }
            });
        }
    }
    //举报岗位点击
    public void setOnclickReport(TextView textView) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        // The string is 35 characters long. The span indices 30 to 34 select "立即举报", so any edit
        // to this text must move those indices with it.
        String str = "以担保或任何理由索取财物，扣押证照，均涉嫌违法，一经发现，请立即举报。";
        style.append(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                boolean isLogin = mSp.getUserLogin(SHJobDetaileActivity.this);
                if (isLogin) {
                    // This overwrites the bundle field that held the intent extras, reusing it for
                    // the report screen's "reportID".
                    bundle = new Bundle();
                    bundle.putString("reportID", joPositionVo.getId());
                    //跳转提交信息页面
                    enterActivity(bundle, SHReportContentActivity.class);
                } else {
                    enterActivity(null, SHSelectIDActivity.class);
                }
            }
        };

        // "立即举报" 四个字可点击
        style.setSpan(clickableSpan, 30, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set once here and again below, after the colour span and movement method are
        // applied. The final setText is what shows the coloured, clickable link.
        textView.setText(style);
        //设置部分文字颜色
        int color = Color.parseColor("#1b82d2");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // Both the colour span and the click span cover the same 30 to 34 range.
        style.setSpan(foregroundColorSpan, 30, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //注意，一旦给TextView设置SpannableString，要给它设置movement method，OnClickListener才会起作用。
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(style);
    }

    //设置指定文本颜色方法(String content在指定文本内容之前添加的内容,String newRegexStr需要变颜色的文本内容,int targetColr 指定的文本颜色,String last指定文本内容之后添加的字段)
    public void setTextColor(TextView textView, String content, String newRegexStr, int targetColr, String last) {
        // Example: content "X社区| 在招职位", count "3", last "个" gives "X社区| 在招职位3个", with "3" passed
        // as the part to recolour.
        String s = content + newRegexStr + last; //需要改变指定文字的字段
/* 把整段的文字中 需要变色的知道 传递到textViewStringFormatUtil中 要变成什么颜色*/
        WZPStringFormatUtil textViewStringFormatUtil = new WZPStringFormatUtil(SHJobDetaileActivity.this,
                s, newRegexStr);
        // WZPStringFormatUtil receives the full string and the target substring, and returns the
        // styled SpannableString set on the view.
        SpannableString spannableString = textViewStringFormatUtil.SpannableStringChange(targetColr, WZPStringFormatUtil.StringStyle.color);
        textView.setText(spannableString);
    }
}
