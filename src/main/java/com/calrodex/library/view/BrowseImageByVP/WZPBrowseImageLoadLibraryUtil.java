/*
 * Abstract hook for plugging in an image loader: subclasses implement loadImage to put the image
 * at a path into an ImageView, and the stored path is optional.
 */
package com.calrodex.library.view.BrowseImageByVP;

import android.widget.ImageView;

/**
 * 图片加载平台抽象类
 */
public abstract class WZPBrowseImageLoadLibraryUtil {

    private String mPath;

    public WZPBrowseImageLoadLibraryUtil(){

    }

    public WZPBrowseImageLoadLibraryUtil(String path){
        this.mPath=path;
    }

    public String getPath() {
        return mPath;
    }

    public abstract void loadImage(ImageView view,String path);
}
