/*
 * Sends every image request to one shared loader strategy. init takes the GLIDE entry from the
 * config's strategy map and initialises it, and showImage then passes each options object to that
 * strategy unchanged.
 */
package com.calrodex.library.glide;

import android.content.Context;

/**
 * 图片加载入口（单例）。在Application中调用init选定加载策略，之后所有加载都交给该策略。
 * getInstance()可以在init之前调用（例如适配器的字段初始化），只要showImage在init之后执行即可。
 */
public class WZPImageLoaderManager {

    /**
     * volatile lets other threads see the fully built instance after the unlocked first null check
     * in getInstance.
     */
    private static volatile WZPImageLoaderManager sInstance;

    private WZPIImageLoaderstrategy mLoaderStrategy;

    private WZPImageLoaderManager() {
    }

    public static WZPImageLoaderManager getInstance() {
        if (sInstance == null) {
            synchronized (WZPImageLoaderManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (sInstance == null) {
                    sInstance = new WZPImageLoaderManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 必须放在application中初始化
     */
    public void init(Context context, WZPImageLoaderConfig config) {
        mLoaderStrategy = config.getImageloaderMap().get(WZPLoaderEnum.GLIDE);
        mLoaderStrategy.init(context, config);
    }

    /**
     * 显示图像
     */
    public void showImage(WZPImageLoaderOptions options) {
        mLoaderStrategy.showImage(options);
    }
}
