package cn.com.pl.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Colour of the status bar's text and icons.
 */
public class StatusBarContentColor {

    /**
     * dark: dark text and icons (for a light status bar), else light ones. fullScreen: the
     * content is also laid out under the status bar. On MIUI and Flyme their own flags are set
     * too.
     */
    public static void setStatusTextColor(Activity activity, boolean dark, boolean fullScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            if (fullScreen) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            decorView.setSystemUiVisibility(flags);
        }
        if (OSUtils.isMIUI()) {
            StatusBarUtil.setMIUIStatusBarDarkIcon(activity, dark);
        } else if (OSUtils.isFlyme()) {
            StatusBarUtil.setMeizuStatusBarDarkIcon(activity, dark);
        }
    }
}
