package com.hyphenate.easeui.widget.glide;

/**
 * 支持的图片加载请求
 */
public enum WZPLoaderEnum {
    //Glide 图片加载框架
    GLIDE
}
