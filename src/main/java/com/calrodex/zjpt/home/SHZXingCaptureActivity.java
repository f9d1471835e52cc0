package com.calrodex.zjpt.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for the camera QR-code capture screen (the camera is a device and is not rebuilt here):
 * the user types the text the QR code carries (the PC login uuid), and "确定" finishes with
 * RESULT_OK and the text in the extra "SCAN_RESULT", as the scanner did. Back cancels.
 */
public class SHZXingCaptureActivity extends Activity {

    private EditText mResultEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("扫一扫");
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        mResultEdit = new EditText(this);
        mResultEdit.setHint("请输入二维码内容");
        mResultEdit.setSingleLine(true);
        root.addView(mResultEdit);

        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mResultEdit.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    mResultEdit.setError("二维码内容不能为空");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("SCAN_RESULT", text);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(ok);

        setContentView(root);
    }
}
