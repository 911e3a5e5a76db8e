/*
 * Static helpers that set a map's zoom and its on-screen location controls. setMapKeyUIFalse zooms
 * to 17 and hides the zoom controls, the location button and the blue dot. The my-location layer
 * stays enabled throughout.
 */
package drareza.com.cn.oa.utils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;

/**
 * @Description: 地图设置工具类
 */

public class MapSettingUtils {

    private static final float ZOOM = 17f;

    /**
     * 设置地图缩放级别及控件显示
     */
    public static void setMapKeyUI(AMap aMap, float zoom, boolean isShow, boolean isShow1, boolean isShow2) {
        // Animates to the zoom level instead of jumping straight to it.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        aMap.getUiSettings().setZoomControlsEnabled(isShow);//缩放级别控制
        aMap.getUiSettings().setMyLocationButtonEnabled(isShow1);//定位按钮
        // Reuses the map's current style and only toggles whether the dot is drawn, so its icon
        // and colors stay as they were.
        aMap.setMyLocationStyle(aMap.getMyLocationStyle().showMyLocation(isShow2));//是否显示蓝点
    }

    /**
     * 设置地图控制按钮(缩放，我的位置UI)隐藏
     */
    public static void setMapKeyUIFalse(AMap aMap) {
        setMapKeyUI(aMap, ZOOM, false, false, false);
    }

}
