/*
 * Shows a web page in a WebView. The title and URL come from the launching intent's extras under
 * the keys tittle and url. initData configures the view and loads that URL, and link navigation
 * stays inside the same WebView.
 */
package com.calrodex.zjpt.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;

public class SHHtml5Activity extends SHBaseActivity {
    @BindView(R.id.m_linear)
    LinearLayout mLinear;
    @BindView(R.id.m_webview)
    WebView mWebview;
    private Intent intent;
    private Bundle bundle;
    private String tittle;
    private String url;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{""});
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras, url stays null and the title is not changed.
        if (bundle != null) {
            tittle = bundle.getString("tittle");
            url = bundle.getString("url");
            changeTitle(tittle);
        }
        mWebview.getSettings().setSupportZoom(true);
        mWebview.getSettings().setBuiltInZoomControls(false);
        mWebview.setFocusable(false);
        mWebview.getSettings().setJavaScriptEnabled(true);
        // GB2312 is used only as the fallback encoding for pages that declare none.
        mWebview.getSettings().setDefaultTextEncodingName("GB2312");
        mWebview.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebview.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps clicked links in this WebView instead
            // of passing them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebview.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
    }
}
