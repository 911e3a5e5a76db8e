/*
 * Receives panel height and keyboard visibility changes, and reports its own height.
 */
package com.drareza.module_im_chat.ui.kpswitch;

public interface IPanelHeightTarget {

    void refreshHeight(int panelHeight);

    int getHeight();

    /**
     * @param showing true 代表正在显示
     */
    void onKeyboardShowing(boolean showing);
}
