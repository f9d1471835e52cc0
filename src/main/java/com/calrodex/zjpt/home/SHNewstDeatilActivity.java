/*
 * Shows one news item fetched by the "id" extra: it renders its HTML body in a WebView, shows the
 * title and a date/unit line, and lists attachments. Opening the screen also reports a browse
 * visit to the server, whose outcome is only logged. Tapping an attachment stores it in a field
 * and then requests storage permission with code 50003. The annotated callbacks with that same
 * code take over from there, so the field must be set before the request. On success the file is
 * downloaded under a per-item folder and opened with another app, but only if its path stays
 * inside the attachment base folder.
 */
package com.calrodex.zjpt.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.calrodex.enterprise.work.adapter.SHFuJianAdapter;
import com.calrodex.enterprise.work.util.SHBrowseFilesByOtherAppUtil;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.joInfoDeliveryFile;
import com.calrodex.zjpt.networkService.module.NewsListData;
import com.calrodex.zjpt.networkService.module.SHJobDeatilResponse;
import com.calrodex.zjpt.networkService.module.SHNewsDeatilResponse;
import com.calrodex.zjpt.networkService.util.SHDownLoadUtil;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Views are filled in by SHNewstDeatilActivity_ViewBinding, which looks them up by id after the
 * layout from initViews is in place.
 */
