/*
 * Holds loader strategies keyed by WZPLoaderEnum and a memory limit, built through Builder, whose
 * constructor requires one strategy and its key.
 */
package com.hyphenate.easeui.widget.glide;

import java.util.HashMap;

/**
 * 全局框架配置
 */
public class WZPImageLoaderConfig {

    private HashMap<WZPLoaderEnum, WZPIImageLoaderstrategy>   mImageloaderMap;
    private long                                              mMaxMemory = 0x0;

    private WZPImageLoaderConfig(Builder builder) {
        // The config keeps the builder's own map rather than a copy, so configs built from one
        // builder share it.
        this.mImageloaderMap       = builder.mImageloaderMap;
        this.mMaxMemory            = builder.mMaxMemory;
    }

    public long getMaxMemory() {
        // Zero or negative falls back to the default; for example, maxMemory(-1L) makes this
        // return 0x2800000.
        return mMaxMemory <= 0 ? 0x2800000 : mMaxMemory;
    }

    public HashMap<WZPLoaderEnum, WZPIImageLoaderstrategy> getImageloaderMap() {
        return mImageloaderMap;
    }

    public static class Builder {
        private long mMaxMemory            = 0x2800000;
        private HashMap<WZPLoaderEnum, WZPIImageLoaderstrategy> mImageloaderMap = new HashMap<>();

        public Builder(WZPLoaderEnum emun, WZPIImageLoaderstrategy mImageloader) {
            mImageloaderMap.put(emun,mImageloader);
        }

        public Builder maxMemory(Long maxMemory)                        {this.mMaxMemory = maxMemory;               return this;}

        public WZPImageLoaderConfig build()                                  {return new WZPImageLoaderConfig(this);}

    }
}
