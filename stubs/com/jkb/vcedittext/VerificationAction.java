// Stand-in for vcedittext (not served): only the members this app calls.
package com.jkb.vcedittext;

public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        /** The arguments of TextWatcher.onTextChanged. */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** The whole code, once all figures are entered. */
        void onInputCompleted(CharSequence s);
    }
}
