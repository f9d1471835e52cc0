/*
 * Collects a report text for the item whose id came in the extras and submits it. Pressing the
 * right title button calls insertReport, which rejects an empty text. Otherwise it sends the id
 * and the text with the "insertOrUpdate" action and closes the screen when the server answers
 * "0000". Any other answer, or a failure, shows the message in a snackbar.
 */
package com.calrodex.zjpt.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SHJobDeatilResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.HashMap;

public class SHReportContentActivity extends SHBaseActivity {
    private Intent intent;
    private Bundle bundle;
    /**
     * Stays null when the screen is started without extras, and is still sent as dataId.
     */
    private String reportID;
    @BindView(R.id.report_content)
    EditText reportContent;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"举报内容", "提交"});
        setContentView(R.layout.activity_report_content);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            reportID = bundle.getString("reportID");
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // Reacts only when the right button shows "提交", the text set in initViews.
        if (view.getText().toString().equals("提交")) {
            insertReport(reportID);
        }
    }

    /*
    举报内容
     */
    public void insertReport(String reportID) {
        // Only an exactly empty text is rejected; a text of spaces alone is sent.
        if (reportContent.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(reportContent, "举报内容不能为空！");
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dataId", reportID);
            hashMap.put("reason", reportContent.getText().toString());
            mNetworkService.joreports("insertOrUpdate", hashMap, SHJobDeatilResponse.class, true, new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
                @Override
                public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse result) {
                    // On success the screen closes with no result set.
                    if (result.getResult().equals("0000")) {
                        onBackPressed();
                        finish();
                    } else {
                        // Server messages and failure reasons are shown only when non-empty, so an
                        // empty one gives no feedback.
                        String msg = result.getMsg();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(reportContent, msg);
                        }
                    }
                }

                @Override
                public void falied(Response<SHJobDeatilResponse> response, SHOperationCode operationCode) {
                    String msg = operationCode.getReason();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(reportContent, msg);
                    }
                }
            });
        }
    }

}
