/*
 * Builds styled text with spans: it recolours and resizes digits, colours the first match of a
 * substring, or colours a fixed range and sets the result on a TextView.
 */
package cn.com.pl.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

public class TextColorSizeUtil {

    /**
     * Each ASCII digit gets its own size and colour span, so "a12" gets spans at 1–2 and 2–3. The
     * colour is passed straight to ForegroundColorSpan, so it must be a colour value, not a
     * resource id.
     */
    public static SpannableStringBuilder setNumSizeColor(String allData, float scaleSize, int dightColorRes) {
        SpannableStringBuilder mSpannableString = new SpannableStringBuilder(allData);
        for (int i = 0; i < allData.length(); i++) {
            char c = allData.charAt(i);
            if (c >= '0' && c <= '9') {//数字
                RelativeSizeSpan timeSizeSpan = new RelativeSizeSpan(scaleSize);
                mSpannableString.setSpan(timeSizeSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //数字给上颜色
                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(dightColorRes);
                mSpannableString.setSpan(textColorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return mSpannableString;
    }

    public static SpannableStringBuilder setRichText(String content,String color,int dightColorRes) {
        SpannableStringBuilder richContentText1 = new SpannableStringBuilder(content);
        // Only the first match is coloured; with content "total 12 items" and color "12",
        // characters 6 to 8 are coloured.
        int start =  content.indexOf(color);
        if (start != -1) {
            //颜色
            ForegroundColorSpan fcs2 = new ForegroundColorSpan(dightColorRes);
            richContentText1.setSpan(fcs2, start, start + color.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return richContentText1;
    }

    public static void setTextColor(TextView tv, String text, int color, int start,
                                    int end) {
        // Empty or null text leaves the TextView unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
        // start and end must lie within text with start no greater than end, or setSpan throws.
        builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }

}
