/*
 * Static helpers that format and parse dates and durations with SimpleDateFormat in the default
 * time zone and locale. Timestamps go through timeStampMillisToDate, which picks a relative label
 * by asking isSeveralDaysAgo whether the day matches today, yesterday or the day before. Durations
 * in seconds are split into day, hour, minute and second fields that format pads, while
 * millisecond durations go through formatTime or stringForTime. No state is shared: every call
 * builds its own formatter.
 */
package com.belrero.carclub.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateUtils {
    /**
     * Millisecond units used by formatTime, stringForTime and the timestamp conversions; ONE_HOUR
     * is 3,600,000, well inside int range.
     */
    private final static int ONE_SECOND = 1000;
    private static final int ONE_MIN = ONE_SECOND * 60;
    private static final int ONE_HOUR = ONE_MIN * 60;

    /**
     * 两个日期字符串相同，或任一为空时返回 true
     */
    public static boolean isToday(String date, String newDate) {
        boolean isEmpty = TextUtils.isEmpty(date) || TextUtils.isEmpty(newDate);
        return isEmpty || date.equals(newDate);
    }

    /**
     * Both the given millisecond time and now are formatted to a calendar-day string and compared,
     * so any moment of the current local date counts, for example 00:01 and 23:59 of the same day.
     */
    public static boolean isToday(long l) {
        String date = timeStampMillisToDate(l, "yyyy年MM月dd日");
        String today = timeStampMillisToDate(System.currentTimeMillis(), "yyyy年MM月dd日");
        if (TextUtils.isEmpty(date))
            return false;

        return date.equals(today);
    }

    public static String getDateStr(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static String getCurrentYearStr() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        return simpleDateFormat.format(new Date());
    }

    public static String getCurrentMonthStr() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        return simpleDateFormat.format(new Date());
    }

    public static String getCurrentDayStr() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        return simpleDateFormat.format(new Date());
    }

    /**
     * Splits a count of seconds into two-digit fields, and the hour field appears only when at
     * least one full hour is present and is not wrapped at 24. For 3725 seconds: 3725/3600 = 1
     * hour, 3725/60%60 = 2 minutes and 3725%60 = 5 seconds, giving 01时02分05秒.
     */
    public static String getTimeStr(int time) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        if (time / 60 / 60 > 0) {
            sb.append(format(time / 60 / 60));
            sb.append("时");
        }
        sb.append(format(time / 60 % 60));
        sb.append("分");
        sb.append(format(time % 60));
        sb.append("秒");
        return sb.toString();
    }

    /**
     * Uses the same split as the one-argument version but with a choice of separators; with
     * colons, 3725 becomes 01:02:05 and 125 becomes 02:05, with no mark after the last field.
     */
    public static String getTimeStr(int time, boolean isColon) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        if (time / 60 / 60 > 0) {
            sb.append(format(time / 60 / 60));
            sb.append(isColon ? ":" : "时");
        }
        sb.append(format(time / 60 % 60));
        sb.append(isColon ? ":" : "分");
        sb.append(format(time % 60));
        sb.append(isColon ? "" : "秒");
        return sb.toString();
    }

    /**
     * Adds a leading field of whole 86,400-second days, and the hour field then uses only the
     * remainder within the day. For 90061 seconds this gives 1 day, 1 hour, 1 minute and 1 second,
     * so 01天01时01分01秒.
     */
    private static String getTimeStr(int time, boolean isColon, boolean onlyDay) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        if (time / (60 * 60 * 24) > 0) {
            sb.append(format(time / (60 * 60 * 24)));
            sb.append(isColon ? ":" : "天");
        }
        // With onlyDay the result stops after the day field, so anything under one day yields an
        // empty string.
        if (onlyDay)
            return sb.toString();
        if (time % (60 * 60 * 24) / 60 / 60 > 0) {
            sb.append(format(time % (60 * 60 * 24) / 60 / 60));
            sb.append(isColon ? ":" : "时");
        }
        sb.append(format(time % (60 * 60) / 60));
        sb.append(isColon ? ":" : "分");
        sb.append(format(time % 60));
        sb.append(isColon ? "" : "秒");
        return sb.toString();
    }

    /**
     * Left-pads single digits with a zero; values of 10 or more, such as 125, are printed
     * unchanged.
     */
    private static String format(int i) {
        String s = i + "";
        if (i < 10) {
            s = "0" + i;
        }
        return s;
    }

    /**
     * Takes a timestamp in seconds and scales it to milliseconds before the relative formatting.
     */
    public static String timeStampToDate(long timestamp) {
        return timeStampMillisToDate(timestamp * ONE_SECOND);
    }

    public static String timeStampMillisToDate(long timestamp) {
        // A time in the future yields an empty string instead of a label.
        if (System.currentTimeMillis() - timestamp < 0)
            return "";

        String timeString;
        // Checks run from today backwards and compare calendar days, not 24-hour spans, so 23:50
        // of the previous day seen at 00:10 gets the yesterday prefix.
        if (isSeveralDaysAgo(timestamp, 0)) {
            timeString = timeStampMillisToDate(timestamp, "HH:mm");
        } else if (isSeveralDaysAgo(timestamp, 1)) {
            timeString = "昨天" + timeStampMillisToDate(timestamp, "HH:mm");
        } else if (isSeveralDaysAgo(timestamp, 2)) {
            timeString = "前天" + timeStampMillisToDate(timestamp, "HH:mm");
        } else {
            timeString = timeStampMillisToDate(timestamp, "yyyy年MM月dd日");
        }

        return timeString;
    }

    /**
     * long时间判断几天前
     *
     * @param day 判断天数
     */
    public static boolean isSeveralDaysAgo(long dateTime, int day) {
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DATE, -1 * day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(dateTime);
        return dateString.equals(sdf.format(ca.getTime()));
    }

    public static String formatTime(long time) {
        return formatTime(time, false);
    }

    /**
     * Splits a millisecond duration into zero-padded hours, minutes and seconds, and leaves out
     * the hour field when it is zero unless force is set. For 3,725,000 ms this gives 01:02:05;
     * 125,000 ms gives 02:05, or 00:02:05 with force.
     */
    public static String formatTime(long time, boolean force) {
        String sb = "";
        int hour = (int) (time / ONE_HOUR);
        int min = (int) ((time % ONE_HOUR) / ONE_MIN);
        int second = (int) ((time % ONE_MIN) / ONE_SECOND);
        if (hour == 0) {
            if (force) {
                sb+="00:";
            }
        } else if (hour < 10) {
            sb+="0" + hour + ":";
        } else {
            sb+=hour + ":";
        }

        if (min == 0) {
            sb+="00:";
        } else if (min < 10) {
            sb+="0" + min + ":";
        } else {
            sb+=min + ":";
        }

        if (second == 0) {
            sb+="00";
        } else if (second < 10) {
            sb+="0" + second + "";
        } else {
            sb+="" + second + "";
        }
        return sb + "";
    }

    /**
     * Formats the instant with the given pattern in the default time zone; a malformed pattern
     * makes SimpleDateFormat throw IllegalArgumentException.
     */
    public static String timeStampMillisToDate(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }

    /**
     * Needs exactly five colon-separated fields and rebuilds them as a date-time with zero
     * seconds, so a:b:c:d:e becomes a-b-c d:e:00; any other field count gives an empty string.
     */
    public static String getFormatTime(String time) {
        if (time == null)
            return "";
        String[] arr = time.split(":");
        if (arr == null || !(arr.length == 5))
            return "";

        return arr[0] + "-" + arr[1] + "-" + arr[2] + " " + arr[3] + ":" + arr[4] + ":00";
    }

    /**
     * Returns the parsed time in milliseconds, or 0 when the text does not match the pattern, so a
     * parse failure and the epoch itself look the same to callers.
     */
    public static long getTimestamp(String date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d == null ? 0 : d.getTime();
    }

    /**
     * Picks the day-only three-argument formatter or the two-argument one; without onlyDay there
     * is no day field, so hours may exceed 24.
     */
    public static String getCountDown(String endTimeStr, boolean onlyDay) {
        return onlyDay ? getTimeStr(getCountDownSecond(endTimeStr), false, true) : getTimeStr(getCountDownSecond(endTimeStr), false);
    }

    /**
     * Parses the end time as yyyy-MM-dd HH:mm:ss and returns the whole seconds left, with 0 for
     * past times and for unparseable text. The division truncates, so 1,999 ms left counts as 1
     * second.
     */
    public static int getCountDownSecond(String endTimeStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endDate = simpleDateFormat.parse(endTimeStr);
            int second = (int) ((endDate.getTime() - System.currentTimeMillis()) / ONE_SECOND);
            return second > 0 ? second : 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Formats a millisecond position through a Formatter on a fresh builder, and hours appear only
     * when nonzero and are not padded. For 3,725,000 ms this gives 1:02:05, while 125,000 ms gives
     * 02:05.
     */
    public static String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int totalSeconds = timeMs / ONE_SECOND;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

}
