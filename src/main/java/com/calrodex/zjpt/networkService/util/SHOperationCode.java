/*
 * Enumerates the app's network error categories, each pairing an int code with a message for
 * display, and maps a code back to its constant.
 */
package com.calrodex.zjpt.networkService.util;

public enum SHOperationCode {
    NETWORKERROR(20002, "暂无可用网络,请检查网络连接"),
    LOGINOUT(20001, "登录过期"),
    REQUESTERROR(20003, "网络请求异常"),
    REQUEST_TIMEOUT(20004, "网络连接超时"),
    RESPONSE_CHANGE(20006, "请求改变"),
    CONNECT_ERROR(20007, "网络错误"),
    //其他异常
    EXCEPTION(40000, "异常"),
    ;
    private int value;
    private String reason;


    SHOperationCode(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }


    /**
     * Scans all constants by their current value; e.g. 20004 returns REQUEST_TIMEOUT, while 20005
     * matches none and throws IllegalArgumentException.
     */
    public static SHOperationCode valueOf(int errorCode) {
        SHOperationCode types[] = SHOperationCode.values();
        for (SHOperationCode code : types) {
            if (code.value == errorCode) {
                return code;
            }
        }
        throw new IllegalArgumentException("No matching constant for [" + errorCode + "]");
    }


    public int getValue() {
        return value;
    }


    public String getReason() {
        return reason;
    }


    /**
     * Changes the constant itself, so every user of that constant sees the new text from then on.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }


    /**
     * valueOf matches on this value, so changing it also changes which code finds this constant.
     */
    public void setValue(int value) {
        this.value = value;
    }


}
