/*
 * Pairs the view an image is shown in with its source; both are set once in the constructor. The
 * source is typed as Object, so any kind of source fits.
 */
package com.hyphenate.easeui.widget.glide;

import android.view.View;

/**
 * 单次图片加载的参数：显示图片的控件和图片来源（网络地址、资源id等）
 */
public class WZPImageLoaderOptions {

    private View mTargetView;
    private Object mSource;

    public WZPImageLoaderOptions(View targetView, Object source) {
        this.mTargetView = targetView;
        this.mSource = source;
    }

    public View getTargetView() {
        return mTargetView;
    }

    public Object getSource() {
        return mSource;
    }
}
