/*
 * Image loader settings: the Builder collects one loader strategy keyed by its enum plus a memory
 * cap, and build copies both values into the config.
 */
package com.calrodex.library.glide;

import java.util.HashMap;

public class WZPImageLoaderConfig {
    public static class Builder {
        private HashMap<WZPLoaderEnum, WZPIImageLoaderstrategy> mImageloaderMap;
        private long mMaxMemory = 40 * 1024 * 1024;
        public Builder(WZPLoaderEnum emun,WZPIImageLoaderstrategy loaderstrategy) {
            mImageloaderMap = new HashMap<>();
            mImageloaderMap.put(emun,loaderstrategy);
        }

        /**
         * 最大缓存大小
         * @param maxMemory
         * @return
         */
        public Builder maxMemory(Long maxMemory) {
            // Because the parameter is a boxed Long, passing null throws NullPointerException on
            // unboxing.
            this.mMaxMemory = maxMemory;
            return this;
        }

        public WZPImageLoaderConfig build() {
            return new WZPImageLoaderConfig(this);
        }
    }

    public long getMaxMemory() {
        // A zero or negative cap falls back to 41,943,040 bytes (40 MiB).
        if (mMaxMemory <= 0) {
            return 40*1024*1024;
        }
        return mMaxMemory;
    }

    public HashMap<WZPLoaderEnum, WZPIImageLoaderstrategy> getImageloaderMap() {
        return mImageloaderMap;
    }

    private HashMap<WZPLoaderEnum, WZPIImageLoaderstrategy> mImageloaderMap;
    private long mMaxMemory = 0;
    private WZPImageLoaderConfig(Builder builder) {
        // The map reference is shared with the builder, not copied.
        this.mImageloaderMap = builder.mImageloaderMap;
        this.mMaxMemory = builder.mMaxMemory;
    }
}
