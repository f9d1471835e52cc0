/*
 * Reply envelope for an image upload; the attachments are read as getData().getAttachmentList().
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 上传图片应答。
 * result 为接口结果码（"0000" 表示成功），msg 为提示信息；两者为 null 时返回 ""。
 */
public class UploadPhotoResponse {
    private String result;
    private String msg;
    private UploadData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Returns null when the reply has no data node.
     */
    public UploadData getData() {
        return data;
    }
}
