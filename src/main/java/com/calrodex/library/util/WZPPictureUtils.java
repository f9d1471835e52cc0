/*
 * Turns an image picked from a gallery into a content URI when the picker hands back a file path,
 * by looking that path up in the external images table of MediaStore.
 */
package com.calrodex.library.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 功能描述：相册选图的工具
 */
public class WZPPictureUtils {

    /**
     * 把相册返回的Uri转成可以查询 MediaStore.Images.Media.DATA 的 content Uri
     *   有的相册返回 file:// 开头的Uri，按路径在媒体库里查出图片的id，转成 content://media/... ；
     *   查不到或者本来就是 content Uri 时原样返回。
     *
     * @param data     相册返回的Intent
     * @param activity 当前页面
     * @return 图片的Uri
     */
    public static Uri geturi(Intent data, Activity activity) {
        Uri uri = data.getData();
        // A null result from getData, or any scheme other than file, is returned untouched.
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String path = uri.getPath();
            if (path != null) {
                ContentResolver cr = activity.getContentResolver();
                // Selects only the _ID of rows whose DATA column equals the path, passing the path
                // as a selection argument.
                Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID},
                        MediaStore.Images.Media.DATA + "=?",
                        new String[]{path}, null);
                if (cursor != null) {
                    try {
                        // Only the first matching row is used; with no match the file URI comes
                        // back as is.
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(0);
                            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
        }
        return uri;
    }
}
