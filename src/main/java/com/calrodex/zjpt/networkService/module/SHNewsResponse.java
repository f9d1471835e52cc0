/*
 * Reply envelope for a page of news whose items are read as getData().getList(); only getData()
 * can return null.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHNewsResponse {
    private String result;
    private String msg;
    private NewsList data;

    /**
     * data 节点，list 为资讯列表。
     */
    public static class NewsList {
        private List<NewsListData> list;

        /**
         * Creates and stores an empty list when none was parsed, so later calls return that same
         * list.
         */
        public List<NewsListData> getList() {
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

    public NewsList getData() {
        return data;
    }
}
