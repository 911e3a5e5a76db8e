package cn.com.pl.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers. The server and the requests use Unix time in seconds, carried as text; the
 * screens show dates as "yyyy.MM.dd" and date-times as "yyyy.MM.dd HH:mm" (the formats of the
 * date pickers).
 */
public class DateUtils {

    private static final String DATE = "yyyy.MM.dd";
    private static final String DATE_TIME = "yyyy.MM.dd HH:mm";
    private static final String LOG_DATE_TIME = "yyyy年MM月dd日 HH:mm:ss";

    /**
     * Now, in seconds.
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * This moment one day ago, in seconds.
     */
    public static String getYesterDayTime() {
        return String.valueOf(System.currentTimeMillis() / 1000 - 24 * 60 * 60);
    }

    /**
     * Today as "yyyy.MM.dd".
     */
    public static String getTodayDate() {
        return getDateFromStyle(DATE);
    }

    /**
     * Now in the given pattern.
     */
    public static String getDateFromStyle(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Seconds (as text) in the given pattern. Empty or null gives "".
     */
    public static String getStyleDate(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        long time = Long.parseLong(seconds.trim()) * 1000;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Seconds as "yyyy.MM.dd HH:mm", the text the date-time picker reads and writes.
     */
    public static String getStyleDateA(long seconds) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * "yyyy.MM.dd" to seconds (start of that day).
     */
    public static String getTimeStamp(String date) {
        return toSeconds(date, DATE);
    }

    /**
     * A log time "yyyy年MM月dd日 HH:mm:ss" to seconds.
     */
    public static String getTimeStampA(String dateTime) {
        return toSeconds(dateTime, LOG_DATE_TIME);
    }

    /**
     * A picker value to seconds, read as "yyyy.MM.dd HH:mm" when it holds a time, else as
     * "yyyy.MM.dd".
     */
    public static String getTimeStampB(String value) {
        return toSeconds(value, value != null && value.contains(":") ? DATE_TIME : DATE);
    }

    /**
     * A picker value to seconds: "yyyy.MM.dd HH:mm" when preciseTime, else "yyyy.MM.dd".
     */
    public static String getTimeStampC(String value, Boolean preciseTime) {
        return toSeconds(value, preciseTime ? DATE_TIME : DATE);
    }

    /**
     * "yyyy.MM.dd HH:mm" to seconds; null when the text is not such a date-time.
     */
    public static String getTimeStampD(String dateTime) {
        return toSeconds(dateTime, DATE_TIME);
    }

    /**
     * Day of the week of a "yyyy.MM.dd" date, e.g. "周一". Empty when the date can't be read.
     */
    public static String getWeek(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(DATE, Locale.CHINA).parse(date));
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    private static String toSeconds(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            return String.valueOf(format.parse(text.trim()).getTime() / 1000);
        } catch (ParseException e) {
            return null;
        }
    }
}
