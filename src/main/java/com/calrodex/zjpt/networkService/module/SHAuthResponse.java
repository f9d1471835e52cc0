/*
 * Reply envelope that carries an enterprise's authentication status as three text fields inside a
 * nested object.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 企业认证状态应答，data 为 AuthData。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHAuthResponse {
    private String result;
    private String msg;
    private AuthData data;

    /**
     * 认证状态：authstatus、enterpriseStatus 与驳回原因 refuseReason。
     */
    public static class AuthData {
        /**
         * Status values stay as text, and an absent value reads as "", so string comparisons on
         * them never meet null.
         */
        private String authstatus;
        private String enterpriseStatus;
        private String refuseReason;

        public String getAuthstatus() {
            return authstatus == null ? "" : authstatus;
        }

        public String getEnterpriseStatus() {
            return enterpriseStatus == null ? "" : enterpriseStatus;
        }

        public String getRefuseReason() {
            return refuseReason == null ? "" : refuseReason;
        }
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Returns null when the reply has no data node, so check it before reading any status field.
     */
    public AuthData getData() {
        return data;
    }
}
