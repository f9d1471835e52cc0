/*
 * Pairs a local image path with its downsampled Bitmap as returned by ZSLTools.__setImage; both
 * values are fixed at construction, since the class offers only getters.
 */
package com.calrodex.library.util;

import android.graphics.Bitmap;

/**
 * 功能描述：待上传的图片
 *   originalPath 原图在本地的路径（上传用）
 *   thumbnail    压缩后的缩略图（界面预览用）
 */
public class ZSLUploadFileModel {

    private String originalPath;

    private Bitmap thumbnail;

    public ZSLUploadFileModel(String originalPath, Bitmap thumbnail) {
        this.originalPath = originalPath;
        this.thumbnail = thumbnail;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }
}
