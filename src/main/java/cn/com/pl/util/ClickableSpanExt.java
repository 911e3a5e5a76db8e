package cn.com.pl.util;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.pl.base.BaseWebViewActivity;
import cn.com.pl.constant.ArgConstants;

/**
 * A link in the agreement line ("服务协议", "隐私条款") that opens the matching page in the web
 * view screen, drawn in the given colour without underline.
 */
public class ClickableSpanExt extends ClickableSpan {

    public static final int SERVICE_PROTOCOL = 1;
    public static final int APP_PRIVACY = 2;

    /**
     * Pages on the app's server (same host as the API).
     */
    private static final String SERVICE_PROTOCOL_URL = "http://oa.example:9003/agreement/service.html";
    private static final String APP_PRIVACY_URL = "http://oa.example:9003/agreement/privacy.html";

    private final Context mContext;
    private final int mType;
    private int mColor;
    private boolean mHasColor;

    public ClickableSpanExt(Context context, int type) {
        mContext = context;
        mType = type;
    }

    public ClickableSpanExt setColor(int color) {
        mColor = color;
        mHasColor = true;
        return this;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String url = mType == APP_PRIVACY ? APP_PRIVACY_URL : SERVICE_PROTOCOL_URL;
        Intent intent = new Intent(mContext, BaseWebViewActivity.class);
        intent.putExtra(ArgConstants.WEB_URL, url);
        mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        if (mHasColor) {
            ds.setColor(mColor);
        }
        ds.setUnderlineText(false);
    }
}
