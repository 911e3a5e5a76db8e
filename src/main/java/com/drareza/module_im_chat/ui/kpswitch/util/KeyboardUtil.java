package com.drareza.module_im_chat.ui.kpswitch.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.drareza.module_im_chat.ui.kpswitch.IPanelHeightTarget;

/**
 * Watches the activity's visible frame to tell when the soft keyboard opens or closes and how tall
 * it is; also shows and hides the keyboard for a view.
 */
public class KeyboardUtil {

    /**
     * Below this many dp a change of the visible frame is not taken as a keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 80;

    /**
     * Last keyboard height seen, in px; 0 until a keyboard has been shown once.
     */
    private static int sLastKeyboardHeight = 0;

    public interface OnKeyboardShowingListener {
        /**
         * @param isShowing true 键盘弹出，false 键盘收起
         */
        void onKeyboardShowing(boolean isShowing);
    }

    /**
     * Listens to the layout of the activity's content. Each time the keyboard height changes the
     * panel target is resized to it, so a panel opened in its place has the same height; the
     * target and the listener are told when the keyboard opens or closes.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity,
                                                                 final IPanelHeightTarget target,
                                                                 final OnKeyboardShowingListener listener) {
        final View contentView = activity.findViewById(android.R.id.content);
        if (target != null && sLastKeyboardHeight > 0) {
            target.refreshHeight(sLastKeyboardHeight);
        }
        final int minKeyboardHeight = (int) (MIN_KEYBOARD_HEIGHT_DP
                * activity.getResources().getDisplayMetrics().density);
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // The smallest gap between the window bottom and the visible frame: the navigation
            // bar, if any. The keyboard height is the gap above it.
            private int mBaseGap = -1;
            private boolean mLastShowing = false;

            @Override
            public void onGlobalLayout() {
                Rect visibleFrame = new Rect();
                contentView.getWindowVisibleDisplayFrame(visibleFrame);
                int windowHeight = contentView.getRootView().getHeight();
                if (windowHeight <= 0 || visibleFrame.bottom <= 0) {
                    return;
                }
                int gap = windowHeight - visibleFrame.bottom;
                if (mBaseGap < 0 || gap < mBaseGap) {
                    mBaseGap = gap;
                }
                int keyboardHeight = gap - mBaseGap;
                boolean showing = keyboardHeight > minKeyboardHeight;
                if (showing && keyboardHeight != sLastKeyboardHeight) {
                    sLastKeyboardHeight = keyboardHeight;
                    if (target != null) {
                        target.refreshHeight(keyboardHeight);
                    }
                }
                if (showing != mLastShowing) {
                    mLastShowing = showing;
                    if (target != null) {
                        target.onKeyboardShowing(showing);
                    }
                    if (listener != null) {
                        listener.onKeyboardShowing(showing);
                    }
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        return globalLayoutListener;
    }

    /**
     * Gives the view the focus and opens the keyboard for it.
     */
    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Closes the keyboard of the view's window.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
