/*
 * Reply envelope holding one default address under data.page, read as getData().getPage().
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 默认工作地址应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHMorenAddressResponse {
    private String result;
    private String msg;
    private DictList data;

    /**
     * data 节点，page 为默认地址。
     */
    public static class DictList {
        private AddressItem page;

        /**
         * This is a single AddressItem, not a list, and it is null when the page key is absent.
         */
        public AddressItem getPage() {
            return page;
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
