/*
 * Shows a job posting fetched by the id passed in the launch extras, and opens a company-detail
 * screen or a report screen from it. initData logs a browse visit, then requests the posting; the
 * success callback stores the position, enterprise and highlight data in fields, and then
 * setTextView and getGradAdapter fill the views. Those fields are null until that response
 * arrives, so the click handlers that read them depend on the load having finished. Network
 * failures and non-"0000" results show the server's message in a snackbar anchored on the job
 * description view.
 */
package com.calrodex.enterprise.work;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.calrodex.library.util.WZPStringFormatUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.home.SHReportContentActivity;
import com.calrodex.zjpt.home.adapter.SHJobMoreAdapter;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.JoAccountEnterpriseVo;
import com.calrodex.zjpt.networkService.module.JoBrightSpotList;
import com.calrodex.zjpt.networkService.module.JoPositionVo;
import com.calrodex.zjpt.networkService.module.PositionDetailedInformationVo;
import com.calrodex.zjpt.networkService.module.SHJobDeatilResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * description:职位介绍
 */
public class SHJobDetaileQYActivity extends SHBaseActivity {

    @BindView(R.id.gradView)
    WZPWrapRecyclerView gradView;
    @BindView(R.id.recyclerView)
    WZPWrapRecyclerView recyclerView;
    @BindView(R.id.m_job_content)
    TextView mJobContent;
    @BindView(R.id.m_job_yaoqiu)
    TextView mJobYaoqiu;
    @BindView(R.id.m_jot_number)
    TextView mJotNumber;
    @BindView(R.id.m_job_yujing)
    TextView mJobYujing;
    @BindView(R.id.m_tittle)
    TextView mTittle;
    @BindView(R.id.m_content)
    TextView mContent;
    @BindView(R.id.m_type)
    TextView mType;
    @BindView(R.id.m_address)
    TextView mAddress;
    @BindView(R.id.m_job_name)
    TextView mJobName;
    @BindView(R.id.m_job_jieshao)
    TextView mJobJieshao;
    @BindView(R.id.m_talk_job)
    RTextView mTalkJob;
    @BindView(R.id.m_post_job)
    RTextView mPostJob;
    @BindView(R.id.m_time)
    TextView mTime;
    @BindView(R.id.m_tell)
    TextView mTell;
    /**
     * Holds the launch extras, and is later replaced by the report click handler, which builds its
     * own Bundle here.
     */
    private Bundle bundle;
    private Intent intent;
    private SHJobMoreAdapter shJobMoreAdapter;

