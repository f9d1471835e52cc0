package com.calrodex.library.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * This is the contract for an image loading backend. init is called from the Application before
 * the other methods are used.
 */
public interface WZPIImageLoaderstrategy {
    /**
     * 必须放在application中初始化
     * @param context
     * @param config
     */
    void init(Context context, WZPImageLoaderConfig config);

    /**
     * 显示图像
     * @param WZPImageLoaderOptions
     */
    void showImage(@NonNull WZPImageLoaderOptions WZPImageLoaderOptions);

    /**
     * 暂停图片请求
     * @param context
     */
    void pause(Context context);

    /**
     * 恢复图片请求
     * @param context
     */
    void resume(Context context);

    /**
     * 清除图片内存
     * @param context
     */
    void cleanMemory(Context context);

    /**
     * 隐藏或显示控件
     * @param view 控件View
     * @param visibility 隐藏或显示
     */
    void hideImage(@NonNull View view, @WZPImgLoaderVisibility int visibility);
}