public class SHNewstDeatilActivity extends SHBaseActivity{
    @BindView(R.id.m_tittle)
    TextView mTittle;
    @BindView(R.id.m_content)
    TextView mContent;
    @BindView(R.id.m_newsdeatil)
    WebView mNewsdeatil;
    private Intent intent;
    private Bundle bundle;
    private String id = "";
    @BindView(R.id.recyclerView)
    WZPWrapRecyclerView recyclerView;
    private SHFuJianAdapter shFuJianAdapter;
    /**
     * Replaced wholesale by the server's attachment list in getNewDeatilData.
     */
    private List<joInfoDeliveryFile> joInfoDeliveryFileList = new ArrayList<>();
    @BindView(R.id.m_fujian)
    TextView mFujian;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"", ""});
        setContentView(R.layout.activity_news_deatil);
    }

    @Override
    protected void initData() {
        // The visit report does not depend on the id, so it is sent even when no id extra is
        // present.
        saveBrowseAndVisitNum();
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras or with an empty id, no detail request is made and the screen keeps its
        // empty layout. The WebView settings below are still applied.
        if (bundle != null) {
            id = bundle.getString("id", "");
            if (!id.equals("")) {
                getNewDeatilData(id);
            }
        }
        mNewsdeatil.getSettings().setSupportZoom(true);
        mNewsdeatil.getSettings().setBuiltInZoomControls(false);
        mNewsdeatil.setFocusable(false);
        mNewsdeatil.getSettings().setJavaScriptEnabled(true);
        mNewsdeatil.getSettings().setDefaultTextEncodingName("GB2312");
        //覆盖原来的WebViewClient，链接在当前WebView内打开
        WebViewClient wvClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        };
        mNewsdeatil.setWebViewClient(wvClient);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reports one "browse" event for the stored area code from Android. Success and failure are
     * only logged, and the screen never waits on or shows this result.
     */
    public void saveBrowseAndVisitNum() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaId", mSp.getCode(this));
        map.put("type", "browse");
        map.put("deviceType", "android");
        mNetworkService.saveBrowseAndVisitNum("saveBrowseAndVisitNum", map, SHJobDeatilResponse.class, false, new SHNetworkService.NetworkServiceListener<SHJobDeatilResponse>() {
            @Override
            public void success(Response<SHJobDeatilResponse> response, SHJobDeatilResponse shResponse) {

                String result = shResponse.getResult();
                if (result.equals("0000")) {
                    Log.i("给服务端发送访客", "发送成功！！！！！！");
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        Log.i("给服务端发送访客", "发送失败！！！！！！");
                    }
                }
            }

            @Override
            public void falied(Response<SHJobDeatilResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    Log.i("给服务端发送错误日志", "发送失败！！！！！！");
                }
            }
        });
    }

    /**
     * Fills every view from the "0000" response. Any other result code, or a transport failure,
     * only shows the server's message, and only when that message is non-empty.
     */
    public void getNewDeatilData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        mNetworkService.joinfodelivery("selectJoinfodeliveryByIdNoToken", map, SHNewsDeatilResponse.class, false, new SHNetworkService.NetworkServiceListener<SHNewsDeatilResponse>() {
            @Override
            public void success(Response<SHNewsDeatilResponse> response, SHNewsDeatilResponse shResponse) {

                String result = shResponse.getResult();
                if (result.equals("0000")) {
                    SHNewsDeatilResponse.NewsList newsList = shResponse.getData();
                    NewsListData listData = newsList.getJoInfoDeliveryVo();
                    if (listData != null) {
                        // The page is loaded with a null base URL, so relative upload paths would
                        // not resolve. Each "uploadfiles/gwt-platform" in the content is therefore
                        // prefixed with the server address held in mIp.
                        String newurl = mNetworkService.mIp + "/uploadfiles/gwt-platform";
                        mNewsdeatil.loadDataWithBaseURL(null, getHtmlData(listData.getContent().replace("uploadfiles/gwt-platform",newurl)), "text/html", "utf-8", null);
                        mTittle.setText(listData.getTitle());
                        String mcont = "";
                        if (listData.getCreateTime()!=null && !listData.getCreateTime().equals("")){
                            // Takes the characters at indices 5 to 9. For a value shaped like
                            // yyyy-MM-dd hh:mm, that is the MM-dd part.
                            mcont = listData.getCreateTime().substring(5,10);
                        }
                        if (listData.getUnitName()!=null && !listData.getUnitName().equals("")){
                            // The result is "MM-dd  unit" with two spaces when both parts exist,
                            // just the unit name when the time is missing, and just the date when
                            // the unit is missing.
                            if (!mcont.equals("")){
                                mcont = mcont + "  "+listData.getUnitName();
                            }else {
                                mcont = listData.getUnitName();
                            }
                        }
                        mContent.setText(mcont);
                        joInfoDeliveryFileList = listData.getJoInfoDeliveryFile();
                        // The "附件" header is hidden when there are no attachments, and the list is
                        // then not touched.
                        if (joInfoDeliveryFileList.size() > 0) {
                            mFujian.setVisibility(View.VISIBLE);
                            __initAddShowFuJianList(joInfoDeliveryFileList);
                        } else {
                            mFujian.setVisibility(View.GONE);
                        }
                    }

                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(recyclerView, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHNewsDeatilResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(recyclerView, msg);
                }
            }
        });
    }

    /**
     * Builds the adapter and configures the RecyclerView only on the first call. Later calls swap
     * the data into the existing adapter and refresh it, so the layout manager is set only once.
     */
    public void __initAddShowFuJianList(List<joInfoDeliveryFile> list) {
        if (shFuJianAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            shFuJianAdapter = new SHFuJianAdapter(this, list, R.layout.item_fujian, new SHFuJianAdapter.BrowseListener() {
                @Override
                public void browseItem(joInfoDeliveryFile itemBean) {
                    __browseFile(itemBean);
                }
            });
            recyclerView.setAdapter(shFuJianAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);//是否固定大小
            recyclerView.setFocusable(false);
        } else {
            shFuJianAdapter.setData(list);
            shFuJianAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the tapped attachment across the asynchronous permission request, because the
     * permission callbacks take no item argument.
     */
    private joInfoDeliveryFile joInfoDeliveryFile;

    private void __browseFile(joInfoDeliveryFile itemBean) {
        joInfoDeliveryFile = itemBean;
        __applyToMenuAnnex();
    }

    /**
     * 申请操作SD卡权限
     */
    private void __applyToMenuAnnex() {
        WZPPermissionHelper.with(this)
                .requestCode(50003)
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * Example: delivery id "7" and attach name "a.pdf" give <external storage>/职介平台/附件/7/a.pdf,
     * with the download URL built from the file path by pathImgUrl.
     */
    @WZPPermissionSuccess(requestCode = 50003)
    private void toBrowseFile() {
        String ni = joInfoDeliveryFile.getDeliveryId();
        String basePath = Environment.getExternalStorageDirectory().getPath() + "/职介平台/附件/";
        String path = basePath + ni + "/";
        String url = mNetworkService.pathImgUrl(joInfoDeliveryFile.getFilePath());
        String attachName = joInfoDeliveryFile.getAttachName();
        // A name such as "../../x" resolves outside the base folder, so the check fails and only
        // the error message is shown, with no download.
        if (!isInsideFolder(new File(basePath), new File(path + attachName))) {
            WZPSnackbarUtils.showSnackbar(mTittle, "附件加载失败");
            return;
        }
        __todownLoad(url, attachName, path);
    }

    /**
     * Compares canonical paths, which resolves ".." and symlinks. The separator appended to the
     * base stops a sibling folder such as "附件x" from matching by prefix. If canonicalization
     * throws, the file is treated as outside.
     */
    private boolean isInsideFolder(File base, File file) {
        try {
            String baseCanonical = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(baseCanonical);
        } catch (IOException e) {
            return false;
        }
    }

    @WZPPermissionCancled(requestCode = 50003)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(mTittle, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = 50003)
    private void toBrowseFileDenied(WZPDeniedBean deniedBean) {
        // A null denial bean does nothing. Otherwise a dialog is shown that names the storage
        // permission and this package.
        if (deniedBean == null) return;
        ZSLProcessPermissionUtil processPermissionUtil = new ZSLProcessPermissionUtil(this);
        processPermissionUtil.showDialog("操作SD卡", getPackageName());
    }

    /**
     * On success the downloaded file's path is handed to another app for viewing. On error the
     * server's message is shown, or a generic failure text when that message is empty.
     */
    private void __todownLoad(String url, String fileName, String folderName) {
        SHDownLoadUtil.downLoad(url, fileName, folderName, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHNewstDeatilActivity.this);
            }

            @Override
            public void singleError(String msg) {
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mTittle, msg);
                } else {
                    WZPSnackbarUtils.showSnackbar(mTittle, "附件加载失败");
                }
            }
        });
    }

    /**
     * The viewport meta fits the page to the device width and disables user scaling. The CSS caps
     * each image at the container width with proportional height, so wide images scale down
     * instead of overflowing.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
