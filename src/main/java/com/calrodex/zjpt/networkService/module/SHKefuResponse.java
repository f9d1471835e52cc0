/*
 * Reply envelope whose data node holds a further data list, so entries are read as
 * getData().getData(); only the outer level can be null.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服列表应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHKefuResponse {
    private String result;
    private String msg;
    private NewsList data;

    /**
     * data 节点，data 为客服列表。
     */
    public static class NewsList {
        private List<KefuListData> data;

        /**
         * A missing list is replaced by an empty one, which is kept in the node and returned on
         * later calls.
         */
        public List<KefuListData> getData() {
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

    public NewsList getData() {
        return data;
    }
}
