/*
 * Reply envelope with two nested data levels, so the dictionary content is reached as
 * getData().getData(); either level is null when the JSON omits it.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 多字典应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHAllDictResponse {
    private String result;
    private String msg;
    private DictList data;

    /**
     * data 节点。
     */
    public static class DictList {
        private DictListData data;

        public DictListData getData() {
            return data;
        }
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DictList getData() {
        return data;
    }
}
