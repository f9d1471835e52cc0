package com.calrodex.enterprise.work.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Locale;

/**
 * 用手机上的其他应用打开已下载的文件（按扩展名确定 MIME 类型，没有扩展名时按文件开头的内容判断；
 * 7.0 以上通过 FileProvider 授权）。
 */
public class SHBrowseFilesByOtherAppUtil {

    /*附件常见的扩展名与 MIME 类型*/
    private static final String[][] MIME_MAP_TABLE = {
            {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"}, {"bmp", "image/bmp"},
            {"txt", "text/plain"}, {"pdf", "application/pdf"}, {"zip", "application/zip"},
            {"doc", "application/msword"},
            {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {"xls", "application/vnd.ms-excel"},
            {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {"ppt", "application/vnd.ms-powerpoint"},
            {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {"mp3", "audio/mpeg"}, {"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"avi", "video/x-msvideo"},
            {"flv", "video/x-flv"}
    };

    /**
     * 打开文件
     *
     * @param path     文件的本地路径
     * @param activity 当前页面
     */
    public static void openAndroidFile(String path, Activity activity) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, getMimeType(file));
        // 选择器在没有可用应用时给出系统提示，而不是抛出异常
        activity.startActivity(Intent.createChooser(intent, "选择打开方式"));
    }

    /**
     * 根据文件扩展名获得 MIME 类型；没有扩展名（如附件按"营业执照"这样的类型名保存）时按内容判断，
     * 仍不能确定时为任意类型
     */
    private static String getMimeType(File file) {
        String fileName = file.getName();
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return __guessFromContent(file);
        }
        String end = fileName.substring(dot + 1).toLowerCase(Locale.US);
        for (String[] pair : MIME_MAP_TABLE) {
            if (pair[0].equals(end)) {
                return pair[1];
            }
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        return type != null ? type : "*/*";
    }

    private static String __guessFromContent(File file) {
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            String type = URLConnection.guessContentTypeFromStream(in);
            return type != null ? type : "*/*";
        } catch (IOException e) {
            return "*/*";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
