/*
 * Reply envelope whose data is a flat array of message records; each record's title, content and
 * time are text and read as "" when missing.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.List;

/**
 * 消息记录（jomsglog）列表的返回结果，消息页“帮助”标签（SHHelpFragment）显示这些消息。
 * 请求：POST /job/platform/jomsglog/selectList，参数 {}（按token识别当前账号）
 * 返回：{"result":"0000","msg":"","data":[{"title":"标题","content":"内容","createTime":"2024-01-01 10:00:00"}]}
 */
public class SHMsgLogResponse {
    private String result;
    private String msg;
    private List<MsgLogData> data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Returns the raw parsed list, so a missing data array gives null rather than an empty list;
     * check it before iterating.
     */
    public List<MsgLogData> getData() {
        return data;
    }

    /**
     * 一条消息记录
     */
    public static class MsgLogData {
        private String title;// 标题
        private String content;// 内容
        private String createTime;// 时间

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        /**
         * The time is kept as the string the server sent, and nothing here parses it.
         */
        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }
    }
}
