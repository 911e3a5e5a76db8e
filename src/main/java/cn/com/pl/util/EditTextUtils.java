package cn.com.pl.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText helpers.
 */
public class EditTextUtils {

    /**
     * Lets a multi-line EditText inside a scrolling parent scroll its own text: while the finger
     * is on it and it can scroll, the parent may not take the touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void ResolvingSlidingConflict(EditText editText) {
        editText.setOnTouchListener((v, event) -> {
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP
                        || (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }
}
