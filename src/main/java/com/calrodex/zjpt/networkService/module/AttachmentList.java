/*
 * Holds the id of one uploaded attachment; a missing id reads as empty.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 上传成功的附件，id 为附件 id。
 */
public class AttachmentList {
    private String id;

    public String getId() {
        return id == null ? "" : id;
    }
}
