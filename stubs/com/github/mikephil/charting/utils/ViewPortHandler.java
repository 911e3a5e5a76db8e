// Stand-in for MPAndroidChart 3.0.0-beta1 (not served): only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's drawing area, handed to value formatters. */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    /** The area in which the data is drawn, in view pixels. */
    public RectF getContentRect() {
        return mContentRect;
    }

    /** Set by the chart after each layout. */
    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }
}
