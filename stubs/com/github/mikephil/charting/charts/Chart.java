// Stand-in for MPAndroidChart 3.0.0-beta1 (not served): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * What both charts share: the "no data" text, the description, the legend and tap selection. A tap
 * (down and up without moving) selects the entry under it and tells the listener; a tap beside the
 * data selects nothing. Animation is not played: the final chart is drawn at once.
 */
public abstract class Chart extends View {

    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight mHighlighted;

    private final Legend mLegend = new Legend();
    private String mDescription = "Description Label";
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mHighlightPerTap = true;
    private OnChartValueSelectedListener mSelectionListener;
    private float mDownX;
    private float mDownY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    /** Whether there are entries to draw. */
    protected abstract boolean hasData();

    /** Whether the data allows taps to select. */
    protected abstract boolean isDataHighlightEnabled();

    protected abstract void drawData(Canvas canvas);

    /** The entry under a view point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight h);

    /** Text at the bottom right; "" hides it. */
    public void setDescription(String description) {
        mDescription = description == null ? "" : description;
        invalidate();
    }

    /** Text shown while there is no data. */
    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Draws the final chart at once (no animation in the stand-in). */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            mTextPaint.setColor(mNoDataTextColor);
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawData(canvas);
        if (mDescription.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(8));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - dp(4), getHeight() - dp(4), mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    performClick();
                    performTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void performTap(float x, float y) {
        if (!hasData() || !mHighlightPerTap || !isDataHighlightEnabled()) {
            return;
        }
        Highlight h = getHighlightByTouchPoint(x, y);
        mHighlighted = h;
        invalidate();
        if (mSelectionListener == null) {
            return;
        }
        if (h == null) {
            mSelectionListener.onNothingSelected();
        } else {
            mSelectionListener.onValueSelected(getEntryForHighlight(h), h);
        }
    }

    /** A number as the charts write it when no formatter is set: at most one decimal. */
    protected static String defaultFormat(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
