/*
 * Holds one news item as read from a reply: six text fields and an attachment list, all read
 * through getters. With no setters, its fields can only be filled reflectively, as Gson does, and
 * are then read through the null-safe getters.
 */
package com.calrodex.zjpt.networkService.module;

import com.calrodex.zjpt.networkService.joInfoDeliveryFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯：标题、内容、图片 fullPath、发布单位、创建时间与附件列表。String 字段为 null 时 getter 返回 ""。
 */
public class NewsListData {
    private String id;
    private String title;
    private String content;
    private String fullPath;
    private String unitName;
    private String createTime;
    private List<joInfoDeliveryFile> joInfoDeliveryFile;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getFullPath() {
        return fullPath == null ? "" : fullPath;
    }

    public String getUnitName() {
        return unitName == null ? "" : unitName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * If the list is null, a new empty ArrayList is created and stored in the field, so later
     * calls return that same instance and anything added to it stays.
     */
    public List<joInfoDeliveryFile> getJoInfoDeliveryFile() {
        if (joInfoDeliveryFile == null) {
            joInfoDeliveryFile = new ArrayList<>();
        }
        return joInfoDeliveryFile;
    }
}
