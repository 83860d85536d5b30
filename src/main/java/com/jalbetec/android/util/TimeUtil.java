/*
 * Static date helpers built on SimpleDateFormat: they parse and reformat date strings, shift a
 * date by one day, compare a date with the current moment at a chosen granularity, test whether
 * the clock lies in a daily window, and count whole years between two instants. Methods that take
 * the "yyyy-MM-dd HH:mm:ss" form share INPUT_FORMATTER, and formatTime picks one of the three
 * shorter output formatters by how recent the date is. Failure handling differs by method: an
 * empty string, true, the unchanged input, or a thrown exception.
 */
package com.jalbetec.android.util;

import android.text.format.Time;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    private static SimpleDateFormat INPUT_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static SimpleDateFormat DEFAULT_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private static SimpleDateFormat THIS_YEAR_FORMATTER = new SimpleDateFormat("MM-dd HH:mm");

    private static SimpleDateFormat TODAY_FORMATTER = new SimpleDateFormat("HH:mm");

    public static String getSpecifiedDayBefore(String time){
        Calendar c = Calendar.getInstance();
        Date date=null;
        try {
            // The "yy" pattern reads an exact two-digit year within the default century and a
            // longer year literally, so "24-03-01" and "2024-03-01" both land in 2024; a parse
            // failure returns "".
            date = new SimpleDateFormat("yy-MM-dd").parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        c.setTime(date);
        int day=c.get(Calendar.DATE);
        // The lenient Calendar rolls day 0 back into the previous month, so "2024-03-01" becomes
        // "2024-02-29".
        c.set(Calendar.DATE,day-1);
        String dayBefore=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayBefore;
    }

    public static String getSpecifiedDayAfter(String time){
        Calendar c = Calendar.getInstance();
        Date date=null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        c.setTime(date);
        int day=c.get(Calendar.DATE);
        // Rolls past the month end the same way: "2024-02-29" becomes "2024-03-01".
        c.set(Calendar.DATE,day+1);
        String dayAfter=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayAfter;
    }


    /**
     * 判断是否是本月
     *
     * @param time 时间戳
     * @return true表示是
     */
    public static boolean isThisMonth(final Date time) {
        return isThisTime(time, "yyyy-MM");
    }

    public static boolean isToday(final Date time) {
        return isThisTime(time, "yyyy-MM-dd");
    }

    public static boolean isTodayYMDHMS(final Date time) {
        return isThisTime(time, "yyyy-MM-dd");
    }


    /**
     * 判断是否是今年
     *
     * @param time 时间戳
     * @return true表示是
     */
    public static boolean isThisYear(final Date time) {
        return isThisTime(time, "yyyy");
    }

    /**
     * Formats both dates with the same pattern and compares the strings, so the pattern sets the
     * granularity; with "yyyy-MM", the same month in another year gives false.
     */
    private static boolean isThisTime(final Date time, final String dateFormatStr) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatStr);
        final String param = dateFormat.format(time);//参数时间
        final String now = dateFormat.format(new Date());//当前时间
        if (param.equals(now)) {
            return true;
        }
        return false;
    }

    public static boolean afterDate(String time) {
        Date now = new Date();  //当前的时间
        Date beginDate = null;
        try {
            beginDate = INPUT_FORMATTER.parse(time);//开始执行的时间
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable time counts as already passed.
            return true;
        }
        return now.after(beginDate);
    }


    public static String getTimeHAndM(String time) {
        Date myTime = new Date();
        try {
            myTime = INPUT_FORMATTER.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // For example, "2024-03-01 14:05:30" gives "14:05".
        return TODAY_FORMATTER.format(myTime);
    }

    /**
     * 字符转成时间
     *
     * @param a
     * @throws Exception
     */
    public static final Date parseYmd(String a) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            return sdf.parse(a);
        } catch (ParseException e) {
            Log.e("【字符转换时间异常】：", e.getMessage());
            // Input must be compact, like "20240301"; the ParseException is logged and rewrapped
            // as a checked Exception.
            throw new Exception("字符转换时间异常", e);
        }
    }
    public static final Date parseYmdHms(String a) throws Exception {
        try {
            return INPUT_FORMATTER.parse(a);
        } catch (ParseException e) {
            Log.e("【字符转换时间异常】：", e.getMessage());
            throw new Exception("字符转换时间异常", e);
        }
    }

    public static String conventionFormat(String a){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat newSimpleDateFormat=new SimpleDateFormat("yyyy.MM.dd");
        Date date= null;
        try {
            date = simpleDateFormat.parse(a);
        } catch (ParseException e) {
            // Unlike parseYmd, this throws unchecked: "2024-03-01" becomes "2024.03.01", while bad
            // input escapes as a RuntimeException.
            throw new RuntimeException(e);
        }
        return newSimpleDateFormat.format(date);
    }

    /**
     * 判断手机系统时间在当天时间有效时间范围之内
     *
     * @param start_hour 开始小时
     * @param start_min  开始分钟
     * @param end_hour   结束小时
     * @param end_min    结束分钟
     * @return true表示在时间范围之内，否则返回false
     */
    public static boolean isCurrentInTimeScope(int start_hour, int start_min,
                                               int end_hour, int end_min) {
        boolean result = false;
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = start_hour;
        startTime.minute = start_min;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = end_hour;
        endTime.minute = end_min;

//		 修正过夜时间
        if (!startTime.before(endTime)) {
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            result = !now.before(startTime) && !now.after(endTime); // 比较开始时间和结束时间，如果开始时间大于结束时间，代表是时间段既包括前一天，也包含后一天的情况
            Time startTimeInThisDay = new Time();
            startTimeInThisDay.set(startTime.toMillis(true) + aDayInMillis);
            if (!now.before(startTimeInThisDay)) {
                result = true;
            }
        } else {
            result = !now.before(startTime) && !now.after(endTime);
        }
        return result;
    }

    /**
     * 根据出生日期计算年龄
     *
     * @param timeMillis 出生日期/和系统时间比较
     * @return
     */
    public static int age(long timeMillis, long timeMillisToCompare) {
        if (timeMillis > timeMillisToCompare) {
            throw new IllegalArgumentException("Birthday is after dateToCompare!");
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillisToCompare);
        final int yearNow = calendar.get(Calendar.YEAR);
        final int monthNow = calendar.get(Calendar.MONTH);
        final int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(timeMillis);
        int yearBirth = calendar.get(Calendar.YEAR);
        int age = yearNow - yearBirth;
        // The same calendar year gives 0 without looking at month or day.
        if (age == 0) {
            return 0;
        }
        int monthBirth = calendar.get(Calendar.MONTH);

        // Birth 2000-05-20 against 2024-05-10 starts at 24 and drops to 23 on the day test;
        // against 2024-03-01 the earlier month drops it to 23 as well.
        if (monthNow == monthBirth) {
            int dayOfMonthBirth = calendar.get(Calendar.DAY_OF_MONTH);
            // Months are 0-based, but they are only compared with each other. In the birth month,
            // a year counts once the compare day reaches the birth day.
            if (dayNow < dayOfMonthBirth) {
                age--;
            }
        } else {
            if (monthNow < monthBirth) {
                age--;
            }
        }
        return age;
    }


    /**
     * Today shows "HH:mm", other dates this year "MM-dd HH:mm", and other years "yyyy-MM-dd
     * HH:mm"; if parsing fails, the input string is returned unchanged.
     */
    public static String formatTime(String date) {
        String time = date;
        try {
            Date t = INPUT_FORMATTER.parse(date);
            if (TimeUtil.isToday(t)) {
                time = TODAY_FORMATTER.format(t);
            } else if (TimeUtil.isThisYear(t)) {
                time = THIS_YEAR_FORMATTER.format(t);
            } else {
                time = DEFAULT_FORMATTER.format(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

}
