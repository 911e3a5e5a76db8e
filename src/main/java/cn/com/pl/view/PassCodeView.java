package cn.com.pl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number password pad: a row of dots (one per digit, filled for each digit typed) above a 0-9
 * keypad. The screen supplies the delete button (setOnDeleteListener removes the last digit) and
 * is told about each change through {@link TextChangeListener}.
 */
public class PassCodeView extends LinearLayout {

    private static final int DIGIT_LENGTH = 4;

    private final StringBuilder mText = new StringBuilder();
    private TextChangeListener mListener;
    private boolean mError;
    private final DotsView mDotsView;

    public PassCodeView(Context context) {
        this(context, null);
    }

    public PassCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        mDotsView = new DotsView(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(24));
        dotsParams.bottomMargin = dp(32);
        addView(mDotsView, dotsParams);

        String[][] keys = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", ""}};
        for (String[] rowKeys : keys) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (String key : rowKeys) {
                row.addView(newKey(context, key), new LayoutParams(0, dp(64), 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView newKey(Context context, final String digit) {
        TextView key = new TextView(context);
        key.setText(digit);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        key.setTextColor(0xFF25273C);
        if (!digit.isEmpty()) {
            key.setOnClickListener(v -> appendDigit(digit));
        }
        return key;
    }

    private void appendDigit(String digit) {
        if (mText.length() >= DIGIT_LENGTH) {
            return;
        }
        mError = false;
        mText.append(digit);
        onChanged();
    }

    private void onChanged() {
        mDotsView.invalidate();
        if (mListener == null) {
            return;
        }
        if (mText.length() > 0) {
            mListener.showDelete();
        } else {
            mListener.hideDelete();
        }
        mListener.onTextChanged(mText.toString());
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        mListener = listener;
    }

    /**
     * Number of digits of a complete code.
     */
    public int getDigitLength() {
        return DIGIT_LENGTH;
    }

    /**
     * Removes the last digit (the screen's delete button).
     */
    public void setOnDeleteListener() {
        if (mText.length() == 0) {
            return;
        }
        mError = false;
        mText.deleteCharAt(mText.length() - 1);
        onChanged();
    }

    /**
     * true: clears the digits so the code can be typed again, the dots turn red until the next
     * key. false: only back to the normal colour.
     */
    public void setError(boolean error) {
        mError = error;
        if (error && mText.length() > 0) {
            mText.setLength(0);
            onChanged();
        } else {
            mDotsView.invalidate();
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Events of the pad: the typed text after each change, and whether there is anything to
     * delete.
     */
    public interface TextChangeListener {
        void onTextChanged(String text);

        void showDelete();

        void hideDelete();
    }

    private class DotsView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DotsView(Context context) {
            super(context);
            mPaint.setStrokeWidth(dp(1.5f));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = dp(7);
            float gap = dp(24);
            float total = DIGIT_LENGTH * radius * 2 + (DIGIT_LENGTH - 1) * gap;
            float x = (getWidth() - total) / 2f + radius;
            float y = getHeight() / 2f;
            mPaint.setColor(mError ? Color.RED : 0xFF25273C);
            for (int i = 0; i < DIGIT_LENGTH; i++) {
                mPaint.setStyle(i < mText.length() ? Paint.Style.FILL : Paint.Style.STROKE);
                canvas.drawCircle(x, y, radius, mPaint);
                x += radius * 2 + gap;
            }
        }
    }
}
