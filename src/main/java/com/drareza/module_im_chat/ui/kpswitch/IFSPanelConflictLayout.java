package com.drareza.module_im_chat.ui.kpswitch;

import android.view.Window;

/**
 * IFSPanelConflictLayout : Full Screen Panel Conflict Layout
 */
public interface IFSPanelConflictLayout {

    /**
     * Gets the window so that full-screen layouts can record keyboard status from it.
     */
    void recordKeyboardStatus(Window window);

}
