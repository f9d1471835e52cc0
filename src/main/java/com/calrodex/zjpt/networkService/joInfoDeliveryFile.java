package com.calrodex.zjpt.networkService;

/**
 * 资讯附件（资讯详情 joInfoDeliveryFile 数组中的一项）：deliveryId 为所属资讯 id，filePath 为附件路径
 * （交给 SHNetworkService.pathImgUrl 拼成下载地址），attachName 为附件文件名。
 * 字段名即 JSON 键名；String 字段为 null 时 getter 返回 ""。
 */
public class joInfoDeliveryFile {
    private String deliveryId;
    private String filePath;
    private String attachName;

    public String getDeliveryId() {
        return deliveryId == null ? "" : deliveryId;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public String getAttachName() {
        return attachName == null ? "" : attachName;
    }
}
