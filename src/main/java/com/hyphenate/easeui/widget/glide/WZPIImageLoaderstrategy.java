/*
 * Contract for an image-loading backend: setup with a shared config, showing images from
 * per-request options, hiding a view behind a placeholder, and Context-based pause, resume and
 * memory cleanup.
 */
package com.hyphenate.easeui.widget.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * 图片加载接口
 */
public interface WZPIImageLoaderstrategy {

    void init(Context context, WZPImageLoaderConfig wzpImageLoaderConfig);

    void showImage(@NonNull WZPImageLoaderOptions imageLoaderOptions);

    void hideImage(@NonNull View targetimageview,int placeholder);

    void pause(Context context);

    void resume(Context context);

    void cleanMemory(Context context);
}
