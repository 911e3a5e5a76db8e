package cn.com.pl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that can't be swiped: pages change only through setCurrentItem (tabs), while the
 * pages themselves still get their touches.
 */
public class NoSlideViewPage extends ViewPager {

    public NoSlideViewPage(Context context) {
        super(context);
    }

    public NoSlideViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
