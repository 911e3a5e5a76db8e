/*
 * A LinearLayout used as a chat root that hands its offered size to a KPSwitchRootLayoutHandler on
 * every measure. When the height drops by at least a keyboard height and the width stays the same,
 * the handler hides a panel found inside this layout during that same measure pass.
 */
package com.drareza.module_im_chat.ui.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.drareza.module_im_chat.ui.kpswitch.handler.KPSwitchRootLayoutHandler;

public class KPSwitchRootLinearLayout extends LinearLayout {

    private KPSwitchRootLayoutHandler conflictHandler;

    public KPSwitchRootLinearLayout(Context context) {
        super(context);
        init();
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int
        defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this, so the handler exists before the first onMeasure. It keeps the
     * last size it was given, so each layout needs its own handler.
     */
    private void init() {
        conflictHandler = new KPSwitchRootLayoutHandler(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the measure mode, so the handler compares the space
        // offered from one pass to the next.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Runs before super.onMeasure, so a panel hidden by the handler is left out of this pass.
        conflictHandler.handleBeforeMeasure(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
