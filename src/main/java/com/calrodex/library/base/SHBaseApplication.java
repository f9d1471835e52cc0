/*
 * Base Application that, on each process start, runs the subclass hook onAppCreate, then registers
 * a Logger adapter built on the custom logcat strategy, and then sets up the shared image loader
 * manager with a Glide strategy and a memory cap.
 */
package com.calrodex.library.base;

import android.app.Application;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.calrodex.library.glide.WZPGlildeStrategy;
import com.calrodex.library.glide.WZPImageLoaderConfig;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPLoaderEnum;
import com.calrodex.library.util.logger.SHCustomLogAdapter;
import com.calrodex.library.util.logger.SHCustomLogCatStrategy;

/**
 * 功能描述：Application超类，内部可设置Imageloader的支持库，内部实现Logger工具类
 */
public abstract class SHBaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The subclass hook runs first, so at this point the custom log adapter and the image
        // loader are not yet registered.
        onAppCreate();
        __initLogger();
        __initGlide();
    }

    /**
     * 初始化Glide
     */
    protected void __initGlide() {
        // The cap 40 * 1024 * 1024L is 41,943,040 bytes; the method is protected so a subclass can
        // override it to change the strategy or the cap.
        WZPImageLoaderConfig config = new WZPImageLoaderConfig.Builder(WZPLoaderEnum.GLIDE, new WZPGlildeStrategy())
                .maxMemory(40 * 1024 * 1024L)
                .build();
        WZPImageLoaderManager.getInstance().init(SHBaseApplication.this, config);
    }

    /**
     * 初始化Logger
     */
    private void __initLogger() {
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .logStrategy(new SHCustomLogCatStrategy())
                .build();
        Logger.addLogAdapter(new SHCustomLogAdapter(formatStrategy));
    }

    /**
     * 实现自定义的App类时继承Application，可以实现Glide的个性化
     */
    protected abstract void onAppCreate();
}
