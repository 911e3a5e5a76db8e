// Stand-in for MPAndroidChart 3.0.0-beta1 (not served): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Bars drawn from left to right. The entry's x is the bar's position on the vertical category axis
 * (x = 0 at the bottom), labelled on the left by the x axis' formatter; its y is the bar's length,
 * written beside the bar by the data set's formatter. The left y axis is drawn at the top, the right
 * one at the bottom, each with its grid. A tap anywhere in a bar's row selects that bar.
 */
public class HorizontalBarChart extends Chart {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private BarData mData;
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars;
    private boolean mPinchZoom;
    /**
     * The grey grid background is drawn by default in this stub, unlike MPAndroidChart, where it
     * stays off until setDrawGridBackground(true) is called.
     */
    private boolean mDrawGridBackground = true;

    // Computed by layoutChart().
    private float mLeft;
    private float mTop;
    private float mRight;
    private float mBottom;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private float mYStep;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    /** Drops the data, so the "no data" text shows. */
    public void clear() {
        setData(null);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** A grey band behind each bar over the whole value range. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
        invalidate();
    }

    /** Values beside the bar's end (true) or inside it (false). */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
        invalidate();
    }

    /** The category axis always spans the whole bars in the stand-in. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /** Kept for the callers; the stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    @Override
    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected boolean isDataHighlightEnabled() {
        return mData.isHighlightEnabled();
    }

    private YAxis valueAxis() {
        return mAxisRight.isEnabled() || !mAxisLeft.isEnabled() ? mAxisRight : mAxisLeft;
    }

    private void layoutChart() {
        float half = mData.getBarWidth() / 2f;
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = 0f;
        float yMax = 0f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX() - half);
                xMax = Math.max(xMax, e.getX() + half);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        mXMin = xMin;
        mXMax = xMax;
        YAxis axis = valueAxis();
        mYMin = axis.isAxisMinCustom() ? axis.getAxisMinimum() : yMin;
        float range = Math.max(yMax - mYMin, 1f);
        mYStep = niceStep(range / Math.max(1, axis.getLabelCount() - 1), axis.getGranularity());
        mYMax = mYMin + (float) Math.ceil((range * 1.1f) / mYStep) * mYStep;

        float pad = dp(8);
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float labelWidth = 0f;
        if (mXAxis.isEnabled()) {
            for (float x : xLabelPositions()) {
                labelWidth = Math.max(labelWidth, mTextPaint.measureText(mXAxis.getFormattedLabel(x)));
            }
            labelWidth += dp(6);
        }
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        float valueWidth = mDrawValueAboveBar ? mTextPaint.measureText(formatValue(mYMax, null, 0)) + dp(6) : 0f;
        mLeft = pad + labelWidth;
        mRight = getWidth() - pad - Math.max(valueWidth, dp(12));
        mTop = pad + (mAxisLeft.isEnabled() ? dp(mAxisLeft.getTextSize()) + dp(6) : 0f);
        mBottom = getHeight() - pad - (mAxisRight.isEnabled() ? dp(mAxisRight.getTextSize()) + dp(6) : 0f);
    }

    private static float niceStep(float raw, float granularity) {
        if (raw <= 0f) {
            raw = 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
        return (float) Math.max(step * magnitude, granularity);
    }

    private float[] xLabelPositions() {
        float range = mXMax - mXMin;
        float step = niceStep(range / mXAxis.getLabelCount(), mXAxis.getGranularity());
        float first = (float) Math.ceil(mXMin / step) * step;
        int n = Math.max(0, (int) Math.floor((mXMax - first) / step) + 1);
        float[] out = new float[n];
        for (int i = 0; i < n; i++) {
            out[i] = first + i * step;
        }
        return out;
    }

    private float yPixel(float x) {
        return mBottom - (x - mXMin) / (mXMax - mXMin) * (mBottom - mTop);
    }

    private float xPixel(float value) {
        return mLeft + (value - mYMin) / (mYMax - mYMin) * (mRight - mLeft);
    }

    private String formatValue(float value, Entry entry, int dataSetIndex) {
        ValueFormatter f = null;
        if (entry != null && dataSetIndex < mData.getDataSets().size()) {
            f = mData.getDataSets().get(dataSetIndex).getValueFormatter();
        } else if (!mData.getDataSets().isEmpty()) {
            f = mData.getDataSets().get(0).getValueFormatter();
        }
        return f != null ? f.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler) : defaultFormat(value);
    }

    @Override
    protected void drawData(Canvas canvas) {
        layoutChart();
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        drawValueAxis(canvas, mAxisLeft, true);
        drawValueAxis(canvas, mAxisRight, false);

        float half = mData.getBarWidth() / 2f;
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setColor(Color.rgb(160, 160, 160));
            mPaint.setStrokeWidth(dp(1));
            for (float x : xLabelPositions()) {
                float y = yPixel(x);
                float baseline = y + mTextPaint.getTextSize() / 3f;
                canvas.drawText(mXAxis.getFormattedLabel(x), mLeft - dp(6), baseline, mTextPaint);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(mLeft, y, mRight, y, mPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(mLeft, mTop, mLeft, mBottom, mPaint);
            }
        }

        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = yPixel(e.getX() + half);
                float bottom = yPixel(e.getX() - half);
                float start = xPixel(Math.max(mYMin, Math.min(0f, e.getY())));
                float end = xPixel(Math.max(mYMin, e.getY()));
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(mLeft, top, mRight, bottom, mPaint);
                }
                boolean selected = mHighlighted != null && mHighlighted.getDataSetIndex() == s
                        && mHighlighted.getX() == e.getX();
                mPaint.setColor(selected ? darker(set.getColor(i)) : set.getColor(i));
                canvas.drawRect(Math.min(start, end), top, Math.max(start, end), bottom, mPaint);
                if (mData.isDrawValuesEnabled()) {
                    String text = formatValue(e.getY(), e, s);
                    mTextPaint.setTextSize(dp(mData.getValueTextSize()));
                    mTextPaint.setColor(mData.getValueTextColor());
                    mTextPaint.setTextAlign(mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float tx = mDrawValueAboveBar ? end + dp(4) : end - dp(4);
                    canvas.drawText(text, tx, (top + bottom) / 2f + mTextPaint.getTextSize() / 3f, mTextPaint);
                }
            }
        }
    }

    private void drawValueAxis(Canvas canvas, YAxis axis, boolean atTop) {
        if (!axis.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(axis.getGridColor());
        mPaint.setStrokeWidth(dp(1));
        for (float v = mYMin; v <= mYMax + mYStep / 1000f; v += mYStep) {
            float x = xPixel(v);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, mTop, x, mBottom, mPaint);
            }
            float baseline = atTop ? mTop - dp(6) : mBottom + dp(6) + mTextPaint.getTextSize();
            canvas.drawText(axis.getFormattedLabel(v), x, baseline, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            float y = atTop ? mTop : mBottom;
            canvas.drawLine(mLeft, y, mRight, y, mPaint);
        }
    }

    private static int darker(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 7 / 10, Color.green(color) * 7 / 10,
                Color.blue(color) * 7 / 10);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        layoutChart();
        if (y < mTop || y > mBottom || mBottom <= mTop) {
            return null;
        }
        float xValue = mXMin + (mBottom - y) / (mBottom - mTop) * (mXMax - mXMin);
        Highlight best = null;
        float bestDistance = Math.max(0.5f, mData.getBarWidth() / 2f);
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float distance = Math.abs(e.getX() - xValue);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        IBarDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }
}
