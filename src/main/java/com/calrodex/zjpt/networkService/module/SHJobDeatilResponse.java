/*
 * Reply envelope for a position's details: data holds a position count and the detail object,
 * which is read as getData().getPositionDetailedInformationVo().
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 职位详情应答；也用作只看 result/msg 的通用应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class SHJobDeatilResponse {
    private String result;
    private String msg;
    private JobDeatil data;

    /**
     * data 节点：positionCount 为该企业在招职位数。
     */
    public static class JobDeatil {
        /**
         * This is a primitive int, so an absent count leaves it at 0.
         */
        private int positionCount;
        private PositionDetailedInformationVo positionDetailedInformationVo;

        public int getPositionCount() {
            return positionCount;
        }

        public PositionDetailedInformationVo getPositionDetailedInformationVo() {
            return positionDetailedInformationVo;
        }
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Returns null when the reply has no data node, as happens when the class is used for
     * result-only replies.
     */
    public JobDeatil getData() {
        return data;
    }
}
