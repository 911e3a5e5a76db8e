package cn.com.pl.util;

import java.util.regex.Pattern;

/**
 * Checks on text typed in forms.
 */
public class DataAnalysisUtils {

    /**
     * A person's name: 2-50 Chinese characters, letters or English punctuation (as the hint says).
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z\\p{Punct}]{2,50}$");

    /**
     * True for null, empty or only whitespace.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isName(String name) {
        return name != null && NAME.matcher(name).matches();
    }
}
