// Stand-in for Umeng share (outside service, not served): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Shares go through Android share intents (see ShareAction), so no result comes back here. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String packageName = packageOf(platform);
        if (packageName == null) {
            return true;
        }
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ShareAction reports its result at once; nothing waits for an activity result.
    }

    public void release() {
        // Holds no resources.
    }

    static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "com.tencent.mm";
            case QQ:
                return "com.tencent.mobileqq";
            default:
                return null;
        }
    }
}
