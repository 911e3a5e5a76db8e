// Stand-in for MPAndroidChart 3.0.0-beta1 (not served): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A pie: one slice per entry in the data set's colours, clockwise from the top, with an optional
 * centre hole. Entry labels and values are drawn in the slice or outside it at the end of a leader
 * line, as the data set says; values go through the data set's formatter. A tapped slice is pulled
 * out and reported; its highlight x is the entry's index.
 */
public class PieChart extends Chart {

    private static final float START_ANGLE = 270f;

    private PieData mData;
    private boolean mUsePercentValues;
    private int mEntryLabelColor = Color.WHITE;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mRotationEnabled = true;
    private final RectF mOval = new RectF();
    private final android.graphics.Path mLine = new android.graphics.Path();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    /** Values are given to the formatter as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
        invalidate();
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
        invalidate();
    }

    /** Kept for the callers; the stand-in does not rotate by dragging. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected boolean hasData() {
        return mData != null && mData.getDataSet() != null && mData.getDataSet().getEntryCount() > 0;
    }

    @Override
    protected boolean isDataHighlightEnabled() {
        return mData.isHighlightEnabled();
    }

    private boolean labelsOutside() {
        PieDataSet set = mData.getDataSet();
        return set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    /** The pie's radius: it leaves room for labels drawn outside at the ends of the leader lines. */
    private float radius() {
        float halfW = getWidth() / 2f - dp(8);
        float halfH = getHeight() / 2f - dp(8);
        float r = Math.min(halfW, halfH) * 0.92f;
        if (labelsOutside()) {
            PieDataSet set = mData.getDataSet();
            float text = 0f;
            mTextPaint.setTextSize(dp(12));
            for (int i = 0; i < set.getEntryCount(); i++) {
                String label = set.getEntryForIndex(i).getLabel();
                text = Math.max(text, label == null ? 0f : mTextPaint.measureText(label));
            }
            float part1 = set.getValueLinePart1Length();
            float part2 = set.getValueLinePart2Length();
            r = Math.min(r, (halfW - text - dp(2)) / (1f + part1 + part2));
            r = Math.min(r, (halfH - dp(24)) / (1f + part1));
        }
        return Math.max(0f, r);
    }

    private float total() {
        float total = 0f;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        float total = total();

        float angle = START_ANGLE;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0f ? 0f : 360f * Math.abs(set.getEntryForIndex(i).getValue()) / total;
            // A highlighted slice's radius grows by a fixed 8 dp here, while MPAndroidChart pushes
            // it out by the data set's selection shift, 18 dp unless set otherwise.
            float sr = isHighlighted(i) ? r + dp(8) : r;
            mOval.set(cx - sr, cy - sr, cx + sr, cy + sr);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mOval, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mPaint.setColor(mHoleColor);
                mPaint.setAlpha(100);
                canvas.drawCircle(cx, cy, r * mTransparentCircleRadiusPercent / 100f, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, r * mHoleRadiusPercent / 100f, mPaint);
        }
        drawTexts(canvas, cx, cy, r, total);
    }

    private boolean isHighlighted(int index) {
        return mHighlighted != null && (int) mHighlighted.getX() == index;
    }

    private void drawTexts(Canvas canvas, float cx, float cy, float r, float total) {
        PieDataSet set = mData.getDataSet();
        ValueFormatter formatter = set.getValueFormatter();
        float labelSize = dp(12);
        float valueSize = dp(mData.getValueTextSize());
        float angle = START_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = total == 0f ? 0f : 360f * Math.abs(entry.getValue()) / total;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;

            String label = entry.getLabel();
            String value = null;
            if (mData.isDrawValuesEnabled()) {
                float v = mUsePercentValues && total != 0f ? entry.getValue() / total * 100f : entry.getValue();
                value = formatter != null
                        ? formatter.getFormattedValue(v, entry, 0, mViewPortHandler)
                        : defaultFormat(v) + (mUsePercentValues ? " %" : "");
            }
            boolean labelOut = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean valueOut = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean hasLabel = label != null && label.length() > 0;
            boolean hasValue = value != null && value.length() > 0;

            float inner = mDrawHole ? r * (1f + mHoleRadiusPercent / 100f) / 2f : r * 0.6f;
            float ix = cx + (float) Math.cos(mid) * inner;
            float iy = cy + (float) Math.sin(mid) * inner;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            drawPair(canvas, ix, iy, hasLabel && !labelOut ? label : null, labelSize,
                    hasValue && !valueOut ? value : null, valueSize);

            if ((hasLabel && labelOut) || (hasValue && valueOut)) {
                float x0 = cx + (float) Math.cos(mid) * r;
                float y0 = cy + (float) Math.sin(mid) * r;
                float r1 = r * (1f + set.getValueLinePart1Length());
                float x1 = cx + (float) Math.cos(mid) * r1;
                float y1 = cy + (float) Math.sin(mid) * r1;
                boolean right = Math.cos(mid) >= 0;
                float x2 = x1 + (right ? 1 : -1) * r * set.getValueLinePart2Length();
                if (set.getValueLinePart1Length() > 0f || set.getValueLinePart2Length() > 0f) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(dp(1));
                    mPaint.setColor(set.getValueLineColor());
                    mLine.reset();
                    mLine.moveTo(x0, y0);
                    mLine.lineTo(x1, y1);
                    mLine.lineTo(x2, y1);
                    canvas.drawPath(mLine, mPaint);
                    mPaint.setStyle(Paint.Style.FILL);
                }
                mTextPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                drawPair(canvas, x2 + (right ? dp(2) : -dp(2)), y1, hasLabel && labelOut ? label : null, labelSize,
                        hasValue && valueOut ? value : null, valueSize);
            }
        }
    }

    /** Draws an entry label above its value, centred on y; either may be null. */
    private void drawPair(Canvas canvas, float x, float y, String label, float labelSize, String value,
                          float valueSize) {
        if (label != null && value != null) {
            drawText(canvas, label, x, y - dp(1), labelSize, mEntryLabelColor);
            drawText(canvas, value, x, y + valueSize + dp(1), valueSize, mData.getValueTextColor());
        } else if (label != null) {
            drawText(canvas, label, x, y + labelSize / 2.5f, labelSize, mEntryLabelColor);
        } else if (value != null) {
            drawText(canvas, value, x, y + valueSize / 2.5f, valueSize, mData.getValueTextColor());
        }
    }

    private void drawText(Canvas canvas, String text, float x, float baseline, float size, int color) {
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(color);
        canvas.drawText(text, x, baseline, mTextPaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        if (Math.sqrt(dx * dx + dy * dy) > radius()) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((touchAngle - START_ANGLE) % 360f + 360f) % 360f;
        PieDataSet set = mData.getDataSet();
        float total = total();
        float end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += total == 0f ? 0f : 360f * Math.abs(set.getEntryForIndex(i).getValue()) / total;
            if (fromStart < end) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        return mData.getDataSet().getEntryForIndex((int) h.getX());
    }
}
