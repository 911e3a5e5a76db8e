package cn.com.pl.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Typefaces for figures.
 */
public class FontUtils {

    private static Typeface sNumberTypeface;

    /**
     * Shows the view's figures in the narrow bold face used for report numbers.
     */
    public static void setNumberFont(TextView textView, Context context) {
        if (sNumberTypeface == null) {
            sNumberTypeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        }
        textView.setTypeface(sNumberTypeface);
    }
}
