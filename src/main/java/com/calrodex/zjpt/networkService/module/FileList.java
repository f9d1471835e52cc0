/*
 * The two-argument constructor leaves fileUrl, changeId and typeName null. With no setters, these
 * three are filled only by deserialization, and every getter returns an empty string for a null
 * field.
 */
package com.calrodex.zjpt.networkService.module;

import java.io.Serializable;

/**
 * 企业认证附件：type 为附件类别，fileId 为上传后的附件 id。请求中按 {type,fileId} 提交，
 * 应答中另有 fileUrl、changeId、typeName。随 LoginQYInfo 一起序列化，故实现 Serializable。
 */
public class FileList implements Serializable {
    /**
     * The fixed version id keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String type;
    private String fileId;
    private String fileUrl;
    private String changeId;
    private String typeName;

    public FileList() {
    }

    public FileList(String type, String fileId) {
        this.type = type;
        this.fileId = fileId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }

    public String getChangeId() {
        return changeId == null ? "" : changeId;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }
}
