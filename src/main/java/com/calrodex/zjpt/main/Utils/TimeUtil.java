package com.calrodex.zjpt.main.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：解析后台的 "yyyy-MM-dd HH:mm:ss" 时间，并格式化为 "刚刚"、"n分钟前" 这样的相对时间。
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * 字符串转时间
     *
     * @param time 格式 yyyy-MM-dd HH:mm:ss
     */
    public static Date getStringToDateS(String time) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.parse(time);
    }

    /**
     * 距现在的时间描述：1分钟内 "刚刚"，之后依次为 分钟前 / 小时前 / 天前 / 个月前 / 年前
     */
    public static String getTimeFormatText(Date date) {
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff > YEAR) {
            return (diff / YEAR) + "年前";
        }
        if (diff > MONTH) {
            return (diff / MONTH) + "个月前";
        }
        if (diff > DAY) {
            return (diff / DAY) + "天前";
        }
        if (diff > HOUR) {
            return (diff / HOUR) + "小时前";
        }
        if (diff > MINUTE) {
            return (diff / MINUTE) + "分钟前";
        }
        return "刚刚";
    }
}
