/*
 * setDataList copies the data, and each onDraw lays everything out again from the current view
 * size. Axis i sits at angle i·2π/count, using sin for x and minus cos for y so that it starts up
 * and turns clockwise. The web, the value polygon and the labels are drawn in that order through
 * one reused Path, so the filled polygon covers the web. Fewer than three axes draws nothing.
 */
package cn.com.pl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar (spider) chart: one axis per RadarData, starting straight up and going clockwise, a web
 * of 5 rings, each axis labelled with its title, and the values as a filled polygon scaled to
 * the largest value.
 */
public class RadarView extends View {

    private static final int RINGS = 5;

    /**
     * A separate list: later changes to the caller's list don't show until setDataList is called
     * again.
     */
    private final List<RadarData> mDataList = new ArrayList<>();
    /** The value at the outer ring; 0 scales to the largest value. */
    private double mMaxValue;
    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setColor(0xFFDDDDDD);
        mWebPaint.setStrokeWidth(dp(1));
        mValuePaint.setStyle(Paint.Style.FILL);
        mValuePaint.setColor(0x6624CE95);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mValueLinePaint.setColor(0xFF24CE95);
        mValueLinePaint.setStrokeWidth(dp(1.5f));
        mTextPaint.setColor(0xFF666D7E);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxValue(double maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public void setDataList(List<RadarData> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mDataList.size();
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float labelSpace = mTextPaint.getTextSize() * 2.5f;
        // Leaves 2.5 text sizes around the web for labels. A 300px-wide view with 30px text gets
        // radius 150 − 75 = 75, and a radius of zero or less skips drawing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - labelSpace;
        if (radius <= 0) {
            return;
        }
        // With 5 axes each step is 72°, so axis 1 is at (cx + r·sin72°, cy − r·cos72°), up and to
        // the right.
        double step = 2 * Math.PI / count;

        // web: rings and spokes
        for (int ring = 1; ring <= RINGS; ring++) {
            // Rings sit at 1/5 to 5/5 of the radius: with radius 100 they are at 20, 40, 60, 80
            // and 100.
            float r = radius * ring / RINGS;
            mPath.reset();
            for (int i = 0; i < count; i++) {
                float x = cx + (float) (r * Math.sin(step * i));
                float y = cy - (float) (r * Math.cos(step * i));
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mWebPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.sin(step * i)),
                    cy - (float) (radius * Math.cos(step * i)), mWebPaint);
        }

        // values
        double max = mMaxValue;
        // The condition tests mMaxValue, so this loop never runs when a positive max is set.
        // Otherwise it starts from mMaxValue and takes the largest data value.
        for (int i = 0; mMaxValue <= 0 && i < count; i++) {
            max = Math.max(max, mDataList.get(i).getValue());
        }
        mPath.reset();
        for (int i = 0; i < count; i++) {
            // Clamps each value to [0, max] and divides by max. With max 10, a value of 15 gives 1
            // (the outer ring) and −2 gives 0 (the centre). If max stays at 0 or less, every point
            // sits at the centre.
            double value = max > 0 ? Math.max(0, Math.min(mDataList.get(i).getValue(), max)) / max : 0;
            float x = cx + (float) (radius * value * Math.sin(step * i));
            float y = cy - (float) (radius * value * Math.cos(step * i));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
        canvas.drawPath(mPath, mValuePaint);
        canvas.drawPath(mPath, mValueLinePaint);

        // labels just outside the web
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Labels sit half of labelSpace beyond the outer ring.
        float labelRadius = radius + labelSpace / 2f;
        for (int i = 0; i < count; i++) {
            float x = cx + (float) (labelRadius * Math.sin(step * i));
            // drawText takes a baseline, so subtracting half of ascent plus descent centres the
            // text on the label point.
            float y = cy - (float) (labelRadius * Math.cos(step * i)) - (fm.ascent + fm.descent) / 2f;
            String title = mDataList.get(i).getTitle();
            canvas.drawText(title == null ? "" : title, x, y, mTextPaint);
        }
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
