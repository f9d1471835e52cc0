/*
 * Resolves a target folder and creates files in it. getFolderPath must run first, since it sets
 * mContext and mFilePath, which checkFiles and __checkSD then read. The folder is either an app
 * cache directory from SHCacheFileUtils or a path under external storage. checkFiles works only
 * while external storage is mounted; otherwise it shows a toast and returns null.
 */
package com.calrodex.library.util.operate_to_sd_card;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class SHFileUtils {

    private SHFileUtils() {
    }

    private static SHFileUtils mInstance;

    private Context mContext;

    private String mFilePath;


    /**
     * 以单例模式获取对象
     *
     * @return 返回本类的对象，即本类的单例模式
     */
    public static SHFileUtils getInstance() {
        mInstance = mInstance == null ? new SHFileUtils() : mInstance;
        return mInstance;
    }

    /**
     * 用来获取储存的根目录路径
     *
     * @param isCacheDir   存储方式,是否使用缓存
     * @param mContext     上下文
     * @param mFolderPaths 文件夹的路径
     */
    public void getFolderPath(Context mContext, boolean isCacheDir, String mFolderPaths) {
        this.mContext = mContext;
        if (isCacheDir) {
            SHCacheFileUtils mZSLCacheUtils = SHCacheFileUtils.getInstance(this.mContext);
            mFilePath = mZSLCacheUtils.__GetStorageDirectory(mFolderPaths);

        } else {
            String path;
            if (__checkSD()) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            } else {
                path = " /mnt/sdcard";
            }
            // Root and folder are joined with no separator, so mFolderPaths needs its own leading
            // slash.
            mFilePath = path + mFolderPaths;
        }
    }

    /**
     * 进行文件检测
     *
     * @param fileName       文件名
     * @param deleteExistent 是否删除重复的文件
     * @return 返回这个文件
     */
    public File checkFiles(String fileName, boolean deleteExistent) {
        if (__checkSD()) {

            File directory = new File(mFilePath);
            if (!directory.exists()) {
                // mkdirs also creates any missing parent folders, and its result is not checked.
                directory.mkdirs();
            }//在文件夹上进行文件夹操作

            File file = new File(directory, fileName);
            // With deleteExistent false, an existing file is kept and createNewFile leaves it as
            // it is; with true, it is deleted and created again empty. A createNewFile failure is
            // only printed, and the File is still returned.
            if (file.exists()) {
                if (deleteExistent) {
                    boolean isDelete = file.delete();
                    Log.i("你好", "删除了吗" + isDelete);
                }
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file;
        }else {
            return null;
        }
    }


    private boolean __checkSD() {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Uses the context saved by getFolderPath, so a toast appears on each failed check.
            Toast.makeText(mContext, "SD卡不可用", Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        return true;
    }


}
