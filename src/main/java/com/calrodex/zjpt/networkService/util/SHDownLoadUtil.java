/*
 * Starts file downloads through OkGo's OkDownload manager and reports the outcome to a
 * caller-supplied listener. Both methods build a GET request, add a User-Agent header on Android 9
 * and later, and create a saved download task keyed by the URL. Each then registers a listener for
 * the task's lifecycle, applies the optional file name (and, in downLoad, folder) and starts the
 * task. downLoad covers the wait with a loading dialog and reports only the saved path or an
 * error. downLoadWithProgress shows no dialog and instead forwards every progress update and the
 * finished File.
 */
package com.calrodex.zjpt.networkService.util;

import android.app.Activity;
import android.os.Build;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.view.SHLoadingDialog;
import com.calrodex.zjpt.R;

import java.io.File;

public class SHDownLoadUtil {
    //下载
    public static void downLoad(String url, String fileName, String fileFold, final Activity mActivity, final SHDownLoadListener listener) {
        if (url==null||url.equals("")){
            listener.singleError("路径为空");
        }else {
            GetRequest<File> request = OkGo.get(url);
            // API level 28 is Android 9; only from that level is the header taken from
            // SHUserAgentUtil, and earlier versions keep OkGo's default.
            if (Build.VERSION.SDK_INT >= 28) {
                String userAgent = SHUserAgentUtil.getUserAgent(mActivity);
                request.headers("User-Agent", userAgent);
            }
            final SHLoadingDialog loadingDialog = new SHLoadingDialog(mActivity, R.style.MyDialogStyle);

            // The URL doubles as the task tag, and save() stores the task record in OkDownload's
            // database under that tag.
            DownloadTask task = OkDownload.request(url, request)
                    .save();
            // The listener is tagged with the URL. The dialog opens in onStart and is dismissed in
            // onError, onFinish and onRemove, so each of these ends closes it.
            task.register(new DownloadListener(url) {
                @Override
                public void onStart(Progress progress) {
                    SHLogUtil.i("下载","开始下载onStart==》"+progress);
                    loadingDialog.show();
                }

                @Override
                public void onProgress(Progress progress) {
                    SHLogUtil.i("下载","下载中onProgress==》"+progress);
                }

                @Override
                public void onError(Progress progress) {

                    // The exception message is only logged; the caller receives the fixed text
                    // "下载错误".
                    Throwable errorInfo = progress.exception;
                    String yuanyin = errorInfo.getMessage();
                    SHLogUtil.i("下载","下载错误onError==》"+progress);
                    SHLogUtil.i("下载","下载错误的原因==》"+yuanyin);
                    listener.singleError("下载错误");
                    loadingDialog.dismiss();

                }

                @Override
                public void onFinish(File file, Progress progress) {
                    SHLogUtil.i("下载","下载完成onFinish==》"+progress+"***********file************"+file.getPath());
                    loadingDialog.dismiss();
                    listener.SingleDownLoadPath(file.getPath());
                }

                @Override
                public void onRemove(Progress progress) {
                    loadingDialog.dismiss();
                    SHLogUtil.i("下载","下载移除onRemove==》"+progress);
                }
            });
            // Name and folder are applied after registering but before start(), so they decide
            // where the file is written; null or empty values keep OkDownload's defaults.
            if (fileName!=null&&!fileName.equals("")){
                task.fileName(fileName);
            }
            if (fileFold!=null&&!fileFold.equals("")){
                task.folder(fileFold);
            }
            task.start();

        }
    }

    //下载
    public static void downLoadWithProgress(String url, String fileName, final Activity mActivity, final SHDownLoadWithProgressListener listener) {
        if (url==null||url.equals("")){
            listener.singleError("路径为空");
        }else {
            GetRequest<File> request = OkGo.get(url);
            if (Build.VERSION.SDK_INT >= 28) {
                String userAgent = SHUserAgentUtil.getUserAgent(mActivity);
                request.headers("User-Agent", userAgent);
            }

            DownloadTask task = OkDownload.request(url, request)
                    .save().register(new DownloadListener(url) {
                @Override
                public void onStart(Progress progress) {
                    SHLogUtil.i("下载","开始下载onStart==》"+progress);
                }

                @Override
                public void onProgress(Progress progress) {
                    SHLogUtil.i("下载","下载中onProgress==》"+progress);
                    // Called for each progress update from OkDownload, letting the caller draw its
                    // own progress display.
                    listener.onProgress(progress);
                }

                @Override
                public void onError(Progress progress) {

                    SHLogUtil.i("下载","下载错误onError==》"+progress);
                    listener.singleError("下载错误");

                }

                @Override
                public void onFinish(File file, Progress progress) {
                    SHLogUtil.i("下载","下载完成onFinish==》"+progress+"***********file************"+file.getPath());
                    listener.onFinish(file,progress);
                }

                @Override
                public void onRemove(Progress progress) {
                    SHLogUtil.i("下载","下载移除onRemove==》"+progress);
                }
            });
            if (fileName!=null&&!fileName.equals("")){
                task.fileName(fileName);
            }

            task.start();

        }
    }
    // 回调
    public interface SHDownLoadListener {

        void singleError(String error);//出错(String的错误消息)


        void  SingleDownLoadPath(String downLoadPath); //返回下载地址
    }


    /**
     * Used by downLoadWithProgress; errors arrive as the same fixed texts as in
     * SHDownLoadListener.
     */
    public interface SHDownLoadWithProgressListener   {

        void singleError(String error);//出错(String的错误消息)


        void  onFinish(File file, Progress progress);

        void  onProgress (Progress progress);
    }

}
