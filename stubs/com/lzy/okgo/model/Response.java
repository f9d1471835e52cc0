// Stand-in for OkGo 3 (com.lzy.okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.model;

/**
 * 一次请求的结果：成功时带解析后的 body，失败时带异常；原始 OkHttp 响应可能为空（如连接失败）。
 */
public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse);
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable exception) {
        return new Response<>(null, exception, rawResponse);
    }

    public T body() {
        return body;
    }

    /** 没有原始响应时为 -1。 */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Throwable getException() {
        return exception;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
