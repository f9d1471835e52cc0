/*
 * Shows a PDF whose title and URL arrive in the launching intent's extras. initData reads the
 * extras, then checks the storage-write permission. If the permission is missing it requests it
 * and re-checks every second until it is granted. Once it is granted, the file is reused from the
 * cache directory or downloaded there with OkHttp, then loaded into a PDFView on the main thread.
 * A page counter appears on each draw and hides 3 s after the last one. onDestroy stops all
 * pending handler work, drops the static activity reference and deletes the cached file.
 */
package com.calrodex.zjpt.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class SHWebviewPDFActivity extends SHBaseActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.pdfpage)
    TextView pdfpage;

    private String tittle;
    private String mPdfUrl="";
    private String cacheUrl="";
    /**
     * cacheUrl and pdfName are filled by DownloadPdf and reused by onDestroy to locate the cached
     * copy to delete.
     */
    private String pdfName="error";

    private Intent intent;
    private Bundle bundle;

    //加载完成的变量
    private boolean mLoadComplete=false;
    /**
     * Static reference used for the permission calls. onDestroy clears it only while it still
     * points at this instance.
     */
    private static Activity mCtx;
    /**
     * Created lazily. It is shared by the permission retry, the main-thread post after download
     * and the page-counter hide timer.
     */
    private Handler handler = null;


    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    @Override
    protected void initViews() {
        setActivityType(10003 , R.mipmap.back , new String[]{"用户手册"});
        setContentView(R.layout.activity_webview_pdf);
        mCtx = this;
    }

    @Override
    protected void initData() {
        intent=getIntent();
        bundle=intent.getExtras();
        if(bundle!=null){
            tittle=bundle.getString("tittle");
            mPdfUrl=bundle.getString("url");
            changeTitle(tittle);
        }
        checkPerMission();
    }

    /**
     * 请继承此方法来处理使用此控件的点击处理方式
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

    }
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkPerMission();
        }
    };
    private void checkPerMission(){
        int permission = ActivityCompat.checkSelfPermission(mCtx,
                "android.permission.WRITE_EXTERNAL_STORAGE");

        // While the permission is missing, it is requested again and the check repeats after 1000
        // ms. The loop ends only when the permission is granted or onDestroy removes the
        // callbacks.
        if (permission != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(mCtx, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            // Created here on the calling thread, which is where initData runs.
            if(handler == null) handler = new Handler();
            handler.postDelayed(checkRunnable , 1000);
        } else {
            DownloadPdf();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback and message stops both the permission retry and the pending hide
        // after the screen is gone.
        if(handler != null) handler.removeCallbacksAndMessages(null);
        if(mCtx == this) mCtx = null;

        try{
            // The cached file is deleted on each destroy, so the next visit downloads it again.
            File dest = new File(cacheUrl , pdfName);
            if(dest.exists())
                dest.delete();
        }catch(Exception e){}
    }

    private void DownloadPdf(){
        cacheUrl = getCacheDir().getAbsolutePath();
        // The name is the text after the last '/', so ".../docs/manual.pdf" gives "manual.pdf". A
        // URL with no '/' gives lastIndexOf -1, plus 1 is 0, so the whole string is used.
        pdfName = mPdfUrl.substring(mPdfUrl.lastIndexOf("/")+1);
        final File dest = new File(cacheUrl , pdfName);

        // An existing file with the same name is shown without any network request.
        if(dest.exists()){
            SeePdf(dest);
        }else{
            //若文件不存在
            final Request request = new Request.Builder().url(mPdfUrl).build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                // A network failure is ignored, so the view stays empty and no message appears.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BufferedSink bfs=null;
                    try {
                        // A non-2xx response returns early. The finally block still closes the
                        // response.
                        if (!response.isSuccessful()) {
                            return;
                        }

                        if (!dest.exists()) {
                            dest.createNewFile();
                        }

                        Sink sink = Okio.sink(dest);
                        bfs = Okio.buffer(sink);
                        // The body is streamed straight into the file rather than loaded into
                        // memory first.
                        bfs.writeAll(response.body().source());
                        bfs.close();

                        // onResponse runs on an OkHttp worker thread, so display is posted to the
                        // main looper. A handler that already exists was created on the main
                        // thread too.
                        if(handler == null) handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                SeePdf(dest);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        response.close();
                        if (bfs != null) {
                            bfs.close();
                        }
                    }
                }
            });
        }
    }

    private void SeePdf(File dest){
        try {
            // Loading starts on the first page, and swiping between pages is enabled.
            pdfView.fromFile(dest).defaultPage(0).onPageChange(new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                    if(pdfpage != null){
                        // For example, page index 1 of 10 shows "2/10".
                        if(page >= 0 && pageCount > page) {
                            pdfView.setVisibility(View.VISIBLE);
                            pdfpage.setText((page + 1) + "/" + pageCount);
                        }
                    }
                }
            }).onDraw(new OnDrawListener() {
                @Override
                public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                    // Every layer draw shows the counter again and restarts its hide timer.
                    refreshPageView();
                }
            }).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                    mLoadComplete = true;
                }
            }).enableSwipe(true).load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 显示页码，3秒后自动隐藏
    private void refreshPageView(){
        if(pdfpage != null && !pdfpage.isShown())
            pdfpage.setVisibility(View.VISIBLE);

        if(handler == null)
            handler = new Handler();
        // The pending hide is removed before a new one is posted, so only one hide is ever queued.
        // The counter vanishes 3000 ms after the last draw.
        handler.removeCallbacks(hidePage);
        handler.postDelayed(hidePage , 3000);
    }

    Runnable hidePage = new Runnable() {
        @Override
        public void run() {
            if(pdfpage != null)
                pdfpage.setVisibility(View.GONE);
        }
    };
}
