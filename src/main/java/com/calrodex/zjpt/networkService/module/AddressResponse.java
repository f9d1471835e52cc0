/*
 * Wraps a paged address list under data.page. getData and Data.getPage return the parsed nodes as
 * they are, so a missing node comes back null, unlike getResult and getMsg.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 工作地址分页列表应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class AddressResponse {
    private String result;
    private String msg;
    private Data data;

    /**
     * data 节点，page 为分页数据。
     */
    public static class Data {
        private AddressData page;

        public AddressData getPage() {
            return page;
        }
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Data getData() {
        return data;
    }
}
