/*
 * Date and time helpers built on Calendar and SimpleDateFormat, all in the device's default time
 * zone. They find day boundaries, extract hour, minute and millisecond of day, test inclusive
 * ranges, and format instants or minute offsets.
 */
package com.welravia.surfingscene.util;

import com.welravia.surfingscene.widget.ruler.bean.TimeRange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * desc 时间日期工具
 */
public class TimeUtil {

    /**
     * Shared across formatOffsetTime calls, unlike the other formatters, which are created per
     * call.
     */
    private static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");

    public static long getStartOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeMillis));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatOffsetTime(int offset) {
        // The offset is in minutes and is added to 16 hours past the epoch before formatting, so
        // in UTC an offset of 30 prints 16:30; the int arithmetic overflows for offsets above
        // 34831.
        return hourMinuteFormat.format(offset * 60 * 1000 + 16 * 3600 * 1000);
    }

    /**
     * 获得某个时间
     * @param time_format 时间格式，默认为：yyyy-MM-dd HH:mm:ss
     * @return 某个格式的时间字符串
     */
    public static String formatNow(String time_format) {
        String timeFormat = time_format;
        // A null or empty pattern falls back to the full date-time pattern; an invalid pattern
        // makes SimpleDateFormat throw.
        if(time_format == null || "".equals(time_format)){
            timeFormat = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        return format.format(new Date());
    }

    public static boolean isInRange(long x, long a, long b) {
        // Both ends are inclusive, so x equal to a or b counts as inside.
        return x >= a && x <= b;
    }


    public static boolean isWithin(TimeRange range, long start, long end) {
        return start >= range.getStartTime() && end <= range.getEndTime();
    }

    public static int getHour(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeMillis));
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeMillis));
        return calendar.get(Calendar.MINUTE);
    }

    public static int getTimeOfDayMillis(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeMillis));
        // The largest possible result is 86,399,999, which fits in an int.
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600 * 1000 + calendar.get(Calendar.MINUTE) * 60 * 1000 +
                calendar.get(Calendar.SECOND) * 1000 + calendar.get(Calendar.MILLISECOND);
    }

    public static long getEndOfDay(long timeMillis) {
        // Adds 24 hours less one second to the start of day, giving 23:59:59.000 rather than the
        // day's last millisecond.
        return getStartOfDay(timeMillis) + (3600 * 24 * 1000) - 1000;
    }


    public static String formatDateTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sTime = sdf.format(time);
        return sTime;
    }


    public static String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String sTime = sdf.format(new Date(time));
        return sTime;
    }
}
