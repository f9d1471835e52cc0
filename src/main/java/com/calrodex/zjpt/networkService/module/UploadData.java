/*
 * Data node of an upload reply; the attachment list is created empty on first access and then
 * kept, so it is never null.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传应答的 data，attachmentList 为上传的附件。
 */
public class UploadData {
    private List<AttachmentList> attachmentList;

    public List<AttachmentList> getAttachmentList() {
        if (attachmentList == null) {
            attachmentList = new ArrayList<>();
        }
        return attachmentList;
    }
}
