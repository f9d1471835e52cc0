/*
 * Shows a fixed error screen under a titled bar with a back icon, and closing it always reports
 * RESULT_OK to the caller.
 */
package com.calrodex.zjpt.common.zbarUtil;

import android.view.View;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;

public class SHScanErrorActivity extends SHBaseActivity {

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"抱歉，出错了", ""});
        setContentView(R.layout.activity_scan_error);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void finish() {
        // Set on every finish, including a back press, so the caller cannot tell how the screen
        // was left.
        setResult(RESULT_OK);
        super.finish();
    }
}
