package com.calrodex.zjpt.networkService.module;

/**
 * 通用应答：result、msg，以及 data（登录类接口返回 LoginData）。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHResponse {
    private String result;
    private String msg;
    private LoginData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public LoginData getData() {
        return data;
    }
}
