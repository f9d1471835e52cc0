// Stand-in for OkGo 3 (com.lzy.okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 请求基类：保存 url、tag、请求头与参数，execute 时在 OkHttp 的线程上执行，再把结果投递到主线程。
 *
 * @param <T> 回调结果类型
 * @param <R> 具体请求类型（链式调用的返回值）
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** 同名请求头后设置的覆盖先设置的。 */
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** isReplace 缺省或为 true 时替换同名参数，为 false 时追加。 */
    public R params(String key, String value, boolean... isReplace) {
        List<String> values = params.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    /** 按方法构建请求（url 与请求体）；callback 可为空，用于上传进度。 */
    protected abstract okhttp3.Request.Builder newBuilder(Callback<T> callback);

    /** 生成 OkHttp 请求（下载任务也用它）；值为 null 的请求头不发送。 */
    public okhttp3.Request generateRequest(Callback<T> callback) {
        okhttp3.Request.Builder builder = newBuilder(callback).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }

    /** 异步执行；onStart、onSuccess/onError、onFinish 依次在主线程回调，被取消的请求不再回调。 */
    public void execute(final Callback<T> callback) {
        // Unlike OkGo, this stub has no cache modes, so onCacheSuccess and downloadProgress are
        // never called and the result always comes from the network.
        final OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        okhttp3.Request request;
        try {
            request = generateRequest(callback);
        } catch (RuntimeException e) {
            deliver(null, Response.<T>error(null, e), callback);
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                if (retried < okGo.getRetryCount()) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                deliver(call, Response.<T>error(null, e), callback);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    // Every non-2xx code becomes an HttpException here, whereas OkGo treats only
                    // 404 and codes of 500 and up that way and passes other codes on to
                    // convertResponse.
                    if (!raw.isSuccessful()) {
                        result = Response.error(raw, new HttpException(raw));
                    } else {
                        result = Response.success(callback.convertResponse(raw), raw);
                    }
                } catch (Throwable t) {
                    result = Response.error(raw, t);
                } finally {
                    raw.close();
                }
                deliver(call, result, callback);
            }
        });
    }

    private void deliver(final Call call, final Response<T> response, final Callback<T> callback) {
        Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
