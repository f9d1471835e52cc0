// Stand-in for OkServer 2 (com.lzy.okserver, not served by Maven Central): only the members this app calls.
package com.lzy.okserver.download;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

/**
 * 一个下载任务：在 OkDownload 的线程池里用 GET 把文件写到 folder/fileName，
 * 进度与结果在主线程回调给已注册的 DownloadListener，结束后通知 OkDownload。
 */
public class DownloadTask implements Runnable {
    public final Progress progress = new Progress();
    private final Request<File, ? extends Request> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
    }

    /** 记入 OkDownload 的任务表，之后同 tag 的 request 会取回本任务。 */
    public DownloadTask save() {
        // save here only records the task in memory, while OkServer's save also writes it to its
        // database, so tasks there survive a restart.
        OkDownload.getInstance().addTask(progress.tag, this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    /** 等待中或下载中的任务再次 start 时不重复下载。 */
    public void start() {
        synchronized (progress) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                return;
            }
            progress.status = Progress.WAITING;
            progress.exception = null;
        }
        OkDownload.getInstance().onTaskStart();
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    @Override
    public void run() {
        progress.status = Progress.LOADING;
        // Every start downloads from byte zero and overwrites the file, unlike OkServer, which
        // resumes a partial download with a Range request.
        progress.currentSize = 0;
        progress.fraction = 0;
        post(0, null);
        okhttp3.Response response = null;
        try {
            okhttp3.Request okRequest = request.generateRequest(null);
            response = OkGo.getInstance().getOkHttpClient().newCall(okRequest).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            if (progress.fileName == null || progress.fileName.equals("")) {
                // The name comes only from the url path here, while OkServer first looks at the
                // response's Content-Disposition header.
                progress.fileName = fileNameOf(okRequest.url());
            }
            File folder = new File(progress.folder);
            folder.mkdirs();
            File file = new File(folder, progress.fileName);
            progress.filePath = file.getPath();
            ResponseBody body = response.body();
            progress.totalSize = body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long lastPostMs = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0f;
                    long now = System.nanoTime() / 1000000L;
                    if (now - lastPostMs >= 300) {
                        lastPostMs = now;
                        post(1, null);
                    }
                }
            } finally {
                out.close();
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            post(1, null);
            post(3, file);
        } catch (Throwable e) {
            progress.exception = e;
            progress.status = Progress.ERROR;
            post(2, null);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /** url 路径的最后一段作文件名，没有时用 "download"。 */
    private static String fileNameOf(HttpUrl url) {
        String name = url.pathSegments().get(url.pathSize() - 1);
        return name.equals("") ? "download" : name;
    }

    /** what: 0 开始，1 进度，2 出错，3 完成；出错与完成之后通知 OkDownload 任务结束。 */
    private void post(final int what, final File file) {
        Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<DownloadListener> current;
                synchronized (listeners) {
                    current = new ArrayList<>(listeners.values());
                }
                for (DownloadListener listener : current) {
                    if (what == 0) {
                        listener.onStart(progress);
                    } else if (what == 1) {
                        listener.onProgress(progress);
                    } else if (what == 2) {
                        listener.onError(progress);
                    } else {
                        listener.onFinish(file, progress);
                    }
                }
                if (what >= 2) {
                    OkDownload.getInstance().onTaskEnd(progress.tag, DownloadTask.this);
                }
            }
        });
    }
}
