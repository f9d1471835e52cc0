package com.calrodex.zjpt.networkService.module;

/**
 * 图形验证码（文字验证码）应答：msg 为 "成功" 时 code 为 4 位验证码文本。String 字段为 null 时 getter 返回 ""。
 */
public class SHYZMResponse {
    private String msg;
    private String code;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getCode() {
        return code == null ? "" : code;
    }
}
