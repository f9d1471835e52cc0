/*
 * Shows an employer's view of one job posting and lets them manage it. initData reads "Id" and
 * "status" from the launch extras, logs a browse visit and requests the posting details, which
 * setTextView and getGradAdapter then render. The "更多" title action opens a bottom dialog whose
 * buttons depend on the status field, and onClick sends each button either to a network call (take
 * offline, refresh, publish, delete) or to SHReleaseJobActivity to edit or republish. The fields
 * id, status, joPositionVo and joBrightSpotList are shared across these paths: the detail request
 * fills the last two, the edit and republish paths forward them, and the offline and publish
 * callbacks rewrite status so the next dialog matches.
 */
package com.calrodex.enterprise.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.home.adapter.SHJobMoreAdapter;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.JoBrightSpotList;
import com.calrodex.zjpt.networkService.module.JoPositionVo;
import com.calrodex.zjpt.networkService.module.PositionDetailedInformationVo;
import com.calrodex.zjpt.networkService.module.SHJobDeatilResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHQYJobDetaileActivity extends SHBaseActivity {

    @BindView(R.id.m_tittle)
    TextView mTittle;
    @BindView(R.id.m_content)
    TextView mContent;
    @BindView(R.id.m_money)
    TextView mMoney;
    @BindView(R.id.m_state)
    TextView mState;
    @BindView(R.id.m_remak)
    TextView mRemak;
    @BindView(R.id.m_job_hylb)
    TextView mJobHylb;
    @BindView(R.id.m_job_zwlb)
    TextView mJobZwlb;
    @BindView(R.id.m_job_zwbq)
    TextView mJobZwbq;
    @BindView(R.id.m_address)
    TextView mAddress;
    @BindView(R.id.m_job_content)
    TextView mJobContent;
    @BindView(R.id.m_job_yaoqiu)
    TextView mJobYaoqiu;
    @BindView(R.id.m_time)
    TextView mTime;
    /**
     * Grid of the posting's highlight items, laid out in five columns by getGradAdapter.
     */
    @BindView(R.id.gradView)
    WZPWrapRecyclerView gradView;
    /**
     * Remark container; setTextView makes it visible only when the posting has a non-empty remark.
     */
    @BindView(R.id.lin_remark)
    LinearLayout linRemark;
    @BindView(R.id.m_fabu_time)
    TextView mFabuTime;
    /**
     * Refresh-time label; setTextView shows it only for status "3" with a non-empty refresh time
     * and never hides it again.
     */
    @BindView(R.id.m_shuaxin_time)
    TextView mShuaxinTime;

    /**
     * Reused for two jobs: it first holds the incoming extras, then onClick replaces it with the
     * extras sent to SHReleaseJobActivity.
     */
    private Bundle bundle;
    /**
     * Starts as the launching intent and is replaced by the outgoing SHReleaseJobActivity intent
     * on edit or republish; every setResult call passes this field as the result data.
     */
    private Intent intent;
    /**
     * Kept as an ArrayList so onClick can put it into a Bundle with putParcelableArrayList.
     */
    private ArrayList<JoBrightSpotList> joBrightSpotList;
    private SHJobMoreAdapter shJobMoreAdapter;
    /**
     * Sent as "Id" to the detail request, as "id" to delete, and as a one-element "ids" list to
     * refresh, offline and publish.
     */
    private String id;//创建的对象id
    /**
     * Picks the dialog buttons in showRightMore; the offline and publish callbacks set it to "4"
     * and "1", but reloading details does not change it.
     */
    private String status;//创建的对象状态
    /**
     * Latest position fetched by getJodData, forwarded unchanged to SHReleaseJobActivity for
     * editing or republishing.
     */
    private JoPositionVo joPositionVo;
    /**
     * Created anew on each showRightMore call; onClick dismisses it before acting, so it must
     * exist before any button click reaches onClick.
     */
    private SHBottomDialog mBottomSelectPicDialog;
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"职位介绍","更多"});
        setContentView(R.layout.activity_qy_job_detaile);
    }

    @Override
    protected void initData() {
        // The visit is logged before the extras are read, so it is sent even when the activity has
        // no extras.
        saveBrowseAndVisitNum();
        intent=getIntent();
        bundle=intent.getExtras();
        // With no extras nothing is fetched, and id and status stay null.
        if (bundle!=null) {
            id=bundle.getString("Id");
            status=bundle.getString("status");
            // For status "5" or "1" updateAllTextView("") runs before the details load; the
            // publish callback makes the same call after moving to "1".
            if (status.equals("5")||status.equals("1"))
                updateAllTextView("");
            getJodData(id);
        }
    }
    /**
     * Posts a browse record with the area code from mSp, type "browse" and deviceType "android".
     * The outcome only goes to the log and never reaches the UI. It passes false where every other
     * request here passes true.
     */
    public void saveBrowseAndVisitNum(){
        //参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("areaId",mSp.getCode(this));
        params.put("type","browse");
        params.put("deviceType","android");
        mNetworkService.saveBrowseAndVisitNum("saveBrowseAndVisitNum",
                params, SHJobDeatilResponse.class, false,
                new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
                    @Override
                    public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse shResponse) {
                        // A result of "0000" counts as success here and in every other callback in
                        // this class.
                        if (shResponse.getResult().equals("0000")) {
                            Log.i("给服务端发送访客","发送成功！！！！！！");
                        } else {
                            String msg = shResponse.getMsg();
                            if (msg!= null && !msg.equals("")){
                                Log.i("给服务端发送访客","发送失败！！！！！！");
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg!= null && !msg.equals("")){
                            Log.i("给服务端发送错误日志","发送失败！！！！！！");
                        }
                    }
                });
    }
    /**
     * Handles every button in the bottom dialog. The cancel button has no case, so tapping it only
     * dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        mBottomSelectPicDialog.dismiss();
        switch (v.getId()){
            // Republish opens SHReleaseJobActivity with type "再次发布", the current position and its
            // highlights; when that returns RESULT_OK this screen passes RESULT_OK on and closes.
            case R.id.btn_zaici_fabu:
                bundle=new Bundle();
                bundle.putString("type","再次发布");
                bundle.putParcelable("joPositionVo",joPositionVo);
                bundle.putParcelableArrayList("joBrightSpotList",joBrightSpotList);
                intent=new Intent(SHQYJobDetaileActivity.this,SHReleaseJobActivity.class);
                intent.putExtras(bundle);
                WZPResultBack mResultBack = new WZPResultBack(this);
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if(resultCode == Activity.RESULT_OK){
                            // intent here is the field, which now points at the outgoing
                            // SHReleaseJobActivity intent, not at the returned data.
                            setResult(Activity.RESULT_OK,intent);
                            finish();
                        }
                    }
                });
                break;
            case R.id.btn_xiaxian:
                getXiaXianJob(id);
                break;
            case R.id.btn_shuaxin:
                getRefreshJob(id);
                break;
            case R.id.btn_fabu:
                getPublishJob(id);
                break;
            case R.id.btn_del:
                getDeleteJob(id);
                break;
            // Edit takes the same path as republish but with type "编辑", and it calls onBackPressed
            // before finish when the result is RESULT_OK.
            case R.id.btn_edit:
                bundle=new Bundle();
                bundle.putString("type","编辑");
                bundle.putParcelable("joPositionVo",joPositionVo);
                bundle.putParcelableArrayList("joBrightSpotList",joBrightSpotList);
                intent=new Intent(SHQYJobDetaileActivity.this,SHReleaseJobActivity.class);
                intent.putExtras(bundle);
                WZPResultBack mResultBack1 = new WZPResultBack(this);
                mResultBack1.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if(resultCode == Activity.RESULT_OK){
                            setResult(Activity.RESULT_OK,intent);
                            onBackPressed();
                            finish();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends the title-bar back action through onBackPressed, so it also reports RESULT_OK.
     */
    @Override
    public void leftFinish() {
        onBackPressed();
        super.leftFinish();
    }

    /**
     * Reports RESULT_OK with the intent field on every exit, so the caller receives RESULT_OK even
     * when nothing changed.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK,intent);
        finish();
        super.onBackPressed();
    }

    /**
     * An empty list leaves the grid without an adapter; otherwise items fill five columns, so
     * seven highlights take two rows of five and two.
     */
    public void getGradAdapter(List<JoBrightSpotList> joBrightSpotList){
        if (joBrightSpotList.size()>0) {
            gradView.setLayoutManager(new GridLayoutManager(this, 5));
            shJobMoreAdapter = new SHJobMoreAdapter(this, joBrightSpotList, R.layout.item_job);
            gradView.setAdapter(shJobMoreAdapter);
        }
    }
    /**
     * Only the title text "更多" opens the action dialog; any other right-title text is ignored.
     */
    @Override
    protected void processRightTextViewClick(TextView textView) {
        if(textView.getText().toString().equals("更多")) showRightMore();
    }
    /**
     * The dialog layout starts with all buttons; each status hides some of them along with their
     * divider views (edit has no divider). "0" leaves publish, delete and edit; "2" leaves publish
     * and edit; "3" leaves offline and refresh; "4" leaves republish only. For "1", "5" or any
     * other value nothing is hidden.
     */
    private void showRightMore(){
        mBottomSelectPicDialog = new SHBottomDialog(R.layout.dialog_bottom_select_ios_3, this, R.style.MyDialogStyle);
        Button btnZcFb = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_zaici_fabu);
        View btnZcFbView=mBottomSelectPicDialog.findViewById(R.id.btn_zaici_fabu_view);
        Button btnXiaXian = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_xiaxian);
        View btnXiaXianView=mBottomSelectPicDialog.findViewById(R.id.btn_xiaxian_view);
        Button btnShuaXin = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_shuaxin);
        View btnShuaXinView=mBottomSelectPicDialog.findViewById(R.id.btn_shuaxin_view);
        Button btnFaBu = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_fabu);
        View btnFaBuView=mBottomSelectPicDialog.findViewById(R.id.btn_fabu_view);
        Button btnDel = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_del);
        View btnDelView=mBottomSelectPicDialog.findViewById(R.id.btn_del_view);
        Button btnEdit = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_edit);
        Button cancle_bottom_select = (Button) mBottomSelectPicDialog.findViewById(R.id.cancle_bottom_select);
        //未发布
        if (status.equals("0")){
            btnZcFb.setVisibility(View.GONE);
            btnZcFbView.setVisibility(View.GONE);
            btnXiaXian.setVisibility(View.GONE);
            btnXiaXianView.setVisibility(View.GONE);
            btnShuaXin.setVisibility(View.GONE);
            btnShuaXinView.setVisibility(View.GONE);
        } else if (status.equals("2")){//已拒绝
            btnZcFb.setVisibility(View.GONE);
            btnZcFbView.setVisibility(View.GONE);
            btnXiaXian.setVisibility(View.GONE);
            btnXiaXianView.setVisibility(View.GONE);
            btnShuaXin.setVisibility(View.GONE);
            btnShuaXinView.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);
            btnDelView.setVisibility(View.GONE);
        }else if (status.equals("3")){//上架
            btnShuaXinView.setVisibility(View.GONE);
            btnZcFb.setVisibility(View.GONE);
            btnZcFbView.setVisibility(View.GONE);
            btnFaBu.setVisibility(View.GONE);
            btnFaBuView.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);
            btnDelView.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
        }else if (status.equals("4")){//下架

            btnZcFbView.setVisibility(View.GONE);
            btnXiaXian.setVisibility(View.GONE);
            btnXiaXianView.setVisibility(View.GONE);
            btnShuaXin.setVisibility(View.GONE);
            btnShuaXinView.setVisibility(View.GONE);
            btnFaBu.setVisibility(View.GONE);
            btnFaBuView.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);
            btnDelView.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
        }
        // Listeners are attached to all buttons, including hidden ones, which simply cannot be
        // tapped.
        btnZcFb.setOnClickListener(this);
        btnXiaXian.setOnClickListener(this);
        btnShuaXin.setOnClickListener(this);
        btnFaBu.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        cancle_bottom_select.setOnClickListener(this);
        //显示在底部
        mBottomSelectPicDialog.show();
    }

    /**
     * 职位详情
     */
    public void getJodData(String id){
        //参数
        HashMap<String, Object> params = new HashMap<>();
        // Requests "getInformationByEnterprise" with a capitalised "Id" key. On success it stores
        // the highlight list and position, then renders both; a missing data object or missing
        // position leaves the screen unchanged.
        params.put("Id",id);
        mNetworkService.selectjoddeatil("getInformationByEnterprise",
                params, SHJobDeatilResponse.class, true,
                new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
                    @Override
                    public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse shResponse) {
                        if (shResponse.getResult().equals("0000")) {
                            SHJobDeatilResponse.JobDeatil jobDeatil= shResponse.getData();
                            if (jobDeatil!=null){
                                PositionDetailedInformationVo pv=jobDeatil.getPositionDetailedInformationVo();
                                if (pv!=null) {
                                    // The cast needs the runtime list to be an ArrayList; the
                                    // stored list is what edit and republish forward.
                                    joBrightSpotList= (ArrayList<JoBrightSpotList>) pv.getJoBrightSpotList();
                                    joPositionVo=pv.getJoPositionVo();
                                    setTextView(joPositionVo);
                                    getGradAdapter(joBrightSpotList);
                                }
                            }
                        } else {
                            String msg = shResponse.getMsg();
                            if (msg!= null && !msg.equals("")){
                                // Failure messages appear as a snackbar anchored on mJobContent; a
                                // null or empty message shows nothing, and delete, refresh,
                                // offline and publish follow the same pattern.
                                WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                            }
                        }
                    }
                    @Override
                    public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg!= null && !msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                        }
                    }
                });
    }

    /**
     * 删除
     */
    public void  getDeleteJob(String id){
        // Delete sends the single id under a lowercase "id" key; on success it reports RESULT_OK
        // and leaves the screen.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",id);
        mNetworkService.saveAndPublish("delete", params, SHJobDeatilResponse.class, true,
                new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
                    @Override
                    public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse phoneCodeResponse) {
                        if (phoneCodeResponse.getResult().equals("0000")) {
                            setResult(Activity.RESULT_OK,intent);
                            onBackPressed();
                            finish();
                        } else {
                            String msg = phoneCodeResponse.getMsg();
                            if (msg!= null && !msg.equals("")){
                                WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg!= null && !msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                        }
                    }
                });
    }
    /**
     * 刷新
     */
    public void  getRefreshJob(String id){
        HashMap<String, Object> params = new HashMap<>();
        // The id is wrapped in a one-element list under "ids"; publish and offline send the same
        // shape.
        List<String> list = new ArrayList<>();
        list.add(id);
        params.put("ids",list);
        mNetworkService.saveAndPublish("positionRefreshByIds", params, SHJobDeatilResponse.class, true,
                new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
                    @Override
                    public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse phoneCodeResponse) {
                        if (phoneCodeResponse.getResult().equals("0000")) {
                           // After a successful refresh the details are fetched again, so the
                           // shown refresh time comes from the server, not from local state.
                           getJodData(id);
                            WZPSnackbarUtils.showSnackbar(mJobContent,"职位刷新成功！");
                        } else {
                            String msg = phoneCodeResponse.getMsg();
                            if (msg!= null && !msg.equals("")){
                                WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg!= null && !msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                        }
                    }
                });
    }
    /**
     * 下线
     */
    public void  getXiaXianJob(String id){
        //参数
        HashMap<String, Object> params = new HashMap<>();
        // Taking the posting offline updates only the state label and colour locally; the details
        // are not reloaded, so the timestamp line keeps its old text.
        List<String> list = new ArrayList<>();
        list.add(id);
        params.put("ids",list);
        mNetworkService.saveAndPublish("positionOffByIds", params,
                SHJobDeatilResponse.class, true,
                new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
                    @Override
                    public void success(Response<SHJobDeatilResponse> response,
                                        SHJobDeatilResponse phoneCodeResponse) {
                        if (phoneCodeResponse.getResult().equals("0000")) {
                            WZPSnackbarUtils.showSnackbar(mJobContent,"职位下线成功！");
                            mState.setText("已下线");
                            // With status "4", the next dialog offers only republish.
                            status="4";
                            mState.setTextColor(ContextCompat.getColor(SHQYJobDetaileActivity.this, R.color.color_666666));
                        } else {
                            String msg = phoneCodeResponse.getMsg();
                            if (msg!= null && !msg.equals("")){
                                WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg!= null && !msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                        }
                    }
                });
    }
    /**
     * 发布
     */
    public void getPublishJob(String id){
        HashMap<String, Object> params = new HashMap<>();
        // Publishing marks the posting "待审核" locally without reloading the details.
        List<String> list = new ArrayList<>();
        list.add(id);
        params.put("ids",list);
        mNetworkService.saveAndPublish("positionPublishByIds",
                params, SHJobDeatilResponse.class,true,
                new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
                    @Override
                    public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse phoneCodeResponse) {
                        if (phoneCodeResponse.getResult().equals("0000")) {
                            WZPSnackbarUtils.showSnackbar(mJobContent,"职位发布成功！");
                            mState.setText("待审核");
                            // Status "1" hides nothing in showRightMore, so the next dialog shows
                            // every button in the layout.
                            status="1";
                            mState.setTextColor(ContextCompat.getColor(SHQYJobDetaileActivity.this, R.color.color_3ed65b));
                            updateAllTextView("");
                        } else {
                            String msg = phoneCodeResponse.getMsg();
                            if (msg!= null && !msg.equals("")){
                                WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg!= null && !msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mJobContent, msg);
                        }
                    }
                });
    }
    /**
     * 设置joPositionVo数据
     */
    public void setTextView(JoPositionVo joPositionVo) {
        // A null position leaves every view as it was.
        if (joPositionVo!=null){
            mJobHylb.setText("行业类别："+joPositionVo.getIndustryTypeName());
            mJobZwlb.setText("职位类别："+joPositionVo.getJobTypeName());
            // The label line is hidden when the label is null or empty, and this method never
            // shows it again.
            if (joPositionVo.getLabel()!=null&&!joPositionVo.getLabel().equals("")) {
                mJobZwbq.setText("职位标签："+joPositionVo.getLabel());
            }else{
                mJobZwbq.setVisibility(View.GONE);
            }
            mTittle.setText(joPositionVo.getName());
            // Joins the non-empty parts with " | ": work nature "全职", empty working years,
            // education "本科" and count "3" give "全职 | 本科 | 3人".
            String cont="";
            if (!joPositionVo.getWorkNatureName().equals(""))cont=joPositionVo.getWorkNatureName();
            if (!joPositionVo.getWorkingLivesName().equals("")){
                if (!cont.equals(""))cont=cont+" | "+joPositionVo.getWorkingLivesName();
                else cont=joPositionVo.getWorkingLivesName();
            }
            if (!joPositionVo.getEducationRequirementName().equals("")){
                if (!cont.equals(""))cont=cont+" | "+joPositionVo.getEducationRequirementName();
                else cont=joPositionVo.getEducationRequirementName();
            }
            if (!joPositionVo.getRecruitingNumbers().equals("")){
                if (!cont.equals(""))cont=cont+" | "+joPositionVo.getRecruitingNumbers()+"人";
                else cont=joPositionVo.getRecruitingNumbers()+"人";
            }
            mContent.setText(cont);
            // Minimum "5000", maximum "8000" and unit "元/月" give "5000 - 8000元/月"; equal values
            // give "5000元/月"; if either is empty the text is "面议".
            if (!joPositionVo.getMaxSalaryStr().equals("")&&!joPositionVo.getMinSalaryStr().equals("")) {
                //最高与最低相同时只显示一个
                if (joPositionVo.getMaxSalaryStr().equals(joPositionVo.getMinSalaryStr()) ) {
                    mMoney.setText(joPositionVo.getMinSalaryStr() + joPositionVo.getSalaryUnitName());
                }else {
                    mMoney.setText(joPositionVo.getMinSalaryStr() + " - " +joPositionVo.getMaxSalaryStr()+ joPositionVo.getSalaryUnitName());
                }
            } else {
                mMoney.setText("面议");
            }
            if (joPositionVo.getRemark()!=null&&!joPositionVo.getRemark().equals("")){
                linRemark.setVisibility(View.VISIBLE);
                mRemak.setText(joPositionVo.getRemark());
            }
            // This local status hides the field of the same name, so rendering never updates the
            // status field that showRightMore reads.
            String strStaus="";
            String status=joPositionVo.getStatus();
            // Each status sets a label, a colour and a timestamp line: publish time for "1",
            // approval time for "2" and "3", off time for "4" and "5". Status "0" hides the
            // timestamp line, and an unknown status leaves the label empty.
            if (status.equals("0")) {
                strStaus="未发布";
                mFabuTime.setVisibility(View.GONE);
                mState.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            }else if (status.equals("1")) {
                strStaus="待审核";
                mFabuTime.setText("发布时间："+joPositionVo.getPublishTime());
                mState.setTextColor(ContextCompat.getColor(this, R.color.color_3ed65b));
            }else if (status.equals("2")) {
                strStaus="未通过";
                mFabuTime.setText("审核时间："+joPositionVo.getApprovalTime());
                mState.setTextColor(ContextCompat.getColor(this, R.color.color_ff0000));
            }else if (status.equals("3")) {
                strStaus="已上线";
                mFabuTime.setText("上线时间："+joPositionVo.getApprovalTime());
                mState.setTextColor(ContextCompat.getColor(this, R.color.color_1b82d2));
                if (joPositionVo.getRefreshTime()!=null&&!joPositionVo.getRefreshTime().equals("")){
                    mShuaxinTime.setVisibility(View.VISIBLE);
                    mShuaxinTime.setText("刷新时间："+joPositionVo.getRefreshTime());
                }
            }else if (status.equals("4")) {
                strStaus="已下线";
                mFabuTime.setText("下线时间："+joPositionVo.getOffTime());
                mState.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            }else if (status.equals("5")) {
                strStaus="已强制下线";
                mFabuTime.setText("下线时间："+joPositionVo.getOffTime());
                mState.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            }
            mState.setText(strStaus);
            mJobContent.setText(joPositionVo.getDescribe());
            mJobYaoqiu.setText(joPositionVo.getRequirements());
            // Address parts are joined with no separators, from province down to the detailed
            // address.
            String quyu=joPositionVo.getProvinceName()+joPositionVo.getCityName()+joPositionVo.getZoneName()
                    +joPositionVo.getStreetName()+joPositionVo.getCommunityName()+joPositionVo.getDetailedAddress();
            mAddress.setText(quyu);
            // Keeps only the first ten characters of the operate time, and only when that time is
            // non-empty.
            if (joPositionVo.getOperateTime()!=null&&!joPositionVo.getOperateTime().equals(""))
                mTime.setText(joPositionVo.getOperateTime().substring(0,10));
        }
    }
}
