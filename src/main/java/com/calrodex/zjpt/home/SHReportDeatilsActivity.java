/*
 * Shows one report and the job it concerns, from the parcelable passed under
 * "jobAllListItemLists". initData calls setData only when that object is present. setData fills
 * the text views, a one-line summary, the stamp for status "5" and the feedback block. Clicking
 * lin1 opens SHJobDetaileActivity for the same job id.
 */
package com.calrodex.zjpt.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.main.Utils.TimeUtil;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;

import java.text.ParseException;

/*举报*/
public class SHReportDeatilsActivity extends SHBaseActivity {
    @BindView(R.id.m_tittle)
    TextView mTittle;
    @BindView(R.id.m_money)
    TextView mMoney;
    @BindView(R.id.m_time)
    TextView mTime;
    @BindView(R.id.m_gongsi_name)
    TextView mGongsiName;
    @BindView(R.id.m_content)
    TextView mContent;
    @BindView(R.id.m_job_content)
    TextView mJobContent;
    @BindView(R.id.m_report_time)
    TextView mReportTime;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.m_back_msg)
    TextView mBackMsg;
    @BindView(R.id.m_back_time)
    TextView mBackTime;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.m_state)
    ImageView mState;
    private Intent intent;
    private Bundle bundle;
    /**
     * Set only when the extras hold the parcelable; the lin1 click reads its id.
     */
    private JobAllListItemList jobAllListItemList = null;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"举报详情", ""});
        setContentView(R.layout.activity_report_deatils);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            jobAllListItemList = bundle.getParcelable("jobAllListItemLists");
            if (jobAllListItemList != null) {
                setData(jobAllListItemList);
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    public void setData(JobAllListItemList bean) {
        mTittle.setText(bean.getName());
        // A range needs both salary strings; if either is empty, the fixed text " 面议" is shown
        // instead.
        if (!bean.getMaxSalaryStr().equals("") && !bean.getMinSalaryStr().equals("")) {
            mMoney.setText(bean.getMinSalaryStr() + " - " + bean.getMaxSalaryStr() + bean.getSalaryUnitName());
        } else {
            mMoney.setText(" 面议");
        }
        // If the publish time cannot be parsed, the stack trace is printed and mTime keeps its
        // layout text.
        try {
            mTime.setText(TimeUtil.getTimeFormatText(TimeUtil.getStringToDateS(bean.getPublishTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mGongsiName.setText(bean.getCorporationName());
        // Builds the summary from the non-empty parts joined by " | ": street, or city when street
        // is empty, then nature, working life and degree. For example, city "A" and degree "B"
        // give "A | B".
        String cont = "";
        if (!bean.getStreet().equals("")) {
            cont = bean.getStreet();
        } else if (cont.equals("") && !bean.getCity().equals("")) {
            cont = bean.getCity();
        }
        if (!bean.getNatureName().equals("")) {
            if (!cont.equals("")) {
                cont = cont + " | " + bean.getNatureName();
            } else {
                cont = bean.getNatureName();
            }
        }
        if (!bean.getWorkingLifeName().equals("")) {
            if (!cont.equals("")) {
                cont = cont + " | " + bean.getWorkingLifeName();
            } else {
                cont = bean.getWorkingLifeName();
            }
        }
        if (!bean.getDegreeName().equals("")) {
            if (!cont.equals("")) {
                cont = cont + " | " + bean.getDegreeName();
            } else {
                cont = bean.getDegreeName();
            }
        }
        mContent.setText(cont);
        mJobContent.setText(bean.getReson());
        mReportTime.setText("举报时间：" + bean.getReportTime());
        // Only status "5" makes mState visible; for any other status its visibility stays as the
        // layout sets it.
        if (bean.getStatus().equals("5")) {
            mState.setVisibility(View.VISIBLE);
        }
        // The feedback block is shown only when both the time and the text are non-empty;
        // otherwise it is hidden.
        if (!bean.getFeedbackTime().equals("")  && !bean.getFeedbackInfo().equals("")) {
            linBack.setVisibility(View.VISIBLE);
            mBackMsg.setText(bean.getFeedbackInfo());
            mBackTime.setText("反馈时间：" + bean.getFeedbackTime());
        }else {
            linBack.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the job detail screen, passing the job id under "Id".
     */
    @OnClick(R.id.lin1)
    public void onViewClicked111() {
        Bundle bundle = new Bundle();
        bundle.putString("Id",jobAllListItemList.getId());
        enterActivity(bundle,SHJobDetaileActivity.class);
    }
}
