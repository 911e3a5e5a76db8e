package com.drareza.module_im_chat.ui.kpswitch.util;

import android.view.MotionEvent;
import android.view.View;

import com.drareza.module_im_chat.ui.kpswitch.IPanelConflictLayout;

/**
 * Switches between the soft keyboard and a bottom panel made of sub panels (emoji, more), each
 * opened by its own trigger view. The keyboard and the panel never show together.
 */
public class KPSwitchConflictUtil {

    /**
     * In multi-window mode the window is not resized by the keyboard, so the panel is hidden at
     * once instead of when the root layout shrinks.
     */
    private static boolean sIsInMultiWindowMode = false;

    public interface SwitchClickListener {
        /**
         * @param v             the trigger view that was clicked
         * @param switchToPanel true when its sub panel is now shown, false when the keyboard is
         *                      shown in place of the panel
         */
        void onClickSwitch(View v, boolean switchToPanel);
    }

    /**
     * A sub panel inside the panel layout and the view whose click opens it.
     */
    public static class SubPanelAndTrigger {
        final View subPanelView;
        final View triggerView;

        public SubPanelAndTrigger(View subPanelView, View triggerView) {
            this.subPanelView = subPanelView;
            this.triggerView = triggerView;
        }
    }

    /**
     * Clicking a trigger shows its sub panel (the others are hidden) in place of the keyboard, or
     * brings the keyboard back when that sub panel is already showing. Touching the focus view
     * while the panel shows brings the keyboard back too.
     */
    public static void attach(final View panelLayout, final View focusView,
                              final SwitchClickListener switchClickListener,
                              final SubPanelAndTrigger... subPanelAndTriggers) {
        for (final SubPanelAndTrigger item : subPanelAndTriggers) {
            item.triggerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean switchToPanel;
                    if (isPanelVisible(panelLayout) && item.subPanelView.getVisibility() == View.VISIBLE) {
                        //当前子面板已显示 切换到键盘
                        showKeyboard(panelLayout, focusView);
                        switchToPanel = false;
                    } else {
                        for (SubPanelAndTrigger other : subPanelAndTriggers) {
                            other.subPanelView.setVisibility(other == item ? View.VISIBLE : View.GONE);
                        }
                        showPanel(panelLayout);
                        switchToPanel = true;
                    }
                    if (switchClickListener != null) {
                        switchClickListener.onClickSwitch(v, switchToPanel);
                    }
                }
            });
        }
        if (focusView != null) {
            focusView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && isPanelVisible(panelLayout)) {
                        showKeyboard(panelLayout, focusView);
                    }
                    // The edit text still handles the touch (cursor, selection).
                    return false;
                }
            });
        }
    }

    /**
     * Opens the keyboard for the focus view; the panel gives way once the keyboard is up.
     */
    public static void showKeyboard(View panelLayout, View focusView) {
        KeyboardUtil.showKeyboard(focusView);
        if (sIsInMultiWindowMode) {
            hidePanel(panelLayout);
        }
    }

    /**
     * Closes the keyboard and the panel.
     */
    public static void hidePanelAndKeyboard(View panelLayout) {
        KeyboardUtil.hideKeyboard(panelLayout);
        hidePanel(panelLayout);
    }

    public static void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        sIsInMultiWindowMode = isInMultiWindowMode;
    }

    private static void showPanel(View panelLayout) {
        KeyboardUtil.hideKeyboard(panelLayout);
        if (panelLayout instanceof IPanelConflictLayout) {
            ((IPanelConflictLayout) panelLayout).handleShow();
        } else {
            panelLayout.setVisibility(View.VISIBLE);
        }
    }

    private static void hidePanel(View panelLayout) {
        if (panelLayout instanceof IPanelConflictLayout) {
            ((IPanelConflictLayout) panelLayout).handleHide();
        } else {
            panelLayout.setVisibility(View.GONE);
        }
    }

    private static boolean isPanelVisible(View panelLayout) {
        if (panelLayout instanceof IPanelConflictLayout) {
            return ((IPanelConflictLayout) panelLayout).isVisible();
        }
        return panelLayout.getVisibility() == View.VISIBLE;
    }
}
