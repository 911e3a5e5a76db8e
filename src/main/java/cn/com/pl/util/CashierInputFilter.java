package cn.com.pl.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for money fields: digits with at most one ".", at most two decimals, no leading
 * "." and no leading zeros ("01"), and a value no larger than MAX_VALUE.
 */
public class CashierInputFilter implements InputFilter {

    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + typed + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d*)?")) {
            return "";
        }
        if (result.startsWith(".")) {
            return "";
        }
        if (result.length() > 1 && result.startsWith("0") && result.charAt(1) != '.') {
            return "";
        }
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > POINTER_LENGTH) {
            return "";
        }
        String integer = point >= 0 ? result.substring(0, point) : result;
        if (!integer.isEmpty() && Double.parseDouble(result.endsWith(".") ? integer : result) > MAX_VALUE) {
            return "";
        }
        return null;
    }
}
