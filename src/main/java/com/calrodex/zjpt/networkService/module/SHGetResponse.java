package com.calrodex.zjpt.networkService.module;

/**
 * 企业信息查询应答，data 为 GetQYData。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHGetResponse {
    private String result;
    private String msg;
    private GetQYData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public GetQYData getData() {
        return data;
    }
}
