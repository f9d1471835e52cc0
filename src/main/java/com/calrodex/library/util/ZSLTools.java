/*
 * Static helpers grouped by concern: app and process identity, device and connectivity queries,
 * screen metrics, date formatting and relative time, dialing, and downsampled image loading. Each
 * method reads its input or the system service it needs and returns directly, keeping no state
 * between calls. The date helpers build a new formatter each time, and __setImage uses
 * getScreenSize to cap the thumbnail size before wrapping path and bitmap in a ZSLUploadFileModel.
 */
package com.calrodex.library.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.util.DisplayMetrics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 功能描述：常用的静态工具方法
 *   应用信息、设备信息、网络状态、日期格式化、屏幕尺寸、拨号、图片压缩等
 */
public class ZSLTools {

    /**
     * Millisecond spans used by getDateDvalue: 60,000, 3,600,000 and 86,400,000.
     */
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    //========================================== 应用信息 ==========================================

    /**
     * 获取应用的名称（清单里的 label，没有时为包名）
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * 获取当前进程的名称（默认进程的名称就是包名）
     */
    public static String getAppProcessName(Context context) {
        // Matches this process's pid against the running-process list; if the service or the list
        // is missing, or no entry matches, the package name is returned instead.
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        return context.getPackageName();
    }

    //========================================== 设备信息 ==========================================

    /**
     * 网络是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network can be active but not yet connected, so both a non-null info and isConnected
        // are required.
        return info != null && info.isConnected();
    }

    /**
     * 系统版本号，例如 8.1.0
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 手机品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 设备序列号
     */
    @SuppressWarnings("deprecation")
    public static String getSerial() {
        return Build.SERIAL;
    }

    /**
     * 没有光线传感器时返回true（用来判断是否是模拟器）
     */
    public static boolean notHasLightSensorManager(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm == null) {
            // A missing SensorManager is treated the same as a missing light sensor.
            return true;
        }
        Sensor light = sm.getDefaultSensor(Sensor.TYPE_LIGHT);
        return light == null;
    }

    //========================================== 屏幕 ==========================================

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, which leads to a height
        // of 0.
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 is 27.5, plus 0.5 is 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕尺寸（px），[0]宽，[1]高
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    //========================================== 日期 ==========================================

    /**
     * 日期转字符串（精确到秒）：yyyy-MM-dd HH:mm:ss
     */
    public static String parseDateToStringSec(Date date) {
        // A new formatter is built on every call because SimpleDateFormat keeps internal state and
        // cannot be shared across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 字符串转日期，格式 yyyy-MM-dd HH:mm:ss（parseDateToStringSec 的逆操作），格式不对返回null
     */
    public static Date parseStringToDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            return sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 两个时间的差值描述
     *   不到1分钟："1分钟内"；不到1小时："N分钟前"；不到1天："N小时前"；否则："N天前"
     *
     * @param now  当前时间
     * @param last 之前的时间
     */
    public static String getDateDvalue(Date now, Date last) {
        // A last time later than now gives a negative difference, which falls into the first
        // branch.
        long diff = now.getTime() - last.getTime();
        if (diff < ONE_MINUTE) {
            return "1分钟内";
        } else if (diff < ONE_HOUR) {
            return diff / ONE_MINUTE + "分钟前";
        } else if (diff < ONE_DAY) {
            // Integer division truncates: 90 minutes is 5,400,000 ms, past ONE_HOUR, so this gives
            // 5,400,000 / 3,600,000 = 1 and the text 1小时前.
            return diff / ONE_HOUR + "小时前";
        } else {
            return diff / ONE_DAY + "天前";
        }
    }

    /**
     * 当前年份
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份（1-12）
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so July reads 6 and is returned as 7.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 当前是本月的第几天
     */
    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 日期格式化为 yyyy年MM月dd日
     */
    public static String format5Calendar(Date date) {
        // This is the pattern ZSLDateUtil.parseString2Mill2 parses, so its output can be read back
        // to milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return sdf.format(date);
    }

    //========================================== 其他 ==========================================

    /**
     * 打开拨号界面并填好号码
     */
    public static void call(Activity activity, String phone) {
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 把本地图片压缩成缩略图（宽高不超过屏幕宽度）
     *
     * @param path     图片在本地的路径（原图，上传时使用）
     * @param activity 当前页面
     * @return 原图路径 + 缩略图；图片读不出来（或内存不够）时返回null
     */
    public static ZSLUploadFileModel __setImage(String path, Activity activity) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight without allocating pixels; for an
            // unreadable file they stay non-positive and the method gives up.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }

            // The screen width caps both sides, and the sample size doubles until both fit: a
            // 4000x3000 photo on a 1080 px wide screen tries 1, then 2 (2000 still too wide), then
            // 4, giving about 1000x750.
            int maxSide = getScreenSize(activity)[0];
            int sampleSize = 1;
            while (options.outWidth / sampleSize > maxSide
                    || options.outHeight / sampleSize > maxSide) {
                sampleSize *= 2;
            }

            // The second pass decodes real pixels at the chosen reduction; a null bitmap here also
            // ends in null.
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap thumbnail = BitmapFactory.decodeFile(path, options);
            if (thumbnail == null) {
                return null;
            }
            return new ZSLUploadFileModel(path, thumbnail);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }
}
