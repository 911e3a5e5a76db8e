// Stand-in for NiceDialog 1.1.x (not served): only the members this app calls.
package com.shehuan.nicedialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A DialogFragment showing one layout. Width and height are in dp (0 = wrap content); shown at the
 * bottom it spans the screen width unless a width is set. Not cancelable when setOutCancel(false).
 * The layout is inflated with the activity's theme, on a transparent floating window with a dim.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    private static final float DIM_AMOUNT = 0.5f;

    protected int mLayoutId;
    private int mWidth;
    private int mHeight;
    private boolean mShowBottom;
    private boolean mOutCancel = true;

    /** Whether convertView can run; false when the fragment was recreated without its listener. */
    protected abstract boolean canConvert();

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Panel);
        if (!canConvert()) {
            // Recreated by the system: the listener (app code) is gone, so drop the dialog.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (!canConvert()) {
            return null;
        }
        View view = LayoutInflater.from(requireContext()).inflate(mLayoutId, container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(mOutCancel);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = DIM_AMOUNT;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.gravity = mShowBottom ? Gravity.BOTTOM : Gravity.CENTER;
        lp.windowAnimations = mShowBottom ? android.R.style.Animation_InputMethod : android.R.style.Animation_Dialog;
        if (mWidth > 0) {
            lp.width = dp2px(mWidth);
        } else {
            lp.width = mShowBottom ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        }
        lp.height = mHeight > 0 ? dp2px(mHeight) : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public BaseNiceDialog setWidth(int width) {
        mWidth = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        mShowBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
        setCancelable(outCancel);
        return this;
    }

    /** Adds the dialog with a state-loss-tolerant commit, so it can be called from any callback. */
    public BaseNiceDialog show(FragmentManager manager) {
        manager.beginTransaction().add(this, "NiceDialog").commitAllowingStateLoss();
        return this;
    }

    private int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
