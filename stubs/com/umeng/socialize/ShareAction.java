// Stand-in for Umeng share (outside service, not served): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Hands the share to Android: SMS opens the messaging app with the text; WEIXIN and QQ send the
 * text (or the link's title, description and URL) to that app, or to a chooser when it is missing.
 */
public class ShareAction {
    private final Activity mActivity;
    private String mText;
    private UMWeb mWeb;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        StringBuilder text = new StringBuilder(mText != null ? mText : "");
        if (mWeb != null) {
            for (String part : new String[]{mWeb.getTitle(), mWeb.getDescription(), mWeb.toUrl()}) {
                if (part != null && !part.isEmpty()) {
                    text.append(text.length() > 0 ? "\n" : "").append(part);
                }
            }
        }
        Intent intent;
        if (mPlatform == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", text.toString());
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            if (mWeb != null && mWeb.getTitle() != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle());
            }
            if (UMShareAPI.get(mActivity).isInstall(mActivity, mPlatform)) {
                intent.setPackage(UMShareAPI.packageOf(mPlatform));
            } else {
                // When the target app is missing, this stub opens a chooser instead. The Umeng SDK
                // reports onError in that case.
                intent = Intent.createChooser(intent, null);
            }
        }
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(mPlatform, e);
            }
            return;
        }
        // onResult fires as soon as the app or chooser starts, so it does not mean the user sent
        // anything. The Umeng SDK reports the result only after the platform finishes the share.
        if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }
}
