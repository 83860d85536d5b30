/*
 * Static helpers that turn durations into Chinese hour, minute and second strings. getTimeString
 * takes signed minutes, getTimeMinString takes seconds, and getSecondTimeString takes seconds and
 * rounds minutes up. They share no state.
 */
package com.jalbetec.android.util;

public class OrderTimeUtil {

    /**
     * Output drops the sign, so the caller must know which way it points. For example, 125 and
     * -125 both give "2小时5分钟". Since the checks are strict, 60 and -60 give "60分钟", and 0 gives
     * "0分钟".
     */
    public static String getTimeString(int time) {
        String timeString = "";
        if (time > 0) {
            //超时
            if (time > 60) {
                int hour = time / 60;
                int min = time % 60;
                if (min == 0) {
                    timeString = hour + "小时";
                } else {
                    timeString = hour + "小时" + min + "分钟";
                }
            } else {
                timeString = time + "分钟";
            }
        } else {
            //未超时
            if (time < -60) {
                int hour = time / -60;
                // The Java remainder takes the sign of the dividend: -125 % -60 is -5, which the
                // next lines flip to 5.
                int min = time % -60;
                if (min == 0) {
                    timeString = hour + "小时";
                } else {
                    timeString = hour + "小时" + (min * -1) + "分钟";
                }
            } else {
                timeString = (time * -1) + "分钟";
            }
        }
        return timeString;
    }

    //秒转分钟
    public static String getTimeMinString(int time) {
        String timeString;
        // Inputs up to 60, and negative ones, fall to the plain seconds form, so 60 gives "60秒".
        // For 3725, minute is 62 and second is 5, giving "1小时2分5秒". For 3605, it gives "1小时5秒".
        if (time > 60) {
            int minute = time / 60;
            int second = time % 60;

            if (second == 0) {
                if (minute >= 60) {
                    int hour = minute / 60;
                    int min = minute % 60;
                    if (min == 0) {
                        timeString = hour + "小时";
                    } else {
                        timeString = hour + "小时" + min + "分";
                    }
                } else {
                    timeString = minute + "分";
                }

            } else {
                if (minute >= 60) {
                    int hour = minute / 60;
                    int min = minute % 60;
                    if (min == 0) {
                        timeString = hour + "小时" + second + "秒";
                    } else {
                        timeString = hour + "小时" + min + "分" + second + "秒";
                    }
                } else {
                    timeString = minute + "分" + second + "秒";
                }
            }
        } else {
            timeString = time + "秒";
        }
        return timeString;
    }

    /**
     * 将秒数转换成小时、分钟、秒
     *
     * @param second 秒
     * @return String, eg. 5小时33分钟
     */

    public static String getSecondTimeString(long second) {
        // Zero yields an empty string rather than "0秒".
        if (second == 0) {
            return "";
        }
        boolean isNegative = false;
        if (second < 0) {
            isNegative = true;
        }
        // For negative input, minutes are not rounded up, and seconds appear only when under a
        // minute. So -90 gives "1分钟".
        second = Math.abs(second);
        int minute = (int) (second / 60);
        int sec = (int) (second % 60);
        int hour = minute / 60;
        minute = minute % 60;
        // For positive input, leftover seconds round the minute up unless it is 0 or 1, carrying
        // into the hour. 150 gives "3分钟", 90 gives "1分钟30秒", 3725 gives "1小时3分钟", 25170 gives "7小时".
        if (!isNegative && minute > 1 && sec > 0) {
            minute += 1;
        }
        // Rounding can lift minute to 60. For 3599, 59 minutes plus 59 seconds becomes 60, which
        // carries to "1小时".
        if (minute == 60) {
            hour += 1;
            minute = 0;
        }
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        if (minute > 0) {
            sb.append(minute).append("分钟");
        }
        // Seconds show for positive input under 120, where minute is 0 or 1 and no rounding
        // happened, or whenever hour and minute are both zero. So 45 gives "45秒".
        if ((sec > 0 && second < 120 && !isNegative) || hour == 0 && minute == 0 && sec > 0) {
            sb.append(sec).append("秒");
        }
        return sb.toString();
    }


}
