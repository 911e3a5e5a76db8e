/*
 * On each edit, the watcher updates the clear button, strips the spaces and puts one back before
 * digit positions 3 and 7. It rewrites the field only when the result differs, then places the
 * cursor after the same count of digits as before. mFormatting stops the nested afterTextChanged
 * that the rewrite itself triggers.
 */
package cn.com.pl.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Watches a phone number field: shows it as "138 0000 0000" (3-4-4, readers strip the spaces)
 * and shows the clear button only while there is text.
 */
public class LoginWatch implements TextWatcher {

    private final EditText mEditText;
    private final View mClearView;
    private boolean mFormatting;

    public LoginWatch(EditText editText, View clearView) {
        mEditText = editText;
        mClearView = clearView;
        mClearView.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Visibility is set before the guard, so the nested call made during the rewrite refreshes
        // it too.
        mClearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        if (mFormatting) {
            return;
        }
        String text = s.toString();
        String digits = text.replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // "13800000000" becomes "138 0000 0000". Digits past the eleventh are added with no
            // more spaces.
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        String result = formatted.toString();
        if (result.equals(text)) {
            return;
        }
        // Keep the cursor after the same number of digits as before.
        int selection = mEditText.getSelectionEnd();
        int digitsBefore = 0;
        for (int i = 0; i < Math.min(selection, text.length()); i++) {
            if (text.charAt(i) != ' ') {
                digitsBefore++;
            }
        }
        int cursor = 0;
        int seen = 0;
        // Walks the new text until digitsBefore digits have been passed. A cursor after "1380" (4
        // digits) lands at 5 in "138 0", after the space and the 0.
        while (cursor < result.length() && seen < digitsBefore) {
            if (result.charAt(cursor) != ' ') {
                seen++;
            }
            cursor++;
        }
        mFormatting = true;
        s.replace(0, s.length(), result);
        mFormatting = false;
        mEditText.setSelection(Math.min(cursor, mEditText.length()));
    }
}
