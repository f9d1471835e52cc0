package com.calrodex.zjpt.networkService.module;

/**
 * 扫码登录 PC 端的应答，只含 result 与 msg。
 */
public class ScanResponse {
    private String result;
    private String msg;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }
}
