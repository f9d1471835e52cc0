/*
 * Reply envelope for one dictionary whose items are read through getData().getList(); getData()
 * can be null, but the list cannot.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个字典（nodeKey）应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHDictResponse {
    private String result;
    private String msg;
    private DictData data;

    /**
     * data 节点，list 为字典项。
     */
    public static class DictData {
        private List<HouseholdType> list;

        /**
         * An absent list becomes an empty ArrayList held by the node, so repeated calls return the
         * same list.
         */
        public List<HouseholdType> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DictData getData() {
        return data;
    }
}
