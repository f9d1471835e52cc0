// Stand-in for OkGo 3 (com.lzy.okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.exception;

/**
 * 服务器返回非 2xx 状态码时交给 onError 的异常。
 */
public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(okhttp3.Response response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
    }

    public int code() {
        return code;
    }
}
