/*
 * Converts timestamps and millisecond durations into display text. The relative-date formatters
 * compare a timestamp with today's and yesterday's bounds, which are recomputed from the device
 * clock and default time zone on every call. They then pick a pattern and a Chinese or English
 * locale from the default language. Duration text is built by taking off days, hours, minutes and
 * seconds in turn. Each getX helper returns the whole count and the leftover milliseconds, and the
 * next helper consumes that leftover.
 */
package com.cybetix.moduleutils.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：时间戳
 */
public class TimeUtils {

    /**
     * 获取小时
     *
     * @param timestamp 时间戳
     * @return 小时 24H制
     */
    public static int getHourByDate(long timestamp) {
        String mDateFormat = "HH";
        // Formats the timestamp with the hour-of-day pattern, then parses the text back into an
        // int through NumberUtils.
        String mHour = DateUtils.formatTime(mDateFormat, timestamp);
        return NumberUtils.toInt(mHour);
    }

    /**
     * 获取当前小时
     *
     * @return 小时 24H制
     */
    public static int getNowHourByDate() {
        return getHourByDate(System.currentTimeMillis());
    }

    // 日期格式
    public static String getTimestampString(Date date) {
        // Matches any zh language code, including regional variants; every other language gets the
        // English patterns.
        boolean isChinese = Locale.getDefault()
                .getLanguage().startsWith("zh");
        String pattern;
        long time = date.getTime();
        // Today shows only the time, yesterday a labelled time, and anything older the date alone
        // as yyyy-MM-dd.
        if (isSameDay(time)) {
            pattern = "HH:mm";
        } else if (isYesterday(time)) {
            pattern = "昨天 HH:mm";
            // Non-Chinese locales return early with a 12-hour clock and AM/PM marker, such as
            // "Yesterday 09:05 PM".
            if (!isChinese) {
                SimpleDateFormat format = new SimpleDateFormat(
                        "hh:mm aa", Locale.ENGLISH);
                return "Yesterday " + format.format(date);
            }
        } else {
            pattern = "yyyy-MM-dd";
        }
        SimpleDateFormat format;
        if (isChinese) {
            format = new SimpleDateFormat(pattern,
                    Locale.CHINESE);
        } else {
            format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        }
        return format.format(date);
    }

