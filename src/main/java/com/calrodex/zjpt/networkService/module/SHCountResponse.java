/*
 * Reply envelope whose data node holds one count object, read as getData().getSelectCountVo();
 * each level may be null when absent.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 计数应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHCountResponse {
    private String result;
    private String msg;
    private CountList data;

    /**
     * data 节点。
     */
    public static class CountList {
        private electCountVoS selectCountVo;

        /**
         * There is no empty default here: a missing count node returns null.
         */
        public electCountVoS getSelectCountVo() {
            return selectCountVo;
        }
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public CountList getData() {
        return data;
    }
}
