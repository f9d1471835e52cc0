// Stand-in for the Hyphenate (Easemob) IM SDK (not served by Maven Central): only the members this app calls.
package com.hyphenate.exceptions;

/**
 * 聊天服务同步调用（如 createAccount）失败时抛出，带错误码。
 * 本替身用到的错误码：203 用户已存在，205 非法用户名。
 */
public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
