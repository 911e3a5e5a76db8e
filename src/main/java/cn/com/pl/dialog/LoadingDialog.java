package cn.com.pl.dialog;

import android.content.Context;

import cn.com.pl.view.LoadingDialogV2;

/**
 * Loading dialog of the older screens: the spinner with "加载中...". The back key closes it, a
 * touch outside does not.
 */
public class LoadingDialog extends LoadingDialogV2 {

    public LoadingDialog(Context context) {
        super(context, "加载中...", true);
        setCanceledOnTouchOutside(false);
    }
}
