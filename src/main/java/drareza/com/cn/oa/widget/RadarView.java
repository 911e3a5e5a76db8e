package drareza.com.cn.oa.widget;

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
 * Radar chart of the merit counts: one axis per title, starting straight up and going clockwise,
 * a web of rings, and the values as a filled polygon on a scale of 0 to the given maximum.
 */
public class RadarView extends View {

    private static final int RINGS = 5;

    private final List<String> mTitles = new ArrayList<>();
    private final List<Integer> mValues = new ArrayList<>();
    private int mMaxValue;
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
        mValuePaint.setColor(0x66547DFF);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mValueLinePaint.setColor(0xFF547DFF);
        mValueLinePaint.setStrokeWidth(dp(1.5f));
        mTextPaint.setColor(0xFF666D7E);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param titles   axis labels, e.g. "创新(3)"
     * @param maxValue the value at the outer ring
     * @param values   one value per title, in the same order
     */
    public void initRadarViewValue(List<String> titles, int maxValue, List<Integer> values) {
        mTitles.clear();
        mValues.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        if (values != null) {
            mValues.addAll(values);
        }
        mMaxValue = maxValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTitles.size();
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float labelSpace = mTextPaint.getTextSize() * 3f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - labelSpace;
        if (radius <= 0) {
            return;
        }
        double step = 2 * Math.PI / count;

        // 网格：环和轴
        for (int ring = 1; ring <= RINGS; ring++) {
            drawPolygon(canvas, cx, cy, step, count, radius * ring / RINGS, null, mWebPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.sin(step * i)),
                    cy - (float) (radius * Math.cos(step * i)), mWebPaint);
        }

        // 数值区域，超出最大值的按最大值画
        drawPolygon(canvas, cx, cy, step, count, radius, mValues, mValuePaint);
        drawPolygon(canvas, cx, cy, step, count, radius, mValues, mValueLinePaint);

        // 轴标题
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float labelRadius = radius + labelSpace / 2f;
        for (int i = 0; i < count; i++) {
            float x = cx + (float) (labelRadius * Math.sin(step * i));
            float y = cy - (float) (labelRadius * Math.cos(step * i)) - (fm.ascent + fm.descent) / 2f;
            String title = mTitles.get(i);
            canvas.drawText(title == null ? "" : title, x, y, mTextPaint);
        }
    }

    /**
     * With values null every corner lies on radius; otherwise corner i lies at values[i] / max of
     * it (0 when a value is missing or the maximum is not positive).
     */
    private void drawPolygon(Canvas canvas, float cx, float cy, double step, int count, float radius,
                             List<Integer> values, Paint paint) {
        mPath.reset();
        for (int i = 0; i < count; i++) {
            double scale = 1;
            if (values != null) {
                Integer value = i < values.size() ? values.get(i) : null;
                scale = value == null || mMaxValue <= 0 ? 0 : Math.max(0, Math.min(value, mMaxValue)) / (double) mMaxValue;
            }
            float x = cx + (float) (radius * scale * Math.sin(step * i));
            float y = cy - (float) (radius * scale * Math.cos(step * i));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
        canvas.drawPath(mPath, paint);
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
