/*
 * Abstract pager image loader: a subclass implements loadImage, and the optional constructor path
 * is returned by getPath; the no-argument constructor leaves it null.
 */
package com.dalderio.viewpager;

import android.widget.ImageView;

/**
 * viewpager,图片加载工具类,必须填入path
 */
public abstract class WZPImageLoadLibraryUtil {

    private String mPath;

    public WZPImageLoadLibraryUtil(){};

    public WZPImageLoadLibraryUtil(String path) {
        this.mPath = path;
    }

    public abstract void loadImage(ImageView tag, String resourse);

    public String getPath() {
        return mPath;
    }
}
