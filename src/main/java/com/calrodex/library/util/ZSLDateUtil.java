/*
 * Parses text like 2018年07月28日 into epoch milliseconds at midnight in the default time zone, the
 * reverse of ZSLTools.format5Calendar; text that does not parse gives 0.
 */
package com.calrodex.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 功能描述：日期工具
 */
public class ZSLDateUtil {

    /**
     * 把"yyyy年MM月dd日"格式的日期转成毫秒值
     *
     * @param date 例如 2018年07月28日
     * @return 毫秒值，格式不对时返回0
     */
    public static long parseString2Mill2(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        try {
            return sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
