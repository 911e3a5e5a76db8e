/*
 * Takes keyboard events as the IPanelHeightTarget of KeyboardUtil.attach and panel commands as the
 * IPanelConflictLayout of KPSwitchConflictUtil and KPSwitchRootLayoutHandler. refreshHeight writes
 * the measured keyboard height into its layout params, and onKeyboardShowing records the keyboard
 * state. Whether the panel counts as shown comes only from its own visibility.
 */
package com.drareza.module_im_chat.ui.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drareza.module_im_chat.ui.kpswitch.IPanelConflictLayout;
import com.drareza.module_im_chat.ui.kpswitch.IPanelHeightTarget;

/**
 * Bottom panel that takes the place of the soft keyboard: it is sized to the last keyboard height
 * and is hidden whenever the keyboard comes up.
 */
public class KPSwitchPanelLinearLayout extends LinearLayout implements IPanelHeightTarget, IPanelConflictLayout {

    /**
     * Set only by onKeyboardShowing; isKeyboardShowing reports it, and nothing else in this class
     * reads it.
     */
    private boolean mIsKeyboardShowing = false;
    private boolean mIgnoreRecommendHeight = false;

    public KPSwitchPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int
        defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void refreshHeight(int panelHeight) {
        // Heights of 0 or less are skipped, so the panel keeps its layout height until a keyboard
        // has been measured; setIgnoreRecommendHeight(true) freezes the height entirely.
        if (mIgnoreRecommendHeight || panelHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Nothing is stored while there are no layout params; requestLayout runs only on a real
        // change, e.g. 0 to 831 px, and not again for a repeated 831.
        if (layoutParams != null && layoutParams.height != panelHeight) {
            layoutParams.height = panelHeight;
            requestLayout();
        }
    }

    @Override
    public void onKeyboardShowing(boolean showing) {
        mIsKeyboardShowing = showing;
        // 键盘弹出时隐藏面板
        if (showing) {
            handleHide();
        }
    }

    @Override
    public void handleShow() {
        setVisibility(VISIBLE);
    }

    @Override
    public void handleHide() {
        // Both the root handler and onKeyboardShowing can hide the panel for one keyboard opening;
        // only the first call changes the visibility.
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void setIgnoreRecommendHeight(boolean ignore) {
        mIgnoreRecommendHeight = ignore;
    }

    @Override
    public boolean isKeyboardShowing() {
        return mIsKeyboardShowing;
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}
