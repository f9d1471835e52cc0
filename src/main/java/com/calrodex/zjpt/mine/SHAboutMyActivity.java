/*
 * Shows an about screen whose version label comes from the installed package's versionName.
 */
package com.calrodex.zjpt.mine;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;

/**
 * 关于我们：显示应用名称和当前版本号。
 */
public class SHAboutMyActivity extends SHBaseActivity {

    @BindView(R.id.m_banben)
    TextView mBanben;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"关于我们", ""});
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initData() {
        // If the package lookup fails, versionName stays empty and the label ends right after the
        // V prefix; a versionName of 1.2 shows 版本号：V1.2.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mBanben.setText("版本号：V" + versionName);
    }

    @Override
    public void onClick(View v) {
    }
}
