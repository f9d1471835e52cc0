package com.calrodex.zjpt.networkService.module;

/**
 * 企业登录类应答，data 为 LoginQYData。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHQYResponse {
    private String result;
    private String msg;
    private LoginQYData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public LoginQYData getData() {
        return data;
    }
}
