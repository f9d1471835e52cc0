/*
 * Reply envelope for category dictionaries, with the list nested one level down as
 * getData().getData(); getData() can be null, but the inner list cannot.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业 / 职位类别应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHLeibieDictResponse {
    private String result;
    private String msg;
    private DictList data;

    /**
     * data 节点，data 为类别列表。
     */
    public static class DictList {
        private List<DictType> data;

        /**
         * The first call on a missing list creates and stores an empty ArrayList, so callers can
         * loop without a null check.
         */
        public List<DictType> getData() {
            if (data == null) {
                data = new ArrayList<>();
            }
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
