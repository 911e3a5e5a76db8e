/*
 * An EditText with its background removed whose onDraw replaces the base drawing, so the digits
 * are painted one per box across the width. The LengthFilter caps input at mFigures, and
 * setFigures swaps it. The cursor is held at the end, so digits can only be added or removed
 * there. The style setters store a value and redraw, and onTextChanged redraws and passes each
 * change to the listener.
 */
package cn.com.pl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

/**
 * Field for an SMS code: one box per digit with a line under it (the box to fill next is
 * highlighted). Text changes are passed on, and onInputCompleted is called once all digits are
 * in.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction {

    /**
     * The server sends 6-digit codes.
     */
    private static final int DEFAULT_FIGURES = 6;

    private int mFigures = DEFAULT_FIGURES;
    private int mVerCodeMargin;
    private int mBottomSelectedColor = 0xFF24CE95;
    private int mBottomNormalColor = 0xFFCCCCCC;
    private int mSelectedBackgroundColor = Color.TRANSPARENT;
    private int mBottomLineHeight;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnVerificationCodeChangedListener mListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // The defaults are dp turned into px: at density 3 this gives a 30px gap between boxes and
        // a 6px underline.
        mVerCodeMargin = (int) (10 * density);
        mBottomLineHeight = (int) (2 * density);
        setBackground(null);
        setCursorVisible(false);
        // With long click and text selection off, and onSelectionChanged holding the caret at the
        // end, text can't be edited in the middle.
        setLongClickable(false);
        setTextIsSelectable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces the whole filter list, including any length limit set from the attributes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mFigures)});
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setVerCodeMargin(int margin) {
        mVerCodeMargin = margin;
        invalidate();
    }

    @Override
    public void setFigures(int figures) {
        mFigures = figures;
        // LengthFilter limits only later input, so text already longer than the new count is not
        // cut.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        invalidate();
    }

    @Override
    public void setBottomSelectedColor(int color) {
        mBottomSelectedColor = color;
        invalidate();
    }

    @Override
    public void setBottomNormalColor(int color) {
        mBottomNormalColor = color;
        invalidate();
    }

    @Override
    public void setSelectedBackgroundColor(int color) {
        mSelectedBackgroundColor = color;
        invalidate();
    }

    @Override
    public void setBottomLineHeight(int height) {
        mBottomLineHeight = height;
        invalidate();
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }

    /**
     * Box width is the content width minus (n−1) gaps, split n ways. At 360px with no padding, a
     * 30px gap and 6 boxes, that is (360 − 150)/6 = 35px.
     */
    private float getItemWidth(int width) {
        int content = width - getPaddingLeft() - getPaddingRight();
        return (content - mVerCodeMargin * (mFigures - 1f)) / mFigures;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square boxes unless the height is fixed.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = getMeasuredWidth();
            int height = (int) getItemWidth(width) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(width, View.resolveSize(height, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemWidth = getItemWidth(getWidth());
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        String text = getText() == null ? "" : getText().toString();
        // The box to highlight is the next empty one, or the last box once all are filled: "12"
        // highlights index 2 and "123456" index 5.
        int current = Math.min(text.length(), mFigures - 1);

        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the glyphs vertically between the top and bottom padding.
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;

        for (int i = 0; i < mFigures; i++) {
            float left = getPaddingLeft() + i * (itemWidth + mVerCodeMargin);
            // The highlight shows only while the field has focus, and the background fill is
            // skipped while its colour is transparent.
            boolean selected = i == current && hasFocus();
            if (selected && mSelectedBackgroundColor != Color.TRANSPARENT) {
                mBackgroundPaint.setColor(mSelectedBackgroundColor);
                canvas.drawRect(left, top, left + itemWidth, bottom, mBackgroundPaint);
            }
            mLinePaint.setColor(selected ? mBottomSelectedColor : mBottomNormalColor);
            canvas.drawRect(left, bottom - mBottomLineHeight, left + itemWidth, bottom, mLinePaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), left + itemWidth / 2f, baseline, mTextPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The cursor always stays after the last digit.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        if (mListener != null) {
            mListener.onVerCodeChanged(text, start, lengthBefore, lengthAfter);
            // Fires on every change that leaves exactly mFigures characters, and only while a
            // listener is set.
            if (text.length() == mFigures) {
                mListener.onInputCompleted(text);
            }
        }
    }
}
