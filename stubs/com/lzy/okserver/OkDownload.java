// Stand-in for OkServer 2 (com.lzy.okserver, not served by Maven Central): only the members this app calls.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载管理：保存下载目录、线程池（核心线程数即同时下载数）、已 save 的任务，以及全部任务结束的监听。
 * 任务结束（完成或出错）后从任务表移除，同一 tag 再次 request 时重新下载。
 */
public class OkDownload {
    private static OkDownload sInstance;

    private String mFolder = Environment.getExternalStorageDirectory().getPath() + "/download/";
    private final ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(3, Integer.MAX_VALUE,
            60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final Map<String, DownloadTask> mTaskMap = new HashMap<>();
    private final List<XExecutor.OnAllTaskEndListener> mAllTaskEndListeners = new ArrayList<>();
    private int mRunningCount;

    private OkDownload() {
    }

    public static synchronized OkDownload getInstance() {
        if (sInstance == null) {
            sInstance = new OkDownload();
        }
        return sInstance;
    }

    /** 取出已 save 的同 tag 任务，没有时新建（新任务要 save 后才记入任务表）。 */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        OkDownload okDownload = getInstance();
        synchronized (okDownload) {
            DownloadTask task = okDownload.mTaskMap.get(tag);
            // A new task is not put into the task table here, unlike OkServer, where request adds
            // it at once; in this stub only save does that.
            return task != null ? task : new DownloadTask(tag, request);
        }
    }

    public OkDownload setFolder(String folder) {
        mFolder = folder;
        return this;
    }

    public String getFolder() {
        return mFolder;
    }

    /** 下载线程池；setCorePoolSize 设置同时下载的任务数。 */
    public ThreadPoolExecutor getThreadPool() {
        return mThreadPool;
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        mAllTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        mAllTaskEndListeners.remove(listener);
    }

    public synchronized void addTask(String tag, DownloadTask task) {
        mTaskMap.put(tag, task);
    }

    /** 任务开始执行前调用。 */
    public synchronized void onTaskStart() {
        mRunningCount++;
    }

    /** 任务结束后在主线程调用：移出任务表，没有执行中的任务时通知全部结束。 */
    public void onTaskEnd(String tag, DownloadTask task) {
        boolean allEnded;
        synchronized (this) {
            if (mTaskMap.get(tag) == task) {
                // Ended tasks leave the table in this stub, whereas OkServer keeps finished and
                // failed tasks until they are removed.
                mTaskMap.remove(tag);
            }
            mRunningCount--;
            allEnded = mRunningCount == 0;
        }
        if (allEnded) {
            for (XExecutor.OnAllTaskEndListener listener : new ArrayList<>(mAllTaskEndListeners)) {
                listener.onAllTaskEnd();
            }
        }
    }
}
