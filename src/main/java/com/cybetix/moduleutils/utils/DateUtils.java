package com.cybetix.moduleutils.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String yyyyMMdd_HH_mm = "yyyy-MM-dd HH:mm";
    public static String MMdd = "MM-dd";
    public static String yyyyMMdd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";

    public static int getBetweenDays(long startTime, long endTIme) {
        // Whole days truncated toward zero: 36 hours gives 1, and an end before the start gives a
        // negative count.
        return (int) ((endTIme - startTime) / (24 * 60 * 60 * 1000L));
    }

    /**
     * 返回今天是当月的第几天
     *
     * @return 当月中的日期
     */
    public static int getDayOfMonth() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Under a day, minutes holds the elapsed seconds divided by 60; a day or more is formatted with
     * formatter.
     */
    public static String getTimeDiffer(long pastTime, String formatter) {
        Date cur = new Date(System.currentTimeMillis());
        Date past = new Date(pastTime);

        long diffTatal = cur.getTime() - past.getTime();

        //一天的毫秒数
        long day = 24 * 60 * 60 * 1000;
        if (diffTatal < day) {
            long diff = diffTatal / 1000;//秒

            long minutes = diff / 60;
            // Strictly above 60: 150 gives "2小时前", while exactly 60 gives "60分钟前".
            if (minutes > 60) {
                return minutes / 60 + "小时前";
            } else {
                return minutes + "分钟前";
            }
        } else {
            //分完了小时再算天
            return DateUtils.formatDate(formatter, pastTime);
        }

    }

    public static String getTimeDiffer(long pastTime) {
        Date cur = new Date(System.currentTimeMillis());
        Date past = new Date(pastTime);

        long diffTatal = cur.getTime() - past.getTime();

        //一天的毫秒数
        long day = 24 * 60 * 60 * 1000;
        // Under a day shows HHmm; older times show unpadded month-day, e.g. "3-7".
        if (diffTatal < day) {
            return DateUtils.formatDate("HHmm", pastTime);
        } else {
            //分完了小时再算天
            return DateUtils.formatDate("M-d", pastTime);
        }

    }

    /**
     * 获取当前时间
     */
    public static String getNowTime(String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The pattern is applied to the default-locale date format, not Locale.CHINA as below.
        SimpleDateFormat dateFormat = (SimpleDateFormat) DateFormat.getDateInstance();
        dateFormat.applyPattern(format);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * 返回当前日期的月份中有几天
     *
     * @return <br>
     */
    public static int getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling back from day 1 wraps to the last day of the same month without changing the
        // month, e.g. 29 in a leap-year February.
        c.roll(Calendar.DAY_OF_MONTH, -1);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前时间
     */
    public static Date getNowTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.getTime();
    }

    /**
     * 获取星期几 (阿拉伯数字型)
     *
     * @return 当前时间的星期几
     */
    public static int getWeekOfDate() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; minus one indexes this table, so
        // Sunday maps to 7 and Monday to 1.
        int[] weekOfDays = {7, 1, 2, 3, 4, 5, 6};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            return 0;
        }
        return weekOfDays[w];
    }

    /**
     * 获取星期几
     *
     * @param dt 日期
     * @return 星期几的中文名称
     */
    public static String getWeekOfDate(Date dt) {
        // Same 0-based index, with Sunday first.
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }


    /**
     * 把时间戳转换成制定的格式
     *
     * @param pattern   例如 yyyy-MM-dd 2016-06-26
     * @param timestamp 时间戳（毫秒）
     * @return 制定格式的 timestamp
     */
    public static String formatTime(String pattern, long timestamp) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(timestamp);
    }


    /**
     * 把时间戳转换成指定的格式
     *
     * @param pattern   例如 yyyy-MM-dd 2016-06-26
     * @param timestamp 时间戳（毫秒）
     * @return 制定格式的 timestamp, 如果是无效 timestamp 就返回当前时间, null 或者 空字符串时按 0 处理
     */
    public static String formatTime(String pattern, String timestamp) {
        return formatTime(pattern, timestamp, false);
    }

    /**
     * 把时间戳转换成制定的格式
     *
     * @param pattern     例如 yyyy-MM-dd 2016-06-26
     * @param timestamp   时间戳（毫秒或者秒）
     * @param isInSeconds 时间戳是否以秒为单位，例如从服务器返回的值
     * @return 制定格式的 timestamp, 如果是无效 timestamp 就返回当前时间, null 或者 空字符串时按 0 处理
     */
    public static String formatTime(String pattern, String timestamp, boolean isInSeconds) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        long time;
        // A null or empty timestamp formats epoch 0 in the default time zone.
        if (!TextUtils.isEmpty(timestamp)) {
            try {
                time = Long.parseLong(timestamp);
                if (isInSeconds) {
                    // Seconds become milliseconds, e.g. "1500000000" becomes 1500000000000.
                    time *= 1000;
                }
            } catch (Exception e) {
                // Any string that fails to parse formats the current time instead.
                time = System.currentTimeMillis();
            }
        } else {
            time = 0;
        }
        return sdf.format(time);
    }

    /**
     * @param pattern 格式
     * @param date    时间 Date
     */
    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(String pattern, Long date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 把字符串转换成 Date 类型
     *
     * @param pattern 例如 yyyy-MM-dd 2016-06-26
     * @param date    String数据
     * @return Date 对象，或者新建一个，可能日期格式不对导致出错时
     */
    public static Date formatStringToDate(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the current date comes back, which callers cannot tell from a
            // parsed one.
            return new Date();
        }
    }

    /**
     * 把对应格式的字符串时间，转换成 Long的时间戳
     *
     * @param pattern 例如 yyyy-MM-dd 2016-06-26
     * @param date    String 时间戳
     * @return Long类型的时间戳，或者当前系统时间戳，可能日期格式不对导致出错时
     */
    public static long formatStringToTime(String pattern, String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            Date dt = dateFormat.parse(date);
            // Every failure path returns the current time rather than throwing.
            if (dt == null) {
                return System.currentTimeMillis();
            } else {
                return dt.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }
}
