// Stand-in for OkGo 3 (com.lzy.okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.model;

/**
 * 上传/下载进度。上传时只填 fraction/currentSize/totalSize；下载任务还填 tag、url、目录、文件与状态。
 */
public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    /**
     * OkGo's Progress also has a PAUSE status with value 3, which this stub leaves out.
     */
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    /** 0..1 */
    public float fraction;
    public long totalSize;
    public long currentSize;
    public int status = NONE;
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", status=" + status + ", tag=" + tag + ", url=" + url + ", filePath=" + filePath
                + (exception == null ? "" : ", exception=" + exception) + "}";
    }
}
