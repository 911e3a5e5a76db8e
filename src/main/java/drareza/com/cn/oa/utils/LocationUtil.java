/*
 * Wraps one AMap location client and forwards each successful fix to a single registered callback.
 * Both createLocate overloads build the client and its options lazily and reuse them on later
 * calls. They apply a high-accuracy setup with address lookup on and mock locations off, then
 * start locating. One overload takes a one-shot flag with a fixed 5000 interval; the other always
 * locates continuously at a given interval. onLocationChanged logs the address parts and passes on
 * latitude, longitude and the raw fix, while failed fixes are only logged. stopLocate pauses the
 * client, and destroyLocate releases it so that the next createLocate builds a new one.
 */
package drareza.com.cn.oa.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import cn.com.drareza.oa.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * @Description: 高德地图定位工具类
 */

public class LocationUtil implements AMapLocationListener {

    /**
     * Alpha is 0, so the border and fill of the accuracy circle are fully transparent and only the
     * icon shows.
     */
    private static final int STROKE_COLOR = Color.argb(0, 0, 0, 0);
    private static final int FILL_COLOR = Color.argb(0, 0, 0, 0);

    /**
     * Created lazily by createLocate and set back to null by destroyLocate. startLocate and
     * stopLocate do nothing while it is null.
     */
    private AMapLocationClient aMapLocationClient;
    /**
     * Not cleared by destroyLocate, so a later createLocate reconfigures this same option object.
     */
    private AMapLocationClientOption clientOption;

    /**
     * Must be set through setLocationCallBack before a successful fix arrives, because
     * onLocationChanged calls it without a null check.
     */
    private ILocationCallBack callBack;

    public interface ILocationCallBack {
        void callBack(double lat, double lon, AMapLocation aMapLocation);
    }

    /**
     * 创建地图定位
     */
    public void createLocate(Context context, Boolean onceLocation) {

        if (aMapLocationClient == null) {
            aMapLocationClient = new AMapLocationClient(context);
            Log.i("aMap-Locate", aMapLocationClient + "--Create--AMapLocationClient");
        }
        // Set on every call, including when an existing client is reused.
        aMapLocationClient.setLocationListener(this);

        if (clientOption == null) {
            clientOption = new AMapLocationClientOption();
            Log.i("aMap-Locate", clientOption + "--Create--AMapLocationClientOption");
        }
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setNeedAddress(true);
        // true asks for a single fix; false keeps reporting at the interval set below.
        clientOption.setOnceLocation(onceLocation);
        clientOption.setWifiActiveScan(true);
        clientOption.setMockEnable(false);
        clientOption.setInterval(5000);

        aMapLocationClient.setLocationOption(clientOption);

        // Locating starts at once, so callers need not call startLocate after creating.
        startLocate();
    }

    /**
     * 创建地图定位
     */
    public void createLocate(Context context, long interval) {

        if (aMapLocationClient == null) {
            aMapLocationClient = new AMapLocationClient(context);
            Log.i("aMap-Locate", aMapLocationClient + "--Create--AMapLocationClient");
        }
        aMapLocationClient.setLocationListener(this);

        if (clientOption == null) {
            clientOption = new AMapLocationClientOption();
            Log.i("aMap-Locate", clientOption + "--Create--AMapLocationClientOption");
        }
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setNeedAddress(true);
        // Always continuous here, so the interval argument decides how often onLocationChanged
        // fires.
        clientOption.setOnceLocation(false);
        clientOption.setWifiActiveScan(true);
        clientOption.setMockEnable(false);
        clientOption.setInterval(interval);

        aMapLocationClient.setLocationOption(clientOption);

        startLocate();
    }

    /**
     * 启动地图定位
     */
    public void startLocate() {
        if (aMapLocationClient != null) {
            aMapLocationClient.startLocation();
            Log.i("aMap-Locate", aMapLocationClient + "--Start--AMapLocationClient");
        }
    }

    /**
     * 停止地图定位
     */
    public void stopLocate() {
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            Log.i("aMap-Locate", aMapLocationClient + "--Stop--AMapLocationClient");
        }
    }

    /**
     * 销毁地图定位
     */
    public void destroyLocate() {
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
            Log.i("aMap-Locate", aMapLocationClient + "--Destroy--AMapLocationClient");
            aMapLocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks success. Any other code is logged with its message and
            // never reaches the callback.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                String country = aMapLocation.getCountry();
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();

                String street = aMapLocation.getStreet();//街道信息
                String detail_Area = aMapLocation.getAoiName();// 获取当前定位点的AOI信息

                double latitude = aMapLocation.getLatitude(); // 获取定位点纬度
                double longitude = aMapLocation.getLongitude(); //获取定位点经度

                // The address parts are only logged. The callback gets the whole AMapLocation and
                // can read them itself.
                Log.i("aMap-Locate", "aMap-LocateInfo：" + country + province + city + district + street + detail_Area);
                //使用接口回调精准位置
                callBack.callBack(latitude, longitude, aMapLocation);
            } else {
                //定位失败
                Log.e("aMapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 设置地图小蓝点样式
     */
    public MyLocationStyle setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.weizhi));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // The style is returned, not applied; callers must hand it to the map themselves.
        return myLocationStyle;
    }

    /**
     * 设置定位回调接口
     */
    public void setLocationCallBack(ILocationCallBack listener) {
        // Replaces any earlier listener, since only one callback is held.
        callBack = listener;
    }
}
