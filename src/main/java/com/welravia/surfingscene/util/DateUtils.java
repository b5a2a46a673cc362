package com.welravia.surfingscene.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date helpers of the recording, capture and player screens. Times travel as text:
 * "yyyy-MM-dd" for a day and "yyyy-MM-dd HH:mm:ss" for an instant.
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date parseDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(text);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String currentDateTime() {
        return TimeUtil.formatNow(DATE_TIME);
    }

    /** Now as "yyyyMMddHHmmss", for file names. */
    public static String currentCompactTime() {
        return TimeUtil.formatNow("yyyyMMddHHmmss");
    }

    /** The "yyyy-MM-dd" day that many days away; a text that is no such day comes back as it is. */
    public static String addDays(String day, int days) {
        return shift(day, DAY, Calendar.DATE, days);
    }

    /** The "yyyy-MM-dd HH:mm:ss" instant that many seconds away; other text comes back as it is. */
    public static String addSeconds(String dateTime, int seconds) {
        return shift(dateTime, DATE_TIME, Calendar.SECOND, seconds);
    }

    /** The "yyyy-MM-dd HH:mm:ss" instant that many hours away from the given one. */
    public static String getDateRange(String dateTime, int hours) {
        return shift(dateTime, DATE_TIME, Calendar.HOUR_OF_DAY, hours);
    }

    /**
     * The days as "yyyy-MM-dd", in order: for a negative count the days ending with the given one
     * (-7 gives the week that ends today, today last), else the days starting with it.
     */
    public static List<String> getDateRange(Date date, int days) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int count = Math.abs(days);
        if (days < 0) {
            calendar.add(Calendar.DATE, 1 - count);
        }
        for (int i = 0; i < count; i++) {
            list.add(formatDate(calendar.getTime(), DAY));
            calendar.add(Calendar.DATE, 1);
        }
        return list;
    }

    /** The weekday of a "yyyy-MM-dd" day, "星期一" … "星期日"; empty for other text. */
    public static String getWeekDay(String day) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parseDate(day, DAY));
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    /** The day of the month of a "yyyy-MM-dd" day, two digits; empty for other text. */
    public static String getDayOfMonth(String day) {
        try {
            return formatDate(parseDate(day, DAY), "dd");
        } catch (ParseException e) {
            return "";
        }
    }

    /** Whether the instant lies within start and end, both included ("yyyy-MM-dd HH:mm:ss"); false if one is missing. */
    public static boolean isBetween(String start, String end, String time) {
        if (start == null || end == null || time == null) {
            return false;
        }
        try {
            long t = parseDate(time, DATE_TIME).getTime();
            return t >= parseDate(start, DATE_TIME).getTime() && t <= parseDate(end, DATE_TIME).getTime();
        } catch (ParseException e) {
            return false;
        }
    }

    private static String shift(String text, String pattern, int field, int amount) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parseDate(text, pattern));
            calendar.add(field, amount);
            return formatDate(calendar.getTime(), pattern);
        } catch (ParseException e) {
            return text;
        }
    }
}
