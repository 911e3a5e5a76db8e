package cn.com.pl.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Drawables beside a TextView's text.
 */
public class DrawableUtils {

    /**
     * Puts the drawable resId beside the text: direction 0 left, 1 top, 2 right, 3 bottom;
     * paddingDp is the gap to the text. Other compound drawables are removed.
     */
    public static void setTxtDrawable(Context context, int resId, TextView textView, int direction, int paddingDp) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        switch (direction) {
            case 1:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case 3:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
        }
        textView.setCompoundDrawablePadding(DensityUtil.dip2px(context, paddingDp));
    }
}
