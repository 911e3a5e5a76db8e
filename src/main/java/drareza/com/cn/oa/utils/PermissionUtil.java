package drareza.com.cn.oa.utils;

import android.Manifest;

/**
 * Permission groups the screens ask for together.
 */
public class PermissionUtil {

    /**
     * 定位和手机状态：考勤打卡、签到和定时签到要用（签到带设备号）
     */
    public static final String[] LOCATION_PHONE = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
}
