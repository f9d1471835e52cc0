/*
 * Writes a byte array to a file in an app cache folder and passes the file's path to a listener.
 * It calls SHFileUtils in the order that class needs: getFolderPath sets the folder, then
 * checkFiles creates the file empty before it is written.
 */
package com.calrodex.library.util.operate_to_sd_card;

import android.app.Activity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class SHOperateFileUtil {

                private static SHFileUtils mFileUtils =SHFileUtils.getInstance();


                public static void savaFileToCache(
                        Activity activity, String dir, String filename, byte[] bitmap, SHFileSaveListener listener) throws Exception {

                                mFileUtils.getFolderPath(activity, true, dir);//获取根目录
                                File file = mFileUtils.checkFiles(filename, true);
                                // If checkFiles returned null because storage is not mounted, an
                                // exception is thrown here, reaches the caller, and the listener
                                // is not called.
                                FileOutputStream fos = new FileOutputStream(file);
                                BufferedOutputStream bos = new BufferedOutputStream(fos);
                                try {
                                        bos.write(bitmap);
                                        bos.close();
                                } finally {
                                        fos.close();
                                }
                                // success is called only after the bytes were written and both
                                // streams closed without an exception.
                                if (listener != null) {
                                        listener.success(file.getPath());
                                }
                }
}
