/*
 * Keeps a view's enabled flag and alpha in step with whether an EditText holds text. A TextWatcher
 * applies the state again after each edit.
 */
package cn.com.pl.view;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Ties a button's state to a field: enabled and opaque while the field has text, disabled at 60%
 * alpha (153) while it is empty.
 */
public class InputEditorUtils {

    private static final int ALPHA_ENABLED = 255;
    private static final int ALPHA_DISABLED = 153;

    public static void changeAlpha(EditText editText, final View button) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setState(button, s.length() > 0);
            }
        });
        // Sets the state at once, because the watcher fires only on later edits; otherwise a
        // prefilled field would leave the button in its layout state.
        setState(button, editText.length() > 0);
    }

    private static void setState(View button, boolean enabled) {
        int alpha = enabled ? ALPHA_ENABLED : ALPHA_DISABLED;
        button.setEnabled(enabled);
        Drawable background = button.getBackground();
        // Views without a background are skipped here, and the ImageView branch also fades the
        // image itself.
        if (background != null) {
            background.setAlpha(alpha);
        }
        if (button instanceof ImageView) {
            ((ImageView) button).setImageAlpha(alpha);
        }
    }
}
