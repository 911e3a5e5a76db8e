package com.drareza.module_im_chat.ui.kpswitch.handler;

import android.view.View;
import android.view.ViewGroup;

import com.drareza.module_im_chat.ui.kpswitch.IPanelConflictLayout;

/**
 * Used by the root layouts before each measure: when the root gets shorter by at least a keyboard
 * height with the same width, the keyboard has come up, and a panel still showing inside the root
 * is hidden in the same pass, so the content above it keeps its place.
 */
public class KPSwitchRootLayoutHandler {

    /**
     * Below this many dp a height change is not taken as a keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 80;

    private final View mTargetRootView;
    private final int mMinKeyboardHeight;
    private int mOldWidth = -1;
    private int mOldHeight = -1;
    private IPanelConflictLayout mPanelLayout;

    public KPSwitchRootLayoutHandler(final View rootView) {
        this.mTargetRootView = rootView;
        this.mMinKeyboardHeight = (int) (MIN_KEYBOARD_HEIGHT_DP
                * rootView.getResources().getDisplayMetrics().density);
    }

    public void handleBeforeMeasure(int width, int height) {
        int oldWidth = mOldWidth;
        int oldHeight = mOldHeight;
        mOldWidth = width;
        mOldHeight = height;
        // The first pass and a width change (rotation, multi-window resize) say nothing about the
        // keyboard.
        if (oldHeight < 0 || oldWidth != width) {
            return;
        }
        if (oldHeight - height < mMinKeyboardHeight) {
            return;
        }
        //键盘弹出 隐藏面板
        IPanelConflictLayout panel = getPanelLayout(mTargetRootView);
        if (panel != null && panel.isVisible()) {
            panel.handleHide();
        }
    }

    private IPanelConflictLayout getPanelLayout(View view) {
        if (mPanelLayout != null) {
            return mPanelLayout;
        }
        if (view instanceof IPanelConflictLayout) {
            mPanelLayout = (IPanelConflictLayout) view;
            return mPanelLayout;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                IPanelConflictLayout panel = getPanelLayout(group.getChildAt(i));
                if (panel != null) {
                    return panel;
                }
            }
        }
        return null;
    }
}
