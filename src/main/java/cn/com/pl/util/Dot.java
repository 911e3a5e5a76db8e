/*
 * Draws a filled circle centred in the view's padded area and sized to its shorter side. It stays
 * grey until a colour text is set.
 */
package cn.com.pl.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled round dot (legend marker) in a colour given as text such as "#FF8800".
 */
public class Dot extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Dot(Context context) {
        this(context, null);
    }

    public Dot(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Dot(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GRAY);
    }

    public void setDotColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it can't parse; invalidate
        // makes the new colour show on the next draw.
        mPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius comes from the shorter side of the padded box, so the circle never reaches
        // into the padding: 40x24 content gives 12.
        float radius = Math.min(w, h) / 2f;
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, radius, mPaint);
    }
}
