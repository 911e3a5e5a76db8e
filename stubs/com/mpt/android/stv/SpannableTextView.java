// Stand-in for SpannableTextView (not served): only the members this app calls.
package com.mpt.android.stv;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A TextView showing its slices one after another, each in its own colour. */
public class SpannableTextView extends TextView {
    private final List<Slice> mSlices = new ArrayList<>();

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlice(Slice slice) {
        mSlices.add(slice);
    }

    /** Shows the slices added so far. */
    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Slice slice : mSlices) {
            int start = builder.length();
            builder.append(slice.text);
            if (slice.textColor != null) {
                builder.setSpan(new ForegroundColorSpan(slice.textColor), start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /** Drops the slices and clears the text. */
    public void reset() {
        mSlices.clear();
        setText("");
    }
}
