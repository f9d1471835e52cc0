/*
 * Reply envelope for banners whose data holds a list node, so items are read as
 * getData().getList(); only the outer level can be null.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHBannerResponse {
    private String result;
    private String msg;
    private BannerList data;

    /**
     * data 节点，list 为轮播图列表。
     */
    public static class BannerList {
        private List<BannerListData> list;

        /**
         * On the first call with no parsed list, an empty list is created and kept, so callers can
         * iterate without a null check.
         */
        public List<BannerListData> getList() {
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

    public BannerList getData() {
        return data;
    }
}
