/*
 * Abstract image loader: a subclass fills an ImageView from a string in loadImage, and the path
 * given to the constructor is returned unchanged by getPath.
 */
package com.dalderio.recyclerview.util;

import android.widget.ImageView;

/**
 * 图片加载工具类 必须配置形参path,示例
 * public WZPHolderImageLoader(String path) {
 * super(path);
 * }
 * adapter.setLoadPlateform(new WZPHolderImageLoader(null) {
 */
public abstract class WZPHolderImageLoader {
    private String mPath;

    public WZPHolderImageLoader(String path) {
        this.mPath = path;
    }

    public abstract void loadImage(ImageView tag, String resourse);

    public String getPath() {
        return mPath;
    }
}
