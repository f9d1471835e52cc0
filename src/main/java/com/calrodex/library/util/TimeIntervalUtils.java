package com.calrodex.library.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeIntervalUtils {

  /**
   * Get the current date as a string
   *
   * @param formatStr date format
   *
   * @return string
   */
  public static String getCurrentDateString(String formatStr) {
    // A null or empty format falls back to yyyy-MM-dd HH:mm:ss.
    if (TextUtils.isEmpty(formatStr)) {
      formatStr = "yyyy-MM-dd HH:mm:ss";
    }
    SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
    System.out.println("getCurrentDateString = " + sdf.format(new Date()));
    return sdf.format(new Date());
  }

  /**
   * description：Gets the interval between two dates.
   *
   * @param oneDate the latest time
   * @param anotherDate   the early time
   * @return [year, month, date, hour, minute, second]
   */
  public static int[] getTimeIntervalArray(Date oneDate, Date anotherDate, String formatStr) {
    // formatStr is not used. oneDate must be the later date.
    Calendar oneCalendar = Calendar.getInstance();
    Calendar twoCalendar = Calendar.getInstance();
    oneCalendar.setTime(oneDate);
    twoCalendar.setTime(anotherDate);
    return getTimeIntervalArray(oneCalendar, twoCalendar);
  }

  /**
   * description：Gets the interval between two dates.
   *
   * @param oldDate the latest time
   * @param newDate   the early time
   * @return [year, month, date, hour, minute, second]
   */
  public static int[] getTimeIntervalArray(Calendar oldDate, Calendar newDate) {

    int dateInterval[] = new int[6];
    int year = oldDate.get(Calendar.YEAR) - newDate.get(Calendar.YEAR);
    int month = oldDate.get(Calendar.MONTH) - newDate.get(Calendar.MONTH);
    // The +1 counts both ends: the same day of month gives day 1, not 0.
    int day = oldDate.get(Calendar.DAY_OF_MONTH) - newDate.get(Calendar.DAY_OF_MONTH) + 1;
    int hour = oldDate.get(Calendar.HOUR_OF_DAY) - newDate.get(Calendar.HOUR_OF_DAY);
    int minute = oldDate.get(Calendar.MINUTE) - newDate.get(Calendar.MINUTE);
    int second = oldDate.get(Calendar.SECOND) - newDate.get(Calendar.SECOND);

    boolean timeCarried = false;

    if (second < 0) {
      second += 60;
      minute--;
    }
    if (minute < 0) {
      minute += 60;
      hour--;
    }
    if (hour < 0) {
      hour += 24;
      day--;
      timeCarried = true;
    }

    // The borrow uses the length of the month before oldDate's month; if that month has 30 days, a
    // day of -2 becomes 28.
    if (day < 0) {
      Calendar dateOfMonth = (Calendar) oldDate.clone();
      dateOfMonth.add(Calendar.MONTH, -1);

      day += dateOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
      // If oldDate is the last day of its month, no hour was borrowed and day reaches that month's
      // length, the span counts as whole months: day becomes 0 and month is not decremented.
      if (timeCarried == true || oldDate.get(Calendar.DAY_OF_MONTH) != oldDate.getActualMaximum
          (Calendar.DAY_OF_MONTH) || day < oldDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
        month -= 1;
      } else {
        day = 0;
      }
    }
    if (month < 0) {
      month += 12;
      year -= 1;
    }

    dateInterval[0] = year;
    dateInterval[1] = month;
    dateInterval[2] = day;
    dateInterval[3] = hour;
    dateInterval[4] = minute;
    dateInterval[5] = second;

    return dateInterval;
  }
}
