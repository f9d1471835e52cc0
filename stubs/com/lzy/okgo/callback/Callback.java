// Stand-in for OkGo 3 (com.lzy.okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 请求回调。convertResponse 在 OkHttp 的线程上执行，其余方法都在主线程上回调。
 */
public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);

    /** 在子线程把原始响应转换为结果对象；返回 null 时 onSuccess 仍会收到空 body。 */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
