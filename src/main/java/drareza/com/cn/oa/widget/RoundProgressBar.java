/*
 * Draws a circular progress indicator as a grey track, a coloured arc and a centred percent label.
 * The constructor sets up the three paints once. onMeasure picks a default size. Each onDraw
 * derives the radius from the current size, clamps the stored value to size the arc, and reuses
 * one RectF so drawing allocates no rectangle. setCurrentProgress only stores the value and calls
 * invalidate, so the change shows on the next draw.
 */
package drareza.com.cn.oa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.DecimalFormat;

/**
 * Ring progress: a grey ring, an arc for the percent done (from twelve o'clock, clockwise) and
 * the percent as text in the middle, e.g. "66.5%".
 */
public class RoundProgressBar extends View {

    /**
     * Upper bound for the arc, used both to clamp the stored value and as the divisor when turning
     * a percent into degrees.
     */
    private static final float MAX_PROGRESS = 100;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Prints up to two decimals and drops trailing zeros, so 66.5 prints as 66.5, 40.0 as 40 and
     * 33.333 as 33.33.
     */
    private final DecimalFormat mFormat = new DecimalFormat("0.##");
    /**
     * Percent, 0 to 100 for the arc; the text shows the value as given.
     */
    private double mCurrentProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The track and the arc share this width, so the arc lies exactly over the grey ring.
        float strokeWidth = dp(4);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(strokeWidth);
        mRingPaint.setColor(0xFFE5E5E5);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        // Round caps stick out past each end of the arc by half the stroke width, so even a very
        // small sweep still shows as a dot.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xFF547DFF);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress percent done, e.g. 66.5
     */
    public void setCurrentProgress(double progress) {
        // No range check happens here: onDraw clamps only for the arc, so a value of 120 draws a
        // full ring labelled 120%.
        mCurrentProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives a 50dp ring.
        int size = (int) dp(50);
        // resolveSize keeps the 50dp default under wrap_content, takes the given size when it is
        // exact, and uses the smaller of 50dp and the limit when the size is capped.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is centred on the path, so subtracting a full stroke width leaves half a
        // stroke of margin inside the view. For example, a 100px square with an 8px stroke gives
        // radius 42. A view smaller than two strokes gets a radius of zero or less and draws
        // nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mRingPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The value is clamped to 0..100 and then scaled to degrees, so 66.5 gives 239.4 degrees
        // and any negative value gives no arc.
        float sweep = (float) (Math.max(0, Math.min(mCurrentProgress, MAX_PROGRESS)) / MAX_PROGRESS * 360);
        // A start of -90 degrees is twelve o'clock, and a positive sweep runs clockwise on an
        // Android canvas.
        canvas.drawArc(mOval, -90, sweep, false, mProgressPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative and descent is positive, so subtracting their mean moves the baseline
        // down and centres the glyphs on cy.
        canvas.drawText(mFormat.format(mCurrentProgress) + "%", cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }

    private float dp(float dp) {
        // Converts dp to pixels with the display density, so 4dp is 12px at density 3.
        return dp * getResources().getDisplayMetrics().density;
    }
}
