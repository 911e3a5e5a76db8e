/*
 * Removes emoji-range code points from inserted text. It walks the source one code point at a time
 * and makes a copy only when it finds the first emoji. Returning null tells Android to accept the
 * insertion unchanged, so text without emoji needs no allocation.
 */
package cn.com.pl.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (and other pictographs) from typed or pasted text.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    // At the first emoji, the copy starts with everything before it, which holds
                    // no emoji, and later kept code points are appended to it. For example, "ab😀c"
                    // gives "ab" and then "abc".
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(codePoint);
            }
            i += length;
        }
        return kept == null ? null : kept;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF                                  // supplementary planes: emoji, pictographs
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)    // misc symbols, dingbats
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)    // arrows, stars
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)    // variation selectors
                || codePoint == 0x200D                             // zero width joiner
                || codePoint == 0x20E3                             // keycap
                || (codePoint >= 0x2190 && codePoint <= 0x21FF)    // arrows
                || codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x2122;
    }
}
