/*
 * Lets a caller tell a layout to show or hide its panel, which alternates with the keyboard, and
 * ask whether each is visible.
 */
package com.drareza.module_im_chat.ui.kpswitch;

/**
 * 在当前布局，面板和键盘互斥，而且只有这两种状态，通知当前的布局显示键盘还是显示面板。
 */
public interface IPanelConflictLayout {

    void handleShow();

    void handleHide();

    /**
     * 面板默认获取键盘高度的方式是获取历史最高。如果特殊情况，比如键盘高度会改变，那么历史获取的最高不一定准确
     *
     * @param ignore 忽略获取键盘高度。默认获取也是这个逻辑。
     */
    void setIgnoreRecommendHeight(boolean ignore);

    /**
     * 本App的键盘是否可见。
     */
    boolean isKeyboardShowing();

    /**
     * 面板可见
     */
    boolean isVisible();

}
