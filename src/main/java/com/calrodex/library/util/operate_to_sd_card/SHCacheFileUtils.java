package com.calrodex.library.util.operate_to_sd_card;

import android.content.Context;
import android.os.Environment;

public class SHCacheFileUtils {
    private String mSdRootPath = null;
    private String mDataRootPath = null;

    private static SHCacheFileUtils mInstance;

    /**
     * Each root is set when its cache dir exists: the external one and the internal one. A missing
     * one stays null.
     */
    public SHCacheFileUtils(Context mContext) {
        if (mContext.getExternalCacheDir() != null) {
            mSdRootPath = mContext.getExternalCacheDir().getPath();
        }
        if (mContext.getCacheDir() != null) {
            mDataRootPath = mContext.getCacheDir().getPath();
        }
    }

    /**
     * 获取实例
     *
     * @return 工具实例
     */
    public static SHCacheFileUtils getInstance(Context context) {
        return mInstance == null ? new SHCacheFileUtils(context) : mInstance;

    }

    /**
     * 获取储存卡路径
     *
     * @param dir 目录名
     * @return 当储存卡存在时，返回sd卡上的路径，否则则返回内部存储空间。
     */
    public String __GetStorageDirectory(String dir) {
        String path = null;
        // dir is appended with no separator: root "/x/cache" plus "/img" gives "/x/cache/img". The
        // external root is used when it exists and storage is mounted or not removable.
        if (mSdRootPath != null && (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())
                || !Environment.isExternalStorageRemovable())) {
            path = mSdRootPath + dir;
        } else {
            path = mDataRootPath + dir;
        }
        return path;
    }
}
