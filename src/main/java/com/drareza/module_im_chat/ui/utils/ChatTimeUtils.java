/*
 * Formats message timestamps for chat display. getTimeString picks a form by how far back the
 * message is in calendar terms, getFriendlyTimeSpanByNow picks one by elapsed milliseconds, and
 * both format through getTime and dateFormat.
 */
package com.drareza.module_im_chat.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChatTimeUtils {
    /**
     * 时间
     *
     * @param msgTime 毫秒
     */
    public static String getTimeString(Long msgTime) {
        String weekDay = "";
        String week[] = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        try {
            Calendar now = Calendar.getInstance();
            Calendar msgCalendar = Calendar.getInstance();
            // A null msgTime throws while being unboxed here, and the catch below turns that into
            // "".
            msgCalendar.setTimeInMillis(msgTime);

            if (now.get(Calendar.YEAR) == msgCalendar.get(Calendar.YEAR)) {//同一年
                // The week test compares day-of-year, so it works across a month boundary but not
                // across a year boundary, which the outer check already excludes.
                if (now.get(Calendar.MONTH) == msgCalendar.get(Calendar.MONTH)
                        || now.get(Calendar.DAY_OF_YEAR) - msgCalendar.get(Calendar.DAY_OF_YEAR) < 7) {//同一月或近一周
                    // The day difference uses the day of the year, so a message from the last
                    // day of the previous month still gets 昨天.
                    int date = now.get(Calendar.DAY_OF_YEAR) - msgCalendar.get(Calendar.DAY_OF_YEAR);
                    // For example, a message 10 days ago in the same month falls to default and
                    // shows "M月d日 HH:mm"; a message on a later day gives a negative difference and
                    // also falls to default.
                    switch (date) {
                        case 0:
                            //当日
                            weekDay = getTime(msgTime, "HH:mm");
                            break;
                        case 1:
                            //昨日
                            weekDay = "昨天 " + getTime(msgTime, "HH:mm");
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            //本周
                            int weeks = msgCalendar.get(Calendar.DAY_OF_WEEK) - 1;//取一周中的星期
                            weekDay = (week[weeks] + " " + getTime(msgTime, "HH:mm"));
                            break;
                        default:
                            //同月
                            weekDay = (getTime(msgTime, "M月d日 HH:mm"));
                            break;
                    }
                } else {
                    //同年不同月
                    weekDay = (getTime(msgTime, "M月d日 HH:mm"));
                }
            } else {
                //非同一年
                weekDay = getTime(msgTime, "yyyy年M月d日 HH:mm");
            }
            return weekDay;
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * 时间戳转换为string日期
     *
     * @param milSecond 毫秒
     * @param pattern   显示格式
     */
    public static String getTime(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        return dateFormat(date, pattern);
    }

    public static String dateFormat(Date date, String pattern) {
        // A new formatter is made on each call, so calls from different threads share no formatter
        // state.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    public static String getFriendlyTimeSpanByNow(long date) {
        long delta = System.currentTimeMillis() - date;
        // A time in the future gives a negative delta and so also returns "刚刚".
        if (delta < 1L * 1000)// 1秒
            return "刚刚";
        if (delta < 60L *1000)// 1分钟
            return String.format(Locale.getDefault(), "%d秒前", delta / 1000);
        if (delta < 60L * 60 * 1000)// 1小时
            return String.format(Locale.getDefault(), "%d分钟前", delta / (60*1000));
        long oneDayStamp = getWeeOfToday();
        if (date >= oneDayStamp)
            return String.format("今天%tR", date);
        // The day before is taken as the 24 hours before today's midnight; anything older prints
        // the date as yyyy-MM-dd through %tF.
        if (date >= (oneDayStamp - 24 * 60 * 60 * 1000))
            return String.format("昨天%tR", date);
        return String.format("%tF", date);
    }

    private static long getWeeOfToday() {
        // Returns today's local midnight by zeroing the hour, minute, second and millisecond
        // fields of the current time.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
