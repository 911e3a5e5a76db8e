// Stand-in for SpannableTextView (not served): only the members this app calls.
package com.mpt.android.stv;

/** One piece of text and its colour. */
public class Slice {
    final String text;
    final Integer textColor;

    private Slice(Builder builder) {
        text = builder.text;
        textColor = builder.textColor;
    }

    public static class Builder {
        private final String text;
        private Integer textColor;

        public Builder(String text) {
            this.text = text;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Slice build() {
            return new Slice(this);
        }
    }
}
