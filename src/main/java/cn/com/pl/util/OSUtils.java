/*
 * Works out which vendor Android build the device runs by checking whether known system properties
 * are set. On API levels above N_MR1 each key is read through the hidden
 * android.os.SystemProperties.get via reflection. On older levels the keys are looked up in a
 * BuildProperties object instead. The checks go in a different order on the two paths: newer
 * devices test the MIUI keys before the EMUI keys, older ones the reverse. Nothing is cached, so
 * isMIUI and isFlyme repeat the full set of property reads each time they are called.
 */
package cn.com.pl.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;

public class OSUtils {

    //following is system version properties
    public static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";

    public static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    public static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    public static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";

    public static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";

    public static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";

    public static final String KEY_FLYME_ID_FALG_KEY = "ro.build.display.id";

    public static final String KEY_FLYME_ID_FALG_VALUE_KEYWORD = "Flyme";

    public static final String KEY_FLYME_SETUP_FALG = "ro.meizu.setupwizard.flyme";

    public static final String KEY_FLYME_PUBLISH_FALG = "ro.flyme.published";

    public static final String KEY_FLYME_ICON_FALG = "persist.sys.use.flyme.icon";

    /**
     * Result codes from getRomType; OTHER covers any device whose properties match no family.
     */
    public static final int MIUI = 1000;
    public static final int FLYME = 1001;
    public static final int EMUI = 1002;
    public static final int OTHER = 1003;

    public static int getRomType() {
        // Taken only on API 26 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // Any one of the three keys with a non-empty value is enough to match.
            if (!TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_CODE, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_INTERNAL_STORAGE, ""))) {
                return MIUI;
            }
            if (!TextUtils.isEmpty(getSystemProperty(KEY_EMUI_API_LEVEL, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION_CODE, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_CONFIG_HW_SYS_VERSION, ""))) {
                return EMUI;
            }
            // the display id only marks Flyme when it contains the keyword
            String displayId = getSystemProperty(KEY_FLYME_ID_FALG_KEY, "");
            // The setup, published and icon flags count when set to any value at all, unlike the
            // display id.
            if ((!TextUtils.isEmpty(displayId) && displayId.contains(KEY_FLYME_ID_FALG_VALUE_KEYWORD)) ||
                    !TextUtils.isEmpty(getSystemProperty(KEY_FLYME_SETUP_FALG, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(KEY_FLYME_PUBLISH_FALG, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(KEY_FLYME_ICON_FALG, ""))) {
                return FLYME;
            }
            return OTHER;
        } else {
            // Each group matches on key presence alone, whatever the value.
            try {
                BuildProperties prop = BuildProperties.newInstance();
                if (prop.containsKey(KEY_EMUI_VERSION_CODE) || prop.containsKey(KEY_EMUI_API_LEVEL) || prop.containsKey(KEY_EMUI_CONFIG_HW_SYS_VERSION)) {
                    return EMUI;
                } else if (prop.containsKey(KEY_MIUI_VERSION_CODE) || prop.containsKey(KEY_MIUI_VERSION_NAME) || prop.containsKey(KEY_MIUI_INTERNAL_STORAGE)) {
                    return MIUI;
                } else if (prop.containsKey(KEY_FLYME_ICON_FALG) || prop.containsKey(KEY_FLYME_SETUP_FALG) || prop.containsKey(KEY_FLYME_PUBLISH_FALG)) {
                    return FLYME;
                } else if (prop.containsKey(KEY_FLYME_ID_FALG_KEY)) {
                    String id = prop.getProperty(KEY_FLYME_ID_FALG_KEY);
                    if (!TextUtils.isEmpty(id)) {
                        if (id.contains(KEY_FLYME_ID_FALG_VALUE_KEYWORD)) {
                            return FLYME;
                        }
                    }
                }
            } catch (IOException e) {
                // A failure to load the properties is logged and reported as OTHER rather than
                // passed to the caller.
                e.printStackTrace();
                return OTHER;
            }
            return OTHER;
        }
    }

    public static boolean isMIUI() {
        return MIUI == getRomType();
    }

    public static boolean isFlyme() {
        return FLYME == getRomType();
    }
    /**
     * Returns defaultValue when the class or method cannot be found or the call fails; callers
     * pass "" and test with TextUtils.isEmpty.
     */
    private static String getSystemProperty(String propName,String defaultValue){
        String line;
        try{
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method method= SystemProperties.getMethod("get", String.class,String.class);
            // get is static, so the receiver passed to invoke is ignored.
            line = (String) method.invoke(SystemProperties,propName,defaultValue);
        } catch (Exception ex) {
            return defaultValue;
        }
        return line;
    }
}
