package cn.com.pl.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 s wait of a "get code" button after an SMS code was sent.
 */
public class CountDownUtil {

    private static final long TOTAL = 60 * 1000;

    /**
     * Disables the view and counts down on it ("59s后重新获取"...); at the end it shows "重新获取"
     * and is enabled again.
     */
    public static void countDownTimer(final TextView textView) {
        textView.setEnabled(false);
        new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setText("重新获取");
                textView.setEnabled(true);
            }
        }.start();
    }
}
