/*
 * String helpers for case changes, amount formatting, line splitting, number-to-numeral mapping
 * and shortening names.
 */
package cn.com.pl.util;

import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class StringUtils {

    /**
     * 将字符串的第一个字母变成大写
     */
    public static String toUpperCaseFirstOne(String srcStr) {
        // An empty string throws here through charAt(0); "name" becomes "Name".
        if (Character.isUpperCase(srcStr.charAt(0))) {
            return srcStr;
        } else {
            return (new StringBuilder()).append(Character.toUpperCase(srcStr.charAt(0))).append(srcStr.substring(1)).toString();
        }
    }

    /**
     * 将字符串的第一个字母变成小写
     */
    public static String toLowerCaseFirstOne(String srcStr) {
        if (Character.isLowerCase(srcStr.charAt(0))) {
            return srcStr;
        } else {
            return (new StringBuilder()).append(Character.toLowerCase(srcStr.charAt(0))).append(srcStr.substring(1)).toString();
        }
    }

    /**
     * 将以分为单位的金额转换为元，每三位数字添加分隔符，最多保留两位小数（向下取整）
     */
    public static String formattingOfAmount(String amount) {
        // A non-numeric amount throws NumberFormatException here.
        double doubleAmount = Double.valueOf(amount);
        // The default-locale pattern supplies the grouping separator; with at most two decimals,
        // "150050" becomes "1,500.5" and "250" becomes "2.5".
        DecimalFormat df = new DecimalFormat();
        // 设置保留位数
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(3);
        // FLOOR rounds toward negative infinity, so negative amounts move further from zero.
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(doubleAmount / 100);
    }

    /**
     * 将字符串按换行符拆分，得到List集合
     */
    public static List<String> stringToList(String str) {
        // Null or empty input gives null rather than an empty list.
        if (TextUtils.isEmpty(str)) return null;
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove items.
        return Arrays.asList(str.split("\n"));
    }

    /**
     * Maps only "1" to "10" to their numerals; any other input, such as "11" or "0", gives "".
     */
    public static String convertCaps(String num) {
        if (num.equals("1")) {
            return "一";
        }
        if (num.equals("2")) {
            return "二";
        }
        if (num.equals("3")) {

            return "三";
        }
        if (num.equals("4")) {
            return "四";
        }
        if (num.equals("5")) {
            return "五";
        }
        if (num.equals("6")) {
            return "六";
        }
        if (num.equals("7")) {
            return "七";
        }
        if (num.equals("8")) {
            return "八";
        }
        if (num.equals("9")) {
            return "九";
        }
        if (num.equals("10")) {
            return "十";
        }
        return "";
    }

    public static void setUserName(TextView tv, String name) {
        // Keeps only the last two characters, so "ABCD" shows as "CD"; a null name throws.
        if (name.length() > 2) {
            name = name.substring(name.length() - 2);
            tv.setText(name);
        } else {
            tv.setText(name);
        }

    }
}