    private String id;
    /**
     * Enterprise-wide open position count from the response, read later by setTextView for the
     * count label.
     */
    private int positionCount;
    private JoPositionVo joPositionVo; //职位信息
    private JoAccountEnterpriseVo joAccountEnterpriseVo;
    private List<JoBrightSpotList> joBrightSpotList;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"职位介绍"});
        setContentView(R.layout.activity_job_detaile_qy);

    }

    @Override
    protected void initData() {
        // Runs before the extras are read, so a visit is logged even when no id was passed.
        saveBrowseAndVisitNum();
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras nothing is requested and the views keep their layout defaults.
        if (bundle != null) {
            id = bundle.getString("Id");
            getJodData(id);
        }
    }

    @Override
    public void onClick(View v) {
    }


    /*给服务端发送访客浏览记录*/
    public void saveBrowseAndVisitNum(){
        // The visit record carries the area code from mSp plus fixed type and device values; its
        // result is only logged, never shown.
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaId", mSp.getCode(this));
        map.put("type","browse");
        map.put("deviceType","android");
        mNetworkService.saveBrowseAndVisitNum("saveBrowseAndVisitNum", map, SHJobDeatilResponse.class, false, new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
            @Override
            public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse data) {
                // "0000" is the success code here and in getJodData; any other result is a
                // server-side failure carrying a message.
                if(data.getResult().equals("0000")){
                    Log.i("给服务端发送访客", "发送成功！！！！！！");
                }else{
                    String reason = data.getMsg();
                    if (reason != null && !reason.equals("")){
                        Log.i("给服务端发送访客", "发送失败！！！！！！");
                    }
                }
            }

            @Override
            public void falied(Response<SHJobDeatilResponse> response, SHOperationCode error) {
                String reason = error.getReason();
                if (reason != null && !reason.equals("")){
                    Log.i("给服务端发送错误日志", "发送失败！！！！！！");
                }
            }
        });
    }
    /**
     * An empty list leaves the grid with no adapter or layout manager, so it shows nothing; a null
     * list would fail on size().
     */
    public void getGradAdapter(List<JoBrightSpotList> joBrightSpotList) {
        if (joBrightSpotList.size() > 0) {
            // Lays the highlight items out five per row.
            gradView.setLayoutManager(new GridLayoutManager(this, 5));
            shJobMoreAdapter = new SHJobMoreAdapter(this, joBrightSpotList, R.layout.item_job);
            gradView.setAdapter(shJobMoreAdapter);
        }
    }

    /**
     * Forwards the enterprise object by parcel; before getJodData succeeds the value sent is null.
     */
    @OnClick(R.id.m_company_speak)
    public void onViewClickedbtn() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("joAccountEnterpriseVo", joAccountEnterpriseVo);
        enterActivity(bundle, SHCompanyDetaileQYActivity.class);
    }



    /**
     * Fetches the posting without a token, keyed by "Id", and on success updates the fields and
     * then the views.
     */
    public void getJodData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", id);
        mNetworkService.selectjoddeatilNoToken("getInformationByEnterpriseNoToken", map, SHJobDeatilResponse.class, true, new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
            @Override
            public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse data) {
                if (data.getResult().equals("0000")) {
                    SHJobDeatilResponse.JobDeatil jobDeatil=data.getData();
                    if (jobDeatil!=null){
                        // Stored before setTextView runs, because setTextView reads this field
                        // rather than a parameter.
                        positionCount=jobDeatil.getPositionCount();
                        PositionDetailedInformationVo pv = jobDeatil.getPositionDetailedInformationVo();
                        // A response without detailed information leaves every view and field as
                        // it was.
                        if (pv!=null){
                            joAccountEnterpriseVo = pv.getJoAccountEnterpriseVo();
                            joBrightSpotList = pv.getJoBrightSpotList();
                            joPositionVo = pv.getJoPositionVo();

                            setTextView(joPositionVo,joAccountEnterpriseVo);
                            getGradAdapter(joBrightSpotList);
                        }

                    }
                } else {
                    String reason = data.getMsg();
                    if (reason != null && !reason.equals(""))
                        WZPSnackbarUtils.showSnackbar(mJobContent, reason);
                }
            }

            @Override
            public void falied(Response<SHJobDeatilResponse> response, SHOperationCode error) {
                String reason = error.getReason();
                if (reason != null && !reason.equals(""))
                    WZPSnackbarUtils.showSnackbar(mJobContent, reason);
            }
        });
    }

    /**
     * Each group of labels joins only the non-empty parts with " | ", so no separator is left
     * hanging. For example, work nature "A", empty working lives, education "B" and recruiting
     * number "3" give "A | B | 3人". The getters are compared with equals(""), so each one is
     * expected to return a non-null string.
     */
    public void setTextView(JoPositionVo joPositionVo,JoAccountEnterpriseVo joAccountEnterpriseVo) {
        if (joPositionVo != null) {
            mTittle.setText(joPositionVo.getName());
            String cont = "";
            if (!joPositionVo.getWorkNatureName().equals("")) {
                cont = joPositionVo.getWorkNatureName();
            }
            if (!joPositionVo.getWorkingLivesName().equals("")) {
                if (!cont.equals(""))
                    cont = cont + " | " + joPositionVo.getWorkingLivesName();
                else
                    cont = joPositionVo.getWorkingLivesName();
            }
            if (!joPositionVo.getEducationRequirementName().equals("")) {
                if (!cont.equals(""))
                    cont = cont + " | " + joPositionVo.getEducationRequirementName();
                else
                    cont = joPositionVo.getEducationRequirementName();
            }
            if (!joPositionVo.getRecruitingNumbers().equals("")) {
                if (!cont.equals(""))
                    cont = cont + " | " + joPositionVo.getRecruitingNumbers() + "人";
                else
                    cont = joPositionVo.getRecruitingNumbers() + "人";
            }
            mContent.setText(cont);
            // The salary reads "面议" unless both bounds are present; equal bounds show one figure,
            // for example min and max "5000" with unit "X" give "5000X", while min "5000" and max
            // "8000" give "5000 - 8000X".
            if (!joPositionVo.getMaxSalaryStr().equals("") && !joPositionVo.getMinSalaryStr().equals("")) {
                if (joPositionVo.getMaxSalaryStr().equals(joPositionVo.getMinSalaryStr())) {
                    mType.setText(joPositionVo.getMinSalaryStr() + joPositionVo.getSalaryUnitName());
                } else mType.setText(joPositionVo.getMinSalaryStr() + " - " + joPositionVo.getMaxSalaryStr() + joPositionVo.getSalaryUnitName());
            }else {
                mType.setText("面议");
            }
            mJobContent.setText(joPositionVo.getDescribe());
            mJobYaoqiu.setText(joPositionVo.getRequirements());
            String quyu = "";
            // Parts are joined with no separators, in order from province down to the detailed
            // address.
            quyu = joPositionVo.getProvinceName() + joPositionVo.getCityName() +
                    joPositionVo.getZoneName() + joPositionVo.getStreetName() +
                    joPositionVo.getCommunityName() + joPositionVo.getDetailedAddress();
            mAddress.setText(quyu);
            if (joPositionVo.getOperateTime() != null && !joPositionVo.getOperateTime().equals("")) {
                // Only the first ten characters of the operate time are shown.
                mTime.setText(joPositionVo.getOperateTime().substring(0, 10));
            }
        }
        if (joAccountEnterpriseVo!=null){
            mTell.setText(joAccountEnterpriseVo.getContactNumber());
            // Falls back to an empty community name when no position was returned, so the count
            // label can still be built.
            String communityName = joPositionVo != null ? joPositionVo.getCommunityName() : "";
            // With community "C" and positionCount 4 the label reads "C| 在招职位4个", with the count
            // "4" passed on to be drawn in color_1b82d2.
            setTextColor(mJotNumber,communityName+"| 在招职位",positionCount+"",R.color.color_1b82d2,"个");
            mJobName.setText(joAccountEnterpriseVo.getCorporationName());
            String contall = "";
            if (!joAccountEnterpriseVo.getCompanySizeName().equals("")) {
                contall = joAccountEnterpriseVo.getCompanySizeName();
            }
            if (!joAccountEnterpriseVo.getCorporateTypeName().equals("")) {
                if (!contall.equals(""))
                    contall = contall + " | " + joAccountEnterpriseVo.getCorporateTypeName();
                else
                    contall = joAccountEnterpriseVo.getCorporateTypeName();
            }
            if (!joAccountEnterpriseVo.getIndustryFieldName().equals("")) {
                if (!contall.equals(""))
                    contall = contall + " | " + joAccountEnterpriseVo.getIndustryFieldName();
                else
                    contall = joAccountEnterpriseVo.getIndustryFieldName();
            }
            mJobJieshao.setText(contall);
        }

    }

    /**
     * Turns the fixed warning text into a partly clickable line that opens the report screen for
     * the current position.
     */
    public void setOnclickReport(TextView textView) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("以担保或任何理由索取财物，扣押证照，均涉嫌违法，一经发现，请立即举报。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The click reads joPositionVo when the user taps, not when the span is built, so
                // it uses whichever position was loaded last.
                bundle = new Bundle();
                bundle.putString("reportID",joPositionVo.getId());
                enterActivity(bundle, SHReportContentActivity.class);

            }
        };
        // Offsets 30 to 34 index into the appended text above, so editing that text shifts which
        // characters are clickable and coloured.
        style.setSpan(clickableSpan, 30, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1b82d2"));
        // Uses the same range as the clickable span, so the coloured part is also the part that
        // responds to taps.
        style.setSpan(foregroundColorSpan, 30, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clickable spans only receive taps once a LinkMovementMethod is set; the final setText
        // puts the text, with both spans, on the view.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(style);
    }

    /**
     * @param mTextView
     * @param content         正常字
     * @param newRegexStr     需要变色的字符
     * @param targetColr      目标颜色
     * @param last            结尾的字
     */
    public void setTextColor(TextView mTextView, String content, String newRegexStr, int targetColr,String last) {
        // The coloured part sits between the plain prefix and the suffix, and the whole string
        // plus that part go to WZPStringFormatUtil, which returns the styled text.
        String cont = content + newRegexStr + last;
        WZPStringFormatUtil formatUtil = new WZPStringFormatUtil(this, cont, newRegexStr);
        SpannableString styledText = formatUtil.SpannableStringChange(targetColr, WZPStringFormatUtil.StringStyle.color);
        mTextView.setText(styledText);
    }
}
