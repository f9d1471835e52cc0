// Stand-in for OkGo 3 (com.lzy.okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口：持有全局 OkHttpClient 与主线程 Handler，创建 GET/POST 请求，按 tag 取消请求。
 */
public class OkGo {
    private static OkGo sInstance;

    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private Application mContext;
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    private CacheMode mCacheMode = CacheMode.NO_CACHE;
    private long mCacheTime = -1;
    /**
     * Starts at 0 here, while OkGo itself starts at 3 retries until setRetryCount changes it.
     */
    private int mRetryCount;

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (sInstance == null) {
            sInstance = new OkGo();
        }
        return sInstance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        mContext = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        return this;
    }

    /** 本替代实现不做缓存，模式与时间只作记录（应用只用 NO_CACHE / -1）。 */
    public OkGo setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        mCacheTime = cacheTime;
        return this;
    }

    /** 连接失败（IOException）时的重试次数。 */
    public OkGo setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** 把回调投递到主线程。 */
    public Handler getDelivery() {
        return mDelivery;
    }

    /** 取消所有 tag 相同的排队中和执行中的请求。 */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
