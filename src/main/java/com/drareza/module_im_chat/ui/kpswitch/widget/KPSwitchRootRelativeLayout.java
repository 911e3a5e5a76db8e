/*
 * A RelativeLayout used as a layout root that passes the raw width and height from each measure
 * request to a KPSwitchRootLayoutHandler before the normal RelativeLayout measurement runs. Every
 * constructor ends in init, so the handler exists before the first onMeasure call.
 */
package com.drareza.module_im_chat.ui.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.drareza.module_im_chat.ui.kpswitch.handler.KPSwitchRootLayoutHandler;

public class KPSwitchRootRelativeLayout extends RelativeLayout {

    private KPSwitchRootLayoutHandler conflictHandler;

    public KPSwitchRootRelativeLayout(Context context) {
        super(context);
        init();
    }

    public KPSwitchRootRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KPSwitchRootRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KPSwitchRootRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int
        defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        conflictHandler = new KPSwitchRootLayoutHandler(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Only the sizes are taken from the specs, not their modes. The handler runs before
        // super.onMeasure, so it acts ahead of child measurement within the same pass.
        conflictHandler.handleBeforeMeasure(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
