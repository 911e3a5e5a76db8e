/*
 * The Builder collects the message, its visibility and the cancel flags. create() builds the
 * dialog and applies the cancel flags straight away, but the views are built in code only when
 * onCreate runs. The window background is made transparent so that only the rounded panel shows,
 * over a light dim.
 */
package cn.com.pl.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner, with a message under it when enabled, on a dark rounded panel.
 * Built with {@link Builder}.
 */
public class LoadingDialogV2 extends Dialog {

    private final String mMessage;
    private final boolean mShowMessage;

    /**
     * Stores only the message and the flag; the views are built later, in onCreate.
     */
    protected LoadingDialogV2(Context context, String message, boolean showMessage) {
        super(context);
        mMessage = message;
        mShowMessage = showMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dialog accepts window feature requests only before content is set, so this call comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // When showing the message is off, null is passed so that buildContent skips the TextView;
        // a null message with the flag on does the same.
        setContentView(buildContent(getContext(), mShowMessage ? mMessage : null));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
    }

    /**
     * The panel; message null shows the spinner only.
     */
    private static LinearLayout buildContent(Context context, String message) {
        // Density turns dp into pixels. At density 2 the 20dp padding becomes 40px and the 40dp
        // spinner 80px, and the int casts drop fractions.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (110 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) (40 * density);
        panel.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (12 * density);
            panel.addView(text, lp);
        }
        return panel;
    }

    public static class Builder {

        private final Context mContext;
        /**
         * This default message is shown unless setMessage or setShowMessage(false) changes it.
         */
        private String mMessage = "加载中...";
        private boolean mShowMessage = true;
        private boolean mCancelable = true;
        private boolean mCancelOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            mShowMessage = showMessage;
            return this;
        }

        /**
         * Whether the back key closes it.
         */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Whether a touch outside the panel closes it.
         */
        public Builder setCancelOutside(boolean cancelOutside) {
            mCancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialogV2 create() {
            LoadingDialogV2 dialog = new LoadingDialogV2(mContext, mMessage, mShowMessage);
            // Both flags default to true, so a plain create() gives a dialog that the back key or
            // an outside touch closes. Dialog.setCanceledOnTouchOutside(true) also turns
            // cancelable on, so setCancelable(false) combined with setCancelOutside(true) still
            // lets the back key close it.
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelOutside);
            return dialog;
        }
    }
}
