package cn.com.pl.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version of the installed app.
 */
public class VersionUtils {

    /**
     * versionName of this app, "" if it can't be read.
     */
    public static String packageVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
