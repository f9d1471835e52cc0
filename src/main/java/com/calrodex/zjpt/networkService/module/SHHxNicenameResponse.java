/*
 * Reply envelope whose data is a flat array of entries, each holding an account name, a nickname
 * and a logo; each entry's strings read as "" when missing.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.List;

/**
 * 按聊天账号名（hxName）查询昵称和头像（logo）的返回结果，会话列表用它把聊天账号名换成对方的昵称和logo。
 * 请求：POST /job/getHxNicename，参数 {"hxNames":["e1_qy","u1_yh"]}
 * 返回：{"result":"0000","msg":"","data":[{"hxName":"e1_qy","hxNicename":"某公司HR","logoUrl":"uploadfiles/logo.png"}]}
 * logoUrl 可以是相对路径（经 SHNetworkService.pathImgUrl 拼成完整地址）或空串。
 */
public class SHHxNicenameResponse {
    private String result;
    private String msg;
    private List<HxNicenameData> data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Returns the raw field, unlike the lazily created lists in the other replies. A missing or
     * null data array therefore yields null rather than an empty list, so callers must check it.
     */
    public List<HxNicenameData> getData() {
        return data;
    }

    /**
     * 一个聊天账号的昵称和logo
     */
    public static class HxNicenameData {
        private String hxName;// 聊天账号名
        private String hxNicename;// 昵称
        private String logoUrl;// logo地址

        public String getHxName() {
            return hxName == null ? "" : hxName;
        }

        public String getHxNicename() {
            return hxNicename == null ? "" : hxNicename;
        }

        public String getLogoUrl() {
            return logoUrl == null ? "" : logoUrl;
        }
    }
}
