/*
 * Holds one banner's image path; getFullAttaPath returns empty when the path is missing.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 轮播图，fullAttaPath 为图片路径。
 */
public class BannerListData {
    private String fullAttaPath;

    public String getFullAttaPath() {
        return fullAttaPath == null ? "" : fullAttaPath;
    }
}