    public static String getTimesDate(Date date) {
        boolean isChinese = Locale.getDefault()
                .getLanguage().startsWith("zh");
        String pattern;
        long time = date.getTime();
        // Same branching as getTimestampString, but older dates include the time and the English
        // yesterday text uses the 24-hour clock.
        if (isSameDay(time)) {
            pattern = "HH:mm";
        } else if (isYesterday(time)) {
            pattern = "昨天 HH:mm";
            if (!isChinese) {
                SimpleDateFormat format = new SimpleDateFormat(
                        "HH:mm", Locale.ENGLISH);
                return "Yesterday " + format.format(date);
            }
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        SimpleDateFormat format;
        if (isChinese) {
            format = new SimpleDateFormat(pattern,
                    Locale.CHINESE);
        } else {
            format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        }
        return format.format(date);
    }

    public static String getTimesDate(Date date, String pattern) {
        boolean isChinese = Locale.getDefault()
                .getLanguage().startsWith("zh");
        long time = date.getTime();
        // The caller's pattern applies only to dates before yesterday. Today and yesterday
        // overwrite it with the same fixed patterns as the one-argument form.
        if (isSameDay(time)) {
            pattern = "HH:mm";
        } else if (isYesterday(time)) {
            pattern = "昨天 HH:mm";
            if (!isChinese) {
                SimpleDateFormat format = new SimpleDateFormat(
                        "HH:mm", Locale.ENGLISH);
                return "Yesterday " + format.format(date);
            }
        }
        SimpleDateFormat format;
        if (isChinese) {
            format = new SimpleDateFormat(pattern,
                    Locale.CHINESE);
        } else {
            format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        }
        return format.format(date);
    }

    // 是否是同一天
    private static boolean isSameDay(long timestamp) {
        TimeInfo timeInfo = getTodayStartAndEndTime();
        // Both bounds are exclusive. A timestamp exactly at today's midnight or at the day's last
        // millisecond fails this test and moves on to the next branch.
        return timestamp > timeInfo.getStartTime()
                && timestamp < timeInfo.getEndTime();
    }

    // 是否是昨天
    private static boolean isYesterday(long time) {
        TimeInfo timeInfo = getYesterdayStartAndEndTime();
        return time > timeInfo.getStartTime()
                && time < timeInfo.getEndTime();
    }

    /**
     * 获取今天的开始时间跟结束时间，可根据自己的需求去改
     */
    public static TimeInfo getTodayStartAndEndTime() {
        // Calendar.getInstance starts from the current moment in the default time zone; setting
        // the time fields to zero gives today's local midnight.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long startTime = todayStart.getTime().getTime();

        Calendar todayEnd = Calendar.getInstance();
        // The end is 23:59:59.999 of the same day, one millisecond before the next midnight.
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        long endTime = todayEnd.getTime().getTime();

        TimeInfo info = new TimeInfo();
        info.setStartTime(startTime);
        info.setEndTime(endTime);
        return info;

    }

    /***
     * 获取昨天的开始时间跟结束时间，可根据自己的需求去改
     */
    private static TimeInfo getYesterdayStartAndEndTime() {
        Calendar todayStart = Calendar.getInstance();
        // Going back one date before setting the time fields lets Calendar roll back the month and
        // year, so the first of a month moves to the last day of the previous month.
        todayStart.add(Calendar.DATE, -1);
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long startTime = todayStart.getTime().getTime();

        Calendar todayEnd = Calendar.getInstance();
        todayEnd.add(Calendar.DATE, -1);
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        long endTime = todayEnd.getTime().getTime();

        TimeInfo info = new TimeInfo();
        info.setStartTime(startTime);
        info.setEndTime(endTime);
        return info;
    }

    public static CharSequence subTime(String time) {
        // Returns the first ten characters, which is the date part of a "yyyy-MM-dd HH:mm" string;
        // shorter or empty input gives an empty string.
        if (!TextUtils.isEmpty(time) && time.length() >= 10) {
            return time.substring(0, 10);
        }
        return "";
    }

    public static float getDurationForHour(long startTime, long endTime) {
        // Minutes are truncated before the division, so 90 s becomes 1 minute and then 1/60 ≈
        // 0.0167 hours rather than 0.025.
        return ((float) getDurationForMinute(startTime, endTime)) / 60;
    }

    public static long getDurationForMinute(long startTime, long endTime) {
        // Integer division truncates toward zero, so negative durations (end before start) also
        // round toward zero.
        return getDurationForSecond(startTime, endTime) / 60;
    }

    public static long getDurationForSecond(long startTime, long endTime) {
        return (getDurationForMillisecond(startTime, endTime) / 1000);
    }

    public static String getTimeForStr(Long time) {
        String str;
        // Picks the largest unit the value strictly exceeds and truncates. For example, 90,000 ms
        // gives 1分钟, while exactly 60,000 ms is not above 60000 and falls to 60秒钟. Up to 1000 ms
        // yields 0分钟, and a null Long throws on unboxing.
        if (time > 86400000) {
            str = (time / 86400000) + "天";
        } else if (time > 3600000) {
            str = (time / 3600000) + "小时";
        } else if (time > 60000) {
            str = (time / 60000) + "分钟";
        } else if (time > 1000) {
            str = (time / 1000) + "秒钟";
        } else {
            str = "0分钟";
        }
        return str;
    }

    public static String getTimeForStr(String dateType, long time) {
        if (TextUtils.isEmpty(dateType)) {
            return getTimeForStr(time);
        }

        StringBuilder str = new StringBuilder();
        // Each case chains the helpers and passes one unit's remainder to the next. For example,
        // "HH:mm:ss" with 3,725,000 ms gives 1小时 with remainder 125,000, then 2分钟 with remainder
        // 5,000, then 5秒. Unknown patterns fall back to whole seconds.
        switch (dateType) {
            case "dd":
                str.append(getDay(time)[0]).append("天");
                break;
            case "dd:HH": {
                int[] day = getDay(time);
                int[] hour = getHour(day[1]);

                str.append(day[0]).append("天");
                str.append(hour[0]).append("小时");
                break;
            }

            case "dd:HH:mm": {
                int[] day = getDay(time);
                int[] hour = getHour(day[1]);
                int[] minute = getMinute(hour[1]);
                str.append(day[0]).append("天");
                str.append(hour[0]).append("小时");
                str.append(minute[0]).append("分钟");
                break;
            }

            case "dd:HH:mm:ss": {
                int[] day = getDay(time);
                int[] hour = getHour(day[1]);
                int[] minute = getMinute(hour[1]);
                str.append(day[0]).append("天");
                str.append(hour[0]).append("小时");
                str.append(minute[0]).append("分钟");
                str.append(getSecond(minute[1])).append("秒");
                break;
            }

            case "mm":
                // With no day or hour step before it, "mm" counts all minutes, so two hours give
                // 120分钟.
                str.append(getMinute(time)[0]).append("分钟");
                break;
            case "mm:ss": {
                int[] minute = getMinute(time);
                str.append(minute[0]).append("分钟");
                str.append(getSecond(minute[1])).append("秒");
                break;
            }
            case "HH":
                str.append(getHour(time)[0]).append("小时");
                break;
            case "HH:mm": {
                int[] hour = getHour(time);
                int[] minute = getMinute(hour[1]);
                str.append(hour[0]).append("小时");
                str.append(minute[0]).append("分钟");
                break;
            }

            case "HH:mm:ss": {
                int[] hour = getHour(time);
                int[] minute = getMinute(hour[1]);
                int second = getSecond(minute[1]);
                str.append(hour[0]).append("小时");
                str.append(minute[0]).append("分钟");
                str.append(second).append("秒");
                break;
            }

            default:
                str.append(getSecond(time)).append("秒");
        }

        return str.toString();
    }


    public static int[] getDay(long time) {
        // The comparison is strict, so exactly one day (86,400,000 ms) returns {0, 86400000}. The
        // hour step then reports 24.
        if (time > 86400000) {
            // Returns {whole days, leftover ms}; for example, 90,000,000 ms gives {1, 3600000}.
            return new int[]{(int) (time / 86400000), (int) (time % 86400000)};
        }
        return new int[]{0, (int) time};
    }


    public static int[] getHour(long time) {
        if (time > 3600000) {
            return new int[]{(int) (time / 3600000), (int) (time % 3600000)};
        }
        return new int[]{0, (int) time};
    }


    public static int[] getMinute(long time) {
        if (time > 60000) {
            return new int[]{(int) (time / 60000), (int) (time % 60000)};
        }
        // At or below one minute nothing is consumed, and the whole value passes on as the
        // remainder.
        return new int[]{0, (int) time};
    }


    public static int getSecond(long time) {
        // Truncates to whole seconds; 1000 ms or less reports 0.
        if (time > 1000) {
            return (int) (time / 1000);
        }
        return 0;
    }

    public static long getDurationForMillisecond(long startTime, long endTime) {
        // Negative when endTime comes before startTime; the value is not clamped.
        return endTime - startTime;
    }
}
