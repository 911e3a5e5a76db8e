// Stand-in for vcedittext (not served): only the members this app calls.
package com.jkb.vcedittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * A digits-only field of a fixed number of figures (6, or the layout's "figures" attribute) that
 * reports each change and, when the last figure is typed, the whole code.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction {
    private static final int DEFAULT_FIGURES = 6;

    private int mFigures = DEFAULT_FIGURES;
    private OnVerificationCodeChangedListener mListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("figures".equals(attrs.getAttributeName(i))) {
                    mFigures = attrs.getAttributeIntValue(i, DEFAULT_FIGURES);
                }
            }
        }
        // This stub draws a plain EditText, unlike the library, which draws a separate box or
        // underline for each figure.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mFigures)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener == null) {
                    return;
                }
                mListener.onVerCodeChanged(s, start, before, count);
                if (s.length() == mFigures) {
                    mListener.onInputCompleted(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }
}
