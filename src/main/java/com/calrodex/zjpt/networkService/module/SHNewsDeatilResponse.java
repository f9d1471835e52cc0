/*
 * Reply envelope carrying one news item under data.joInfoDeliveryVo, read as
 * getData().getJoInfoDeliveryVo(). The item's strings and attachment list are null-safe, but the
 * two levels above them are not.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 资讯详情应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHNewsDeatilResponse {
    private String result;
    private String msg;
    private NewsList data;

    /**
     * data 节点，joInfoDeliveryVo 为资讯详情。
     */
    public static class NewsList {
        private NewsListData joInfoDeliveryVo;

        public NewsListData getJoInfoDeliveryVo() {
            return joInfoDeliveryVo;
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
