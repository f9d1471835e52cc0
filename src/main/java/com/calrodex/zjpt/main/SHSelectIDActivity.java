/*
 * Lets the user pick the job-seeker or recruiter sign-in flow. Each choice opens the matching
 * login activity with state "正常" and saves the chosen role in preferences. The welcome screen
 * reads that role later to choose the main screen.
 */
package com.calrodex.zjpt.main;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.calrodex.enterprise.main.SHQYLoginActivity;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;

public class SHSelectIDActivity extends SHBaseActivity {


    @Override
    protected void getStatusBarColor() {
        mStuatusBarBg = R.color.colorWhite;
        super.getStatusBarColor();
    }

    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_select_id);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.login_back)
    public void onViewClickedback() {
        onBackPressed();
    }

    /**
     * The stored role is "用户" for job seekers and "企业" for recruiters. SHWelcomeActivity compares
     * against "用户" exactly, so any other non-empty value routes to QYMainActivity.
     */
    @OnClick({R.id.m_job_wanted, R.id.m_recruit})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_job_wanted:
                Bundle pbundle = new Bundle();
                pbundle.putString("state", "正常");
                enterActivity(pbundle, SHLoginActivity.class);
                mSp.setPT(this,"用户");
                break;
            case R.id.m_recruit:
                Bundle bundle = new Bundle();
                bundle.putString("state", "正常");
                enterActivity(bundle, SHQYLoginActivity.class);
                mSp.setPT(this,"企业");
                break;
        }
    }

}
