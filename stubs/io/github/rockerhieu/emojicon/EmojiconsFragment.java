// Stand-in for emojicon (not served): only the members this app calls.
package io.github.rockerhieu.emojicon;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

/** Only its helper for putting an emoji into a text field is used. */
public class EmojiconsFragment extends Fragment {

    /** Replaces the selection (or inserts at the cursor) with the emoji; appends without a cursor. */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(),
                    0, emojicon.getEmoji().length());
        }
    }
}
