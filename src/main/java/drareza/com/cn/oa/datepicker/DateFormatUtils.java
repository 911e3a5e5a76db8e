package drareza.com.cn.oa.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text of the date pickers and millisecond timestamps, both ways: "yyyy.MM.dd" for a date,
 * "yyyy.MM.dd HH:mm" when the time is shown.
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN = "yyyy.MM.dd";
    private static final String DATE_FORMAT_PATTERN_WITH_TIME = "yyyy.MM.dd HH:mm";

    /**
     * 时间戳转字符串
     *
     * @param timestamp      毫秒
     * @param isPreciseTime  是否包含时分
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(getFormatPattern(isPreciseTime), Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 字符串转时间戳（毫秒）; 0 when the text is empty or not in that format.
     *
     * @param dateStr        e.g. "2000.01.01" or "2000.01.01 00:00"
     * @param isPreciseTime  whether the text holds the time
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        if (dateStr == null || dateStr.trim().isEmpty()) {
            return 0;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(getFormatPattern(isPreciseTime), Locale.CHINA);
            format.setLenient(false);
            return format.parse(dateStr.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String getFormatPattern(boolean showSpecificTime) {
        return showSpecificTime ? DATE_FORMAT_PATTERN_WITH_TIME : DATE_FORMAT_PATTERN;
    }
}
